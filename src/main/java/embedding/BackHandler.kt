package embedding

interface BackHandler {
    fun setFrameworkHandlesBack(handles: Boolean)

    // True when the back press was handled (a route was popped).
    fun popRoute(): Boolean
}
