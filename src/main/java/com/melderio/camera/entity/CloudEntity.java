/*
 * Named int codes for camera pan, tilt, zoom and related commands, numbered 0 through 25 without
 * gaps. They are plain constants rather than an enum, so any int is accepted wherever these are
 * expected, and nothing here rejects an out-of-range value.
 */
package com.melderio.camera.entity;

/**
 * Ptz命令
 */
public class CloudEntity {

    /**
     * Zero is the invalid code, so an int field or variable left at Java's default value reads as
     * unknown rather than as a real command.
     */
    public static final int E_PTZ_CMD_UNKNOWN      = 0;  /* 未知指令（无效） */
    public static final int E_PTZ_CMD_LEN_INIT     = 1;  /* 镜头初始化 */
    public static final int E_PTZ_CMD_LIGHT        = 2;  /* 灯光命令 */
    public static final int E_PTZ_CMD_WIPER        = 3;  /* 雨刷命令 */
    public static final int E_PTZ_CMD_FAN          = 4;  /* 风扇命令 */
    public static final int E_PTZ_CMD_HEATER       = 5;  /* 加热开关 */
    public static final int E_PTZ_CMD_AUX          = 6;  /* 辅助开关 */

    /**
     * The zoom, focus and iris pairs each put their two opposite directions on adjacent numbers.
     */
    public static final int E_PTZ_CMD_ZOOM_TELE    = 7;  /* 变倍+ */
    public static final int E_PTZ_CMD_ZOOM_WIDE    = 8;  /* 变倍- */

    public static final int E_PTZ_CMD_FOCUS_NEAR   = 9;  /* 焦距- */
    public static final int E_PTZ_CMD_FOCUS_FAR    =10;  /* 焦距+ */
    public static final int E_PTZ_CMD_IRIS_LARGE   =11;  /* 光圈+ */
    public static final int E_PTZ_CMD_IRIS_SMALL   =12;  /* 光圈- */

    public static final int E_PTZ_CMD_UP           =13;  /* 上 */
    public static final int E_PTZ_CMD_DOWN         =14;  /* 下 */
    public static final int E_PTZ_CMD_LEFT         =15;  /* 左 */
    public static final int E_PTZ_CMD_RIGHT        =16;  /* 右 */
    public static final int E_PTZ_CMD_LEFTUP       =17;  /* 左上 */
    public static final int E_PTZ_CMD_LEFTDOWN     =18;  /* 左下 */
    public static final int E_PTZ_CMD_RIGHTUP      =19;  /* 右上 */
    public static final int E_PTZ_CMD_RIGHTDOWN    =20;  /* 右下 */

    public static final int E_PTZ_CMD_SET_PRESET   =21;  /* 设置预置点命令 */
    public static final int E_PTZ_CMD_CLEAR_PRESET =22;  /* 清除预置点命令 */
    public static final int E_PTZ_CMD_GOTO_PRESET  =23;  /* 调用预置点命令 */
    public static final int E_PTZ_CMD_PATROL       =24;  /* 巡航 */

    public static final int E_PTZ_CMD_MENU         =25;  /* 菜单命令 */
}
