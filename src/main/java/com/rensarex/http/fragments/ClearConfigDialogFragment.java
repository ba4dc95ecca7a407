/*
 * Asks the user to confirm clearing the configuration. On OK it wipes the saved settings and the
 * log, refreshes the main screen and shows a success notice at the top; Cancel only dismisses the
 * dialog.
 */
package com.rensarex.http.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.rensarex.http.R;
import com.rensarex.http.SocketClayMainActivity;
import com.rensarex.http.util.DialogUtil;
import com.rensarex.sshservice.config.Settings;
import com.rensarex.sshservice.logger.SkStatus;

public class ClearConfigDialogFragment extends DialogFragment{

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The builder and the string lookups call getActivity directly, so the fragment must be
        // attached to an activity when the dialog is created.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle(getActivity().getString(R.string.confirm_clear_configuration));
        alertDialog.setMessage(getActivity().getString(R.string.remove_configutaion_warning_text));
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getActivity().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Settings and the log are cleared before updateMainViews runs, so the refreshed
                // views show the emptied state instead of the old configuration.
                Settings.clearSettings(getContext());
                SkStatus.clearLog();
                SocketClayMainActivity.updateMainViews(getContext());
                DialogUtil.show(requireActivity(), DialogUtil.TYPE_SUCCESS, getActivity().getString(R.string.toast_configuration_cleared), Gravity.TOP, 60);
            }
        });

        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getActivity().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dismiss();
            }
        });
        return alertDialog;
    }
}
