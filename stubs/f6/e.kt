// Stand-in for Appodeal's location permission policy.
package f6

class e {
    @JvmField var a = true

    fun canSendLocation() = a
    fun canSendLocationType() = a
}
