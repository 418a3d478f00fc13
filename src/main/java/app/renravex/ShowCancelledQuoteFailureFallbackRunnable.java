/*
 * Posted on an EstimateActivity by RenraVexCallback.onFailure when the quote's ICheck is "C" and
 * the MainActivity cast fails. It dismisses any loading dialog still showing and shows the stored
 * timeout message as the failure reason.
 */
package app.renravex;

import com.al.digiserv.R;

import app.common.AlertDialogs;
import app.common.DeviceUtils;

class ShowCancelledQuoteFailureFallbackRunnable implements Runnable {

    private final RenraVexCallback callback;

    ShowCancelledQuoteFailureFallbackRunnable(RenraVexCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())
            DeviceUtils.dismissLoadingDialog();
        AlertDialogs.showAlert(BookingRepository.getContext(), "Job Quote Creation Failed!! Reason: " + BookingRepository.getSearchQuery(callback.repository), R.drawable.alert_warning_icon);
    }
}
