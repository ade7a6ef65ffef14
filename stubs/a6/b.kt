// Stand-in for Firebase encoders' EncodingException.
package a6

class b(message: String) : RuntimeException(message)
