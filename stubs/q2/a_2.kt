// Stand-in for Firebase transport's DefaultScheduler: the executor that runs scheduled sends.
package q2

import java.util.concurrent.Executor

class a_2(@JvmField val b: Executor)
