/*
 * Each row shows a SubList item's name, count, job number and rate next to a checkbox. A tap on
 * the checkbox changes the static quote data on RenraVexFragment: it first flags the matching
 * tVbapSet entries, then changes the tax and total strings of quoteItems.get(0) for the Labour,
 * Parts or Lube group that holds the item, and finally asks the fragment to recalculate. The
 * amounts are stored as strings and parsed with BigDecimal on every tap, so each one read here
 * must be numeric.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.SubList;

import app.elrenix.RenraVexFragment;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

/**
 * Rows with a checkbox; toggling one updates the shared static quote state in RenraVexFragment and
 * recalculates its totals.
 */
class SubListAdapter extends ArrayAdapter<SubList> {
    /**
     * Set on every tap from the fragment manager, and used only to call calculateTotals.
     */
    private RenraVexFragment estimateFragment;
    /**
     * Kept so the click listener can cast it to MainActivity for the fragment lookup.
     */
    private Context context;
    
    public SubListAdapter(Context context, ArrayList<SubList> data) {
        super(context, R.layout.estimate_updatejq_row_item, data);
        this.context = context;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SubList subList = getItem(position);
        final SubListAdapter.SubListHolder viewHolder;
        View result;
        if (convertView == null) {
            viewHolder = new SubListAdapter.SubListHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.estimate_updatejq_row_item, parent, false);
            viewHolder.partName = (TextView) convertView.findViewById(R.id.tv_drEngineOil);
            viewHolder.count = (TextView) convertView.findViewById(R.id.tv_count);
            viewHolder.jobNumber = (TextView) convertView.findViewById(R.id.tv_warranty_type);
            viewHolder.selectBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            viewHolder.rate = (TextView) convertView.findViewById(R.id.tv_rate);
            result = convertView;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SubListAdapter.SubListHolder) convertView.getTag();
            result = convertView;
        }
        
        viewHolder.partName.setText(subList.getName());
        viewHolder.count.setText(subList.getCount() + "");
        viewHolder.jobNumber.setText(subList.getJobNumber());
        // The box is set from the model before the listener is attached, so this bind does not
        // call onClick.
        viewHolder.selectBox.setChecked(subList.isChecked());
        viewHolder.rate.setText(subList.getRate());
        // Each bind replaces the listener, so a recycled row always acts on the SubList at its
        // current position.
        viewHolder.selectBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be a MainActivity. If no RenraVexFragment is found by its
                // simple class name, the tap only toggles the box and leaves the totals unchanged.
                Fragment fragment = ((MainActivity) context).getSupportFragmentManager().findFragmentByTag(RenraVexFragment.class.getSimpleName());
                if (fragment != null && fragment instanceof RenraVexFragment) {
                    estimateFragment = (RenraVexFragment) fragment;
                    // Add or remove this item's tax in the quote totals, then recalculate
                    if (viewHolder.selectBox.isChecked()) {
                        // tVbapSet entries are matched by getLabval against the item's number,
                        // ignoring case, and flagged with the string "true". Every match is
                        // flagged, and a null or empty set is skipped.
                        if (RenraVexFragment.jobQuotes.gettVbapSet() != null && RenraVexFragment.jobQuotes.gettVbapSet().size() > 0) {
                            for (int i = 0; i < RenraVexFragment.jobQuotes.gettVbapSet().size(); i++) {
                                if (RenraVexFragment.jobQuotes.gettVbapSet().get(i).getLabval().equalsIgnoreCase(subList.getNumber())) {
                                    RenraVexFragment.jobQuotes.gettVbapSet().get(i).setIsChecked("true");
                                }
                            }
                        }
                        // Matches by name, ignoring case, across every group, so the same name in
                        // several groups changes each of them. When the name is found in no group,
                        // nothing changes except the tVbapSet flag.
                        for (int i = 0; i < RenraVexFragment.renraVexList.size(); i++) {
                            for (int j = 0; j < RenraVexFragment.renraVexList.get(i).getSubListArrayList().size(); j++) {
                                if (RenraVexFragment.renraVexList.get(i).getSubListArrayList().get(j).getName().equalsIgnoreCase(subList.getName())) {
                                    if (RenraVexFragment.renraVexList.get(i).getHeader().equalsIgnoreCase("Labour")) {
                                        // The stored labour tax and the item's own labour tax are
                                        // parsed and added, e.g. "10.00" + "2.50" = 12.50. An
                                        // empty or non-numeric string throws
                                        // NumberFormatException.
                                        BigDecimal tax = new BigDecimal(RenraVexFragment.quoteItems.get(0).getLabortax()).add(new BigDecimal(RenraVexFragment.renraVexList.get(i).getSubListArrayList().get(j).getIndLabTax()));
                                        RenraVexFragment.quoteItems.get(0).setLabortax(tax + "");
                                        if (!TextUtils.isEmpty(RenraVexFragment.quoteItems.get(0).getLabortotal())) {
                                            // The old total is cut to two decimals with
                                            // RoundingMode.DOWN, then the whole new tax sum is
                                            // added. With tax 12.50 and labortotal "100.129":
                                            // 100.12 + 12.50 = 112.62.
                                            BigDecimal totalValue = tax.add((new BigDecimal(RenraVexFragment.quoteItems.get(0).getLabortotal())).setScale(2, RoundingMode.DOWN));
                                            RenraVexFragment.quoteItems.get(0).setLabortotal(totalValue + "");
                                        } else {
                                            // When no labour total is stored yet, the total starts
                                            // at the new tax sum.
                                            RenraVexFragment.quoteItems.get(0).setLabortotal(tax + "");
                                        }
                                        
                                        RenraVexFragment.renraVexList.get(i).getSubListArrayList().get(j).setIsChecked(true);
                                    }
                                    if (RenraVexFragment.renraVexList.get(i).getHeader().equalsIgnoreCase("Parts")) {
                                        // Same steps as the Labour branch, using the parts tax and
                                        // total fields.
                                        BigDecimal tax = new BigDecimal(RenraVexFragment.quoteItems.get(0).getParttax()).add(new BigDecimal(RenraVexFragment.renraVexList.get(i).getSubListArrayList().get(j).getIndPartsTax()));
                                        RenraVexFragment.quoteItems.get(0).setParttax(tax + "");
                                        if (!TextUtils.isEmpty(RenraVexFragment.quoteItems.get(0).getParttotal())) {
                                            BigDecimal totalValue = tax.add((new BigDecimal(RenraVexFragment.quoteItems.get(0).getParttotal())).setScale(2, RoundingMode.DOWN));
                                            RenraVexFragment.quoteItems.get(0).setParttotal(totalValue + "");
                                        } else {
                                            RenraVexFragment.quoteItems.get(0).setParttotal(tax + "");
                                        }
                                        
                                        RenraVexFragment.renraVexList.get(i).getSubListArrayList().get(j).setIsChecked(true);
                                    }
                                    if (RenraVexFragment.renraVexList.get(i).getHeader().equalsIgnoreCase("Lube")) {
                                        // Same steps as the Labour branch, using the lube tax and
                                        // total fields.
                                        BigDecimal tax = new BigDecimal(RenraVexFragment.quoteItems.get(0).getLubetax()).add(new BigDecimal(RenraVexFragment.renraVexList.get(i).getSubListArrayList().get(j).getIndLubeTax()));
                                        RenraVexFragment.quoteItems.get(0).setLubetax(tax + "");
                                        if (!TextUtils.isEmpty(RenraVexFragment.quoteItems.get(0).getLubetotal())) {
                                            BigDecimal totalValue = tax.add((new BigDecimal(RenraVexFragment.quoteItems.get(0).getLubetotal())).setScale(2, RoundingMode.DOWN));
                                            RenraVexFragment.quoteItems.get(0).setLubetotal(totalValue + "");
                                        } else {
                                            RenraVexFragment.quoteItems.get(0).setLubetotal(tax + "");
                                        }
                                        
                                        RenraVexFragment.renraVexList.get(i).getSubListArrayList().get(j).setIsChecked(true);
                                    }
                                }
                            }
                        }
                    } else {
                        // Unchecking flags the same tVbapSet matches with the string "false".
                        if (RenraVexFragment.jobQuotes.gettVbapSet() != null && RenraVexFragment.jobQuotes.gettVbapSet().size() > 0) {
                            for (int i = 0; i < RenraVexFragment.jobQuotes.gettVbapSet().size(); i++) {
                                if (RenraVexFragment.jobQuotes.gettVbapSet().get(i).getLabval().equalsIgnoreCase(subList.getNumber())) {
                                    RenraVexFragment.jobQuotes.gettVbapSet().get(i).setIsChecked("false");
                                }
                            }
                        }
                        for (int i = 0; i < RenraVexFragment.renraVexList.size(); i++) {
                            for (int j = 0; j < RenraVexFragment.renraVexList.get(i).getSubListArrayList().size(); j++) {
                                if (RenraVexFragment.renraVexList.get(i).getSubListArrayList().get(j).getName().equalsIgnoreCase(subList.getName())) {
                                    if (RenraVexFragment.renraVexList.get(i).getHeader().equalsIgnoreCase("Labour")) {
                                        // Removes the item's labour tax from the stored sum, e.g.
                                        // "12.50" - "2.50" = 10.00.
                                        BigDecimal tax = new BigDecimal(RenraVexFragment.quoteItems.get(0).getLabortax()).subtract(new BigDecimal(RenraVexFragment.renraVexList.get(i).getSubListArrayList().get(j).getIndLabTax()));
                                        RenraVexFragment.quoteItems.get(0).setLabortax(tax + "");
                                        if (!TextUtils.isEmpty(RenraVexFragment.quoteItems.get(0).getTotallab())) {
                                            // The new labortotal comes from getTotallab, a
                                            // separate field, minus the reduced tax: with totallab
                                            // "500" and tax 10.00 it is 490.00. When totallab is
                                            // empty, labortotal keeps its old value.
                                            BigDecimal totalValue = new BigDecimal(RenraVexFragment.quoteItems.get(0).getTotallab()).subtract(tax);
                                            RenraVexFragment.quoteItems.get(0).setLabortotal(totalValue + "");
                                        }
                                        
                                        RenraVexFragment.renraVexList.get(i).getSubListArrayList().get(j).setIsChecked(false);
                                    }
                                    if (RenraVexFragment.renraVexList.get(i).getHeader().equalsIgnoreCase("Parts")) {
                                        BigDecimal tax = new BigDecimal(RenraVexFragment.quoteItems.get(0).getParttax()).subtract(new BigDecimal(RenraVexFragment.renraVexList.get(i).getSubListArrayList().get(j).getIndPartsTax()));
                                        RenraVexFragment.quoteItems.get(0).setParttax(tax + "");
                                        if (!TextUtils.isEmpty(RenraVexFragment.quoteItems.get(0).getTotalpart())) {
                                            // Same as the Labour branch, using totalpart for the
                                            // parts total.
                                            BigDecimal totalValue = new BigDecimal(RenraVexFragment.quoteItems.get(0).getTotalpart()).subtract(tax);
                                            RenraVexFragment.quoteItems.get(0).setParttotal(totalValue + "");
                                        }
                                        
                                        RenraVexFragment.renraVexList.get(i).getSubListArrayList().get(j).setIsChecked(false);
                                    }
                                    if (RenraVexFragment.renraVexList.get(i).getHeader().equalsIgnoreCase("Lube")) {
                                        BigDecimal tax = new BigDecimal(RenraVexFragment.quoteItems.get(0).getLubetax()).subtract(new BigDecimal(RenraVexFragment.renraVexList.get(i).getSubListArrayList().get(j).getIndLubeTax()));
                                        RenraVexFragment.quoteItems.get(0).setLubetax(tax + "");
                                        if (!TextUtils.isEmpty(RenraVexFragment.quoteItems.get(0).getTotalLube())) {
                                            // Same as the Labour branch, using getTotalLube for
                                            // the lube total.
                                            BigDecimal totalValue = new BigDecimal(RenraVexFragment.quoteItems.get(0).getTotalLube()).subtract(tax);
                                            RenraVexFragment.quoteItems.get(0).setLubetotal(totalValue + "");
                                        }
                                        
                                        RenraVexFragment.renraVexList.get(i).getSubListArrayList().get(j).setIsChecked(false);
                                    }
                                }
                            }
                        }
                    }
                    // Runs after every tap that finds the fragment, including a tap whose item
                    // matched no group.
                    estimateFragment.calculateTotals(RenraVexFragment.renraVexList);
                }
            }
        });
        return result;
    }
    
    private static class SubListHolder {
        
        TextView partName;
        TextView count;
        TextView jobNumber;
        CheckBox selectBox;
        public TextView rate;
    }
}
