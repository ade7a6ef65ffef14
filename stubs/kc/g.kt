// Stand-in for the shared_preferences plugin's options record (file name; null = default preferences).
package kc

class g(@JvmField val a: String?)
