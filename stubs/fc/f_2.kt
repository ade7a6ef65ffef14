// Stand-in for the Flutter embedding's binary messenger.
package fc

interface f_2 : messaging.Messenger {
    fun a(channel: String, handler: d_2?) = setMessageHandler(channel, handler)
}
