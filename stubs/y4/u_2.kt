// Stand-in for one of ExoPlayer's player-event values (tracks) under its shrunk name.
package y4

class u_2
