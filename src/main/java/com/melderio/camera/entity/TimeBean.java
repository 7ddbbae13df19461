/*
 * Adapts a list of VideoBean entries into a time-range source for the time ruler. getSize returns
 * the list size, range i takes its start and end from the i-th bean, and every range gets the same
 * fixed color.
 */
package com.melderio.camera.entity;

import android.graphics.Color;

import com.kubi.timeruler.TimeRulerBar;

import java.util.List;

public class TimeBean implements TimeRulerBar.TimeRangeSource {
    /**
     * The list is stored by reference and not copied, so later changes to it are seen by the next
     * getSize, getStart or getEnd call. An index outside the list throws from List.get.
     */
    public final List<VideoBean> videoBeans;

    public TimeBean(List<VideoBean> video_beans){
        videoBeans = video_beans;
    }

    @Override
    public int getColor(int i) {
        // The color is parsed again on every call and the index is ignored, so all ranges share
        // one ARGB value; a #RRGGBB string gets full alpha.
        return Color.parseColor("#5CA0F5");
    }

    @Override
    public long getEnd(int i) {
        return videoBeans.get(i).endTime;
    }

    @Override
    public long getStart(int i) {
        return videoBeans.get(i).startTime;
    }

    @Override
    public int getSize() {
        return videoBeans.size();
    }
}
