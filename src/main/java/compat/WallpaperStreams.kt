package compat

import android.app.WallpaperManager
import java.io.InputStream

object WallpaperStreams {
    @JvmStatic
    fun setStream(manager: WallpaperManager, stream: InputStream) {
        manager.setStream(stream)
    }

    @JvmStatic
    fun setStreamWithFlag(manager: WallpaperManager, stream: InputStream, flag: Int) {
        manager.setStream(stream, null, true, flag)
    }
}
