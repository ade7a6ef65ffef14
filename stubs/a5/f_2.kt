// Stand-in for a shrunk multi-role helper; variant 18 is Flutter's accessibility message handler, which keeps the messages.
package a5

class f_2(@JvmField val b_3: Any?, variant: Int) : o6.p_2.Handler {
    @JvmField val c = ArrayList<Any?>()

    override fun onMessage(message: Any?) {
        c.add(message)
    }
}
