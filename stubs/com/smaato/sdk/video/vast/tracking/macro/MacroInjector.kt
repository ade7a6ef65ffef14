// Stand-in for the Smaato SDK's VAST macro injector.
package com.smaato.sdk.video.vast.tracking.macro

class MacroInjector {
    companion object {
        @JvmStatic
        fun a(injector: MacroInjector, entry: Map.Entry<*, *>, text: String): Any? =
            text.replace(entry.key.toString(), entry.value.toString())
    }
}
