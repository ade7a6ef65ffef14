// Stand-in for the Moloco SDK's metrics request headers.
package com.moloco.sdk.acm.http

class a_2
