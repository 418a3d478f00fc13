package app.renravex;

import com.al.digiserv.R;

import app.common.AlertDialogs;
import app.common.DeviceUtils;

/**
 * Posted from RenraVexCallback.onFailure when ICheck is "C". It shows the stored timeout message,
 * not the throwable's.
 */
class ShowCancelledQuoteFailureRunnable implements Runnable {

    private final RenraVexCallback callback;

    ShowCancelledQuoteFailureRunnable(RenraVexCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())
            DeviceUtils.dismissLoadingDialog();
        AlertDialogs.showAlert(BookingRepository.getContext(), "Job Quote Creation Failed!! Reason: " + BookingRepository.getSearchQuery(callback.repository), R.drawable.alert_warning_icon);
    }
}
