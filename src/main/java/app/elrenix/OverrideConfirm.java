/*
 * Shows a yes/no alert on the UI thread asking whether the stored user's data may be overridden.
 * It keeps the fragment and the upper-cased user name and password, and hands itself to both
 * button listeners, which read those fields. Yes repeats the login through LoginCallback; No only
 * clears the login guard.
 */
package app.elrenix;

import com.al.digiserv.R;

import app.common.DateUtils;

/* Asks whether the data of the previously stored user may be overridden
* */
class OverrideConfirm implements Runnable {
    final LoginFragment fragment;
    final String username;
    final String password;

    OverrideConfirm(LoginFragment loginFragment, String str, String str2) {
        this.fragment = loginFragment;
        this.username = str;
        this.password = str2;
    }

    @Override
    public void run() {
        DateUtils.showTwoButtonAlert(this.fragment.getActivity(),
                this.fragment.getActivity().getApplicationContext().getResources().getString(R.string.confirm_alert_title),
                this.fragment.getActivity().getApplicationContext().getResources().getString(R.string.message_data_override),
                this.fragment.getActivity().getApplicationContext().getResources().getString(R.string.label_yes),
                this.fragment.getActivity().getApplicationContext().getResources().getString(R.string.label_no),
                new OverrideYesListener(this),
                new OverrideNoListener(this));
    }

}
