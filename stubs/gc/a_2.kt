// Stand-in for ExoPlayer's RtspHeaders.Builder under its shrunk name.
package gc

class a_2(userAgent: String, sessionId: String?, cSeq: Int) {
    @JvmField
    val a = LinkedHashMap<String, MutableList<String>>()

    init {
        p("CSeq", cSeq.toString())
        p("User-Agent", userAgent)
        if (sessionId != null) p("Session", sessionId)
    }

    fun p(name: String?, value: String?) {
        // Unlike ExoPlayer, header names keep their given case.
        a.getOrPut(name!!.trim()) { ArrayList() }.add(value!!.trim())
    }
}
