// Stand-in for kotlinx.serialization's JSON path "no element" marker under its shrunk name.
package cf

object m_2 {
    @JvmField
    val a = Any()
}
