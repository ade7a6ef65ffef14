// Stand-in for Firebase transport's Event: the payload to send.
package i2

class a_2(@JvmField val a: Any)
