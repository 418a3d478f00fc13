/*
 * Runs one backend request off the UI thread, chosen by the request type fixed at construction,
 * and hands the result back to the screen that started it. onPreExecute swaps the shared loading
 * dialog for a new one for some types. doInBackground checks the network, calls the matching
 * BookingRepository method with positional arguments turned into strings, and for some types
 * pushes the list straight into MainActivity or the details listener. onPostExecute then sends the
 * result to the ResultCallback by type and closes the dialog, or shows a network toast when the
 * offline flag was set. AsyncTask runs onPostExecute after doInBackground, so the flag written in
 * the background is seen there.
 */
package app.async;

import app.common.AppConstants;
import app.common.DeviceUtils;
import app.common.NetworkUtils;
import app.renravex.BookingRepository;

import app.callbacks.ResponseListener;
import app.callbacks.ResultCallback;

import app.listeners.CustomerDataListener;
import app.listeners.OpenBookingListener;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.JobQuotesSave;
import com.al.serviceappqa.models.OpenBookingModel;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class ServiceCallTask2 extends AsyncTask<Object, Void, Object> {

    /**
     * Used for the progress dialog, the network check, the repository singleton and toasts; for
     * CUSTOMERVOICESEARCH, PARTS_LOV, CATEGORY_SET, the advisor types, COLOR_SET, JOB_TYPE and
     * LOV_CustomerVoice it is cast to MainActivity, so it must be one for those types.
     */
    private Context context;
    private CustomerDataListener detailsView;
    private AppConstants.RequestType requestType;
    private OpenBookingListener requestHelper;
    /**
     * Set to true only after a handled request type found no network; onPostExecute uses it to
     * choose between delivering the result and showing the offline toast.
     */
    private boolean offline = false;
    private ResponseListener callback;
    private String lastQuery = "",lastFilter = "";
    /**
     * Passed into most repository calls and, in onPostExecute, given the result together with
     * requestType so one handler can tell the requests apart.
     */
    private ResultCallback resultHandler;

    /**
     * Only stores its arguments; nothing runs until the task is executed, and requestType then
     * drives all three phases.
     */
    public ServiceCallTask2(AppConstants.RequestType type,
                            ResultCallback resultHandler,  Context context,
                            CustomerDataListener detailsView,
                            OpenBookingListener requestHelper) {
        this.resultHandler =    resultHandler;
        this.detailsView    =   detailsView;
        this.requestType    =   type;
        this.context        =   context;
        this.requestHelper  =   requestHelper;
    }

    /**
     * Runs on the UI thread before the background work. The loading dialog is a static in
     * DeviceUtils, so closing it first keeps a dialog from an earlier task from being stacked
     * under the new one.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
            DeviceUtils.dismissLoadingDialog();
        }
        // Every type that shows a dialog uses the generic loading text except INWARD_SAVE, which
        // swaps in its own message below.
        int message = R.string.loading;
        Context ctx = null;

        switch (requestType) {
            case CUSTOMER_MASTER_DATA:
            case CUSTOMER_DETAILS_EXTRA:
            case JOB_STATUS_SEARCH:
            case VIOPENBOOKINGVERTICALSEARCH:
            case INWARDEDVEHICLESSEARCH:
            case JOB_QUOTE_SERACH:
            case ESTIMATE_SEARCH:
            case VEHICLE_HISTORY:
                ctx = context;
                break;
            case SAVE_JOB_QUOTE:
                ctx = context;
                break;
            case INWARD_SAVE:
                ctx = context;
                message = R.string.creating_inward;
                break;
            case QUOTE_ITEMS:
            case LABOUR_LUBE:
            case PARTS_LOV_FILTER:
            case DASHBOARD_COUNT_EVERYTIME:
                ctx = context;
                break;
            // Types not listed above, such as CUSTOMER_DETAILS, PARTS_LOV and DASHBOARD_COUNT,
            // leave the method here and show no dialog; onPostExecute does not dismiss one for the
            // first two of these.
            default:
                return;
        }

        DeviceUtils.showCustomProgressDialog(ctx, message);
    }


    /**
     * Runs on a worker thread. Every case first checks the network and, if it is up, returns the
     * repository result directly; args are read by position and converted with toString, so a null
     * entry or too few entries throws here, and that throw is not an UnsupportedEncodingException.
     */
    @Override
    protected Object doInBackground(Object... args) {
        // Stays null on every path that does not assign it, so an encoding failure and an offline
        // exit both return null to onPostExecute.
        ArrayList list = null;
        switch (requestType) {
            case SAVE_JOB_QUOTE:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // The only case whose argument is used as an object rather than a string:
                    // args[0] must be a JobQuotesSave, or the cast throws.
                    return BookingRepository.getInstance(context).uploadJobCard((JobQuotesSave) args[0]);
                }
                break;
            case LABOUR_LUBE:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        return BookingRepository.getInstance(context).fetchLabourLubes(args[0].toString(), args[1].toString(), resultHandler, requestType);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        // An encoding failure returns null but leaves offline false, so
                        // onPostExecute still forwards that null to the result handler as a normal
                        // response.
                        return list;
                    }
                }
                break;
            case PARTS_LOV_FILTER:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        return BookingRepository.getInstance(context).loadPartsByCode(args[0].toString(), args[1].toString(), resultHandler, requestType);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return list;
                    }
                }
                break;
            case QUOTE_ITEMS:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        return BookingRepository.getInstance(context).loadQuoteItems(args[0].toString(), args[1].toString(), args[2].toString(), resultHandler, requestType);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return list;
                    }
                }
                break;
            case CUSTOMER_MASTER_DATA:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        return BookingRepository.getInstance(context).fetchCustomers(args[0].toString(), args[1].toString(), resultHandler, requestType);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return list;
                    }
                }
                break;
            case DASHBOARD_COUNT_EVERYTIME:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        return BookingRepository.getInstance(context).fetchDashboardCount(args[0].toString(), resultHandler, requestType);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return list;
                    }
                }
                break;
            case JOBQUOTECREATENEW:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        return BookingRepository.getInstance(context).fetchJobQuotes(args[0].toString(), resultHandler, requestType);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return list;
                    }
                }
                break;

            case CUSTOMERVOICESEARCH:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        // The list is handed to MainActivity from this worker thread before being
                        // returned, so the activity holds it even though onPostExecute also
                        // delivers it.
                        list = BookingRepository.getInstance(context).getCustomerVoices();
                        ((MainActivity) context).setCustomerVoices(list);
                        return list;
                    } catch (final Exception e) {
                        e.printStackTrace();
                        Handler handler = new Handler(context.getMainLooper());
                        handler.post((new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "Codified customer voice not loaded: " + e.getMessage() + " please sync again please sync again", Toast.LENGTH_LONG).show();
                            }
                        }));
                        return list;
                    }
                }
                break;
            case CUSTOMER_DETAILS:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        list = BookingRepository.getInstance(context).getCustomerDetails(args[0].toString());
                        // The listener is called on this worker thread with the list, and the same
                        // list later reaches resultHandler through onPostExecute, so both see it.
                        detailsView.onCustomerDetailsLoaded(list);
                        return list;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return list;
                    }
                }
                break;
            case VEHICLE_HISTORY:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        return BookingRepository.getInstance(context).loadVehicleHistory(args[0].toString(), args[1].toString(), resultHandler);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return list;
                    }
                }
                break;
            case ESTIMATE_SEARCH:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        // Needs six arguments, args[0] to args[5]; with five, args[5] throws
                        // ArrayIndexOutOfBoundsException before any request is made.
                        return BookingRepository.getInstance(context).searchEstimates(args[0].toString(), args[1].toString(), args[2].toString(), args[3].toString(), args[4].toString(), args[5].toString(), resultHandler);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return list;
                    }
                }
                break;
            case JOB_QUOTE_SERACH:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        // Needs seven arguments in args[0] to args[6]; searchOpenBookings below
                        // takes the same count, and searchInwardedVehicles takes eight.
                        return BookingRepository.getInstance(context).searchJobQuotes(args[0].toString(), args[1].toString(), args[2].toString(), args[3].toString(), args[4].toString(), args[5].toString(), args[6].toString(), resultHandler);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return list;
                    }
                }
                break;
            case VIOPENBOOKINGVERTICALSEARCH:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        return BookingRepository.getInstance(context).searchOpenBookings(args[0].toString(), args[1].toString(), args[2].toString(), args[3].toString(), args[4].toString(), args[5].toString(), args[6].toString(), resultHandler);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return list;
                    }
                }
                break;
            case INWARDEDVEHICLESSEARCH:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        return BookingRepository.getInstance(context).searchInwardedVehicles(args[0].toString(), args[1].toString(), args[2].toString(), args[3].toString(), args[4].toString(), args[5].toString(), args[6].toString(), args[7].toString(), resultHandler);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return list;
                    }
                }
                break;
            case INWARD_SAVE:
                if (NetworkUtils.isNetworkAvailable(context))
                    return BookingRepository.getInstance(context).submitInward((OpenBookingModel) args[0], resultHandler, requestType);
                break;
            case PARTS_LOV:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        list = BookingRepository.getInstance(context).getPartsLovs();
                        ((MainActivity) context).setPartsLov(list);
                        return list;
                    } catch (final UnsupportedEncodingException e) {
                        e.printStackTrace();
                        Handler handler = new Handler(context.getMainLooper());
                        handler.post((new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "parts not loaded: " + e.getMessage() + " please sync again", Toast.LENGTH_LONG).show();
                            }
                        }));
                        return list;
                    }
                }
                break;
            case DASHBOARD_COUNT:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        // DASHBOARD_COUNT, DASHBOARD_COUNT_SYNC and DASHBOARD_COUNT_EVERYTIME make
                        // the same call and differ only in the type passed along; onPostExecute
                        // calls onResult for none of them, so they reach a caller only through the
                        // handler given to the repository here.
                        return BookingRepository.getInstance(context).fetchDashboardCount(args[0].toString(), resultHandler, requestType);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return list;
                    }
                }
                break;
            case DASHBOARD_COUNT_SYNC:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        return BookingRepository.getInstance(context).fetchDashboardCount(args[0].toString(), resultHandler, requestType);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return list;
                    }
                }
                break;
            case JOB_STATUS_SEARCH:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        // Needs twelve arguments, args[0] to args[11], all converted to strings in
                        // order.
                        return BookingRepository.getInstance(context).searchJobStatus(args[0].toString(), args[1].toString(), args[2].toString(), args[3].toString(), args[4].toString(), args[5].toString(), args[6].toString(), args[7].toString(), args[8].toString(), args[9].toString(), args[10].toString(), args[11].toString(), resultHandler);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return list;
                    }
                }
                break;
            case CATEGORY_SET:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        list = BookingRepository.getInstance(context).getCategories();
                        ((MainActivity) context).setCategories(list);
                        return list;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return list;
                    }
                }
                break;
            case CUSTOMER_ADVISOR:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // No try block here or in the two advisor cases below it, so an exception from
                    // the repository or the MainActivity cast is not caught in this method.
                    list = BookingRepository.getInstance(context).getCustomerAdvisors();
                    ((MainActivity) context).setCustomerAdvisors(list);
                    return list;
                }
                break;
            case TECHNICAL_ADVISOR:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    list = BookingRepository.getInstance(context).getTechnicalAdvisors();
                    ((MainActivity) context).setTechnicalAdvisors(list);
                    return list;
                }
                break;
            case FLOOR_SUPERVISOR:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    list = BookingRepository.getInstance(context).getFloorSupervisors();
                    ((MainActivity) context).setFloorSupervisors(list);
                    return list;
                }
                break;
            case COLOR_SET:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        list = BookingRepository.getInstance(context).getColorSets();
                        ((MainActivity) context).setColorSets(list);
                        return list;
                    } catch (final Exception e) {
                        e.printStackTrace();
                        Handler handler = new Handler(context.getMainLooper());
                        handler.post((new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "Color set not loaded: " + e.getMessage() + " please sync again please sync again", Toast.LENGTH_LONG).show();
                            }
                        }));
                        return list;
                    }
                }
                break;
            case JOB_TYPE:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        list = BookingRepository.getInstance(context).getJobTypes();
                        ((MainActivity) context).setJobTypes(list);
                        return list;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return list;
                    }
                }
                break;
            case LOV_CustomerVoice:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        list = BookingRepository.getInstance(context).loadCustomerVoices();
                        ((MainActivity) context).setCustomerVoices(list);
                        return list;
                    } catch (final Exception e) {
                        e.printStackTrace();
                        Handler handler = new Handler(context.getMainLooper());
                        handler.post((new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "Codified customer voice not loaded: " + e.getMessage() + " please sync again please sync again", Toast.LENGTH_LONG).show();
                            }
                        }));
                        return list;
                    }
                }
                break;
            default:
                // A type with no case here returns null with offline still false, so onPostExecute
                // treats it as a received response.
                return list;
        }
        // Only reached when the network check failed
        offline = true;
        return list;
    }

    /**
     * Runs on the UI thread with the value doInBackground returned.
     */
    @Override
    protected void onPostExecute(Object result) {
        // callback is checked first; when it is set it receives the result in place of
        // resultHandler.
        if (!offline) {
            if (callback != null) {
                callback.onResponse(result);
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
            } else {
                // Picks the delivery by type: most types get onResult and a dialog dismissal, a
                // few get onResult only, and the save and dashboard types get nothing here.
                switch (requestType) {
                    // Each of these types except CUSTOMER_MASTER_DATA... all of them showed a
                    // dialog in onPreExecute, so the dialog is closed after the handler has run.
                    case JOB_STATUS_SEARCH:
                    case ESTIMATE_SEARCH:
                    case INWARDEDVEHICLESSEARCH:
                    case JOB_QUOTE_SERACH:
                    case VIOPENBOOKINGVERTICALSEARCH:
                    case CUSTOMER_MASTER_DATA:
                    case INWARD_SAVE:
                    case LABOUR_LUBE:
                    case VEHICLE_HISTORY:
                    case QUOTE_ITEMS:
                    case PARTS_LOV_FILTER:
                        resultHandler.onResult(result, requestType);
                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                        break;
                    // None of these three showed a dialog in onPreExecute, so the result is
                    // delivered without touching the dialog.
                    case CUSTOMER_DETAILS:
                    case TECHNICAL_ADVISOR:
                    case LOV_CustomerVoice:
                        resultHandler.onResult(result, requestType);
                        break;
                    // The upload result is dropped here, and nothing in this branch closes the
                    // dialog onPreExecute opened for this type.
                    case SAVE_JOB_QUOTE:
                        break;
                    case DASHBOARD_COUNT:
                    case DASHBOARD_COUNT_SYNC:
                        break;
                    case DASHBOARD_COUNT_EVERYTIME:
                        break;
                    // Reached by CUSTOMERVOICESEARCH, PARTS_LOV, CATEGORY_SET, CUSTOMER_ADVISOR,
                    // FLOOR_SUPERVISOR, COLOR_SET, JOB_TYPE, JOBQUOTECREATENEW and unhandled
                    // types; the showing check keeps this safe for those that never opened a
                    // dialog.
                    default:

                        resultHandler.onResult(result, requestType);
                        if (DeviceUtils.loadingDialog != null  && DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                        break;
                }
            }
        } else {
            // Unlike the other branches, this dismissal is done without first checking that the
            // dialog exists and is showing.
            DeviceUtils.dismissLoadingDialog();
            // The application context is used so the toast does not depend on the task's context,
            // which may be an activity that has finished.
            Toast.makeText(context.getApplicationContext(), "Network is not Available", Toast.LENGTH_SHORT).show();
        }
    }

}
