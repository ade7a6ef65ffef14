// Stand-in for the LevelPlay SDK's init configuration.
package com.unity3d.mediation

class LevelPlayConfiguration
