// Stand-in for ExoPlayer's AnalyticsListener.EventTime under its shrunk name.
package x2

class a_2
