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
import app.common.AppConstants;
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
import com.al.serviceappqa.models.PartsLOv;
import com.al.serviceappqa.models.QuoteItemsModel;
import com.al.serviceappqa.models.SubList;
import com.al.serviceappqa.models.TVbapSet;
import com.al.serviceappqa.models.UpdateRenraVexMainModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

// This file is an excerpt of the RenraVexFragment2 class. This part builds one customer
// voice row: it inflates the row layout, wires its expand, delete and add-parts controls,
// and adds the chosen parts to the quote. It uses these members declared in other parts:
//   static EditText getPlannedTimeField(RenraVexFragment2 fragment)
//   static ArrayList getJobNumbers(RenraVexFragment2 fragment)
//   static RenraVexCreateNewModel getNewRenraVex(RenraVexFragment2 fragment)
//   static ArrayList getRenraVexList(RenraVexFragment2 fragment)
//   static ArrayList getJobTypeList(RenraVexFragment2 fragment)
//   static String getJobType(RenraVexFragment2 fragment)
//   static LinearLayout getFormLayout(RenraVexFragment2 fragment)
//   static String getSearchKey(RenraVexFragment2 fragment)
//   static ArrayList getSelectedParts(RenraVexFragment2 fragment)
//   static ArrayList getPartsList(RenraVexFragment2 fragment)
//   static void setJobNumbers(RenraVexFragment2 fragment, ArrayList jobDescriptions)
//   static void setNewRenraVex(RenraVexFragment2 fragment, RenraVexCreateNewModel quote)
//   static void setSearchText(RenraVexFragment2 fragment, String text)
//   static void setSearchKey(RenraVexFragment2 fragment, String searchKey)
//   static void setSelectedParts(RenraVexFragment2 fragment, ArrayList parts)
//   private void buildUpdateModels(String customerVoice, ArrayList<QuoteItemsModel> quoteItems)
@SuppressLint("SimpleDateFormat")
public class RenraVexFragment2 extends Fragment implements View.OnClickListener, ResultCallback {


    private LinearLayout container;


    private String jobType;

    private ImageView addPartsIcon;

    private int selectedIndex2;

    public static JobQuotesSave jobQuotesSave = new JobQuotesSave();
    private ArrayList<RenraVexCreateNewModel> renraVexList = new ArrayList<>();
    public ArrayList<UpdateRenraVexMainModel> updateModels = new ArrayList<>();
    private ArrayList<JobTypeLov> jobTypeList = new ArrayList<>();
    private JobTypeLov selectedJobType = new JobTypeLov();
    private ArrayList<String> jobDescriptionList = new ArrayList<>();
    private TextView customerCodeText;
    private RenraVexCreateNewModel currentQuote;


    /**
     * Builds one customer voice row and appends it to the container. The update models are built
     * before the row is added, because the add-part handler looks them up by the row's index.
     */
    private void addCustomerVoiceView2(String customerVoiceDescription, ArrayList<QuoteItemsModel> quoteItemsModels) {
        final LayoutInflater inflater = getActivity().getLayoutInflater();
        final View rowView = inflater.inflate(R.layout.update_customer_voice, container, false);

        final LinearLayout hiddenView = (LinearLayout) container.findViewById(R.id.hidden_view);

        final TextView customerVoiceText = (TextView) rowView.findViewById(R.id.tv_customer_voice);
        ImageView deleteButton = rowView.findViewById(R.id.delete_icon);
        ImageView arrowButton = rowView.findViewById(R.id.imgbt_arrow);
        LinearLayout imgbtArrowLayout = rowView.findViewById(R.id.imgbt_arrow_layout);
        ListView renraVexListView = rowView.findViewById(R.id.customer_voice_list);
        addPartsIcon = rowView.findViewById(R.id.imgadd_parts);
        View viewLine = rowView.findViewById(R.id.view_under_item);
        LinearLayout add_parts_layout = (LinearLayout) rowView.findViewById(R.id.add_parts_layout);
        currentQuote = new RenraVexCreateNewModel();

        buildUpdateModels(customerVoiceDescription, quoteItemsModels);

        jobDescriptionList = new ArrayList<>();

        // The job descriptions depend on the user's land. For "IN", only entries with an empty
        // land are shown. For "LK", entries for "LK" or an empty land are shown. Any other land
        // leaves the list empty. Job types are compared ignoring case, and each entry reads
        // "jobnumber : description".
        if (jobTypeList != null) {
            if (MainActivity.getInstance().getUserLand().equals("IN")) {

                for (int i = 0; i < jobTypeList.size(); i++) {

                    if (jobTypeList.get(i).getLand().equals("") && jobTypeList.get(i).getJobtype().equalsIgnoreCase(jobType)) {
                        jobDescriptionList.add(jobTypeList.get(i).getJobnumber() + " : " + jobTypeList.get(i).getDescription());
                    }
                }
            } else if (MainActivity.getInstance().getUserLand().equals("LK")) {
                for (int i = 0; i < jobTypeList.size(); i++) {
                    if ((jobTypeList.get(i).getLand().equals("LK") || jobTypeList.get(i).getLand().equals("")) && jobTypeList.get(i).getJobtype().equalsIgnoreCase(jobType)) {
                        jobDescriptionList.add(jobTypeList.get(i).getJobnumber() + " : " + jobTypeList.get(i).getDescription());
                    }
                }
            }
        }

        // The list is first filled from the fragment's renraVexList. After a part is added, it is
        // rebound to this row's own update models.
        renraVexListView.setAdapter(new RenraVexAdapter2(getActivity(), renraVexList, jobDescriptionList));
        // Re-run after every later setAdapter on this list as well.
        DateUtils.setListViewHeightPadding20(renraVexListView);
        customerVoiceText.setText(customerVoiceDescription);

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String descr = customerVoiceText.getText().toString();

                // The view removal is posted, so it runs after this handler returns. The model
                // cleanup below always happens first.
                getFormLayout(RenraVexFragment2.this).post(new Runnable() {
                    @Override
                    public void run() {
                        getFormLayout(RenraVexFragment2.this).removeView(rowView);
                    }
                });

                // The match is on the trimmed, case-insensitive customer voice text, and only the
                // first matching update model is removed. With two rows of the same text, the
                // first one in the list goes, not necessarily this row's.
                for (int i = 0; i < updateModels.size(); i++) {
                    if (updateModels.get(i).getCustomerVoice().trim().equalsIgnoreCase(descr.trim())) {
                        updateModels.remove(i);
                        break;
                    }
                }
                if (jobQuotesSave.gettVbapSet() != null && jobQuotesSave.gettVbapSet().size() > 0) {
                    ArrayList<TVbapSet> tVbapSetsList = new ArrayList<>();
                    tVbapSetsList.addAll(jobQuotesSave.gettVbapSet());
                    // The loop walks the stored list but removes from the copy, so entries are
                    // never removed from the list being iterated. Every item tagged with this
                    // customer voice is removed, not just the first.
                    for (int y = 0; y < jobQuotesSave.gettVbapSet().size(); y++) {
                        if (((TVbapSet) jobQuotesSave.gettVbapSet().get(y)).getZzccv().trim().equalsIgnoreCase(descr.trim())) {
                            tVbapSetsList.remove((TVbapSet) jobQuotesSave.gettVbapSet().get(y));
                        }
                    }
                    jobQuotesSave.settVbapSet(tVbapSetsList);
                }

            }
        });
        // --------------------------- Expand View --------------------------------------

        arrowButton.setImageDrawable(getResources().getDrawable(R.drawable.arrow_bottom));

        // Rows start collapsed, with the quote list and the add-parts area hidden until the arrow
        // is clicked.
        renraVexListView.setVisibility(View.GONE);
        add_parts_layout.setVisibility(View.GONE);

        imgbtArrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Whether the row is expanded is read only from the arrow's current drawable. The
                // row starts collapsed showing arrow_bottom, and each branch swaps the drawable so
                // that the next click takes the other branch.
                if ((arrowButton.getDrawable().getConstantState().equals(getResources()
                        .getDrawable(R.drawable.arrow_bottom).getConstantState()))) {
                    arrowButton.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
                    renraVexListView.setVisibility(View.VISIBLE);
                    add_parts_layout.setVisibility(View.VISIBLE);
                    viewLine.setVisibility(View.VISIBLE);
                } else {
                    arrowButton.setImageDrawable(getResources().getDrawable(R.drawable.arrow_bottom));
                    renraVexListView.setVisibility(View.GONE);
                    add_parts_layout.setVisibility(View.GONE);
                    // On collapse the separator becomes INVISIBLE, not GONE, so it still takes up
                    // its space.
                    viewLine.setVisibility(View.INVISIBLE);
                }
            }
        });


        addPartsIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                new PartsLOv();

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.add_parts, null);
                alertDialogBuilder.setView(dialogView);
                final AlertDialog b = alertDialogBuilder.create();

                // Touching outside the dialog cancels it without adding a part.
                b.setCanceledOnTouchOutside(true);
                b.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                final AutoCompleteTextView partNumber = dialogView.findViewById(R.id.add_parts_part_num);
                final EditText partQty = dialogView.findViewById(R.id.add_parts_quantity);
                partQty.setFilters(new InputFilter[]{new DecimalInputFilter(7, 2)});
                final TextView unit = dialogView.findViewById(R.id.unit);
                final EditText rate = (EditText) dialogView.findViewById(R.id.add_parts_rate);
                final AutoCompleteTextView totalValue = dialogView.findViewById(R.id.add_parts_total_value);
                final ImageView addParts = dialogView.findViewById(R.id.add_parts_add);


                // Suggestions are "description :part number", mapped to the part's unit of measure
                ArrayList<String> partsNames = new ArrayList<>();
                // Each map key is exactly the suggestion text, so the picked item's string finds
                // its unit of measure. When two parts produce the same text, the later one's unit
                // wins.
                HashMap<String, String> map = new HashMap<>();

                for (int i = 0; i < getPartsList(RenraVexFragment2.this).size(); i++) {
                    partsNames.add(((PartsLOv) getPartsList(RenraVexFragment2.this).get(i)).getMaktx() + " :" + ((PartsLOv) getPartsList(RenraVexFragment2.this).get(i)).getPart1());
                    map.put(((PartsLOv) getPartsList(RenraVexFragment2.this).get(i)).getMaktx() + " :" + ((PartsLOv) getPartsList(RenraVexFragment2.this).get(i)).getPart1(), ((PartsLOv) getPartsList(RenraVexFragment2.this).get(i)).getBaseunitofmeasure());
                }

                // Duplicate suggestions are dropped through a HashSet. After this the suggestion
                // order is whatever the set yields, not the order of the parts list.
                Set<String> partsSet = new HashSet<>();
                partsSet.addAll(partsNames);
                partsNames.clear();
                partsNames.addAll(partsSet);
                AutoCompleteHelper.setupDefaultAutoComplete(getActivity(), partNumber, partsNames);

                partNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {

                        // The suggestion text is split on colons. The search text is everything
                        // before the first ':' and the search key is everything after the last
                        // ':'. For example, "Brake pad :P100" gives the text "Brake pad " and the
                        // key "P100". If a description itself contains ':', the text is cut at
                        // that first colon.
                        setSearchText(RenraVexFragment2.this, parent.getItemAtPosition(pos).toString().substring(0, parent.getItemAtPosition(pos).toString().indexOf(':')));
                        setSearchKey(RenraVexFragment2.this, parent.getItemAtPosition(pos).toString().substring(parent.getItemAtPosition(pos).toString().lastIndexOf(":") + 1));

                        unit.setText(map.get(parent.getItemAtPosition(pos).toString()));
                        // Only the part number is left in the field. This value, or whatever the
                        // user typed without picking a suggestion, is what gets sent to the
                        // service and checked again later.
                        partNumber.setText(getSearchKey(RenraVexFragment2.this));
                    }
                });

                addParts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KeyboardUtils.hideKeyboard(getActivity(), dialogView);
                        ArrayList<String> list = new ArrayList<>();

                        // This is the first check, made before any service call. Only the exact
                        // text "0" counts as zero, so "0.0" or "00" passes.
                        if (StringUtils.isNullOrEmpty(partNumber.getText().toString())) {
                            list.add("Part Number");
                        }
                        if (StringUtils.isNullOrEmpty(partQty.getText().toString())) {
                            list.add("Quantity");
                        }

                        if (partQty.getText().toString().trim().equals("0")) {
                            list.add("Quantity cannot be zero");
                        }

                        if (list.size() > 0) {
                            int size = list.size();
                            String msg = "Please enter\n";
                            for (int i = 0; i < size; i++) {
                                msg = msg + ("\n" + " -" + list.get(i));
                            }
                            AlertDialogs.showAlert(getActivity(), msg, R.drawable.alert_warning_icon);
                        } else {

                            // The part number is looked up with the login id and the field's
                            // current text. Everything after this happens in the callback.
                            new ServiceCallTask(AppConstants.RequestType.PARTS_LOV_FILTER, new ResultCallback() {
                                @Override
                                public void onResponse(Object response, AppConstants.RequestType requestType) {
                                    if (requestType == AppConstants.RequestType.PARTS_LOV_FILTER) {
                                        if (response == null) return;
                                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                        setSelectedParts(RenraVexFragment2.this, (ArrayList) response);

                                        ArrayList resultParts = getSelectedParts(RenraVexFragment2.this);

                                        // A returned part whose type is "E", ignoring case, is
                                        // rejected. The dialog stays open so the number can be
                                        // corrected.
                                        if (!TextUtils.isEmpty(((PartsLOv) resultParts.get(0)).getType()) && ((PartsLOv) getSelectedParts(RenraVexFragment2.this).get(0)).getType().equalsIgnoreCase("E")) {
                                            Toast.makeText(getActivity(), "Please enter a valid part number", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        PartsLOv partsLOv = new PartsLOv();
                                        // If the response list is empty, partsLOv stays a blank
                                        // PartsLOv.
                                        if (RenraVexFragment2.getSelectedParts(RenraVexFragment2.this) != null && getSelectedParts(RenraVexFragment2.this).size() > 0) {
                                            partsLOv = (PartsLOv) getSelectedParts(RenraVexFragment2.this).get(0);
                                        }
                                        unit.setText(partsLOv.getBaseunitofmeasure());


                                        // The row's position among the form layout's children is
                                        // used directly as an index into updateModels. Rows and
                                        // update models must therefore stay in the same order and
                                        // count, and deleting a row has to remove both.
                                        int selectedIndex1 = getFormLayout(RenraVexFragment2.this).indexOfChild(rowView);

                                        int partsPosition = -1;
                                        ArrayList<String> validationList = new ArrayList<>();

                                        // There is no break, so partsPosition ends on the last
                                        // model whose header equals "Parts" exactly,
                                        // case-sensitively. It stays -1 when the row has no such
                                        // model.
                                        for (int i = 0; i < updateModels.get(selectedIndex1).getRenraVexCreateNewModel().size(); i++) {
                                            if (((RenraVexCreateNewModel) updateModels.get(selectedIndex1).getRenraVexCreateNewModel().get(i)).getHeader().equals("Parts")) {
                                                partsPosition = i;
                                            }
                                        }

                                        // The fields are checked again once the lookup returns.
                                        // This time the part's unit of measure is also known.
                                        if (StringUtils.isNullOrEmpty(partNumber.getText().toString())) {
                                            validationList.add("Part Number");
                                        }
                                        if (StringUtils.isNullOrEmpty(partQty.getText().toString())) {
                                            validationList.add("Quantity");
                                        }

                                        if (partQty.getText().toString().trim().equals("0")) {
                                            validationList.add("Quantity cannot be zero");
                                        }

                                        // Parts measured in "ea" or "no" must have whole
                                        // quantities. For example, "1.5" with unit EA is rejected,
                                        // while "2" is accepted.
                                        if (!TextUtils.isEmpty(partQty.getText().toString()) && (partsLOv.getBaseunitofmeasure().equalsIgnoreCase("ea") || partsLOv.getBaseunitofmeasure().equalsIgnoreCase("no")) && partQty.getText().toString().trim().contains(".")) {
                                            validationList.add("valid quantity for part " + partsLOv.getMaktx() + ". Quantity cannot be decimal");

                                        }
                                        if (validationList.size() > 0) {
                                            int size = validationList.size();
                                            String msg = "Please enter\n";
                                            for (int i = 0; i < size; i++) {
                                                msg = msg + ("\n" + " -" + validationList.get(i));
                                            }
                                            AlertDialogs.showAlert(getActivity(), msg, R.drawable.alert_warning_icon);
                                        } else {

                                            RenraVexAdapter2 renraVexAdapter2;
                                            boolean partNumberExists = false;

                                            // This branch runs when the row already has a "Parts"
                                            // model, and the new part is added to that model.
                                            if (partsPosition > -1) {
                                                TVbapSet tVbapSet = new TVbapSet();
                                                tVbapSet.setVbeln("");
                                                tVbapSet.setJobs("");
                                                tVbapSet.setZzcustV("");
                                                tVbapSet.setZmeng(partQty.getText().toString());
                                                tVbapSet.setLabval(partsLOv.getPart1());
                                                tVbapSet.setMatnr18(partsLOv.getPart1());
                                                tVbapSet.setDescr1(partsLOv.getMaktx());
                                                tVbapSet.setItcat("P002");
                                                tVbapSet.setMatnr40(partsLOv.getPart1());
                                                tVbapSet.setErnam("");
                                                tVbapSet.setErdat("");
                                                tVbapSet.setErzet("");
                                                tVbapSet.setPosnr("");
                                                tVbapSet.setLbrcat("");
                                                tVbapSet.setAwtyp("");
                                                tVbapSet.setTasknr("");
                                                tVbapSet.setJobdesc(partsLOv.getPart1());
                                                tVbapSet.setZzccv(customerVoiceDescription);
                                                tVbapSet.setIsChecked("false");
                                                // jobQuotesSave is static, so these items are shared
                                                // by every instance of this fragment. Each one
                                                // carries the row's customer voice in zzccv, which
                                                // is how the delete handler finds them.
                                                jobQuotesSave.gettVbapSet().add(tVbapSet);

                                                SubList subList1 = new SubList();
                                                subList1.setCount(partQty.getText().toString());
                                                subList1.setUnit(partsLOv.getBaseunitofmeasure());
                                                subList1.setName(partsLOv.getMaktx());
                                                subList1.setMaterialGrp(partsLOv.getMatkl());
                                                subList1.setRate(rate.getText().toString());
                                                subList1.setNumber(partsLOv.getPart1());
                                                subList1.setIsChecked(false);

                                                // Parts are treated as duplicates when their part
                                                // numbers are equal. A duplicate is reported with a
                                                // toast and is not added to the row's list.
                                                for (int i = 0; i < ((RenraVexCreateNewModel) updateModels.get(selectedIndex1).getRenraVexCreateNewModel().get(partsPosition)).getSubListArrayList().size(); i++) {
                                                    if (((SubList) ((RenraVexCreateNewModel) updateModels.get(selectedIndex1).getRenraVexCreateNewModel().get(partsPosition)).getSubListArrayList().get(i)).getNumber().equals(subList1.getNumber())) {
                                                        Toast.makeText(getActivity(), "Part already added!!", Toast.LENGTH_LONG).show();
                                                        partNumberExists = true;
                                                        break;
                                                    }
                                                }
                                                if (!partNumberExists) {

                                                    ((RenraVexCreateNewModel) updateModels.get(selectedIndex1).getRenraVexCreateNewModel().get(partsPosition)).getSubListArrayList().add(subList1);
                                                    // The job number list is rebuilt with the same land
                                                    // and job type filter used when the row was created,
                                                    // then handed to the new adapter.
                                                    setJobNumbers(RenraVexFragment2.this, new ArrayList<>());

                                                    if (getJobTypeList(RenraVexFragment2.this) != null) {
                                                        if (MainActivity.getInstance().getUserLand().equals("IN")) {

                                                            for (int i = 0; i < getJobTypeList(RenraVexFragment2.this).size(); i++) {

                                                                if (((JobTypeLov) getJobTypeList(RenraVexFragment2.this).get(i)).getLand().equals("") && ((JobTypeLov) getJobTypeList(RenraVexFragment2.this).get(i)).getJobtype().equalsIgnoreCase(getJobType(RenraVexFragment2.this))) {

                                                                    getJobNumbers(RenraVexFragment2.this).add(((JobTypeLov) getJobTypeList(RenraVexFragment2.this).get(i)).getJobnumber() + " : " + ((JobTypeLov) getJobTypeList(RenraVexFragment2.this).get(i)).getDescription());
                                                                }
                                                            }
                                                        } else if (MainActivity.getInstance().getUserLand().equals("LK")) {
                                                            for (int i = 0; i < getJobTypeList(RenraVexFragment2.this).size(); i++) {
                                                                if ((((JobTypeLov) getJobTypeList(RenraVexFragment2.this).get(i)).getLand().equals("LK") || ((JobTypeLov) getJobTypeList(RenraVexFragment2.this).get(i)).getLand().equals("")) && ((JobTypeLov) getJobTypeList(RenraVexFragment2.this).get(i)).getJobtype().equalsIgnoreCase(getJobType(RenraVexFragment2.this))) {

                                                                    getJobNumbers(RenraVexFragment2.this).add(((JobTypeLov) getJobTypeList(RenraVexFragment2.this).get(i)).getJobnumber() + " : " + ((JobTypeLov) getJobTypeList(RenraVexFragment2.this).get(i)).getDescription());
                                                                }
                                                            }
                                                        }
                                                    }

                                                    // The list is rebound to this row's update models so
                                                    // the new part shows up.
                                                    renraVexAdapter2 = new RenraVexAdapter2(getActivity(), updateModels.get(selectedIndex1).getRenraVexCreateNewModel(), getJobNumbers(RenraVexFragment2.this));
                                                    renraVexListView.setAdapter(renraVexAdapter2);
                                                    DateUtils.setListViewHeightPadding20(renraVexListView);
                                                }
                                            } else {
                                                TVbapSet tVbapSet = new TVbapSet();
                                                tVbapSet.setVbeln("");
                                                tVbapSet.setJobs("");
                                                tVbapSet.setZzcustV("");
                                                tVbapSet.setZmeng(partQty.getText().toString());
                                                tVbapSet.setLabval(partsLOv.getPart1());
                                                tVbapSet.setMatnr18(partsLOv.getPart1());
                                                tVbapSet.setDescr1(partsLOv.getMaktx());
                                                tVbapSet.setItcat("P002");
                                                tVbapSet.setMatnr40(partsLOv.getPart1());
                                                tVbapSet.setErnam("");
                                                tVbapSet.setErdat("");
                                                tVbapSet.setErzet("");
                                                tVbapSet.setPosnr("");
                                                tVbapSet.setLbrcat("");
                                                tVbapSet.setAwtyp("");
                                                tVbapSet.setTasknr("");
                                                tVbapSet.setJobdesc(partsLOv.getPart1());
                                                tVbapSet.setZzccv(customerVoiceDescription);
                                                tVbapSet.setIsChecked("false");
                                                jobQuotesSave.gettVbapSet().add(tVbapSet);
                                                setNewRenraVex(RenraVexFragment2.this, new RenraVexCreateNewModel());
                                                ArrayList<SubList> subList = new ArrayList<>();
                                                getNewRenraVex(RenraVexFragment2.this).setHeader("Parts");
                                                getNewRenraVex(RenraVexFragment2.this).setCustomerVoice(customerVoiceDescription);
                                                SubList subList1 = new SubList();
                                                subList1.setCount(partQty.getText().toString());
                                                subList1.setUnit(partsLOv.getBaseunitofmeasure());
                                                subList1.setName(partsLOv.getMaktx());
                                                subList1.setMaterialGrp(partsLOv.getMatkl());
                                                subList1.setRate(rate.getText().toString());
                                                subList1.setNumber(partsLOv.getPart1());
                                                subList1.setIsChecked(false);

                                                getNewRenraVex(RenraVexFragment2.this).setSubListArrayList(subList);

                                                // A new "Parts" model is added when the row has none yet
                                                boolean addPartsModel = false;
                                                // A new "Parts" model is needed when the row's list
                                                // is non-null and has no header matching "Parts"
                                                // case-insensitively. If the list is null,
                                                // addPartsModel stays false.
                                                if ((updateModels.get(selectedIndex1).getRenraVexCreateNewModel() != null && updateModels.get(selectedIndex1).getRenraVexCreateNewModel().size() > 0)) {
                                                    addPartsModel = true;
                                                    for (int k = 0; k < updateModels.get(selectedIndex1).getRenraVexCreateNewModel().size(); k++) {
                                                        if (((RenraVexCreateNewModel) updateModels.get(selectedIndex1).getRenraVexCreateNewModel().get(k)).getHeader().equalsIgnoreCase("Parts")) {
                                                            addPartsModel = false;
                                                            break;
                                                        }
                                                    }
                                                }
                                                // An empty list also gets the new "Parts" model. The
                                                // loop above never runs in that case.
                                                if (updateModels.get(selectedIndex1).getRenraVexCreateNewModel() != null && updateModels.get(selectedIndex1).getRenraVexCreateNewModel().size() == 0) {
                                                    addPartsModel = true;
                                                }

                                                if (addPartsModel) {
                                                    updateModels.get(selectedIndex1).getRenraVexCreateNewModel().add(getNewRenraVex(RenraVexFragment2.this));
                                                }

                                                // The part is added to whichever model is last in
                                                // the row's list. When a "Parts" model was just
                                                // appended, that is the new one. Nothing is added or
                                                // redrawn unless the fragment's renraVexList is also
                                                // non-empty.
                                                if ((updateModels.get(selectedIndex1).getRenraVexCreateNewModel() != null && updateModels.get(selectedIndex1).getRenraVexCreateNewModel().size() > 0 && getRenraVexList(RenraVexFragment2.this) != null && getRenraVexList(RenraVexFragment2.this).size() > 0)) {

                                                    ((RenraVexCreateNewModel) updateModels.get(selectedIndex1).getRenraVexCreateNewModel().get(updateModels.get(selectedIndex1).getRenraVexCreateNewModel().size() - 1)).getSubListArrayList().add(subList1);
                                                    setJobNumbers(RenraVexFragment2.this, new ArrayList<>());

                                                    if (getJobTypeList(RenraVexFragment2.this) != null) {
                                                        if (MainActivity.getInstance().getUserLand().equals("IN")) {

                                                            for (int i = 0; i < getJobTypeList(RenraVexFragment2.this).size(); i++) {

                                                                if (((JobTypeLov) getJobTypeList(RenraVexFragment2.this).get(i)).getLand().equals("") && ((JobTypeLov) getJobTypeList(RenraVexFragment2.this).get(i)).getJobtype().equalsIgnoreCase(getJobType(RenraVexFragment2.this))) {
                                                                    getJobNumbers(RenraVexFragment2.this).add(((JobTypeLov) getJobTypeList(RenraVexFragment2.this).get(i)).getJobnumber() + " : " + ((JobTypeLov) getJobTypeList(RenraVexFragment2.this).get(i)).getDescription());
                                                                }
                                                            }
                                                        } else if (MainActivity.getInstance().getUserLand().equals("LK")) {
                                                            for (int i = 0; i < getJobTypeList(RenraVexFragment2.this).size(); i++) {
                                                                if ((((JobTypeLov) getJobTypeList(RenraVexFragment2.this).get(i)).getLand().equals("LK") || ((JobTypeLov) getJobTypeList(RenraVexFragment2.this).get(i)).getLand().equals("")) && ((JobTypeLov) getJobTypeList(RenraVexFragment2.this).get(i)).getJobtype().equalsIgnoreCase(getJobType(RenraVexFragment2.this))) {

                                                                    getJobNumbers(RenraVexFragment2.this).add(((JobTypeLov) getJobTypeList(RenraVexFragment2.this).get(i)).getJobnumber() + " : " + ((JobTypeLov) getJobTypeList(RenraVexFragment2.this).get(i)).getDescription());
                                                                }
                                                            }
                                                        }
                                                    }

                                                    renraVexAdapter2 = new RenraVexAdapter2(getActivity(), updateModels.get(selectedIndex1).getRenraVexCreateNewModel(), getJobNumbers(RenraVexFragment2.this));
                                                    renraVexListView.setAdapter(renraVexAdapter2);
                                                    DateUtils.setListViewHeightPadding20(renraVexListView);
                                                }
                                            }
                                            // The dialog closes only after a part passes
                                            // validation. Validation errors and rejected parts
                                            // keep it open.
                                            b.dismiss();
                                        }
                                    }
                                }

                                @Override
                                public void onDialogAction(String action, int requestCode) {
                                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                        DeviceUtils.dismissLoadingDialog();
                                    }

                                }
                            }, getActivity()).execute(((MainActivity) getActivity()).getLoginId(), partNumber.getText().toString());

                        }

                    }
                });
                b.show();
            }

        });

        // Appended last, so this row's child index lines up with the update model built for it
        // above.
        container.addView(rowView);

    }

}
