// Stand-in for the Flutter plugin binding.
package bc

class a_2(@JvmField val b: fc.f_2)
