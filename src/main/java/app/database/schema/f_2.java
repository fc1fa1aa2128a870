package app.database.schema;

import androidx.room.RoomDatabase;

/**
 * Room's RoomDatabase.Callback; a is its default onOpen, which does nothing.
 */
public abstract class f_2 extends RoomDatabase.Callback {
    public static void a(m2.b_2 db) {
    }
}
