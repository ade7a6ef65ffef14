/*
 * Drives the wallpaper method channel of MainActivity end to end under Robolectric. It covers
 * setting a wallpaper from an image file and saving a file into the media store. Method names and
 * argument keys are passed as encoded numbers and turned into strings by StringDecoder.decode, so
 * the tests never spell them out. Expected error replies are built the same way and compared with
 * the reply text.
 */
package app.wallpaper.channel

import android.app.WallpaperManager
import android.content.ContentUris
import android.os.Environment
import android.provider.MediaStore
import com.infinitewallpapers.wallpapers.MainActivity
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import strings.StringDecoder.decode

@RunWith(RobolectricTestRunner::class)
class WallpaperChannelTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Builds {method, args} JSON with decoded keys, sends it, and returns the reply string or
     * null.
     */
    private fun call(method: Long, vararg args: Pair<Long, Any>) = activity.messenger.sendFromDart(
        MainActivity.WALLPAPER_CHANNEL,
        JSONObject().put("method", decode(method))
            .put("args", JSONObject(args.associate { decode(it.first) to it.second })).toString()
    )

    private fun err(code: Long, msg: Long) = """["${decode(code)}","${decode(msg)}",null]"""

    /**
     * Writes a real 4 by 4 PNG to a temp file, so the wallpaper and gallery paths read actual
     * image bytes.
     */
    private fun png() = File.createTempFile("img", ".png").also { ImageIO.write(BufferedImage(4, 4, 1), "png", it) }

    @Test
    fun setWallpaperWithFlagAndError() {
        val shadow = shadowOf(WallpaperManager.getInstance(activity))
        val path = png().path
        val lock = WallpaperManager.FLAG_LOCK
        assertEquals("[true]", call(-177505226918075, -177453687310523 to path, -177131564763323 to lock))
        // With the lock flag only the lock bitmap is set. The system bitmap stays empty until the
        // later call with flag 0.
        assertNotNull(shadow.getBitmap(lock))
        assertNull(shadow.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertEquals("[true]", call(-177505226918075, -177453687310523 to path, -177131564763323 to 0))
        assertNotNull(shadow.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertEquals(err(-177067140253883, -177041370450107),
            call(-177505226918075, -177453687310523 to "/no/such.png", -177131564763323 to 0))
        // The channel replies directly and sends nothing else to Dart.
        assertEquals(emptyList<Any>(), activity.messenger.sentToDart)
    }

    @Test
    fun saveToGalleryAndFailure() {
        val file = png()
        ShadowContentResolver.registerProviderInternal("media", null) // placeholder columns: no fake MediaStore
        val resolver = shadowOf(activity.contentResolver)
        val out = ByteArrayOutputStream()
        // Captures whatever is written to item 1 of the images collection, which the byte
        // comparison below expects to be the row the insert creates.
        resolver.registerOutputStream(
            ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri(decode(-177990558222523)), 1), out)
        assertEquals("[true]", call(-177290478553275, -177243233913019 to file.path, -177178809403579 to "a.png"))
        // The saved bytes must match the source file exactly.
        assertArrayEquals(file.readBytes(), out.toByteArray())
        val values = resolver.insertStatements.single().contentValues
        assertEquals("a.png", values.getAsString(decode(-178110817306811)))
        // The inserted row keeps the file name as given and places the file under the pictures
        // directory, in the folder returned by albumDirectoryName.
        assertEquals(File(Environment.DIRECTORY_PICTURES, activity.albumDirectoryName()).path,
            values.getAsString(decode(-178050687764667)))
        assertEquals(err(-176856686856379, -176830917052603),
            call(-177290478553275, -177243233913019 to "/no/such.png", -177178809403579 to "b.png"))
        // A method the channel does not know gets a null reply rather than an error.
        assertNull(activity.messenger.sendFromDart(MainActivity.WALLPAPER_CHANNEL, """{"method":"other","args":null}"""))
    }
}
