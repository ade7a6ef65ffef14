// Stand-in for the Flutter engine's Dart executor as a binary messenger.
package b5

interface p_2 : fc.f_2
