package app.elrenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.async.ServiceCallTask;
import app.common.AppConstants;
import app.common.ArrowPopupWindow;
import app.callbacks.ResultCallback;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.CustomerVoiceModel;
import com.al.serviceappqa.models.RenraVexCreateNewModel;
import com.al.serviceappqa.models.JobQuotesSave;
import com.al.serviceappqa.models.JobTypeLov;
import com.al.serviceappqa.models.PartsLOv;
import com.al.serviceappqa.models.UpdateRenraVexMainModel;
import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("SimpleDateFormat")
public class RenraVexFragment2 extends Fragment implements View.OnClickListener, ResultCallback {
    private TextView chassisNoText;
    private AutoCompleteTextView jobTypeInput, customerVoiceInput;
    private EditText customerInput;
    private View contentView;
    private LinearLayout detailsLayout;
    private ImageView arrowIcon, clearCustVoiceIcon;
    private Button saveButton, estimateButton;
    private TextView addButton;
    private Context context;
    private int selectedPosition;
    private ArrayList<RenraVexCreateNewModel> renraVexList = new ArrayList<>();
    public ArrayList<UpdateRenraVexMainModel> updateModels = new ArrayList<>();
    private ArrayList<PartsLOv> partsList = new ArrayList<>();
    private CustomerVoiceModel selectedCustomerVoice = new CustomerVoiceModel();
    private JobTypeLov selectedJobType = new JobTypeLov();
    public static ArrowPopupWindow popupWindow;
    private HashMap<String, CustomerVoiceModel> customerVoiceMap = new HashMap<>();
    public static JobQuotesSave jobQuotesSave = new JobQuotesSave();

    @Override
    public void o0(boolean isVisibleToUser) {
        super.o0(isVisibleToUser);
        if (!isVisibleToUser) {
            loadAdvisorList();
            loadTechnicalAdvisor();
            loadSupervisorList();
            // The context must be a MainActivity, or this cast throws ClassCastException.
            loadJobTypes(((MainActivity) context).getJobTypes());
            ((MainActivity) h()).drawerToggle.k(R.drawable.new_arrow_back);
            ((MainActivity) h()).searchIcon.setVisibility(View.GONE);
            MainActivity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            MainActivity.autoRefresh = true;
            MainActivity.offlineMode = false;

            // Only with an inward group and renraVexCreateFlag false does this branch reset the
            // static jobQuotesSave and the three lists before refilling, so values from an earlier
            // vehicle don't carry into the new quote.
            if (((MainActivity) h()).getInwardGroup() != null && !((MainActivity) h()).renraVexCreateFlag) {
                loadCustomerVoices(((MainActivity) h()).getCustomerVoices());
                partsList = ((MainActivity) h()).getPartsList();
                jobQuotesSave = new JobQuotesSave();
                updateModels = new ArrayList<>();
                renraVexList = new ArrayList<>();
                Fragment fragment = h().w().c(JobQuotesSearchFragment.class.getSimpleName());
                if (fragment != null && fragment instanceof JobQuotesSearchFragment) {
                    JobQuotesSearchFragment jobQuotesSearchFragment = (JobQuotesSearchFragment) fragment;
                }
                resetForm();
                fillFromVehicle(((MainActivity) h()).getInwardGroup());
                // The arguments go in this order: customer code, registration number, vbeln. The
                // reply comes back to this fragment as the ResultCallback.
                new ServiceCallTask(AppConstants.RequestType.QUOTE_ITEMS, this, h()).execute(((MainActivity) h()).getInwardGroup().getInwardedVechicleChild().getCustomerCode(), ((MainActivity) h()).getInwardGroup().getInwardedVechicle_Parent().getRegno(), ((MainActivity) h()).getInwardGroup().getInwardedVechicleChild().getVbeln());
                // Each static field takes the inward-group value on its own line, whatever its
                // name says; customerFilter gets the registration number and vehicleFilter gets
                // vbeln.
                MainActivity.customerFilter = ((MainActivity) h()).getInwardGroup().getInwardedVechicle_Parent().getRegno();
                MainActivity.vehicleFilter = ((MainActivity) h()).getInwardGroup().getInwardedVechicleChild().getVbeln();
                MainActivity.dateFilter = ((MainActivity) h()).getInwardGroup().getInwardedVechicleChild().getQutNo();
                MainActivity.jobTypeFilter = ((MainActivity) h()).getInwardGroup().getInwardedVechicleChild().getCustomerCode();
                MainActivity.sortFilter = ((MainActivity) h()).getInwardGroup().getInwardedVechicleChild().getPhoneNo();
                MainActivity.colorFilter = ((MainActivity) h()).getInwardGroup().getInwardedVechicle_Parent().getServicePhNum();
                MainActivity.voiceFilter = ((MainActivity) h()).getInwardGroup().getInwardedVechicle_Parent().getServiceName();
                MainActivity.advisorFilter = ((MainActivity) h()).getInwardGroup().getInwardedVechicle_Parent().getName();
                MainActivity.partsFilter = ((MainActivity) h()).getInwardGroup().getInwardedVechicleChild().getAddress();
                MainActivity.pendingSearch = ((MainActivity) h()).getInwardGroup().getInwardedVechicleChild().getDlrnm();
                MainActivity.pendingTitle = ((MainActivity) h()).getInwardGroup().getInwardedVechicleChild().getReportingDate();
                MainActivity.pendingSubtitle = ((MainActivity) h()).getInwardGroup().getInwardedVechicleChild().getReportingTime();
                // The customer is fixed by the inward group here. The else branch leaves it
                // editable.
                customerInput.setEnabled(false);
                customerInput.setClickable(false);

                saveButton.setClickable(true);
                saveButton.setEnabled(true);
                estimateButton.setClickable(true);
                estimateButton.setEnabled(true);
            } else {
                customerInput.setEnabled(true);
                customerInput.setClickable(true);
            }
            // Whichever branch ran, save, estimate and add all end up enabled.
            saveButton.setClickable(true);
            saveButton.setEnabled(true);
            estimateButton.setClickable(true);
            estimateButton.setEnabled(true);
            addButton.setClickable(true);
            addButton.setEnabled(true);
            loadJobTypes(((MainActivity) context).getJobTypes());
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrow_layout:
                // The icon's current drawable is the only expand/collapse state. A down arrow
                // means collapsed, so the tap expands and shows the up arrow.
                if (arrowIcon.getDrawable().getConstantState().equals
                        (h().getResources().getDrawable(R.drawable.arrow_bottom).getConstantState())) {
                    arrowIcon.setImageDrawable(E().getDrawable
                            (R.drawable.arrow_up));
                    detailsLayout.setVisibility(View.VISIBLE);
                } else {
                    arrowIcon.setImageDrawable(E().getDrawable
                            (R.drawable.arrow_bottom));
                    detailsLayout.setVisibility(View.GONE);
                }
                // Returning here skips the screen capture below. Only save and estimate break out
                // of the switch and reach it.
                return;
            case R.id.bt_save:

                saveRenraVex();
                break;
            case R.id.bt_estimate:

                validateAndSaveRenraVex();
                break;

            case R.id.tv_warranty:
                // The popup is static, so a popup opened from another instance is also dismissed
                // on this tap.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();

                }else{
                    buildPopup().c(v);
                }


                return;


            case R.id.imgadd_new_cust_voice:
                // Job type is checked before customer voice, so each tap shows at most one toast.
                if (jobTypeInput.getText().toString().trim().isEmpty()) {
                    Toast.makeText(h(),
                            "Please select Job Type", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(customerVoiceInput.getText().toString())) {
                    Toast.makeText(h(),
                            "Please enter codified customer voice", Toast.LENGTH_SHORT).show();
                } else {
                    // The lookup needs the exact typed text as a key. Unknown text leaves
                    // selectedCustomerVoice null and sends no request, with no message shown.
                    selectedCustomerVoice = customerVoiceMap.get(customerVoiceInput.getText().toString());
                    if (selectedCustomerVoice != null && selectedCustomerVoice.getPackageId() != null) {
                        // The thread pool executor lets this request run alongside other
                        // AsyncTasks instead of queueing behind them on the default serial
                        // executor. Arguments are package id, then chassis number.
                        new ServiceCallTask(AppConstants.RequestType.LABOUR_LUBE, this, h()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, selectedCustomerVoice.getPackageId(), chassisNoText.getText().toString().trim());
                    }
                }
                return;
            default:
                return;
        }

        // screen capture after save or estimate; the bitmap is not kept
        View rootView = contentView.getRootView();
        rootView.setDrawingCacheEnabled(true);
        Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);
    }



}
