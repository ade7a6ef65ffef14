// Stand-in for kotlinx.coroutines' StateFlow under its shrunk name.
package qe

typealias y0_2 = kotlinx.coroutines.flow.StateFlow<Any?>
