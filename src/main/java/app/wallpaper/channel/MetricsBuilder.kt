package app.wallpaper.channel

class MetricsBuilder(val kind: Int, val flag: Boolean) {
    var window: Any? = null
    var logSourceMetrics: MutableList<Any?> = ArrayList()
    var globalMetrics: Any? = null
    var appNamespace: String = ""
}
