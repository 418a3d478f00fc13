/*
 * Posted on an EstimateActivity by ValidationCallback.onFailure, which also handles body read
 * errors, when the MainActivity cast fails. It dismisses any loading dialog still showing and
 * shows the stored timeout message as a validation failure.
 */
package app.renravex;

import com.al.digiserv.R;

import app.common.AlertDialogs;
import app.common.DeviceUtils;

class ShowValidationTimeoutFallbackRunnable implements Runnable {

    private final ValidationCallback callback;

    ShowValidationTimeoutFallbackRunnable(ValidationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())
            DeviceUtils.dismissLoadingDialog();
        AlertDialogs.showAlert(BookingRepository.getContext(), "Validation Failed!! Reason: " + BookingRepository.getSearchQuery(callback.repository), R.drawable.alert_warning_icon);
    }
}
