/*
 * Account and login error codes from -11300 to -11316, each with the same name and value as a
 * constant in LoginErrorCode, so a result can be compared against either class. This class lacks
 * -11317, every code outside that range, and -11311, -11314 and -11315 within it.
 */
package com.melderio.camera.entity;

public class PwdEntity {
    public static final int E_SDK_ERROR_NOPOWER=-11300;
    public static final int E_SDK_ERROR_PASSWORD_NOT_VALID=-11301;
    public static final int E_SDK_ERROR_LOGIN_USER_NOEXIST=-11302;
    public static final int E_SDK_ERROR_USER_LOCKED=-11303;
    public static final int E_SDK_ERROR_USER_IN_BLACKLIST=-11304;
    public static final int E_SDK_ERROR_USER_HAS_USED=-11305;
    public static final int E_SDK_ERROR_USER_NOT_LOGIN=-11306;
    public static final int E_SDK_ERROR_CONNECT_DEVICE_ERROR=-11307;
    public static final int E_SDK_ERROR_USER_EXISTED=-11308;
    public static final int E_SDK_ERROR_GROUP_EXISTED=-11309;
    public static final int E_SDK_ERROR_GROUP_NOT_EXIST=-11310;
    public static final int E_SDK_ERROR_ACCOUNT_OBJECT_IN_USE=-11312;
    public static final int  E_SDK_ERROR_ACCOUNT_SUBSET_OVERLAP=-11313;
    public static final int E_SDK_ERROR_ACCOUNT_RESERVED=-11316;
}
