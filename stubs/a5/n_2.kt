// Stand-in for ExoPlayer's DataReader under its shrunk name.
package a5

interface n_2 : com.google.android.exoplayer2.upstream.DataReader
