// Stand-in for the Moloco SDK's ORTB bid.
package com.moloco.sdk.internal.ortb.model

class d_2
