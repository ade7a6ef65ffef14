// Stand-in for Firebase transport's LogEventDropped.Reason.
package o2

enum class c { MESSAGE_TOO_OLD }
