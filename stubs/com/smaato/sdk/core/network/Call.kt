// Stand-in for the Smaato SDK's network call.
package com.smaato.sdk.core.network

interface Call
