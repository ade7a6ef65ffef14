// Stand-in for Guava's ImmutableSet under its shrunk name.
package n5

class t1_2(set: Set<String>) : Set<String> by set {
    fun j_4(): f2 = a_2(iterator())
}
