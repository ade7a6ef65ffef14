package id3

fun interface FramePredicate : com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
