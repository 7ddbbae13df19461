/*
 * Static Java entry points into a native camera library: loading the class loads the library, and
 * each native method hands its arguments to native code and returns whatever String, long or
 * nothing it gives back. The class keeps no Java fields, so anything carried from one call to the
 * next is kept by the native side.
 */
package com.melderio.camera;

public class NetSdk {

    static {
        // Runs once, when the class is initialized. If the library cannot be found, loadLibrary
        // throws UnsatisfiedLinkError and class initialization fails, so every later use of NetSdk
        // throws NoClassDefFoundError before any native method is reached.
        System.loadLibrary("camapp_jni");
    }

    /**
     * 初始化
     */
    public static native void nativeInit(Object obj);

    /**
     * 销毁
     */
    public static native void nativeUninit();

    /**
     * 扫描设备
     */
    public static native String nativeSearchDevice();

    /**
     * 登录
     */
    public static native long nativeLogin(String strIp, String strUserName, String strPassword);

    /**
     * 退出
     */
    public static native void nativeLogout();

    /**
     * 修改密码
     */
    public static native long nativeModifyPassword(String strUserName, String strOldPassword, String strNewPassword);

    /**
     * 获取配置信息
     */
    public static native String nativeGetConfig(int channel, int configType, boolean flag);

    /**
     * 设置配置信息
     */
    public static native void nativeSetConfig(int channel, int configType, String config);

    /**
     * 请求预览
     */
    public static native void nativeStartPreview();

    /**
     * 停止预览
     */
    public static native void nativeStopPreview();

    /**
     * 向设备发送PTZ控制信息
     */
    public static native void nativePtzControl(int channel, int command, int operationType, int value);

    /**
     * 向设备发送回放控制信息
     */
    public static native void nativePlaybackControl(int iFrameFlag, String strTime);

    /**
     * 录像事件搜索
     */
    public static native long nativeSearchRecordDayOfMonth(int iYear, int iMonth, int iFlag, int iPuid);

    /**
     * 查找录像卡片
     */
    public static native String nativeSearchRecord(int iYear, int iMonth, String strDay, String strTime);

    /**
     * 录像回放
     */
    public static native void nativePlayback(int iFrameFlag, String strStartTime, String strEndTime);

}
