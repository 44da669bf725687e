/*
 * Popup dialog with one clear action. setupViews binds the layout named by getResLayout. A click
 * on the clear item notifies the optional listener with a null view and then dismisses the popup.
 */
package com.norvino.smartsky.ui.dialogs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvino.smartsky.R;
import com.norvino.smartsky.ui.custom.PopupDialog;

public class TrackPopupMenu extends PopupDialog {

    private View.OnClickListener clickListener;

    @OnClick(R.id.clearActionItem)
    void onClearClick() {
        // The listener may be unset, and the popup still dismisses.
        if (clickListener != null)
            clickListener.onClick(null);
        dismiss();
    }

    @Override
    public void setupViews(View v) {
        ButterKnife.bind(this, v);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getResLayout() {
        return R.layout.dialog_track_popup_menu;
    }
}
