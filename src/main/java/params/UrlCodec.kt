package params

import java.net.URLDecoder
import java.net.URLEncoder

object UrlCodec {
    // Percent-encodes all but A-Z a-z 0-9 - . _ ~; a space becomes '+' when spaceAsPlus, else "%20".
    @JvmStatic
    fun encode(value: String, spaceAsPlus: Boolean): String {
        val s = URLEncoder.encode(value, "UTF-8").replace("*", "%2A").replace("%7E", "~")
        return if (spaceAsPlus) s else s.replace("+", "%20")
    }

    // Defaults mask: bit 0 start = 0, bit 1 end = length, bit 2 plusIsSpace = false (clear: given, true),
    // bit 3 charset UTF-8.
    @JvmStatic
    fun decode(start: Int, end: Int, mask: Int, value: String): String {
        val s = value.substring(if (mask and 1 != 0) 0 else start, if (mask and 2 != 0) value.length else end)
        return URLDecoder.decode(if (mask and 4 != 0) s.replace("+", "%2B") else s, "UTF-8")
    }
}
