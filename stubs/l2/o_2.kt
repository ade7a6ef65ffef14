// Stand-in for Firebase transport's stored TransportContext row.
package l2

class o_2(@JvmField val a: Long, @JvmField val b: String, @JvmField val c: Int, @JvmField val d: ByteArray?)
