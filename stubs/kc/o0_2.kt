// Stand-in for the shared_preferences plugin's string-list result.
package kc

class o0_2(@JvmField val a: String?, @JvmField val b: m0_2)
