// Stand-in for Firebase transport's Uploader, holding the event store.
package r2

class g(@JvmField val i: Any?)
