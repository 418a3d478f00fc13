/*
 * Handles Yes on the override alert by sending the login request for the confirmed user. It clears
 * the login guard, shows the loading dialog and resets the shared Retrofit client. It then builds
 * the same OData key as startLogin and enqueues it with LoginCallback, which also deletes the
 * offline database when the reply is accepted.
 */
package app.elrenix;

import android.content.DialogInterface;

import com.al.digiserv.R;
import com.al.serviceappqa.models.LoginMainModel;
import com.al.serviceappqa.retrofit.ApiInterface;

import app.common.DeviceUtils;
import app.network.ApiClient;
import retrofit2.Call;

class OverrideYesListener implements DialogInterface.OnClickListener {
    final OverrideConfirm confirm;

    OverrideYesListener(OverrideConfirm confirm) {
        this.confirm = confirm;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginFragment.loginInProgress = false;
        DeviceUtils.showCustomProgressDialog(this.confirm.fragment.getActivity(),R.string.message_login_loading);
        ApiClient.smppRetrofit =null;
        final ApiInterface apiService = ApiClient.getSmppClient(this.confirm.username,this.confirm.password).create(ApiInterface.class);
        // Single quotes are doubled so the user name stays inside the OData key literal
        Call<LoginMainModel> call = apiService.getLoginDetails("ZLoginnewSet(ILoginId='" + this.confirm.username.replace("'", "''") + "',IMEI='" + DeviceUtils.getAndroidId(this.confirm.fragment.getActivity())+"',IAppVersion='04.03.2024')" , "json");
        call.enqueue(new LoginCallback(this));
    }
}
