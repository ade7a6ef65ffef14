// Stand-in for Sentry's hub: holds the options.
package io.sentry

class g0(val a: s4_2)
