// Stand-in for Sentry Android's logger.
package io.sentry.android.core

import io.sentry.SystemOutLogger

class k : SystemOutLogger()
