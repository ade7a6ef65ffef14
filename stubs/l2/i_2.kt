// Stand-in for Firebase transport's TransportContext: backend name, extras, priority.
package l2

class i_2(@JvmField val a: String?, @JvmField val b: ByteArray?, @JvmField val c: i2.d_2)
