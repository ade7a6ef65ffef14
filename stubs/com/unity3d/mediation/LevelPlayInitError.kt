// Stand-in for the LevelPlay SDK's init error.
package com.unity3d.mediation

class LevelPlayInitError(val errorCode: Int, val errorMessage: String?)
