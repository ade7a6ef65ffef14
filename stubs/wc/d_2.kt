// Stand-in for Ktor's HttpRequestBuilder: URL and method.
package wc

class d_2 {
    @JvmField var a = ""
    @JvmField var c = "GET"

    fun b(method: String) {
        c = method
    }
}
