/*
 * Handles No on the override alert: the dialog is cancelled and the login guard cleared, so
 * nothing is sent and signing in can start again.
 */
package app.elrenix;

import android.content.DialogInterface;

class OverrideNoListener implements DialogInterface.OnClickListener {
    final OverrideConfirm confirm;

    OverrideNoListener(OverrideConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        LoginFragment.loginInProgress = false;
    }
}
