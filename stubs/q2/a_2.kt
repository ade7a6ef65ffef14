// Stand-in for Firebase transport's DefaultScheduler: the executor that runs scheduled sends, and the event store.
package q2

import java.util.concurrent.Executor

class a_2(@JvmField val b: Executor, @JvmField val c: s2.g)
