// Stand-in for the Flutter embedding's method result.
package fc

interface n_2
