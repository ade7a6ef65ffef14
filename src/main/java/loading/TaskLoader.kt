package loading

class TaskLoader {
    companion object {
        @JvmField
        val DONT_RETRY = RetryAction(false)
    }
}
