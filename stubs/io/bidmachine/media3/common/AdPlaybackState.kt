// Stand-in for media3's AdPlaybackState.
package io.bidmachine.media3.common

class AdPlaybackState
