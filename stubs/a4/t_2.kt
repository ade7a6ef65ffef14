// Stand-in for ExoPlayer's LoadEventInfo under its shrunk name.
package a4

class t_2
