// Stand-in for media3's SeekMap.
package io.bidmachine.media3.extractor

interface SeekMap
