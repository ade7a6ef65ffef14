// Stand-in for the LevelPlay SDK's init listener.
package com.unity3d.mediation

interface LevelPlayInitListener {
    fun onInitFailed(error: LevelPlayInitError)
    fun onInitSuccess(configuration: LevelPlayConfiguration)
}
