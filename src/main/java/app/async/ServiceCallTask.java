/*
 * Runs one backend request per task instance off the UI thread. The RequestType given to the
 * constructor picks the BookingRepository call, and the execute() arguments are unpacked by
 * position for that type. onPreExecute first closes whatever dialog is showing in the static
 * DeviceUtils.loadingDialog, then shows a new one with a caption chosen by type. doInBackground
 * tests connectivity for each handled type and makes the call, and onPostExecute either hands the
 * returned object on or does nothing, leaving delivery to the callback the repository was given.
 * Because the dialog is one shared static slot, starting a task closes the dialog of any task
 * still running, and the networkUnavailable flag set in the background step makes onPostExecute
 * show a toast instead of delivering anything.
 */
package app.async;

import app.callbacks.ResponseListener;
import app.callbacks.ResultCallback;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.al.digiserv.R;
import com.al.serviceappqa.models.JobQuotesSave;
import com.al.serviceappqa.models.OpenBookingModel;

import app.common.AppConstants.RequestType;
import app.common.DeviceUtils;
import app.common.NetworkUtils;
import app.renravex.BookingRepository;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * The params are the per-type arguments, there are no progress values, and the result is whatever
 * the repository method returned. As with any AsyncTask, an instance can be executed only once, so
 * each request needs a new task.
 */
public class ServiceCallTask extends AsyncTask<Object, Void, Object> {

    /**
     * Passed to most repository calls so the repository can report results itself; onPostExecute
     * calls it directly only in its default branch.
     */
    private ResultCallback callback;
    /**
     * Used for the connectivity check, the repository singleton, the progress dialog and the
     * offline toast.
     */
    private Context context;
    /**
     * Written on the worker thread and read in onPostExecute; AsyncTask makes fields set in
     * doInBackground visible there. It stays false for any type with no case in doInBackground,
     * because only the handled cases test the network.
     */
    private boolean networkUnavailable = false;
    /**
     * Chooses the repository call, the dialog caption and the post-execute branch. The three
     * switches are separate, so a new type needs a case in each to get a call, a dialog and the
     * intended delivery.
     */
    private RequestType requestType;
    /**
     * When non-null, onPostExecute sends each online result here and skips the per-type switch.
     */
    private ResponseListener listener;

    /**
     * Only stores its arguments; no work starts until execute() is called with the arguments the
     * chosen type expects.
     */
    public ServiceCallTask(RequestType requestType, ResultCallback callback, Context context) {
        this.callback = callback;
        this.requestType = requestType;
        this.context = context;
    }

    /**
     * Runs on a worker thread. Offline, a handled type only sets networkUnavailable and returns
     * null. Online, it calls the matching repository method, converting arguments with toString,
     * so a null argument throws NullPointerException and too few throw
     * ArrayIndexOutOfBoundsException. An UnsupportedEncodingException is printed and swallowed,
     * leaving the result null.
     */
    @Override
    protected Object doInBackground(Object... params) {
        // Stays null unless the chosen call returns normally; this is the value onPostExecute
        // receives.
        Object obj = null;
        switch (requestType) {
            case CUSTOMER_MASTER_DATA:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        // params[0] and params[1] go in as strings; the callback and request type
                        // let the repository report the outcome itself.
                        obj = BookingRepository.getInstance(context).fetchCustomers(params[0].toString(), params[1].toString(), callback, requestType);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    networkUnavailable = true;
                }
                break;
            case WARRANTY_SET:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        // Takes params[0] to params[4] as strings and the callback, but not the
                        // request type.
                        obj = BookingRepository.getInstance(context).
                                loadWarrantySets(params[0].toString(), params[1].toString(),
                                        params[2].toString(), params[3].toString(),
                                        params[4].toString(), callback);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    networkUnavailable = true;
                }
                break;
            case SEND_MAIL:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        // Expects ten arguments: params[0] to params[5] go before the callback,
                        // and params[6] to params[9] after the request type.
                        obj = BookingRepository.getInstance(context).sendEstimateEmail(params[0].toString(),
                                params[1].toString(), params[2].toString(), params[3].toString(), params[4].toString(),
                                params[5].toString(), callback, requestType, params[6].toString(), params[7].toString(),
                                params[8].toString(), params[9].toString());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    networkUnavailable = true;
                }
                break;
            // Makes the same call as SEND_MAIL with the same argument layout; only the request
            // type passed on differs, plus the caption and the dialog handling chosen elsewhere in
            // this class.
            case SEND_EMAIL_JOBCARD:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        obj = BookingRepository.getInstance(context).sendEstimateEmail(params[0].toString(),
                                params[1].toString(), params[2].toString(), params[3].toString(), params[4].toString(),
                                params[5].toString(), callback, requestType, params[6].toString(), params[7].toString(),
                                params[8].toString(), params[9].toString());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    networkUnavailable = true;
                }
                break;
            case INWARD_SAVE:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // params[0] must be an OpenBookingModel or the cast throws ClassCastException;
                    // this call is not wrapped for UnsupportedEncodingException.
                    obj = BookingRepository.getInstance(context).submitInward((OpenBookingModel) params[0], callback, requestType);
                } else {
                    networkUnavailable = true;
                }
                break;
            // Makes the same submission as INWARD_SAVE; the request type passed on tells the two
            // apart, and onPreExecute gives it the creating_inward_update caption instead of
            // creating_inward.
            case INWARD_SAVE_UPDATE:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    obj = BookingRepository.getInstance(context).submitInward((OpenBookingModel) params[0], callback, requestType);
                } else {
                    networkUnavailable = true;
                }
                break;
            case VIOPENBOOKINGVERTICALSEARCH:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        // Seven string arguments, params[0] to params[6].
                        obj = BookingRepository.getInstance(context).searchOpenBookings(params[0].toString(), params[1].toString(), params[2].toString(), params[3].toString(),
                                params[4].toString(), params[5].toString(), params[6].toString(), callback);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();

                    }
                } else {
                    networkUnavailable = true;

                }
                break;
            case INWARDEDVEHICLESSEARCH:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        // Eight string arguments, params[0] to params[7].
                        obj = BookingRepository.getInstance(context).
                                searchInwardedVehicles(params[0].toString(), params[1].toString(), params[2].toString(), params[3].toString(),
                                        params[4].toString(), params[5].toString(), params[6].toString(), params[7].toString(), callback);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    networkUnavailable = true;

                }
                break;
            case JOB_QUOTE_SERACH:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        // Seven string arguments, the same count as the open-booking search.
                        obj = BookingRepository.getInstance(context).searchJobQuotes(params[0].toString(), params[1].toString(), params[2].toString(),
                                params[3].toString(), params[4].toString(), params[5].toString(), params[6].toString(), callback);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    networkUnavailable = true;

                }
                break;
            case JOB_STATUS_SEARCH:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        // Twelve string arguments, params[0] to params[11], the longest list in
                        // this switch.
                        obj = BookingRepository.getInstance(context).
                                searchJobStatus(params[0].toString(), params[1].toString(), params[2].toString(),
                                        params[3].toString(), params[4].toString(), params[5].toString(), params[6].toString(), params[7].toString(),
                                        params[8].toString(), params[9].toString(), params[10].toString(), params[11].toString(),
                                        callback);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    networkUnavailable = true;
                }
                break;
            case GATEPASS_EXIT:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        // Two string arguments and the callback.
                        obj = BookingRepository.getInstance(context).fetchGatePasses(params[0].toString(), params[1].toString(), callback);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    networkUnavailable = true;

                }
                break;
            case ESTIMATE_SEARCH:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        // Six string arguments, params[0] to params[5].
                        obj = BookingRepository.getInstance(context).searchEstimates(params[0].toString(), params[1].toString(), params[2].toString(),
                                params[3].toString(), params[4].toString(), params[5].toString(), callback);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    networkUnavailable = true;

                }
                break;
            case LABOUR_LUBE:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        // Two string arguments, then the callback and request type.
                        obj = BookingRepository.getInstance(context).fetchLabourLubes(params[0].toString(), params[1].toString(), callback, requestType);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    networkUnavailable = true;
                }
                break;
            case PACKAGE_SET:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        // Only params[0] is read.
                        obj = BookingRepository.getInstance(context).getPackages(params[0].toString(), callback, requestType);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    networkUnavailable = true;
                }
                break;
            case SAVE_JOB_QUOTE:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // params[0] must be a JobQuotesSave.
                    obj = BookingRepository.getInstance(context).validateRenraVex((JobQuotesSave) params[0], callback, requestType);
                } else {
                    networkUnavailable = true;
                }
                break;
            case SAVE_JOB_QUOTE_GSTN:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // Takes the same arguments as SAVE_JOB_QUOTE but calls validateElreNix.
                    obj = BookingRepository.getInstance(context).validateElreNix((JobQuotesSave) params[0], callback, requestType);
                } else {
                    networkUnavailable = true;
                }
                break;
            case SAVE_ESTIMATE_JOB_QUOTE:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // Needs a JobQuotesSave in params[0] and an Integer in params[1]; either of a
                    // different type throws ClassCastException.
                    obj = BookingRepository.getInstance(context).validateRenraVexWithCallback((JobQuotesSave) params[0], callback, requestType, (Integer) params[1]);
                } else {
                    networkUnavailable = true;
                }
                break;
            case PARTS_LOV_FILTER:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        obj = BookingRepository.getInstance(context).loadPartsByCode(params[0].toString(), params[1].toString(), callback, requestType);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    networkUnavailable = true;
                }
                break;
            // Both types fall through to one call; the request type passed on is the only thing
            // that sets them apart for the repository.
            case JOB_ESTIMATE_QUOTE_ITEMS:
            case QUOTE_ITEMS:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        obj = BookingRepository.getInstance(context).loadQuoteItems(params[0].toString(), params[1].toString(), params[2].toString(), callback, requestType);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    networkUnavailable = true;
                }
                break;
            case LVTYPE_SET:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        // A single string argument and the callback.
                        obj = BookingRepository.getInstance(context).fetchLvTypes(params[0].toString(), callback);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    networkUnavailable = true;

                }
                break;
            case EVIR_GETSET:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        // A single string argument and the callback.
                        obj = BookingRepository.getInstance(context).fetchEvirGetSet(params[0].toString(), callback);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    networkUnavailable = true;
                }
                break;
            case EVIR_SAVE:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // params[0] is used as a raw ArrayList and params[1] to params[3] as strings.
                    // No callback or request type is passed, so the returned object is the only
                    // outcome of this call.
                    obj = BookingRepository.getInstance(context).saveEvirRecord((ArrayList) params[0], params[1].toString(), params[2].toString()
                            , params[3].toString());
                } else {
                    networkUnavailable = true;
                }
                break;
            case REMARKS_SET:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        // A single string argument and the callback.
                        obj = BookingRepository.getInstance(context).loadRemarks(params[0].toString(), callback);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    networkUnavailable = true;

                }
                break;
            case VEHICLE_HISTORY:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        // Two string arguments and the callback.
                        obj = BookingRepository.getInstance(context).loadVehicleHistory(params[0].toString(), params[1].toString(), callback);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    networkUnavailable = true;

                }
                break;
            case JOBQUOTECREATENEW:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // The singleton goes into a local before the try block; the call then uses
                    // only params[0].
                    BookingRepository repository = BookingRepository.getInstance(context);
                    try {
                        obj = repository.fetchJobQuotes(params[0].toString(), callback, requestType);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    networkUnavailable = true;
                }
                break;

            case LOV_CustomerVoice:

                if (NetworkUtils.isNetworkAvailable(context)) {
                    // Takes no arguments and no callback, so its result comes back only as obj and
                    // reaches the caller through onPostExecute's default branch. onPreExecute
                    // shows no dialog for this type.
                    obj = BookingRepository.getInstance(context).loadCustomerVoices();
                } else {
                    networkUnavailable = true;
                }
                break;
            case CUSTOMERVOICESEARCH:

                if (NetworkUtils.isNetworkAvailable(context)) {
                    // Makes the same call as LOV_CustomerVoice; the callback can tell the two
                    // apart only by the request type it receives.
                    obj = BookingRepository.getInstance(context).loadCustomerVoices();
                } else {
                    networkUnavailable = true;
                }
                break;
            case PARTS_LOV:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        // A single string argument, then the callback and request type.
                        obj = BookingRepository.getInstance(context).loadPartsDetails(params[0].toString(), callback, requestType);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    networkUnavailable = true;
                }
                break;
        }
        // For types whose onPostExecute case is empty, this value is passed on only when a
        // listener is set.
        return obj;
    }

    /**
     * Runs on the UI thread with doInBackground's return value. Offline, it closes the dialog and
     * shows a toast. Online, a listener takes the result if one is set; otherwise only the default
     * branch and SEND_EMAIL_JOBCARD do anything here.
     */
    @Override
    protected void onPostExecute(Object result) {
        // False also when a type had no case in doInBackground. For example, CUSTOMER_DETAILS
        // started offline still reaches the default branch, and the callback gets null.
        if (!networkUnavailable) {
            if(listener!=null){
                // The listener can receive null, after a swallowed encoding error or for a type
                // with no doInBackground case.
                listener.onResponse(result);
                // The dialog is closed only after the listener returns, and only if one is
                // showing.
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
            }else {
                // the callback of these request types is served elsewhere
                switch (requestType) {
                    // These empty cases deliver nothing and leave the dialog as it is when this
                    // method ends.
                    case CUSTOMER_MASTER_DATA:

                        break;
                    case WARRANTY_SET:

                        break;
                    case INWARD_SAVE:
                        break;
                    case INWARD_SAVE_UPDATE:
                        break;
                    case SEND_MAIL:
                        break;
                    case SEND_EMAIL_JOBCARD:
                        // The request is only queued here: the repository later hands the server's
                        // messages to the callback, or "Failed" to its onError.
                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                        break;

                    case VIOPENBOOKINGVERTICALSEARCH:
                        break;
                    case INWARDEDVEHICLESSEARCH:
                        break;
                    case JOB_QUOTE_SERACH:
                        break;
                    case JOB_STATUS_SEARCH:

                        break;
                    case GATEPASS_EXIT:
                        break;
                    case ESTIMATE_SEARCH:
                        break;
                    case PACKAGE_SET:
                        break;
                    case LABOUR_LUBE:
                        break;
                    case SAVE_JOB_QUOTE:
                        break;
                    case SAVE_JOB_QUOTE_GSTN:
                        break;
                    case SAVE_ESTIMATE_JOB_QUOTE:
                        break;
                    case PARTS_LOV_FILTER:
                        break;
                    case LVTYPE_SET:
                        break;
                    case EVIR_SAVE:
                        break;
                    case EVIR_GETSET:
                        break;
                    case JOB_ESTIMATE_QUOTE_ITEMS:
                    case QUOTE_ITEMS:
                        break;
                    case REMARKS_SET:
                        break;
                    case VEHICLE_HISTORY:
                        break;
                    case JOBQUOTECREATENEW:
                        break;
                    case PARTS_LOV:
                        break;
                    // Reached by types without an empty case above: the customer-voice types, and
                    // types with no doInBackground case (customer details among them), which
                    // deliver null. Only here does this method itself dismiss the dialog for the
                    // callback path.
                    default:
                        // The request type goes with the result so one callback can serve several
                        // task types.
                        callback.onResult(result, requestType);
                        // The same guarded close as the listener path; a type with no onPreExecute
                        // dialog, such as LOV_CustomerVoice, skips it unless another dialog is
                        // showing.
                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                        break;
                }
            }
        } else {
            // Called without the isShowing guard used elsewhere, even for types whose onPreExecute
            // showed no dialog, such as PARTS_LOV.
            DeviceUtils.dismissLoadingDialog();
            // Neither the callback nor the listener is called in this branch, so the toast is the
            // caller's only sign the request was not sent.
            Toast.makeText(context.getApplicationContext(), "Network is not Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on the UI thread before doInBackground. It closes any dialog still showing, then shows
     * one for each type with a case below. Of the types doInBackground handles, only
     * JOBQUOTECREATENEW, LOV_CustomerVoice, CUSTOMERVOICESEARCH and PARTS_LOV have no case, so
     * they run without a dialog.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Because the dialog field is static and shared, this also closes a dialog opened by
        // another task that has not finished.
        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
            DeviceUtils.dismissLoadingDialog();
        }
        // The default caption. VEHICLE_HISTORY, for example, keeps R.string.loading, while
        // SEND_MAIL replaces it with R.string.send_mail_sms before showing.
        int caption = R.string.loading;

        switch (requestType) {
            case CUSTOMER_MASTER_DATA:
                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            case WARRANTY_SET:
                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            case LABOUR_LUBE:
                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            // CUSTOMER_DETAILS_EXTRA gets a dialog though doInBackground has no case for it;
            // onPostExecute's default branch closes it after the callback gets null.
            case CUSTOMER_DETAILS_EXTRA:
                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            case SEND_MAIL:
                // The two mail types differ here only in caption: send_mail_sms for SEND_MAIL,
                // send_mail for SEND_EMAIL_JOBCARD.
                caption = R.string.send_mail_sms;
                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            case SEND_EMAIL_JOBCARD:
                caption = R.string.send_mail;
                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            // Uses the sync caption; like CUSTOMER_DETAILS_EXTRA, it has no doInBackground case,
            // and its dialog is closed by onPostExecute's default branch.
            case CUSTOMER_DETAILS:
                caption = R.string.sync;
                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            case INWARD_SAVE:
                // The two inward saves each replace the default caption, so the user can tell a
                // new inward from an update.
                caption = R.string.creating_inward;
                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            case INWARD_SAVE_UPDATE:
                caption = R.string.creating_inward_update;
                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            // PARTS_LOV_FILTER gets the default dialog, while the unfiltered PARTS_LOV has no case
            // and shows none.
            case PARTS_LOV_FILTER:
                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            case VIOPENBOOKINGVERTICALSEARCH:
                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            case INWARDEDVEHICLESSEARCH:
                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            case JOB_QUOTE_SERACH:

                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            case JOB_STATUS_SEARCH:

                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            case GATEPASS_EXIT:

                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            case ESTIMATE_SEARCH:

                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            case PACKAGE_SET:

                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            case LVTYPE_SET:

                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            // EVIR_SAVE shows the default dialog, and its onPostExecute case is empty, so that
            // method does not close the dialog without a listener.
            case EVIR_SAVE:
                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            case EVIR_GETSET:
                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            case SAVE_JOB_QUOTE:
                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            case SAVE_JOB_QUOTE_GSTN:
                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            case SAVE_ESTIMATE_JOB_QUOTE:
                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            case REMARKS_SET:

                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            case VEHICLE_HISTORY:
                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
            // Both quote-item types share the default caption, matching their shared case in
            // doInBackground.
            case JOB_ESTIMATE_QUOTE_ITEMS:
            case QUOTE_ITEMS:

                DeviceUtils.showCustomProgressDialog(context, caption);
                break;
        }
    }
}
