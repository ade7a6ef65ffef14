// Stand-in for the Smaato SDK's logger.
package com.smaato.sdk.core.log

interface Logger {
    fun error(domain: LogDomain, message: String, vararg args: Any?)
    fun debug(domain: LogDomain, message: String, vararg args: Any?)
}
