// Stand-in for Guava's ImmutableList of message lines under its shrunk name.
package n5

class q1_2(lines: List<String>) : List<String> by lines
