// Stand-in for Firebase transport's payload Encoding (a named format).
package i2

class c(@JvmField val a: String)
