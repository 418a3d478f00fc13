/*
 * Completes a login after the user has agreed to override another user's local data.
 * OverrideYesListener enqueues the request with this callback, and each reply reaches the
 * LoginFragment through yesListener.confirm for the version check, dialogs and error reporting.
 * When the reply is accepted, it deletes the "offline_db" database and stores the new credentials.
 * It then starts MainActivity's startup task and replaces the static session profile and outlet
 * list. Transport failures and non-successful HTTP replies go to reportLoginError, which picks the
 * toast text.
 */
package app.elrenix;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.LoginMainModel;
import com.al.serviceappqa.models.NewDealerOutletModel;

import java.util.ArrayList;

import app.common.DeviceUtils;
import app.renravex.SessionManager;
import app.network.CredentialStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the login that replaces the stored user. The checks match startLogin: a successful
 * HTTP status, type "S" in any case and a matching version.
 */
class LoginCallback implements Callback<LoginMainModel> {
    /**
     * Chain back to the fragment: yesListener.confirm holds the fragment and the confirmed user
     * name and password used below.
     */
    final OverrideYesListener yesListener;

    LoginCallback(OverrideYesListener yesListener) {
        this.yesListener = yesListener;
    }

    @Override
    public void onResponse(Call<LoginMainModel> call, Response<LoginMainModel> response) {
        if (response.isSuccessful()) {
            if (response.body().getUserProfile().getType().equalsIgnoreCase("S")) {
                boolean setUpdate = this.yesListener.confirm.fragment.checkVersionMatch(response.body().getUserProfile().getVersionNum());
                if (setUpdate) {
                    // Dropping the local database is what separates this path from startLogin: the
                    // previous user's offline data is removed before the new user's credentials
                    // are saved.
                    this.yesListener.confirm.fragment.getActivity().deleteDatabase("offline_db");

                    CredentialStore credentialStore = new CredentialStore();
                    FragmentActivity activity = this.yesListener.confirm.fragment.getActivity();
                    OverrideConfirm confirm = this.yesListener.confirm;
                    credentialStore.saveCredentials(activity, confirm.username, confirm.password);
                    ((MainActivity)this.yesListener.confirm.fragment.getActivity()).startStartupTask();
                    SessionManager.userProfile = response.body().getUserProfile();
                    // The outlet list is rebuilt with one entry taken from the new profile,
                    // replacing any outlets kept from an earlier session.
                    SessionManager.dealerOutlets = new ArrayList<>();
                    NewDealerOutletModel newDealerOutletModel = new NewDealerOutletModel();
                    newDealerOutletModel.setCode(SessionManager.userProfile.getDealerOutlerCode());
                    newDealerOutletModel.setDesc(SessionManager.userProfile.getDealerOutletDesc());
                    SessionManager.dealerOutlets.add(newDealerOutletModel);
                } else {
                    this.yesListener.confirm.fragment.showAlertDialog(R.string.version_update_error);
                }
            } else {
                DeviceUtils.dismissLoadingDialog();
                Toast.makeText(this.yesListener.confirm.fragment.getActivity(), "" + response.body().getUserProfile().getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            this.yesListener.confirm.fragment.reportLoginError(response.message());
        }

    }

    @Override
    public void onFailure(Call<LoginMainModel> call, Throwable t) {
        this.yesListener.confirm.fragment.reportLoginError(t.toString());
    }
}
