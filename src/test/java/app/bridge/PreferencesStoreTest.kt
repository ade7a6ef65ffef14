/*
 * Tests the shared-preferences bridge of MainActivity by sending calls on its per-method channels.
 * Every argument list ends with an options map whose fileName selects the backing preferences
 * file. Values are written with set calls and read back with get calls. The tests check typed
 * replies, the prefixed string form used to store doubles and string lists, the allow-list
 * filtering of getKeys, getAll and clear, and the error reply for a type mismatch.
 */
package app.bridge

import androidx.preference.PreferenceManager
import com.infinitewallpapers.wallpapers.MainActivity
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesStoreTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val list = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu"

    /**
     * Each argument is followed by a comma and the options map comes last, so send("getString",
     * "\"s\"") posts ["s",{"fileName":null}].
     */
    private fun send(method: String, vararg args: String, file: String = "null") = activity.messenger.sendFromDart(
        "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesAsyncApi.$method.shared_preferences",
        "[${args.joinToString("") { "$it," }}{\"fileName\":$file}]",
    )

    @Test
    fun scalarsRoundTripAndNamedFile() {
        send("setString", "\"s\"", "\"v\"")
        send("setBool", "\"b\"", "true")
        send("setInt", "\"l\"", "5")
        send("setDouble", "\"d\"", "1.5")
        // Writing straight to the default preferences and reading "i" back through getInt shows
        // that a null fileName maps to the default file.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("i", 7).apply()
        send("setString", "\"f\"", "\"x\"", file = "\"file\"")
        assertEquals("[\"v\"]", send("getString", "\"s\""))
        assertEquals("[true]", send("getBool", "\"b\""))
        assertEquals("[5]", send("getInt", "\"l\""))
        assertEquals("[7]", send("getInt", "\"i\""))
        assertEquals("[1.5]", send("getDouble", "\"d\""))
        // A double is stored as a string: a fixed prefix followed by "1.5". getString on that key
        // therefore returns the raw stored text.
        assertEquals("[\"VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu1.5\"]", send("getString", "\"d\""))
        assertEquals("[\"x\"]", send("getString", "\"f\"", file = "\"file\""))
        // "f" was written only to the file named "file", so the default file has no value for it,
        // and the other keys were never set.
        listOf("getString" to "f", "getBool" to "x", "getInt" to "x", "getDouble" to "x")
            .forEach { (m, k) -> assertEquals("[null]", send(m, "\"$k\"")) }
        // Reading a string as a double answers with an error list whose first element is
        // "ClassCastException".
        assertEquals("[\"ClassCastException\"", send("getDouble", "\"s\"")!!.substringBefore(','))
    }

    @Test
    fun stringListForms() {
        send("setDeprecatedStringList", "\"p\"", "[\"a\",\"b\"]")
        // Two encoded forms are stored: `list` followed by "!" and a JSON array, and `list`
        // followed directly by a JSON array that also holds a number.
        send("setEncodedStringList", "\"j\"", "\"$list![\\\"c\\\"]\"")
        send("setEncodedStringList", "\"m\"", "\"$list[\\\"a\\\",3]\"")
        send("setString", "\"u\"", "\"plain\"")
        assertEquals("[[\"a\",\"b\"]]", send("getPlatformEncodedStringList", "\"p\""))
        // Only the second form is decoded by getPlatformEncodedStringList, and its number 3 is
        // dropped, leaving ["a"]. The "!" form, a plain string and a missing key all give null.
        assertEquals("[[\"a\"]]", send("getPlatformEncodedStringList", "\"m\""))
        listOf("j", "u", "x").forEach { assertEquals("[null]", send("getPlatformEncodedStringList", "\"$it\"")) }
        assertEquals("[null]", send("getStringList", "\"x\""))
        // getStringList answers with a pair. The native list form gives [null,1], the "!" form
        // gives its stored string with 0, and a plain string gives [null,2]. A missing key gives
        // null alone.
        assertEquals("[[null,1]]", send("getStringList", "\"p\""))
        assertEquals("[[\"$list![\\\"c\\\"]\",0]]", send("getStringList", "\"j\""))
        assertEquals("[[null,2]]", send("getStringList", "\"u\""))
    }

    @Test
    fun keysAllAndClearWithAllowList() {
        send("setString", "\"s\"", "\"v\"")
        send("setDouble", "\"d\"", "2.5")
        send("setDeprecatedStringList", "\"p\"", "[\"a\"]")
        // Only keys that are both present and in the allow list come back, so the absent "x" is
        // left out.
        assertEquals("[[\"d\"]]", send("getKeys", "[\"d\",\"x\"]"))
        // The raw reply is decoded back into typed values, so the double and the list are compared
        // as objects instead of as text.
        val all = fc.r_2.a.b(ByteBuffer.wrap(send("getAll", "null")!!.toByteArray()))
        assertEquals(listOf(mapOf("s" to "v", "d" to 2.5, "p" to listOf("a"))), all)
        assertEquals("[{\"s\":\"v\"}]", send("getAll", "[\"s\"]"))
        // clear with an allow list removes only those keys, leaving "d".
        send("clear", "[\"s\",\"p\"]")
        assertEquals("[[\"d\"]]", send("getKeys", "null"))
    }
}
