/*
 * Holds one record of six values under capitalised public names: an int id, four strings and a
 * byte array. All six are supplied together through the sole constructor and can then be read or
 * replaced through getters, setters or the public fields.
 */
package com.melderio.camera.entity;

import java.util.Arrays;

public class EquipEntity {

    public int EquipmentId;
    public String Equipment;
    public String EquipmentSN;
    public String EquipmentName;
    public String EquipmentPwd;
    public byte[] EquipmentPre;
    /**
     * No no-argument constructor exists, so every instance needs all six values up front. The byte
     * array is kept by reference, so later writes into the caller's array show up here.
     */
    public EquipEntity(int equipmentId, String equipment, String equipmentSN, String equipmentName, String equipmentPwd, byte[] equipmentPre){
        this.EquipmentId = equipmentId;
        this.Equipment = equipment;
        this.EquipmentSN = equipmentSN;
        this.EquipmentName = equipmentName;
        this.EquipmentPwd = equipmentPwd;
        this.EquipmentPre = equipmentPre;
    }

    public String getEquipment() {
        return Equipment;
    }

    public int getEquipmentId() {
        return EquipmentId;
    }

    public String getEquipmentName() {
        return EquipmentName;
    }

    /**
     * Hands out the stored array itself, so writing into the result changes this object.
     */
    public byte[] getEquipmentPre() {
        return EquipmentPre;
    }

    public String getEquipmentPwd() {
        return EquipmentPwd;
    }

    public String getEquipmentSN() {
        return EquipmentSN;
    }

    public void setEquipment(String equipment) {
        Equipment = equipment;
    }

    public void setEquipmentId(int equipmentId) {
        EquipmentId = equipmentId;
    }

    public void setEquipmentName(String equipmentName) {
        EquipmentName = equipmentName;
    }

    public void setEquipmentPre(byte[] equipmentPre) {
        EquipmentPre = equipmentPre;
    }

    public void setEquipmentPwd(String equipmentPwd) {
        EquipmentPwd = equipmentPwd;
    }

    public void setEquipmentSN(String equipmentSN) {
        EquipmentSN = equipmentSN;
    }

    /**
     * Arrays.toString prints the bytes element by element, for example [1, 2], and a null array as
     * null. String fields, EquipmentPwd included, are printed between single quotes exactly as
     * stored.
     */
    @Override
    public String toString() {
        return "EquipEntity{" +
                "EquipmentId=" + EquipmentId +
                ", Equipment='" + Equipment + '\'' +
                ", EquipmentSN='" + EquipmentSN + '\'' +
                ", EquipmentName='" + EquipmentName + '\'' +
                ", EquipmentPwd='" + EquipmentPwd + '\'' +
                ", EquipmentPre=" + Arrays.toString(EquipmentPre) +
                '}';
    }
}
