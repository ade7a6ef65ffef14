// Stand-in for ExoPlayer's DeviceInfo under its shrunk name.
package w2

class l
