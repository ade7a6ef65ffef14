// Stand-in for a shrunk enum helper: a stored Moloco event type's ordinal (types are stored as ordinals).
package o

object f_2 {
    fun b(type: Int) = type
}
