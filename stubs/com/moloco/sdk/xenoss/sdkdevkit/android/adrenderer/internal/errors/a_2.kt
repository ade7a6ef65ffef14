// Stand-in for the Moloco renderer's ad error.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

class a_2
