/*
 * Immutable holder for one calendar entry: a color int, a long epochDate and an int ramadanDate,
 * all set once in the constructor and only read back through getters.
 */
package com.mivivio.express.model;

public class CalenderEventModel {

    public CalenderEventModel(int color, long epochDate, int ramadanDate) {
        this.color = color;
        this.epochDate = epochDate;
        this.ramadanDate = ramadanDate;
    }

    private int color;
    private long epochDate;


    private int ramadanDate;

    public int getColor() {
        return color;
    }

    public long getEpochDate() {
        return epochDate;
    }


    public int getRamadanDate() {
        return ramadanDate;
    }
}
