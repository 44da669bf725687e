package com.norvino.smartsky.ui.custom;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that, when its text needs more than maxLines lines, cuts the text at the end of the
 * last allowed line and puts the given ellipsize text (for example a styled "… view more") there.
 * Whatever is set with setText stays the full text: the cut is redone on every measure.
 */
public class EllipsizeTextView extends AppCompatTextView {

    private CharSequence fullText;
    private CharSequence ellipsizeText;
    private int ellipsizeOffset;
    private boolean ellipsized;
    private boolean showingCut;

    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!showingCut) {
            fullText = text;
            ellipsized = false;
        }
        super.setText(text, type);
    }

    /**
     * offset is the number of extra characters left out before the ellipsize text, to make room
     * for it.
     */
    public void setEllipsizeText(CharSequence ellipsize, int offset) {
        ellipsizeText = ellipsize;
        ellipsizeOffset = Math.max(0, offset);
        requestLayout();
    }

    /**
     * True while the shown text is the cut one.
     */
    public boolean isEllipsized() {
        return ellipsized;
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (fullText != null && width > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            CharSequence shown = cut(fullText, width);
            boolean cut = shown != fullText;
            if (cut || ellipsized) {
                showingCut = true;
                super.setText(shown, BufferType.SPANNABLE);
                showingCut = false;
            }
            ellipsized = cut;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns text itself when it fits in maxLines lines or when there is no ellipsize text.
     */
    private CharSequence cut(CharSequence text, int width) {
        int maxLines = getMaxLines();
        if (ellipsizeText == null || maxLines <= 0 || maxLines == Integer.MAX_VALUE) {
            return text;
        }
        if (makeLayout(text, width).getLineCount() <= maxLines) {
            return text;
        }
        int end = makeLayout(text, width).getLineEnd(maxLines - 1) - ellipsizeOffset;
        // Characters are dropped from the end until the text and the ellipsize fit.
        while (end > 0) {
            CharSequence candidate = join(text, end);
            if (makeLayout(candidate, width).getLineCount() <= maxLines) {
                return candidate;
            }
            end--;
        }
        return join(text, 0);
    }

    private CharSequence join(CharSequence text, int end) {
        int last = end;
        while (last > 0 && Character.isWhitespace(text.charAt(last - 1))) {
            last--;
        }
        return new SpannableStringBuilder(text, 0, last).append(ellipsizeText);
    }

    @SuppressWarnings("deprecation")
    private Layout makeLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
