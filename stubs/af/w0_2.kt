// Stand-in for a shrunk Kotlin lambda: a Ktor request configuration block.
package af

class w0_2(owner: Any?, variant: Int)
