// Stand-in for Firebase encoders' object-encoder context: encoders write to its stream.
package d6

import java.io.OutputStream

class f_2(@JvmField val a: OutputStream, objectEncoders: Map<*, *>, valueEncoders: Map<*, *>, fallback: c6.a_2)
