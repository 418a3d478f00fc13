/*
 * Shows previous job cards in a two-level expandable list. Each PreviousJobCardParent is a group
 * header, and its children are looked up in a map keyed by that parent's rjcID string. Group and
 * child rows are inflated once and then recycled through holders stored as view tags, so every
 * bind rewrites each shown field. The arrow image in each header shows the group's expanded state
 * and toggles it by calling collapseGroup or expandGroup on the hosting ExpandableListView. Group
 * and child ids are their positions.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.al.digiserv.R;
import com.al.serviceappqa.models.PreviousJobCardChild;
import com.al.serviceappqa.models.PreviousJobCardParent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Rows are inflated with a null root (see getChildView and getGroupView), which lint reports as
 * InflateParams; this suppresses that warning.
 */
@SuppressLint("InflateParams")
public class ExpandableJobCardAdapter extends BaseExpandableListAdapter {

    private Context                                                  context;
    private List<PreviousJobCardParent>                              parents;
    /**
     * The keys are parent rjcID values; getChildrenCount and getChildView expect every parent's
     * rjcID to be present as a key.
     */
    private HashMap<String, ArrayList<PreviousJobCardChild>>         childrenByParent;
    /**
     * Shared across getGroupView calls and reset at the start of each one, so it only holds the
     * holder of the header being bound.
     */
    private ExpandableJobCardAdapter.GroupHolder              headerHolder;
    
    /**
     * A null list or map is replaced by an empty one, so getGroupCount returns 0 instead of
     * throwing; non-null arguments are kept by reference, not copied.
     */
    public ExpandableJobCardAdapter(final Context context, final ArrayList<PreviousJobCardParent> parents, final HashMap<String, ArrayList<PreviousJobCardChild>> childrenByParent) {
        this.context = context;
        if (parents != null) {
            this.parents = parents;
        } else {
            this.parents = new ArrayList<>();
        }
        if (childrenByParent != null) {
            this.childrenByParent = childrenByParent;
        } else {
            this.childrenByParent = new HashMap<>();
        }
    }
    
    @Override
    public boolean hasStableIds() {
        // Ids are plain positions (see getGroupId and getChildId), so they change when items move.
        return false;
    }
    
    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        return true;
    }
    
    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        return this.childrenByParent;
    }
    
    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        return childPosition;
    }
    
    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {
        // A new row gets its four TextViews looked up once and saved as the view tag; a recycled
        // row reuses that tag.
        ExpandableJobCardAdapter.ChildHolder holder;
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.previous_jc_child, null);
            holder = new ExpandableJobCardAdapter.ChildHolder();
            holder.customerVoice = (TextView) convertView.findViewById(R.id.tv_customer_voice);
            holder.materialNumber = (TextView) convertView.findViewById(R.id.material_number);
            holder.items = (TextView) convertView.findViewById(R.id.items);
            holder.quantity = (TextView) convertView.findViewById(R.id.quantity);
            convertView.setTag(holder);
            
        } else {
            holder = (ExpandableJobCardAdapter.ChildHolder) convertView.getTag();
        }
        // Each field goes through the same lookup: the group's rjcID selects a list in the map,
        // and childPosition indexes that list. A rjcID with no entry makes get return null and
        // this line throw NullPointerException.
        holder.customerVoice.setText(this.childrenByParent.get(this.parents.get(groupPosition).getRjcID()).get(childPosition).getCustomerVoice());
        holder.quantity.setText(this.childrenByParent.get(this.parents.get(groupPosition).getRjcID()).get(childPosition).getQuantity());
        holder.materialNumber.setText(this.childrenByParent.get(this.parents.get(groupPosition).getRjcID()).get(childPosition).getMaterialNumber());
        holder.items.setText(this.childrenByParent.get(this.parents.get(groupPosition).getRjcID()).get(childPosition).getItems());
        
        return convertView;
    }
    
    @Override
    public int getChildrenCount(final int groupPosition) {
        // A group whose rjcID has no entry in the map throws NullPointerException here.
        return this.childrenByParent.get(this.parents.get(groupPosition).getRjcID()).size();
    }
    
    @Override
    public Object getGroup(final int groupPosition) {
        return this.parents;
    }
    
    @Override
    public int getGroupCount() {
        return this.parents.size();
    }
    
    @Override
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }
    
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        // Cleared first so a recycled view always uses its own tag and never the previous call's
        // holder.
        headerHolder = null;
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.previous_jc_parent, null);
            headerHolder = new ExpandableJobCardAdapter.GroupHolder();
            
            headerHolder.rjcId = (TextView) convertView.findViewById(R.id.rjcID);
            headerHolder.date = (TextView) convertView.findViewById(R.id.date);
            headerHolder.kmsId = (TextView) convertView.findViewById(R.id.kmsID);
            headerHolder.fleetCounterUnit = (TextView) convertView.findViewById(R.id.fleet_counter_unit);
            headerHolder.custVoice = (TextView) convertView.findViewById(R.id.cust_voice);
            headerHolder.plusButton = (ImageView) convertView.findViewById(R.id.plus);
            headerHolder.branchName = (TextView) convertView.findViewById(R.id.branch_name);
            convertView.setTag(headerHolder);
            
        } else {
            headerHolder = (ExpandableJobCardAdapter.GroupHolder) convertView.getTag();
            setArrowIcon(groupPosition, isExpanded, headerHolder);
        }
        
        headerHolder.custVoice.setText(this.parents.get(groupPosition).getHeaderCustVoice());
        headerHolder.branchName.setText(this.parents.get(groupPosition).getBranchName());
        headerHolder.rjcId.setText(this.parents.get(groupPosition).getRjcID());
        headerHolder.date.setText(this.parents.get(groupPosition).getDate());
        headerHolder.plusButton.setImageResource(isExpanded ? R.drawable.arrow_up : R.drawable.arrow_bottom);
        // Whole readings are shown with the fleet counter unit, fractional ones as they are
        double value =  Double.parseDouble(this.parents.get(groupPosition).getKmsID());
        // The part after the decimal point decides the format. For "1500.0", 1500.0 - 1500 is 0,
        // so the text is "1500" plus a space and the unit; for "1500.5" the difference is 0.5 and
        // the raw string is shown. A null or non-numeric kmsID throws NumberFormatException.
        if ((value - (int) value) != 0) {
            System.out.println("decimal value is there");
            headerHolder.kmsId.setText(this.parents.get(groupPosition).getKmsID());
        } else {
            System.out.println("decimal value is not there");
            headerHolder.kmsId.setText((int) Double.parseDouble(this.parents.get(groupPosition).getKmsID()) + " " + this.parents.get(groupPosition).getFleetCounterUnit());
        }

        
        // Each bind replaces the listener, so a recycled header acts on its current position. The
        // listener uses the isExpanded value from this bind, and it assumes the parent is an
        // ExpandableListView; any other ViewGroup causes ClassCastException.
        headerHolder.plusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (isExpanded) {
                    ((ExpandableListView) parent).collapseGroup(groupPosition);
                } else {
                    ((ExpandableListView) parent).expandGroup(groupPosition, true);
                }
            }
        });
        return convertView;
    }
    
    /**
     * Picks the up arrow for an expanded group and the down arrow otherwise, on the header
     * currently held in headerHolder.
     */
    private void setArrowIcon(int groupPosition, boolean isExpanded, ExpandableJobCardAdapter.GroupHolder holder) {
        headerHolder.plusButton.setImageResource(isExpanded ? R.drawable.arrow_up : R.drawable.arrow_bottom);
    }
    
    /**
     * Returns the adapter's own list, so changes made by the caller show up on the next refresh.
     */
    public List<PreviousJobCardParent> getParents() {
        return this.parents;
    }
    
    static class GroupHolder {
        
        TextView rjcId, date, kmsId, fleetCounterUnit, custVoice, branchName;
        ImageView plusButton;
    }
    
    static class ChildHolder {
        
        TextView customerVoice, materialNumber, items, quantity;
    }
    
}
