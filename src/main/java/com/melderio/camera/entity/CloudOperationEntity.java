/*
 * Int codes for the phase of a command, start 1 and stop 2, kept as plain constants.
 */
package com.melderio.camera.entity;

/**
 * 指令类型
 */
public class CloudOperationEntity {

    public static final int E_PTZ_OPER_TYPE_UNKNOWN    = 0;  //无效指令 可以用来方便判断是否收到指令
    public static final int E_PTZ_OPER_TYPE_START      = 1;  /* 开始操作 */
    public static final int E_PTZ_OPER_TYPE_STOP       = 2;  /* 停止操作 */
}
