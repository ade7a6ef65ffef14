// Stand-in for Firebase transport's EventStore interface.
package s2

interface c
