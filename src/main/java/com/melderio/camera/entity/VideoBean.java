package com.melderio.camera.entity;

/**
 * One recording's time range, in epoch milliseconds, as the time ruler draws it.
 */
public class VideoBean {
    public final long startTime;
    public final long endTime;

    public VideoBean(long startTime, long endTime, boolean hasVideo) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
