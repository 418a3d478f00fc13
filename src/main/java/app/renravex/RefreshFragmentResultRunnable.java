/*
 * Reports the outcome of a quote call on the UI thread and, on success, re-enables the buttons of
 * whichever quote fragment is visible. It reads the filter and query stored on the callback's
 * repository. A filter of "E", compared without case, shows the query as a failure reason. Any
 * other value dismisses the loading dialog, enables buttons and then shows the success alert with
 * the callback's quote and index.
 */
package app.renravex;

import androidx.fragment.app.Fragment;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;

import app.common.AlertDialogs;
import app.common.DeviceUtils;

import app.elrenix.RenraVexFragment2;
import app.elrenix.RenraVexFragment3;

class RefreshFragmentResultRunnable implements Runnable {

    private final RenraVexCallback callback;

    RefreshFragmentResultRunnable(RenraVexCallback callback) {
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
            // Both lookups cast the context to MainActivity, so this path needs the repository's
            // context to be one. The fragments are found by their simple class names used as tags.
            Fragment renravexFragment1 = ((MainActivity) BookingRepository.getContext()).getSupportFragmentManager().findFragmentByTag(RenraVexFragment3.class.getSimpleName());
            Fragment renravexFragment2 = ((MainActivity) BookingRepository.getContext()).getSupportFragmentManager().findFragmentByTag(RenraVexFragment2.class.getSimpleName());
            // RenraVexFragment3 wins: RenraVexFragment2 is tried only when this check fails, so at
            // most one fragment has its buttons enabled.
            if (renravexFragment1 != null && renravexFragment1 instanceof RenraVexFragment3 && renravexFragment1.isVisible()) {
                ((RenraVexFragment3) renravexFragment1).enableButtons();

            } else if (renravexFragment2 != null && renravexFragment2 instanceof RenraVexFragment2 && renravexFragment2.isVisible()) {
                ((RenraVexFragment2) renravexFragment2).enableActionButtons();

            }
            // Runs after the button step whether or not either fragment was found and visible.
            BookingRepository.showRenraVexAlert(BookingRepository.getContext(), BookingRepository.getSearchQuery(callback.repository), R.drawable.alert_success_icon, callback.quotesSave, callback.quoteIndex);
        }
    }
}
