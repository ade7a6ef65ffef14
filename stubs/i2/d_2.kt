// Stand-in for Firebase transport's Priority enum.
package i2

enum class d_2 { DEFAULT }
