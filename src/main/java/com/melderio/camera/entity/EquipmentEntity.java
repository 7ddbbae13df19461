/*
 * Carries a device description as public fields with matching getters and setters: version
 * strings, a build time string, a serial number, eight int channel counts and an aiVersion string.
 * No constructor is declared, so Java's implicit no-argument one creates an instance with every
 * count at 0 and every string at null. Values are then filled in one field at a time. The
 * accessors are listed in alphabetical order, while toString follows field declaration order.
 */
package com.melderio.camera.entity;

/**
 * None of the setters check their input, so a negative channel count or an empty version string is
 * stored as given.
 */
public class EquipmentEntity {

    /**
     * Versions and buildTime are kept as strings, so no parsing or comparison of versions takes
     * place here.
     */
    public String softwareVersion;
    public String hardwareVersion;
    public String encryptVersion;
    public String buildTime;
    public String serialNumber;
    /**
     * The eight channel counts are independent ints. An unset count reads as 0, which cannot be
     * told apart from a device reporting zero channels of that kind.
     */
    public int channelNumVideoIn;
    public int channelNumVideoOut;
    public int channelNumAudioIn;
    public int channelNumAlarmIn;
    public int channelNumAlarmOut;
    public int channelNumTalkIn;
    public int channelNumTalkOut;
    public int channelNumDigital;
    /**
     * aiVersion is declared last, after the counts, and so appears last in toString output.
     */
    public String aiVersion;

    public String getAiVersion() {
        return aiVersion;
    }

    public String getBuildTime() {
        return buildTime;
    }

    public int getChannelNumAlarmIn() {
        return channelNumAlarmIn;
    }

    public int getChannelNumAlarmOut() {
        return channelNumAlarmOut;
    }

    public int getChannelNumAudioIn() {
        return channelNumAudioIn;
    }

    public int getChannelNumDigital() {
        return channelNumDigital;
    }

    public int getChannelNumTalkIn() {
        return channelNumTalkIn;
    }

    public int getChannelNumTalkOut() {
        return channelNumTalkOut;
    }

    public int getChannelNumVideoIn() {
        return channelNumVideoIn;
    }

    public int getChannelNumVideoOut() {
        return channelNumVideoOut;
    }

    public String getEncryptVersion() {
        return encryptVersion;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setAiVersion(String aiVersion) {
        this.aiVersion = aiVersion;
    }

    public void setBuildTime(String buildTime) {
        this.buildTime = buildTime;
    }

    public void setChannelNumAlarmIn(int channelNumAlarmIn) {
        this.channelNumAlarmIn = channelNumAlarmIn;
    }

    public void setChannelNumAlarmOut(int channelNumAlarmOut) {
        this.channelNumAlarmOut = channelNumAlarmOut;
    }

    public void setChannelNumAudioIn(int channelNumAudioIn) {
        this.channelNumAudioIn = channelNumAudioIn;
    }

    public void setChannelNumDigital(int channelNumDigital) {
        this.channelNumDigital = channelNumDigital;
    }

    public void setChannelNumTalkIn(int channelNumTalkIn) {
        this.channelNumTalkIn = channelNumTalkIn;
    }

    public void setChannelNumTalkOut(int channelNumTalkOut) {
        this.channelNumTalkOut = channelNumTalkOut;
    }

    public void setChannelNumVideoIn(int channelNumVideoIn) {
        this.channelNumVideoIn = channelNumVideoIn;
    }

    public void setChannelNumVideoOut(int channelNumVideoOut) {
        this.channelNumVideoOut = channelNumVideoOut;
    }

    public void setEncryptVersion(String encryptVersion) {
        this.encryptVersion = encryptVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    /**
     * Strings print inside single quotes and counts print bare. An unset serialNumber therefore
     * shows as serialNumber='null', and an unset count shows as 0.
     */
    @Override
    public String toString() {
        return "EquipmentEntity{" +
                "softwareVersion='" + softwareVersion + '\'' +
                ", hardwareVersion='" + hardwareVersion + '\'' +
                ", encryptVersion='" + encryptVersion + '\'' +
                ", buildTime='" + buildTime + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", channelNumVideoIn=" + channelNumVideoIn +
                ", channelNumVideoOut=" + channelNumVideoOut +
                ", channelNumAudioIn=" + channelNumAudioIn +
                ", channelNumAlarmIn=" + channelNumAlarmIn +
                ", channelNumAlarmOut=" + channelNumAlarmOut +
                ", channelNumTalkIn=" + channelNumTalkIn +
                ", channelNumTalkOut=" + channelNumTalkOut +
                ", channelNumDigital=" + channelNumDigital +
                ", aiVersion='" + aiVersion + '\'' +
                '}';
    }
}
