/*
 * Lists open bookings and lets the user narrow them through a slide-in overlay of name, phone,
 * vehicle and date fields. The search click checks the input, builds a label of the filled fields,
 * empties the list and sends a filtered request. Showing the fragment again, or pressing back from
 * filtered results, sends an unfiltered request instead. onResult fills the list and header, and
 * flagged unfiltered results feed the customer drop-down. A pick from that drop-down sets the
 * selectedCust fields that the next search needs. Tapping a booking dated today or earlier
 * switches to the inward tabs and hands the booking to the host activity.
 */
package app.elrenix;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.adapters.OpenBookingAdapter;
import app.async.ServiceCallTask;
import app.callbacks.InwardCreator;
import app.callbacks.ResultCallback;
import app.common.AppConstants;
import app.common.AutoCompleteHelper;
import app.common.DateHelper;
import app.common.DateUtils;
import app.common.DeviceUtils;
import app.renravex.BookingRepository;
import app.renravex.SessionManager;
import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.CustomerOpenBookingsModel;
import com.al.serviceappqa.models.OpenBookingModel;
import com.al.serviceappqa.models.UserProfile;
import com.al.serviceappqa.models.VehicleInwardModel;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Search screen for open bookings. Searches run as background service calls, and their results
 * come back through onResult, which fills the list and the "matching results" header.
 */
@SuppressLint("SimpleDateFormat")
public class OpenBookingSearchFragment2 extends Fragment implements ResultCallback{	
	private ListView lvBooking;
	private OpenBookingAdapter bookingAdapter;
	private AutoCompleteTextView actCustName,actPhoneNo,actVehicleNum, actAppnttDate;
	private ArrayList<OpenBookingModel> openBookingList;
	private LinearLayout overLayout;
	private Integer mYear;
	private Integer mMonth;
	private Integer mDay;
	private TextView noDataFound, tvResultsValue, tvMatchingResults, tvFilteredBy, tvCustName;
	private InwardCreator mCallback;
	private UserProfile userProfile;
	private VehicleInwardModel vehicleInwardModel;

	ArrayList<CustomerOpenBookingsModel> customerOpenBInfo = null;
	private HashMap<String, String> customers= new HashMap<String, String>();
	/**
	 * The three selection fields are set together by a pick from the name drop-down and cleared
	 * together. selectedCustId and selectedCustCode hold the whole entry text, such as "ABC(C12)",
	 * not just the code.
	 */
	private String selectedCustName = "";
	private String selectedCustId = "";
	private String selectedCustCode = "";
	/**
	 * Becomes true on any edit of the name field, so a pick followed by typing no longer counts as
	 * a pick at search time.
	 */
	private boolean custNameChanged = false;
	/**
	 * Holds entries of the form name(customerNo), which onResult adds without duplicates and
	 * nothing here removes. A typed name is searched only if the picked entry is in this list.
	 */
	private ArrayList<String> custNameList = new ArrayList<String>();
	private ArrayList<String> phoneNoList = new ArrayList<String>();
	private ArrayList<String> vehicleNoList = new ArrayList<String>();
	private View.OnClickListener searchListener;
	/**
	 * Label of the filled fields, rebuilt on each search click. Unfiltered refreshes leave the
	 * last label in place, and onResult still writes it to tvCustName.
	 */
	private String filter;
	private View.OnClickListener transparentLayout;

	/**
	 * Clearing actCustName fires the watcher, which sets custNameChanged to true, so resetting it
	 * to false must stay after the setText calls.
	 */
	private void clearAutoCompleteFields(){
		actCustName.setText("");
		actPhoneNo.setText("");
		actVehicleNum.setText("");
		actAppnttDate.setText("");
		selectedCustName = "";
		selectedCustId = "";
		selectedCustCode = "";
		custNameChanged = false;
	}

	/**
	 * Formats today through the same pattern and parses it back, so both dates lose their time of
	 * day and compare per calendar day. An appointment today returns true; one tomorrow returns
	 * false.
	 */
	private boolean isNotFutureDate(String appnttDate) {
		try {        
			SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
			Date date1 = myFormat.parse(appnttDate);
			String sysDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
			Date date2 = myFormat.parse(sysDate);
			if(date1.after(date2)){
				System.out.println("Date1 is after Date2");
				return false;
			}else if(date1.before(date2)){            
				System.out.println("Date1 is before Date2");
				return true;
			}else if(date1.equals(date2)){
				System.out.println("Date1 is equal Date2");
				return true;
			}
		} catch (ParseException ex) {
			ex.printStackTrace();
		}
		// Reached when either date fails to parse, so an unreadable appointment date is treated
		// like a future one and blocks the inward.
		return false;
	}
	
	/**
	 * Deletes children depth-first before their directory, since File.delete fails on a non-empty
	 * directory. It stops at the first failed child, returning false and leaving the remaining
	 * entries in place.
	 */
	public static boolean deleteRecursive(File fileOrDirectory) {
		if (fileOrDirectory != null && fileOrDirectory.isDirectory()){
			for (String fname : fileOrDirectory.list()) {
				boolean isDeleted = deleteRecursive(new File(fileOrDirectory, fname));
				if (!isDeleted){
					return false;
				}
			}
		}
		return fileOrDirectory.delete();
	}
	
	/**
	 * Arguments are positional, in the order loginId, date, filter, name, phone, vehicle,
	 * isFilter. The thread-pool executor keeps this call from queuing behind other AsyncTasks. The
	 * result arrives in onResult.
	 */
	private void executeSearch(String loginId, String apptDate, String filter, String custName, String phoneNo, String vehicleRegNo, String isFilter) {
		// The fragment is passed as the callback, so the response comes back to onResult or
		// onError.
		ServiceCallTask task = new ServiceCallTask(AppConstants.RequestType.VIOPENBOOKINGVERTICALSEARCH,this,getActivity());
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, loginId, apptDate, filter, custName, phoneNo, vehicleRegNo,isFilter);
	}

	/**
	 * Closing the overlay by tapping its background discards the typed input without sending a
	 * search.
	 */
	private void initCloseOverlayListener() {
		transparentLayout = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);
				overLayout.setAnimation(animation);
				overLayout.setVisibility(View.INVISIBLE);
				clearAutoCompleteFields();
			}
		};
	}
	
	/**
	 * Binds the views and wires their listeners. overLayout must be assigned before
	 * initOverlayListener runs, because that method reads it to find the button that opens the
	 * overlay.
	 */
	private void bindViews(View view) {
		RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.relative_layout);
		LinearLayout lLayout = (LinearLayout) view.findViewById(R.id.linear_layout);
		actCustName = (AutoCompleteTextView)view.findViewById(R.id.act_custName);
		actCustName.addTextChangedListener(new FilterTextWatcher(actCustName));
		actPhoneNo = (AutoCompleteTextView)view.findViewById(R.id.act_phoneNo);
		actPhoneNo.addTextChangedListener(new FilterTextWatcher(actPhoneNo));
		actVehicleNum = (AutoCompleteTextView)view.findViewById(R.id.act_vehicle_number);
		actAppnttDate = (AutoCompleteTextView)view.findViewById(R.id.act_appnt_date);
		ImageView imgCalendar = (ImageView)view.findViewById(R.id.img_calender_icon);
		
		noDataFound = (TextView) view.findViewById(R.id.no_data_found);
		LinearLayout llCreateInwardBtn = (LinearLayout) view.findViewById(R.id.create_inward_btn);
		tvMatchingResults = (TextView) view.findViewById(R.id.tv_matchingResults);
		tvFilteredBy = (TextView) view.findViewById(R.id.tv_filteredby);
		tvResultsValue = (TextView) view.findViewById(R.id.tv_matchingResults_value);
		tvCustName = (TextView) view.findViewById(R.id.tv_custName);
		// lvBooking is assigned only if the list is a direct child of linear_layout.
		int count = lLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			View v = lLayout.getChildAt(i);
			switch (v.getId()) {
			case R.id.list:
				lvBooking = (ListView) v;
				break;
			case R.id.btn_search:
				Button btn_search = (Button)v;
				break;
			}
		}
		
		llCreateInwardBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showCreateInwardTab();
				
			}
		});
		
		overLayout = (LinearLayout)view.findViewById(R.id.openBooking_overlayout);
		vehicleInwardModel = new VehicleInwardModel();
		imgCalendar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final Calendar c = Calendar.getInstance();
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH);
				mDay = c.get(Calendar.DAY_OF_MONTH);
				DateHelper dateHelper = new DateHelper(actAppnttDate);
				DatePickerDialog datePickerDialog = new DatePickerDialog(
						getActivity(),dateHelper.onDateSetListener, mYear, mMonth, mDay);
				datePickerDialog.show();

				if(vehicleInwardModel != null){
					vehicleInwardModel.setReportingDate(actAppnttDate.getText().toString());
				}
			}
		});

		// Hides the soft keyboard on touch and returns false, so the touch is not consumed and the
		// click listener below still opens the picker.
		actAppnttDate.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
				return false;
			}
		});

		actAppnttDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
				// The picker's start values are recomputed on each open, so it opens on today's
				// date rather than on the previous pick. DateHelper's listener is bound to
				// actAppnttDate.
				final Calendar c = Calendar.getInstance();
				mYear = c.get(Calendar.YEAR);
				mMonth = c.get(Calendar.MONTH);
				mDay = c.get(Calendar.DAY_OF_MONTH);
				DateHelper dateHelper = new DateHelper(actAppnttDate);
				DatePickerDialog datePickerDialog = new DatePickerDialog(
						getActivity(), dateHelper.onDateSetListener, mYear, mMonth, mDay);
				datePickerDialog.show();

				if(vehicleInwardModel != null){
					vehicleInwardModel.setReportingDate(actAppnttDate.getText().toString());
				}
			}
		});

		Button btnSearch = (Button) view.findViewById(R.id.imgbtnVerLayoutSearch);
		initOverlayListener();
		initSearchClickListener();
		btnSearch.setOnClickListener(searchListener);	
		LinearLayout layout1 = (LinearLayout)view.findViewById(R.id.ll_transparent_background);
		initCloseOverlayListener();	
		layout1.setOnClickListener(transparentLayout);
		actCustName.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View arg1, int arg2, long arg3) {
				// For an entry such as "ABC(C12)", the id and code keep the full text and the name
				// is the part before the first '(', giving "ABC". Entries built in onResult always
				// contain '('.
				selectedCustId = parent.getItemAtPosition(arg2).toString();
				selectedCustCode = selectedCustId;
				selectedCustName = parent.getItemAtPosition(arg2).toString().substring(0, parent.getItemAtPosition(arg2).toString().indexOf('('));
				// setText fires the watcher, which sets custNameChanged to true, so the reset on
				// the next line must follow it or the pick would be discarded at search time.
				actCustName.setText(selectedCustName);
				custNameChanged = false;
			}
		});		
	} 
	
	/**
	 * Clears the app cache directory and shows the create-inward tab strip with its first tab
	 * selected. It hides the inward tab strip and asks MainActivity to show the
	 * VehicleInwardFragment found by its class-name tag.
	 */
	private void showCreateInwardTab() {
		clearCacheDir();
		getActivity().findViewById(R.id.create_inward_tabs).setVisibility(View.VISIBLE);
		getActivity().findViewById(R.id.vechicle_inward_tabs).setVisibility(View.GONE);
		if(((TabLayout)getActivity().findViewById(R.id.create_inward_tabs)).getTabAt(0) != null)
		((TabLayout)getActivity().findViewById(R.id.create_inward_tabs)).getTabAt(0).select();
		Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(VehicleInwardFragment.class.getSimpleName());		
		((MainActivity)getActivity()).showFragment(fragment, 0);
	}
	
	private void initSearchClickListener() {
		searchListener = new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// The label is built in a fixed order. For example, filling only name and date
				// gives "Customer Name , Appointment Date". onResult later shows it in
				// tvCustName.
				filter="";
						
				if(actCustName.getText().toString().length()>0){
					filter = "Customer Name";
				}
				if (actPhoneNo.getText().toString().length()>0) {					
					filter = (!TextUtils.isEmpty(filter)) ? filter + " , Phone No" : "Phone No";
				}
				if (actVehicleNum.getText().toString().length()>0) {
					filter = (!TextUtils.isEmpty(filter)) ? filter + " , Vehicle Regn No" : "Vehicle Regn No";
				}
				if (actAppnttDate.getText().toString().length()>0) {
					filter = (!TextUtils.isEmpty(filter)) ? filter + " , Appointment Date" : "Appointment Date";
				}

				// The list is emptied before any check, so earlier results do not stay on screen
				// while the request runs or after it is refused.
				ArrayList<OpenBookingModel> bookings = new ArrayList<OpenBookingModel>();
				bookingAdapter = new OpenBookingAdapter(getActivity(),bookings);
				lvBooking.setAdapter(bookingAdapter);
				tvResultsValue.setText("");
				tvCustName.setText("");
				tvResultsValue.setVisibility(View.VISIBLE);
				tvMatchingResults.setVisibility(View.VISIBLE);
				tvFilteredBy.setVisibility(View.VISIBLE);
				tvCustName.setVisibility(View.VISIBLE);

				
				// Without a login id no request is sent, and the header views made visible above
				// stay empty.
				if(userProfile==null || userProfile.getiLoginId()==null) {
					clearAutoCompleteFields();
					return;
				}

				// A typed edit after a pick clears the selection, so the contains check below
				// fails and the user must pick again.
				if(custNameChanged){
					selectedCustName = "";
					selectedCustId = "";
					selectedCustCode = "";
				}
				if(!TextUtils.isEmpty(actCustName.getText().toString())){
					// selectedCustId is the full drop-down entry, or empty when nothing was
					// picked, so a name typed without picking is rejected.
					if (custNameList == null || !custNameList.contains(selectedCustId)) {
						Toast.makeText(getActivity(), "Please select customer name from given drop down",Toast.LENGTH_SHORT).show();
						tvResultsValue.setVisibility(View.GONE);
						tvMatchingResults.setVisibility(View.GONE);
						tvFilteredBy.setVisibility(View.GONE);
						tvCustName.setVisibility(View.GONE);
						tvResultsValue.setText("");
						tvCustName.setText("");
						clearAutoCompleteFields();
						return;
					}else{
						Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);
						overLayout.setAnimation(animation);
						overLayout.setVisibility(View.INVISIBLE);
						ArrayList<OpenBookingModel> vehicles = new ArrayList<OpenBookingModel>();
						bookingAdapter = new OpenBookingAdapter(getActivity(), vehicles);
						lvBooking.setAdapter(bookingAdapter);
					}
				}else{
				
					// With no name entered, the phone, vehicle and date fields are searched alone
					// and no customer selection is needed.
					Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);
					overLayout.setAnimation(animation);
					overLayout.setVisibility(View.INVISIBLE);
					
					ArrayList<OpenBookingModel> vehicles = new ArrayList<OpenBookingModel>();
					bookingAdapter = new OpenBookingAdapter(getActivity(), vehicles);
					lvBooking.setAdapter(bookingAdapter);
				}
				
				
				// the customer id is the last text between parentheses of the selected entry
				String customerId = "";
				// For example, "ABC(C12)" yields "C12". With no pick the id stays empty and is
				// sent as an empty string.
				Pattern p = Pattern.compile("\\(([^)]+)\\)");
				Matcher m = p.matcher(selectedCustId);
				while (m.find()) {
					customerId = m.group(1);
				}

				// Arguments follow executeSearch's positional order, and the date goes through
				// DateUtils with a yyyyMMdd pattern. The name sent is the picked name rather than
				// the typed text. The fields are cleared only after their values have been read.
				executeSearch(userProfile.getiLoginId(),DateUtils.convertToCompactDate(actAppnttDate.getText().toString(),"yyyyMMdd"), customerId, selectedCustName, actPhoneNo.getText().toString(), actVehicleNum.getText().toString(), "true");
				clearAutoCompleteFields();
			}
		};
	}
	
	/**
	 * The button that opens the overlay is looked up inside the overlay's parent layout, so it
	 * must sit within that layout.
	 */
	private void initOverlayListener() {
		View.OnClickListener onClick = new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				overLayout.setVisibility(View.VISIBLE);
				Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right);
				overLayout.setAnimation(animation);
			}
		};
		((View) overLayout.getParent()).findViewById(R.id.btn_search).setOnClickListener(onClick);

	}

	/**
	 * A null or empty list leaves the current adapter in place.
	 */
	private void updateBookingList(ArrayList<OpenBookingModel> list) {
		if (list != null && list.size() > 0) {
    		ArrayList<OpenBookingModel> moreInfo = new ArrayList<OpenBookingModel>();
    		bookingAdapter = new OpenBookingAdapter(getActivity(),list);
    		lvBooking.setAdapter(bookingAdapter);
		}
		
	}
	
	/**
	 * Any exception is swallowed, including the IllegalStateException that requireContext throws
	 * when the fragment is detached, so cache problems do not stop the tab switch.
	 */
	void clearCacheDir(){
	    try {
	        // delete all the cached files.
	        File dir = requireContext().getCacheDir();
	        if (dir != null && dir.isDirectory()) {
	        	deleteRecursive(dir);
	        }
	    } catch (Exception e) { }
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.open_bookings_search, container, false);
		// The host must be MainActivity, or this cast throws ClassCastException.
		mCallback = (MainActivity) getActivity();
		mCallback.onOpenBookingSelected(null);
		BookingRepository bookingRepository = new BookingRepository(getActivity());
		bindViews(view);
		userProfile = SessionManager.getUserProfile();

		lvBooking.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long id) {	
				// The tapped position indexes openBookingList, which onResult sets to the same
				// list it hands to the adapter.
				if(openBookingList!=null && openBookingList.size()>0){
					OpenBookingModel openbooking = openBookingList.get(position);
					// Bookings dated today or earlier open the inward form; a future date, or one
					// that fails to parse, shows the toast instead.
					if(isNotFutureDate(openbooking.getAppoinmentDate())){
						showCreateInwardTab();
						mCallback.onOpenBookingSelected(openbooking);
					}else{
						Toast.makeText(getActivity(), "Cannot create Vehicle Inward for future appointment dates!!", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		return view;
	}

	@Override
	public void onError(String message, int apiId) {
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}
	/**
	 * Handles back in two stages. First it closes an open overlay; then, if a results header is
	 * showing, it drops the filtered results and reloads the unfiltered list. Returns true when it
	 * consumed the press and false to let the caller handle it.
	 */
	public boolean onBackPressed() {
		if (overLayout.getVisibility() == View.VISIBLE) {
			Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);
			overLayout.setAnimation(animation);
			overLayout.setVisibility(View.INVISIBLE);
			lvBooking.setEnabled(true);
			lvBooking.setClickable(true);
			return true;
			}
		else if (tvCustName.getVisibility() == View.VISIBLE) {
			
			// Without a login id the press is still consumed, but the filtered results stay on
			// screen.
			if(userProfile==null || userProfile.getiLoginId()==null) return true;
			
			tvResultsValue.setVisibility(View.GONE);
			tvMatchingResults.setVisibility(View.GONE);
			tvFilteredBy.setVisibility(View.GONE);
			tvCustName.setVisibility(View.GONE);
			tvResultsValue.setText("");
			tvCustName.setText("");
			
			ArrayList<OpenBookingModel> vehicles = new ArrayList<OpenBookingModel>();
			bookingAdapter = new OpenBookingAdapter(getActivity(), vehicles);
			lvBooking.setAdapter(bookingAdapter);
			executeSearch(userProfile.getiLoginId(),"","","","","", "false");

			return true;
			}
		return false;
	}
	
	@Override
	public void onResult(Object responseObj, AppConstants.RequestType type) {
		if(DeviceUtils.loadingDialog != null){
			if(DeviceUtils.loadingDialog.isShowing()){
				DeviceUtils.dismissLoadingDialog();
			}
		}
		// responseObj is cast to ArrayList<OpenBookingModel>. The assignment inside the condition
		// replaces openBookingList even when the new list is empty, so item taps index the latest
		// response.
		if(responseObj!=null && (openBookingList= (ArrayList<OpenBookingModel>)responseObj).size()>0){
			lvBooking.setVisibility(View.VISIBLE);
			noDataFound.setVisibility(View.GONE);
			updateBookingList(openBookingList);		
			// the unfiltered list fills the customer name drop-down of the search overlay
			if ("false".equalsIgnoreCase(openBookingList.get(0).getIsSearchLovRequired())) {
				for (OpenBookingModel booking : openBookingList) {
					if (!custNameList.contains(booking.getCustomerName() + "(" + booking.getCustomerNo() + ")")) {
						custNameList.add(booking.getCustomerName() + "(" + booking.getCustomerNo() + ")");
					}
				}
				AutoCompleteHelper.setupSimpleAutoComplete(getActivity(), actCustName, custNameList);
			}
			// The same results are also passed to OpenBookingSearchFragment when the parent
			// fragment manager holds one under its class-name tag.
			Fragment frag=getParentFragmentManager().findFragmentByTag(OpenBookingSearchFragment.class.getSimpleName());
			if (frag != null && frag instanceof OpenBookingSearchFragment) {
				((OpenBookingSearchFragment) frag).loadSuggestions(openBookingList);
			}
			if(DeviceUtils.loadingDialog != null){
				if(DeviceUtils.loadingDialog.isShowing()){
					DeviceUtils.dismissLoadingDialog();
				}
			}
			// The header shows the number of matches, for example "3" for three bookings, next to
			// the search label.
			tvResultsValue.setText(""+openBookingList.size());
			tvCustName.setText(filter);
		}else{
			// A null or empty response shows a count of 0, hides the list and shows the no-data
			// view. openBookingList keeps its earlier value when the response is null.
			tvResultsValue.setText("0");
			tvCustName.setText(filter);
			lvBooking.setVisibility(View.GONE);
			noDataFound.setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * Each time the fragment becomes visible it discards the overlay, input and header. Then,
	 * given a login id, it loads the unfiltered list.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if(!hidden){

			ArrayList<OpenBookingModel> bookings = new ArrayList<OpenBookingModel>();
			bookingAdapter = new OpenBookingAdapter(getActivity(),bookings);
			lvBooking.setAdapter(bookingAdapter);
			overLayout.setVisibility(View.INVISIBLE);
			clearAutoCompleteFields();
			tvResultsValue.setVisibility(View.GONE);
			tvMatchingResults.setVisibility(View.GONE);
			tvFilteredBy.setVisibility(View.GONE);
			tvCustName.setVisibility(View.GONE);
			tvResultsValue.setText("");
			tvCustName.setText("");
			
			if(userProfile==null || userProfile.getiLoginId()==null) return;
			
			executeSearch(userProfile.getiLoginId(), "","","","","", "false");
		}
	}
	
	/**
	 * One watcher class serves both the name and phone fields and chooses its action by view id.
	 * The vehicle field has no watcher.
	 */
	private class FilterTextWatcher implements TextWatcher{
		
		private EditText editText;
		public FilterTextWatcher(EditText txtEdit){
			editText = txtEdit; 
		}
		@Override
		public void afterTextChanged(Editable s) { 
			switch (editText.getId()) {
			case R.id.act_custName:
				custNameChanged = true;
				break;
			case R.id.act_phoneNo:
				// a leading 0 allows one extra digit
				if(editText.getText().toString().length()==1){
					if(editText.getText().toString().equals("0"))
					{
						editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
					}
					else 
					{
						editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
					}
				}
				break;
			}			
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}
	}
	
}
