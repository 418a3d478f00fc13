/*
 * Binds each SubList row of one customer voice to a list item and copies every user change into
 * the shared tVbapSet items, and for ticks also into the fragments' quote models. getView fills a
 * cached ViewHolder and rebuilds the job spinner from the deduplicated job numbers. It may preset
 * a default job, then attaches fresh listeners for the count field, the additional checkbox, the
 * job spinner and the main checkbox, each capturing the row's SubList. Items are tied to a row by
 * comparing the row's number with Labval (and, for job and count changes, Matnr40) and Zzccv with
 * this adapter's customer voice. Ticking runs a chain of checks that can undo the tick with a
 * toast, and material group "13" asks for rate, quantity and description in a dialog before the
 * tick is kept. Fields such as listenersEnabled, defaultJobIndex and progressDialog are shared by
 * all rows, so events on one row can change how another row is bound or handled.
 */
package app.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.common.DecimalInputFilter;
import app.offline.OfflineDbHelper;
import app.dialogs.LoadingDialog;
import app.elrenix.RenraVexFragment2;
import app.elrenix.RenraVexFragment3;
import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.JobTypeLov;
import com.al.serviceappqa.models.SubList;
import com.al.serviceappqa.models.TVbapSet;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Rows of one customer voice's sub-list: name, number, count, a main checkbox, an additional
 * checkbox and a job spinner. Every change is written both to the row's SubList and to the
 * matching tVbapSet items. Those items come from RenraVexFragment3.renraVexSave when the
 * RenraVexFragment3 lookup returns an instance for which isVisible() holds, and from
 * RenraVexFragment2.jobQuotesSave otherwise.
 */
class CustomerVoiceChildAdapter extends ArrayAdapter<SubList> {
    /**
     * The same list is handed to ArrayAdapter in the constructor, so the position given to getView
     * and the Integer tag read back by the additional checkbox handler both index this list.
     */
    private ArrayList<SubList> subLists;
    /**
     * Holds the caller's list itself, not a copy: the duplicate pass in getView removes repeated
     * entries from it in place. Each entry except the added "Select" must contain ':'. The text
     * before the first ':' is the job number and the text after the last ':' is the description,
     * e.g. "A12 :x: Oil" gives job "A12" and description " Oil".
     */
    private ArrayList<String> jobNumbers = new ArrayList<>();
    /**
     * Compared with each item's Zzccv. Job and count updates compare ignoring case, while tick,
     * untick and quote-model walks use equals. So "cv1" and "CV1" match in the first group only.
     */
    private String customerVoice;
    /**
     * Compared ignoring case with "Labour", which locks the count field, and "Parts", which hides
     * the additional checkbox. Any other value makes the count field editable. It is fixed for the
     * adapter's lifetime, so every bind of every recycled view takes the same branch.
     */
    private String voiceType;
    private Context context;
    /**
     * Set to the row's number on every bind and cleared by Cancel in either manual-entry dialog,
     * so after a bind it holds the number of the last row bound.
     */
    private String selectedNumber;
    /**
     * Receives each value the additional checkbox handler writes to an item's AddlROT_Flag, "X" or
     * empty. When several items match one click, it ends with the value written to the last of
     * them.
     */
    private String addlRotFlag = "";
    /**
     * Gate for the count watcher, which starts true. The watcher writes only while it is false. A
     * touch or click on the count field of any row sets it to false, and nothing in this class
     * sets it back to true.
     */
    private boolean listenersEnabled = true;
    /**
     * Fields rather than locals, so their values survive between getView calls and clicks.
     * jobIndex is reset to 0 before each search, but defaultJobIndex keeps the last "000301" index
     * found. iIndex and currentIndex are the item counters of the main checkbox handler's
     * RenraVexFragment3 and RenraVexFragment2 walks.
     */
    private int jobIndex, defaultJobIndex, currentIndex, iIndex;
    /**
     * Replaced on every main checkbox click and kept here so the spinner's MIS branch can dismiss
     * it as well. Each dismissal first tests for null and isShowing, so repeated dismiss calls on
     * one path have no further effect.
     */
    private LoadingDialog progressDialog;
    /**
     * Filled once from OfflineDbHelper in the constructor. The spinner's claim lookup searches
     * this snapshot, and a null or empty result skips that lookup entirely.
     */
    private ArrayList<JobTypeLov> jobTypes = new ArrayList<>();

    /**
     * context must be a MainActivity, since every listener casts it to reach the support
     * FragmentManager. The row layout passed to super is the same one getView inflates.
     */
    public CustomerVoiceChildAdapter(Context context, ArrayList<SubList> subLists, ArrayList<String> job, String cv, String voiceType) {
        super(context, R.layout.update_add_customer_voice_child_item, subLists);
        this.context = context;
        jobNumbers = job;
        customerVoice = cv;
        this.subLists = subLists;
        this.voiceType = voiceType;
        OfflineDbHelper offlineDbHelper = new OfflineDbHelper(context);
        jobTypes = offlineDbHelper.queryJobTypeLovs();
    }

    /**
     * Per-view cache of the row widgets, stored as the view's tag so a recycled view skips the
     * findViewById calls. countWatcher is kept so the next bind can detach the watcher that
     * captured the previous row before new text is set.
     */
    private static class ViewHolder {
        TextView nameView, numberView;
        EditText countField;
        CheckBox checkBox;
        CheckBox addlCheckBox;
        Spinner jobSpinner;
        TextWatcher countWatcher;
    }

    /**
     * Binds the row at position in a fixed order: texts and tags, count input type and text (with
     * the old watcher removed), voiceType rules, checkbox states, a rebuilt job spinner, the
     * additional checkbox handler, job preselection, and then the count, spinner and main checkbox
     * listeners. All listeners are created anew on each bind and capture this row's subList, so a
     * recycled view writes only to the row it currently shows.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder = null;
        // Declared final so the anonymous listeners created below can capture this row's data.
        final SubList subList = subLists.get(position);
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.update_add_customer_voice_child_item, parent, false);
            holder.nameView = (TextView) view.findViewById(R.id.tv_name);
            holder.numberView = (TextView) view.findViewById(R.id.tv_number);
            holder.countField = (EditText) view.findViewById(R.id.tv_count);
            // Set only when the view is first inflated; units "ea" and "no" keep this filter but
            // get an integer-only input type below.
            holder.countField.setFilters(new InputFilter[]{new DecimalInputFilter(7, 2)});
            holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            holder.addlCheckBox = (CheckBox) view.findViewById(R.id.checkbox_addlrot);
            holder.jobSpinner = (Spinner) view.findViewById(R.id.job_number);
            // Storing the holder lets later binds of this view take the else branch and reuse the
            // cached widgets.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.nameView.setText(subList.getName());
        holder.numberView.setText(subList.getNumber());
        // finalHolder, and later finalHolder1, are this same holder copied into final locals so
        // the listeners can use them.
        final ViewHolder finalHolder = holder;
        // Both checkboxes carry the position as an Integer tag. The additional checkbox handler
        // uses its tag to find the row, and the log lines print the main checkbox's tag.
        holder.checkBox.setTag(position);
        holder.addlCheckBox.setTag(position);

        selectedNumber = subList.getNumber();
        // With an empty or null unit the input type is not touched, so a recycled view keeps
        // whatever type was set for the row it showed before.
        if (!TextUtils.isEmpty(subList.getUnit())) {
            // Units "ea" and "no", in any case, get a plain number keyboard. Any other non-empty
            // unit also gets the decimal flag and the filter again.
            if (subList.getUnit().equalsIgnoreCase("ea") || subList.getUnit().equalsIgnoreCase("no")) {
                holder.countField.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                holder.countField.setFilters(new InputFilter[]{new DecimalInputFilter(7, 2)});
                holder.countField.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
            }
        }
        // The old watcher belongs to the row this view showed before and captures that row's
        // subList. Removing it before setText keeps the new text from being written into the old
        // row's items. The watcher is attached again near the end of getView, after the text is in
        // place.
        if (holder.countWatcher != null) {
            holder.countField.removeTextChangedListener(holder.countWatcher);
        }
        // Appending "" turns the count into text whatever type getCount returns; a null count
        // would show as "null".
        holder.countField.setText(subList.getCount() + "");
        // For "Parts" the count field's enabled state is left as the layout or the previous bind
        // set it. Because voiceType is fixed per adapter, that previous bind took the same branch.
        if (voiceType.equalsIgnoreCase("Labour")) {
            holder.countField.setEnabled(false);
            holder.countField.setClickable(false);
        } else {
            if (voiceType.equalsIgnoreCase("Parts")) {
                holder.addlCheckBox.setVisibility(View.GONE);
            } else {
                holder.countField.setEnabled(true);
                holder.countField.setClickable(true);
            }
        }
        // setChecked does not call an OnClickListener, so restoring the ticks here does not run
        // the click handlers attached below.
        holder.checkBox.setChecked(subList.isChecked());
        holder.addlCheckBox.setChecked(subList.getAddlChecked());
        ArrayList<String> jobNumbersAdapter = new ArrayList<>();
        ArrayList<String> removeDupsList = new ArrayList<>();
        // Keeps the first occurrence of each entry, in order, and removes later duplicates from
        // jobNumbers itself. Example: ["A:x", "B:y", "A:x"] gives removeDupsList ["A:x", "B:y"],
        // jobNumbers shrinks to those two, and the spinner list becomes ["Select", "A:x", "B:y"].
        // An empty jobNumbers gives an empty spinner list with no "Select" entry, and later calls
        // find no duplicates left.
        Iterator<String> listIterator = jobNumbers.iterator();
        while (listIterator.hasNext()) {
            String jbNo = listIterator.next();
            if (removeDupsList.contains(jbNo)) {
                listIterator.remove();
            } else {
                removeDupsList.add(jbNo);
            }
        }
        if (removeDupsList.size() > 0) {
            jobNumbersAdapter.add("Select");
            for (String job : removeDupsList) {
                jobNumbersAdapter.add(job);
            }
        }
        // A new PrefixSpinnerAdapter is built on every bind. Override text set on the adapter this
        // view used before does not carry over, because that adapter is replaced.
        PrefixSpinnerAdapter jobAdapter = new PrefixSpinnerAdapter(context, jobNumbersAdapter);
        holder.jobSpinner.setAdapter(jobAdapter);

        // This only enables the box. An unticked row leaves the additional checkbox's enabled
        // state as the layout or the previous bind left it.
        if (holder.checkBox.isChecked()) {
            holder.addlCheckBox.setEnabled(true);
        }
        // A CheckBox toggles before its click listener runs, so isChecked() gives the new state.
        // There are three cases. With the main box unticked, the box is forced off and the flag
        // cleared. With the main box ticked and this box now on, each matching item's flag is
        // toggled against its own stored value. With the main box ticked and this box now off, the
        // flag is cleared. Items match by Labval alone, ignoring case and with no Zzccv test, so
        // the same number under another customer voice changes too.
        holder.addlCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tagPosition = (int) v.getTag();
                int j = 0;
                // The fragment is looked up on each click rather than at bind time, so the list
                // written follows whichever screen is visible when the user acts.
                Fragment activeFragment = ((MainActivity) context).getSupportFragmentManager().findFragmentByTag(RenraVexFragment3.class.getSimpleName());
                if (!finalHolder.checkBox.isChecked()) {
                    finalHolder.addlCheckBox.setChecked(false);
                    // The flag is cleared on the items of the active save whose Labval matches
                    // this row's number.
                    if (activeFragment instanceof RenraVexFragment3 && activeFragment.isVisible()) {
                        for (j = 0; j < RenraVexFragment3.renraVexSave.gettVbapSet().size(); j++) {
                            if (subLists.get(tagPosition).getNumber().equalsIgnoreCase(RenraVexFragment3.renraVexSave.gettVbapSet().get(j).getLabval())) {
                                RenraVexFragment3.renraVexSave.gettVbapSet().get(j).setAddlROT_Flag("");
                            }
                        }
                    } else {
                        for (j = 0; j < RenraVexFragment2.jobQuotesSave.gettVbapSet().size(); j++) {
                            if (subLists.get(tagPosition).getNumber().equalsIgnoreCase(RenraVexFragment2.jobQuotesSave.gettVbapSet().get(j).getLabval())) {
                                RenraVexFragment2.jobQuotesSave.gettVbapSet().get(j).setAddlROT_Flag("");
                            }
                        }
                    }
                } else {
                    // The flag follows the item's stored value, not the box: a non-empty flag
                    // becomes "" and an empty one becomes "X". Example: an item already holding
                    // "X" is cleared even though the box has just been ticked, and addlRotFlag
                    // ends as "".
                    if (finalHolder.addlCheckBox.isChecked()) {
                        if (activeFragment instanceof RenraVexFragment3 && activeFragment.isVisible()) {
                            for (j = 0; j < RenraVexFragment3.renraVexSave.gettVbapSet().size(); j++) {
                                TVbapSet tVbapSetModel = RenraVexFragment3.renraVexSave.gettVbapSet().get(j);
                                if (subLists.get(tagPosition).getNumber().equalsIgnoreCase(tVbapSetModel.getLabval())) {
                                    if (!TextUtils.isEmpty(RenraVexFragment3.renraVexSave.gettVbapSet().get(j).getAddlROT_Flag())) {
                                        addlRotFlag = "";
                                        RenraVexFragment3.renraVexSave.gettVbapSet().get(j).setAddlROT_Flag("");
                                    } else {
                                        addlRotFlag = "X";
                                        RenraVexFragment3.renraVexSave.gettVbapSet().get(j).setAddlROT_Flag("X");
                                    }
                                }
                            }
                        } else {
                            for (j = 0; j < RenraVexFragment2.jobQuotesSave.gettVbapSet().size(); j++) {
                                TVbapSet tVbapSetModel = RenraVexFragment2.jobQuotesSave.gettVbapSet().get(j);
                                if (subLists.get(tagPosition).getNumber().equalsIgnoreCase(tVbapSetModel.getLabval())) {
                                    if (!TextUtils.isEmpty(RenraVexFragment2.jobQuotesSave.gettVbapSet().get(j).getAddlROT_Flag())) {
                                        addlRotFlag = "";
                                        RenraVexFragment2.jobQuotesSave.gettVbapSet().get(j).setAddlROT_Flag("");
                                    } else {
                                        addlRotFlag = "X";
                                        RenraVexFragment2.jobQuotesSave.gettVbapSet().get(j).setAddlROT_Flag("X");
                                    }
                                }
                            }
                        }
                    } else {
                        // The box is now unticked while the main box stays ticked, so each item
                        // with this Labval gets an empty flag.
                        if (activeFragment instanceof RenraVexFragment3 && activeFragment.isVisible()) {
                            for (j = 0; j < RenraVexFragment3.renraVexSave.gettVbapSet().size(); j++) {
                                TVbapSet tVbapSetModel = RenraVexFragment3.renraVexSave.gettVbapSet().get(j);
                                if (subLists.get(tagPosition).getNumber().equalsIgnoreCase(tVbapSetModel.getLabval())) {
                                    addlRotFlag = "";
                                    RenraVexFragment3.renraVexSave.gettVbapSet().get(j).setAddlROT_Flag("");
                                }
                            }
                        } else {
                            for (j = 0; j < RenraVexFragment2.jobQuotesSave.gettVbapSet().size(); j++) {
                                TVbapSet tVbapSetModel = RenraVexFragment2.jobQuotesSave.gettVbapSet().get(j);
                                if (subLists.get(tagPosition).getNumber().equalsIgnoreCase(tVbapSetModel.getLabval())) {
                                    addlRotFlag = "";
                                    RenraVexFragment2.jobQuotesSave.gettVbapSet().get(j).setAddlROT_Flag("");
                                }
                            }
                        }
                    }
                }
                boolean isCheckedAddl = finalHolder.addlCheckBox.isChecked();
            }
        });
        // Select proper Job Number
        if (!TextUtils.isEmpty(subList.getJobNumber())) {
            // Searches the spinner entries for one whose part before ':', trimmed, equals the
            // row's job number ignoring case. Entry 0 is "Select", which has no ':'; the j != 0
            // test comes first, so substring never runs on it. If nothing matches, jobIndex stays
            // 0 and no selection or override is made here.
            jobIndex = 0;
            for (int j = 0; j < jobNumbersAdapter.size(); j++) {
                if (j != 0 && jobNumbersAdapter.get(j).substring(0, jobNumbersAdapter.get(j).indexOf(':')).trim().equalsIgnoreCase(subList.getJobNumber())) {
                    jobIndex = j;
                    break;
                }
            }
            // The untrimmed prefix before ':' becomes the override text, the same kind of value
            // the spinner listener writes into the selected view.
            if (jobIndex != 0) {
                ((PrefixSpinnerAdapter) holder.jobSpinner.getAdapter()).setOverrideText(jobNumbersAdapter.get(jobIndex).substring(0, jobNumbersAdapter.get(jobIndex).indexOf(':')));
                holder.jobSpinner.setSelection(jobIndex);
            }
        } else if (!jobNumbersAdapter.isEmpty()) {
            // Starts at 1 to skip "Select" and stops at the first entry whose trimmed job number
            // is "000301".
            for (int j = 1; j < jobNumbersAdapter.size(); j++) {
                if (jobNumbersAdapter.get(j).toString().substring(0, jobNumbersAdapter.get(j).toString().indexOf(':')).trim().equalsIgnoreCase("000301")) {
                    defaultJobIndex = j;
                    break;
                }
            }
            // With no job on the row, the spinner is preset to the entry numbered "000301" if
            // there is one; otherwise defaultJobIndex keeps its earlier value, and while that is
            // still 0 nothing is preset. The chosen job is then stored on the row and on the
            // matching save items.
            if (defaultJobIndex != 0) {
            holder.jobSpinner.setSelection(defaultJobIndex);
            // The job and description are cut as for a user pick, e.g. "000301 :a: Oil" gives job
            // "000301" and description " Oil".
            String job = jobNumbersAdapter.get(defaultJobIndex).toString().substring(0, jobNumbersAdapter.get(defaultJobIndex).toString().indexOf(':')).trim();
            String jobDesc = jobNumbersAdapter.get(defaultJobIndex).toString().substring(jobNumbersAdapter.get(defaultJobIndex).toString().lastIndexOf(":") + 1);
            // Storing the job on the row means the next bind of this row takes the first branch
            // and finds the job by number, not by the "000301" search.
            subList.setJobNumber(job);

            Fragment activeFragment = ((MainActivity) context).getSupportFragmentManager().findFragmentByTag(RenraVexFragment3.class.getSimpleName());
            if (activeFragment instanceof RenraVexFragment3 && activeFragment.isVisible()) {
                if (null != RenraVexFragment3.renraVexSave.gettVbapSet() && RenraVexFragment3.renraVexSave.gettVbapSet().size() > 0) {

                    for (int t = 0; t < RenraVexFragment3.renraVexSave.gettVbapSet().size(); t++) {
                        // An item must match the row's number by Labval or by Matnr40 and must
                        // then carry this customer voice in Zzccv, all ignoring case. jobs and
                        // tasknr both receive the job number, and jobdesc receives the
                        // description.
                        if (RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getLabval().equalsIgnoreCase(subList.getNumber()) || RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getMatnr40().equalsIgnoreCase(subList.getNumber())) {
                            if (RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getZzccv().equalsIgnoreCase(customerVoice)) {
                                RenraVexFragment3.renraVexSave.gettVbapSet().get(t).setJobs(job);
                                RenraVexFragment3.renraVexSave.gettVbapSet().get(t).setJobdesc(jobDesc);
                                RenraVexFragment3.renraVexSave.gettVbapSet().get(t).setTasknr(job);
                            }
                            boolean isCheckedAddl = finalHolder.addlCheckBox.isChecked();
                        }
                    }
                }
            } else {
                // Same update on RenraVexFragment2.jobQuotesSave, which must hold a non-null item
                // list because this branch has no guard.
                for (int t = 0; t < RenraVexFragment2.jobQuotesSave.gettVbapSet().size(); t++) {
                    if (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getLabval().equalsIgnoreCase(subList.getNumber()) || RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getMatnr40().equalsIgnoreCase(subList.getNumber())) {
                        if (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getZzccv().equalsIgnoreCase(customerVoice)) {
                            RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).setJobs(job);
                            RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).setJobdesc(jobDesc);
                            RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).setTasknr(job);
                        }
                        boolean isCheckedAddl = finalHolder.addlCheckBox.isChecked();
                    }
                }
            }
            }
        }

        // Copies the edited quantity into the matching items once the user has touched the field
        holder.countWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every text change while the gate is false, including setText calls during
            // later binds once any count field has been touched. Each item matching by Labval or
            // Matnr40 and by Zzccv gets Zmeng set to the raw text, even when it is empty.
            // subList's count is overwritten only by non-empty text and only when an item matches.
            // Example: clearing "2" sets Zmeng to "" but leaves the row's count at "2", so the
            // next bind shows "2" again.
            public void afterTextChanged(Editable s) {
                if (!listenersEnabled) {
                    Fragment activeFragment = ((MainActivity) context).getSupportFragmentManager().findFragmentByTag(RenraVexFragment3.class.getSimpleName());
                    if (activeFragment instanceof RenraVexFragment3 && activeFragment.isVisible()) {
                        if (null != RenraVexFragment3.renraVexSave.gettVbapSet() && RenraVexFragment3.renraVexSave.gettVbapSet().size() > 0) {
                            for (int t = 0; t < RenraVexFragment3.renraVexSave.gettVbapSet().size(); t++) {
                                if (RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getLabval().equalsIgnoreCase(subList.getNumber()) || RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getMatnr40().equalsIgnoreCase(subList.getNumber())) {
                                    if (RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getZzccv().equalsIgnoreCase(customerVoice)) {
                                        RenraVexFragment3.renraVexSave.gettVbapSet().get(t).setZmeng(finalHolder.countField.getText().toString());
                                        if (!TextUtils.isEmpty(finalHolder.countField.getText().toString())) {
                                            subList.setCount(finalHolder.countField.getText().toString());
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        for (int t = 0; t < RenraVexFragment2.jobQuotesSave.gettVbapSet().size(); t++) {
                            if (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getLabval().equalsIgnoreCase(subList.getNumber()) || RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getMatnr40().equalsIgnoreCase(subList.getNumber())) {
                                if (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getZzccv().equalsIgnoreCase(customerVoice)) {
                                    RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).setZmeng(finalHolder.countField.getText().toString());
                                    if (!TextUtils.isEmpty(finalHolder.countField.getText().toString())) {
                                        subList.setCount(finalHolder.countField.getText().toString());
                                    }
                                }
                            }
                        }
                    }
                }
            }

        };
        holder.countField.addTextChangedListener(holder.countWatcher);
        /**
         * Additional EditText listeners for EditText onClick and onTouch.
         */
        holder.countField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click clears the shared gate, so the count watcher of every row starts writing
                // from now on.
                listenersEnabled = false;
            }
        });
        // Touch does the same as click, so the gate is open before the first keystroke. Returning
        // false leaves the event to the EditText for focus and cursor placement.
        holder.countField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                listenersEnabled = false;
                return false;
            }
        });

        // Spinner selection callbacks can also follow calls to setSelection made by code,
        // including the resets to 0 below, which land in the position 0 branch. For a real job,
        // the row and the matching items take the job and claim, and then each item is tested
        // against the PDI and MIS rules, which can undo the choice.
        holder.jobSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    // Example: "A12 :x: Oil" gives job "A12" from before the first ':' and
                    // description " Oil" from after the last.
                    String job = parent.getItemAtPosition(position).toString().substring(0, parent.getItemAtPosition(position).toString().indexOf(':')).trim();
                    String jobDesc = parent.getItemAtPosition(position).toString().substring(parent.getItemAtPosition(position).toString().lastIndexOf(":") + 1);
                    subList.setJobNumber(job);
                    // When the selected view is present, its text is cut to the job number alone.
                    // The cast requires the spinner adapter's item view to be a TextView.
                    if (view != null) {
                        TextView vw = (TextView) view;
                        vw.setText(job);
                    }
                    Fragment activeFragment = ((MainActivity) context).getSupportFragmentManager().findFragmentByTag(RenraVexFragment3.class.getSimpleName());
                    if (activeFragment instanceof RenraVexFragment3 && activeFragment.isVisible()) {
                        if (null != RenraVexFragment3.renraVexSave.gettVbapSet() && RenraVexFragment3.renraVexSave.gettVbapSet().size() > 0) {

                            for (int t = 0; t < RenraVexFragment3.renraVexSave.gettVbapSet().size(); t++) {
                                // Only items matching by Labval or Matnr40 and then by Zzccv,
                                // ignoring case, take the job and claim. The PDI and MIS tests
                                // below run for every item and test Labval themselves. They come
                                // after the writes, so they see the new job and claim.
                                if (RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getLabval().equalsIgnoreCase(subList.getNumber()) || RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getMatnr40().equalsIgnoreCase(subList.getNumber())) {
                                    if (RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getZzccv().equalsIgnoreCase(customerVoice)) {
                                        RenraVexFragment3.renraVexSave.gettVbapSet().get(t).setJobs(job);
                                        RenraVexFragment3.renraVexSave.gettVbapSet().get(t).setJobdesc(jobDesc);
                                        RenraVexFragment3.renraVexSave.gettVbapSet().get(t).setTasknr(job);
                                        // The claim flag comes from the first job type whose job
                                        // number matches and whose type equals
                                        // RenraVexFragment3.lastJobType. If none matches, the item
                                        // keeps its previous claim.
                                        if (null != jobTypes && jobTypes.size() > 0) {
                                            for (int i = 0; i < jobTypes.size(); i++) {
                                                if (jobTypes.get(i).getJobnumber().equalsIgnoreCase(job)) {
                                                    if (RenraVexFragment3.lastJobType.equalsIgnoreCase(jobTypes.get(i).getJobtype())) {
                                                        RenraVexFragment3.renraVexSave.gettVbapSet().get(t).setClaim(jobTypes.get(i).getClaim());
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        boolean isCheckedAddl = finalHolder.addlCheckBox.isChecked();
                                    }
                                }
                                //pdi jobs
                                if (RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getItcat().equalsIgnoreCase("P002") && !subList.getMaterialGrp().equalsIgnoreCase("07") && RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getLabval().equalsIgnoreCase(subList.getNumber()) && (!MainActivity.getInstance().getUserLand().equalsIgnoreCase("LK")) && RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getJobs().equals("000201")
                                        || RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getItcat().equalsIgnoreCase("P002") && !subList.getMaterialGrp().equalsIgnoreCase("07") && RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getLabval().equalsIgnoreCase(subList.getNumber()) && (!MainActivity.getInstance().getUserLand().equalsIgnoreCase("LK")) && RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getJobs().equals("000101")) {
                                    // The test above is two full conditions joined by ||, since &&
                                    // binds tighter, and they differ only in the job, "000201" or
                                    // "000101". Each also requires Itcat "P002", a material group
                                    // other than "07", Labval equal to the row number and a user
                                    // land from MainActivity.getInstance() other than "LK". On a
                                    // hit the spinner, the row's job and the item's job fields and
                                    // claim are all cleared.
                                    Toast.makeText(getContext(), "Parts cannot be added for PDI/Free Service Job", Toast.LENGTH_LONG).show();
                                    // Resetting to 0 leads to a later call of this listener with
                                    // position 0, which shows "Select" again.
                                    finalHolder.jobSpinner.setSelection(0);
                                    subList.setJobNumber("");
                                    RenraVexFragment3.renraVexSave.gettVbapSet().get(t).setJobs("");
                                    RenraVexFragment3.renraVexSave.gettVbapSet().get(t).setJobdesc("");
                                    RenraVexFragment3.renraVexSave.gettVbapSet().get(t).setTasknr("");
                                    RenraVexFragment3.renraVexSave.gettVbapSet().get(t).setClaim("");
                                } else {
                                    //MIS Check
                                    if (((RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getClaim()) != null) && RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getLabval() != null && (RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getLabval().toString().length() > 3) && (RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getItcat().equalsIgnoreCase("P001")) && (RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getClaim().equalsIgnoreCase("X")) && (RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getLabval().equalsIgnoreCase(subList.getNumber()))) {
                                        if (RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getLabval().toString().substring(0, 3).equalsIgnoreCase("MIS")) {
                                            finalHolder.jobSpinner.setSelection(0);
                                            subList.setJobNumber("");
                                            RenraVexFragment3.renraVexSave.gettVbapSet().get(t).setJobs("");
                                            RenraVexFragment3.renraVexSave.gettVbapSet().get(t).setJobdesc("");
                                            RenraVexFragment3.renraVexSave.gettVbapSet().get(t).setTasknr("");
                                            RenraVexFragment3.renraVexSave.gettVbapSet().get(t).setClaim("");

                                            Log.e("checkbox position", "" + (int) finalHolder.checkBox.getTag());

                                            Toast.makeText(context, " MIS ROTs cannot be added to claimable jobs", Toast.LENGTH_SHORT).show();
                                            // The progress dialog left by the last main checkbox
                                            // click is closed if it is still up; this listener
                                            // never opens one itself.
                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // The RenraVexFragment2 path does the same writes and claim lookup without
                        // a null or size guard on the item list.
                        for (int t = 0; t < RenraVexFragment2.jobQuotesSave.gettVbapSet().size(); t++) {
                            if (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getLabval().equalsIgnoreCase(subList.getNumber()) || RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getMatnr40().equalsIgnoreCase(subList.getNumber())) {
                                if (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getZzccv().equalsIgnoreCase(customerVoice)) {
                                    RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).setJobs(job);
                                    RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).setJobdesc(jobDesc);
                                    RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).setTasknr(job);
                                    // This is the same lookup, comparing the job type with
                                    // RenraVexFragment2.lastJobNumber.
                                    if (null != jobTypes && jobTypes.size() > 0) {
                                        for (int i = 0; i < jobTypes.size(); i++) {
                                            if (jobTypes.get(i).getJobnumber().equalsIgnoreCase(job)) {
                                                if (RenraVexFragment2.lastJobNumber.equalsIgnoreCase(jobTypes.get(i).getJobtype())) {
                                                    RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).setClaim(jobTypes.get(i).getClaim());
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    boolean isCheckedAddl = finalHolder.addlCheckBox.isChecked();
                                }
                            }

                            //pdi jobs
                            if (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getItcat().equalsIgnoreCase("P002") && !subList.getMaterialGrp().equalsIgnoreCase("07") && RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getLabval().equalsIgnoreCase(subList.getNumber()) && (!MainActivity.getInstance().getUserLand().equalsIgnoreCase("LK")) && RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getJobs().equals("000201")) {
                                // This is the same rule as in the RenraVexFragment3 branch, split
                                // in two: this branch handles job "000201" and the next handles
                                // "000101".
                                Toast.makeText(getContext(), "Parts cannot be added for PDI/Free Service Job", Toast.LENGTH_LONG).show();
                                finalHolder.jobSpinner.setSelection(0);
                                subList.setJobNumber("");
                                RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).setJobs("");
                                RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).setJobdesc("");
                                RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).setTasknr("");
                                RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).setClaim("");
                            } else if (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getItcat().equalsIgnoreCase("P002") && !subList.getMaterialGrp().equalsIgnoreCase("07") && RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getLabval().equalsIgnoreCase(subList.getNumber()) && (!MainActivity.getInstance().getUserLand().equalsIgnoreCase("LK")) && RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getJobs().equals("000101")) {
                                Toast.makeText(getContext(), "Parts cannot be added for PDI/Free Service Job", Toast.LENGTH_LONG).show();
                                finalHolder.jobSpinner.setSelection(0);
                                subList.setJobNumber("");
                                RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).setJobs("");
                                RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).setJobdesc("");
                                RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).setTasknr("");
                                RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).setClaim("");
                            } else {
                                //MIS Check
                                if (((RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getClaim()) != null) && RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getLabval() != null && (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getLabval().toString().length() > 3) && (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getItcat().equalsIgnoreCase("P001")) && (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getClaim().equalsIgnoreCase("X")) && (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getLabval().equalsIgnoreCase(subList.getNumber()))) {
                                    // Same MIS rule as the RenraVexFragment3 branch, reading the
                                    // claim that the RenraVexFragment2 lookup may just have set.
                                    if (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getLabval().toString().substring(0, 3).equalsIgnoreCase("MIS")) {
                                        finalHolder.jobSpinner.setSelection(0);
                                        subList.setJobNumber("");
                                        RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).setJobs("");
                                        RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).setJobdesc("");
                                        RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).setTasknr("");
                                        RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).setClaim("");

                                        Log.e("checkbox position", "" + (int) finalHolder.checkBox.getTag());

                                        Toast.makeText(context, " MIS ROTs cannot be added to claimable jobs", Toast.LENGTH_SHORT).show();
                                        if (progressDialog != null && progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Position 0 is "Select", reached by a user pick or by the resets above. Both
                    // the override and the visible text become "Select". The row's job number is
                    // not changed in this branch, so an earlier reset is what clears it.
                    if (position == 0) {
                        if (view != null) {
                            ((PrefixSpinnerAdapter) finalHolder.jobSpinner.getAdapter()).setOverrideText("Select");
                            TextView vw = (TextView) view;
                            vw.setText("Select");
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        final ViewHolder finalHolder1 = holder;
        // The box toggles before this runs, so isChecked() is the new state. A progress dialog is
        // shown first, and the test at the end closes it on every path. A tick walks the save
        // items in order, testing each for an earlier tick (which ends the walk), a PDI job or an
        // MIS claim, and finally for an unticked match in this customer voice that keeps the tick
        // or opens the manual-entry dialog. If no item matches at all, the box stays ticked and
        // nothing is written. An untick clears the matching items and model entries.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                progressDialog = new LoadingDialog(context);
                progressDialog.setContentView(R.layout.custom_progressdialogue);
                TextView msg = (TextView) progressDialog.findViewById(R.id.dialogMessage);
                msg.setText(context.getResources().getString(R.string.loading));
                // With setCancelable(false) the back key cannot close the progress dialog, so the
                // handler's own dismiss calls are the only way it goes away.
                progressDialog.setCancelable(false);
                progressDialog.show();
                if (finalHolder1.checkBox.isChecked() == true) {
                    // A tick first turns the additional box off and disables it. It is enabled
                    // again only where the tick is kept.
                    if (finalHolder1.addlCheckBox.isChecked()) {
                        finalHolder1.addlCheckBox.setChecked(false);
                        finalHolder1.addlCheckBox.setEnabled(false);
                    }
                    Fragment activeFragment = ((MainActivity) context).getSupportFragmentManager().findFragmentByTag(RenraVexFragment3.class.getSimpleName());
                    if (activeFragment instanceof RenraVexFragment3 && activeFragment.isVisible()) {
                        if (null != RenraVexFragment3.renraVexSave.gettVbapSet() && RenraVexFragment3.renraVexSave.gettVbapSet().size() > 0) {
                            // iIndex is a field; when the walk breaks on an earlier tick, it keeps
                            // that item's index until the next walk.
                            for (iIndex = 0; iIndex < RenraVexFragment3.renraVexSave.gettVbapSet().size(); iIndex++) {
                                // Same item is already checked
                                if (RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).getLabval().equalsIgnoreCase(subList.getNumber()) && RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).getIsChecked().equals("true")) {
                                    // The earlier-tick test compares Labval ignoring case but does
                                    // not test Zzccv, so a tick under another customer voice also
                                    // blocks this one. The nested loop then sets isChecked "false"
                                    // on the first item with this number and this customer voice
                                    // (Zzccv compared exactly). The message depends on the
                                    // blocking item's Itcat and the row's material group.
                                    finalHolder1.checkBox.setChecked(false);
                                    finalHolder1.addlCheckBox.setChecked(false);
                                    finalHolder1.addlCheckBox.setEnabled(false);
                                    Log.e("checkbox position", "" + (int) finalHolder1.checkBox.getTag());
                                    for (int s = 0; s < RenraVexFragment3.renraVexSave.gettVbapSet().size(); s++) {
                                        if (RenraVexFragment3.renraVexSave.gettVbapSet().get(s).getLabval().equalsIgnoreCase(subList.getNumber())) {
                                            if (customerVoice.equals(RenraVexFragment3.renraVexSave.gettVbapSet().get(s).getZzccv())) {
                                                RenraVexFragment3.renraVexSave.gettVbapSet().get(s).setIsChecked("false");
                                                boolean isCheckedAddl = finalHolder.addlCheckBox.isChecked();
                                                break;
                                            }
                                        }
                                    }
                                    // Example: Itcat "P002" with material group "07" gives the
                                    // lube message, and "P002" with any other group gives the
                                    // parts message. "P001" gives the labour message, and any
                                    // other Itcat shows no toast.
                                    Toast toast = null;
                                    if (RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).getItcat().equalsIgnoreCase("P001")) {
                                        toast = Toast.makeText(context, "Cannot add multiple same labour values", Toast.LENGTH_SHORT);
                                        toast.show();
                                    } else if (RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).getItcat().equalsIgnoreCase("P002") && subList.getMaterialGrp().equalsIgnoreCase("07")) {
                                        toast = Toast.makeText(context, "Cannot add multiple same lube values", Toast.LENGTH_SHORT);
                                        toast.show();
                                    } else if (RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).getItcat().equalsIgnoreCase("P002") && !subList.getMaterialGrp().equalsIgnoreCase("07")) {
                                        toast = Toast.makeText(context, "Cannot add multiple same parts values", Toast.LENGTH_SHORT);
                                        toast.show();
                                    }
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    // Ending the walk here means none of the later checks run for
                                    // this click.
                                    break;
                                }
                                //pdi jobs
                                if (RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).getItcat().equalsIgnoreCase("P002") && !subList.getMaterialGrp().equalsIgnoreCase("07") && RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).getLabval().equalsIgnoreCase(subList.getNumber()) && (!MainActivity.getInstance().getUserLand().equalsIgnoreCase("LK")) && RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).getJobs().equals("000201")) {
                                    // Itcat "P002", a material group other than "07", the same
                                    // Labval, a user land other than "LK" and job "000201" undo
                                    // the tick and mark this item "false". The next branch is the
                                    // same test for job "000101". There is no break, so later
                                    // items with this number can still reach the final branch and
                                    // tick the box again.
                                    finalHolder1.checkBox.setChecked(false);
                                    finalHolder1.addlCheckBox.setChecked(false);
                                    finalHolder1.addlCheckBox.setEnabled(false);
                                    RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).setIsChecked("false");
                                    boolean isCheckedAddl = finalHolder.addlCheckBox.isChecked();
                                    Toast.makeText(getContext(), "Parts cannot be added for PDI/Free Service Job", Toast.LENGTH_LONG).show();
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                } else if (RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).getItcat().equalsIgnoreCase("P002") && !subList.getMaterialGrp().equalsIgnoreCase("07") && RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).getLabval().equalsIgnoreCase(subList.getNumber()) && (!MainActivity.getInstance().getUserLand().equalsIgnoreCase("LK")) && RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).getJobs().equals("000101")) {
                                    finalHolder1.checkBox.setChecked(false);
                                    finalHolder1.addlCheckBox.setChecked(false);
                                    finalHolder1.addlCheckBox.setEnabled(false);
                                    RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).setIsChecked("false");
                                    boolean isCheckedAddl = finalHolder.addlCheckBox.isChecked();
                                    Toast.makeText(getContext(), "Parts cannot be added for PDI/Free Service Job", Toast.LENGTH_LONG).show();
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                } else if (((RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).getClaim()) != null) && RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).getLabval() != null && (RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).getLabval().toString().length() > 3) && (RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).getItcat().equalsIgnoreCase("P001")) && (RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).getClaim().equalsIgnoreCase("X")) && (RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).getLabval().equalsIgnoreCase(subList.getNumber())) && RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).getLabval().toString().substring(0, 3).equalsIgnoreCase("MIS")) {
                                    //MIS Check
                                    finalHolder1.checkBox.setChecked(false);
                                    // The MIS rule is the same as in the spinner listener: claim
                                    // "X", Itcat "P001", and a Labval longer than three characters
                                    // that starts with "MIS". The && chain tests the length before
                                    // substring runs. The box is undone, and the first item with
                                    // this number and customer voice is marked "false".
                                    finalHolder1.addlCheckBox.setChecked(false);
                                    finalHolder1.addlCheckBox.setEnabled(false);
                                    Log.e("checkbox position", "" + (int) finalHolder1.checkBox.getTag());
                                    for (int s = 0; s < RenraVexFragment3.renraVexSave.gettVbapSet().size(); s++) {
                                        if (RenraVexFragment3.renraVexSave.gettVbapSet().get(s).getLabval().equalsIgnoreCase(subList.getNumber())) {
                                            if (customerVoice.equals(RenraVexFragment3.renraVexSave.gettVbapSet().get(s).getZzccv())) {
                                                RenraVexFragment3.renraVexSave.gettVbapSet().get(s).setIsChecked("false");
                                                boolean isCheckedAddl = finalHolder.addlCheckBox.isChecked();
                                                break;
                                            }
                                        }
                                    }
                                    Toast.makeText(context, " MIS ROTs cannot be added to claimable jobs", Toast.LENGTH_SHORT).show();
                                    if (progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                } else if (RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).getLabval().equalsIgnoreCase(subList.getNumber()) && RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).getIsChecked().equals("false")) {
                                    // The item is still unticked, and only one whose Zzccv equals
                                    // this customer voice exactly can keep the tick. Material
                                    // group "13" defers the tick to the manual-entry dialog; every
                                    // other group ticks at once.
                                    if (RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).getZzccv().equals(customerVoice)) {
                                        if (subList.getMaterialGrp().equalsIgnoreCase("13")) {
                                            // pos keeps the item index for the dialog callbacks.
                                            // They run after the walk has moved on, and by then
                                            // the iIndex field holds another value.
                                            int pos = iIndex;
                                            // The dialog does not block. The walk and the progress
                                            // dialog's dismissal finish before the user answers,
                                            // and until then the main box stays ticked from the
                                            // click.
                                            final View dialogView = LayoutInflater.from(context).inflate(R.layout.manual_rot, null);
                                            final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                            final EditText rateEditText = (EditText) dialogView.findViewById(R.id.rate);
                                            final EditText quantityEditText = (EditText) dialogView.findViewById(R.id.quantity);
                                            final EditText descText = (EditText) dialogView.findViewById(R.id.desc);
                                            // Prefills rate and description from the item when
                                            // they are present. A description equal to the literal
                                            // "…Editable…" is not copied.
                                            if (!TextUtils.isEmpty(RenraVexFragment3.renraVexSave.gettVbapSet().get(pos).getRate())) {
                                                rateEditText.setText(RenraVexFragment3.renraVexSave.gettVbapSet().get(pos).getRate());
                                            }
                                            if (!TextUtils.isEmpty(RenraVexFragment3.renraVexSave.gettVbapSet().get(pos).getDescr1()) && !RenraVexFragment3.renraVexSave.gettVbapSet().get(pos).getDescr1().equalsIgnoreCase("…Editable…")) {
                                                descText.setText(RenraVexFragment3.renraVexSave.gettVbapSet().get(pos).getDescr1());
                                            }

                                            alertDialog.setView(dialogView);
                                            // Touching outside does not close the dialog; OK or
                                            // Cancel decide the tick, and the back key counts as Cancel.
                                            alertDialog.setCanceledOnTouchOutside(false);
                                            alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                @Override
                                                public void onCancel(DialogInterface dialog) {
                                                    dialogView.findViewById(R.id.button_alert_cancel).performClick();
                                                }
                                            });
                                            dialogView.findViewById(R.id.button_alert_ok).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // All three fields must be non-empty. Then the item
                                                    // is ticked and takes the description, the rate and
                                                    // the quantity (as Zmeng), and the row shows the new
                                                    // description before the quote models are walked.
                                                    // Any empty field undoes the tick instead, and
                                                    // either way the dialog closes.
                                                    if (!TextUtils.isEmpty(rateEditText.getText().toString()) && !TextUtils.isEmpty(quantityEditText.getText().toString()) && !TextUtils.isEmpty(descText.getText().toString())) {
                                                        RenraVexFragment3.renraVexSave.gettVbapSet().get(pos).setIsChecked("true");
                                                        RenraVexFragment3.renraVexSave.gettVbapSet().get(pos).setDescr1(descText.getText().toString());
                                                        RenraVexFragment3.renraVexSave.gettVbapSet().get(pos).setRate(rateEditText.getText().toString());
                                                        RenraVexFragment3.renraVexSave.gettVbapSet().get(pos).setZmeng(quantityEditText.getText().toString());
                                                        finalHolder1.checkBox.setChecked(true);
                                                        finalHolder1.addlCheckBox.setEnabled(true);
                                                        finalHolder1.nameView.setText(descText.getText().toString());

                                                        RenraVexFragment3 renraVexFragment3 = (RenraVexFragment3) ((MainActivity) context).getSupportFragmentManager().findFragmentByTag(RenraVexFragment3.class.getSimpleName());
                                                        // Walks updatedQuotes, then each
                                                        // RenraVexCreateNewModel, then its SubListArrayList.
                                                        // The first entry with this number that is already
                                                        // ticked, in any customer voice, stops the whole
                                                        // walk. Before that point, unticked entries with
                                                        // this number under this customer voice are renamed
                                                        // and ticked. Numbers are compared exactly here,
                                                        // unlike the save items. Example: quote 0 holds the
                                                        // number unticked for this voice and quote 1 holds
                                                        // it ticked, so quote 0's entry is updated and the
                                                        // walk stops at quote 1.
                                                        quoteLoop:
                                                        for (int i = 0; i < renraVexFragment3.updatedQuotes.size(); i++) {
                                                            for (int k = 0; k < renraVexFragment3.updatedQuotes.get(i).getRenraVexCreateNewModel().size(); k++) {
                                                                for (int t = 0; t < renraVexFragment3.updatedQuotes.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().size(); t++) {
                                                                    if (renraVexFragment3.updatedQuotes.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).getNumber().equals(subList.getNumber()) && renraVexFragment3.updatedQuotes.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).isChecked()) {
                                                                        if (progressDialog != null && progressDialog.isShowing()) {
                                                                            progressDialog.dismiss();
                                                                        }
                                                                        break quoteLoop;
                                                                    }
                                                                    if (renraVexFragment3.updatedQuotes.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).getNumber().equals(subList.getNumber()) && renraVexFragment3.updatedQuotes.get(i).getCustomerVoice().equals(customerVoice) && !renraVexFragment3.updatedQuotes.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).isChecked()) {
                                                                        renraVexFragment3.updatedQuotes.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).setName(descText.getText().toString());
                                                                        renraVexFragment3.updatedQuotes.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).setIsChecked(true);
                                                                        boolean isCheckedAddl = finalHolder.addlCheckBox.isChecked();
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        finalHolder1.checkBox.setChecked(false);
                                                        finalHolder1.addlCheckBox.setChecked(false);
                                                        finalHolder1.addlCheckBox.setEnabled(false);
                                                    }
                                                    alertDialog.dismiss();
                                                }
                                            });
                                            dialogView.findViewById(R.id.button_alert_cancel).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // Cancel, or the back key through the cancel
                                                    // listener, clears selectedNumber and undoes both
                                                    // boxes. The item stays "false".
                                                    selectedNumber = "";
                                                    finalHolder1.checkBox.setChecked(false);
                                                    finalHolder1.addlCheckBox.setChecked(false);
                                                    finalHolder1.addlCheckBox.setEnabled(false);
                                                    alertDialog.dismiss();
                                                }
                                            });
                                            alertDialog.show();
                                        } else {
                                            // Groups other than "13" tick the item and the box at
                                            // once and make the additional box available. The
                                            // quote models are then walked with the same stop rule
                                            // as the dialog's OK path, but entries are not
                                            // renamed.
                                            RenraVexFragment3.renraVexSave.gettVbapSet().get(iIndex).setIsChecked("true");
                                            finalHolder1.checkBox.setChecked(true);
                                            finalHolder1.addlCheckBox.setEnabled(true);
                                            // The cast holds because activeFragment was already
                                            // tested as a visible RenraVexFragment3.
                                            RenraVexFragment3 renraVexFragment3 = (RenraVexFragment3) activeFragment;
                                            quoteLoop:
                                            for (int i = 0; i < renraVexFragment3.updatedQuotes.size(); i++) {
                                                for (int k = 0; k < renraVexFragment3.updatedQuotes.get(i).getRenraVexCreateNewModel().size(); k++) {
                                                    for (int t = 0; t < renraVexFragment3.updatedQuotes.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().size(); t++) {
                                                        if (renraVexFragment3.updatedQuotes.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).getNumber().equals(subList.getNumber()) && renraVexFragment3.updatedQuotes.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).isChecked()) {
                                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                                progressDialog.dismiss();
                                                            }
                                                            break quoteLoop;
                                                        }
                                                        if (renraVexFragment3.updatedQuotes.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).getNumber().equals(subList.getNumber()) && renraVexFragment3.updatedQuotes.get(i).getCustomerVoice().equals(customerVoice) && !renraVexFragment3.updatedQuotes.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).isChecked()) {
                                                            renraVexFragment3.updatedQuotes.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).setIsChecked(true);
                                                            boolean isCheckedAddl1 = finalHolder.addlCheckBox.isChecked();
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                        // Closes the progress dialog once the RenraVexFragment3 walk is over; a
                        // manual-entry dialog, if one was opened, stays up.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } else {
                        // Same walk over RenraVexFragment2.jobQuotesSave, with the currentIndex
                        // field as counter. The checks and their order match the RenraVexFragment3
                        // branch, including the break after an earlier tick and its absence after
                        // PDI and MIS undos.
                        for (currentIndex = 0; currentIndex < RenraVexFragment2.jobQuotesSave.gettVbapSet().size(); currentIndex++) {
                            // Same item is already checked
                            if (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).getLabval().equalsIgnoreCase(subList.getNumber()) && RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).getIsChecked().equals("true")) {
                                finalHolder1.checkBox.setChecked(false);
                                finalHolder1.addlCheckBox.setChecked(false);
                                finalHolder1.addlCheckBox.setEnabled(false);
                                Log.e("checkbox position", "" + (int) finalHolder1.checkBox.getTag());
                                for (int s = 0; s < RenraVexFragment2.jobQuotesSave.gettVbapSet().size(); s++) {
                                    if (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(s).getLabval().equalsIgnoreCase(subList.getNumber())) {
                                        if (customerVoice.equals(RenraVexFragment2.jobQuotesSave.gettVbapSet().get(s).getZzccv())) {
                                            RenraVexFragment2.jobQuotesSave.gettVbapSet().get(s).setIsChecked("false");
                                            boolean isCheckedAddl = finalHolder.addlCheckBox.isChecked();
                                            break;
                                        }
                                    }
                                }
                                Toast toast = null;
                                if (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).getItcat().equalsIgnoreCase("P001")) {
                                    toast = Toast.makeText(context, "Cannot add multiple same labour values", Toast.LENGTH_SHORT);
                                    toast.show();
                                } else if (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).getItcat().equalsIgnoreCase("P002") && subList.getMaterialGrp().equalsIgnoreCase("07")) {
                                    toast = Toast.makeText(context, "Cannot add multiple same lube values", Toast.LENGTH_SHORT);
                                    toast.show();
                                } else if (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).getItcat().equalsIgnoreCase("P002") && !subList.getMaterialGrp().equalsIgnoreCase("07")) {
                                    toast = Toast.makeText(context, "Cannot add multiple same parts values", Toast.LENGTH_SHORT);
                                    toast.show();
                                }
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                break;
                            }
                            //pdi jobs
                            if (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).getItcat().equalsIgnoreCase("P002") && !subList.getMaterialGrp().equalsIgnoreCase("07") && RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).getLabval().equalsIgnoreCase(subList.getNumber()) && (!MainActivity.getInstance().getUserLand().equalsIgnoreCase("LK")) && RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).getJobs().equals("000201")) {
                                finalHolder1.checkBox.setChecked(false);
                                finalHolder1.addlCheckBox.setChecked(false);
                                finalHolder1.addlCheckBox.setEnabled(false);
                                RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).setIsChecked("false");
                                boolean isCheckedAddl = finalHolder.addlCheckBox.isChecked();
                                Toast.makeText(getContext(), "Parts cannot be added for PDI/Free Service Job", Toast.LENGTH_LONG).show();
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            } else if (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).getItcat().equalsIgnoreCase("P002") && !subList.getMaterialGrp().equalsIgnoreCase("07") && RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).getLabval().equalsIgnoreCase(subList.getNumber()) && (!MainActivity.getInstance().getUserLand().equalsIgnoreCase("LK")) && RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).getJobs().equals("000101")) {
                                finalHolder1.checkBox.setChecked(false);
                                finalHolder1.addlCheckBox.setChecked(false);
                                finalHolder1.addlCheckBox.setEnabled(false);
                                RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).setIsChecked("false");
                                boolean isCheckedAddl = finalHolder.addlCheckBox.isChecked();
                                Toast.makeText(getContext(), "Parts cannot be added for PDI/Free Service Job", Toast.LENGTH_LONG).show();
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            } else if (((RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).getClaim()) != null) && RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).getLabval() != null && (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).getLabval().toString().length() > 3) && (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).getItcat().equalsIgnoreCase("P001")) && (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).getClaim().equalsIgnoreCase("X")) && (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).getLabval().equalsIgnoreCase(subList.getNumber())) && RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).getLabval().toString().substring(0, 3).equalsIgnoreCase("MIS")) {
                                //MIS Check
                                finalHolder1.checkBox.setChecked(false);
                                finalHolder1.addlCheckBox.setChecked(false);
                                finalHolder1.addlCheckBox.setEnabled(false);
                                Log.e("checkbox position", "" + (int) finalHolder1.checkBox.getTag());
                                for (int s = 0; s < RenraVexFragment2.jobQuotesSave.gettVbapSet().size(); s++) {
                                    if (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(s).getLabval().equalsIgnoreCase(subList.getNumber())) {
                                        if (customerVoice.equals(RenraVexFragment2.jobQuotesSave.gettVbapSet().get(s).getZzccv())) {
                                            RenraVexFragment2.jobQuotesSave.gettVbapSet().get(s).setIsChecked("false");
                                            boolean isCheckedAddl = finalHolder.addlCheckBox.isChecked();
                                            break;
                                        }
                                    }
                                }
                                Toast.makeText(context, " MIS ROTs cannot be added to claimable jobs", Toast.LENGTH_SHORT).show();
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            } else if (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).getLabval().equalsIgnoreCase(subList.getNumber()) && RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).getIsChecked().equals("false")) {
                                // Group "13" uses the same manual-entry dialog. Its prefill
                                // depends on whether the item already has a rate or description.
                                if (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).getZzccv().equals(customerVoice)) {
                                    if (subList.getMaterialGrp().equalsIgnoreCase("13")) {
                                        // pos copies currentIndex because that field keeps
                                        // changing while the walk continues after the dialog
                                        // opens.
                                        int pos = currentIndex;
                                        final View dialogView = LayoutInflater.from(context).inflate(R.layout.manual_rot, null);
                                        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                        final EditText rateEditText = (EditText) dialogView.findViewById(R.id.rate);
                                        final EditText quantityEditText = (EditText) dialogView.findViewById(R.id.quantity);
                                        final EditText descText = (EditText) dialogView.findViewById(R.id.desc);
                                        // When the item has neither a rate nor a description, the
                                        // fields are prefilled from the row, but only for quote
                                        // items, using subList's rate and the name currently
                                        // shown. Otherwise the item's own values are used,
                                        // skipping the literal "…Editable…".
                                        if (TextUtils.isEmpty(RenraVexFragment2.jobQuotesSave.gettVbapSet().get(pos).getRate()) && TextUtils.isEmpty(RenraVexFragment2.jobQuotesSave.gettVbapSet().get(pos).getDescr1())) {
                                            // For quote items, prefill rate and description
                                            if (subList.isQuoteItems()) {
                                                String jq = subList.getRate();
                                                rateEditText.setText(jq);
                                                descText.setText(finalHolder1.nameView.getText().toString());
                                            }
                                        } else {
                                            if (!TextUtils.isEmpty(RenraVexFragment2.jobQuotesSave.gettVbapSet().get(pos).getRate())) {
                                                rateEditText.setText(RenraVexFragment2.jobQuotesSave.gettVbapSet().get(pos).getRate());
                                            }
                                            if ((!TextUtils.isEmpty(RenraVexFragment2.jobQuotesSave.gettVbapSet().get(pos).getDescr1())) && !RenraVexFragment2.jobQuotesSave.gettVbapSet().get(pos).getDescr1().equalsIgnoreCase("…Editable…")) {
                                                descText.setText(RenraVexFragment2.jobQuotesSave.gettVbapSet().get(pos).getDescr1());
                                            }
                                        }
                                        alertDialog.setView(dialogView);
                                        alertDialog.setCanceledOnTouchOutside(false);
                                        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialog) {
                                                dialogView.findViewById(R.id.button_alert_cancel).performClick();
                                            }
                                        });
                                        dialogView.findViewById(R.id.button_alert_ok).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Same OK rule as the RenraVexFragment3 dialog: with
                                                // all three fields filled, the item and the row are
                                                // updated and the tick is kept; otherwise the tick
                                                // is undone.
                                                if (!TextUtils.isEmpty(rateEditText.getText().toString()) && !TextUtils.isEmpty(quantityEditText.getText().toString()) && !TextUtils.isEmpty(descText.getText().toString())) {
                                                    RenraVexFragment2.jobQuotesSave.gettVbapSet().get(pos).setIsChecked("true");
                                                    RenraVexFragment2.jobQuotesSave.gettVbapSet().get(pos).setDescr1(descText.getText().toString());
                                                    RenraVexFragment2.jobQuotesSave.gettVbapSet().get(pos).setRate(rateEditText.getText().toString());
                                                    RenraVexFragment2.jobQuotesSave.gettVbapSet().get(pos).setZmeng(quantityEditText.getText().toString());
                                                    finalHolder1.checkBox.setChecked(true);
                                                    finalHolder1.addlCheckBox.setEnabled(true);
                                                    finalHolder1.nameView.setText(descText.getText().toString());

                                                    // The model entries are only updated when the lookup
                                                    // returns a RenraVexFragment2 and isVisible() holds;
                                                    // otherwise only the save item changes.
                                                    Fragment activeFragment = ((MainActivity) context).getSupportFragmentManager().findFragmentByTag(RenraVexFragment2.class.getSimpleName());
                                                    if (activeFragment instanceof RenraVexFragment2 && activeFragment.isVisible()) {
                                                        RenraVexFragment2 renraVexFragment2 = (RenraVexFragment2) activeFragment;
                                                        quoteLoop:
                                                        for (int i = 0; i < renraVexFragment2.updateModels.size(); i++) {
                                                            for (int k = 0; k < renraVexFragment2.updateModels.get(i).getRenraVexCreateNewModel().size(); k++) {
                                                                for (int t = 0; t < renraVexFragment2.updateModels.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().size(); t++) {
                                                                    // Unlike the RenraVexFragment3 walk, both the stop
                                                                    // test and the update require this customer voice.
                                                                    if (renraVexFragment2.updateModels.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).getNumber().equals(subList.getNumber()) && renraVexFragment2.updateModels.get(i).getCustomerVoice().equals(customerVoice)) {
                                                                        // Within this customer voice, an already ticked
                                                                        // entry stops the walk and an unticked one is
                                                                        // renamed and ticked. Example: two quotes hold this
                                                                        // number for this voice, the first unticked and the
                                                                        // second ticked, so the first is updated and then
                                                                        // the walk stops.
                                                                        if (renraVexFragment2.updateModels.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).isChecked()) {
                                                                            if (progressDialog != null && progressDialog.isShowing()) {
                                                                                progressDialog.dismiss();
                                                                            }
                                                                            break quoteLoop;
                                                                        }
                                                                        if (!renraVexFragment2.updateModels.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).isChecked()) {
                                                                            renraVexFragment2.updateModels.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).setName(descText.getText().toString());
                                                                            renraVexFragment2.updateModels.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).setIsChecked(true);
                                                                            boolean isCheckedAddl = finalHolder.addlCheckBox.isChecked();
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    finalHolder1.checkBox.setChecked(false);
                                                    finalHolder1.addlCheckBox.setChecked(false);
                                                    finalHolder1.addlCheckBox.setEnabled(false);
                                                }
                                                alertDialog.dismiss();
                                            }
                                        });
                                        dialogView.findViewById(R.id.button_alert_cancel).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                selectedNumber = "";
                                                finalHolder1.checkBox.setChecked(false);
                                                finalHolder1.addlCheckBox.setChecked(false);
                                                finalHolder1.addlCheckBox.setEnabled(false);
                                                alertDialog.dismiss();
                                            }
                                        });
                                        alertDialog.show();
                                    } else {
                                        // Groups other than "13" tick the item and the box at
                                        // once. The quote models change only if the
                                        // RenraVexFragment2 found by its own tag is visible;
                                        // otherwise only the save item changes.
                                        RenraVexFragment2.jobQuotesSave.gettVbapSet().get(currentIndex).setIsChecked("true");
                                        finalHolder1.checkBox.setChecked(true);
                                        finalHolder1.addlCheckBox.setEnabled(true);
                                        boolean isCheckedAddl = finalHolder.addlCheckBox.isChecked();
                                        Fragment activeFragment2 = ((MainActivity) context).getSupportFragmentManager().findFragmentByTag(RenraVexFragment2.class.getSimpleName());
                                        if (activeFragment2 instanceof RenraVexFragment2 && activeFragment2.isVisible()) {
                                            RenraVexFragment2 renraVexFragment2 = (RenraVexFragment2) activeFragment2;
                                            quoteLoop:
                                            for (int i = 0; i < renraVexFragment2.updateModels.size(); i++) {
                                                for (int k = 0; k < renraVexFragment2.updateModels.get(i).getRenraVexCreateNewModel().size(); k++) {
                                                    for (int t = 0; t < renraVexFragment2.updateModels.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().size(); t++) {
                                                        if (renraVexFragment2.updateModels.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).getNumber().equals(subList.getNumber()) && renraVexFragment2.updateModels.get(i).getCustomerVoice().equals(customerVoice)) {
                                                            if (renraVexFragment2.updateModels.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).isChecked()) {
                                                                if (progressDialog != null && progressDialog.isShowing()) {
                                                                    progressDialog.dismiss();
                                                                }
                                                                break quoteLoop;
                                                            }
                                                            if (!renraVexFragment2.updateModels.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).isChecked()) {
                                                                renraVexFragment2.updateModels.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).setIsChecked(true);
                                                                boolean isCheckedAddl1 = finalHolder.addlCheckBox.isChecked();
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Closes the progress dialog after the RenraVexFragment2 walk; the final test
                    // below then finds it already closed.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } else {
                    // An untick turns the additional box off and disables it. Every item with this
                    // number (ignoring case) and this customer voice (exact) is set to "false",
                    // not just the first. No PDI or MIS test runs on this path.
                    finalHolder1.addlCheckBox.setChecked(false);
                    finalHolder1.addlCheckBox.setEnabled(false);
                    Fragment activeFragment = ((MainActivity) context).getSupportFragmentManager().findFragmentByTag(RenraVexFragment3.class.getSimpleName());
                    if (activeFragment instanceof RenraVexFragment3 && activeFragment.isVisible()) {
                        if (null != RenraVexFragment3.renraVexSave.gettVbapSet() && RenraVexFragment3.renraVexSave.gettVbapSet().size() > 0) {
                            for (int t = 0; t < RenraVexFragment3.renraVexSave.gettVbapSet().size(); t++) {
                                if (RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getLabval().equalsIgnoreCase(subList.getNumber()) && RenraVexFragment3.renraVexSave.gettVbapSet().get(t).getZzccv().equals(customerVoice)) {
                                    RenraVexFragment3.renraVexSave.gettVbapSet().get(t).setIsChecked("false");
                                    boolean isCheckedAddl = finalHolder.addlCheckBox.isChecked();
                                }
                            }
                            // Every updatedQuotes entry with this number under this customer voice
                            // is unticked, with no early stop, unlike the tick walk. The walk sits
                            // inside the item-list guard, so it is skipped when renraVexSave has
                            // no items.
                            RenraVexFragment3 renraVexFragment3 = (RenraVexFragment3) activeFragment;
                            for (int i = 0; i < renraVexFragment3.updatedQuotes.size(); i++) {
                                for (int k = 0; k < renraVexFragment3.updatedQuotes.get(i).getRenraVexCreateNewModel().size(); k++) {
                                    for (int t = 0; t < renraVexFragment3.updatedQuotes.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().size(); t++) {
                                        if (renraVexFragment3.updatedQuotes.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).getNumber().equals(subList.getNumber()) && renraVexFragment3.updatedQuotes.get(i).getCustomerVoice().equals(customerVoice)) {
                                            renraVexFragment3.updatedQuotes.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).setIsChecked(false);
                                            boolean isCheckedAddl = finalHolder.addlCheckBox.isChecked();
                                        }
                                    }
                                }
                            }
                        }
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } else {
                        // For RenraVexFragment2 the save items are always updated. The model
                        // entries are updated only when the lookup returns a RenraVexFragment2 and
                        // isVisible() holds.
                        for (int t = 0; t < RenraVexFragment2.jobQuotesSave.gettVbapSet().size(); t++) {
                            if (RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getLabval().equalsIgnoreCase(subList.getNumber()) && RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).getZzccv().equals(customerVoice)) {
                                RenraVexFragment2.jobQuotesSave.gettVbapSet().get(t).setIsChecked("false");
                                boolean isCheckedAddl = finalHolder.addlCheckBox.isChecked();
                            }
                        }
                        Fragment activeFragment2 = ((MainActivity) context).getSupportFragmentManager().findFragmentByTag(RenraVexFragment2.class.getSimpleName());
                        if (activeFragment2 instanceof RenraVexFragment2 && activeFragment2.isVisible()) {
                            RenraVexFragment2 renraVexFragment2 = (RenraVexFragment2) activeFragment2;
                            for (int i = 0; i < renraVexFragment2.updateModels.size(); i++) {
                                for (int k = 0; k < renraVexFragment2.updateModels.get(i).getRenraVexCreateNewModel().size(); k++) {
                                    for (int t = 0; t < renraVexFragment2.updateModels.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().size(); t++) {
                                        if (renraVexFragment2.updateModels.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).getNumber().equals(subList.getNumber()) && renraVexFragment2.updateModels.get(i).getCustomerVoice().equals(customerVoice)) {
                                            renraVexFragment2.updateModels.get(i).getRenraVexCreateNewModel().get(k).getSubListArrayList().get(t).setIsChecked(false);
                                            boolean isCheckedAddl = finalHolder.addlCheckBox.isChecked();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Final dismissal reached at the end of every path through this handler, so the
                // progress dialog never outlives the click. A manual-entry dialog is separate and
                // may still be open.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
        // Returns the recycled or newly inflated view, whose tag still holds the holder for the
        // next bind.
        return view;
    }
}
