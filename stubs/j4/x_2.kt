// Stand-in for ExoPlayer's RtspMessageUtil under its shrunk name.
package j4

object x_2 {
    private val methods = arrayOf(
        "", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY", "PLAY_NOTIFY",
        "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN",
    )

    /**
     * Skips ExoPlayer's CSeq header check, and unset method 0 yields an empty verb where ExoPlayer
     * throws.
     */
    fun f(request: y_2): n5.q1_2 {
        val lines = arrayListOf("${methods[request.b]} ${request.a} RTSP/1.0")
        for ((name, values) in request.c.a.e) for (v in values) lines.add("$name: $v")
        lines.add("")
        lines.add(request.d)
        return n5.q1_2(lines)
    }
}
