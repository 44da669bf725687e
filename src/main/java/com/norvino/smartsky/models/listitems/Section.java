/*
 * Section header row for an adapter list. It holds either integer title and hint values or a
 * nullable string title, and each is set by a different constructor. The adapter identifies a
 * section by its integer title, and equality and hashing use only title and hint.
 */
package com.norvino.smartsky.models.listitems;

import java.util.Objects;

import javax.annotation.Nullable;

public class Section implements com.norvino.smartsky.ui.adapters.items.ListItem {

    private int title;
    private int hint;
    @Nullable
    private String titleStr;

    public Section(@Nullable String str) {
        titleStr = str;
    }

    public Section(int title) {
        this.title = title;
    }

    public Section(int title, int hint) {
        this.title = title;
        this.hint = hint;
    }

    public Section() {
    }

    public int getTitle() {
        return title;
    }

    public int getHint() {
        return hint;
    }

    /**
     * Returns the boxed integer title, so every Section built from a string, or with no arguments,
     * has the id 0.
     */
    @Override
    public Object getItemId() {
        return title;
    }

    /**
     * titleStr is not compared, so two sections that differ only in their string title are equal;
     * hashCode must keep using the same two fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Section section = (Section) o;
        return title == section.title &&
                hint == section.hint;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, hint);
    }

    @Nullable
    public String getTitleStr() {
        return titleStr;
    }
}
