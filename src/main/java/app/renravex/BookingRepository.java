package app.renravex;

import app.callbacks.ResultCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.async.ServiceCallTask;
import app.common.AppConstants;
import app.offline.OfflineDbHelper;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.EstimateActivity;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.CategoryModel;
import com.al.serviceappqa.models.CommonModel;
import com.al.serviceappqa.models.CustomerDetailsModel;
import com.al.serviceappqa.models.CustomerMasterData;
import com.al.serviceappqa.models.DashboardCountModel;
import com.al.serviceappqa.models.EVIRgetSetModel;
import com.al.serviceappqa.models.Estimate;
import com.al.serviceappqa.models.GatePass;
import com.al.serviceappqa.models.InwardedVehiclesModel;
import com.al.serviceappqa.models.RenraVexModel;
import com.al.serviceappqa.models.JobQuotes;
import com.al.serviceappqa.models.JobQuotesSave;
import com.al.serviceappqa.models.JobStatus;
import com.al.serviceappqa.models.LVtypeModel;
import com.al.serviceappqa.models.LabourLubeModel;
import com.al.serviceappqa.models.OpenBookingModel;
import com.al.serviceappqa.models.PackageModel;
import com.al.serviceappqa.models.PartsLOv;
import com.al.serviceappqa.models.QuoteItemsModel;
import com.al.serviceappqa.models.RemarksModel;
import com.al.serviceappqa.models.VehicleHistory;
import com.al.serviceappqa.models.WarrantySet;
import java.util.ArrayList;

// Keeps the shared context and the booking lists, exposes their getters and setters, and builds
// the alert dialogs shown after job cards and estimates are saved.
public class BookingRepository {
	private static OfflineDbHelper dbHelper;
	/**
	 * A single eagerly created instance holds the lists, while the context and database helper are
	 * static and shared by every instance.
	 */
	private static BookingRepository instance = new BookingRepository();
	private static Context appContext;
	public ArrayList<LabourLubeModel> labourLubes = new ArrayList<>();
	public ArrayList<LabourLubeModel> labourLubeSelection = new ArrayList<>();
	public ArrayList<PackageModel> packages = new ArrayList<>();
	public ArrayList<PackageModel> packages2 = new ArrayList<>();
	public ArrayList<RenraVexModel> jobQuotes = new ArrayList<>();
	public ArrayList<RenraVexModel> jobQuotes2 = new ArrayList<>();
	public ArrayList<CustomerMasterData> customerMasters = new ArrayList<>();
	public ArrayList<CustomerMasterData> filteredCustomers = new ArrayList<>();
	private ArrayList<PartsLOv> partsLovs = new ArrayList<>();
	private ArrayList<PartsLOv> activePartsLovs = new ArrayList<>();
	private ArrayList<QuoteItemsModel> quoteItems = new ArrayList<>();
	private ArrayList<InwardedVehiclesModel> inwardedVehicles = new ArrayList<>();
	private ArrayList<InwardedVehiclesModel> inwardedVehicles2 = new ArrayList<>();
	private ArrayList<VehicleHistory> vehicleHistories = new ArrayList<>();
	private ArrayList<VehicleHistory> vehicleHistories2 = new ArrayList<>();
	public static ArrayList<CommonModel> commonList;

	/**
	 * These lists start as null, not empty, so their getters return null until the matching setter
	 * has run.
	 */
	private ArrayList<OpenBookingModel> openBookings = null;
	private ArrayList<OpenBookingModel> openBookings2 = new ArrayList<>();
	private String lastSearch;
	private String searchFilter;
	public static ArrayList<CustomerDetailsModel> customerDetails;


	private ArrayList<JobQuotes> jobQuotes3 = null;
	private ArrayList<JobQuotes> renraVexItems = new ArrayList<>();
	private ArrayList<Estimate> estimates = null;
	private ArrayList<Estimate> estimates2 = new ArrayList<>();
	private ArrayList<JobStatus> jobStatuses = null;
	private ArrayList<GatePass> gatePasses = null;
	private ArrayList<GatePass> filteredGatePasses = null;
	private ArrayList<JobStatus> jobStatusList = new ArrayList<>();
	private ArrayList<DashboardCountModel> dashboardCounts = new ArrayList<>();
	private ArrayList<WarrantySet> warrantySets = new ArrayList<>();
	private ArrayList<RemarksModel> remarks = new ArrayList<>();
	private ArrayList<CategoryModel> categories = new ArrayList<>();
	private ArrayList<LVtypeModel> lvTypes = new ArrayList<>();
	private ArrayList<EVIRgetSetModel> evirItems = new ArrayList<>();

	private BookingRepository() {
	}

	/**
	 * Sets the static context and helper, so whichever caller constructs last decides the context
	 * for all instances.
	 */
	public BookingRepository(Context context) {
		appContext = context;
		dbHelper = new OfflineDbHelper(context);
	}

	/**
	 * Replaces only the static context; dbHelper is left as it was.
	 */
	public BookingRepository(Context context, ResultCallback callback) {
		appContext = context;
	}

	/**
	 * The static setters and getters act on the given instance and store or return the caller's
	 * list reference itself, so later changes to that list show through here. The raw ArrayList
	 * type means element types are not checked.
	 */
	static void setEvirItems(BookingRepository obj1, ArrayList objectModel) {

		obj1.evirItems = objectModel;
	}

	static void setGatePasses(BookingRepository obj1, ArrayList objectModel) {
		obj1.gatePasses = objectModel;
	}

	static void setSecondaryGatePasses(BookingRepository obj1, ArrayList objectModel) {
		obj1.filteredGatePasses = objectModel;
	}

	// Setter method
	static void setInwardedVehicles(BookingRepository obj1, ArrayList objectModel) {
		obj1.inwardedVehicles = objectModel;
	}

	static void setSecondaryInwardedVehicles(BookingRepository obj1, ArrayList objectModel) {
		obj1.inwardedVehicles2 = objectModel;
	}

	// Setter method
	static void setJobQuotes(BookingRepository obj1, ArrayList objectModel) {
		obj1.jobQuotes3 = objectModel;
	}

	static void setSecondaryJobQuotes(BookingRepository obj1, ArrayList objectModel) {
		obj1.renraVexItems = objectModel;
	}

	@SuppressLint("InflateParams")
	public static void showAlertWithFinish(Context context, String message, int imageResource, JobQuotesSave JQSaveobj) {
		LayoutInflater inflater1 = LayoutInflater.from(context);
		// No parent exists yet at inflate time; the InflateParams lint warning is suppressed for
		// this.
		View alertLayout = inflater1.inflate(R.layout.alert_dialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		final AlertDialog dialog = builder.create();
		// The transparent window background lets the inflated layout supply the visible shape of
		// the dialog.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		ImageView imageView = (ImageView) alertLayout.findViewById(R.id.img_status);
		TextView alertText = (TextView) alertLayout.findViewById(R.id.textView_alertText);

		alertText.setText(message);
		imageView.setImageResource(imageResource);

		dialog.setView(alertLayout);

		// Touching outside does not close the dialog, so the user has to use its buttons or the
		// back key.
		dialog.setCanceledOnTouchOutside(false);

		View okButton = alertLayout.findViewById(R.id.button_alert_ok);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// For "Q" the OK button only dismisses; every other value finishes the host, which
				// must be an EstimateActivity or the cast throws.
				if (!(JQSaveobj.getICheck().equals("Q"))) {
					((EstimateActivity) context).finish();
					// Screens that registered a receiver for "finish_activity" close on this
					// broadcast; it is sent through MainActivity.activityContext, so that field
					// must be set.
					Intent intent = new Intent("finish_activity");
					MainActivity.activityContext.sendBroadcast(intent);
				}

				dialog.dismiss();


			}
		});

		dialog.show();
	}

	// Setter method
	static void setJobStatuses(BookingRepository obj1, ArrayList objectModel) {
		obj1.jobStatuses = objectModel;
	}

	@SuppressLint("InflateParams")
	public static void showCopyJobCardDialog(Context context, String message, int imageResource, JobQuotesSave JQSaveobj, String id) {
		LayoutInflater inflater1 = LayoutInflater.from(context);
		View alertLayout = inflater1.inflate(R.layout.copy_jq_dialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		final AlertDialog dialog = builder.create();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		ImageView imageView = (ImageView) alertLayout.findViewById(R.id.img_status);
		TextView alertText = (TextView) alertLayout.findViewById(R.id.textView_alertText);

		alertText.setText(message);
		imageView.setImageResource(imageResource);

		dialog.setView(alertLayout);

		dialog.setCanceledOnTouchOutside(false);

		View okButton = alertLayout.findViewById(R.id.button_alert_ok);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();
				((EstimateActivity) context).finish();
				Intent intent = new Intent("finish_activity");
				MainActivity.activityContext.sendBroadcast(intent);

			}
		});

		View okButton2 = alertLayout.findViewById(R.id.button_alert_cancel);
		okButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Any failure while starting the mail request is only printed; the dialog is
				// already dismissed.
				try {
					dialog.dismiss();
					// With an empty or null id the cancel button only closes the dialog and no job
					// card is sent.
					if (!TextUtils.isEmpty(id)) {
						dialog.dismiss();
						EstimateActivity.jobCardId = id;

						// This constructor only replaces the shared static appContext with the
						// EstimateActivity instance, so later getContext() calls see that
						// activity.
						new BookingRepository(EstimateActivity.getInstance(), EstimateActivity.getInstance());
						// The mail request runs on the thread pool rather than the serial
						// AsyncTask executor, so it is not queued behind other tasks.
						// MainActivity.userProfile must be set, or the exception lands in the
						// catch below.
						new ServiceCallTask(AppConstants.RequestType.SEND_EMAIL_JOBCARD, MainActivity.getInstance(),
								MainActivity.getInstance()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
								MainActivity.userProfile.getiLoginId(), "", MainActivity.userProfile.geteMobno(), MainActivity.userProfile.getEname(), EstimateActivity.jobCardId, "J", "", "", "", "");

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		dialog.show();
	}

	static void setSecondaryJobStatuses(BookingRepository obj1, ArrayList objectModel) {
		obj1.jobStatusList = objectModel;
	}

	// Setter method
	static void setSearchQuery(BookingRepository obj1, String objectModel) {
		obj1.lastSearch = objectModel;
	}

	// Setter method
	static void setOpenBookings(BookingRepository obj1, ArrayList objectModel) {
		obj1.openBookings = objectModel;
	}

	static void setSecondaryOpenBookings(BookingRepository obj1, ArrayList objectModel) {
		obj1.openBookings2 = objectModel;
	}

	@SuppressLint("InflateParams")
	public static void showSimpleAlert(Context context, String message, int imageResource) {
		LayoutInflater inflater1 = LayoutInflater.from(context);
		View alertLayout = inflater1.inflate(R.layout.alert_dialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		final AlertDialog dialog = builder.create();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		ImageView imageView = (ImageView) alertLayout.findViewById(R.id.img_status);
		TextView alertText = (TextView) alertLayout.findViewById(R.id.textView_alertText);

		alertText.setText(message);
		imageView.setImageResource(imageResource);

		dialog.setView(alertLayout);

		dialog.setCanceledOnTouchOutside(false);

		View okButton = alertLayout.findViewById(R.id.button_alert_ok);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		dialog.show();
	}

	static void setPartsLovs(BookingRepository obj1, ArrayList objectModel) {
		obj1.partsLovs = objectModel;
	}

	@SuppressLint("InflateParams")
	public static void showRenraVexAlert(Context context, String message, int imageResource, JobQuotesSave JQSaveobj, int i) {
		LayoutInflater inflater1 = LayoutInflater.from(context);
		View alertLayout = inflater1.inflate(R.layout.alert_dialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		final AlertDialog dialog = builder.create();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		ImageView imageView = (ImageView) alertLayout.findViewById(R.id.img_status);
		TextView alertText = (TextView) alertLayout.findViewById(R.id.textView_alertText);

		alertText.setText(message);
		imageView.setImageResource(imageResource);

		dialog.setView(alertLayout);

		dialog.setCanceledOnTouchOutside(false);

		View okButton = alertLayout.findViewById(R.id.button_alert_ok);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				String drvph = "";

				// Only "Q" leads to the new job-quote screen; any other value finishes the current
				// EstimateActivity and broadcasts the close action, so the context must then be an
				// EstimateActivity.
				if (JQSaveobj.getICheck().equals("Q")) {

					// Falls back to the inwarded vehicle's driver phone when the quote has none
					try {
						// If the lookup through MainActivity throws, the exception is only printed
						// and drvph stays "", so the new screen receives an empty driver number
						// rather than failing.
						drvph = ((JQSaveobj != null) && (JQSaveobj.getDrvph() != null) && (!JQSaveobj.getDrvph().isEmpty())) ? JQSaveobj.getDrvph() : MainActivity.getInstance().getInwardGroup().getInwardedVechicle_Parent().getDriver_phone_no();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// For "Q" this opens a fresh EstimateActivity in job-quote mode; the request
					// code i comes back to the calling activity's onActivityResult, so the context
					// must be an Activity.
					Intent renraVexIntent = new Intent(context, EstimateActivity.class);
					renraVexIntent.putExtra("drivNumJQ", drvph);
					renraVexIntent.putExtra("flag", "JQ");
					((Activity) context).startActivityForResult(renraVexIntent, i);
				} else {
					((EstimateActivity) context).finish();
					Intent intent = new Intent("finish_activity");
					MainActivity.activityContext.sendBroadcast(intent);

				}

				dialog.dismiss();
			}
		});

		dialog.show();
	}

	static void setSecondaryPartsLovs(BookingRepository obj1, ArrayList objectModel) {
		obj1.activePartsLovs = objectModel;
	}

	static void setQuoteItems(BookingRepository obj1, ArrayList objectModel) {
		obj1.quoteItems = objectModel;
	}

	static void setRemarks(BookingRepository obj1, ArrayList objectModel) {
		obj1.remarks = objectModel;
	}

	// Setter method
	static void setSearchFilter(BookingRepository obj1, String objectModel) {
		obj1.searchFilter = objectModel;
	}

	static void setVehicleHistories(BookingRepository obj1, ArrayList objectModel) {
		obj1.vehicleHistories = objectModel;
	}

	static void setSecondaryVehicleHistories(BookingRepository obj1, ArrayList objectModel) {
		obj1.vehicleHistories2 = objectModel;
	}

	static void setWarrantySets(BookingRepository obj1, ArrayList objectModel) {
		obj1.warrantySets = objectModel;
	}

	/**
	 * Returns the context most recently given to a constructor or getInstance; it is null before
	 * the first of those calls.
	 */
	static Context getContext() {
		return appContext;
	}
	static ArrayList getLvTypes(BookingRepository obj1) {
		return obj1.lvTypes;
	}

	static ArrayList getDashboardCounts(BookingRepository obj1) {
		return obj1.dashboardCounts;
	}

	/**
	 * Returns the list stored by setEstimates, not estimates2; getSecondaryEstimates reads that
	 * one.
	 */
	static ArrayList getEstimates2(BookingRepository obj1) {
		return obj1.estimates;
	}

	static ArrayList getSecondaryEstimates(BookingRepository obj1) {
		return obj1.estimates2;
	}

	/**
	 * Each call replaces the shared context and builds a new OfflineDbHelper, but always returns
	 * the same instance.
	 */
	public static BookingRepository getInstance(Context context) {
		appContext = context;
		dbHelper = new OfflineDbHelper(appContext);
		return instance;
	}

	static ArrayList getEvirItems(BookingRepository obj1) {
		return obj1.evirItems;
	}

	static ArrayList getGatePasses(BookingRepository obj1) {
		return obj1.gatePasses;
	}

	/**
	 * Returns the list stored by setInwardedVehicles; the secondary list comes from
	 * getSecondaryInwardedVehicles.
	 */
	static ArrayList getInwardedVehicles2(BookingRepository obj1) {
		return obj1.inwardedVehicles;
	}

	// Getter method
	static ArrayList getSecondaryInwardedVehicles(BookingRepository obj1) {
		return obj1.inwardedVehicles2;
	}

	/**
	 * Returns the list stored by setJobQuotes (jobQuotes3), not the public jobQuotes2 field.
	 */
	static ArrayList getJobQuotes2(BookingRepository obj1) {
		return obj1.jobQuotes3;
	}

	// Getter method
	static ArrayList getSecondaryJobQuotes(BookingRepository obj1) {
		return obj1.renraVexItems;
	}

	// Getter method
	static ArrayList getJobStatuses(BookingRepository obj1) {
		return obj1.jobStatuses;
	}

	static ArrayList getSecondaryJobStatuses(BookingRepository obj1) {
		return obj1.jobStatusList;
	}

	static String getSearchQuery(BookingRepository obj1) {
		return obj1.lastSearch;
	}

	static ArrayList getOpenBookings(BookingRepository obj1) {
		return obj1.openBookings;
	}

	static ArrayList getSecondaryOpenBookings(BookingRepository obj1) {
		return obj1.openBookings2;
	}

	static ArrayList getPartsLovs(BookingRepository obj1) {
		return obj1.partsLovs;
	}

	static ArrayList getQuoteItems(BookingRepository obj1) {
		return obj1.quoteItems;
	}

	/**
	 * Returns the list stored by setRemarks.
	 */
	static ArrayList getRemarks2(BookingRepository obj1) {
		return obj1.remarks;
	}

	// Getter method
	static String getSearchFilter(BookingRepository obj1) {
		return obj1.searchFilter;
	}

	// Getter method
	static ArrayList getVehicleHistories(BookingRepository obj1) {
		return obj1.vehicleHistories;
	}

	// Getter method
	static ArrayList getSecondaryVehicleHistories(BookingRepository obj1) {
		return obj1.vehicleHistories2;
	}

	static ArrayList getWarrantySets(BookingRepository obj1) {
		return obj1.warrantySets;
	}

	// Setter method
	static void setLvTypes(BookingRepository obj1, ArrayList objectModel) {
		obj1.lvTypes = objectModel;
	}

	static void setDashboardCounts(BookingRepository obj1, ArrayList objectModel) {
		obj1.dashboardCounts = objectModel;
	}

	// Setter method
	static void setEstimates(BookingRepository obj1, ArrayList objectModel) {
		obj1.estimates = objectModel;
	}

	// Setter method
	static void setSecondaryEstimates(BookingRepository obj1, ArrayList objectModel) {
		obj1.estimates2 = objectModel;
	}
}
