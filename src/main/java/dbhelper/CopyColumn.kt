/*
 * Copies one cursor column into ContentValues, picking the put overload from the column's SQLite
 * storage type so each value keeps that type.
 */
package dbhelper

import android.content.ContentValues
import android.database.Cursor

/**
 * Copies the value of column [name] in the cursor's current row into [values] under the same
 * name, keeping its SQLite type. A column the cursor does not have is left out.
 */
fun copyColumn(values: ContentValues, name: String, cursor: Cursor) {
    val index = cursor.getColumnIndex(name)
    // getColumnIndex returns -1 when the cursor lacks the column.
    if (index < 0) return
    when (cursor.getType(index)) {
        Cursor.FIELD_TYPE_INTEGER -> values.put(name, cursor.getLong(index))
        Cursor.FIELD_TYPE_FLOAT -> values.put(name, cursor.getDouble(index))
        Cursor.FIELD_TYPE_STRING -> values.put(name, cursor.getString(index))
        Cursor.FIELD_TYPE_BLOB -> values.put(name, cursor.getBlob(index))
        else -> values.putNull(name)
    }
}
