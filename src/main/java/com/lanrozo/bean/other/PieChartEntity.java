/*
 * Immutable value describing one pie-chart slice: its percent, description, title and color int,
 * all fixed at construction.
 */
package com.lanrozo.bean.other;

public class PieChartEntity {
    private final float percent;
    private final String description;
    private final int color;
    private final String title;
    /**
     * The argument order (description, title, percent, color) differs from the field order, so
     * callers must match this signature and not the field list.
     */
    public PieChartEntity(String description, String title, float percent, int color) {
        this.description = description;
        this.title = title;
        this.percent = percent;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public String getDescription() {
        return description;
    }

    public float getPercent() {
        return percent;
    }

    public String getTitle() {
        return title;
    }
}
