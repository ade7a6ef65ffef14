// Stand-in for a Guava iterator under its shrunk name.
package n5

class a_2(iterator: Iterator<Any?>) : f2, Iterator<Any?> by iterator
