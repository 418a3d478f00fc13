/*
 * Handles the dialog's add button. It hides the keyboard, collects every validation problem, and
 * either shows one alert listing them all or starts a PARTS_LOV_FILTER service call. That call
 * sends the login id and the typed part number, and its result goes to PartLookupCallback. The
 * view and dialog references kept here are read by that callback when the lookup returns, so they
 * must belong to the dialog that is still open. isZeroQuantity is the helper behind the zero
 * check.
 */
package app.elrenix;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import app.async.ServiceCallTask;
import app.common.AlertDialogs;
import app.common.AppConstants;
import app.common.KeyboardUtils;
import app.common.StringUtils;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

class SubmitPartClickListener implements View.OnClickListener {
    final AddPartsClickListener addPartsClickListener;
    final View dialogView;
    final AutoCompleteTextView partNumberView;
    final EditText quantityView;
    final AlertDialog dialog;
    final EditText rateView;
    final TextView unitView;

    SubmitPartClickListener(AddPartsClickListener addPartsClickListener, View dialogView, AutoCompleteTextView partNumberView,
                            EditText quantityView, AlertDialog dialog, EditText rateView, TextView unitView) {
        this.addPartsClickListener = addPartsClickListener;
        this.dialogView = dialogView;
        this.partNumberView = partNumberView;
        this.quantityView = quantityView;
        this.dialog = dialog;
        this.rateView = rateView;
        this.unitView = unitView;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtils.hideKeyboard(addPartsClickListener.renraVexFragment.getActivity(), dialogView);
        List<String> errorFields = new ArrayList<String>();
        // Only emptiness is checked here; whether the number exists is decided by the lookup.
        if (StringUtils.isNullOrEmpty(partNumberView.getText().toString())) {
            errorFields.add("Part Number");
        }
        if (StringUtils.isNullOrEmpty(quantityView.getText().toString())) {
            errorFields.add("Quantity");
        }
        // This catches any numeric text equal to zero after trimming, such as "0", "00" or "0.00".
        if (isZeroQuantity(quantityView.getText().toString().trim())) {
            errorFields.add("Quantity cannot be zero");
        }
        if (errorFields.size() > 0) {
            // With both fields empty the message reads "Please enter", a blank line, then " -Part
            // Number" and " -Quantity" on their own lines.
            String errorFieldsStr = "Please enter\n";
            for (int i = 0, len = errorFields.size(); i < len; i++) {
                errorFieldsStr = errorFieldsStr + "\n -" + errorFields.get(i);
            }
            AlertDialogs.showAlert(addPartsClickListener.renraVexFragment.getActivity(), errorFieldsStr, R.drawable.alert_warning_icon);
        } else {
            PartLookupCallback callback = new PartLookupCallback(this);
            ServiceCallTask task = new ServiceCallTask(AppConstants.RequestType.PARTS_LOV_FILTER, callback, addPartsClickListener.renraVexFragment.getActivity());
            // The host activity is cast to MainActivity for the login id, so this fragment must be
            // shown inside it; the part number text is sent without trimming.
            task.execute(((MainActivity) addPartsClickListener.renraVexFragment.getActivity()).getLoginId(), partNumberView.getText().toString());
        }
    }

    /**
     * signum ignores scale, so "0", "00" and "0.00" all count as zero. Text BigDecimal cannot
     * parse, such as "" or ".", returns false and leaves it to the other checks. BigDecimal
     * rejects surrounding spaces, which is why the caller trims first.
     */
    static boolean isZeroQuantity(String text) {
        try {
            return new BigDecimal(text).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
