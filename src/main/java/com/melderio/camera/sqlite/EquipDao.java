/*
 * Stores and reads camera device records in the equipment table of the database that
 * EquipmentSQLiteHelper opens, and maps each row to an EquipEntity. The constructor opens one
 * writable connection, and every method shares it. The serial number acts as the lookup key:
 * adding checks it first to skip duplicates, and the update methods select rows by it. Reads scan
 * the whole table and filter in Java rather than in SQL. The preview image is kept as PNG bytes in
 * a blob column.
 */
package com.melderio.camera.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Log;

import com.melderio.camera.entity.EquipEntity;
import com.melderio.camera.view.activity.SwitchMainActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class EquipDao {

    /**
     * Opened once in the constructor and not closed in this class; every query and update goes
     * through it.
     */
    public final SQLiteDatabase database;

    public EquipDao(Context context) {
        EquipmentSQLiteHelper equipmentSQLiteHelper = new EquipmentSQLiteHelper(context);
        // getWritableDatabase creates the table on first use through the helper's onCreate, and it
        // can throw if the database cannot be opened for writing.
        database = equipmentSQLiteHelper.getWritableDatabase();
    }

    //添加设备
    public boolean addEquipment(EquipEntity equipEntity) {
        // A non-null result means a row with the same serial number already exists, so nothing is
        // inserted and false is returned.
        EquipEntity existing = findBySerialNumber(equipEntity);
        if (existing == null) {//不存在
            // equipmentId is left out so SQLite assigns it, and equipmentPre stays null until
            // updatePreviewImage fills it.
            ContentValues values = new ContentValues();
            values.put("equipment", equipEntity.getEquipment());
            values.put("equipmentSN", equipEntity.getEquipmentSN());
            values.put("equipmentName", equipEntity.getEquipmentName());
            values.put("equipmentPwd", equipEntity.getEquipmentPwd());
            long insert = database.insert("equipment", null, values);
            // insert returns the new row id, or -1 on failure. Ids from this autoincrement key
            // start at 1, so any positive value means the row was written.
            if (insert > 0) {
                return true;
            }
        }
        return false;
    }

    //获取所有设备
    public ArrayList<EquipEntity> getAllEquipment() {
        ArrayList<EquipEntity> equips = new ArrayList<>();
        // Only SQLiteBlobTooBigException is caught. A row whose preview blob is too large for the
        // cursor ends the scan, and the rows read before it are still returned. The cursor is
        // closed either way.
        try (Cursor query = database.query("equipment", null, null, null, null, null, null)) {
            while (query.moveToNext()) {
                int equipmentId = query.getInt(query.getColumnIndex("equipmentId"));
                String equipment = query.getString(query.getColumnIndex("equipment"));
                String equipmentSN = query.getString(query.getColumnIndex("equipmentSN"));
                String equipmentName = query.getString(query.getColumnIndex("equipmentName"));
                String equipmentPwd = query.getString(query.getColumnIndex("equipmentPwd"));
                // getBlob yields null for a device that has no preview stored yet.
                byte[] image = query.getBlob(query.getColumnIndex("equipmentPre"));
                EquipEntity equipEntity = new EquipEntity(equipmentId, equipment, equipmentSN, equipmentName, equipmentPwd, image);
                equips.add(equipEntity);


            }
        } catch (SQLiteBlobTooBigException e) {
            e.printStackTrace();
        }
        return equips;
    }

    //根据id获取设备信息
    public EquipEntity getEquipmentById(int equipmentId) {
        // Walks the whole table and compares ids in Java. Returns the first match, or null when no
        // id matches or a blob is too large. The cursor is closed on every path.
        try (Cursor query = database.query("equipment", null, null, null, null, null, null)) {
            while (query.moveToNext()) {
                int equipmentId2 = query.getInt(query.getColumnIndex("equipmentId"));
                // The id is compared before the other columns are read, so a row that does not
                // match costs only one column read.
                if (equipmentId == equipmentId2) {
                    String equipment = query.getString(query.getColumnIndex("equipment"));
                    String equipmentSN = query.getString(query.getColumnIndex("equipmentSN"));
                    String equipmentName = query.getString(query.getColumnIndex("equipmentName"));
                    String equipmentPwd = query.getString(query.getColumnIndex("equipmentPwd"));
                    byte[] image = query.getBlob(query.getColumnIndex("equipmentPre"));
                    return new EquipEntity(equipmentId2, equipment, equipmentSN,
                            equipmentName, equipmentPwd, image);
                }
            }
        } catch (SQLiteBlobTooBigException e) {
            e.printStackTrace();
        }
        return null;
    }


    //根据序列号信息查询设备是否存在，是就返回设备消息，不是反回null
    public EquipEntity findBySerialNumber(EquipEntity equipEntity) {
        // Linear scan that returns the first row whose serial number equals the argument's,
        // case-sensitively. A row stored with a null serial number never matches.
        // The cursor is closed on every path.
        try (Cursor query = database.query("equipment", null, null, null, null, null, null)) {
            while (query.moveToNext()) {
                String equipmentSN = query.getString(query.getColumnIndex("equipmentSN"));
                Log.d("TAG" + SwitchMainActivity.class.getSimpleName(), "equipmentSN:" + equipmentSN + ",getEquipmentSN:" + equipEntity.getEquipmentSN());
                // equals is called on the argument's serial rather than on the column value, so a
                // null column value does not throw.
                if (equipEntity.getEquipmentSN().equals(equipmentSN)) {
                    int equipmentId = query.getInt(query.getColumnIndex("equipmentId"));
                    String equipment = query.getString(query.getColumnIndex("equipment"));
                    String equipmentName = query.getString(query.getColumnIndex("equipmentName"));
                    String equipmentPwd = query.getString(query.getColumnIndex("equipmentPwd"));
                    byte[] image = query.getBlob(query.getColumnIndex("equipmentPre"));
                    EquipEntity found = new EquipEntity(equipmentId, equipment, equipmentSN,
                            equipmentName, equipmentPwd, image);
                    Log.d("TAG" + SwitchMainActivity.class.getSimpleName(), "equipEntity:"+found.toString());
                    return found;
                }
            }
        }
        return null;
    }

    //更新图片数据
    public int updatePreviewImage(EquipEntity equipEntity, Bitmap bm) {
        // A device with no stored row returns 0 before any compression work is done.
        EquipEntity existing = findBySerialNumber(equipEntity);
        if (existing == null) {
            return 0;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; out receives the full encoded
        // image.
        bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] image = out.toByteArray();

        ContentValues values = new ContentValues();
        values.put("equipmentPre", image);

        // The return value is the number of rows changed; if several rows shared one serial
        // number, all of them would get the same image. Concatenating with an empty string turns a
        // null serial into the text "null".
        return database.update("equipment", values, "equipmentSN=?", new String[]{"" + equipEntity.getEquipmentSN()});
    }

    //更新密码
    public int updatePassword(EquipEntity equipEntity,String password){
        // There is no existence check here: an unknown serial simply matches no row, and the
        // method returns 0.
        ContentValues values = new ContentValues();
        values.put("equipmentPwd", password);

        return database.update("equipment", values, "equipmentSN=?", new String[]{"" + equipEntity.getEquipmentSN()});
    }

    //更新名字和密码
    public int updateNameAndPassword(EquipEntity equipEntity,String name,String password){
        // Both columns change in a single update statement, so the name and the password are
        // written together or not at all.
        ContentValues values = new ContentValues();
        values.put("equipmentName", name);
        values.put("equipmentPwd", password);

        return database.update("equipment", values, "equipmentSN=?", new String[]{"" + equipEntity.getEquipmentSN()});
    }
}
