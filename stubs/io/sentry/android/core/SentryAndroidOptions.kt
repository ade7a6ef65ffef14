// Stand-in for Sentry Android's options.
package io.sentry.android.core

import io.sentry.s4_2

class SentryAndroidOptions : s4_2()
