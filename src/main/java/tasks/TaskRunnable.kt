package tasks

import com.appodeal.ads.adapters.level_play.d_2

// Kind 24: after LevelPlay init, tells the initializer's waiting callers the outcome.
class TaskRunnable(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 24) (target as d_2).a()
    }
}
