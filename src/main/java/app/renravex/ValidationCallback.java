/*
 * Handles the response of a validation request made with Retrofit. It stores a type and a message
 * on the shared repository, records them as a CommonModel in the caller's list and posts a
 * runnable that reports the outcome on the UI thread. A readable body is scanned for its type and
 * message tags. A failed call, an unreadable body or a missing body all store type "E" with a
 * fixed timeout message. Each post tries MainActivity first and falls back to EstimateActivity
 * when that cast throws.
 */
package app.renravex;

import com.al.serviceappqa.activities.EstimateActivity;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.CommonModel;
import com.al.serviceappqa.models.JobQuotesSave;

import app.common.DeviceUtils;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import okhttp3.ResponseBody;

class ValidationCallback implements Callback<ResponseBody> {

    final BookingRepository repository;
    /**
     * Single-slot array shared with the caller. Only a readable body writes slot 0, so failures
     * leave it as the caller set it.
     */
    final CommonModel[] modelHolder;
    final ArrayList resultList;
    final JobQuotesSave quotesSave;
    /**
     * Passed with quotesSave to saveRenraVexIndexed when validation succeeds.
     */
    final int index;

    ValidationCallback(BookingRepository repository, CommonModel[] modelHolder, ArrayList list, JobQuotesSave jobQuotesSave, int index) {
        this.repository = repository;
        this.modelHolder = modelHolder;
        resultList = list;
        quotesSave = jobQuotesSave;
        this.index = index;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // The fixed timeout text replaces whatever the Throwable says.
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
        try {
            ((MainActivity) BookingRepository.getContext()).runOnUiThread(new ShowValidationTimeoutRunnable(this));
        } catch (Exception e) {
            ((EstimateActivity) BookingRepository.getContext()).runOnUiThread(new ShowValidationTimeoutFallbackRunnable(this));
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        String bodyResponse = null;
        if (response.body() != null) {
            try {
                bodyResponse = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
                // Reports the read error as a timeout; the return skips the tag scan on a null
                // string.
                onFailure(call, e);
                return;
            }
            // Unlike RenraVexCallback, a missing type tag defaults to "S", so the save step runs.
            // "<d:Type>" is 8 characters: "<d:Type>E</d:Type>" yields "E".
            if (bodyResponse.contains("<d:Type>"))
                BookingRepository.setSearchFilter(repository, bodyResponse.substring(bodyResponse.indexOf("<d:Type>") + 8, bodyResponse.indexOf("</d:Type>")));
            else BookingRepository.setSearchFilter(repository, "S");
            if (bodyResponse.contains("<d:Message>")) {
                // A missing message tag keeps whatever message the repository held before.
                BookingRepository.setSearchQuery(repository, bodyResponse.substring(bodyResponse.indexOf("<d:Message>") + 11, bodyResponse.indexOf("</d:Message>")));
            }
            // The same object goes into slot 0 and into the list, so the caller sees it through
            // both.
            modelHolder[0] = new CommonModel();
            modelHolder[0].setType(BookingRepository.getSearchFilter(repository));
            modelHolder[0].setMessage(BookingRepository.getSearchQuery(repository));
            resultList.add(modelHolder[0]);
            try {
                ((MainActivity) BookingRepository.getContext()).runOnUiThread(new ShowValidationResultRunnable(this));
            } catch (Exception e) {
                ((EstimateActivity) BookingRepository.getContext()).runOnUiThread(new ShowValidationResultFallbackRunnable(this));
            }
        } else {
            // A missing body is handled as a timeout but posts the ShowValidationFailure runnables
            // instead of the timeout ones; both show the same alert.
            call.cancel();
            if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())
                DeviceUtils.dismissLoadingDialog();
            BookingRepository.setSearchFilter(repository, "E");
            BookingRepository.setSearchQuery(repository, "Server response time out, due to poor network connectivity!!");
            CommonModel result = new CommonModel();
            result.setType(BookingRepository.getSearchFilter(repository));
            result.setMessage(BookingRepository.getSearchQuery(repository));
            resultList.add(result);
            try {
                ((MainActivity) BookingRepository.getContext()).runOnUiThread(new ShowValidationFailureRunnable(this));
            } catch (Exception e) {
                ((EstimateActivity) BookingRepository.getContext()).runOnUiThread(new ShowValidationFailureFallbackRunnable(this));
            }
        }
    }
}
