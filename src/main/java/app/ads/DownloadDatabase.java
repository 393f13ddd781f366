package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * DownloadDatabase class represents a SQLite database for tracking the downloaded and installed state of files.
 * It also creates an open table and reads stored ratings.
 */
public final class DownloadDatabase extends SQLiteOpenHelper {

    // Constructor
    public DownloadDatabase(Context context) {
        // Version 1 of "MyDatabase"; raising it runs onUpgrade, which drops every table and so
        // loses all stored flags and ratings.
        super(context, "MyDatabase", null, 1);
    }

    /**
     * Marks an item with the given id as downloaded.
     *
     * @param id The ID of the item to mark as downloaded.
     */
    public final void markDownloaded(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("downloaded", 1);
        // The id is an int, so concatenating it into the where clause cannot inject SQL text. If
        // no row has this id, nothing changes and no row is added.
        String where = "id = " + id;
        db.update("file", values, where, null);
    }

    /**
     * Adds a file entry with the given id to the database.
     *
     * @param id The ID of the file to add.
     */
    public final void addFile(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("downloaded", 0);
        values.put("installed", 0);

        // No key or unique constraint exists on id, so calling this twice with one id stores two
        // rows.
        db.insert("file", null, values);
        // Closing here means later calls reopen the database through getWritableDatabase.
        db.close();
    }

    /**
     * Retrieves the "downloaded" value of every tracked file row.
     *
     * @return A list of downloaded flags.
     */
    public final ArrayList getDownloadedIds() {
        // Rows come back in table order with no id column read, so list position is the only link
        // to a file id; this holds only while rows were added in id order.
        String rawQuery = "SELECT * FROM file";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(rawQuery, null);

        ArrayList ids = new ArrayList();
        while (cursor.moveToNext()) {
            int index = cursor.getColumnIndexOrThrow("downloaded");
            // Each element is a boxed Long, 0 or 1 as written by addFile and markDownloaded. An
            // empty table yields an empty list.
            ids.add(cursor.getLong(index));
        }
        cursor.close();
        return ids;
    }

    /**
     * Retrieves the "installed" value of every tracked file row.
     *
     * @return A list of installed flags.
     */
    public final ArrayList getInstalledIds() {
        // Same row order as getDownloadedIds, so the two lists line up index by index.
        String rawQuery = "SELECT * FROM file";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(rawQuery, null);

        ArrayList ids = new ArrayList();
        while (cursor.moveToNext()) {
            int index = cursor.getColumnIndexOrThrow("installed");
            ids.add(cursor.getLong(index));
        }
        cursor.close();
        return ids;
    }

    /**
     * Retrieves a list of user ratings.
     *
     * @return A list of user ratings.
     */
    public final ArrayList<String> getRatings() {
        String rawQuery = "SELECT * FROM rating";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(rawQuery, null);

        ArrayList<String> ratings = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                // Column 0 is "rate", declared INTEGER; getString returns its text form.
                ratings.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return ratings;
    }

    // Override method called when the database is created
    @Override
    public final void onCreate(SQLiteDatabase database) {
        // All three tables are created together, so the file and rating queries can rely on their
        // tables existing.
        database.execSQL("CREATE TABLE open (code INTEGER)");
        database.execSQL("CREATE TABLE file (id INTEGER,downloaded INTEGER,installed INTEGER)");
        database.execSQL("CREATE TABLE rating (rate INTEGER)");
    }

    // Override method called when the database needs to be upgraded
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Drop existing tables and recreate them
        database.execSQL("DROP TABLE IF EXISTS open");
        database.execSQL("DROP TABLE IF EXISTS file");
        database.execSQL("DROP TABLE IF EXISTS rating");
        // Recreating after the drops leaves empty tables with the version-1 schema.
        onCreate(database);
    }
}
