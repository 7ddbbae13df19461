/*
 * Immutable record of one calendar mark: a date held as separate year, month and day, plus a type
 * string and a colour int, all fixed in the constructor.
 */
package com.melderio.camera.entity;

/**
 * A day of the month that has recordings, marked in the playback calendar.
 */
public class RecordEntity {
    private final int year;
    private final int month;
    private final int day;
    private final String type;
    private final int color;

    /**
     * Values are stored as given, with no range check on month or day.
     */
    public RecordEntity(int year, int month, int day, String type, int color) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.type = type;
        this.color = color;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public String getType() {
        return type;
    }

    public int getColor() {
        return color;
    }
}
