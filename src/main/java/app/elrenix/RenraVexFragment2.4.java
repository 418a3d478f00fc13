package app.elrenix;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.adapters.RenraVexAdapter2;
import app.async.ServiceCallTask;
import app.callbacks.ResultCallback;
import app.common.AlertDialogs;
import app.common.AppConstants.RequestType;
import app.common.AutoCompleteHelper;
import app.common.DateUtils;
import app.common.DecimalInputFilter;
import app.common.DeviceUtils;
import app.common.KeyboardUtils;
import app.common.StringUtils;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.RenraVexCreateNewModel;
import com.al.serviceappqa.models.JobQuotesSave;
import com.al.serviceappqa.models.JobTypeLov;
import com.al.serviceappqa.models.LabourLubeModel;
import com.al.serviceappqa.models.PackageModel;
import com.al.serviceappqa.models.PartsLOv;
import com.al.serviceappqa.models.SubList;
import com.al.serviceappqa.models.TVbapSet;
import com.al.serviceappqa.models.UpdateRenraVexMainModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressLint("SimpleDateFormat")
public class RenraVexFragment2 extends Fragment implements View.OnClickListener, ResultCallback {
    /**
     * This is static, so every instance of this fragment adds to and removes from the same save
     * object.
     */
    public static JobQuotesSave jobQuotesSave = new JobQuotesSave();
    private ArrayList<RenraVexCreateNewModel> renraVexList = new ArrayList<>();

    /**
     * Holds one entry per customer voice view, in the same order as those views sit in the form
     * layout. The add-part response finds an entry by the view's child index, and the delete
     * handler removes the entry together with the view.
     */
    public ArrayList<UpdateRenraVexMainModel> updateModels = new ArrayList<>();

    private LinearLayout container;


    private ImageView addPartsIcon;
    private int selectedIndex;
    private String jobType;
    private ArrayList<JobTypeLov> jobTypeList = new ArrayList<>();
    private JobTypeLov selectedJobType = new JobTypeLov();
    private TextView customerCodeText;
    private ArrayList<String> jobDescriptionList = new ArrayList<>();
    private ArrayList<PackageModel> packageList = new ArrayList<>();

    private void addCustomerVoiceView(final String customerVoiceText,
                                      ArrayList<LabourLubeModel> labourLubeList) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View voiceView = inflater.inflate(R.layout.update_customer_voice,
                container, false);
        final LinearLayout hiddenView = (LinearLayout) container.findViewById(R.id.hidden_view);
        final TextView voiceText = (TextView) voiceView
                .findViewById(R.id.tv_customer_voice);
        final ImageView deleteIcon = (ImageView) voiceView
                .findViewById(R.id.delete_icon);
        final ImageView arrowIcon = (ImageView) voiceView
                .findViewById(R.id.imgbt_arrow);
        final LinearLayout arrowLayout = (LinearLayout) voiceView
                .findViewById(R.id.imgbt_arrow_layout);
        final ListView voiceList = (ListView) voiceView
                .findViewById(R.id.customer_voice_list);
        addPartsIcon = (ImageView) voiceView
                .findViewById(R.id.imgadd_parts);
        final View underItemView = voiceView
                .findViewById(R.id.view_under_item);
        final LinearLayout addPartsLayout = (LinearLayout) voiceView
                .findViewById(R.id.add_parts_layout);

        // Each voice view gets a new list, so the adapters of views added earlier keep their own
        // rows.
        renraVexList = new ArrayList<>();

        buildQuoteModels(customerVoiceText, labourLubeList);

        jobDescriptionList = new ArrayList<>();
        // Builds "jobnumber : description" entries for the current jobType, compared without case.
        // For land "IN" only entries with an empty land are used; for "LK", entries with "LK" or
        // an empty land. Any other land gives an empty list. For example, job number 10 with
        // description "Wash" gives "10 : Wash".
        if (jobTypeList != null) {
            if (MainActivity.getInstance().getUserLand().equals("IN")) {

                for (int i = 0; i < jobTypeList.size(); i++) {
                    if (jobTypeList.get(i).getLand().equals("")) {
                        if (jobTypeList.get(i).getJobtype().equalsIgnoreCase(jobType)) {
                            jobDescriptionList.add(jobTypeList.get(i).getJobnumber() + " : " + jobTypeList.get(i).getDescription());
                        }
                    }
                }

            } else if (MainActivity.getInstance().getUserLand().equals("LK")) {

                for (int i = 0; i < jobTypeList.size(); i++) {
                    if (jobTypeList.get(i).getLand().equals("LK") || jobTypeList.get(i).getLand().equals("")) {
                        if (jobTypeList.get(i).getJobtype().equalsIgnoreCase(jobType)) {
                            jobDescriptionList.add(jobTypeList.get(i).getJobnumber() + " : " + jobTypeList.get(i).getDescription());
                        }
                    }
                }

            }
        }

        // The first rows come from renraVexList. Once a part is added, this adapter is replaced by
        // one over this view's groups in updateModels.
        RenraVexAdapter2 adapter = new RenraVexAdapter2(getActivity(),
                renraVexList, jobDescriptionList);

        voiceList.setAdapter(adapter);

        DateUtils.setListViewHeightPadding20(voiceList);
        voiceText.setText(customerVoiceText);
        deleteIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String customer = voiceText.getText().toString();
                // The removal is posted, so it runs after this click handler returns rather than
                // during it.
                RenraVexFragment2.getFormLayout(RenraVexFragment2.this).post(new Runnable() {
                    @Override
                    public void run() {
                        RenraVexFragment2.getFormLayout(RenraVexFragment2.this).removeView(voiceView);
                    }
                });

                // Removes only the first entry whose voice text matches, trimmed and compared
                // without case. Two voices with the same text cannot be told apart here.
                for (int i = 0; i < updateModels.size(); i++) {
                    if (updateModels.get(i).getCustomerVoice().trim().equalsIgnoreCase(customer.trim())) {
                        updateModels.remove(i);
                        break;
                    }
                }
                if (jobQuotesSave.gettVbapSet() != null && jobQuotesSave
                        .gettVbapSet().size() > 0) {
                    // Works on a copy and removes from it while walking the original, so removals
                    // do not shift the indices being walked. Every line whose getZzccv matches the
                    // voice text, trimmed and compared without case, is dropped.
                    ArrayList<TVbapSet> tVbapSet = new ArrayList<>();
                    tVbapSet.addAll(jobQuotesSave.gettVbapSet());
                    for (int i = 0; i < jobQuotesSave.gettVbapSet().size(); i++) {
                        if (jobQuotesSave.gettVbapSet().get(i).getZzccv().trim().equalsIgnoreCase(customer.trim())) {
                            tVbapSet.remove(jobQuotesSave.gettVbapSet().get(i));
                        }
                    }
                    jobQuotesSave.settVbapSet(tVbapSet);
                }
            }
        });

        // Every voice view starts collapsed, matching the arrow_bottom image the toggle checks
        // for.
        arrowIcon.setImageDrawable(getResources().getDrawable(
                R.drawable.arrow_bottom));
        voiceList.setVisibility(View.GONE);
        addPartsLayout.setVisibility(View.GONE);
        arrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow's current image is the expand state, with arrow_bottom meaning
                // collapsed. Swapping either drawable breaks this toggle.
                if (arrowIcon.getDrawable().getConstantState()
                        .equals(getActivity().getResources()
                                .getDrawable(R.drawable.arrow_bottom)
                                .getConstantState())) {
                    arrowIcon.setImageDrawable(getResources().getDrawable(
                            R.drawable.arrow_up));
                    voiceList.setVisibility(View.VISIBLE);
                    addPartsLayout.setVisibility(View.VISIBLE);
                    underItemView.setVisibility(View.VISIBLE);
                } else {
                    arrowIcon.setImageDrawable(getResources().getDrawable(
                            R.drawable.arrow_bottom));
                    voiceList.setVisibility(View.GONE);
                    addPartsLayout.setVisibility(View.GONE);
                    // The divider is hidden with INVISIBLE, which keeps its space, while the list
                    // and the add-parts row use GONE.
                    underItemView.setVisibility(View.INVISIBLE);
                }
            }
        });

        addPartsIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final PartsLOv partsLov = new PartsLOv();

                final AlertDialog.Builder builder = new AlertDialog.Builder(
                        getActivity());
                LayoutInflater inflater;
                inflater = getActivity().getLayoutInflater();
                final View dialogView = inflater.inflate(R.layout.add_parts,
                        null);
                builder.setView(dialogView);
                final AlertDialog dialog = builder.create();
                // Tapping outside closes the dialog without adding anything.
                dialog.setCanceledOnTouchOutside(true);
                // The window background is transparent, so only the layout's own background shows.
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                final AutoCompleteTextView partNumber = (AutoCompleteTextView) dialogView
                        .findViewById(R.id.add_parts_part_num);
                final EditText quantity = (EditText) dialogView
                        .findViewById(R.id.add_parts_quantity);
                quantity.setFilters(new InputFilter[]{new DecimalInputFilter(7, 2)});
                final EditText rate = (EditText) dialogView.findViewById(R.id.add_parts_rate);
                final AutoCompleteTextView total = (AutoCompleteTextView) dialogView
                        .findViewById(R.id.add_parts_total_value);
                final TextView unit = (TextView) dialogView
                        .findViewById(R.id.unit);
                final ImageView add = (ImageView) dialogView
                        .findViewById(R.id.add_parts_add);

                final ArrayList<String> partList = new ArrayList<String>();
                final HashMap<String, String> unitList = new HashMap<String,
                        String>();

                for (int i = 0; i < RenraVexFragment2.getPartsList(RenraVexFragment2.this).size(); i++) {
                    // The display text is "maktx :part1", for example "Filter :12345". unitList
                    // uses the same string as its key, so a picked suggestion maps back to its
                    // unit.
                    partList.add(RenraVexFragment2.getPartsList(RenraVexFragment2.this).get(i).getMaktx() + " :"
                            + RenraVexFragment2.getPartsList(RenraVexFragment2.this).get(i).getPart1());
                    unitList.put(RenraVexFragment2.getPartsList(RenraVexFragment2.this).get(i).getMaktx() + " :" +
                                    RenraVexFragment2.getPartsList(RenraVexFragment2.this).get(i).getPart1(),
                            RenraVexFragment2.getPartsList(RenraVexFragment2.this).get(i).getBaseunitofmeasure());
                }
                // Remove duplicate part entries
                Set<String> set = new HashSet<String>();
                // A HashSet drops exact duplicate strings but does not keep their order, so the
                // suggestions come out in no fixed order.
                set.addAll(partList);

                partList.clear();
                partList.addAll(set);

                AutoCompleteHelper.setupDefaultAutoComplete(getActivity(), partNumber, partList);
                partNumber.setOnItemClickListener(new
                                                          AdapterView.OnItemClickListener() {
                                                              @Override
                                                              public void onItemClick(AdapterView<?> parent,
                                                                                      View view,
                                                                                      int position,
                                                                                      long id) {
                                                                  // Text before the first ':' goes to setSearchText
                                                                  // and text after the last ':' goes to setSearchKey,
                                                                  // so "Filter :12345" gives "Filter " and "12345".
                                                                  // Every entry built above contains ':', which keeps
                                                                  // indexOf non-negative.
                                                                  RenraVexFragment2.setSearchText(RenraVexFragment2.this,
                                                                          parent.getItemAtPosition(position)
                                                                          .toString()
                                                                          .substring(
                                                                                  0,
                                                                                  parent.getItemAtPosition(
                                                                                          position)
                                                                                          .toString()
                                                                                          .indexOf(
                                                                                                  ':')));
                                                                  RenraVexFragment2.setSearchKey(RenraVexFragment2.this,
                                                                          parent.getItemAtPosition(position)
                                                                          .toString()
                                                                          .substring(
                                                                                  parent.getItemAtPosition(
                                                                                          position)
                                                                                          .toString()
                                                                                          .lastIndexOf(":") + 1));
                                                                  unit.setText(unitList.get(parent.getItemAtPosition(position).toString()));

                                                                  // The field is replaced with the part number alone,
                                                                  // which is the text the request below sends.
                                                                  partNumber.setText(RenraVexFragment2.getSearchKey(RenraVexFragment2.this));

                                                              }

                                                          });
                add.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideKeyboard(getActivity(), dialogView);
                        final ArrayList<String> validationList = new ArrayList<String>();
                        // This first pass checks the fields before the request. The checks are
                        // repeated after the response, with an added whole-number check that needs
                        // the unit returned by the server.
                        if (StringUtils.isNullOrEmpty(partNumber.getText().toString()))
                            validationList.add("Part Number");
                        if (StringUtils.isNullOrEmpty(quantity.getText().toString()))
                            validationList.add("Quantity");
                        // Only the exact text "0" after trimming is rejected; "0.0" or "00" pass.
                        if (quantity.getText().toString().trim().equals("0"))
                            validationList.add("Quantity cannot be zero");

                        if (validationList.size() > 0) {
                            // For example, a missing part number and quantity give "Please
                            // enter\n\n -Part Number\n -Quantity".
                            String vldString = "Please enter\n";
                            int k = 0;
                            while (k < validationList.size()) {
                                vldString = vldString + "\n -" + validationList.get(k);
                                k++;
                            }
                            AlertDialogs.showAlert(getActivity(), vldString, R.drawable.alert_warning_icon);
                        } else {
                            ServiceCallTask serviceCall = new ServiceCallTask(
                                    RequestType.PARTS_LOV_FILTER, new ResultCallback() {

                                @Override
                                public void onError(String message, int code) {
                                    // On error only the loading dialog is dismissed; the add
                                    // dialog stays open so the add can be tried again.
                                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())
                                        DeviceUtils.dismissLoadingDialog();
                                }

                                @Override
                                public void onResponse(Object result,
                                                       RequestType callType) {
                                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())
                                        DeviceUtils.dismissLoadingDialog();

                                    PartsLOv partsLOv = new PartsLOv();
                                    if (callType == RequestType.PARTS_LOV_FILTER) {
                                        if (result != null) {
                                            RenraVexFragment2.setSelectedParts(RenraVexFragment2.this, (ArrayList<PartsLOv>) result);
                                            // The first element is read before the null and size
                                            // check further down, so the response must hold at
                                            // least one entry. A first entry of type "E", in any
                                            // case, only shows a toast and leaves the dialog open.
                                            if (!TextUtils.isEmpty(RenraVexFragment2.getSelectedParts(RenraVexFragment2.this).get(0).getType())
                                                    && RenraVexFragment2.getSelectedParts(RenraVexFragment2.this).get(0).getType().equalsIgnoreCase("E")) {
                                                Toast.makeText(getActivity(), "Please enter a valid part number",
                                                        Toast.LENGTH_SHORT).show();
                                            } else {
                                                if (RenraVexFragment2.getSelectedParts(RenraVexFragment2.this) != null
                                                        && RenraVexFragment2.getSelectedParts(RenraVexFragment2.this).size() > 0) {
                                                    partsLOv = RenraVexFragment2.getSelectedParts(RenraVexFragment2.this).get(0);
                                                }
                                                // Replaces the unit picked from the suggestions with
                                                // the one in the server's first entry.
                                                unit.setText(partsLOv.getBaseunitofmeasure());

                                                // The child index of this voice view in the form
                                                // layout is used as the index into updateModels, so
                                                // both must list the voice views in the same order.
                                                // The view must also still be attached when this
                                                // response arrives, since a removed view gives -1.
                                                int x = RenraVexFragment2.getFormLayout(RenraVexFragment2.this).indexOfChild(voiceView);

                                                final ArrayList<String> validationList = new ArrayList<String>();

                                                // Finds the last group whose header is exactly
                                                // "Parts". The match is case-sensitive and the loop
                                                // has no break, so a later match wins. With no
                                                // match, parts stays -1 and the part goes down the
                                                // new-group branch.
                                                int parts = -1;
                                                for (int i = 0; i <
                                                        updateModels.get(x).getRenraVexCreateNewModel().size();
                                                     i++) {
                                                    if (updateModels.get(x).getRenraVexCreateNewModel().get(i)
                                                            .getHeader().equals("Parts")) {
                                                        parts = i;
                                                    }
                                                }

                                                if (StringUtils.isNullOrEmpty(partNumber.getText().toString()))
                                                    validationList.add("Part Number");
                                                if (StringUtils.isNullOrEmpty(quantity.getText().toString()))
                                                    validationList.add("Quantity");
                                                if (quantity.getText().toString().trim().equals("0"))
                                                    validationList.add("Quantity cannot be zero");

                                                // When the server's base unit is "ea" or "no", in
                                                // any case, a quantity containing '.' such as "2.5"
                                                // is rejected.
                                                if (!TextUtils.isEmpty(quantity.getText().toString())
                                                        && (partsLOv.getBaseunitofmeasure()
                                                        .equalsIgnoreCase("ea") || partsLOv
                                                        .getBaseunitofmeasure().equalsIgnoreCase
                                                                ("no")) && quantity.getText()
                                                        .toString().trim().contains(".")) {
                                                    validationList.add("valid quantity for part "
                                                            + partsLOv.getMaktx() + ". Quantity cannot be decimal");
                                                }

                                                if (validationList.size() > 0) {
                                                    String vldString = "Please enter\n";
                                                    int j = 0;
                                                    while (j < validationList.size()) {
                                                        vldString = vldString + "\n -" + validationList.get(j);
                                                        j++;
                                                    }
                                                    AlertDialogs.showAlert(getActivity(), vldString,
                                                            R.drawable.alert_warning_icon);
                                                } else {
                                                    if (parts > -1) {

                                                        TVbapSet vbap = new TVbapSet();
                                                        vbap.setVbeln("");
                                                        vbap.setJobs("");
                                                        vbap.setZzcustV("");
                                                        vbap.setZmeng(quantity.getText().toString());
                                                        vbap.setLabval(partsLOv.getPart1());
                                                        vbap.setMatnr18(partsLOv.getPart1());
                                                        vbap.setDescr1(partsLOv.getMaktx());
                                                        vbap.setItcat("P002");
                                                        vbap.setMatnr40(partsLOv.getPart1());
                                                        vbap.setErnam("");
                                                        vbap.setErdat("");
                                                        vbap.setErzet("");
                                                        vbap.setPosnr("");
                                                        vbap.setLbrcat("");
                                                        if (RenraVexFragment2.getCustomerVoiceModel(RenraVexFragment2.this) != null
                                                                && RenraVexFragment2.getCustomerVoiceModel(RenraVexFragment2.this).getAwtyp() != null) {
                                                            vbap.setAwtyp(RenraVexFragment2.getCustomerVoiceModel(RenraVexFragment2.this).getAwtyp());
                                                        }
                                                        vbap.setTasknr("");
                                                        vbap.setJobdesc(partsLOv.getPart1());
                                                        // The delete handler matches on this value to drop
                                                        // the line along with its voice, so it must equal
                                                        // the text shown in this view.
                                                        vbap.setZzccv(customerVoiceText);
                                                        vbap.setIsChecked("false");

                                                        // This runs before the duplicate check below and is
                                                        // not undone when that check finds the part, so the
                                                        // line is added either way. Unlike the delete path,
                                                        // gettVbapSet is not null-checked here.
                                                        jobQuotesSave.gettVbapSet().add(vbap);

                                                        boolean isAdded = false;
                                                        SubList subList = new SubList();
                                                        subList.setCount(quantity.getText().toString());
                                                        subList.setUnit(partsLOv.getBaseunitofmeasure());
                                                        subList.setName(partsLOv.getMaktx());
                                                        subList.setMaterialGrp(partsLOv.getMatkl());
                                                        subList.setRate(rate.getText().toString());
                                                        subList.setNumber(partsLOv.getPart1());
                                                        subList.setIsChecked(false);

                                                        // Duplicates are found by part number (getPart1),
                                                        // compared exactly.
                                                        for (int i = 0; i < updateModels.get(x).
                                                                getRenraVexCreateNewModel().get(parts)
                                                                .getSubListArrayList().size(); i++) {
                                                            if (updateModels.get(x).
                                                                    getRenraVexCreateNewModel().get(parts)
                                                                    .getSubListArrayList().get(i).getNumber()
                                                                    .equals(subList.getNumber())) {
                                                                isAdded = true;
                                                                Toast.makeText(getActivity(), "Part already added!!", Toast.LENGTH_LONG).show();
                                                                break;
                                                            }
                                                        }

                                                        if (!isAdded) {

                                                            updateModels.get(x).
                                                                    getRenraVexCreateNewModel().get(parts)
                                                                    .getSubListArrayList().add(subList);

                                                            // Rebuilds the job number list with the same land
                                                            // and job type filter used when the view was
                                                            // created. Keep all three copies of this filter in
                                                            // step.
                                                            RenraVexFragment2.setJobNumbers(RenraVexFragment2.this, new ArrayList<String>());
                                                            if (RenraVexFragment2.getJobTypeList(RenraVexFragment2.this) != null) {
                                                                if (MainActivity.getInstance().getUserLand().equals("IN")) {
                                                                    for (int i = 0; i < RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).size(); i++) {
                                                                        if (RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getLand().equals("")) {
                                                                            if (RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getJobtype().equalsIgnoreCase(RenraVexFragment2.getJobType(RenraVexFragment2.this))) {
                                                                                RenraVexFragment2.getJobNumbers(RenraVexFragment2.this).add(RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getJobnumber() + " : " + RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getDescription());
                                                                            }
                                                                        }
                                                                    }
                                                                } else if (MainActivity.getInstance().getUserLand().equals("LK")) {
                                                                    for (int i = 0; i < RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).size(); i++) {
                                                                        if (RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getLand().equals("LK") || RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getLand().equals("")) {
                                                                            if (RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getJobtype().equalsIgnoreCase(RenraVexFragment2.getJobType(RenraVexFragment2.this))) {
                                                                                RenraVexFragment2.getJobNumbers(RenraVexFragment2.this).add(RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getJobnumber() + " : " + RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getDescription());
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            RenraVexAdapter2 adapter = new RenraVexAdapter2(
                                                                    getActivity(),
                                                                    updateModels.get(x).
                                                                            getRenraVexCreateNewModel(), RenraVexFragment2.getJobNumbers(RenraVexFragment2.this));
                                                            voiceList.setAdapter(adapter);
                                                            DateUtils.setListViewHeightPadding20(voiceList);
                                                        }

                                                    } else {
                                                        // Sets the same fields as the line built in the
                                                        // existing-group branch; change both together.
                                                        TVbapSet vbap = new TVbapSet();
                                                        vbap.setVbeln("");
                                                        vbap.setJobs("");
                                                        vbap.setZzcustV("");
                                                        vbap.setZmeng(quantity.getText().toString());
                                                        vbap.setLabval(partsLOv.getPart1());
                                                        vbap.setMatnr18(partsLOv.getPart1());
                                                        vbap.setDescr1(partsLOv.getMaktx());
                                                        vbap.setItcat("P002");
                                                        vbap.setMatnr40(partsLOv.getPart1());
                                                        vbap.setErnam("");
                                                        vbap.setErdat("");
                                                        vbap.setErzet("");
                                                        vbap.setPosnr("");
                                                        vbap.setLbrcat("");
                                                        if (RenraVexFragment2.getCustomerVoiceModel(RenraVexFragment2.this) != null
                                                                && RenraVexFragment2.getCustomerVoiceModel(RenraVexFragment2.this).getAwtyp() != null) {
                                                            vbap.setAwtyp(RenraVexFragment2.getCustomerVoiceModel(RenraVexFragment2.this).getAwtyp());
                                                        }
                                                        vbap.setTasknr("");
                                                        vbap.setJobdesc(partsLOv.getPart1());
                                                        vbap.setZzccv(customerVoiceText);
                                                        vbap.setIsChecked("false");

                                                        jobQuotesSave.gettVbapSet().add(vbap);

                                                        RenraVexFragment2.setNewRenraVex(RenraVexFragment2.this, new RenraVexCreateNewModel());
                                                        ArrayList<SubList> subListArray = new ArrayList<SubList>();

                                                        RenraVexFragment2.getNewRenraVex(RenraVexFragment2.this).setHeader("Parts");
                                                        RenraVexFragment2.getNewRenraVex(RenraVexFragment2.this).setCustomerVoice(customerVoiceText);
                                                        // This sub-item is not put into subListArray; it is
                                                        // added to the last group further down.
                                                        SubList subList = new SubList();
                                                        subList.setCount(quantity.getText()
                                                                .toString());

                                                        subList.setUnit(partsLOv
                                                                .getBaseunitofmeasure());
                                                        subList.setName(partsLOv
                                                                .getMaktx());
                                                        subList.setMaterialGrp(partsLOv.getMatkl());
                                                        subList.setRate(rate.getText().toString());
                                                        subList.setNumber(partsLOv.getPart1());
                                                        subList.setIsChecked(false);

                                                        RenraVexFragment2.getNewRenraVex(RenraVexFragment2.this)
                                                                .setSubListArrayList(subListArray);

                                                        // True when the list has entries but none of them is a "Parts" group yet
                                                        boolean isNew = false;
                                                        // This check ignores case while the search above
                                                        // does not. A group headed, for example, "parts"
                                                        // leaves isNew false, so no group is added and the
                                                        // part goes into whatever group is last.
                                                        if (updateModels.get(x).getRenraVexCreateNewModel() != null && updateModels.get(x).getRenraVexCreateNewModel().size() > 0) {
                                                            isNew = true;
                                                            for (int i = 0; i < updateModels.get(x).getRenraVexCreateNewModel().size(); i++) {
                                                                if (updateModels.get(x).getRenraVexCreateNewModel().get(i).getHeader().equalsIgnoreCase("Parts")) {
                                                                    isNew = false;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        if ((updateModels.get(x).getRenraVexCreateNewModel() != null && updateModels.get(x).getRenraVexCreateNewModel().size() == 0) || isNew) {
                                                            updateModels.get(x).getRenraVexCreateNewModel().add(RenraVexFragment2.getNewRenraVex(RenraVexFragment2.this));
                                                        }
                                                        if (updateModels.get(x).
                                                                getRenraVexCreateNewModel() != null && updateModels.get(x).
                                                                getRenraVexCreateNewModel().size() > 0) {
                                                            // The part is appended to the last group, which is
                                                            // the one just added when the list was empty or had
                                                            // no Parts group. This happens only when
                                                            // getRenraVexList is non-empty; otherwise the line
                                                            // is in the save set but not in the shown list.
                                                            if (RenraVexFragment2.getRenraVexList(RenraVexFragment2.this) != null
                                                                    && RenraVexFragment2.getRenraVexList(RenraVexFragment2.this).size() > 0) {
                                                                updateModels.get(x).getRenraVexCreateNewModel().get(updateModels.get(x).getRenraVexCreateNewModel().size() - 1).getSubListArrayList().add(subList);

                                                                RenraVexFragment2.setJobNumbers(RenraVexFragment2.this, new ArrayList<String>());
                                                                if (RenraVexFragment2.getJobTypeList(RenraVexFragment2.this) != null) {
                                                                    if (MainActivity.getInstance().getUserLand().equals("IN")) {
                                                                        for (int i = 0; i < RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).size(); i++) {
                                                                            if (RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getLand().equals("")) {
                                                                                if (RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getJobtype().equalsIgnoreCase(RenraVexFragment2.getJobType(RenraVexFragment2.this))) {
                                                                                    RenraVexFragment2.getJobNumbers(RenraVexFragment2.this).add(RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getJobnumber() + " : " + RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getDescription());
                                                                                }
                                                                            }
                                                                        }
                                                                    } else if (MainActivity.getInstance().getUserLand().equals("LK")) {
                                                                        for (int i = 0; i < RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).size(); i++) {
                                                                            if (RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getLand().equals("LK") || RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getLand().equals("")) {
                                                                                if (RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getJobtype().equalsIgnoreCase(RenraVexFragment2.getJobType(RenraVexFragment2.this))) {
                                                                                    RenraVexFragment2.getJobNumbers(RenraVexFragment2.this).add(RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getJobnumber() + " : " + RenraVexFragment2.getJobTypeList(RenraVexFragment2.this).get(i).getDescription());
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }

                                                                RenraVexAdapter2 adapter = new RenraVexAdapter2(
                                                                        getActivity(),
                                                                        updateModels.get(x).
                                                                                getRenraVexCreateNewModel(), RenraVexFragment2.getJobNumbers(RenraVexFragment2.this));
                                                                voiceList.setAdapter(adapter);
                                                                DateUtils.setListViewHeightPadding20(voiceList);
                                                            }
                                                        }
                                                    }

                                                    // The dialog closes only once the checks pass,
                                                    // including when the part was already in the group.
                                                    // Validation failures and the "E" case keep it open.
                                                    dialog.dismiss();
                                                }
                                            }
                                        }
                                    }

                                }
                            }, getActivity());
                            // The activity must be a MainActivity. The request carries the login
                            // id and the part number text.
                            serviceCall.execute(((MainActivity) getActivity()).getLoginId(), partNumber.getText().toString());
                        }
                    }
                });
                dialog.show();

            }

        });
        // The view is appended last, so its child index is the position its updateModels entry
        // must have.
        container.addView(voiceView);
    }
}
