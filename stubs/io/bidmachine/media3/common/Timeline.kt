// Stand-in for media3's Timeline.
package io.bidmachine.media3.common

open class Timeline
