// Stand-in for a Sentry value type handed to o_2.
package io.sentry

class c5_2
