// Stand-in for the SpeedView gauge library's section cap style: how the ends of a section's arc
// are drawn. Only what the app uses (BUTT) plus ROUND.
package sections;

import android.graphics.Paint;

public enum Cap {
    BUTT(Paint.Cap.BUTT),
    ROUND(Paint.Cap.ROUND);

    public final Paint.Cap paintCap;

    Cap(Paint.Cap paintCap) {
        this.paintCap = paintCap;
    }
}
