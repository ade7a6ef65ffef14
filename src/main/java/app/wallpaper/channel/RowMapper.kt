package app.wallpaper.channel

import android.database.Cursor
import android.util.Base64

// Kind 13: each (_id, backend_name, priority, extras) row becomes a transport context.
class RowMapper(val kind: Int) : s2.g.Mapper {
    override fun a(cursor: Cursor): Any? {
        val contexts = ArrayList<l2.o_2>()
        while (cursor.moveToNext()) {
            val extras = cursor.getString(3)?.let { Base64.decode(it, Base64.DEFAULT) }
            contexts.add(l2.o_2(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), extras))
        }
        return contexts
    }
}
