/*
 * Shows the outcome that RenraVexCallback.onResponse stored on the repository, posted on either
 * activity. A filter of "E", compared without case, shows the message as a failure reason. Any
 * other value shows it through showRenraVexAlert with the quote and index the callback was built
 * with. Unlike RefreshFragmentResultRunnable, it touches no fragment.
 */
package app.renravex;

import com.al.digiserv.R;

import app.common.AlertDialogs;
import app.common.DeviceUtils;

class ShowQuoteResultRunnable implements Runnable {

    private final RenraVexCallback callback;

    ShowQuoteResultRunnable(RenraVexCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (BookingRepository.getSearchFilter(callback.repository).equalsIgnoreCase("E")) {
            if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())
                DeviceUtils.dismissLoadingDialog();
            AlertDialogs.showAlert(BookingRepository.getContext(), "Job Quote Creation Failed!! Reason: " + BookingRepository.getSearchQuery(callback.repository), R.drawable.alert_warning_icon);
        } else {
            if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())
                DeviceUtils.dismissLoadingDialog();

            BookingRepository.showRenraVexAlert(BookingRepository.getContext(), BookingRepository.getSearchQuery(callback.repository), R.drawable.alert_success_icon, callback.quotesSave, callback.quoteIndex);
        }
    }
}
