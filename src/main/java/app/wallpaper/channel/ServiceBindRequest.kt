package app.wallpaper.channel

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class ServiceBindRequest(val intent: Intent) {
    val taskCompletionSource = TaskCompletionSource<Void?>()
}
