package app.renravex;

import com.al.digiserv.R;

import app.common.AlertDialogs;
import app.common.DeviceUtils;

/**
 * Posted from RenraVexCallback.onFailure when ICheck is not "C". It shows the stored timeout
 * message, not the throwable's.
 */
class ShowQuoteTimeoutRunnable implements Runnable {

    private final RenraVexCallback callback;

    ShowQuoteTimeoutRunnable(RenraVexCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())
            DeviceUtils.dismissLoadingDialog();
        AlertDialogs.showAlert(BookingRepository.getContext(), "Job Quote Creation Failed!! Reason: " + BookingRepository.getSearchQuery(callback.repository), R.drawable.alert_warning_icon);
    }
}
