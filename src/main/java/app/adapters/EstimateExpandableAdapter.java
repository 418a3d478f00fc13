/*
 * Binds a list of EstimateGroup records to an ExpandableListView, where each group row shows the
 * parent estimate and has exactly one child row showing that group's InwardedVechicleChild
 * details. Both kinds of row are inflated once and then recycled. Their found views are cached in
 * a holder kept as the view's tag, so later binds only set text and listeners. The group row's
 * arrow expands or collapses its group. The child row's image copies the group's data into static
 * fields of MainActivity and then starts EstimateActivity. Building the adapter also closes any
 * loading dialog that is still showing.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.EstimateActivity;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.EstimateGroup;
import com.al.serviceappqa.models.InwardedVechicleChild;

import app.common.DateUtils;
import app.common.DeviceUtils;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * Rows are inflated with a null parent, which the InflateParams lint check flags, so the check is
 * silenced for the whole class.
 */
@SuppressLint("InflateParams")
public class EstimateExpandableAdapter extends BaseExpandableListAdapter {

	/**
	 * Used to get the layout inflater, to read string resources and to start EstimateActivity.
	 */
	private Context context;
	/**
	 * The list is held as given, not copied; group positions index straight into it.
	 */
	private ArrayList<EstimateGroup> groups;

	/**
	 * Shows arrow_up when expanded and arrow_bottom when collapsed; it runs on every group bind
	 * because a recycled row may still show the icon for another group's state.
	 */
	private void updateArrow(int groupPosition, boolean isExpanded, GroupViewHolder viewHolder) {
		int imageResourceId = isExpanded ? R.drawable.arrow_up : R.drawable.arrow_bottom;
        viewHolder.arrowIndicator.setImageResource(imageResourceId);
	}

	public EstimateExpandableAdapter(Context context, ArrayList<EstimateGroup> groups) {
		// Any DeviceUtils loading dialog still on screen is dismissed as soon as the adapter is
		// built; the null and isShowing checks skip the call when there is nothing to dismiss.
		if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) DeviceUtils.dismissLoadingDialog();
		this.context = context;
		this.groups = groups;

	}
	
	/**
	 * Returns the same list the adapter reads from, so a caller that changes it changes what the
	 * next bind shows.
	 */
	public ArrayList<EstimateGroup> getGroups() {
		return groups;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// childPosition is ignored: each group carries a single InwardedVechicleChild, and
		// getChildrenCount reports one child to match.
		return groups.get(groupPosition).getInwardedVechicleChild();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Because each group has one child, childPosition and so this id are always 0.
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

		ChildViewHolder childViewHolder = null;
		final InwardedVechicleChild child = (InwardedVechicleChild) (getChild(groupPosition, childPosition));

		// Only a brand-new row is inflated and has its views looked up; a recycled row skips
		// straight to the holder stored in its tag.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.test, null);
			childViewHolder = new ChildViewHolder();
			ChildViewHolder.setPhoneNo(childViewHolder, (TextView) convertView.findViewById(R.id.tv_phone_no));
			ChildViewHolder.setModel(childViewHolder, (TextView) convertView.findViewById(R.id.tv_model_no));
			ChildViewHolder.setCustomerCode(childViewHolder, (TextView) convertView.findViewById(R.id.tv_customer_code));
			ChildViewHolder.setEngineNo(childViewHolder, (TextView) convertView.findViewById(R.id.tv_engine_no));
			ChildViewHolder.setChassisNo(childViewHolder, (TextView) convertView.findViewById(R.id.tv_chassis_no));
			ChildViewHolder.setAddress(childViewHolder, (TextView) convertView.findViewById(R.id.tv_address));
			ChildViewHolder.setReportingDate(childViewHolder, (TextView) convertView.findViewById(R.id.tv_reporting_date));
			ChildViewHolder.setReportingTime(childViewHolder, (TextView) convertView.findViewById(R.id.tv_reporting_time));
			ChildViewHolder.setKilometres(childViewHolder, (TextView) convertView.findViewById(R.id.tv_kilometres));
			// orderNumber is a public field, so it is set directly instead of through a static
			// setter like the others.
			childViewHolder.orderNumber =(TextView) convertView.findViewById(R.id.tv_order_num);
			ChildViewHolder.setServiceContactName(childViewHolder, (TextView) convertView.findViewById(R.id.tv_service_contact_name));
			ChildViewHolder.setServiceContactNum(childViewHolder, (TextView) convertView.findViewById(R.id.tv_service_contact_no));
			ChildViewHolder.setDcrButton(childViewHolder, (ImageView) convertView.findViewById(R.id.dcr));
			ChildViewHolder.setUnitReading(childViewHolder, (TextView) convertView.findViewById(R.id.unit_reading));
			// The tag is what lets the else branch below get these cached views back without
			// calling findViewById again.
			convertView.setTag(childViewHolder);
		}
		else {
			childViewHolder = (ChildViewHolder) convertView.getTag();
		}

		// Every field is rewritten on each bind, because a recycled row would otherwise keep
		// another group's values.
		ChildViewHolder.getPhoneNo2(childViewHolder).setText(groups.get(groupPosition).getInwardedVechicleChild().getPhoneNo());
		ChildViewHolder.getModel2(childViewHolder).setText(groups.get(groupPosition).getInwardedVechicleChild().getModel());
		ChildViewHolder.getEngineNo2(childViewHolder).setText(groups.get(groupPosition).getInwardedVechicleChild().getEngineNo());
		ChildViewHolder.getChassisNo2(childViewHolder).setText(groups.get(groupPosition).getInwardedVechicleChild().getChassisNo());
		ChildViewHolder.getAddress2(childViewHolder).setText(groups.get(groupPosition).getInwardedVechicleChild().getAddress());

		// If the date fails to parse, the unformatted reporting date is shown.
		try {
			ChildViewHolder.getReportingDate2(childViewHolder).setText(DateUtils.formatRelativeDate(groups.get(groupPosition).getInwardedVechicleChild().getReportingDate()));
		} catch (ParseException e) {
			e.printStackTrace();
			ChildViewHolder.getReportingDate2(childViewHolder).setText(groups.get(groupPosition).getInwardedVechicleChild().getReportingDate());
		}

		ChildViewHolder.getReportingTime2(childViewHolder).setText(groups.get(groupPosition).getInwardedVechicleChild().getReportingTime());
		// Joins the reading and its unit with a space; for example, 12000 and "km" give "12000
		// km".
		ChildViewHolder.getKilometres(childViewHolder).setText(groups.get(groupPosition).getInwardedVechicleChild().getKilometers() + " " + groups.get(groupPosition).getInwardedVechicleChild().getFleetCounterUnit());
		ChildViewHolder.getCustomerCode2(childViewHolder).setText(groups.get(groupPosition).getInwardedVechicleChild().getCustomerCode());
		ChildViewHolder.getServiceContactName(childViewHolder).setText(groups.get(groupPosition).getInwardedVechicleChild().getServiceCOntactName());
		ChildViewHolder.getServiceContactNum(childViewHolder).setText(groups.get(groupPosition).getInwardedVechicleChild().getServiceCOntactNum());
		// The order number shown in the child is the child's getVbeln value.
		childViewHolder.orderNumber.setText(groups.get(groupPosition).getInwardedVechicleChild().getVbeln());

		// The listener is replaced on every bind and captures this bind's groupPosition, so a
		// recycled row opens the group it currently shows.
		ChildViewHolder.getDcrButton(childViewHolder).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// All the static fields are filled before startActivity, so they already hold this
				// group's values when EstimateActivity is launched.
				MainActivity.dateFilter = groups.get(groupPosition).getInwardedVechicleChild().getQutNo();
				MainActivity.vehicleFilter = groups.get(groupPosition).getInwardedVechicleChild().getVbeln();
				MainActivity.jobTypeFilter = groups.get(groupPosition).getInwardedVechicleChild().getCustomerCode();;
				MainActivity.advisorFilter = groups.get(groupPosition).getEstimateParent().getName();
				MainActivity.sortFilter = groups.get(groupPosition).getInwardedVechicleChild().getPhoneNo();
				MainActivity.pendingSearch = groups.get(groupPosition).getInwardedVechicleChild().getDlrnm();
				MainActivity.colorFilter = groups.get(groupPosition).getInwardedVechicleChild().getServiceCOntactNum();
				MainActivity.voiceFilter = groups.get(groupPosition).getInwardedVechicleChild().getServiceCOntactName();
				MainActivity.customerFilter = groups.get(groupPosition).getEstimateParent().getVehicleRegNo();
				MainActivity.partsFilter = groups.get(groupPosition).getInwardedVechicleChild().getAddress();
				MainActivity.pendingTitle = groups.get(groupPosition).getInwardedVechicleChild().getReportingDate();
				MainActivity.pendingSubtitle = groups.get(groupPosition).getInwardedVechicleChild().getReportingTime();
                MainActivity.categoryFilter = groups.get(groupPosition).getEstimateParent().getVehicleRegNo();
                MainActivity.customerFilter = groups.get(groupPosition).getEstimateParent().getVehicleRegNo();

				// The intent carries the estimate's getDrvph value as "drivNumEst" and the fixed
				// flag "EST".
				final Intent i = new Intent(context, EstimateActivity.class);
				i.putExtra("drivNumEst", groups.get(groupPosition).getEstimate().getDrvph());
				i.putExtra("flag", "EST");
				context.startActivity(i);
			}
		});

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Always one child per group, which keeps childPosition at 0 in the other child methods.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		// An empty list gives zero groups, so the list shows no rows.
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Group ids are their positions in the list.
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
		GroupViewHolder groupViewHolder = null;

		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The group layout is inflated with a null parent, like the child layout.
			convertView = infalInflater.inflate(R.layout.estimate_estimates_listitem, null);
			groupViewHolder = new GroupViewHolder();
			groupViewHolder.groupName = (TextView) convertView.findViewById(R.id.tv_name);
			groupViewHolder.vehicleRegNo = (TextView) convertView.findViewById(R.id.txt_VehicleRegnNo_value);
			groupViewHolder.phoneNo = (TextView) convertView.findViewById(R.id.tv_phone_no);
			groupViewHolder.estimateValue = (TextView) convertView.findViewById(R.id.tv_estimate_value);
			groupViewHolder.booking = (TextView) convertView.findViewById(R.id.tv_booking);
			groupViewHolder.arrowIndicator =  (ImageView) convertView.findViewById(R.id.IV_indicatorArrow);
			groupViewHolder.orderNumber=(TextView) convertView.findViewById(R.id.tv_order_number);
			convertView.setTag(groupViewHolder);
			// The arrow is set on both paths, so a new row and a reused row each match the current
			// expanded state.
			updateArrow(groupPosition, isExpanded, groupViewHolder);
		} else  {
			updateArrow(groupPosition, isExpanded, (GroupViewHolder) convertView.getTag());
			groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

		// Tapping the arrow toggles the group by itself, through the parent ExpandableListView.
		groupViewHolder.arrowIndicator.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tests the isExpanded of the bind that installed this listener; the true argument
				// to expandGroup animates the expansion.
				if (isExpanded) {
					((ExpandableListView) parent).collapseGroup(groupPosition);
				} else {
					((ExpandableListView) parent).expandGroup(groupPosition, true);
				}
			}
		});

		groupViewHolder.groupName.setText(groups.get(groupPosition).getEstimateParent().getName());
		groupViewHolder.vehicleRegNo.setText(groups.get(groupPosition).getEstimateParent().getVehicleRegNo());

		// The estimate value is only set when the currency is "IN" or "BD" in any case. An empty
		// or other currency clears the field.
		if (!TextUtils.isEmpty(groups.get(groupPosition).getEstimateParent().getCurrency()) &&
				(groups.get(groupPosition).getEstimateParent().getCurrency().equalsIgnoreCase("IN") ||
						groups.get(groupPosition).getEstimateParent().getCurrency().equalsIgnoreCase("BD"))) {

			// For example, currency "bd" with value 2500 shows "2500 " followed by the R.string.rs
			// text.
			groupViewHolder.estimateValue.setText(groups.get(groupPosition).getEstimateParent().getEstimatevalue() + " " + context.getResources().getString(R.string.rs));
		} else {
			// The field is cleared on purpose, because a recycled row could still show an earlier
			// group's value.
			groupViewHolder.estimateValue.setText("");
		}
		groupViewHolder.phoneNo.setText(groups.get(groupPosition).getEstimateParent().getPhoneNo());
		groupViewHolder.booking.setText(groups.get(groupPosition).getEstimateParent().getBookingStatus());
		groupViewHolder.orderNumber.setText(groups.get(groupPosition).getEstimateParent().getOrderNumber());

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids come from getGroupId and getChildId, which both return positions.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child row reports as selectable, so the list passes clicks on child rows to its
		// click handling.
		return true;
	}
	
	/**
	 * Caches the views of one group row; it is stored as the row's tag and reused when the row is
	 * recycled.
	 */
	static class GroupViewHolder {
		TextView groupName;
		TextView vehicleRegNo;
		TextView phoneNo;
		TextView estimateValue;
		TextView booking;
		ImageView arrowIndicator;
		public TextView orderNumber;

	}

	/**
	 * Caches the views of the child row; apart from orderNumber, its fields are reached through
	 * static get and set pairs that take the holder as their first argument.
	 */
	static class ChildViewHolder{

		private TextView phoneNo;
		private TextView model;
		private TextView engineNo;
		private TextView customerCode;
		private TextView chassisNo;
		private TextView address;
		private TextView reportingDate;
		private TextView reportingTime;
		private TextView kilometres;
		public TextView orderNumber;
		private TextView serviceContactName;
		private TextView serviceContactNum;
		private ImageView dcrButton;
		private TextView unitReading;

		static ImageView getDcrButton(ChildViewHolder childViewHolder) {
			return childViewHolder.dcrButton;
		}

		static void setDcrButton(ChildViewHolder childViewHolder, ImageView dcrButton) {
			childViewHolder.dcrButton = dcrButton;
		}

		static TextView getServiceContactNum(ChildViewHolder childViewHolder) {
			return childViewHolder.serviceContactNum;
		}

		static void setServiceContactNum(ChildViewHolder childViewHolder, TextView serviceContactNum) {
			childViewHolder.serviceContactNum = serviceContactNum;
		}

		static TextView getServiceContactName(ChildViewHolder childViewHolder) {
			return childViewHolder.serviceContactName;
		}

		static void setServiceContactName(ChildViewHolder childViewHolder, TextView serviceContactName) {
			childViewHolder.serviceContactName = serviceContactName;
		}

		static TextView getAddress2(ChildViewHolder childViewHolder) {
			return childViewHolder.address;
		}

		static void setAddress(ChildViewHolder childViewHolder, TextView address) {
			childViewHolder.address = address;
		}

		static TextView getChassisNo2(ChildViewHolder childViewHolder) {
			return childViewHolder.chassisNo;
		}

		static void setChassisNo(ChildViewHolder childViewHolder, TextView chassisNo) {
			childViewHolder.chassisNo = chassisNo;
		}

		static TextView getCustomerCode2(ChildViewHolder childViewHolder) {
			return childViewHolder.customerCode;
		}

		static void setCustomerCode(ChildViewHolder childViewHolder, TextView customerCode) {
			childViewHolder.customerCode = customerCode;
		}

		static TextView getEngineNo2(ChildViewHolder childViewHolder) {
			return childViewHolder.engineNo;
		}

		static void setEngineNo(ChildViewHolder childViewHolder, TextView engineNo) {
			childViewHolder.engineNo = engineNo;
		}

		static TextView getKilometres(ChildViewHolder childViewHolder) {
			return childViewHolder.kilometres;
		}

		static void setKilometres(ChildViewHolder childViewHolder, TextView kilometres) {
			childViewHolder.kilometres = kilometres;
		}

		static TextView getModel2(ChildViewHolder childViewHolder) {
			return childViewHolder.model;
		}

		static void setModel(ChildViewHolder childViewHolder, TextView model) {
			childViewHolder.model = model;
		}

		static TextView getPhoneNo2(ChildViewHolder childViewHolder) {
			return childViewHolder.phoneNo;
		}

		static void setPhoneNo(ChildViewHolder childViewHolder, TextView phoneNo) {
			childViewHolder.phoneNo = phoneNo;
		}

		static TextView getReportingDate2(ChildViewHolder childViewHolder) {
			return childViewHolder.reportingDate;
		}

		static void setReportingDate(ChildViewHolder childViewHolder, TextView reportingDate) {
			childViewHolder.reportingDate = reportingDate;
		}

		static TextView getReportingTime2(ChildViewHolder childViewHolder) {
			return childViewHolder.reportingTime;
		}

		static void setReportingTime(ChildViewHolder childViewHolder, TextView reportingTime) {
			childViewHolder.reportingTime = reportingTime;
		}

		static void setUnitReading(ChildViewHolder childViewHolder, TextView unitReading) {
			childViewHolder.unitReading = unitReading;
		}
	}

}
