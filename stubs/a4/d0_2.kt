// Stand-in for an ExoPlayer event source under its shrunk name.
package a4

interface d0_2
