// Stand-in for a Sentry helper used as the native library loader slot.
package io.sentry.hints

class j_2
