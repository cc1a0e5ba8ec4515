/*
 * Stores scan records in a single SQLite table and maps rows to Datas objects and back. The helper
 * creates the table on first open, inserts records with setData, reads them back split by whether
 * their type is Generated, and updates or deletes single rows by id. The starred flag is kept as
 * the text "true" or "false", so every write converts the boolean and every read compares the
 * string. Each method fetches the database from the helper and stores it in the db field before
 * use.
 */
package com.callevia.scanner.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.callevia.scanner.models.Datas;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Holds the last handle opened by any method; each method reassigns it before use, so nothing
     * carries over between calls.
     */
    private SQLiteDatabase db;

    // List table name
    public static final String SCANNER_TABLE = "scanner";

    //Creating table column names
    public static final String COLUMN_ID = "id"; // Integer
    public static final String COLUMN_TEXT = "text"; // Text
    public static final String COLUMN_STARRED = "starred";// Text
    public static final String COLUMN_TYPE = "type";// Text
    public static final String COLUMN_DATE = "date";// Text

    private static String DB_NAME ="scannerDB";

    /**
     * Schema version passed to SQLiteOpenHelper; onUpgrade runs only when this number is higher
     * than the one stored on the device.
     */
    private static int DB_VERSION =1;

    public DatabaseHandler(Context context) {
        super (context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.db = db;

        // The id is AUTOINCREMENT, so SQLite assigns it on insert and setData never supplies one;
        // every other column is NOT NULL, so a record with null text, type or date is not
        // inserted.
        final String CREATE_TABLE_ALLLISTS = "CREATE TABLE IF NOT EXISTS " + SCANNER_TABLE + "("
                + COLUMN_ID + " integer primary key AUTOINCREMENT, "
                + COLUMN_TEXT + " TEXT NOT NULL, "
                + COLUMN_STARRED + " TEXT NOT NULL, "
                + COLUMN_TYPE + " TEXT NOT NULL, "
                + COLUMN_DATE + " TEXT NOT NULL "
                + ")";

        db.execSQL (CREATE_TABLE_ALLLISTS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }

    public boolean setData(Datas datas) {
        db = this.getWritableDatabase ();

        ContentValues cv = new ContentValues();
        cv.put (COLUMN_TEXT, datas.getText ());
        // Written as text so it matches the = 'true' filter in getAllStarred.
        if (datas.isStarred ()) {
            cv.put (COLUMN_STARRED, "true");
        } else {
            cv.put (COLUMN_STARRED, "false");
        }

        cv.put (COLUMN_TYPE, datas.getType());
        cv.put (COLUMN_DATE, datas.getDate());

        db.insert (SCANNER_TABLE, null, cv);
        Log.i ("IvaDatas", datas.getText ());

        return true;
    }

    public ArrayList<Datas> getAllDatas(int tabPos) {
        final ArrayList<Datas> resultList =new ArrayList<>();

        db = this.getReadableDatabase();
        String query ="";

        // tabPos 1 selects every type except Generated, and any other value selects only Generated
        // rows; for example, 0 and 2 both give the Generated set.
        if (tabPos == 1) {
            query ="Select *  from " + SCANNER_TABLE + " where " + COLUMN_TYPE
                    + "<> 'Generated'";
        } else {
            query ="Select *  from " + SCANNER_TABLE + " where " + COLUMN_TYPE
                    + "= 'Generated'";
        }

        Cursor c = db.rawQuery(query, null);

        c.moveToFirst();

        // moveToFirst followed by getCount steps visits each row once; an empty result skips the
        // loop and returns an empty list.
        for(int i = 0; i < c.getCount(); i++) {
            Datas list = new Datas();

            // The integer id comes back as a String, which is the form updateTable and
            // removeItemFromTable bind as their argument.
            list.setId(c.getString(c.getColumnIndex(COLUMN_ID)));
            list.setText(c.getString(c.getColumnIndex(COLUMN_TEXT)));
            // Any stored text other than true, in any letter case, reads as unstarred.
            if (c.getString(c.getColumnIndex(COLUMN_STARRED)).equalsIgnoreCase ("true")) {
                list.setStarred(true);
            } else {
                list.setStarred(false);
            }
            list.setType(c.getString(c.getColumnIndex(COLUMN_TYPE)));
            list.setDate(c.getString(c.getColumnIndex(COLUMN_DATE)));

            resultList.add(list);
            c.moveToNext();
        }
        c.close();

        return resultList;
    }

    public ArrayList<Datas> getAllStarred(int tabPos) {
        final ArrayList<Datas> resultList =new ArrayList<>();

        db = this.getReadableDatabase();
        String query ="";

        // Same tab split as getAllDatas, narrowed to rows whose starred text is exactly 'true'.
        if (tabPos == 1) {
            query = "Select *  from " + SCANNER_TABLE + " where " + COLUMN_TYPE
                    + "<> 'Generated' and " + COLUMN_STARRED + "= 'true'";
        } else {
            query ="Select *  from " + SCANNER_TABLE + " where " + COLUMN_TYPE
                    + "= 'Generated' and " + COLUMN_STARRED + "= 'true'";
        }

        Cursor c = db.rawQuery(query, null);

        c.moveToFirst();

        for(int i = 0; i < c.getCount(); i++) {
            Datas list = new Datas();

            list.setId(c.getString(c.getColumnIndex(COLUMN_ID)));
            list.setText(c.getString(c.getColumnIndex(COLUMN_TEXT)));
            if (c.getString(c.getColumnIndex(COLUMN_STARRED)).equalsIgnoreCase ("true")) {
                list.setStarred(true);
            } else {
                list.setStarred(false);
            }
            list.setType(c.getString(c.getColumnIndex(COLUMN_TYPE)));

            list.setDate(c.getString(c.getColumnIndex(COLUMN_DATE)));

            resultList.add(list);
            c.moveToNext();
        }
        c.close();

        return resultList;
    }

    public void clearTable()
    {
        db = this.getReadableDatabase();

        // Removes every row from both tabs; the AUTOINCREMENT counter is kept, so new ids do not
        // restart from 1.
        db.execSQL("delete from "+ SCANNER_TABLE);
    }

    public void removeItemFromTable(String itemID)
    {
        db = this.getReadableDatabase();

        // The id is bound as a parameter, so an id with no matching row simply deletes nothing.
        db.execSQL("delete from "+ SCANNER_TABLE + " where " + COLUMN_ID + " = ?", new Object[]{itemID});
    }

    public void updateTable(boolean isStarred, String itemID)
    {
        db = this.getWritableDatabase ();

        ContentValues cv = new ContentValues();
        if (isStarred) {
            cv.put (COLUMN_STARRED, "true");
        } else {
            cv.put (COLUMN_STARRED, "false");
        }

        // Only the starred column changes; the where clause matches the one row with that id, or
        // none.
        db.update(SCANNER_TABLE,cv,  COLUMN_ID + " = ?", new String[]{itemID});
    }
}
