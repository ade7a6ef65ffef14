package com.infinitewallpapers.wallpapers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import app.bridge.MultiDispatcher
import app.bridge2.MultiHandler
import app.wallpaper.channel.DispatchTask
import channel.JsonCodec
import channel.MethodChannel
import common.PlatformDelegate
import embedding.BackHandler
import embedding.HostView
import handlers.HandlerState
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.embedding.engine.dart.DartMessenger
import loading.MultiHolder
import localization.ResourceLocalizationDelegate
import text.IntentTextProcessor

class MainActivity : Activity(), BackHandler {
    lateinit var messenger: DartMessenger
    lateinit var host: HostView
    lateinit var jni: FlutterJNI
    lateinit var updateEvents: va.e
    lateinit var accessibility: MultiDispatcher
    private lateinit var textProcessor: IntentTextProcessor

    fun albumDirectoryName(): String = applicationInfo.loadLabel(packageManager).toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        host = HostView(this)
        setContentView(host)
        messenger = DartMessenger()
        jni = FlutterJNI()
        updateEvents = va.e()
        textProcessor = IntentTextProcessor(this)
        fc.o_2(messenger, WALLPAPER_CHANNEL).b(DispatchTask(this, 0))
        MultiDispatcher(com.appodeal.appodeal_flutter.o_2(this, applicationContext), bc.a_2(messenger))
        MultiDispatcher(messenger).close(updateEvents)
        kc.f_2.setUp(messenger, MultiDispatcher(messenger, applicationContext,
            com.appodeal.ads.utils.reflection.a_2(), PREFERENCES), "shared_preferences")
        accessibility = MultiDispatcher(messenger, jni)
        MultiHandler(messenger).delegate = HandlerState(null, host)
        val platform = HandlerState(io.flutter.plugin.platform.l(PlatformDelegate(this, this)), null)
        register("flutter/platform", JsonCodec.INSTANCE, MultiHandler(platform, 23))
        register("flutter/localization", JsonCodec.INSTANCE,
            MultiHandler(HandlerState(ResourceLocalizationDelegate(this), null), 21))
        register("flutter/processtext", fc.s_2.a, MultiHandler(HandlerState(textProcessor, null), 24))
        val scribe = HandlerState(host, getSystemService(InputMethodManager::class.java))
        register("flutter/scribe", JsonCodec.INSTANCE, MultiHandler(MultiHolder(scribe, 0), 25))
        register("flutter/spellcheck", fc.s_2.a,
            MultiHandler(MultiHolder(io.flutter.plugin.editing.f_2(), 0), SPELL_CHECK))
    }

    private fun register(name: String, codec: JsonCodec, handler: MultiHandler) =
        MethodChannel(messenger, name, codec, null).setMethodCallHandler(handler)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!textProcessor.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // A plain Activity has no back callback for the framework to take over.
    override fun setFrameworkHandlesBack(handles: Boolean) {}

    // No Dart navigator runs behind this host, so no route is ever popped here.
    override fun popRoute(): Boolean = false

    companion object {
        const val WALLPAPER_CHANNEL = "wallpaper"
        const val SPELL_CHECK = 26
        const val PREFERENCES = 13
    }
}
