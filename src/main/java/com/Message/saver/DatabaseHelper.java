/*
 * Stores captured notifications in one SQLite table keyed by a text id, with a timestamp column
 * that the database fills on insert. Each method opens the database through SQLiteOpenHelper, and
 * most close it before returning. getAllNotificationEvents sorts by the timestamp, newest first.
 * getNotificationEvent turns a missing id into null through its catch block.
 */
package com.Message.saver;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this number runs onUpgrade, which drops and recreates the table, so every saved
     * notification is lost.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME ="notification_db";

    private static final String TABLE_NAME = "notification_event";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_GROUP_ID = "group_id";
    private static final String COLUMN_MSG = "event_msg";
    private static final String COLUMN_PKG = "packageName";
    private static final String COLUMN_APP_NAME = "appName";
    private static final String COLUMN_EVENT_TIME = "event_time";
    private static final String COLUMN_TIMESTAMP = "timestamp";

    private static final String COLUMN_ICON = "icon";
    // Table Create Statement
    private static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
            + COLUMN_ID+ " TEXT PRIMARY KEY,"
            + COLUMN_GROUP_ID+ " TEXT,"
            + COLUMN_MSG + " TEXT,"
            + COLUMN_PKG + " TEXT,"
            + COLUMN_APP_NAME + " TEXT,"
            + COLUMN_EVENT_TIME + " TEXT,"
            + COLUMN_TIMESTAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP" + ")";


    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // Create tables again
        onCreate(db);
    }

    /**
     * The timestamp column is left out of the values so that its CURRENT_TIMESTAMP default records
     * when the row was inserted.
     */
    public void insertNote(String event_id,String group_id, String pkgName,String appName ,String event_msg, String event_time) {
        // get writable database as we want to write data
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, event_id);
        values.put(COLUMN_GROUP_ID, group_id);
        values.put(COLUMN_MSG, event_msg);
        values.put(COLUMN_EVENT_TIME, event_time);
        values.put(COLUMN_PKG, pkgName);
        values.put(COLUMN_APP_NAME, appName);

        // The id is the primary key, so inserting a duplicate id makes SQLiteDatabase.insert
        // return -1 and keep the existing row rather than throw.
        db.insert(TABLE_NAME, null, values);

        db.close();
    }

    public NotifiData getNotificationEvent(String event_id) {
        SQLiteDatabase db =this.getReadableDatabase();

        Cursor cursor = db.query(TABLE_NAME,
                new String[]{
                        COLUMN_ID, COLUMN_GROUP_ID, COLUMN_PKG, COLUMN_APP_NAME,
                        COLUMN_MSG, COLUMN_EVENT_TIME,
                },
                COLUMN_ID + "=?", new String[]{event_id}, null, null, null, null);

        NotifiData info =null;
        // With no matching row, moveToFirst leaves the cursor before the first row, so the first
        // getString throws; the catch turns that into a null result, which dbhasThisId depends on.
        try {
            if (cursor != null){
                cursor.moveToFirst();}
            info = new NotifiData();
            info.setEvent_id(cursor.getString(cursor.getColumnIndex(COLUMN_ID)));
            info.setPackageName(cursor.getString(cursor.getColumnIndex(COLUMN_PKG)));
            info.setEvent_msg(cursor.getString(cursor.getColumnIndex(COLUMN_MSG)));
            info.setApp_name(cursor.getString(cursor.getColumnIndex(COLUMN_APP_NAME)));
            info.setEvent_time(cursor.getString(cursor.getColumnIndex(COLUMN_EVENT_TIME)));
            info.setGroup_id(cursor.getString(cursor.getColumnIndex(COLUMN_GROUP_ID)));
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
            cursor.close();
            db.close();
            return null;
        }
        db.close();
        return info;
    }

    public List<NotifiData> getAllNotificationEvents() {
        List<NotifiData> notes = new ArrayList<>();

        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NAME+ " ORDER BY "+COLUMN_TIMESTAMP +" DESC";

        SQLiteDatabase db =getWritableDatabase();
        // CURRENT_TIMESTAMP is stored as text in YYYY-MM-DD HH:MM:SS form, so the descending text
        // sort is also chronological; rows inserted within the same second have no set order
        // between them.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // moveToFirst returns false on an empty table, so an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                NotifiData note = new NotifiData();
                note.setEvent_id(cursor.getString(cursor.getColumnIndex(COLUMN_ID)));
                note.setGroup_id(cursor.getString(cursor.getColumnIndex(COLUMN_GROUP_ID)));
                note.setPackageName(cursor.getString(cursor.getColumnIndex(COLUMN_PKG)));
                note.setEvent_msg(cursor.getString(cursor.getColumnIndex(COLUMN_MSG)));
                note.setApp_name(cursor.getString(cursor.getColumnIndex(COLUMN_APP_NAME)));
                note.setEvent_time(cursor.getString(cursor.getColumnIndex(COLUMN_EVENT_TIME)));

                notes.add(note);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return notes;
    }
    /**
     * Counts rows by fetching every one of them and reading the cursor's size.
     */
    public int getNotificationEventCount() {
        String countQuery = "SELECT  * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);

        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    /**
     * Rewrites only the message text and returns the number of rows changed, which is 0 when the
     * id is absent.
     */
    public int updateNotificationEvent(NotifiData note) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_MSG, note.getEvent_msg());
        // updating row

        return db.update(TABLE_NAME, values, COLUMN_ID + " = ?",
                new String[]{String.valueOf(note.getEvent_id())});
    }

    /**
     * Matches on the note's id alone; all other fields of the note are ignored.
     */
    public void deleteNotificationEvent(NotifiData note ) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, COLUMN_ID + " = ?",
                new String[]{String.valueOf(note.getEvent_id())});

        db.close();
    }

    public void deleteAllrecord(){

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_NAME);
        // VACUUM rebuilds the database file after the table is cleared, so the freed pages are
        // returned to the file system.
        db.execSQL("vacuum");
        db.close();

    }


}
