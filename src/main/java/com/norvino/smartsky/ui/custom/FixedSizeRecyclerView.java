/*
 * A RecyclerView whose measured height is capped at maxHeight, which is read from its styled
 * attribute or set in code; onMeasure replaces the parent's height spec with an AT_MOST spec of
 * that value.
 */
package com.norvino.smartsky.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.norvino.smartsky.R;

/* defines a small/fixed height list, useful when inside a NestedScrollView for example */
public class FixedSizeRecyclerView extends RecyclerView {

    /**
     * Stays 0 when built without attributes, which limits the height to 0 px until setMaxHeight is
     * called.
     */
    private float maxHeight;

    public FixedSizeRecyclerView(Context context) {
        super(context);
    }
    public FixedSizeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }
    public FixedSizeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if(attrs == null) return;

        TypedArray a;
        a = getContext().obtainStyledAttributes(attrs, R.styleable.FixedSizeRecyclerView, 0, 0);

        maxHeight =  a.getDimension(0, 0.0f);

        a.recycle();
    }

    public void setMaxHeight(float height) {
        maxHeight = height;
        // requestLayout is needed for the new cap to take effect on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's own height constraint is discarded, and the cast truncates fractional
        // pixels, e.g. 120.7 becomes 120.
        int maxHeightSpec = MeasureSpec.makeMeasureSpec((int) maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, maxHeightSpec);
    }
}
