// Stand-in for the SpeedView gauge library's section style: how the ends of a section's arc
// are drawn. Only what the app uses (BUTT) plus ROUND.
package com.github.anastr.speedviewlib.components;

import android.graphics.Paint;

public enum Style {
    BUTT(Paint.Cap.BUTT),
    ROUND(Paint.Cap.ROUND);

    public final Paint.Cap paintCap;

    Style(Paint.Cap paintCap) {
        this.paintCap = paintCap;
    }
}
