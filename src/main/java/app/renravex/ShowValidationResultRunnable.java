/*
 * Posted on a MainActivity by ValidationCallback.onResponse once a body has been read and its type
 * and message stored on the repository.
 */
package app.renravex;

import com.al.digiserv.R;

import app.common.AlertDialogs;
import app.common.DeviceUtils;

/**
 * Shows the validation outcome. On success it passes the same quote and index to
 * saveRenraVexIndexed instead of showing an alert.
 */
class ShowValidationResultRunnable implements Runnable {

    private final ValidationCallback callback;

    ShowValidationResultRunnable(ValidationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Compared without case, so "e" also fails. The "S" that ValidationCallback stores for a
        // missing type tag takes the save branch.
        if (BookingRepository.getSearchFilter(callback.repository).equalsIgnoreCase("E")) {
            if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())
                DeviceUtils.dismissLoadingDialog();
            AlertDialogs.showAlert(BookingRepository.getContext(), "Validation Failed!! Reason: " + BookingRepository.getSearchQuery(callback.repository), R.drawable.alert_warning_icon);
        } else {
            // The loading dialog is not dismissed on this branch and is left as it is for
            // saveRenraVexIndexed.
            callback.repository.saveRenraVexIndexed(BookingRepository.getContext(), BookingRepository.getSearchQuery(callback.repository), R.drawable.alert_success_icon, callback.quotesSave, callback.index);
        }
    }
}
