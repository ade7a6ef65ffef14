// Stand-in for Firebase transport's EncodedPayload.
package l2

class k(@JvmField val a: i2.c, @JvmField val b: ByteArray)
