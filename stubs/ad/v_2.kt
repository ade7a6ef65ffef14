// Stand-in for Ktor's HttpMethod constants.
package ad

object v_2 {
    @JvmField val b = "GET"
}
