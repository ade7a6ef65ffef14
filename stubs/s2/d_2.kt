// Stand-in for Firebase transport's ClientHealthMetricsStore interface.
package s2

interface d_2
