/*
 * Manages the SQLite database holding favorite quotes, one text column per row with an
 * auto-incremented _id. Callers construct the helper and call getDatabase to open a writable
 * connection kept in the database field, then use the data methods. Each of those methods skips
 * its work if that connection is closed, and closing the helper ends the connection.
 */
package com.example.javaleftnavigationintergratevendhan.ui.swamyvivekanandaquotes;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class QuotesOpenHelper extends SQLiteOpenHelper {

    /**
     * Null until getDatabase runs, so that call must come before any of the data methods below.
     */
    SQLiteDatabase database;

    static String DB_NAME = "Quotes";
    /**
     * Raising this makes the next open call onUpgrade, which drops the table, so every stored
     * favorite is lost. Example: a database at version 10 opened with 11 comes back empty.
     */
    static int DB_VERSION = 11;
    String TAG = "QuotesOpenHelper";
    String TABLE_NAME = "QuotesTable";
    String COL_ID = "_id";
    String COL_QUOTES = "FavQuotes";

    public QuotesOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        Log.d("QuotesOpenHelper", "--------->QuotesOpenHelper");
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "------------>onCreate");
        // The quotes column has no declared type, which SQLite accepts; values keep whatever type
        // they were inserted with.
        String query = "create table " + TABLE_NAME + "(" + COL_ID + " integer primary key autoincrement," + COL_QUOTES + ");";
        Log.d(TAG, "------------->Query: " + query);
        sqLiteDatabase.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        Log.d(TAG, "------------>onUpgrade");
        String query = "drop table " + TABLE_NAME;
        sqLiteDatabase.execSQL(query);
        onCreate(sqLiteDatabase);
    }

    void insertData(String data) {
        Log.d(TAG, "--------------->Insert Data");
        if (database.isOpen()) {
            ContentValues values = new ContentValues();
            values.put(COL_QUOTES, data);
            long result = database.insert(TABLE_NAME,null,values);
            Log.d(TAG, "-------------Result: " + result);
        }
    }

    void displayData() {
        Log.d(TAG, "------------>displayData");
        if (database.isOpen()) {
            String query = "select * from "+ TABLE_NAME;
            Cursor cursor = database.rawQuery(query, null,null);
            Log.d(TAG, "------------>Count:" + cursor.getCount());
            if (cursor.moveToFirst()) {
                do {
                    String quotes = cursor.getString(cursor.getColumnIndex(COL_QUOTES));
                    Log.d(TAG, "------------>Quotes:" + quotes);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }

    /**
     * Deletes the row whose _id equals the given string, not a row matching quote text.
     */
    void deleteData(String data) {
        Log.d(TAG, "------------->deleteData");
        if (database.isOpen()) {
            long result = database.delete(TABLE_NAME, COL_ID + "=?", new String[]{data});
            Log.d(TAG, "------------>Result: " + result);
        }
    }

    void updateData(String data) {
        Log.d(TAG, "--------------->updateData");
        if (database.isOpen()) {
            ContentValues values = new ContentValues();
            values.put(COL_QUOTES, data);
            // Matches rows whose quote already equals data and writes the same value back; result
            // is the matched row count.
            long result = database.update(TABLE_NAME,values, COL_QUOTES + "=?", new String[]{data});
            Log.d(TAG, "-------------Result: " + result);
        }
    }

    /**
     * Returns null when the connection is not open; otherwise the caller owns the cursor and must
     * close it.
     */
    public Cursor getAllFavorite() {
        Cursor cursor = null;
        if (database.isOpen()) {
            String query = "select * from " + TABLE_NAME;
            cursor = database.rawQuery(query, null);
            Log.d(TAG, "----------->response cursor count: " + cursor.getCount());
        }
        return cursor;
    }

    public void getDatabase() {
        Log.d(TAG, "----------> getDatabase");
        // The connection belongs to this helper, so close() releases it.
        database = getWritableDatabase();
    }
}
