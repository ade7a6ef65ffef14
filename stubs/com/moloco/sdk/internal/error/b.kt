// Stand-in for the Moloco SDK's error reporting service.
package com.moloco.sdk.internal.error

class b
