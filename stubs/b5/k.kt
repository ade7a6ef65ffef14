// Stand-in for ExoPlayer's CacheWriter.ProgressListener under its shrunk name.
package b5

fun interface k {
    fun onProgress(total: Long, done: Long, added: Long)
}
