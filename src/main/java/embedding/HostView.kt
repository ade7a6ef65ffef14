package embedding

import android.content.Context
import android.view.View
import cursor.CursorView

// The view that hosts the Flutter UI; View.setPointerIcon serves CursorView.
open class HostView(context: Context) : View(context), CursorView
