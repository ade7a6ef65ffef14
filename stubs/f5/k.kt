// Stand-in for a Google Play services provided component (first part of f5.f_2).
package f5

class k
