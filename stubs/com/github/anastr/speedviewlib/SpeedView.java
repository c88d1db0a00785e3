// Stand-in for the SpeedView gauge library's SpeedView: a round gauge that draws its sections as
// arcs over a 270-degree sweep and a needle at the current speed, over a range of 0..6000.
// Only the members the app calls (plus getSpeed()).
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.github.anastr.speedviewlib.components.Section;

public class SpeedView extends View {
    private static final float MIN_SPEED = 0f;
    private static final float MAX_SPEED = 6000f;
    private static final float START_DEGREE = 135f;
    private static final float SWEEP_DEGREES = 270f;

    /** The gauge's sections, drawn in list order (later ones over earlier ones). */
    public final List<Section> A = new ArrayList<Section>();

    private final float speedometerWidth;
    private float speed = MIN_SPEED;

    private final Paint sectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    public SpeedView(Context context) {
        this(context, null);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        speedometerWidth = 30f * context.getResources().getDisplayMetrics().density;
        sectionPaint.setStyle(Paint.Style.STROKE);
        needlePaint.setColor(Color.DKGRAY);
        needlePaint.setStrokeWidth(speedometerWidth / 5f);
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** The arc's stroke width in px. */
    public float getSpeedometerWidth() {
        return speedometerWidth;
    }

    /** Redraws the sections after the list has changed. */
    public void j() {
        invalidate();
    }

    /** Redraws the gauge. */
    public void n() {
        invalidate();
    }

    /** Adds the sections after the existing ones, attaching each to this gauge, and redraws. */
    public void c(List<Section> sections) {
        for (Section section : sections) {
            section.attachGauge(this);
            A.add(section);
        }
        invalidate();
    }

    /** Moves the needle to the speed, kept within the gauge's range. */
    public void p(float speed) {
        this.speed = Math.max(MIN_SPEED, Math.min(MAX_SPEED, speed));
        invalidate();
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f - speedometerWidth / 2f;
        if (radius <= 0) {
            return;
        }
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        for (Section section : A) {
            sectionPaint.setColor(section.getColor());
            sectionPaint.setStrokeWidth(section.getWidth() > 0 ? section.getWidth() : speedometerWidth);
            sectionPaint.setStrokeCap(section.getStyle().paintCap);
            canvas.drawArc(arcRect, START_DEGREE + SWEEP_DEGREES * section.getStart(),
                    SWEEP_DEGREES * (section.getEnd() - section.getStart()), false, sectionPaint);
        }

        double angle = Math.toRadians(START_DEGREE
                + SWEEP_DEGREES * (speed - MIN_SPEED) / (MAX_SPEED - MIN_SPEED));
        float needleLength = radius - speedometerWidth / 2f;
        canvas.drawLine(cx, cy, cx + (float) (needleLength * Math.cos(angle)),
                cy + (float) (needleLength * Math.sin(angle)), needlePaint);
        canvas.drawCircle(cx, cy, speedometerWidth / 3f, needlePaint);
    }
}
