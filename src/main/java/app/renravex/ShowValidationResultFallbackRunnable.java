/*
 * Posted on an EstimateActivity by ValidationCallback.onResponse when the MainActivity cast fails,
 * and does what ShowValidationResultRunnable does. A filter of "E", in any case, shows the message
 * as a validation failure. Any other value, including the "S" default, hands the message, quote
 * and index to saveRenraVexIndexed and leaves the loading dialog as it is.
 */
package app.renravex;

import com.al.digiserv.R;

import app.common.AlertDialogs;
import app.common.DeviceUtils;

class ShowValidationResultFallbackRunnable implements Runnable {

    private final ValidationCallback callback;

    ShowValidationResultFallbackRunnable(ValidationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (BookingRepository.getSearchFilter(callback.repository).equalsIgnoreCase("E")) {
            if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())
                DeviceUtils.dismissLoadingDialog();
            AlertDialogs.showAlert(BookingRepository.getContext(), "Validation Failed!! Reason: " + BookingRepository.getSearchQuery(callback.repository), R.drawable.alert_warning_icon);
        } else {
            callback.repository.saveRenraVexIndexed(BookingRepository.getContext(), BookingRepository.getSearchQuery(callback.repository), R.drawable.alert_success_icon, callback.quotesSave, callback.index);
        }
    }
}
