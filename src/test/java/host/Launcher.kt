/*
 * Runs MainActivity under Robolectric from a plain main method and lets stdin act as the Dart side
 * of the platform channels. main runs the Session test through JUnitCore and turns the result into
 * the exit code. Session sends each input line, drains the main looper, and then prints the reply
 * and every message the app sent to Dart.
 */
package host

import android.os.Looper
import com.infinitewallpapers.wallpapers.MainActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts MainActivity and plays the Dart side: each stdin line is `<channel> <json message>`. */
object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(Session::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
class Session {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val messenger = activity.messenger
        System.`in`.bufferedReader().lineSequence().filter { it.isNotBlank() }.forEach { line ->
            val channel = line.substringBefore(' ')
            // A line with no space, or with nothing after the first space, sends a null message.
            val reply = messenger.sendFromDart(channel, line.substringAfter(' ', "").ifEmpty { null })
            shadowOf(Looper.getMainLooper()).idle()
            println("reply: $reply")
            messenger.sentToDart.forEach { (name, message) -> println("to dart on $name: $message") }
            // The list is cleared after printing, so each input line shows only the messages it
            // caused.
            messenger.sentToDart.clear()
        }
    }
}
