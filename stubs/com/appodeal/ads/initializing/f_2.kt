// Stand-in for the Appodeal SDK's list of known networks: name and adapter class.
package com.appodeal.ads.initializing

enum class f_2(val a: String, val b: String) {
    LEVEL_PLAY("level_play", "com.appodeal.ads.adapters.level_play.LevelPlayNetwork"),
    MINTEGRAL("mintegral", "com.appodeal.ads.adapters.mintegral.MintegralNetwork"),
    VUNGLE("vungle", "com.appodeal.ads.adapters.vungle.VungleNetwork"),
}
