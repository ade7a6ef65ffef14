// Stand-in for Firebase transport's TransportInternal (held, unused).
package o6

class l
