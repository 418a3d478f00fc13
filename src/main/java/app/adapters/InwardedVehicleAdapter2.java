/*
 * Feeds an ExpandableListView from a list of InwardedVechicleGroup objects. Each group gets a
 * header row and exactly one detail child. getGroupView and getChildView inflate a layout only
 * when no recycled view is passed in. They cache the widgets in a GroupHolder or ChildHolder kept
 * as the view tag, then rebind the fields from the group at groupPosition. The header arrow
 * toggles expansion, and the child's dcr icon switches the hosting MainActivity to its "Prepare
 * Quote" screen. The context must be a MainActivity for that click, and the groups list is shared
 * with the caller by reference.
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

import androidx.fragment.app.Fragment;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.InwardedVechicleGroup;

import java.text.ParseException;
import java.util.ArrayList;

import app.common.DateUtils;
import app.common.DateHelper;
import app.elrenix.RenraVexFragment3;

/**
 * Both view methods inflate with a null root, which this annotation keeps lint from flagging. As a
 * result, the layout attributes on each inflated layout's root are not applied from a parent at
 * inflation.
 */
@SuppressLint("InflateParams")
public class InwardedVehicleAdapter2 extends BaseExpandableListAdapter {

    /**
     * Used to get the inflater and, in the dcr click handler, as the MainActivity whose tabs,
     * title and fragments are changed.
     */
    private final Context context;
    /**
     * Each element supplies both the header data (getInwardedVechicle_Parent) and the single child
     * (getInwardedVechicleChild).
     */
    private final ArrayList<InwardedVechicleGroup> groups;

    public InwardedVehicleAdapter2(Context context, ArrayList<InwardedVechicleGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    /**
     * Returns the same list the adapter reads, so edits made through it change what the next bind
     * shows.
     */
    public ArrayList<InwardedVechicleGroup> getGroups() {
        return groups;
    }

    /**
     * childPosition is ignored because each group has one child, the group's own child object.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getInwardedVechicleChild();
    }

    /**
     * With one child per group the only valid childPosition is 0, so in practice each child id is
     * 0.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Binds the single detail row of a group, reusing the row view when the list passes one back.
     */
    @Override
    public View getChildView(final int groupPosition, int childPosition,
                             boolean isLastChild, View view, ViewGroup parent) {
        ChildHolder childHolder;
        // Inflation and the findViewById lookups happen once per row view; later calls read the
        // cached holder from the tag instead.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.job_quote_child, null, false);
            childHolder = new ChildHolder();
            ChildHolder.setPhoneView(childHolder,
                    (TextView) view.findViewById(R.id.tv_phone_no));
            ChildHolder.setModelView(childHolder,
                    (TextView) view.findViewById(R.id.tv_model_no));
            ChildHolder.setCustomerCodeView(childHolder,
                    (TextView) view.findViewById(R.id.tv_customer_code));
            ChildHolder.setEngineView(childHolder,
                    (TextView) view.findViewById(R.id.tv_engine_no));
            ChildHolder.setChassisView(childHolder,
                    (TextView) view.findViewById(R.id.tv_chassis_no));
            ChildHolder.setAddressView(childHolder,
                    (TextView) view.findViewById(R.id.tv_address));
            ChildHolder.setReportingDateView(childHolder,
                    (TextView) view.findViewById(R.id.tv_reporting_date));
            ChildHolder.setKilometresView(childHolder,
                    (TextView) view.findViewById(R.id.tv_kilometres));
            childHolder.hoursView = (TextView) view.findViewById(R.id.tv_hours);
            childHolder.dcrIcon = (ImageView) view.findViewById(R.id.dcr);
            // Storing the holder on the view lets the else branch below recover it from a recycled
            // row.
            view.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) view.getTag();
        }
        // Every field is rewritten on each call because a recycled view may still show another
        // group's values.
        ChildHolder.getPhoneView(childHolder).setText(
                groups.get(groupPosition).getInwardedVechicleChild()
                        .getPhoneNo());
        ChildHolder.getModelView(childHolder).setText(
                groups.get(groupPosition).getInwardedVechicleChild().getModel());
        ChildHolder.getEngineView(childHolder).setText(
                groups.get(groupPosition).getInwardedVechicleChild()
                        .getEngineNo());
        ChildHolder.getChassisView(childHolder).setText(
                groups.get(groupPosition).getInwardedVechicleChild()
                        .getChassisNo());
        // The address is trimmed before display, so getAddress() must not return null or trim()
        // throws NullPointerException.
        ChildHolder.getAddressView(childHolder).setText(
                groups.get(groupPosition).getInwardedVechicleChild().getAddress().trim());
        try {
            // Shows the formatted reporting date, a space, then the raw reporting time. A
            // ParseException clears this field while the other fields stay bound.
            ChildHolder.getReportingDateView(childHolder).setText(String.format("%s %s", DateUtils.formatRelativeDate(groups.get(groupPosition).getInwardedVechicleChild().getReportingDate()), groups.get(groupPosition).getInwardedVechicleChild().getReportingTime()));
        } catch (ParseException e) {
            e.printStackTrace();
            ChildHolder.getReportingDateView(childHolder).setText("");
        }
        // Joins the distance and its unit with a space; kilometres "12500" with unit "KM" shows
        // "12500 KM".
        ChildHolder.getKilometresView(childHolder).setText(
                String.format("%s %s", groups.get(groupPosition).getInwardedVechicleChild().getKilometers(), groups.get(groupPosition).getInwardedVechicleChild().getFleetCounterUnit()));
        childHolder.hoursView.setText(groups.get(groupPosition).getInwardedVechicleChild().getZhour());
        ChildHolder.getCustomerCodeView(childHolder).setText(
                groups.get(groupPosition).getInwardedVechicleChild().getCustomerCode());
        // A new listener is set on each bind so it captures this call's groupPosition, replacing
        // any listener left from the view's previous group.
        childHolder.dcrIcon.setOnClickListener(new View.OnClickListener() {

            // Casts the context to MainActivity, which throws ClassCastException if it is anything
            // else. It then records this group as the pending inward group and leaves
            // createRenraVexTabs as the only visible one of the five tab bars it touches. Finally
            // it turns inward create mode off, selects and scrolls to the first tab, sets the
            // toolbar text and title field to "Prepare Quote", and shows the fragment tagged with
            // RenraVexFragment3's simple name.
            @Override
            public void onClick(View v) {

                ((MainActivity) context).setPendingInwardGroup(groups
                        .get(groupPosition));
                ((MainActivity) context).vehicleInwardTabs
                        .setVisibility(View.GONE);
                ((MainActivity) context).createRenraVexTabs
                        .setVisibility(View.VISIBLE);
                ((MainActivity) context).createInwardTabs
                        .setVisibility(View.GONE);
                ((MainActivity) context).renraVexTabs
                        .setVisibility(View.GONE);

                ((MainActivity) context).renraVexUpdateTabs
                        .setVisibility(View.GONE);
                ((MainActivity) context)
                        .setInwardCreateMode(false);

                // The call on getTabAt(0) only happens when it is non-null; setScrollPosition(0, 0, true) below runs
                // either way.
                if (((MainActivity) context).createRenraVexTabs
                        .getTabAt(0) != null) {
                    ((MainActivity) context).createRenraVexTabs
                            .getTabAt(0)
                            .select();
                }
                ((MainActivity) context).createRenraVexTabs
                        .setScrollPosition(0, 0,
                                true);

                ((MainActivity) context).toolbarTitle
                        .setText("Prepare Quote");

                ((MainActivity) context).title = "Prepare Quote";

                // The fragment is looked up under RenraVexFragment3's simple name and passed to
                // showFragment with 0.
                Fragment fragment = ((MainActivity) context)
                        .getSupportFragmentManager()
                        .findFragmentByTag(RenraVexFragment3.class
                                .getSimpleName());
                ((MainActivity) context).showFragment(fragment, 0);

            }
        });
        return view;

    }

    /**
     * Fixed at one, so the list asks getChild and getChildView for childPosition 0 only.
     */
    @Override
    public int getChildrenCount(int groupPosition) {

        return 1;
    }

    /**
     * Returns the whole group object, which holds both header and child data.
     */
    @Override
    public Object getGroup(int groupPosition) {

        return groups.get(groupPosition);
    }

    /**
     * Reads the shared list's current size; the adapter keeps no copy of the list.
     */
    @Override
    public int getGroupCount() {

        return groups.size();
    }

    /**
     * Uses the position itself as the id, as getChildId does.
     */
    @Override
    public long getGroupId(int groupPosition) {

        return groupPosition;
    }

    /**
     * Binds a group's header row with the same inflate-once, holder-in-tag pattern as
     * getChildView.
     */
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded,
                             View view, final ViewGroup parent) {
        GroupHolder groupHolder;
        // First use of a row view: inflate it, look up every header widget once, and keep them in
        // a GroupHolder tag.
        if (view == null) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.job_quote_parent, null, false);

            groupHolder = new GroupHolder();
            groupHolder.name = (TextView) view.findViewById(R.id.tv_name);
            groupHolder.regNo = (TextView) view
                    .findViewById(R.id.tv_reg_no_value);
            groupHolder.driverName = (TextView) view
                    .findViewById(R.id.tv_driver_name);
            groupHolder.phoneNo = (TextView) view.findViewById(R.id.tv_phone_no);
            groupHolder.bookingStatus = (TextView) view.findViewById(R.id.tv_booking);
            groupHolder.arrowIndicator = (ImageView) view
                    .findViewById(R.id.IV_indicatorArrow);
            groupHolder.serviceContactName = (TextView) view
                    .findViewById(R.id.tv_service_contact_name);
            groupHolder.serviceContactNo = (TextView) view.findViewById(R.id.tv_service_contact_no);
            groupHolder.orderNum = (TextView) view.findViewById(R.id.tv_order_num);
            groupHolder.timeDate = (TextView) view.findViewById(R.id.tv_time_date);
            view.setTag(groupHolder);

        } else {
            groupHolder = (GroupHolder) view.getTag();
            updateArrowIcon(isExpanded, groupHolder);
        }
        // Toggles using the isExpanded value captured when this view was bound: an expanded group
        // collapses, otherwise it expands with animation. parent must be the ExpandableListView
        // for the cast to succeed.
        groupHolder.arrowIndicator.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (isExpanded)
                    ((ExpandableListView) parent).collapseGroup(groupPosition);
                else
                    ((ExpandableListView) parent).expandGroup(groupPosition,
                            true);
            }
        });
        // Header texts come from the group's parent record, while the order number and time
        // further down come from its child record.
        groupHolder.name.setText(groups.get(groupPosition)
                .getInwardedVechicle_Parent().getName());
        groupHolder.regNo.setText(groups.get(groupPosition)
                .getInwardedVechicle_Parent().getRegno());
        groupHolder.driverName.setText(groups.get(groupPosition)
                .getInwardedVechicle_Parent().getDriver());
        groupHolder.phoneNo.setText(groups.get(groupPosition)
                .getInwardedVechicle_Parent().getDriver_phone_no());
        groupHolder.bookingStatus.setText(groups.get(groupPosition).getInwardedVechicle_Parent().getBookingStatus());
        groupHolder.serviceContactNo.setText(groups.get(groupPosition).getInwardedVechicle_Parent().getServicePhNum());
        groupHolder.serviceContactName.setText(groups.get(groupPosition).getInwardedVechicle_Parent().getServiceName());
        // Picks the arrow image from the current expansion state on every bind, covering both
        // newly inflated and recycled views.
        groupHolder.arrowIndicator
                .setImageResource(isExpanded ? R.drawable.arrow_up
                        : R.drawable.arrow_bottom);
        groupHolder.bookingStatus.setText(groups.get(groupPosition).getInwardedVechicle_Parent().getBookingStatus());

        groupHolder.orderNum.setText(groups.get(groupPosition).getInwardedVechicleChild().getVbeln());
        // DateHelper receives the child's reporting date and time followed by its sdate and stime,
        // and returns the text shown in the time field.
        groupHolder.timeDate.setText(DateHelper.getTimeDifferenceWithFormats(groups.get(groupPosition).getInwardedVechicleChild().getReportingDate(), groups.get(groupPosition).getInwardedVechicleChild().getReportingTime(), groups.get(groupPosition).getInwardedVechicleChild().getSdate(), groups.get(groupPosition).getInwardedVechicleChild().getStime()));

        return view;

    }

    /**
     * Chooses between the up and down arrow icons; only the recycled-view branch of getGroupView
     * calls it.
     */
    private void updateArrowIcon(boolean isExpanded, GroupHolder groupHolder) {
        groupHolder.arrowIndicator.setImageResource(isExpanded ? R.drawable.up_arrow_icon : R.drawable.down_arrow_icon);
    }

    /**
     * Reports stable ids; those ids come from getGroupId and getChildId, which return positions.
     */
    @Override
    public boolean hasStableIds() {

        return true;
    }

    /**
     * Lets the single child row be selected and clicked.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;
    }

    /**
     * Caches the child row's widgets. The eight private views are reached through static get/set
     * pairs that take the holder as first argument, while dcrIcon and hoursView are read and
     * written directly.
     */
    static class ChildHolder {
        private TextView phoneView;
        private TextView modelView;
        private TextView engineView;
        private TextView customerCodeView;
        private TextView chassisView;
        private TextView addressView;
        private TextView reportingDateView;
        private TextView kilometresView;
        public ImageView dcrIcon;
        public TextView hoursView;

        static TextView getAddressView(ChildHolder childHolder) {
            return childHolder.addressView;
        }

        static void setAddressView(ChildHolder childHolder,
                                   TextView addressView) {
            childHolder.addressView = addressView;
        }

        static TextView getChassisView(ChildHolder childHolder) {
            return childHolder.chassisView;
        }

        static void setChassisView(ChildHolder childHolder,
                                   TextView chassisView) {
            childHolder.chassisView = chassisView;
        }

        static TextView getEngineView(ChildHolder childHolder) {
            return childHolder.engineView;
        }

        static void setEngineView(ChildHolder childHolder,
                                  TextView engineView) {
            childHolder.engineView = engineView;
        }

        static TextView getCustomerCodeView(ChildHolder childHolder) {
            return childHolder.customerCodeView;
        }

        static void setCustomerCodeView(ChildHolder childHolder,
                                        TextView ccView) {
            childHolder.customerCodeView = ccView;
        }

        static TextView getKilometresView(ChildHolder childHolder) {
            return childHolder.kilometresView;
        }

        static void setKilometresView(ChildHolder childHolder,
                                      TextView kilometresView) {
            childHolder.kilometresView = kilometresView;
        }

        static TextView getModelView(ChildHolder childHolder) {
            return childHolder.modelView;
        }

        static void setModelView(ChildHolder childHolder,
                                 TextView modelView) {
            childHolder.modelView = modelView;
        }

        static TextView getPhoneView(ChildHolder childHolder) {
            return childHolder.phoneView;
        }

        static void setPhoneView(ChildHolder childHolder, TextView phoneView) {
            childHolder.phoneView = phoneView;
        }

        static TextView getReportingDateView(ChildHolder childHolder) {
            return childHolder.reportingDateView;
        }

        /**
         * Set once at inflation. getChildView then writes either the formatted reporting date and
         * time or, after a ParseException, an empty string.
         */
        static void setReportingDateView(ChildHolder childHolder,
                                         TextView reportingDateView) {
            childHolder.reportingDateView = reportingDateView;
        }

    }

    /**
     * Caches the header widgets; arrowIndicator also gets a fresh click listener on each bind.
     */
    static class GroupHolder {
        TextView name;
        TextView regNo, driverName, phoneNo;
        TextView bookingStatus;
        TextView serviceContactName, serviceContactNo;
        public TextView orderNum;
        TextView timeDate;
        ImageView arrowIndicator;
    }

}
