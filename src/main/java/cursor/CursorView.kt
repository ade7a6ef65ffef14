package cursor

import android.view.PointerIcon

interface CursorView {
    fun setPointerIcon(icon: PointerIcon?)
}
