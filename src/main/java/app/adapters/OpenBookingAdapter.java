/*
 * Shows one row per open booking with the customer name, vehicle registration and appointment date
 * and time. Creating the adapter closes the shared loading dialog if it is showing. getView
 * inflates a row only when none is recycled, and finds its three TextViews on every call.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.al.digiserv.R;
import com.al.serviceappqa.models.OpenBookingModel;

import java.text.ParseException;
import java.util.List;

import app.common.DateUtils;
import app.common.DeviceUtils;

public class OpenBookingAdapter extends BaseAdapter {

	private Context context;
	private List<OpenBookingModel> bookings = null;
	private List<OpenBookingModel> displayedBookings = null;

	public OpenBookingAdapter(Context context, List<OpenBookingModel> bookings) {
		super();
		// Dismisses only when the dialog exists and is visible, so building the adapter with no
		// dialog up does nothing here.
		if (DeviceUtils.loadingDialog != null&& DeviceUtils.loadingDialog.isShowing()) 
			DeviceUtils.dismissLoadingDialog();
		this.context = context;
		this.bookings = bookings;
		this.displayedBookings = bookings;
	}

	@Override
	public int getCount() {
		// A null list and an empty list both yield zero rows.
		return bookings != null && bookings.size() > 0 ? bookings.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return bookings.get(position);
	}

	@Override
	public long getItemId(int position) {
		// indexOf returns the first equal element's index, so bookings that are equal share one
		// id.
		return bookings.indexOf(getItem(position));
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.open_booking_listitem, parent, false);
		}
		
		// No holder is used, so these three lookups repeat on every bind.
		TextView tvName = (TextView) view.findViewById(R.id.tv_name);
		TextView tvRegNo = (TextView) view.findViewById(R.id.tv_regNo_value);
		TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
		
		tvName.setText(this.bookings.get(position).getCustomerName());
		tvRegNo.setText(this.bookings.get(position).getVehicleRegNo());
		
		// A ParseException only leaves the time text empty for this row; name and registration
		// number are already bound.
		try {
			tvTime.setText(DateUtils.formatRelativeDate(this.bookings.get(position).getAppoinmentDate()) + " " + this.bookings.get(position).getAppoinmentTime());
		} catch (ParseException e) {
			tvTime.setText("");
			e.printStackTrace();
		}
		
		
		return view;
	}


}
