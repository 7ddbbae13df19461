/*
 * Eleven playback-control command codes, 0x01 through 0x0b with no gaps or repeats, so each
 * command maps to exactly one value. The class has no state or methods and holds only these
 * constants.
 */
package com.melderio.camera.entity;

public class PlayEntity {
    public static final int PLAYBACK_CONTROL_START=0x01;
    public static final int PLAYBACK_CONTROL_STOP=0x02;
    public static final int PLAYBACK_CONTROL_PAUSE=0x03;
    public static final int PLAYBACK_CONTROL_CONTINUR=0x04;
    public static final int PLAYBACK_CONTROL_LOCATE=0x05;
    public static final int PLAYBACK_CONTROL_FAST=0x06;
    public static final int PLAYBACK_CONTROL_SLOW=0x07;
    public static final int PLAYBACK_CONTROL_BACK=0x08;
    public static final int PLAYBACK_CONTROL_NORMAL=0x09;
    public static final int PLAYBACK_CONTROL_DOWNLOAD_START=0x0a;
    public static final int PLAYBACK_CONTROL_DOWNLOAD_STOP=0x0b;
}
