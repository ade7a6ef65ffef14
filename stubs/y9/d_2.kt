// Stand-in for the sqflite plugin's Database under its shrunk name.
package y9

interface d_2
