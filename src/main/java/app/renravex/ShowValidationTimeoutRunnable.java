/*
 * Posted on a MainActivity by ValidationCallback.onFailure. It dismisses any loading dialog still
 * showing and shows the fixed timeout message stored on the repository as the validation failure
 * reason.
 */
package app.renravex;

import com.al.digiserv.R;

import app.common.AlertDialogs;
import app.common.DeviceUtils;

class ShowValidationTimeoutRunnable implements Runnable {

    private final ValidationCallback callback;

    ShowValidationTimeoutRunnable(ValidationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())
            DeviceUtils.dismissLoadingDialog();
        AlertDialogs.showAlert(BookingRepository.getContext(), "Validation Failed!! Reason: " + BookingRepository.getSearchQuery(callback.repository), R.drawable.alert_warning_icon);
    }
}
