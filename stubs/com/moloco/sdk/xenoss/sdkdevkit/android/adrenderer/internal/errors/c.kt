// Stand-in for the Moloco renderer's internal error.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

class c
