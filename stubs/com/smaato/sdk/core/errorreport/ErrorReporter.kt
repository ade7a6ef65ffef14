// Stand-in for the Smaato SDK's error reporter.
package com.smaato.sdk.core.errorreport

import com.smaato.sdk.core.log.Logger

class ErrorReporter(val logger: Logger)
