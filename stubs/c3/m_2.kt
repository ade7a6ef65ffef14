// Stand-in for ExoPlayer's FlacFrameReader.SampleNumberHolder under its shrunk name.
package c3

class m_2 {
    @JvmField
    var a = 0L
}
