// Stand-in for the Moloco SDK's connectivity service.
package com.moloco.sdk.internal.services

class x_2
