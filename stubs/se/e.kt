// Stand-in for kotlinx.coroutines' CoroutineScope under its shrunk name.
package se

typealias e = kotlinx.coroutines.CoroutineScope
