/*
 * Lists negative int error codes from -11300 to -11310, one per consecutive value, each with a
 * comment giving its meaning.
 */
package com.melderio.camera.entity;

/**
 * The fields are static but not final, so they are not compile-time constants and cannot serve as
 * switch case labels. Each read fetches the field's current value.
 */
public class ErrorCodeEntity {
    /* 权限不足 */
    public static int	E_SDK_ERROR_NOPOWER					= -11300;
    /* 密码不正确 */
    public static int	E_SDK_ERROR_PASSWORD_NOT_VALID		= -11301;
    /* 登录用户不存在 */
    public static int	E_SDK_ERROR_LOGIN_USER_NOEXIST		= -11302;
    /* 用户锁定 */
    public static int	E_SDK_ERROR_USER_LOCKED				= -11303;
    /* 用户暂时在黑名单中 */
    public static int	E_SDK_ERROR_USER_IN_BLACKLIST		= -11304;
    /* 用户已经登录 */
    public static int	E_SDK_ERROR_USER_HAS_USED			= -11305;
    /* 用户未登录 */
    public static int	E_SDK_ERROR_USER_NOT_LOGIN			= -11306;
    /* 连接设备失败 */
    public static int	E_SDK_ERROR_CONNECT_DEVICE_ERROR	= -11307;
    /* 用户已经存在 */
    public static int	E_SDK_ERROR_USER_EXISTED			= -11308;
    /* 用户组已经存在 */
    public static int	E_SDK_ERROR_GROUP_EXISTED			= -11309;
    /* 用户组不存在 */
    public static int	E_SDK_ERROR_GROUP_NOT_EXIST			= -11310;
}
