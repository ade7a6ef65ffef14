// Stand-in for Guava's UnmodifiableIterator under its shrunk name.
package n5

interface f2
