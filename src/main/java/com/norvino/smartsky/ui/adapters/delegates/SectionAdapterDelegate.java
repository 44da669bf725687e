/*
 * Adapter delegate that claims every Section item and inflates one of five header layouts. The
 * layout is chosen once by the type given to the constructor, which defaults to DEFAULT. The
 * Holder treats the inflated root as a TextView and fills it from the Section's string resource or
 * its plain string.
 */
package com.norvino.smartsky.ui.adapters.delegates;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.norvino.smartsky.R;
import com.norvino.smartsky.models.listitems.Section;
import com.norvino.smartsky.ui.adapters.base.BaseAdapterDelegate;
import com.norvino.smartsky.ui.adapters.base.BaseViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Adapter delegate for list section headers; the header layout depends on the section type.
 */
public class SectionAdapterDelegate extends BaseAdapterDelegate<Section> {

    public static final int DEFAULT = 0;
    public static final int MEDIUM = 1;
    public static final int LARGE = 2;
    public static final int AIRPORTS = 3;
    public static final int SCHEME = 4;

    /**
     * Section layout type
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DEFAULT, MEDIUM, LARGE, AIRPORTS, SCHEME})
    public @interface Type {
    }

    /**
     * Fixed per instance, so every section this delegate creates shares one layout; lists that
     * need two header styles need two delegate instances.
     */
    private final int sectionType;

    public SectionAdapterDelegate() {
        this(DEFAULT);
    }

    public SectionAdapterDelegate(@Type int sectionType) {
        this.sectionType = sectionType;
    }

    @Override
    protected boolean isForViewType(Object item) {
        // Accepts any Section whatever its content; the layout comes from sectionType, not from
        // the item.
        return item instanceof Section;
    }

    @Override
    protected BaseViewHolder<Section> onCreateViewHolder(ViewGroup parent) {
        switch (sectionType) {
            case DEFAULT:
                return new Holder(parent, R.layout.item_section_default);
            case MEDIUM:
                return new Holder(parent, R.layout.item_section_medium);
            case LARGE:
                return new Holder(parent, R.layout.item_section_large);
            case AIRPORTS:
                return new Holder(parent, R.layout.item_section_filter_airports);
            case SCHEME:
                return new Holder(parent, R.layout.item_section_scheme);

        }
        // Reached when sectionType is not one of the five Type values; @IntDef has SOURCE
        // retention, so nothing checks this before runtime.
        throw new IllegalStateException("Unsupported list section type");
    }

    /**
     * Shows the section title.
     */
    class Holder extends BaseViewHolder<Section> {
        private TextView section;

        public Holder(ViewGroup parent,int res) {
            super(parent, res);
            // Every section layout must have a TextView as its root view, or this cast throws
            // ClassCastException.
            section = (TextView) itemView;
        }

        @Override
        public void bind(Section item) {
            // Zero is not a valid resource id, so it is treated as no title resource.
            if (item.getTitle() != 0) {
                section.setText(item.getTitle());
            }
            // Runs after the resource title, so a non-null string wins when both are set; with
            // neither set, the view keeps its earlier text, possibly from a recycled binding.
            if(item.getTitleStr() != null){
                section.setText(item.getTitleStr());
            }
        }
    }
}
