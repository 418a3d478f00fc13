/*
 * Shows inwarded vehicles in an expandable list where each group has exactly one child. The group
 * row shows customer, registration, driver, booking and service contact texts plus an order number
 * and elapsed time. The child row shows phone, model, engine, chassis, address, reporting date and
 * time, distance and customer code. Tapping a group's arrow hands that group to MainActivity,
 * switches its tab bars and title, and shows the fragment tagged with RenraVexFragment2's simple
 * name, so the context must be a MainActivity.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.InwardedVechicleChild;
import com.al.serviceappqa.models.InwardedVechicleGroup;
import app.common.DateHelper;
import app.elrenix.RenraVexFragment2;

import java.text.ParseException;
import java.util.ArrayList;

public class InwardedVehicleAdapter extends BaseExpandableListAdapter {

	/**
	 * Holds the group row's views; the first eight are assigned directly as fields, and the order
	 * number and time views are set through setters.
	 */
	static class VehicleGroupViewHolder {

		TextView name;
		TextView regNo;
		TextView driverName;
		TextView phoneNo;
		TextView bookingStatus;
		TextView serviceContactName;
		TextView serviceContactNo;
		ImageView indicatorArrow;

		private TextView orderNum;
		private TextView timeDate;

		public TextView getTimeDate() {
			return timeDate;
		}

		public TextView getOrderNum() {
			return orderNum;
		}

		public void setTimeDate(TextView timeDate) {
			this.timeDate = timeDate;
		}

		public void setOrderNum(TextView orderNum) {
			this.orderNum = orderNum;
		}
	}

	/**
	 * Caches the child row's nine detail views, found once after inflating and reused through the
	 * view's tag.
	 */
	static class VehicleChildViewHolder {

		private TextView phoneNo;
		private TextView modelNo;
		private TextView engineNo;
		private TextView customerCode;
		private TextView chassisNo;
		private TextView address;
		private TextView reportingDate;
		private TextView reportingTime;
		private TextView kilometres;

		public TextView getAddress() {
			return address;
		}

		public TextView getChassisNo() {
			return chassisNo;
		}

		public TextView getCustomerCode() {
			return customerCode;
		}

		public TextView getEngineNo() {
			return engineNo;
		}

		public TextView getKilometres() {
			return kilometres;
		}

		public TextView getModelNo() {
			return modelNo;
		}

		public TextView getPhoneNo() {
			return phoneNo;
		}

		public TextView getReportingDate() {
			return reportingDate;
		}

		public TextView getReportingTime() {
			return reportingTime;
		}

		public void setAddress(TextView address) {
			this.address = address;
		}

		public void setChassisNo(TextView chassisNo) {
			this.chassisNo = chassisNo;
		}

		public void setCustomerCode(TextView customerCode) {
			this.customerCode = customerCode;
		}

		public void setEngineNo(TextView engineNo) {
			this.engineNo = engineNo;
		}

		public void setKilometres(TextView kilometres) {
			this.kilometres = kilometres;
		}

		public void setModelNo(TextView modelNo) {
			this.modelNo = modelNo;
		}

		public void setPhoneNo(TextView phoneNo) {
			this.phoneNo = phoneNo;
		}

		public void setReportingDate(TextView reportingDate) {
			this.reportingDate = reportingDate;
		}

		public void setReportingTime(TextView reportingTime) {
			this.reportingTime = reportingTime;
		}
	}

	private Context context;
	/**
	 * Held by reference and returned unchanged by getGroupList, so changes made through either one
	 * affect the same list.
	 */
	private ArrayList<InwardedVechicleGroup> groups;

	public InwardedVehicleAdapter(Context context,
			ArrayList<InwardedVechicleGroup> groups) {
		this.context = context;
		this.groups = groups;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Each group has a single child object, returned whatever childPosition is;
		// getChildrenCount always returns 1 to match.
		return groups.get(groupPosition).getInwardedVechicleChild();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are positions, which shift when the list changes; hasStableIds reports false.
		return childPosition;
	}

	public ArrayList<InwardedVechicleGroup> getGroupList() {
		return groups;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		final InwardedVechicleChild inwardedVechicle = (InwardedVechicleChild) getChild(
				groupPosition, childPosition);
		
		VehicleChildViewHolder holder;

		// Inflating only when no recycled view is passed in keeps one holder per view, which is
		// read back with getTag afterwards.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.test, null);

			holder = new VehicleChildViewHolder();
			
			holder.setPhoneNo((TextView) convertView.findViewById(R.id.tv_phone_no));
			 
			holder.setModelNo((TextView) convertView.findViewById(R.id.tv_model_no));
			 
			holder.setCustomerCode((TextView) convertView.findViewById(R.id.tv_customer_code));
			
			holder.setEngineNo((TextView) convertView .findViewById(R.id.tv_engine_no));
			
			holder.setChassisNo((TextView) convertView .findViewById(R.id.tv_chassis_no));
				
			holder.setAddress((TextView) convertView .findViewById(R.id.tv_address));

			holder.setReportingDate((TextView) convertView .findViewById(R.id.tv_reporting_date));

			holder.setReportingTime((TextView) convertView .findViewById(R.id.tv_reporting_time));

			holder.setKilometres((TextView) convertView .findViewById(R.id.tv_kilometres));
			
			convertView.setTag(holder);

		} else {
			
			holder = (VehicleChildViewHolder) convertView.getTag();
		}

		// Every field is set on each bind, since a recycled view still shows the previous
		// vehicle's text.
		holder.getPhoneNo().setText(
				groups.get(groupPosition).getInwardedVechicleChild()
						.getPhoneNo());

		holder.getModelNo().setText(
				groups.get(groupPosition).getInwardedVechicleChild().getModel());

		holder.getEngineNo().setText(
				groups.get(groupPosition).getInwardedVechicleChild()
						.getEngineNo());

		holder.getChassisNo().setText(
				groups.get(groupPosition).getInwardedVechicleChild()
						.getChassisNo());

		holder.getAddress().setText(
				groups.get(groupPosition).getInwardedVechicleChild()
						.getAddress());

		holder.getReportingDate().setText(
				groups.get(groupPosition).getInwardedVechicleChild()
						.getReportingDate());

		holder.getReportingTime().setText(
				groups.get(groupPosition).getInwardedVechicleChild()
						.getReportingTime());

		// Distance and unit are joined with a space, for example 12000 and KM give "12000 KM";
		// string concatenation turns a null part into the text null.
		holder.getKilometres().setText(
				groups.get(groupPosition).getInwardedVechicleChild()
						.getKilometers() + " "+ groups.get(groupPosition).getInwardedVechicleChild().getFleetCounterUnit());

		holder.getCustomerCode().setText(
				groups.get(groupPosition).getInwardedVechicleChild()
						.getCustomerCode());

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// One detail row per vehicle, matching getChild.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		final VehicleGroupViewHolder holder;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.vi_inwarded_vehicle_listitem_new,
					null);
			holder = new VehicleGroupViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.regNo = (TextView) convertView
					.findViewById(R.id.tv_reg_no_value);
			holder.driverName = (TextView) convertView
					.findViewById(R.id.tv_driver_name);
			holder.phoneNo = (TextView) convertView
					.findViewById(R.id.tv_phone_no);
			holder.bookingStatus = (TextView) convertView
					.findViewById(R.id.tv_booking);
			holder.indicatorArrow = (ImageView) convertView
					.findViewById(R.id.IV_indicatorArrow);
			holder.serviceContactName = (TextView) convertView
					.findViewById(R.id.tv_service_contact_name);
			holder.serviceContactNo = (TextView) convertView
					.findViewById(R.id.tv_service_contact_no);
			
			holder.setOrderNum((TextView) convertView .findViewById(R.id.tv_order_num));
 
			holder.setTimeDate((TextView) convertView .findViewById(R.id.tv_time_date));
			 
			
			convertView.setTag(holder);

		} else {
			holder = (VehicleGroupViewHolder) convertView.getTag();
		}

		// A new listener is set on every bind so it uses this bind's groupPosition. The context is
		// cast to MainActivity, so any other context throws ClassCastException on tap.
		holder.indicatorArrow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				((MainActivity) context).setInwardGroup(groups
						.get(groupPosition));

				// offlineMode and autoRefresh are static fields of MainActivity, so these values
				// are shared rather than held by one instance.
				MainActivity.offlineMode = false;

				MainActivity.autoRefresh = true;

				((MainActivity) context).createInwardTabs.setVisibility(View.GONE);

				((MainActivity) context).createRenraVexTabs.setVisibility(View.GONE);

				((MainActivity) context).vehicleInwardTabs.setVisibility(View.GONE);

				((MainActivity) context).renraVexTabs.setVisibility(View.GONE);

				((MainActivity) context).renraVexUpdateTabs.setVisibility(View.VISIBLE);

				((MainActivity) context).setRenraVexCreateFlag(false);
				
				// Tab 0 is selected only when the update tab bar has one, so select is never
				// called on null.
				if (((MainActivity) context).renraVexUpdateTabs.getTabAt(0) !=  null) {
					
					((MainActivity) context).renraVexUpdateTabs.getTabAt(0)
					.select();
					
				}

				((MainActivity) context).toolbarTitle.setText("Quote Submission");

				((MainActivity) context).title = "Quote Submission";

				// The fragment is looked up with the simple class name as its tag.
				// findFragmentByTag returns null when no fragment has that tag, and showFragment
				// receives that null.
				Fragment fragment = ((MainActivity)context).getSupportFragmentManager().findFragmentByTag(RenraVexFragment2.class.getSimpleName());

				((MainActivity) context).showFragment(fragment, 0);

			}
		});

		holder.name.setText(groups.get(groupPosition)
				.getInwardedVechicle_Parent().getName());

		holder.regNo.setText(groups.get(groupPosition)
				.getInwardedVechicle_Parent().getRegno());

		holder.driverName.setText(groups.get(groupPosition)
				.getInwardedVechicle_Parent().getDriver());

		holder.phoneNo.setText(groups.get(groupPosition)
				.getInwardedVechicle_Parent().getDriver_phone_no());

		holder.bookingStatus.setText(groups.get(groupPosition)
				.getInwardedVechicle_Parent().getBookingStatus());

		holder.serviceContactNo.setText(groups.get(groupPosition)
				.getInwardedVechicle_Parent().getServicePhNum());

		holder.serviceContactName.setText(groups.get(groupPosition)
				.getInwardedVechicle_Parent().getServiceName());

		holder.bookingStatus.setText(groups.get(groupPosition)
				.getInwardedVechicle_Parent().getBookingStatus());

		// The order number comes from the child part, not from the parent part used for the other
		// group texts.
		holder.getOrderNum().setText(groups.get(groupPosition)
				.getInwardedVechicleChild().getVbeln());

		// On a ParseException the time text is cleared, so a recycled view does not keep its earlier text.
		try {

			// DateHelper.getTimeDifference takes the parent's change date and time and may throw
			// ParseException, which the catch below handles.
			holder.getTimeDate().setText(
					DateHelper.getTimeDifference(groups.get(groupPosition)
							.getInwardedVechicle_Parent().getChdate(), groups
							.get(groupPosition).getInwardedVechicle_Parent()
							.getChtime()));
		} catch (ParseException e) {
			holder.getTimeDate().setText("");
			e.printStackTrace();
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
