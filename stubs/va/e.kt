// Stand-in for the in-app-update plugin's install-state stream handler.
package va

class e {
    @JvmField
    var d: fc.g? = null
}
