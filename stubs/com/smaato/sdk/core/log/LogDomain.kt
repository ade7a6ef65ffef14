// Stand-in for the Smaato SDK's log domains.
package com.smaato.sdk.core.log

enum class LogDomain { UNIFIED_BIDDING }
