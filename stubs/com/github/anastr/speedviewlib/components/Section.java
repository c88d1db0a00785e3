// Stand-in for the SpeedView gauge library's Section: one coloured part of the gauge's arc, from
// start to end given as fractions (0..1) of the gauge's range.
package com.github.anastr.speedviewlib.components;

import com.github.anastr.speedviewlib.SpeedView;

public class Section {
    private final float start;
    private final float end;
    private final int color;
    // 0 means "as wide as the gauge's arc" (getSpeedometerWidth() when drawn).
    private final float width;
    private final Style style;

    /** The gauge this section belongs to, or null. */
    public SpeedView gauge;

    public Section(float start, float end, int color) {
        this(start, end, color, 0f, Style.BUTT);
    }

    public Section(float start, float end, int color, float width, Style style) {
        this.start = start;
        this.end = end;
        this.color = color;
        this.width = width;
        this.style = style;
    }

    public void attachGauge(SpeedView gauge) {
        this.gauge = gauge;
    }

    public float getStart() {
        return start;
    }

    public float getEnd() {
        return end;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public Style getStyle() {
        return style;
    }
}
