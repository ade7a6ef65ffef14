// Stand-in for the Moloco renderer's VAST tracker.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

class m2_2
