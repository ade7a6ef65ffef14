// Stand-in for a Google Play services component built from two provided parts and a context.
package f5

class f_2(@JvmField val a: k, @JvmField val b: d_2, @JvmField val c: Any?)
