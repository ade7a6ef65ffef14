// Stand-in for kotlinx.serialization's StructureKind under its shrunk name.
package ye

import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

object j_2 {
    @JvmField
    val c: SerialKind = StructureKind.LIST
}
