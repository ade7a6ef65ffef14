// Stand-in for Firebase transport's WorkInitializer: the event store and the work scheduler.
package r2

class h(@JvmField val b: Any?, @JvmField val c: Scheduler) {
    // Records each transport context that is scheduled for upload.
    class Scheduler {
        @JvmField
        val scheduled = ArrayList<l2.o_2>()

        fun a(context: l2.o_2, attempt: Int, force: Boolean) {
            scheduled.add(context)
        }
    }
}
