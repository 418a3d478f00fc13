/*
 * Forwards a click to the inward form's validation and does no checking of its own. The
 * constructor captures the four input fields and the dialog. onClick passes them in that order
 * with the clicked view, so the fragment decides what the click does.
 */
package app.elrenix;

import android.view.View;
import android.widget.EditText;

/**
 * Holds the dialog's fields and passes them, together with the clicked view, to
 * VehicleInwardFragment.validateOdometerInput on each click.
 */
public final class InwardDialogClickListener implements View.OnClickListener {
    public final VehicleInwardFragment formDialog;
    public final EditText nameField;
    public final EditText phoneField;
    public final EditText vehicleField;
    public final EditText dateField;
    public final androidx.appcompat.app.AlertDialog alertDialog;

    /**
     * The fields are kept as view references, so validation reads the text they hold at click
     * time, not the text they held when the listener was built.
     */
    public InwardDialogClickListener(VehicleInwardFragment formdialog, EditText nameField, EditText phoneField, EditText vehicleField, EditText dateField, androidx.appcompat.app.AlertDialog alertdialog) {
        this.formDialog = formdialog;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.vehicleField = vehicleField;
        this.dateField = dateField;
        this.alertDialog = alertdialog;
    }

    @Override
    public final void onClick(View view) {
        this.formDialog.validateOdometerInput(this.nameField, this.phoneField, this.vehicleField, this.dateField, this.alertDialog, view);
    }
}
