/*
 * Implements many callback interfaces in one class and routes each call by the integer `kind`
 * chosen at construction, casting the untyped `target` to whatever that kind expects. `execute`
 * runs database transactions for kinds 6, 7 and 8, with a default branch for other kinds. `invoke`
 * forwards values to listeners or collectors. `onMethodCall` serves two method-channel requests
 * against `MainActivity`: setting the wallpaper from a file and saving an image file to shared
 * storage. A `target` that does not match its `kind` fails with a ClassCastException at the first
 * cast.
 */
package app.wallpaper.channel

import android.app.WallpaperManager
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.applovin.impl.g9_2
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.infinitewallpapers.wallpapers.MainActivity
import com.smaato.sdk.core.util.fi.BiFunction
import com.smaato.sdk.video.vast.tracking.macro.MacroInjector
import compat.WallpaperStreams
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ScheduledFuture
import org.bidon.sdk.adapter.AdEvent
import strings.StringDecoder
import w2.h1_2
import w2.m1_2
import w2.t0_2

/**
 * The `kind` value decides the meaning of `target` separately in each interface method, so the
 * same number can select different behaviour in `execute`, `invoke`, `onComplete` and `onSuccess`.
 */
class DispatchTask(val target: Any?, val kind: Int) : OnCompleteListener<Any?>,
    InneractiveFullScreenAdRewardedListener, OnSuccessListener<Any?>, t2.b<Any?>,
    BiFunction<Map.Entry<*, *>, String, Any?>, fc.m_2, c5.j_2<Any?>, b5.k {

    /**
     * Only `loadData` is kept, under kind 21, which `invoke` later reads for its `a` field; the
     * other parameters are ignored.
     */
    constructor(
        eventTime: x2.a_2,
        loadInfo: a4.t_2,
        loadData: a4.y_2,
        error: IOException,
        wasCanceled: Boolean
    ) : this(loadData, 21)

    /**
     * `eventTime` is dropped; only `target` and `kind` are stored.
     */
    constructor(eventTime: x2.a_2, target: Any?, kind: Int) : this(target, kind)

    /**
     * Delegates to `MacroInjector.a`, passing `target` as the injector along with the entry and
     * value.
     */
    override fun apply(entry: Map.Entry<*, *>, value: String): Any? {
        return MacroInjector.a(target as MacroInjector, entry, value)
    }

    override fun execute(): Any? {
        when (kind) {
            6 -> {
                val store = target as s2.g
                o2.a_2.e
                // Reset fields of a fresh `MetricsBuilder`, which is then handed to the row
                // callback below together with `hashMap`.
                val result = MetricsBuilder(17, false)
                result.window = null
                result.logSourceMetrics = ArrayList()
                result.globalMetrics = null
                result.appNamespace = ""
                val hashMap = HashMap<Any?, Any?>()
                val db = store.d()
                db.beginTransaction()
                try {
                    val query = "SELECT log_source, reason, events_dropped_count FROM log_event_dropped"
                    // `s2.g.o` walks the cursor with the `g9_2` callback, which receives the
                    // store, the map and the builder, and its result is cast to `o2.a_2`; the
                    // transaction is marked successful only if mapping does not throw.
                    val metrics = s2.g.o(
                        db.rawQuery(query, arrayOf<String>()),
                        g9_2(store, hashMap, result, 11)
                    ) as o2.a_2
                    db.setTransactionSuccessful()
                    return metrics
                } finally {
                    db.endTransaction()
                }
            }
            7 -> {
                val store = target as s2.g
                // Cutoff is `store.b.time` minus `store.d.d`; for example, with 10,000 and 3,000,
                // events with `timestamp_ms` below 7,000 are counted and removed.
                val timestamp = store.b.time - store.d.d
                val db = store.d()
                db.beginTransaction()
                try {
                    val args = arrayOf(timestamp.toString())
                    val query = "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? " +
                        "GROUP BY transport_name"
                    val rawQuery = db.rawQuery(query, args)
                    try {
                        while (rawQuery.moveToNext()) {
                            // Each transport's count is reported through `store.l` with
                            // `MESSAGE_TOO_OLD` before deletion, inside the same transaction, so
                            // the counted rows are the ones deleted.
                            store.l(rawQuery.getInt(0), o2.c.MESSAGE_TOO_OLD, rawQuery.getString(1))
                        }
                    } finally {
                        rawQuery.close()
                    }
                    // The number of deleted rows is returned as the result.
                    val result = db.delete("events", "timestamp_ms < ?", args)
                    db.setTransactionSuccessful()
                    return result
                } finally {
                    db.endTransaction()
                }
            }
            8 -> {
                val store = (target as r2.g).i as s2.g
                val db = store.d()
                db.beginTransaction()
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    // The current time is concatenated directly into the SQL text rather than
                    // bound as an argument.
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.time).execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return null
            }
            else -> {
                val initializer = target as r2.h
                val store = initializer.b as s2.g
                val db = store.d()
                db.beginTransaction()
                val result = try {
                    val query = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id"
                    // The join with `events` restricts the list to contexts that have at least one
                    // event, and `distinct` keeps each context once.
                    val list = s2.g.o(db.rawQuery(query, arrayOf<String>()), RowMapper(13)) as List<*>
                    db.setTransactionSuccessful()
                    list
                } finally {
                    db.endTransaction()
                }
                // Reschedule every transport context that still has pending events.
                for (context in result) {
                    // This loop runs after the transaction has ended, so calls to
                    // `initializer.c.a` happen outside it; each passes 1 and `false`.
                    initializer.c.a(context as l2.o_2, 1, false)
                }
                return null
            }
        }
    }

    override fun invoke(listener: Any?) {
        when (kind) {
            15 -> (listener as m1_2).m(target as t0_2)
            16 -> (listener as m1_2).n(target as y4.u_2)
            17 -> (listener as m1_2).o(target as o4.c)
            18 -> (listener as m1_2).m((target as w2.u_2).a.P)
            19 -> (listener as m1_2).q(target as Metadata)
            20 -> (listener as m1_2).b(target as w2.l)
            21 -> {
                val collector = listener as x2.h
                collector.v = (target as a4.y_2).a
            }
            22 -> (listener as x2.h).n = target as h1_2
            else -> {
                val collector = listener as x2.h
                val counters = target as a3.f_2
                // Both counters accumulate: `g` is added to `x` and `e` to `y` on every call.
                collector.x = collector.x + counters.g
                collector.y += counters.e
            }
        }
    }

    override fun onAdRewarded(spot: InneractiveAdSpot) {
        val adapter = target as org.bidon.dtexchange.impl.l
        val ad = adapter.b.ad
        // No reward event is emitted when the adapter has no ad; the second argument of `OnReward`
        // is passed as null.
        if (ad != null) {
            adapter.emitEvent(AdEvent.OnReward(ad, null))
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> WakefulIntents.complete(target as Intent)
            // `trySetResult` does not throw if the source is already completed.
            1 -> (target as ServiceBindRequest).taskCompletionSource.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun onMethodCall(call: fc.l, result: fc.n_2) {
        // The method name from `call.a` is compared against decoded constants; anything unmatched
        // falls to `b()` at the end.
        val setWallpaper = StringDecoder.decode(-177505226918075L)
        val method = call.a
        val activity = target as MainActivity
        if (method == setWallpaper) {
            // The `!!` on the path and flag runs outside the `try`, so a missing argument throws
            // instead of sending an error reply.
            val path = call.a<String>(StringDecoder.decode(-177453687310523L))!!
            val flag = call.a<Int>(StringDecoder.decode(-177131564763323L))!!
            try {
                val manager = WallpaperManager.getInstance(activity)
                FileInputStream(File(path)).use { stream ->
                    if (Build.VERSION.SDK_INT >= 24) {
                        if (flag == 0) {
                            WallpaperStreams.setStream(manager, stream)
                        } else {
                            WallpaperStreams.setStreamWithFlag(manager, stream, flag)
                        }
                    } else {
                        manager.setStream(stream)
                    }
                }
            } catch (e: Exception) {
                (result as ec.k).c(
                    StringDecoder.decode(-177067140253883L),
                    StringDecoder.decode(-177041370450107L),
                    null
                )
                // Returning here keeps the success reply from being sent after the error reply.
                return
            }
            (result as ec.k).a(true)
        } else if (method == StringDecoder.decode(-177290478553275L)) {
            val path = call.a<String>(StringDecoder.decode(-177243233913019L))!!
            val name = call.a<String>(StringDecoder.decode(-177178809403579L))!!
            val saved = try {
                // On API 29 and above, the image is inserted through `MediaStore` with the name
                // and a relative path under Pictures plus `albumDirectoryName()`; older versions
                // write a file directly.
                if (Build.VERSION.SDK_INT >= 29) {
                    val values = ContentValues()
                    values.put(StringDecoder.decode(-178110817306811L), name)
                    values.put(
                        StringDecoder.decode(-178050687764667L),
                        File(Environment.DIRECTORY_PICTURES, activity.albumDirectoryName()).toString()
                    )
                    val contentUri = MediaStore.Images.Media.getContentUri(StringDecoder.decode(-177990558222523L))
                    val uri = activity.contentResolver.insert(contentUri, values)
                    // A null URI from `insert` or a null output stream yields `false` without
                    // copying.
                    val stream = if (uri != null) activity.contentResolver.openOutputStream(uri) else null
                    if (stream != null) {
                        stream.use { output ->
                            FileInputStream(path).use { input ->
                                val buffer = ByteArray(10240)
                                while (true) {
                                    val read = input.read(buffer)
                                    // `read` returns -1 at end of file, so `<= 0` ends the copy; a
                                    // 25,000-byte file takes three reads of 10,240, 10,240 and
                                    // 4,520 bytes.
                                    if (read <= 0) {
                                        break
                                    }
                                    output.write(buffer, 0, read)
                                }
                                output.flush()
                            }
                        }
                        true
                    } else {
                        false
                    }
                } else {
                    val dir = File(Environment.getExternalStorageDirectory().absolutePath, activity.albumDirectoryName())
                    if (!dir.exists()) {
                        // `mkdir` creates only the last directory level, and its result is not
                        // checked.
                        dir.mkdir()
                    }
                    val file = File(dir, name)
                    FileInputStream(path).channel.use { source ->
                        FileOutputStream(file).channel.use { destination ->
                            source.transferTo(0L, source.size(), destination)
                        }
                    }
                    // A broadcast carrying the new file's URI follows the direct copy.
                    activity.sendBroadcast(Intent(StringDecoder.decode(-177634075936955L), Uri.fromFile(file)))
                    true
                }
            } catch (e: Exception) {
                false
            }
            if (saved) {
                (result as ec.k).a(true)
            } else {
                (result as ec.k).c(
                    StringDecoder.decode(-176856686856379L),
                    StringDecoder.decode(-176830917052603L),
                    null
                )
            }
        } else {
            (result as ec.k).b()
        }
    }

    override fun onProgress(total: Long, done: Long, added: Long) {
        // Nothing is reported when the listener field `e` is null.
        val listener = (target as y3.o_2).e
        if (listener != null) {
            // The percentage is `done * 100 / total` as a float, for example 50 of 200 gives 25.0;
            // a total of -1 or 0 reports -1.0 instead of dividing.
            listener.b(total, done, if (total != -1L && total != 0L) done * 100.0f / total else -1.0f)
        }
    }

    override fun onSuccess(value: Any?) {
        when (kind) {
            4 -> (target as p0.f_2).invoke(value)
            // Kind 12 and every other kind except 4 take the same path, invoking `target` as a
            // `va.c`.
            12 -> (target as va.c).invoke(value)
            else -> (target as va.c).invoke(value)
        }
    }
}
