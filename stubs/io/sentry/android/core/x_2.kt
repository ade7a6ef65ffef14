// Stand-in for Sentry's Android options.
package io.sentry.android.core

class x_2
