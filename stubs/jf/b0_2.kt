// Stand-in for an HTTP client's protocol enum under its shrunk name.
package jf

enum class b0_2 { HTTP_1_0, HTTP_1_1 }
