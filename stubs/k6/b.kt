// Stand-in for an AutoValue-built token result under its shrunk name.
package k6

class b(@JvmField val a: String?, @JvmField val b: Long?, @JvmField val c: Int)
