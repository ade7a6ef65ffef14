package text

import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import handlers.Reply

// The owning activity hands its onActivityResult calls to onActivityResult.
class IntentTextProcessor(private val activity: Activity) : TextProcessor {
    private var infos: Map<String, ResolveInfo>? = null
    private val requests = HashMap<Int, Reply>()

    private fun intent() = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")

    override fun queryTextActions(): Map<String, String> {
        val pm = activity.packageManager
        val found = pm.queryIntentActivities(intent(), 0).associateBy { it.activityInfo.name }
        infos = found
        return found.mapValues { it.value.loadLabel(pm).toString() }
    }

    override fun processTextAction(id: String?, text: String?, readOnly: Boolean, reply: Reply) {
        val all = infos ?: return reply.error("error", "Can not process text actions before calling queryTextActions", null)
        val info = all[id] ?: return reply.error("error", "Text processing activity not found", null)
        val code = reply.hashCode() and 0xffff
        requests[code] = reply
        activity.startActivityForResult(
            intent().setClassName(info.activityInfo.packageName, info.activityInfo.name)
                .putExtra(Intent.EXTRA_PROCESS_TEXT, text)
                .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, readOnly),
            code
        )
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val reply = requests.remove(requestCode) ?: return false
        reply.success(if (resultCode == Activity.RESULT_OK) data?.getStringExtra(Intent.EXTRA_PROCESS_TEXT) else null)
        return true
    }
}
