package loading

class RetryAction(@JvmField val retry: Boolean)
