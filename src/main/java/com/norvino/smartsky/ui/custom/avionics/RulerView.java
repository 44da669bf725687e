/*
 * Draws a vertical tape scale around a current value. Ticks mark every division units, and long
 * labelled ticks mark every 10. A pointer-shaped outline marks the centre. setValue stores the
 * value and redraws. onDraw lays out values from value minus half the visible range at the top to
 * value plus half at the bottom, so larger values sit lower. The pixel spacing comes from
 * onSizeChanged, so values are placed only after the first layout.
 */
package com.norvino.smartsky.ui.custom.avionics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class RulerView extends View {

    private Path cursorPath;

    // 当前数值
    private float value = 150;
    // 两个指示器之间的数值大小
    private int division = 2;
    // 可见范围
    private int visibleRange = 60;

    private int width, height;

    //屏幕中心
    private int centerX, centerY;

    // 指示器的画笔
    private Paint mIndicatorPaint, cursorPaint;

    // 指示器间距
    private float indicatorInterval;

    /**
     * Tick lengths, stroke widths and text size here are raw pixels, not dp.
     */
    private float indicatorLengthLong = 32f;
    private float indicatorLengthShort = 16f;

    //fonts
    private Paint textPaint;

    public RulerView(Context context) {
        super(context);
        init();
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public RulerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    void init() {
        cursorPath = new Path();

        mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mIndicatorPaint.setColor(Color.WHITE);
        mIndicatorPaint.setStyle(Paint.Style.STROKE);
        mIndicatorPaint.setStrokeWidth(3);

        cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cursorPaint.setColor(Color.WHITE);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(3);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(24);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    }

    @Override
    protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
        width = xNew;
        height = yNew;
        centerX = xNew / 2;
        centerY = yNew / 2;

        // Pixels per unit. Example: height 600 and range 60 give 10 px per unit.
        indicatorInterval = (float) height / visibleRange;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // visibleRange / 2 is integer division (30), so a value of 150 draws ticks from 120 to
        // 180.
        int indicatorCount = Math.round(value - visibleRange / 2);
        int endCount = Math.round(value + visibleRange / 2);
        while (indicatorCount <= endCount) {
            // Multiples of 10 get a long tick with a label, other multiples of division get a
            // short one, and the remaining values get nothing.
            if (indicatorCount % 10 == 0) {
                drawLongIndicator(canvas, indicatorCount);
                 drawValueText(canvas, indicatorCount);
            } else if (indicatorCount % division == 0) {
                drawSmallIndicator(canvas, indicatorCount);
            }
            indicatorCount++;
        }

        // Outline with its point at the left edge on the centre line, and a 50 px band from
        // centerX to the right edge.
        cursorPath.reset();
        cursorPath.moveTo(0,centerY);
        cursorPath.lineTo(centerX,centerY + 25);
        cursorPath.lineTo(width,centerY + 25);
        cursorPath.lineTo(width,centerY - 25);
        cursorPath.lineTo(centerX,centerY - 25);
        cursorPath.close();
        canvas.drawPath(cursorPath,cursorPaint);
    }

    private void drawSmallIndicator(final Canvas canvas, final int indicatorNumber) {
        // Offset of this tick from the topmost tick; the y position is that offset times the
        // spacing.
        int defValue = indicatorNumber - Math.round(this.value - visibleRange / 2);
        canvas.drawLine(0, indicatorInterval  * defValue, indicatorLengthShort, indicatorInterval * defValue, mIndicatorPaint);
    }

    private void drawLongIndicator(final Canvas canvas, final int indicatorNumber) {
        int defValue = indicatorNumber - Math.round(this.value - visibleRange / 2);
        canvas.drawLine(0, indicatorInterval * defValue, indicatorLengthLong, indicatorInterval * defValue, mIndicatorPaint);
    }

    private void drawValueText(final Canvas canvas, final int value) {
        int defValue = value - Math.round(this.value - visibleRange / 2);
        // Centred horizontally at one text size in from the left, with its baseline on the tick's
        // y.
        canvas.drawText(String.valueOf(value), textPaint.getTextSize(),
                indicatorInterval * defValue, textPaint);
    }

    /**
     * 外部调用此方法可设置显示的数值
     */
    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    /**
     * 获取当前 数值 大小
     */
    public float getValue() {
        return value;
    }
}
