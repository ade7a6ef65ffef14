// Stand-in for Firebase encoders' fallback encoder (held, unused).
package c6

class a_2
