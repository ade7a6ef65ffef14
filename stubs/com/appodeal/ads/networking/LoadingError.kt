// Stand-in for the Appodeal SDK's load error kinds.
package com.appodeal.ads.networking

enum class LoadingError { NoFill }
