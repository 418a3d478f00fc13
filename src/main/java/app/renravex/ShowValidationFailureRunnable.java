/*
 * Posted on a MainActivity by ValidationCallback.onResponse when the response has no body. After
 * dismissing any loading dialog still showing, it shows the timeout message stored on the
 * repository as the validation failure reason.
 */
package app.renravex;

import com.al.digiserv.R;

import app.common.AlertDialogs;
import app.common.DeviceUtils;

class ShowValidationFailureRunnable implements Runnable {

    private final ValidationCallback callback;

    ShowValidationFailureRunnable(ValidationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())
            DeviceUtils.dismissLoadingDialog();
        AlertDialogs.showAlert(BookingRepository.getContext(), "Validation Failed!! Reason: " + BookingRepository.getSearchQuery(callback.repository), R.drawable.alert_warning_icon);
    }
}
