/*
 * Opens EquipmentWarehouse.db at schema version 1 and creates the single equipment table that
 * EquipDao reads and writes.
 */
package com.melderio.camera.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EquipmentSQLiteHelper extends SQLiteOpenHelper {

    public EquipmentSQLiteHelper(Context context) {
        super(context, "EquipmentWarehouse.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database file is first created. While the version stays
        // fixed at 1, the empty onUpgrade is never called.
        String sql="CREATE TABLE IF NOT EXISTS equipment(" +
                "equipmentId " +
                "integer primary key autoincrement, " +
                "equipment varchar(50)," +
                "equipmentSN varchar(50)," +
                "equipmentName varchar(50)," +
                "equipmentPwd varchar(50)," +
                "equipmentPre BLOB" +
                ")";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
