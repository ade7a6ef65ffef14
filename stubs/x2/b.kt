// Stand-in for ExoPlayer's AnalyticsListener under its shrunk name.
package x2

interface b
