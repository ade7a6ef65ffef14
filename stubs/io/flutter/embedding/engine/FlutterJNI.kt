// Stand-in for the Flutter engine's JNI bridge: records the semantics actions sent to the engine.
package io.flutter.embedding.engine

import io.flutter.view.f_2
import java.io.Serializable

class FlutterJNI {
    val actions = mutableListOf<Triple<Int, f_2, Serializable?>>()

    fun dispatchSemanticsAction(id: Int, action: f_2, args: Serializable? = null) {
        actions.add(Triple(id, action, args))
    }
}
