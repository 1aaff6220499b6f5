// Stand-in for MPAndroidChart's PieChart (library not served): draws its entries as slices of a ring, each labelled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public PieData getData() {
        return data;
    }

    /** Slices sweep clockwise from the top in entry order; an empty or all-zero set draws nothing. */
    @Override
    protected void onDraw(Canvas canvas) {
        // Wedges are filled to the centre, and only each entry's label is drawn. MPAndroidChart by
        // default leaves a centre hole, draws values and a legend, and shows no-data text when it
        // has no data.
        if (data == null || data.getYValueSum() <= 0) return;
        float size = Math.min(getWidth(), getHeight()), radius = size / 2 * 0.8f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, start = -90;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = entry.getValue() / data.getYValueSum() * 360;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            if (sweep > 0 && entry.getLabel() != null) {
                double middle = Math.toRadians(start + sweep / 2);
                paint.setColor(0xFFFFFFFF);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(entry.getLabel(), cx + (float) Math.cos(middle) * radius * 0.6f,
                        cy + (float) Math.sin(middle) * radius * 0.6f, paint);
            }
            start += sweep;
        }
    }
}
