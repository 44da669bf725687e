/*
 * Shows a modal agreement dialog that cannot be dismissed by touching outside it. Accepting stores
 * true under TAG in a private preferences file also named TAG. Declining or cancelling finishes
 * the host activity.
 */
package com.norvino.smartsky.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.norvino.smartsky.R;

public class AgreementDialogFragment extends DialogFragment {

    final public static String TAG = "AgreementDialogFragment";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_agreement_title)
                .setMessage(R.string.dialog_agreement)
                .setPositiveButton(R.string.dialog_agreement_ok, this::onButtonClick)
                .setNegativeButton(R.string.dialog_agreement_no, this::onButtonClick)
                .create();
        // Without this, an outside touch would cancel the dialog, reach onCancel and close the
        // activity.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Both buttons share this handler, and any button other than the positive one counts as
     * declining.
     */
    private void onButtonClick(final DialogInterface dialog, final int whichButton) {
        if (whichButton == DialogInterface.BUTTON_POSITIVE) {
            // The same TAG string is both the preferences file name and the key, and apply writes
            // the change asynchronously.
            getActivity().getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putBoolean(TAG, true).apply();
            dialog.dismiss();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        getActivity().finish();
    }
}
