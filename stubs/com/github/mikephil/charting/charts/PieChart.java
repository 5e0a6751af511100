// Stand-in for MPAndroidChart 3 (com.github.mikephil.charting), which no registry here serves:
// a View that draws one slice per entry, its angle the entry's share of the sum.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;
import java.util.Locale;

/**
 * Draws a pie from the set data: each slice sweeps clockwise from the top by its share of the
 * value sum, with its value or percentage and optional label at 60% of the radius, then the
 * description at the bottom right.
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private Description description = new Description();
    private PieData data;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /**
     * The argument is ignored, unlike MPAndroidChart, where false turns off touch handling.
     */
    public void setTouchEnabled(boolean enabled) {
        // The stand-in has no touch gestures to turn off.
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        if (data != null) {
            PieDataSet dataSet = data.getDataSet();
            List<PieEntry> entries = dataSet.getValues();
            float sum = 0;
            for (PieEntry entry : entries) {
                sum += entry.getValue();
            }
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float radius = Math.min(cx, cy) * 0.9f;
            RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            float angle = 270f;
            for (int i = 0; i < entries.size(); i++) {
                PieEntry entry = entries.get(i);
                float share = sum == 0 ? 0 : entry.getValue() / sum;
                float sweep = share * 360f;
                paint.setColor(dataSet.getColor(i));
                canvas.drawArc(oval, angle, sweep, true, paint);

                double middle = Math.toRadians(angle + sweep / 2);
                float x = cx + (float) Math.cos(middle) * radius * 0.6f;
                float y = cy + (float) Math.sin(middle) * radius * 0.6f;
                String value = usePercentValues
                        ? String.format(Locale.US, "%.1f %%", share * 100f)
                        : String.format(Locale.US, "%.1f", entry.getValue());
                paint.setColor(dataSet.getValueTextColor());
                paint.setTextSize(dataSet.getValueTextSize() * density);
                canvas.drawText(value, x, y, paint);
                if (drawEntryLabels && entry.getLabel() != null) {
                    canvas.drawText(entry.getLabel(), x, y + paint.getTextSize(), paint);
                }
                angle += sweep;
            }
        }
        paint.setColor(Color.BLACK);
        paint.setTextSize(12f * density);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth() - 8 * density, getHeight() - 8 * density, paint);
    }
}
