// Stand-in for a Google Play services provider interface.
package g5

interface c {
    fun zza(): Any
}
