/*
 * Handles the response of a quote-creation request made with Retrofit. It stores a type and a
 * message on the shared repository, appends a CommonModel holding them to the caller's list and
 * posts a runnable that shows the outcome on the UI thread. Failures and unreadable bodies store
 * type "E" with a fixed timeout message, while a readable body is scanned for its type and message
 * tags. Each post tries MainActivity first and falls back to EstimateActivity when that cast
 * throws.
 */
package app.renravex;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.EstimateActivity;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.CommonModel;
import com.al.serviceappqa.models.JobQuotesSave;

import app.common.AlertDialogs;
import app.common.DeviceUtils;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

class RenraVexCallback implements Callback<ResponseBody> {

    final BookingRepository repository;
    /**
     * Caller-owned raw list that gains one CommonModel for each outcome handled here.
     */
    final ArrayList resultList;
    final JobQuotesSave quotesSave;
    final int quoteIndex;

    /**
     * quotesSave and quoteIndex are passed unchanged to showRenraVexAlert on success.
     */
    RenraVexCallback(BookingRepository repository, ArrayList list, JobQuotesSave jobQuotesSave, int index) {
        this.repository = repository;
        resultList = list;
        quotesSave = jobQuotesSave;
        quoteIndex = index;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The stored message is the fixed timeout text whatever the Throwable is. onResponse also
        // routes body read errors here, so they show the same text.
        call.cancel();
        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())
            DeviceUtils.dismissLoadingDialog();
        BookingRepository.setSearchFilter(repository, "E");
        BookingRepository.setSearchQuery(repository, "Server response time out, due to poor network connectivity!!");
        CommonModel result = new CommonModel();
        result.setType(BookingRepository.getSearchFilter(repository));
        result.setMessage(BookingRepository.getSearchQuery(repository));
        resultList.add(result);
        // The context is either a MainActivity or an EstimateActivity
        if (quotesSave.getICheck().equals("C")) {
            try {
                ((MainActivity) BookingRepository.getContext()).runOnUiThread(new ShowCancelledQuoteFailureRunnable(this));
            } catch (Exception e) {
                ((EstimateActivity) BookingRepository.getContext()).runOnUiThread(new ShowCancelledQuoteFailureFallbackRunnable(this));
            }
        } else {
            try {
                ((MainActivity) BookingRepository.getContext()).runOnUiThread(new ShowQuoteTimeoutRunnable(this));
            } catch (Exception e) {
                ((EstimateActivity) BookingRepository.getContext()).runOnUiThread(new ShowQuoteTimeoutFallbackRunnable(this));
            }
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A 502 or a response without a body shows the response's status message and returns
        // before the body is read, so nothing reaches the repository or resultList.
        if (response.code() == 502 || response.body() == null) {
            if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())
                DeviceUtils.dismissLoadingDialog();
            AlertDialogs.showAlert(BookingRepository.getContext(), "Job Quote Creation Failed!! Reason: " + response.message(), R.drawable.alert_warning_icon);
            return;
        }
        String bodyResponse = null;
        if (response.body() != null) {
            try {
                bodyResponse = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
                // The return keeps the null bodyResponse from being scanned below.
                onFailure(call, e);
                return;
            }
            // When a tag is absent, the repository keeps whatever type or message an earlier call
            // stored. The closing tag must follow the opening tag, otherwise substring gets -1 as
            // its end and throws.
            if (bodyResponse.contains("<d:Type>")) {
                BookingRepository.setSearchFilter(repository, bodyResponse.substring(bodyResponse.indexOf("<d:Type>") + 8, bodyResponse.indexOf("</d:Type>")));
            }
            if (bodyResponse.contains("<d:Message>")) {
                // "<d:Message>" is 11 characters: "<d:Message>Saved</d:Message>" yields "Saved".
                BookingRepository.setSearchQuery(repository, bodyResponse.substring(bodyResponse.indexOf("<d:Message>") + 11, bodyResponse.indexOf("</d:Message>")));
            }
            CommonModel result = new CommonModel();
            result.setType(BookingRepository.getSearchFilter(repository));
            result.setMessage(BookingRepository.getSearchQuery(repository));
            // The entry is built from the repository after both tags are applied, so it matches
            // what the posted runnable reads.
            resultList.add(result);

            // On an EstimateActivity the MainActivity cast throws, and the same runnable, which
            // casts to no activity, is posted on that activity instead.
            try {
                ((MainActivity) BookingRepository.getContext()).runOnUiThread(new ShowQuoteResultRunnable(this));
            } catch (Exception e) {
                ((EstimateActivity) BookingRepository.getContext()).runOnUiThread(new ShowQuoteResultRunnable(this));
            }
        }
    }
}
