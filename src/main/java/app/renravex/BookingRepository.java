/*
 * Keeps one shared store of booking, quote, job status, parts and lookup lists, and exchanges them
 * with the back-end OData service and the local OfflineDbHelper database. Search and lookup
 * methods enqueue a Retrofit call and return a field at once. Each reply later replaces that
 * field, many of them rewrite dates, times and meter readings for display and drop entries whose
 * Type is "E", and the result goes to a ResultCallback. Save and validate methods build a
 * JobCardPostRoot or ValidationJQPostRoot from a JobQuotesSave, numbering line items from
 * whichever quote fragment is visible in MainActivity, then cut Type, Message and other tags out
 * of the raw reply text. Validation chains into a save, and the save reply picks one of the
 * dialogs defined here. Reply type and message live in the shared searchFilter and lastSearch
 * fields, and the static appContext set by the latest constructor or getInstance call decides
 * which activity every callback casts to.
 */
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
import com.al.serviceappqa.models.EvirParentChildModel;
import com.al.serviceappqa.models.EvirPostRoot;
import com.al.serviceappqa.models.TVehInsSet;
import com.al.serviceappqa.postModels.JobCardPostRoot;
import com.al.serviceappqa.postModels.TJobSetPost;
import com.al.serviceappqa.postModels.TVbapSetPost;
import com.al.serviceappqa.retrofit.ApiInterface;
import app.common.AlertDialogs;
import app.common.DeviceUtils;
import app.network.ApiClient;
import app.network.CredentialStore;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Locale;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.elrenix.RenraVexFragment2;
import app.elrenix.RenraVexFragment3;
import okhttp3.ResponseBody;
import androidx.fragment.app.Fragment;
import com.al.serviceappqa.models.TJobSet;
import com.al.serviceappqa.models.TVbapSet;
import com.al.serviceappqa.models.SendEmailModel;
import com.al.serviceappqa.models.SendEmailRoot;
import com.al.serviceappqa.postModels.InwardPostRootObject;
import com.al.serviceappqa.postModels.ValidationJQPostRoot;
import com.al.serviceappqa.postModels.Zvbak_job;
import com.al.serviceappqa.postModels.Zvbak_vbap;
import app.common.DateUtils;
import java.io.UnsupportedEncodingException;
import com.al.serviceappqa.models.ColorSetModel;
import com.al.serviceappqa.models.GatePassRoot;
import com.al.serviceappqa.models.CustomerMasterDataRoot;
import com.al.serviceappqa.models.CustomerVoiceModel;
import com.al.serviceappqa.models.DashBoardModelRoot;
import com.al.serviceappqa.models.EstimatesRoot;
import com.al.serviceappqa.models.EvirGetRoot;
import com.al.serviceappqa.models.InwardedVehiclesRoot;
import com.al.serviceappqa.models.RenraVexModelRoot;
import com.al.serviceappqa.models.CustomerAdvisorModel;
import com.al.serviceappqa.models.FloorSupervisorModel;
import com.al.serviceappqa.models.JobQuotesRoot;
import com.al.serviceappqa.models.JobStatusRoot;
import com.al.serviceappqa.models.JobTypeLov;
import com.al.serviceappqa.models.LVtypeRoot;
import com.al.serviceappqa.models.LabourLubeRoot;
import com.al.serviceappqa.models.TechnicalAdvisorModel;
import com.al.serviceappqa.models.OpenBookingsRoot;
import com.al.serviceappqa.models.PackageRoot;
import com.al.serviceappqa.models.QuoteItemsModelRoot;
import com.al.serviceappqa.models.RootObject;
import java.text.DecimalFormat;
import com.al.serviceappqa.models.RemarksRoot;
import com.al.serviceappqa.models.UserProfile;
import com.al.serviceappqa.models.VehicleHistoryRoot;
import com.al.serviceappqa.models.WarrantySetRoot;

// Keeps the shared context and the booking lists, exposes their getters and setters, and builds
// the alert dialogs shown after job cards and estimates are saved.
public class BookingRepository {
	/**
	 * Static, so it is shared by all instances. The one-argument constructor and getInstance both
	 * replace it with a helper opened on the context they were given, so the latest of those calls
	 * decides which context it holds.
	 */
	private static OfflineDbHelper dbHelper;
	/**
	 * Built eagerly through the private constructor, so getInstance always hands back this one
	 * object and its lists. Objects made with the public constructors are separate and keep their
	 * own lists, but they share the static fields: appContext, dbHelper, commonList and
	 * customerDetails.
	 */
	private static BookingRepository instance = new BookingRepository();
	/**
	 * Static, so the context passed to the latest constructor or getInstance call is the one every
	 * pending reply handler uses. The save and validate handlers cast it to MainActivity and, when
	 * that cast throws, to EstimateActivity, so it must be one of those two activities for their
	 * dialogs and fragment updates to run.
	 */
	private static Context appContext;
	/**
	 * Every row of the latest fetchLabourLubes reply, replaced on each response.
	 * labourLubeSelection holds only the rows whose Type is not "E", and that filtered list is
	 * what the callback receives and what the method returns.
	 */
	public ArrayList<LabourLubeModel> labourLubes = new ArrayList<>();
	public ArrayList<LabourLubeModel> labourLubeSelection = new ArrayList<>();
	/**
	 * Replaced by getPackages on each response with the full reply. packages2 keeps the entries
	 * whose Type is not "E"; it is passed to the callback and returned by getPackages.
	 */
	public ArrayList<PackageModel> packages = new ArrayList<>();
	public ArrayList<PackageModel> packages2 = new ArrayList<>();
	/**
	 * Written by fetchJobQuotes with every result after its appointment date and kilometre text
	 * are rewritten. jobQuotes2 gets the subset without Type "E" and is the list the callback
	 * sees.
	 */
	public ArrayList<RenraVexModel> jobQuotes = new ArrayList<>();
	public ArrayList<RenraVexModel> jobQuotes2 = new ArrayList<>();
	/**
	 * Written by fetchCustomers with every fetched record, after a null sales org or Stext is
	 * replaced by an empty string and the dates are reformatted. filteredCustomers holds the
	 * records without Type "E" that reach the callback.
	 */
	public ArrayList<CustomerMasterData> customerMasters = new ArrayList<>();
	public ArrayList<CustomerMasterData> filteredCustomers = new ArrayList<>();
	/**
	 * Shared by getPartsLovs, which fills it from the local database, and by both server parts
	 * loaders. Whichever of those ran last decides what getPartsLovs(BookingRepository) returns.
	 */
	private ArrayList<PartsLOv> partsLovs = new ArrayList<>();
	/**
	 * Reset to an empty list by loadPartsByCode just before the reply is stored in partsLovs.
	 */
	private ArrayList<PartsLOv> activePartsLovs = new ArrayList<>();
	/**
	 * Set by loadQuoteItems to the reply list, after each row's quantity, planned completion date
	 * and time, failure date, Lfdte and tax fields have been normalised in place.
	 */
	private ArrayList<QuoteItemsModel> quoteItems = new ArrayList<>();
	/**
	 * Every inwarded vehicle from the latest searchInwardedVehicles reply, with times and dates
	 * rewritten for display. inwardedVehicles2 holds the ones whose Type is not "E", which are
	 * what the callback receives.
	 */
	private ArrayList<InwardedVehiclesModel> inwardedVehicles = new ArrayList<>();
	private ArrayList<InwardedVehiclesModel> inwardedVehicles2 = new ArrayList<>();
	/**
	 * Every vehicle history row from loadVehicleHistory, with dates, readings and counters
	 * rewritten as text. vehicleHistories2 holds the rows passed to onResult.
	 */
	private ArrayList<VehicleHistory> vehicleHistories = new ArrayList<>();
	private ArrayList<VehicleHistory> vehicleHistories2 = new ArrayList<>();
	/**
	 * Static. Each submitInward call assigns a new list here, and the reply handler reads the
	 * field when the reply arrives, so it adds its result to the list created by the most recent
	 * submitInward call.
	 */
	public static ArrayList<CommonModel> commonList;

	/**
	 * Stays null until the first searchOpenBookings reply, then holds every returned booking.
	 * openBookings2 holds the bookings without Type "E" and is what searchOpenBookings returns.
	 */
	private ArrayList<OpenBookingModel> openBookings = null;
	private ArrayList<OpenBookingModel> openBookings2 = new ArrayList<>();
	/**
	 * Holds the Message text of the latest save or validation reply, or the fixed timeout text
	 * after a failure. When a reply has no Message tag, the field is not reassigned and the
	 * earlier text stays. The UI runnables read it after the reply handler has written it.
	 */
	private String lastSearch;
	/**
	 * Holds the Type of the latest save or validation reply, and "E" after a failure. Validation
	 * stores "S" when the reply has no Type tag. The UI branches compare it with "E" ignoring
	 * case, and the save handlers treat an empty value as success.
	 */
	private String searchFilter;
	/**
	 * Static; getCustomerDetails replaces it with the local database rows on each call, so every
	 * instance sees the rows read last.
	 */
	public static ArrayList<CustomerDetailsModel> customerDetails;


	/**
	 * Null until the first searchJobQuotes reply, then every returned quote. renraVexItems gets
	 * the quotes without Type "E"; searchJobQuotes passes that list on and also returns it.
	 */
	private ArrayList<JobQuotes> jobQuotes3 = null;
	private ArrayList<JobQuotes> renraVexItems = new ArrayList<>();
	/**
	 * Null until searchEstimates gets a reply. searchEstimates returns this field, so its very
	 * first call returns null and later calls return the previous search's full list.
	 */
	private ArrayList<Estimate> estimates = null;
	private ArrayList<Estimate> estimates2 = new ArrayList<>();
	/**
	 * Null until searchJobStatus gets a reply. jobStatusList holds the statuses without Type "E"
	 * that are handed to the callback.
	 */
	private ArrayList<JobStatus> jobStatuses = null;
	/**
	 * Null until the first fetchGatePasses reply. fetchGatePasses returns this field before its
	 * own reply arrives.
	 */
	private ArrayList<GatePass> gatePasses = null;
	private ArrayList<GatePass> filteredGatePasses = null;
	private ArrayList<JobStatus> jobStatusList = new ArrayList<>();
	/**
	 * fetchDashboardCount swaps in a new list on every reply and adds the single dashboard model
	 * from the body to it.
	 */
	private ArrayList<DashboardCountModel> dashboardCounts = new ArrayList<>();
	private ArrayList<WarrantySet> warrantySets = new ArrayList<>();
	private ArrayList<RemarksModel> remarks = new ArrayList<>();
	private ArrayList<CategoryModel> categories = new ArrayList<>();
	private ArrayList<LVtypeModel> lvTypes = new ArrayList<>();
	/**
	 * Set to the EVIR get-set results by fetchEvirGetSet, with no filtering or reformatting.
	 */
	private ArrayList<EVIRgetSetModel> evirItems = new ArrayList<>();

	/**
	 * Creates the shared instance without a context. appContext and dbHelper stay unset until
	 * getInstance or another constructor assigns them.
	 */
	private BookingRepository() {
	}

	/**
	 * Each construction overwrites the static appContext and dbHelper, which changes them for
	 * every other instance as well, including the shared one.
	 */
	public BookingRepository(Context context) {
		appContext = context;
		dbHelper = new OfflineDbHelper(context);
	}

	/**
	 * Assigns only the static appContext. showCopyJobCardDialog builds one of these with the
	 * EstimateActivity instance, so later reply handlers cast the context to that activity.
	 */
	public BookingRepository(Context context, ResultCallback callback) {
		appContext = context;
	}

	/**
	 * These static helpers take the instance explicitly and a raw ArrayList, so the element type
	 * is not checked on assignment. Readers cast each element back, as searchEstimates does with
	 * Estimate.
	 */
	static void setEvirItems(BookingRepository obj1, ArrayList objectModel) {

		obj1.evirItems = objectModel;
	}

	/**
	 * Stores the list reference itself, without copying, so later changes to the caller's list
	 * show through this field.
	 */
	static void setGatePasses(BookingRepository obj1, ArrayList objectModel) {
		obj1.gatePasses = objectModel;
	}

	/**
	 * Writes filteredGatePasses, the second gate pass list, which fetchGatePasses resets on each
	 * reply.
	 */
	static void setSecondaryGatePasses(BookingRepository obj1, ArrayList objectModel) {
		obj1.filteredGatePasses = objectModel;
	}

	// Setter method
	static void setInwardedVehicles2(BookingRepository obj1, ArrayList objectModel) {
		// Writes the primary inwardedVehicles field, which searchInwardedVehicles fills with every
		// result row.
		obj1.inwardedVehicles = objectModel;
	}

	static void setSecondaryInwardedVehicles(BookingRepository obj1, ArrayList objectModel) {
		// Writes inwardedVehicles2, the list of rows whose Type is not "E".
		obj1.inwardedVehicles2 = objectModel;
	}

	// Setter method
	static void setJobQuotes(BookingRepository obj1, ArrayList objectModel) {
		// Writes jobQuotes3, the full searchJobQuotes result; getJobQuotes2 reads the same field
		// back.
		obj1.jobQuotes3 = objectModel;
	}

	static void setSecondaryJobQuotes(BookingRepository obj1, ArrayList objectModel) {
		// Writes renraVexItems, the filtered quote list that searchJobQuotes hands to its
		// callback.
		obj1.renraVexItems = objectModel;
	}

	/**
	 * One-button status dialog whose OK action depends on JQSaveobj.getICheck(); uploadJobCard and
	 * saveRenraVex show it on their MainActivity path after a successful save. For any ICheck
	 * other than "Q", context must be an Activity and MainActivity.activityContext must be
	 * non-null, because OK then finishes that activity and sends a broadcast through it. JQSaveobj
	 * and its ICheck must be non-null when OK is pressed.
	 */
	@SuppressLint("InflateParams")
	public static void showAlertWithFinish(Context context, String message, int imageResource, JobQuotesSave JQSaveobj) {
		LayoutInflater inflater1 = LayoutInflater.from(context);
		// The layout is inflated without a parent because the dialog supplies the container, which
		// is why the InflateParams lint warning is suppressed on the method.
		View alertLayout = inflater1.inflate(R.layout.alert_dialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// The dialog is created before setView, and its window already exists at this point, so
		// the background can be changed before show is called.
		final AlertDialog dialog = builder.create();
		// A transparent window background lets the inflated layout's own background show in place
		// of the default dialog frame.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		ImageView imageView = (ImageView) alertLayout.findViewById(R.id.img_status);
		TextView alertText = (TextView) alertLayout.findViewById(R.id.textView_alertText);

		alertText.setText(message);
		imageView.setImageResource(imageResource);

		dialog.setView(alertLayout);

		// Touching outside does not close the dialog, so OK is the normal way out; this call does
		// not block the back key.
		dialog.setCanceledOnTouchOutside(false);

		View okButton = alertLayout.findViewById(R.id.button_alert_ok);
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// For "Q" the OK button only dismisses; every other value finishes the host screen
				// (EstimateActivity, or MainActivity for the estimate job-quote sheet).
				if (!(JQSaveobj.getICheck().equals("Q"))) {
					((Activity) context).finish();
					// The "finish_activity" action goes to any receiver registered for it, and it
					// is sent through the static MainActivity.activityContext rather than through
					// context.
					Intent intent = new Intent("finish_activity");
					MainActivity.activityContext.sendBroadcast(intent);
				}

				// Dismissal runs for every ICheck value, after the finish and broadcast when those
				// happen.
				dialog.dismiss();


			}
		});

		dialog.show();
	}

	// Setter method
	static void setJobStatuses(BookingRepository obj1, ArrayList objectModel) {
		// Writes jobStatuses, the full list of status rows from searchJobStatus.
		obj1.jobStatuses = objectModel;
	}

	/**
	 * Two-button result dialog shown on the EstimateActivity path of uploadJobCard and
	 * saveRenraVex. OK finishes the host, so context must be an EstimateActivity or the cast
	 * throws. The cancel button instead asks the server to email the job card whose number is id,
	 * taken from the save reply's Dbmno.
	 */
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

				// Here the dialog is dismissed before the activity finishes, the reverse of the
				// order in showAlertWithFinish.
				dialog.dismiss();
				((EstimateActivity) context).finish();
				// The same "finish_activity" broadcast as in showAlertWithFinish, again sent
				// through MainActivity.activityContext.
				Intent intent = new Intent("finish_activity");
				MainActivity.activityContext.sendBroadcast(intent);

			}
		});

		View okButton2 = alertLayout.findViewById(R.id.button_alert_cancel);
		okButton2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				try {
					dialog.dismiss();
					// A null or empty id skips the email request entirely; the dialog has already
					// been dismissed either way.
					if (!TextUtils.isEmpty(id)) {
						dialog.dismiss();
						// The number is stored in the static EstimateActivity.jobCardId, and that
						// same static is passed to the task below as its job card argument.
						EstimateActivity.jobCardId = id;

						// Built only for its side effect: the constructor points the static
						// appContext at the EstimateActivity instance, so later repository reply
						// handlers cast the context to that activity.
						new BookingRepository(EstimateActivity.getInstance(), EstimateActivity.getInstance());
						// Runs on the thread pool executor, so it does not queue behind other
						// AsyncTasks on the default serial executor. The arguments are the login
						// id, an empty string, the mobile number, the name, the job card id, "J"
						// and four empty strings; MainActivity.userProfile must be set.
						new ServiceCallTask(AppConstants.RequestType.SEND_EMAIL_JOBCARD, MainActivity.getInstance(),
								MainActivity.getInstance()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
								MainActivity.userProfile.getiLoginId(), "", MainActivity.userProfile.geteMobno(), MainActivity.userProfile.getEname(), EstimateActivity.jobCardId, "J", "", "", "", "");

					}
				} catch (Exception e) {
					// Any exception, such as a failed cast or a null profile, is only printed;
					// nothing is shown to the user.
					e.printStackTrace();
				}
			}
		});

		dialog.show();
	}

	/**
	 * Writes jobStatusList, the statuses without Type "E".
	 */
	static void setSecondaryJobStatuses(BookingRepository obj1, ArrayList objectModel) {
		obj1.jobStatusList = objectModel;
	}

	// Setter method
	static void setSearchQuery(BookingRepository obj1, String objectModel) {
		// Stores the reply message in lastSearch. The save and validate handlers write it and then
		// read it back through getSearchQuery when building results and alerts.
		obj1.lastSearch = objectModel;
	}

	// Setter method
	static void setOpenBookings(BookingRepository obj1, ArrayList objectModel) {
		// Writes openBookings; searchOpenBookings first stores an empty list here and then, when a
		// body exists, the reply list.
		obj1.openBookings = objectModel;
	}

	/**
	 * Writes openBookings2, the list of bookings without Type "E".
	 */
	static void setSecondaryOpenBookings(BookingRepository obj1, ArrayList objectModel) {
		obj1.openBookings2 = objectModel;
	}

	/**
	 * Same layout and window setup as showAlertWithFinish, but OK only dismisses; saveEvirRecord
	 * uses it to show the server's reply message.
	 */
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

	/**
	 * Replaces partsLovs with the given reference; both parts loaders store their reply through
	 * it.
	 */
	static void setPartsLovs(BookingRepository obj1, ArrayList objectModel) {
		obj1.partsLovs = objectModel;
	}

	/**
	 * Result dialog whose OK action depends on ICheck. For "Q" it opens EstimateActivity for a
	 * result with request code i, so context must be an Activity; for any other value it finishes
	 * the current screen, so context must then be an EstimateActivity.
	 */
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


				// Starts empty, so the extra holds an empty string when the phone lookup below
				// throws.
				String drvph = "";

				if (JQSaveobj.getICheck().equals("Q")) {

					// Falls back to the inwarded vehicle's driver phone when the quote has none
					try {
						drvph = ((JQSaveobj != null) && (JQSaveobj.getDrvph() != null) && (!JQSaveobj.getDrvph().isEmpty())) ? JQSaveobj.getDrvph() : MainActivity.getInstance().getInwardGroup().getInwardedVechicle_Parent().getDriver_phone_no();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// The opened EstimateActivity receives the driver phone under "drivNumJQ" and
					// the marker "JQ" under "flag".
					Intent renraVexIntent = new Intent(context, EstimateActivity.class);
					renraVexIntent.putExtra("drivNumJQ", drvph);
					renraVexIntent.putExtra("flag", "JQ");
					((Activity) context).startActivityForResult(renraVexIntent, i);
				} else {
					((EstimateActivity) context).finish();
					Intent intent = new Intent("finish_activity");
					MainActivity.activityContext.sendBroadcast(intent);

				}

				// Dismissed after either action, once the new screen has been started or the
				// current one finished.
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Writes activePartsLovs, which loadPartsByCode resets on each reply.
	 */
	static void setSecondaryPartsLovs(BookingRepository obj1, ArrayList objectModel) {
		obj1.activePartsLovs = objectModel;
	}

	/**
	 * Writes quoteItems; loadQuoteItems stores an empty list first and then the reply.
	 */
	static void setQuoteItems(BookingRepository obj1, ArrayList objectModel) {
		obj1.quoteItems = objectModel;
	}

	/**
	 * Writes remarks; loadRemarks stores an empty list first and then the reply.
	 */
	static void setRemarks(BookingRepository obj1, ArrayList objectModel) {
		obj1.remarks = objectModel;
	}

	// Setter method
	static void setSearchFilter(BookingRepository obj1, String objectModel) {
		// Stores the reply Type in searchFilter; validateElreNix assigns the field directly, which
		// has the same effect.
		obj1.searchFilter = objectModel;
	}

	/**
	 * Writes the full vehicle history list that loadVehicleHistory reformats.
	 */
	static void setVehicleHistories(BookingRepository obj1, ArrayList objectModel) {
		obj1.vehicleHistories = objectModel;
	}

	/**
	 * Writes vehicleHistories2, the rows without Type "E".
	 */
	static void setSecondaryVehicleHistories(BookingRepository obj1, ArrayList objectModel) {
		obj1.vehicleHistories2 = objectModel;
	}

	/**
	 * Writes the warranty results that loadWarrantySets passes to its callback.
	 */
	static void setWarrantySets(BookingRepository obj1, ArrayList objectModel) {
		obj1.warrantySets = objectModel;
	}

	/**
	 * Returns the static context, so it reflects the latest constructor or getInstance call rather
	 * than whichever call created this instance.
	 */
	static Context getContext() {
		return appContext;
	}
	/**
	 * Returns the LV type list that fetchLvTypes stores.
	 */
	static ArrayList getLvTypes(BookingRepository obj1) {
		return obj1.lvTypes;
	}

	/**
	 * Returns the dashboard list that fetchDashboardCount rebuilds on each reply.
	 */
	static ArrayList getDashboardCounts(BookingRepository obj1) {
		return obj1.dashboardCounts;
	}

	/**
	 * Returns the list stored by setEstimates2, not estimates2; getSecondaryEstimates reads that
	 * one.
	 */
	static ArrayList getEstimates2(BookingRepository obj1) {
		return obj1.estimates;
	}

	/**
	 * Reads estimates2, which searchEstimates fills with the estimates whose Type is not "E".
	 */
	static ArrayList getSecondaryEstimates(BookingRepository obj1) {
		return obj1.estimates2;
	}

	/**
	 * Replaces the static context and opens a new OfflineDbHelper on every call, then returns the
	 * shared instance. Pass the activity that should receive the results, since the reply handlers
	 * cast this context to MainActivity or EstimateActivity.
	 */
	public static BookingRepository getInstance(Context context) {
		appContext = context;
		dbHelper = new OfflineDbHelper(appContext);
		return instance;
	}

	/**
	 * Returns the EVIR items stored by fetchEvirGetSet.
	 */
	static ArrayList getEvirItems(BookingRepository obj1) {
		return obj1.evirItems;
	}

	/**
	 * Can return null before the first fetchGatePasses reply.
	 */
	static ArrayList getGatePasses(BookingRepository obj1) {
		return obj1.gatePasses;
	}

	/**
	 * Returns the list stored by setInwardedVehicles2; the secondary list comes from
	 * getSecondaryInwardedVehicles.
	 */
	static ArrayList getInwardedVehicles2(BookingRepository obj1) {
		return obj1.inwardedVehicles;
	}

	// Getter method
	static ArrayList getSecondaryInwardedVehicles(BookingRepository obj1) {
		// Reads inwardedVehicles2, the rows whose Type is not "E".
		return obj1.inwardedVehicles2;
	}

	/**
	 * Returns jobQuotes3, the full list, which is null until the first searchJobQuotes reply.
	 */
	static ArrayList getJobQuotes2(BookingRepository obj1) {
		return obj1.jobQuotes3;
	}

	// Getter method
	static ArrayList getSecondaryJobQuotes(BookingRepository obj1) {
		// Reads renraVexItems, the filtered quote list.
		return obj1.renraVexItems;
	}

	// Getter method
	static ArrayList getJobStatuses(BookingRepository obj1) {
		// Returns null before the first searchJobStatus reply.
		return obj1.jobStatuses;
	}

	static ArrayList getSecondaryJobStatuses(BookingRepository obj1) {
		// Reads jobStatusList, the statuses passed to the callback.
		return obj1.jobStatusList;
	}

	/**
	 * Returns lastSearch, the stored reply message.
	 */
	static String getSearchQuery(BookingRepository obj1) {
		return obj1.lastSearch;
	}

	/**
	 * Returns null before the first searchOpenBookings reply.
	 */
	static ArrayList getOpenBookings(BookingRepository obj1) {
		return obj1.openBookings;
	}

	static ArrayList getSecondaryOpenBookings(BookingRepository obj1) {
		// Reads openBookings2, the filtered booking list.
		return obj1.openBookings2;
	}

	/**
	 * Returns the shared partsLovs list, filled by either the local query or a server load.
	 */
	static ArrayList getPartsLovs(BookingRepository obj1) {
		return obj1.partsLovs;
	}

	/**
	 * Returns the normalised quote items from loadQuoteItems.
	 */
	static ArrayList getQuoteItems(BookingRepository obj1) {
		return obj1.quoteItems;
	}

	/**
	 * Reads the remarks field stored by loadRemarks.
	 */
	static ArrayList getRemarks2(BookingRepository obj1) {
		return obj1.remarks;
	}

	// Getter method
	static String getSearchFilter(BookingRepository obj1) {
		// Returns the stored Type, which is null before any reply has set it. The save handlers
		// call TextUtils.isEmpty on it first, which treats null as empty.
		return obj1.searchFilter;
	}

	// Getter method
	static ArrayList<VehicleHistory> getVehicleHistories(BookingRepository obj1) {
		// Typed accessor, so loadVehicleHistory can call VehicleHistory methods on its elements
		// without casts.
		return obj1.vehicleHistories;
	}

	// Getter method
	static ArrayList getSecondaryVehicleHistories(BookingRepository obj1) {
		// Reads vehicleHistories2, the rows passed to onResult.
		return obj1.vehicleHistories2;
	}

	/**
	 * Returns the warranty list stored by loadWarrantySets.
	 */
	static ArrayList getWarrantySets(BookingRepository obj1) {
		return obj1.warrantySets;
	}

	// Setter method
	static void setLvTypes(BookingRepository obj1, ArrayList objectModel) {
		// Writes lvTypes; fetchLvTypes stores an empty list first, then the reply.
		obj1.lvTypes = objectModel;
	}

	/**
	 * Writes dashboardCounts, which fetchDashboardCount then adds to through the getter.
	 */
	static void setDashboardCounts(BookingRepository obj1, ArrayList objectModel) {
		obj1.dashboardCounts = objectModel;
	}

	// Setter method
	static void setEstimates2(BookingRepository obj1, ArrayList objectModel) {
		// Writes estimates, the full reply list; getEstimates2 reads the same field.
		obj1.estimates = objectModel;
	}

	// Setter method
	static void setSecondaryEstimates(BookingRepository obj1, ArrayList objectModel) {
		// Writes estimates2, which searchEstimates fills through getSecondaryEstimates.
		obj1.estimates2 = objectModel;
	}

    // Builds and sends the job card and EVIR save requests to the server and reports the results back
    // through the shared helpers.

    /**
     * Builds the job card body from tm and sends it asynchronously. The returned list is empty
     * when this method returns. It is the same instance handed to RenraVexCallback, so anything
     * that callback adds appears only after the response arrives.
     */
    public ArrayList<CommonModel> saveJobCard(JobQuotesSave tm, int quoteRadioButtonFlag) {
        ArrayList<CommonModel> jobCardResult = new ArrayList<>();
        // Credentials are read from a new CredentialStore for each request and handed to ApiClient
        // to build the service.
        CredentialStore cs = new CredentialStore();
        // The Gson client variant serves the job card saves, the EVIR save, the email request and
        // two of the validations; the searches, submitInward and validateRenraVex use
        // getSmppClient.
        ApiInterface apiInterface = ApiClient.getSmppClientWithGson(cs.getUsername(), cs.getPassword()).create(ApiInterface.class);
        JobCardPostRoot jobCardPostRoot = new JobCardPostRoot();
        // Header fields are copied one by one from tm into the request body d. The fields set to
        // "" here, such as ICustvoice, Srpid, Waerk and Kunnr_v, are always sent empty whatever tm
        // holds.
        jobCardPostRoot.getD().setICheck(tm.getICheck());
        jobCardPostRoot.getD().setICustvoice("");
        jobCardPostRoot.getD().setISrpid(tm.getISrpid());
        jobCardPostRoot.getD().setQutno(tm.getQutno());
        jobCardPostRoot.getD().setQmnum(tm.getQmnum());
        jobCardPostRoot.getD().setDbmno(tm.getDbmno());
        jobCardPostRoot.getD().setSourc(tm.getSourc());
        jobCardPostRoot.getD().setSrpid("");
        jobCardPostRoot.getD().setStats(tm.getStats());
        jobCardPostRoot.getD().setEngno(tm.getEngno());
        jobCardPostRoot.getD().setChsno(tm.getChsno());
        jobCardPostRoot.getD().setVhreg(tm.getVhreg());
        jobCardPostRoot.getD().setModel(tm.getModel());
        jobCardPostRoot.getD().setKunnr(tm.getKunnr());
        jobCardPostRoot.getD().setName1(tm.getName1());
        jobCardPostRoot.getD().setMobno(tm.getMobno());
        jobCardPostRoot.getD().setAddrs(tm.getAddrs());
        jobCardPostRoot.getD().setStreet(tm.getStreet());
        jobCardPostRoot.getD().setCity(tm.getCity());
        jobCardPostRoot.getD().setDistrict(tm.getDistrict());
        jobCardPostRoot.getD().setRegion(tm.getRegion());
        jobCardPostRoot.getD().setCountry(tm.getCountry());
        jobCardPostRoot.getD().setPstlz(tm.getPstlz());
        jobCardPostRoot.getD().setAppdt(tm.getAppdt());
        jobCardPostRoot.getD().setApptm(tm.getApptm());
        jobCardPostRoot.getD().setRepdt(tm.getRepdt());
        jobCardPostRoot.getD().setReptm(tm.getReptm());
        jobCardPostRoot.getD().setDrvnm(tm.getDrvnm());
        jobCardPostRoot.getD().setDrvph(tm.getDrvph());
        jobCardPostRoot.getD().setGSTno(tm.getGSTno());
        // Readings default to BigDecimal zero and are sent as text, so a null or empty Kmetr goes
        // out as "0.0" and "12500" goes out as "12500". A non-numeric reading makes the BigDecimal
        // constructor throw NumberFormatException before anything is sent.
        BigDecimal odometerReading = new BigDecimal("0.0");
        BigDecimal gateInTime = new BigDecimal("0.0");
        if (tm.getKmetr() != null && !tm.getKmetr().isEmpty()) {
            odometerReading = new BigDecimal(tm.getKmetr());
        }
        if (tm.getZhour() != null && !tm.getZhour().isEmpty()) {
            gateInTime = new BigDecimal(tm.getZhour());
        }

        jobCardPostRoot.getD().setKmetr(odometerReading+"");
        jobCardPostRoot.getD().setZhour(gateInTime+"");
        jobCardPostRoot.getD().setDlrcd(tm.getDlrcd());
        jobCardPostRoot.getD().setDlrnm(tm.getDlrnm());
        jobCardPostRoot.getD().setSaorg(tm.getSaorg());
        jobCardPostRoot.getD().setSognm(tm.getSognm());
        // Estim and the three totals are always sent as "0.00"; a BigDecimal keeps the scale of
        // its source text, so "0.00" prints with two decimals.
        BigDecimal est = new BigDecimal("0.00");
        jobCardPostRoot.getD().setEstim(est+"");
        jobCardPostRoot.getD().setSernm(tm.getSernm());
        jobCardPostRoot.getD().setSerph(tm.getSerph());
        jobCardPostRoot.getD().setVkgrp(tm.getVkgrp());
        jobCardPostRoot.getD().setVkbur(tm.getVkbur());
        jobCardPostRoot.getD().setAwtyp(tm.getAwtyp());
        // Vbeln repeats Dbmno from tm, so the same number is sent in both fields.
        jobCardPostRoot.getD().setVbeln(tm.getDbmno());
        jobCardPostRoot.getD().setWaerk("");
        jobCardPostRoot.getD().setZzscpnm(tm.getZzscpnm());
        jobCardPostRoot.getD().setZzscpph(tm.getZzscpph());
        jobCardPostRoot.getD().setZztaddt(tm.getZztaddt());
        jobCardPostRoot.getD().setZztadtm(tm.getZztadtm());
        jobCardPostRoot.getD().setZzfailure_dt(tm.getZzfailure_dt());
        jobCardPostRoot.getD().setFertig_dat(tm.getFertig_dat());
        jobCardPostRoot.getD().setFertig_time(tm.getFertig_time());
        jobCardPostRoot.getD().setSpart(tm.getSpart());
        jobCardPostRoot.getD().setAufart(tm.getAufart());
        jobCardPostRoot.getD().setKunnr_v("");
        BigDecimal totalcost = new BigDecimal("0.00");
        jobCardPostRoot.getD().setTotalcost(totalcost+"");
        BigDecimal totallab = new BigDecimal("0.00");
        jobCardPostRoot.getD().setTotallab(totallab+"");
        BigDecimal totalpart = new BigDecimal("0.00");
        jobCardPostRoot.getD().setTotalpart(totalpart+"");
        jobCardPostRoot.getD().setService_ad(tm.getService_ad());
        jobCardPostRoot.getD().setTech_ad(tm.getTech_ad());
        jobCardPostRoot.getD().setSupervisor(tm.getSupervisor());
        jobCardPostRoot.getD().setService_nm(tm.getService_nm());
        jobCardPostRoot.getD().setTech_nm(tm.getTech_nm());
        // Mobindex is fixed at "1" in every job card and inward request built in this class.
        jobCardPostRoot.getD().setMobindex("1");


        // Line items are added only when tm has any; tm.gettVbapSet() must be non-null because
        // size() is called on it.
        if (tm.gettVbapSet().size() != 0) {
        // q is the running position counter and maxItemNumber the largest existing item number.
        // Both stay 0 when no quote screen is visible, so numbering then starts at 000010.
        int q = 0;
        long maxItemNumber = 0;
            // The fragments are read from MainActivity statics, and the instanceof test also
            // screens out a null reference before isVisible() is called.
            RenraVexFragment2 fragment2 = MainActivity.estimateFragment;
            RenraVexFragment3 fragment3 = MainActivity.createRenraVexFragment;
            ArrayList<Long> itemNumbers = new ArrayList<>();
            // Item numbering continues from the quote list of whichever quote screen is showing
            if (fragment2 instanceof RenraVexFragment2 && fragment2.isVisible()){
                if (fragment2.quoteItemList != null && fragment2.quoteItemList.size()>0){
                    // The seed is the Lsitm of the item at index 1, which is where a successful
                    // save writes the reply's Lsitm, so a second save continues numbering after
                    // the first. That Lsitm must parse as an int, or parseInt throws. Index 0 is
                    // skipped both here and in the item number loop.
                    if (fragment2.quoteItemList.size() > 1) {
                        q = Integer.parseInt(fragment2.quoteItemList.get(1).getLsitm());
                    }
                    for (int k = 1; k<fragment2.quoteItemList.size(); k++){
                        if (!TextUtils.isEmpty(fragment2.quoteItemList.get(k).getItemNo())){
                            itemNumbers.add(Long.valueOf(fragment2.quoteItemList.get(k).getItemNo()));
                        }
                    }
                }
                // maxOf returns 0 for an empty list, so a quote list without item numbers behaves
                // like no quote list at all in the position rules below.
                maxItemNumber = maxOf(itemNumbers);
            }else if (fragment3 instanceof RenraVexFragment3 && fragment3.isVisible()){
                if (fragment3.quoteItems != null && fragment3.quoteItems.size()>0){
                    if (fragment3.quoteItems.size() > 1) {
                        q = Integer.parseInt(fragment3.quoteItems.get(1).getLsitm());
                    }
                    for (int k = 1; k<fragment3.quoteItems.size(); k++){
                        if (!TextUtils.isEmpty(fragment3.quoteItems.get(k).getItemNo())){
                            itemNumbers.add(Long.valueOf(fragment3.quoteItems.get(k).getItemNo()));
                        }
                    }
                }
                maxItemNumber = maxOf(itemNumbers);
            }
        ArrayList<TVbapSetPost> tVbapSetArrayList = new ArrayList<>();
        // Only items whose IsChecked text equals "true", ignoring case, are posted; IsChecked must
        // be non-null on every item, checked or not.
        for (int i = 0; i< tm.gettVbapSet().size(); i++){
            TVbapSetPost tVbapSet = new TVbapSetPost();
            if (tm.gettVbapSet().get(i).getIsChecked().equalsIgnoreCase("true")) {
                tVbapSet.setVbeln(tm.getDbmno());
                jobCardPostRoot.getD().setService_ad(tm.getService_ad());
                if (!TextUtils.isEmpty(tm.gettVbapSet().get(i).getJobs())) {
                    // The job number is zero-padded on tm's own item, so "45" becomes "000045". A
                    // second save parses "000045" back to 45 and pads it to the same text, so
                    // calling again gives the same result. Non-numeric text makes parseInt throw.
                    tm.gettVbapSet().get(i).setJobs(String.format(Locale.US, "%06d", Integer.parseInt(tm.gettVbapSet().get(i).getJobs())));
                }
                tVbapSet.setJobs(tm.gettVbapSet().get(i).getJobs());
                tVbapSet.setZmeng(tm.gettVbapSet().get(i).getZmeng());
                BigDecimal netvalue = new BigDecimal("0.00");
                tVbapSet.setNetwr(netvalue+"");
                tVbapSet.setLabval(tm.gettVbapSet().get(i).getLabval());
                // Itobjid carries the same Labval value as Labval itself.
                tVbapSet.setItobjid(tm.gettVbapSet().get(i).getLabval());
                tVbapSet.setDescr1(tm.gettVbapSet().get(i).getDescr1());
                String labRate = "";
                // The rate goes through BigDecimal, so "150.50" is sent unchanged and an empty
                // rate is sent as "0"; a non-numeric rate throws.
                if (!TextUtils.isEmpty(tm.gettVbapSet().get(i).getRate())) {
                    BigDecimal labrate = new BigDecimal(tm.gettVbapSet().get(i).getRate());
                    labRate = labRate + labrate;
                } else {
                    BigDecimal labrate = new BigDecimal("0");
                    labRate = labRate + labrate;
                }
                tVbapSet.setKbetm(labRate);
                tVbapSet.setItcat(tm.gettVbapSet().get(i).getItcat());
                // Position rules, with q seeded from Lsitm: an item without Posnr while no item
                // numbers exist gets q+10, and an item with Posnr while item numbers exist keeps
                // its own Posnr, zero-padded. Example: Lsitm 20, no item numbers and two new items
                // give positions 000030 and 000040.
                if (TextUtils.isEmpty(tm.gettVbapSet().get(i).getPosnr()) && maxItemNumber == 0) {
                    q = q + 10;
                    tVbapSet.setPosnr(String.format(Locale.US, "%06d", q));
                }else if (!TextUtils.isEmpty(tm.gettVbapSet().get(i).getPosnr()) && maxItemNumber != 0){
                    // Long.valueOf accepts Posnr values wider than an int, and %06d pads them, so
                    // "70" becomes "000070".
                    tVbapSet.setPosnr(String.format(Locale.US, "%06d", Long.valueOf(tm.gettVbapSet().get(i).getPosnr())));
                }
                else {
                    // Reached when Posnr is empty but item numbers exist, or Posnr is set but none
                    // exist; in both cases the item's own Posnr is ignored and the counter
                    // advances by 10.
                    q = q + 10;
                    tVbapSet.setPosnr(String.format(Locale.US, "%06d", q));
                }
                tVbapSet.setMatnr40(tm.gettVbapSet().get(i).getMatnr40());
                tVbapSet.setErdat(tm.gettVbapSet().get(i).getErdat());
                tVbapSet.setErnam(tm.gettVbapSet().get(i).getErnam());
                tVbapSet.setErzet(tm.gettVbapSet().get(i).getErzet());
                tVbapSet.setLbrcat("");
                tVbapSet.setAwtyp(tm.gettVbapSet().get(i).getAwtyp());
                if (!TextUtils.isEmpty(tm.gettVbapSet().get(i).getTasknr())) {
                    // Tasknr is padded on tm's item the same way as Jobs, so "7" becomes "000007".
                    tm.gettVbapSet().get(i).setTasknr(String.format(Locale.US, "%06d", Integer.parseInt(tm.gettVbapSet().get(i).getTasknr())));
                }
                tVbapSet.setTasknr(tm.gettVbapSet().get(i).getTasknr());
                tVbapSet.setJobdesc(tm.gettVbapSet().get(i).getJobdesc());
                tVbapSet.setZzccv(tm.gettVbapSet().get(i).getZzccv());
                // A null AddlROT_Flag is sent as an empty string.
                if (tm.gettVbapSet().get(i).getAddlROT_Flag() != null) tVbapSet.setAddlROT_Flag(tm.gettVbapSet().get(i).getAddlROT_Flag());
                else tVbapSet.setAddlROT_Flag("");
                tVbapSetArrayList.add(tVbapSet);
            }
        }
        jobCardPostRoot.getD().setTVbapSet(tVbapSetArrayList);
        }
        // Job rows are copied without any selection check; tm.gettJobSet() must be non-null.
        if (tm.gettJobSet().size() != 0) {
        ArrayList<TJobSetPost> tJobSetArrayList = new ArrayList<>();
        for (int i = 0; i< tm.gettJobSet().size(); i++){
            TJobSetPost tJobSet = new TJobSetPost();
            tJobSet.setVbeln(tm.getDbmno());
            tJobSet.setJobType(tm.gettJobSet().get(i).getJobType());
            if (!TextUtils.isEmpty(tm.gettJobSet().get(i).getJobnr())) {
                // Jobnr is padded in place on tm, like Jobs above, so the posted row and tm hold
                // the same text.
                tm.gettJobSet().get(i).setJobnr(String.format(Locale.US,"%06d",Integer.parseInt(tm.gettJobSet().get(i).getJobnr())));
            }
            tJobSet.setJobnr(tm.gettJobSet().get(i).getJobnr());
            tJobSet.setDescr1(tm.gettJobSet().get(i).getDescr1());
            tJobSet.setTdline(tm.gettJobSet().get(i).getTdline());
            tJobSetArrayList.add(tJobSet);
        }
        jobCardPostRoot.getD().setTJobSet(tJobSetArrayList);
            // Device id, device type and app version are set only inside this block, so a request
            // without job rows goes out without them.
            String androidId = DeviceUtils.getAndroidId(appContext);
            String deviceType = DeviceUtils.getDeviceType(appContext);
            jobCardPostRoot.getD().setIDevid(androidId);
            jobCardPostRoot.getD().setIDevtype(deviceType);
            jobCardPostRoot.getD().setIAppver("04.03.2024");
        }
        // enqueue returns at once; the reply goes to RenraVexCallback together with this
        // repository, the result list, tm and quoteRadioButtonFlag.
        Call<ResponseBody> call = apiInterface.saveJObCard("XMLHttpRequest",jobCardPostRoot);
        call.enqueue(new RenraVexCallback(this,jobCardResult,tm,quoteRadioButtonFlag));
        return jobCardResult;
    }

    /**
     * Posts one inspection row per child item of each parent in evirParentChildModels, tagged with
     * strEvir, engineCode and modelName. It returns evirList at once; a parsed reply later adds
     * one type and message entry to it and shows the message, so the list is empty when this
     * method returns.
     */
    public ArrayList<CommonModel> saveEvirRecord(ArrayList<EvirParentChildModel> evirParentChildModels, String strEvir, String engineCode, String modelName) {
        CredentialStore cs = new CredentialStore();
        ApiInterface apiInterface = ApiClient.getSmppClientWithGson(cs.getUsername(), cs.getPassword()).create(ApiInterface.class);
        ArrayList<CommonModel> evirList = new ArrayList<>();

        EvirPostRoot evirRecord = new EvirPostRoot();
        evirRecord.getD().setIVirno(strEvir);
        // Parents without child items add nothing, and a null or empty parent list sends the
        // header alone with no rows.
        if (evirParentChildModels != null && evirParentChildModels.size()>0){
            for (int i=0; i< evirParentChildModels.size(); i++){
                if (evirParentChildModels.get(i).getChildLvTypeList() != null && evirParentChildModels.get(i).getChildLvTypeList().size()>0){
                    for (int j = 0; j<evirParentChildModels.get(i).getChildLvTypeList().size(); j++){
                        TVehInsSet tVehInsSet = new TVehInsSet();
                        // Fields not taken from the model, such as Mandt, the dates and times,
                        // Dinpc and Tinpc, are sent as empty strings.
                        tVehInsSet.setMandt("");
                        tVehInsSet.setVirno(strEvir);
                        tVehInsSet.setZvhic(evirParentChildModels.get(i).getChildLvTypeList().get(j).getZvhic());
                        tVehInsSet.setInsid(evirParentChildModels.get(i).getChildLvTypeList().get(j).getInsid());
                        tVehInsSet.setEngcd(engineCode);
                        tVehInsSet.setDdate("");
                        tVehInsSet.setDtime("");
                        tVehInsSet.setModel(modelName);
                        tVehInsSet.setDinpc("");
                        tVehInsSet.setTinpc("");
                        tVehInsSet.setInstx(evirParentChildModels.get(i).getChildLvTypeList().get(j).getInstx());
                        // Each selected option writes its Comid and Comts, so when several are
                        // selected the last one in the list wins; the colour flags accumulate
                        // instead, e.g. selecting G then R sets both Stgre and Stred to "X". Each
                        // child's colour list must be non-null.
                        for (int k = 0; k<evirParentChildModels.get(i).getChildLvTypeList().get(j).getColorSetModelArrayList().size(); k++){
                            if (evirParentChildModels.get(i).getChildLvTypeList().get(j).getColorSetModelArrayList().get(k).isSelected()){
                                tVehInsSet.setComid(evirParentChildModels.get(i).getChildLvTypeList().get(j).getColorSetModelArrayList().get(k).getComid());
                                // Codes are compared ignoring case; a code other than R, G or Y
                                // sets no flag but still sets Comid and Comts.
                                if (evirParentChildModels.get(i).getChildLvTypeList().get(j).getColorSetModelArrayList().get(k).getColorCode().equalsIgnoreCase("R")){
                                    tVehInsSet.setStred("X");
                                }else if (evirParentChildModels.get(i).getChildLvTypeList().get(j).getColorSetModelArrayList().get(k).getColorCode().equalsIgnoreCase("G")){
                                    tVehInsSet.setStgre("X");
                                }else if (evirParentChildModels.get(i).getChildLvTypeList().get(j).getColorSetModelArrayList().get(k).getColorCode().equalsIgnoreCase("Y")){
                                    tVehInsSet.setStyew("X");
                                }
                                tVehInsSet.setComts(evirParentChildModels.get(i).getChildLvTypeList().get(j).getColorSetModelArrayList().get(k).getComts());
                            }
                        }
                        // Rows are added straight to the list that gettVehInsSetPostArrayList()
                        // returns, so that list must already exist on d.
                        evirRecord.getD().gettVehInsSetPostArrayList().add(tVehInsSet);
                    }
                }
            }
        }

        Call<ResponseBody> call = apiInterface.saveEvir("XMLHttpRequest", evirRecord);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call1, Response<ResponseBody> response) {
                // Retrofit delivers enqueue callbacks on the Android main thread, so the dialog
                // calls in this handler run on the UI thread.
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing())DeviceUtils.dismissLoadingDialog();
                // A 502 is reported with the HTTP reason phrase. Any other status goes on to the
                // body, and a reply without a body then only has the loading dialog dismissed.
                if (response.code() == 502){
                    AlertDialogs.showAlert(getContext(),"EVIR save Failed!! Reason: "+response.message(), R.drawable.alert_warning_icon);
                }else {
                    String respEvir = null;
                    if (response.body() != null) {
                        try {
                            // string() reads the whole body once; an IOException is routed to
                            // onFailure, which records the timeout message.
                            respEvir = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                            onFailure(call1, e);
                            return;
                        }
                        if (respEvir.contains("<d:Type>")) {
                            // The tag text is cut out by offset, 8 being the length of "<d:Type>",
                            // so "<d:Type>S</d:Type>" yields "S". searchFilter and lastSearch keep
                            // their earlier values when a tag is missing.
                            String retType = respEvir.substring(respEvir.indexOf("<d:Type>") + 8, respEvir.indexOf("</d:Type>"));
                            setSearchFilter(BookingRepository.this, retType);
                        }
                        if (respEvir.contains("<d:Message>")) {
                            String msg = respEvir.substring(respEvir.indexOf("<d:Message>") + 11, respEvir.indexOf("</d:Message>"));
                            setSearchQuery(BookingRepository.this, msg);
                        }
                        CommonModel evir = new CommonModel();
                        evir.setType(getSearchFilter(BookingRepository.this));
                        evir.setMessage(getSearchQuery(BookingRepository.this));
                        evirList.add(evir);
                        // The dialog shows the stored message, which is the earlier reply's
                        // message if this reply had none.
                        showSimpleAlert(getContext(), getSearchQuery(BookingRepository.this), R.drawable.alert_success_icon);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // After cancelling, the type and message are forced to "E" and a fixed timeout
                // text, whatever the cause in t was.
                call.cancel();
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()){
                    DeviceUtils.dismissLoadingDialog();
                }
                setSearchFilter(BookingRepository.this, "E");
                setSearchQuery(BookingRepository.this, "Server response time out, due to poor network connectivity!!");
                CommonModel evir = new CommonModel();
                evir.setType(getSearchFilter(BookingRepository.this));
                evir.setMessage(getSearchQuery(BookingRepository.this));
                evirList.add(evir);
                ((MainActivity)getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()){
                            DeviceUtils.dismissLoadingDialog();
                        }
                        AlertDialogs.showAlert(getContext(),"EVIR save Failed!! Reason: "+ getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                    }
                });
            }
        });
        return evirList;
    }


    /**
     * Builds the same request body as saveJobCard but handles the reply inline: type, message,
     * Dbmno and Lsitm are cut from the reply text, the visible quote fragment is refreshed and a
     * result dialog is shown. It returns job_card_responses[0], which is empty at return and gets
     * one entry when the call ends. validateRenraVex reaches this method through
     * saveRenraVexDefault.
     */
    public ArrayList<CommonModel> uploadJobCard(JobQuotesSave jobQuotesSave_item) {
        // One-element arrays give the anonymous reply handler a final handle to these values.
        final ApiInterface[] apiService = new ApiInterface[1];
        CredentialStore store = new CredentialStore();
        String userId = store.getUsername();
        String password = store.getPassword();
        apiService[0] = ApiClient.getSmppClientWithGson(userId, password).create(ApiInterface.class);
        final ArrayList[] job_card_responses = new ArrayList[1];
        String newstr;
        job_card_responses[0] = new ArrayList();

        JobCardPostRoot postRoot = new JobCardPostRoot();
        postRoot.getD().setICheck(jobQuotesSave_item.getICheck());
        postRoot.getD().setICustvoice("");
        postRoot.getD().setISrpid(jobQuotesSave_item.getISrpid());
        postRoot.getD().setQutno(jobQuotesSave_item.getQutno());
        postRoot.getD().setQmnum(jobQuotesSave_item.getQmnum());
        postRoot.getD().setDbmno(jobQuotesSave_item.getDbmno());
        postRoot.getD().setSourc(jobQuotesSave_item.getSourc());
        postRoot.getD().setSrpid("");
        postRoot.getD().setStats(jobQuotesSave_item.getStats());
        postRoot.getD().setEngno(jobQuotesSave_item.getEngno());
        postRoot.getD().setChsno(jobQuotesSave_item.getChsno());
        postRoot.getD().setVhreg(jobQuotesSave_item.getVhreg());
        postRoot.getD().setModel(jobQuotesSave_item.getModel());
        postRoot.getD().setKunnr(jobQuotesSave_item.getKunnr());
        postRoot.getD().setName1(jobQuotesSave_item.getName1());
        postRoot.getD().setMobno(jobQuotesSave_item.getMobno());
        postRoot.getD().setAddrs(jobQuotesSave_item.getAddrs());
        postRoot.getD().setStreet(jobQuotesSave_item.getStreet());
        postRoot.getD().setCity(jobQuotesSave_item.getCity());
        postRoot.getD().setDistrict(jobQuotesSave_item.getDistrict());
        postRoot.getD().setRegion(jobQuotesSave_item.getRegion());
        postRoot.getD().setCountry(jobQuotesSave_item.getCountry());
        postRoot.getD().setPstlz(jobQuotesSave_item.getPstlz());
        postRoot.getD().setAppdt(jobQuotesSave_item.getAppdt());
        postRoot.getD().setApptm(jobQuotesSave_item.getApptm());
        postRoot.getD().setRepdt(jobQuotesSave_item.getRepdt());
        postRoot.getD().setReptm(jobQuotesSave_item.getReptm());
        postRoot.getD().setDrvnm(jobQuotesSave_item.getDrvnm());
        postRoot.getD().setDrvph(jobQuotesSave_item.getDrvph());
        postRoot.getD().setGSTno(jobQuotesSave_item.getGSTno());
        BigDecimal kmetr;
        BigDecimal zhour;
        // Null or empty readings default to "0.0"; any other text must be a valid decimal or the
        // BigDecimal constructor throws.
        if (jobQuotesSave_item.getKmetr() == null || jobQuotesSave_item.getKmetr().isEmpty()) {
            kmetr = new BigDecimal("0.0");
        } else {
            kmetr = new BigDecimal(jobQuotesSave_item.getKmetr());
        }
        if (jobQuotesSave_item.getZhour() == null || jobQuotesSave_item.getZhour().isEmpty()) {
            zhour = new BigDecimal("0.0");
        } else {
            zhour = new BigDecimal(jobQuotesSave_item.getZhour());
        }
        postRoot.getD().setKmetr(kmetr + "");
        postRoot.getD().setZhour(zhour + "");
        postRoot.getD().setDlrcd(jobQuotesSave_item.getDlrcd());
        postRoot.getD().setDlrnm(jobQuotesSave_item.getDlrnm());
        postRoot.getD().setSaorg(jobQuotesSave_item.getSaorg());
        postRoot.getD().setSognm(jobQuotesSave_item.getSognm());
        // Estim and, below, the three totals are always sent as "0.00".
        postRoot.getD().setEstim((new BigDecimal("0.00")) + "");
        postRoot.getD().setSernm(jobQuotesSave_item.getSernm());
        postRoot.getD().setSerph(jobQuotesSave_item.getSerph());
        postRoot.getD().setVkgrp(jobQuotesSave_item.getVkgrp());
        postRoot.getD().setVkbur(jobQuotesSave_item.getVkbur());
        postRoot.getD().setAwtyp(jobQuotesSave_item.getAwtyp());
        postRoot.getD().setVbeln(jobQuotesSave_item.getDbmno());
        postRoot.getD().setWaerk("");
        postRoot.getD().setZzscpnm(jobQuotesSave_item.getZzscpnm());
        postRoot.getD().setZzscpph(jobQuotesSave_item.getZzscpph());
        postRoot.getD().setZztaddt(jobQuotesSave_item.getZztaddt());
        postRoot.getD().setZztadtm(jobQuotesSave_item.getZztadtm());
        postRoot.getD().setZzfailure_dt(jobQuotesSave_item.getZzfailure_dt());
        postRoot.getD().setFertig_dat(jobQuotesSave_item.getFertig_dat());
        postRoot.getD().setFertig_time(jobQuotesSave_item.getFertig_time());
        postRoot.getD().setSpart(jobQuotesSave_item.getSpart());
        postRoot.getD().setAufart(jobQuotesSave_item.getAufart());
        postRoot.getD().setKunnr_v("");
        postRoot.getD().setTotalcost(new BigDecimal("0.00") + "");
        postRoot.getD().setTotallab(new BigDecimal("0.00") + "");
        postRoot.getD().setTotalpart(new BigDecimal("0.00") + "");
        postRoot.getD().setService_ad(jobQuotesSave_item.getService_ad());
        postRoot.getD().setTech_ad(jobQuotesSave_item.getTech_ad());
        postRoot.getD().setSupervisor(jobQuotesSave_item.getSupervisor());
        postRoot.getD().setService_nm(jobQuotesSave_item.getService_nm());
        postRoot.getD().setTech_nm(jobQuotesSave_item.getTech_nm());
        postRoot.getD().setMobindex("1");
        // itemNo holds the largest existing item number; it is only set and read inside the item
        // block below.
        long itemNo = 0;
        if (jobQuotesSave_item.gettVbapSet().size() != 0) {
            // Continue line-item numbering from the quote screen that is currently open
            int posnr = 0;
            ArrayList<Long> listData = new ArrayList<>();
            // A RenraVexFragment2 held in estimateFragment takes precedence when its isVisible() is true.
            // Otherwise a RenraVexFragment3 in createRenraVexFragment is used when its isVisible() is
            // true. If neither holds, posnr starts at 0 and itemNo stays 0.
            if (!(MainActivity.estimateFragment instanceof RenraVexFragment2) || !MainActivity.estimateFragment.isVisible()) {
                if ((MainActivity.createRenraVexFragment instanceof RenraVexFragment3) && MainActivity.createRenraVexFragment.isVisible()) {
                    if (MainActivity.createRenraVexFragment.quoteItems != null && MainActivity.createRenraVexFragment.quoteItems.size() > 0) {
                        if (MainActivity.createRenraVexFragment.quoteItems.size() > 1) {
                            // Lsitm of the item at index 1 seeds posnr, matching saveJobCard and
                            // saveRenraVex; it must parse as an int.
                            posnr = Integer.parseInt(MainActivity.createRenraVexFragment.quoteItems.get(1).getLsitm());
                        }
                        for (int i = 1; i < MainActivity.createRenraVexFragment.quoteItems.size(); i++) {
                            if (!TextUtils.isEmpty(MainActivity.createRenraVexFragment.quoteItems.get(i).getItemNo())) {
                                listData.add(Long.valueOf(Long.valueOf(MainActivity.createRenraVexFragment.quoteItems.get(i).getItemNo())));
                            }
                        }
                    }
                    itemNo = maxOf(listData);
                }
            } else {
                if (MainActivity.estimateFragment.quoteItemList != null && MainActivity.estimateFragment.quoteItemList.size() > 0) {
                    if (MainActivity.estimateFragment.quoteItemList.size() > 1) {
                        posnr = Integer.parseInt(MainActivity.estimateFragment.quoteItemList.get(1).getLsitm());
                    }
                    for (int i = 1; i < MainActivity.estimateFragment.quoteItemList.size(); i++) {
                        if (!TextUtils.isEmpty(MainActivity.estimateFragment.quoteItemList.get(i).getItemNo())) {
                            listData.add(Long.valueOf(Long.valueOf(MainActivity.estimateFragment.quoteItemList.get(i).getItemNo())));
                        }
                    }
                }
                itemNo = maxOf(listData);
            }

            ArrayList<TVbapSetPost> tvbaps = new ArrayList<>();
            // Walks every line item but posts only the checked ones, so three items with IsChecked
            // "true", "false" and "TRUE" post the first and third.
            for (int x1 = 0; x1 < jobQuotesSave_item.gettVbapSet().size(); x1++) {
                TVbapSetPost tvbap = new TVbapSetPost();
                TVbapSet tVbapSet = jobQuotesSave_item.gettVbapSet().get(x1);
                if (tVbapSet.getIsChecked().equalsIgnoreCase("true")) {
                    tvbap.setVbeln(jobQuotesSave_item.getDbmno());
                    postRoot.getD().setService_ad(jobQuotesSave_item.getService_ad());
                    if (!TextUtils.isEmpty(tVbapSet.getJobs())) {
                        // Padding is written back onto the source item, so "12" becomes "000012"
                        // in jobQuotesSave_item as well as in the request.
                        tVbapSet.setJobs(String.format(Locale.US, "%06d", Integer.parseInt(tVbapSet.getJobs())));
                    }
                    tvbap.setJobs(tVbapSet.getJobs());
                    tvbap.setZmeng(tVbapSet.getZmeng());
                    tvbap.setNetwr((new BigDecimal("0.00")) + "");
                    tvbap.setLabval(tVbapSet.getLabval());
                    tvbap.setItobjid(tVbapSet.getLabval());
                    tvbap.setDescr1(tVbapSet.getDescr1());
                    if (!TextUtils.isEmpty(tVbapSet.getRate())) {
                        // A rate of "80.00" is sent as "80.00"; an empty rate is sent as "0".
                        tvbap.setKbetm(new BigDecimal(tVbapSet.getRate()) + "");
                    } else {
                        tvbap.setKbetm((new BigDecimal("0")) + "");
                    }
                    tvbap.setItcat(tVbapSet.getItcat());
                    // Same position rules as saveJobCard: with posnr seeded at 10, no item numbers
                    // and two new items, the posted positions are 000020 and 000030.
                    if (TextUtils.isEmpty(tVbapSet.getPosnr()) && itemNo == 0) {
                        posnr = posnr + 10;
                        tvbap.setPosnr(String.format(Locale.US, "%06d", posnr));
                    } else if (!TextUtils.isEmpty(tVbapSet.getPosnr()) && itemNo != 0) {
                        newstr = String.format(Locale.US, "%06d", Long.valueOf(Long.valueOf(tVbapSet.getPosnr())));
                        tvbap.setPosnr(newstr);
                    } else {
                        posnr = posnr + 10;
                        newstr = String.format(Locale.US, "%06d", posnr);
                        tvbap.setPosnr(newstr);
                    }
                    tvbap.setMatnr40(tVbapSet.getMatnr40());
                    tvbap.setErdat(tVbapSet.getErdat());
                    tvbap.setErnam(tVbapSet.getErnam());
                    tvbap.setErzet(tVbapSet.getErzet());
                    tvbap.setLbrcat("");
                    tvbap.setAwtyp(tVbapSet.getAwtyp());
                    if (!TextUtils.isEmpty(tVbapSet.getTasknr())) {
                        tVbapSet.setTasknr(String.format(Locale.US, "%06d", Integer.parseInt(tVbapSet.getTasknr())));
                    }
                    tvbap.setTasknr(tVbapSet.getTasknr());
                    tvbap.setJobdesc(tVbapSet.getJobdesc());
                    tvbap.setZzccv(tVbapSet.getZzccv());

                    if(tVbapSet.getAddlROT_Flag()!=null) {
                     tvbap.setAddlROT_Flag(tVbapSet.getAddlROT_Flag());
                    }else{
                     tvbap.setAddlROT_Flag("");
                    }

                    tvbaps.add(tvbap);
                }
            }
            postRoot.getD().setTVbapSet(tvbaps);
        }
        // Every job row is posted, and the device fields are added only when there are job rows.
        if (jobQuotesSave_item.gettJobSet().size() != 0) {
            ArrayList<TJobSetPost> tjobs = new ArrayList<>();
            for (int x1 = 0; x1 < jobQuotesSave_item.gettJobSet().size(); x1++) {
                TJobSetPost tvbap = new TJobSetPost();
                TJobSet tJobSet = jobQuotesSave_item.gettJobSet().get(x1);
                tvbap.setVbeln(jobQuotesSave_item.getDbmno());
                tvbap.setJobType(tJobSet.getJobType());
                if (!TextUtils.isEmpty(tJobSet.getJobnr())) {
                    tJobSet.setJobnr(String.format(Locale.US, "%06d", Integer.parseInt(tJobSet.getJobnr())));
                }
                tvbap.setJobnr(tJobSet.getJobnr());
                tvbap.setDescr1(tJobSet.getDescr1());
                tvbap.setTdline(tJobSet.getTdline());
                tjobs.add(tvbap);
            }
            postRoot.getD().setTJobSet(tjobs);
            postRoot.getD().setIDevid(DeviceUtils.getAndroidId(appContext));
            postRoot.getD().setIDevtype(DeviceUtils.getDeviceType(appContext));
            postRoot.getD().setIAppver("04.03.2024");
        }

        Call<ResponseBody> call2 = apiService[0].saveJObCard("XMLHttpRequest", postRoot);
        call2.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A 502, or an error without a body, is handled before the body is read, and the
                // alert shows the HTTP reason phrase.
                if (response.code() == 502 || response.body() == null) {
                    if (DeviceUtils.loadingDialog != null) {
                        if (DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                    }
                    AlertDialogs.showAlert(BookingRepository.getContext(), "Job Quote Creation Failed!! Reason: " + response.message(), R.drawable.alert_warning_icon);
                } else if (response.body() != null) {
                    String newstr = null;
                    try {
                        // The body is read once into a string and parsed by tag offsets rather
                        // than by an XML parser.
                        newstr = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        onFailure(call, e);
                        return;
                    }
                    String lineItem;
                    // Type and Message overwrite the shared fields only when present; otherwise
                    // the values from an earlier reply remain and decide the branch below.
                    if (newstr.contains("<d:Type>")) {
                        lineItem = "<d:Type>";
                        setSearchFilter(BookingRepository.this, newstr.substring(newstr.indexOf(lineItem) + 8, newstr.indexOf("</d:Type>")));
                    }
                    if (newstr.contains("<d:Message>")) {
                        lineItem = "<d:Message>";
                        setSearchQuery(BookingRepository.this, newstr.substring(newstr.indexOf(lineItem) + 11, newstr.indexOf("</d:Message>")));
                    }
                    String dmbrNo = "";
                    // 9 is the length of "<d:Dbmno>"; without the tag dmbrNo stays empty, and the
                    // copy dialog's cancel button then sends no email.
                    if (newstr.contains("<d:Dbmno>")) {
                        String test = "<d:Dbmno>";
                        dmbrNo = newstr.substring(newstr.indexOf(test) + 9, newstr.indexOf("</d:Dbmno>"));
                    }

                    CommonModel commonModel = new CommonModel();
                    commonModel.setType(getSearchFilter(BookingRepository.this));
                    commonModel.setMessage(getSearchQuery(BookingRepository.this));
                    // The result is added before any UI work, so a caller holding the returned
                    // list sees it even if the dialog steps fail.
                    job_card_responses[0].add(commonModel);
                    // Copies that the runnables below can capture.
                    String finalNewstr = newstr;
                    String finalDmbrNo = dmbrNo;
                    // The cast to MainActivity throws ClassCastException when the stored context
                    // is an EstimateActivity; the catch block then repeats the handling on
                    // EstimateActivity with the copy dialog instead of the fragment refresh.
                    try {
                        ((MainActivity) BookingRepository.getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty Type takes the success path; the last branch handles
                                // any non-empty Type other than E the same way.
                                if (TextUtils.isEmpty(getSearchFilter(BookingRepository.this))) {
                                    if (DeviceUtils.loadingDialog != null) {
                                        if (DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                    }
                                    String lineItem = "";
                                    if (finalNewstr.contains("<d:Lsitm>")) {
                                        String test = "<d:Lsitm>";
                                        // 9 is the length of "<d:Lsitm>". The value is written to
                                        // item 1 of the visible quote list, which is where the
                                        // next save reads its numbering seed.
                                        lineItem = finalNewstr.substring(finalNewstr.indexOf(test) + 9, finalNewstr.indexOf("</d:Lsitm>"));
                                    }
                                    Fragment bookingsFragment = ((MainActivity) BookingRepository.getContext()).getSupportFragmentManager().findFragmentByTag(RenraVexFragment3.class.getSimpleName());
                                    Fragment fragment = ((MainActivity) BookingRepository.getContext()).getSupportFragmentManager().findFragmentByTag(RenraVexFragment2.class.getSimpleName());
                                    // Fragments are looked up by their class simple name as tag,
                                    // so they must be added under that tag to be found.
                                    // RenraVexFragment3 is preferred when its isVisible() is true;
                                    // otherwise RenraVexFragment2 is used.
                                    if (bookingsFragment instanceof RenraVexFragment3 && bookingsFragment.isVisible()) {
                                        ((RenraVexFragment3) bookingsFragment).enableButtons();
                                        if (((RenraVexFragment3) bookingsFragment).quoteItems != null && ((RenraVexFragment3) bookingsFragment).quoteItems.size() > 1) {
                                            ((RenraVexFragment3) bookingsFragment).quoteItems.get(1).setLsitm(lineItem);
                                        }
                                        ((RenraVexFragment3) bookingsFragment).refreshScreen();
                                    } else if (fragment instanceof RenraVexFragment2 && fragment.isVisible()) {
                                        ((RenraVexFragment2) fragment).enableActionButtons();
                                        if (((RenraVexFragment2) fragment).quoteItemList != null && ((RenraVexFragment2) fragment).quoteItemList.size() > 1) {
                                            ((RenraVexFragment2) fragment).quoteItemList.get(1).setLsitm(lineItem);
                                        }
                                        ((RenraVexFragment2) fragment).refreshScreen();
                                    }
                                    // The success dialog shows the reply message; its OK finishes
                                    // the screen unless ICheck is "Q".
                                    showAlertWithFinish(getContext(), getSearchQuery(BookingRepository.this), R.drawable.alert_success_icon, jobQuotesSave_item);
                                } else if (getSearchFilter(BookingRepository.this).equalsIgnoreCase("E")) {
                                    // Only Type "E", in any letter case, counts as an error. Every
                                    // other non-empty value reaches the success branch below.
                                    if (DeviceUtils.loadingDialog != null) {
                                        if (DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                    }
                                    AlertDialogs.showAlert(BookingRepository.getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                                } else {
                                    if (DeviceUtils.loadingDialog != null) {
                                        if (DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                    }
                                    String lineItem = "";
                                    if (finalNewstr.contains("<d:Lsitm>")) {
                                        String test = "<d:Lsitm>";
                                        lineItem = finalNewstr.substring(finalNewstr.indexOf(test) + 9, finalNewstr.indexOf("</d:Lsitm>"));
                                    }
                                    Fragment bookingsFragment = ((MainActivity) BookingRepository.getContext()).getSupportFragmentManager().findFragmentByTag(RenraVexFragment3.class.getSimpleName());
                                    Fragment fragment = ((MainActivity) BookingRepository.getContext()).getSupportFragmentManager().findFragmentByTag(RenraVexFragment2.class.getSimpleName());
                                    if (bookingsFragment instanceof RenraVexFragment3 && bookingsFragment.isVisible()) {
                                        ((RenraVexFragment3) bookingsFragment).enableButtons();
                                        if (((RenraVexFragment3) bookingsFragment).quoteItems != null && ((RenraVexFragment3) bookingsFragment).quoteItems.size() > 1) {
                                            ((RenraVexFragment3) bookingsFragment).quoteItems.get(1).setLsitm(lineItem);
                                        }
                                        ((RenraVexFragment3) bookingsFragment).refreshScreen();
                                    } else if (fragment instanceof RenraVexFragment2 && fragment.isVisible()) {
                                        ((RenraVexFragment2) fragment).enableActionButtons();
                                        if (((RenraVexFragment2) fragment).quoteItemList != null && ((RenraVexFragment2) fragment).quoteItemList.size() > 1) {
                                            ((RenraVexFragment2) fragment).quoteItemList.get(1).setLsitm(lineItem);
                                        }
                                        ((RenraVexFragment2) fragment).refreshScreen();
                                    }
                                    showAlertWithFinish(getContext(), getSearchQuery(BookingRepository.this), R.drawable.alert_success_icon, jobQuotesSave_item);
                                }
                            }
                        });

                    } catch (Exception e) {
                        ((EstimateActivity) BookingRepository.getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (TextUtils.isEmpty(getSearchFilter(BookingRepository.this))) {
                                    if (DeviceUtils.loadingDialog != null) {
                                        if (DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                    }
                                    // pdfReady is set true before the copy dialog in both success
                                    // branches, and false only when an E reply is shown on a
                                    // screen that is not finishing.
                                    EstimateActivity.pdfReady = true;

                                    showCopyJobCardDialog(getContext(), getSearchQuery(BookingRepository.this), R.drawable.alert_success_icon, jobQuotesSave_item, finalDmbrNo);
                                } else if (getSearchFilter(BookingRepository.this).equalsIgnoreCase("E")) {
                                    if (DeviceUtils.loadingDialog != null) {
                                        if (DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                    }
                                    // When EstimateActivity is already finishing, no alert is
                                    // shown and pdfReady is left as it was.
                                    if (!((EstimateActivity) BookingRepository.getContext()).isFinishing()) {
                                        EstimateActivity.pdfReady = false;
                                        AlertDialogs.showAlert(BookingRepository.getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                                    }
                                } else {
                                    if (DeviceUtils.loadingDialog != null) {
                                        if (DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                    }
                                    EstimateActivity.pdfReady = true;
                                    showCopyJobCardDialog(getContext(), getSearchQuery(BookingRepository.this), R.drawable.alert_success_icon, jobQuotesSave_item, finalDmbrNo);

                                }
                            }
                        });

                    }

                }
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // onFailure is also called directly from onResponse when the body cannot be read,
                // so it covers read errors as well as transport failures.
                call.cancel();
                if (DeviceUtils.loadingDialog != null) {
                    if (DeviceUtils.loadingDialog.isShowing()) {
                        DeviceUtils.dismissLoadingDialog();
                    }
                }
                setSearchFilter(BookingRepository.this, "E");
                setSearchQuery(BookingRepository.this, "Server response time out, due to poor network connectivity!!");
                CommonModel commonModel = new CommonModel();
                commonModel.setType(getSearchFilter(BookingRepository.this));
                commonModel.setMessage(getSearchQuery(BookingRepository.this));
                job_card_responses[0].add(commonModel);
                // Both ICheck branches show the same timeout alert, first on MainActivity and,
                // when that cast throws, on EstimateActivity.
                if (jobQuotesSave_item.getICheck().equals("C")) {
                    try {
                        ((MainActivity) BookingRepository.getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceUtils.loadingDialog != null) {
                                    if (DeviceUtils.loadingDialog.isShowing()) {
                                        DeviceUtils.dismissLoadingDialog();
                                    }
                                }
                                AlertDialogs.showAlert(BookingRepository.getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                            }
                        });

                    } catch (Exception ex) {
                        ((EstimateActivity) BookingRepository.getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceUtils.loadingDialog != null) {
                                    if (DeviceUtils.loadingDialog.isShowing()) {
                                        DeviceUtils.dismissLoadingDialog();
                                    }
                                }
                                AlertDialogs.showAlert(BookingRepository.getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                            }
                        });
                    }
                } else {
                    try {
                        ((MainActivity) BookingRepository.getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceUtils.loadingDialog != null) {
                                    if (DeviceUtils.loadingDialog.isShowing()) {
                                        DeviceUtils.dismissLoadingDialog();
                                    }
                                }
                                AlertDialogs.showAlert(BookingRepository.getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                            }
                        });

                    } catch (Exception ex) {
                        ((EstimateActivity) BookingRepository.getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceUtils.loadingDialog != null) {
                                    if (DeviceUtils.loadingDialog.isShowing()) {
                                        DeviceUtils.dismissLoadingDialog();
                                    }
                                }
                                AlertDialogs.showAlert(BookingRepository.getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                            }
                        });
                    }
                }
            }

        });

        // Returns before the reply; the entry added by the handler appears in this same list
        // later.
        return job_card_responses[0];
    }


    /**
     * Posts the same job card body as saveJobCard and uploadJobCard and is reached from
     * validateElreNix through saveRenraVexSecond. On success the visible quote fragment gets its
     * buttons enabled, item 1's Lsitm updated and openInspectionReport called, where uploadJobCard
     * calls refreshScreen instead.
     */
    public ArrayList<CommonModel> saveRenraVex(JobQuotesSave jobQuotesSave) {
        final CredentialStore credentialStore = new CredentialStore();
        final ApiInterface apiInterface = ApiClient.getSmppClientWithGson(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);
        ArrayList<CommonModel> commonModels = new ArrayList<>();

        JobCardPostRoot jobCardRequest = new JobCardPostRoot();
        jobCardRequest.getD().setICheck(jobQuotesSave.getICheck());
        jobCardRequest.getD().setICustvoice("");
        jobCardRequest.getD().setISrpid(jobQuotesSave.getISrpid());

        jobCardRequest.getD().setQutno(jobQuotesSave.getQutno());
        jobCardRequest.getD().setQmnum(jobQuotesSave.getQmnum());
        jobCardRequest.getD().setDbmno(jobQuotesSave.getDbmno());
        jobCardRequest.getD().setSourc(jobQuotesSave.getSourc());
        jobCardRequest.getD().setSrpid("");
        jobCardRequest.getD().setStats(jobQuotesSave.getStats());
        jobCardRequest.getD().setEngno(jobQuotesSave.getEngno());
        jobCardRequest.getD().setChsno(jobQuotesSave.getChsno());
        jobCardRequest.getD().setVhreg(jobQuotesSave.getVhreg());
        jobCardRequest.getD().setModel(jobQuotesSave.getModel());
        jobCardRequest.getD().setKunnr(jobQuotesSave.getKunnr());
        jobCardRequest.getD().setName1(jobQuotesSave.getName1());
        jobCardRequest.getD().setMobno(jobQuotesSave.getMobno());
        jobCardRequest.getD().setAddrs(jobQuotesSave.getAddrs());
        jobCardRequest.getD().setStreet(jobQuotesSave.getStreet());
        jobCardRequest.getD().setCity(jobQuotesSave.getCity());
        jobCardRequest.getD().setDistrict(jobQuotesSave.getDistrict());
        jobCardRequest.getD().setRegion(jobQuotesSave.getRegion());
        jobCardRequest.getD().setCountry(jobQuotesSave.getCountry());
        jobCardRequest.getD().setPstlz(jobQuotesSave.getPstlz());
        jobCardRequest.getD().setAppdt(jobQuotesSave.getAppdt());
        jobCardRequest.getD().setApptm(jobQuotesSave.getApptm());
        jobCardRequest.getD().setRepdt(jobQuotesSave.getRepdt());
        jobCardRequest.getD().setReptm(jobQuotesSave.getReptm());
        jobCardRequest.getD().setDrvnm(jobQuotesSave.getDrvnm());
        jobCardRequest.getD().setDrvph(jobQuotesSave.getDrvph());
        jobCardRequest.getD().setGSTno(jobQuotesSave.getGSTno());
        // The ternaries give the same defaults as the other save methods: a null or empty reading
        // is sent as "0.0".
        BigDecimal kmetr = jobQuotesSave.getKmetr() != null && !jobQuotesSave.getKmetr().isEmpty()
                ? new BigDecimal(jobQuotesSave.getKmetr()) : new BigDecimal("0.0");
        BigDecimal zhour = jobQuotesSave.getZhour() != null && !jobQuotesSave.getZhour().isEmpty()
                ? new BigDecimal(jobQuotesSave.getZhour()) : new BigDecimal("0.0");
        jobCardRequest.getD().setKmetr("" + kmetr);
        jobCardRequest.getD().setZhour("" + zhour);
        jobCardRequest.getD().setDlrcd(jobQuotesSave.getDlrcd());
        jobCardRequest.getD().setDlrnm(jobQuotesSave.getDlrnm());
        jobCardRequest.getD().setSaorg(jobQuotesSave.getSaorg());
        jobCardRequest.getD().setSognm(jobQuotesSave.getSognm());
        jobCardRequest.getD().setEstim("" + new BigDecimal("0.00"));
        jobCardRequest.getD().setSernm(jobQuotesSave.getSernm());
        jobCardRequest.getD().setSerph(jobQuotesSave.getSerph());
        jobCardRequest.getD().setVkgrp(jobQuotesSave.getVkgrp());
        jobCardRequest.getD().setVkbur(jobQuotesSave.getVkbur());
        jobCardRequest.getD().setAwtyp(jobQuotesSave.getAwtyp());

        jobCardRequest.getD().setVbeln(jobQuotesSave.getDbmno());
        jobCardRequest.getD().setWaerk("");
        jobCardRequest.getD().setZzscpnm(jobQuotesSave.getZzscpnm());
        jobCardRequest.getD().setZzscpph(jobQuotesSave.getZzscpph());
        jobCardRequest.getD().setZztaddt(jobQuotesSave.getZztaddt());
        jobCardRequest.getD().setZztadtm(jobQuotesSave.getZztadtm());
        jobCardRequest.getD().setZzfailure_dt(jobQuotesSave.getZzfailure_dt());
        jobCardRequest.getD().setFertig_dat(jobQuotesSave.getFertig_dat());
        jobCardRequest.getD().setFertig_time(jobQuotesSave.getFertig_time());
        jobCardRequest.getD().setSpart(jobQuotesSave.getSpart());
        jobCardRequest.getD().setAufart(jobQuotesSave.getAufart());

        jobCardRequest.getD().setKunnr_v("");
        jobCardRequest.getD().setTotalcost("" + new BigDecimal("0.00"));
        jobCardRequest.getD().setTotallab("" + new BigDecimal("0.00"));
        jobCardRequest.getD().setTotalpart("" + new BigDecimal("0.00"));
        jobCardRequest.getD().setService_ad(jobQuotesSave.getService_ad());
        jobCardRequest.getD().setTech_ad(jobQuotesSave.getTech_ad());
        jobCardRequest.getD().setSupervisor(jobQuotesSave.getSupervisor());
        jobCardRequest.getD().setService_nm(jobQuotesSave.getService_nm());
        jobCardRequest.getD().setTech_nm(jobQuotesSave.getTech_nm());
        jobCardRequest.getD().setMobindex("1");

        if (jobQuotesSave.gettVbapSet().size() != 0) {
            // itemNum and jobRecentNum play the same roles as q and maxItemNumber in saveJobCard.
            int itemNum = 0;
            long jobRecentNum = 0;

            ArrayList<Long> jobNums = new ArrayList<>();
            // The numbering seed comes from whichever of the two fragments passes its check, with
            // RenraVexFragment2 tried first. The instanceof test also rules out a null field.
            RenraVexFragment2 quoteFragment = MainActivity.estimateFragment;
            RenraVexFragment3 quoteFragment3 = MainActivity.createRenraVexFragment;
            if (quoteFragment instanceof RenraVexFragment2 && quoteFragment.isVisible()) {
                if (quoteFragment.quoteItemList != null && quoteFragment.quoteItemList.size() > 0) {
                    if (quoteFragment.quoteItemList.size() > 1) {
                        // Seeded from item 1's Lsitm, which must parse as an int; item numbers are
                        // collected from index 1 onward.
                        itemNum = Integer.parseInt(quoteFragment.quoteItemList.get(1).getLsitm());
                    }
                    for (int i = 1; i < quoteFragment.quoteItemList.size(); i++) {
                        if (!TextUtils.isEmpty(quoteFragment.quoteItemList.get(i).getItemNo())) {
                            jobNums.add(Long.parseLong(quoteFragment.quoteItemList.get(i).getItemNo()));
                        }
                    }
                }
                jobRecentNum = maxOf(jobNums);
            } else if (quoteFragment3 instanceof RenraVexFragment3 && quoteFragment3.isVisible()) {

                if (quoteFragment3.quoteItems != null && quoteFragment3.quoteItems.size() > 0) {
                    if (quoteFragment3.quoteItems.size() > 1) {
                        itemNum = Integer.parseInt(quoteFragment3.quoteItems.get(1).getLsitm());
                    }
                    for (int i = 1; i < quoteFragment3.quoteItems.size(); i++) {
                        if (!TextUtils.isEmpty(quoteFragment3.quoteItems.get(i).getItemNo())) {
                            jobNums.add(Long.parseLong(quoteFragment3.quoteItems.get(i).getItemNo()));
                        }
                    }
                }
                jobRecentNum = maxOf(jobNums);
            }

            // Item level
            ArrayList<TVbapSetPost> tVbapSets = new ArrayList<>();
            for (int i = 0; i < jobQuotesSave.gettVbapSet().size(); i++) {
                TVbapSetPost tVbapSetPost = new TVbapSetPost();
                TVbapSet saveSet = jobQuotesSave.gettVbapSet().get(i);

                // Save selected jobs only
                if (saveSet.getIsChecked().equalsIgnoreCase("true")) {
                    tVbapSetPost.setVbeln(jobQuotesSave.getDbmno());
                    jobCardRequest.getD().setService_ad(jobQuotesSave.getService_ad());
                    if (!TextUtils.isEmpty(saveSet.getJobs())) {
                        // Padding written back onto saveSet, so "3" becomes "000003" in
                        // jobQuotesSave too.
                        saveSet.setJobs(String.format(Locale.US, "%06d", Integer.parseInt(saveSet.getJobs())));
                    }
                    tVbapSetPost.setJobs(saveSet.getJobs());
                    tVbapSetPost.setZmeng(saveSet.getZmeng());
                    tVbapSetPost.setNetwr("" + new BigDecimal("0.00"));

                    tVbapSetPost.setLabval(saveSet.getLabval());
                    tVbapSetPost.setItobjid(saveSet.getLabval());
                    tVbapSetPost.setDescr1(saveSet.getDescr1());
                    // A rate "80" is sent as "80"; an empty rate is sent as "0".
                    tVbapSetPost.setKbetm(!TextUtils.isEmpty(saveSet.getRate()) ? "" + new BigDecimal(saveSet.getRate()) : "" + new BigDecimal("0"));
                    tVbapSetPost.setItcat(saveSet.getItcat());

                    // The ternary maps a null Posnr to "", so this tests for an empty Posnr just
                    // as TextUtils.isEmpty does in the other methods. Example: with jobRecentNum 0
                    // and itemNum seeded at 20, an unnumbered item gets 000030.
                    if ((TextUtils.isEmpty(saveSet.getPosnr()) ? "" : saveSet.getPosnr()).length() == 0 && jobRecentNum == 0) {
                        itemNum = itemNum + 10;
                        tVbapSetPost.setPosnr(String.format(Locale.US, "%06d", itemNum));
                    } else if ((TextUtils.isEmpty(saveSet.getPosnr()) ? "" : saveSet.getPosnr()).length() != 0 && jobRecentNum != 0) {
                        tVbapSetPost.setPosnr(String.format(Locale.US, "%06d", Long.parseLong(saveSet.getPosnr())));
                    } else {
                        itemNum = itemNum + 10;
                        tVbapSetPost.setPosnr(String.format(Locale.US, "%06d", itemNum));
                    }
                    tVbapSetPost.setMatnr40(saveSet.getMatnr40());
                    tVbapSetPost.setErdat(saveSet.getErdat());
                    tVbapSetPost.setErnam(saveSet.getErnam());
                    tVbapSetPost.setErzet(saveSet.getErzet());
                    tVbapSetPost.setLbrcat("");
                    tVbapSetPost.setAwtyp(saveSet.getAwtyp());
                    if (!TextUtils.isEmpty(saveSet.getTasknr())) {
                        saveSet.setTasknr(String.format(Locale.US, "%06d", Integer.parseInt(saveSet.getTasknr())));
                    }
                    tVbapSetPost.setTasknr(saveSet.getTasknr());
                    tVbapSetPost.setJobdesc(saveSet.getJobdesc());
                    tVbapSetPost.setZzccv(saveSet.getZzccv());
                    if (saveSet.getAddlROT_Flag() != null) {
                        tVbapSetPost.setAddlROT_Flag(saveSet.getAddlROT_Flag());
                    } else {
                        tVbapSetPost.setAddlROT_Flag("");
                    }
                    tVbapSets.add(tVbapSetPost);
                }
            }
            jobCardRequest.getD().setTVbapSet(tVbapSets);
        }

        if (jobQuotesSave.gettJobSet().size() != 0) {
            ArrayList<TJobSetPost> tJobSets = new ArrayList<>();
            for (int i = 0; i < jobQuotesSave.gettJobSet().size(); i++) {
                TJobSetPost tJobSetPost = new TJobSetPost();
                TJobSet saveSet = jobQuotesSave.gettJobSet().get(i);
                tJobSetPost.setVbeln(jobQuotesSave.getDbmno());
                tJobSetPost.setJobType(saveSet.getJobType());
                if (!TextUtils.isEmpty(saveSet.getJobnr())) {
                    // Jobnr is padded on the source row; the padded text is then copied into the
                    // posted row.
                    saveSet.setJobnr(String.format(Locale.US, "%06d", Integer.parseInt(saveSet.getJobnr())));
                }
                tJobSetPost.setJobnr(saveSet.getJobnr());
                tJobSetPost.setDescr1(saveSet.getDescr1());
                tJobSetPost.setTdline(saveSet.getTdline());
                tJobSets.add(tJobSetPost);
            }
            jobCardRequest.getD().setTJobSet(tJobSets);

            jobCardRequest.getD().setIDevid(DeviceUtils.getAndroidId(appContext));
            jobCardRequest.getD().setIDevtype(DeviceUtils.getDeviceType(appContext));
            jobCardRequest.getD().setIAppver("04.03.2024");
        }

        // The callback runs after saveRenraVex has already returned.
        apiInterface.saveJObCard("XMLHttpRequest", jobCardRequest).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A 502, or an error without a body, is reported with the HTTP reason phrase. Every
                // other reply goes on to the body parsing below.
                if (response.code() == 502 || response.body() == null) {
                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                        DeviceUtils.dismissLoadingDialog();
                    }
                    AlertDialogs.showAlert(getContext(), "Job Quote Creation Failed!! Reason: " + response.message(), R.drawable.alert_warning_icon);
                } else {
                    String body = null;
                    if (response.body() != null) {
                        try {
                            body = response.body().string();
                        } catch (IOException e) {
                            e.printStackTrace();
                            onFailure(call, e);
                            return;
                        }

                        String finalMessage = body;
                        if (body.contains("<d:Type>")) {
                            // The offsets use the tag lengths through length() instead of
                            // literals; "<d:Type>".length() is 8, the same value used elsewhere.
                            setSearchFilter(BookingRepository.this, finalMessage.substring(finalMessage.indexOf("<d:Type>") + "<d:Type>".length(), finalMessage.indexOf("</d:Type>")));
                        }
                        if (body.contains("<d:Message>")) {
                            setSearchQuery(BookingRepository.this, finalMessage.substring(finalMessage.indexOf("<d:Message>") + "<d:Message>".length(), finalMessage.indexOf("</d:Message>")));
                        }
                        // dbmno stays empty when the tag is missing; it is copied into finalDbmno
                        // for the EstimateActivity path and the copy dialog.
                        String dbmno = body.contains("<d:Dbmno>")
                                ? finalMessage.substring(finalMessage.indexOf("<d:Dbmno>") + "<d:Dbmno>".length(), finalMessage.indexOf("</d:Dbmno>"))
                                : "";

                        CommonModel model = new CommonModel();
                        model.setType(getSearchFilter(BookingRepository.this));
                        model.setMessage(getSearchQuery(BookingRepository.this));
                        // The result goes into commonModels before the screen is touched.
                        commonModels.add(model);

                        String finalBody = body;
                        try {
                            ((MainActivity) getContext()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (TextUtils.isEmpty(getSearchFilter(BookingRepository.this))) {
                                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                        String lsitm = "";
                                        if (finalBody.contains("<d:Lsitm>")) {
                                            lsitm = finalBody.substring(finalBody.indexOf("<d:Lsitm>") + "<d:Lsitm>".length(), finalBody.indexOf("</d:Lsitm>"));
                                        }
                                        // Fragments are looked up by their simple class name as
                                        // tag. RenraVexFragment3 takes precedence over
                                        // RenraVexFragment2.
                                        Fragment th = ((MainActivity) getContext()).getSupportFragmentManager().findFragmentByTag(RenraVexFragment3.class.getSimpleName());
                                        Fragment f2 = ((MainActivity) getContext()).getSupportFragmentManager().findFragmentByTag(RenraVexFragment2.class.getSimpleName());
                                        if (th != null && th instanceof RenraVexFragment3 && th.isVisible()) {
                                            RenraVexFragment3 renraVexFragment3 = (RenraVexFragment3) th;
                                            renraVexFragment3.enableButtons();
                                            if (renraVexFragment3.quoteItems != null && renraVexFragment3.quoteItems.size() > 1) {
                                                renraVexFragment3.quoteItems.get(1).setLsitm(lsitm);
                                            }
                                            // openInspectionReport runs on the fragment after its
                                            // line number is updated, here and in the matching
                                            // non-empty Type branch below.
                                            renraVexFragment3.openInspectionReport();
                                        } else if (f2 != null && f2 instanceof RenraVexFragment2 && f2.isVisible()) {
                                            RenraVexFragment2 jq2 = (RenraVexFragment2) f2;
                                            jq2.enableActionButtons();
                                            if (jq2.quoteItemList != null && jq2.quoteItemList.size() > 1) {
                                                jq2.quoteItemList.get(1).setLsitm(lsitm);
                                            }
                                            jq2.openInspectionReport();
                                        }
                                        showAlertWithFinish(getContext(), getSearchQuery(BookingRepository.this), R.drawable.alert_success_icon, jobQuotesSave);
                                    } else if (getSearchFilter(BookingRepository.this).equalsIgnoreCase("E")) {
                                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                        AlertDialogs.showAlert(getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                                    } else {
                                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                        String lsitm = "";
                                        if (finalBody.contains("<d:Lsitm>")) {
                                            lsitm = finalBody.substring(finalBody.indexOf("<d:Lsitm>") + "<d:Lsitm>".length(), finalBody.indexOf("</d:Lsitm>"));
                                        }
                                        Fragment th = ((MainActivity) getContext()).getSupportFragmentManager().findFragmentByTag(RenraVexFragment3.class.getSimpleName());
                                        Fragment f2 = ((MainActivity) getContext()).getSupportFragmentManager().findFragmentByTag(RenraVexFragment2.class.getSimpleName());
                                        if (th != null && th instanceof RenraVexFragment3 && th.isVisible()) {
                                            RenraVexFragment3 renraVexFragment3 = (RenraVexFragment3) th;
                                            renraVexFragment3.enableButtons();
                                            if (renraVexFragment3.quoteItems != null && renraVexFragment3.quoteItems.size() > 1) {
                                                renraVexFragment3.quoteItems.get(1).setLsitm(lsitm);
                                            }
                                            renraVexFragment3.openInspectionReport();
                                        } else if (f2 != null && f2 instanceof RenraVexFragment2 && f2.isVisible()) {
                                            RenraVexFragment2 jq2 = (RenraVexFragment2) f2;
                                            jq2.enableActionButtons();
                                            if (jq2.quoteItemList != null && jq2.quoteItemList.size() > 1) {
                                                jq2.quoteItemList.get(1).setLsitm(lsitm);
                                            }
                                            jq2.openInspectionReport();
                                        }
                                        showAlertWithFinish(getContext(), getSearchQuery(BookingRepository.this), R.drawable.alert_success_icon, jobQuotesSave);
                                    }
                                }
                            });
                        } catch (Exception exception) {
                            // Copy that the runnable can capture.
                            String finalDbmno = dbmno;
                            ((EstimateActivity) getContext()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (TextUtils.isEmpty(getSearchFilter(BookingRepository.this))) {
                                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                        // As in uploadJobCard, pdfReady is true for both success
                                        // branches of the EstimateActivity path.
                                        EstimateActivity.pdfReady = true;
                                        showCopyJobCardDialog(getContext(), getSearchQuery(BookingRepository.this), R.drawable.alert_success_icon, jobQuotesSave, finalDbmno);
                                    } else if (getSearchFilter(BookingRepository.this).equalsIgnoreCase("E")) {
                                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                        if (!((EstimateActivity) getContext()).isFinishing()) {
                                            EstimateActivity.pdfReady = false;
                                            AlertDialogs.showAlert(getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                                        }
                                    } else {
                                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                        EstimateActivity.pdfReady = true;
                                        showCopyJobCardDialog(getContext(), getSearchQuery(BookingRepository.this), R.drawable.alert_success_icon, jobQuotesSave, finalDbmno);
                                    }
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Same handling as uploadJobCard's onFailure: the type and message become "E" and
                // the timeout text, and one result is added.
                call.cancel();
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                setSearchFilter(BookingRepository.this, "E");
                setSearchQuery(BookingRepository.this, "Server response time out, due to poor network connectivity!!");

                CommonModel model = new CommonModel();
                model.setType(getSearchFilter(BookingRepository.this));
                model.setMessage(getSearchQuery(BookingRepository.this));
                commonModels.add(model);

                // Both ICheck branches show the same timeout alert, trying MainActivity first and
                // EstimateActivity when that cast throws.
                if (jobQuotesSave.getICheck().equals("C")) {
                    try {
                        ((MainActivity) getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                    DeviceUtils.dismissLoadingDialog();
                                }
                                AlertDialogs.showAlert(getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                            }
                        });
                    } catch (Exception exception) {
                        ((EstimateActivity) getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                    DeviceUtils.dismissLoadingDialog();
                                }
                                AlertDialogs.showAlert(getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                            }
                        });
                    }
                } else {
                    try {
                        ((MainActivity) getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                    DeviceUtils.dismissLoadingDialog();
                                }
                                AlertDialogs.showAlert(getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                            }
                        });
                    } catch (Exception exception) {
                        ((EstimateActivity) getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                    DeviceUtils.dismissLoadingDialog();
                                }
                                AlertDialogs.showAlert(getContext(), "Job Quote Creation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                            }
                        });
                    }
                }
            }
        });
        // Returned before the reply; the handler adds one entry to this list later.
        return commonModels;
    }


    /**
     * Posts an inward record with Flag "I" built from inwardModel and reports one CommonModel
     * through resultCallback.onResult, or "Failed" with 500 through onError. It returns null for a
     * null model and otherwise the static commonList, still empty at that point.
     */
    public ArrayList<CommonModel> submitInward(OpenBookingModel inwardModel, ResultCallback resultCallback,
                                               AppConstants.RequestType requestType) {
        CredentialStore credentialStore = new CredentialStore();
        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        // commonList is replaced before the null check, so a null inwardModel still resets it
        // before the method returns null.
        commonList = new ArrayList<>();

        if (inwardModel == null) {
            return null;
        }
        // Sets the unit on the model itself: "KM" when a kilometre value exists, else "HRS" when
        // an hour value exists. With neither, the model's existing unit is kept and sent below.
        if (!TextUtils.isEmpty(inwardModel.getKilometer())) {
            inwardModel.setFleetcounterunit("KM");
        } else if (!TextUtils.isEmpty(inwardModel.getHour())) {
            inwardModel.setFleetcounterunit("HRS");
        }
        InwardPostRootObject inwardPostRootObject = new InwardPostRootObject();

        inwardPostRootObject.getD().setEQutno("");

        inwardPostRootObject.getD().setQutno("");  //Quotation No
        inwardPostRootObject.getD().setQmnum("");
        inwardPostRootObject.getD().setDbmno(inwardModel.getDbmNo());
        inwardPostRootObject.getD().setSourc(inwardModel.getSource());
        inwardPostRootObject.getD().setSrpid(inwardModel.getiSalesrepId());
        inwardPostRootObject.getD().setStats(inwardModel.getStats());
        inwardPostRootObject.getD().setEngno(inwardModel.getEngineNo());
        inwardPostRootObject.getD().setChsno(inwardModel.getChassisNo());
        inwardPostRootObject.getD().setVhreg(inwardModel.getVehicleRegNo());
        inwardPostRootObject.getD().setModel(inwardModel.getModel());

        inwardPostRootObject.getD().setKunnr(inwardModel.getCustomerNo());
        inwardPostRootObject.getD().setName1(inwardModel.getCustomerName());  //Customer Name
        inwardPostRootObject.getD().setMobno(inwardModel.getMobileNo());
        inwardPostRootObject.getD().setAddrs(inwardModel.getAddress());
        inwardPostRootObject.getD().setStreet(inwardModel.getStreet());
        inwardPostRootObject.getD().setCity(inwardModel.getCity());
        inwardPostRootObject.getD().setFlag("I");
        inwardPostRootObject.getD().setDistrict(inwardModel.getDistrict());
        inwardPostRootObject.getD().setRegion(inwardModel.getRegion());
        inwardPostRootObject.getD().setCountry(inwardModel.getCountry());
        inwardPostRootObject.getD().setPstlz(inwardModel.getPostalCode());
        // Dates are sent compact through DateUtils.formatDate with "yyyyMMdd", and the appointment
        // time gets "00" appended after DeviceUtils.formatTime.
        inwardPostRootObject.getD().setAppdt(DateUtils.formatDate(inwardModel.getAppoinmentDate(), "yyyyMMdd"));
        inwardPostRootObject.getD().setApptm(DeviceUtils.formatTime(inwardModel.getAppoinmentTime()) + "00");
        inwardPostRootObject.getD().setRepdt(DateUtils.formatDate(inwardModel.getReportingDate(), "yyyyMMdd"));//yyyyMMdd
        inwardPostRootObject.getD().setRegdate(DateUtils.formatDate(inwardModel.getRegDt(), "yyyyMMdd"));//yyyyMMdd
        // The reporting time is passed through as stored on the model, unlike the appointment
        // time.
        inwardPostRootObject.getD().setReptm(inwardModel.getReportingTime());
        inwardPostRootObject.getD().setDriverLicNumber(inwardModel.getDriverLicNumber());
        inwardPostRootObject.getD().setLicExpDt(DateUtils.formatDate(inwardModel.getLicExpDt(), "yyyyMMdd"));
        inwardPostRootObject.getD().setDrvnm(inwardModel.getDriverName());
        inwardPostRootObject.getD().setDrvph(inwardModel.getDriverPhoneNo());
        inwardPostRootObject.getD().setIRefflag(inwardModel.getIRefflag());
        inwardPostRootObject.getD().setMobindex("1");

        // Both readings are parsed even though only one is sent, so a non-numeric value in either
        // throws NumberFormatException before the request.
        BigDecimal kilometersec = inwardModel.getKilometer() != null && !inwardModel.getKilometer().isEmpty()
                ? new BigDecimal(inwardModel.getKilometer()) : new BigDecimal("0.0");
        BigDecimal hoursec = inwardModel.getHour() != null && !inwardModel.getHour().isEmpty()
                            ? new BigDecimal(inwardModel.getHour()) : new BigDecimal("0.0");
        // A non-empty hour reading is sent in Kmetr only when there is no kilometre reading.
        if (!TextUtils.isEmpty(inwardModel.getKilometer()) || TextUtils.isEmpty(inwardModel.getHour())) {
            // Example: kilometre "" and hour "350" send "350"; kilometre "4200" sends "4200"
            // whatever the hour; both empty send "0.0".
            inwardPostRootObject.getD().setKmetr(kilometersec + "");
        } else {
            inwardPostRootObject.getD().setKmetr(hoursec + "");
        }
        BigDecimal kilometer = inwardModel.getKilometerSec() != null && !inwardModel.getKilometerSec().isEmpty()
                ? new BigDecimal(inwardModel.getKilometerSec()) : new BigDecimal("0.0");
        BigDecimal hour = inwardModel.getHourSec() != null && !inwardModel.getHourSec().isEmpty()
                ? new BigDecimal(inwardModel.getHourSec()) : new BigDecimal("0.0");
        // The secondary reading sends the hour value whenever it is present; its unit comes
        // from the model (FleetcounterunitSec), not from the readings.
        if (TextUtils.isEmpty(inwardModel.getHourSec())) {
            // Example: a secondary hour of "12" sends "12"; an empty secondary hour with a
            // secondary kilometre of "900" sends "900"; both empty send "0.0".
            inwardPostRootObject.getD().setKmetrSec(kilometer + "");
        } else {
            inwardPostRootObject.getD().setKmetrSec(hour + "");
        }

        // A null secondary unit is simply not set on the request.
        if (inwardModel.getFleetcounterunitSec() != null) {
            inwardPostRootObject.getD().setFleetcounterunitSec(inwardModel.getFleetcounterunitSec());
        }
        inwardPostRootObject.getD().setFleetcounterunit(inwardModel.getFleetcounterunit());
        inwardPostRootObject.getD().setDlrcd(inwardModel.getDealerOutletCode());
        inwardPostRootObject.getD().setDlrnm(inwardModel.getDealerOutletName());
        inwardPostRootObject.getD().setSaorg("");

        // Estim, Currency, Type and Message are fixed values, so these fields never carry data
        // from the model.
        inwardPostRootObject.getD().setEstim("0.00");
        inwardPostRootObject.getD().setCurrency("INR");
        inwardPostRootObject.getD().setType("");
        inwardPostRootObject.getD().setMessage("");
        inwardPostRootObject.getD().setSognm("");
        inwardPostRootObject.getD().setSernm(inwardModel.getSername());
        inwardPostRootObject.getD().setSerph(inwardModel.getSerphone());
        inwardPostRootObject.getD().setVkgrp("");
        inwardPostRootObject.getD().setAwtyp("");
        inwardPostRootObject.getD().setOrderstsdesc("");
        // The device id here comes from DeviceUtils.getDeviceId, while the job card requests use
        // getAndroidId.
        inwardPostRootObject.getD().setIDevid(DeviceUtils.getDeviceId(appContext));
        inwardPostRootObject.getD().setIDevtype(DeviceUtils.getDeviceType(appContext));
        inwardPostRootObject.getD().setIAppver("04.03.2024");

        apiInterface.inwardSave("XMLHttpRequest", inwardPostRootObject).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any non-null body counts as a reply, whatever the status code.
                if (response.body() != null) {
                    String responseData = null;
                    try {
                        responseData = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        onFailure(call, e);
                        return;
                    }
                    String Message = "";
                    // A self-closing <d:Message/> means no message and leaves ""; otherwise the
                    // text between the tags is taken, 11 being the length of "<d:Message>".
                    if (!responseData.contains("<d:Message/>")) {
                        String MessageRef = responseData.substring(responseData.indexOf("<d:Message>") + 11,
                                responseData.indexOf("</d:Message>"));
                        Message = MessageRef;
                    }
                    String Message_V1 = "";
                    // 14 is the length of "<d:Message_V1>"; the same self-closing rule applies.
                    if (!responseData.contains("<d:Message_V1/>")) {
                        String Message_V1Ref = responseData.substring(responseData.indexOf("<d:Message_V1>") + 14,
                                responseData.indexOf("</d:Message_V1>"));
                        Message_V1 = Message_V1Ref;
                    }
                    // Type is cut without a presence check, so the reply must contain the <d:Type>
                    // pair.
                    String TypeModel = responseData.substring(responseData.indexOf("<d:Type>") + 8,
                            responseData.indexOf("</d:Type>"));
                    // Example: Message "Saved" and an empty Message_V1 give "Saved" followed by a
                    // line break.
                    String combinedMessge = Message + "\n" + Message_V1;

                    CommonModel resultModel = new CommonModel();
                    resultModel.setType(TypeModel);
                    resultModel.setMessage(combinedMessge);
                    commonList.add(resultModel);
                    // The callback receives the static commonList as it is read now, not a list
                    // private to this call.
                    resultCallback.onResult(commonList, requestType);
                } else {
                    if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                    // A missing body and a transport failure both report "Failed" with code 500
                    // and dismiss the progress dialog rather than the loading dialog used by the
                    // job card paths.
                    resultCallback.onError("Failed", 500);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                call.cancel();
                if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                resultCallback.onError("Failed", 500);
            }
        });

        return commonList;
    }

    /**
     * Requests an estimate email with every argument encoded into one OData filter string. It
     * returns "" at once, and the joined reply messages reach resultCallback.onResult later.
     */
    public String sendEstimateEmail(String userId, String emailId, String phoneNo, String landlinePhone, String vbeln,
                                    String checkuser, ResultCallback resultCallback, AppConstants.RequestType requestType,
                                    String Employeeid, String Phone, String Ldlnephone, String msgtext) throws UnsupportedEncodingException {

        CredentialStore credentialStore = new CredentialStore();
        ApiInterface apiInterface = ApiClient.getSmppClientWithGson(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        // Each value has its single quotes doubled by escapeFilterValue. IDriverno carries
        // Ldlnephone and ILphne carries Phone. A null argument is concatenated as the text null.
        String filter = "IEmpUserid eq '" + escapeFilterValue(userId) + "' and ICheck eq '" + escapeFilterValue(checkuser)
                + "' and IVbeln eq '" + escapeFilterValue(vbeln) + "' and IDriverno eq '" + escapeFilterValue(Ldlnephone)
                + "' and IEmpEmailid eq '" + escapeFilterValue(emailId) + "' and ILuser eq '" + escapeFilterValue(Employeeid)
                + "'and IPhno eq '" + escapeFilterValue(phoneNo) + "' and ILphne eq '" + escapeFilterValue(Phone)
                + "' and IMsgtext eq '" + escapeFilterValue(msgtext) + "'";

        apiInterface.sendEmail(filter, "json").enqueue(new Callback<SendEmailRoot>() {
            @Override
            public void onResponse(Call<SendEmailRoot> call, Response<SendEmailRoot> response) {
                ArrayList<SendEmailModel> customerModels = new ArrayList<>();
                if (response.body() != null) {
                    customerModels = response.body().getD().getResults();
                    String Message = "";
                    // Each message is prefixed with a line break, so results "Sent" and "Queued"
                    // give a line break, "Sent", a line break and "Queued".
                    for (int i = 0; i < customerModels.size(); i++) {
                        Message = Message + "\n" + customerModels.get(i).getMessage();
                    }
                    resultCallback.onResult(Message, requestType);
                } else {
                    if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                    resultCallback.onError("Failed", 500);
                }
            }

            @Override
            public void onFailure(Call<SendEmailRoot> call, Throwable t) {
                if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                resultCallback.onError("Failed", 500);
            }
        });
        // The real result only arrives through the callback.
        return "";
    }

    // Doubles single quotes so a value cannot end the OData string literal early.
    private static String escapeFilterValue(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Delegates to uploadJobCard, whose reply handling chooses the dialog, message and icon
     * itself.
     */
    public void saveRenraVexDefault(Context context, String message, int resourceId, JobQuotesSave renraVexObject) {
        uploadJobCard(renraVexObject);
    }

    /**
     * Delegates to saveRenraVex, whose success path opens the inspection report on the visible
     * quote fragment.
     */
    public void saveRenraVexSecond(Context context, String message, int resourceId, JobQuotesSave renraVexObject) {
        saveRenraVex(renraVexObject);
    }

    /**
     * Delegates to saveJobCard, passing pageIndicator as quoteRadioButtonFlag.
     */
    public void saveRenraVexIndexed(Context context, String message, int resourceId, JobQuotesSave renraVexObject, int pageIndicator) {
        saveJobCard(renraVexObject, pageIndicator);
    }

    /**
     * Validates the quote on the server and, unless the reply type is "E", saves it through
     * saveRenraVexDefault. The returned list is empty at return and gets one result once the call
     * completes.
     */
    public ArrayList<CommonModel> validateRenraVex(JobQuotesSave renraVexObject, ResultCallback resultCallback,
                                               AppConstants.RequestType requestType) {

        // This variant uses getSmppClient and the progress dialog, where validateElreNix uses
        // getSmppClientWithGson and the loading dialog.
        CredentialStore credentialStore = new CredentialStore();
        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        ArrayList<CommonModel> mBookings = new ArrayList<>();

        ValidationJQPostRoot validationJQPostRoot = new ValidationJQPostRoot();

        // The validation header carries the sales rep id, the order number sent as both IOrdno and
        // Vbeln, and the failure date.
        validationJQPostRoot.getD().setISrpid(renraVexObject.getISrpid());
        validationJQPostRoot.getD().setIOrdno(renraVexObject.getDbmno());
        validationJQPostRoot.getD().setVbeln(renraVexObject.getDbmno());
        validationJQPostRoot.getD().setFailuredate(renraVexObject.getZzfailure_dt());
    
        if (renraVexObject.gettVbapSet().size() != 0) {
            int newPOSNR = 0;
            long largePosnr = 0;
            ArrayList<Long> posnrArray = new ArrayList<>();
            RenraVexFragment2 viewPagerFragment = MainActivity.estimateFragment;
            RenraVexFragment3 viewPagerFragment2 = MainActivity.createRenraVexFragment;
            if(viewPagerFragment instanceof RenraVexFragment2 && viewPagerFragment.isVisible()){

                RenraVexFragment2 secondFragment = viewPagerFragment;
                if (secondFragment.quoteItemList != null && secondFragment.quoteItemList.size() > 0) {
                    // Unlike the save methods, the seed is the Lsitm of the item at index 0, read
                    // whenever the list is non-empty; it must parse as an int.
                    newPOSNR = Integer.parseInt(secondFragment.quoteItemList.get(0).getLsitm());
                    for (int i = 1; i < secondFragment.quoteItemList.size(); i++) {
                        if (!TextUtils.isEmpty(secondFragment.quoteItemList.get(i).getItemNo())) {
                            posnrArray.add(Long.valueOf(Long.valueOf(secondFragment.quoteItemList.get(i).getItemNo())));
                        }
                    }
                }
                largePosnr = maxOf(posnrArray);
            }
            else if(viewPagerFragment2 instanceof RenraVexFragment3 && viewPagerFragment2.isVisible()){

                RenraVexFragment3 secondFragment = viewPagerFragment2;
                if (secondFragment.quoteItems != null && secondFragment.quoteItems.size() > 0) {
                    newPOSNR = Integer.parseInt(secondFragment.quoteItems.get(0).getLsitm());
                    for (int i = 1; i < secondFragment.quoteItems.size(); i++) {
                        if (!TextUtils.isEmpty(secondFragment.quoteItems.get(i).getItemNo())) {
                            posnrArray.add(Long.valueOf(Long.valueOf(secondFragment.quoteItems.get(i).getItemNo())));
                        }
                    }
                }
                largePosnr = maxOf(posnrArray);
            }

            ArrayList<Zvbak_vbap> itemDatas = new ArrayList<>();
            for (int u = 0; u < renraVexObject.gettVbapSet().size(); u++) {
                TVbapSet item = renraVexObject.gettVbapSet().get(u);

                if (item.getIsChecked().equalsIgnoreCase("true")) {
                    Zvbak_vbap itemData = new Zvbak_vbap();

                    itemData.setVbeln(renraVexObject.getDbmno());
                    // Zero-pads to six digits, so "5" becomes "000005". The value is written back
                    // onto the source item as well, so renraVexObject carries the padded job
                    // number when it is later passed to saveRenraVexDefault.
                    if(!TextUtils.isEmpty(item.getJobs()))
                        item.setJobs(String.format(Locale.US, "%06d", Integer.parseInt(item.getJobs())));
                    itemData.setJobs(item.getJobs());
                    // Zmeng goes through BigDecimal, so a quantity of "2.0" is sent as "2.0"; a
                    // null or non-numeric quantity throws before the request.
                    itemData.setZmeng("" + new BigDecimal(item.getZmeng()));
                    itemData.setLabval(item.getLabval());
                    itemData.setItobjid(item.getLabval());
                    itemData.setDescr1(item.getDescr1());
                    itemData.setItcat(item.getItcat()); //item category
                    // Items without a number are numbered in steps of 10 after the last known item number
                    if (TextUtils.isEmpty(item.getPosnr()) && largePosnr == 0) {
                        newPOSNR = newPOSNR + 10;
                        itemData.setPosnr(String.format(Locale.US, "%06d", newPOSNR));
                    } else if (!TextUtils.isEmpty(item.getPosnr()) && largePosnr != 0) {
                        itemData.setPosnr(String.format(Locale.US, "%06d", Long.valueOf(Long.valueOf(item.getPosnr()))));
                    } else {
                        newPOSNR = newPOSNR + 10;
                        itemData.setPosnr(String.format(Locale.US, "%06d", newPOSNR));
                    }
                    itemData.setMatnr40(item.getMatnr40());
                    // Matnr18 is sent in validation items but not in the save requests.
                    itemData.setMatnr18(item.getMatnr18());
                    itemData.setLbrcat("");//labour category
                    itemData.setAwtyp(item.getAwtyp());
                    if(!TextUtils.isEmpty(item.getTasknr()))
                        item.setTasknr(String.format(Locale.US, "%06d", Integer.parseInt(item.getTasknr())));
                    itemData.setTasknr(item.getTasknr());
                    itemData.setJobdesc(item.getJobdesc());
                    itemData.setZzccv(item.getZzccv());
                    itemDatas.add(itemData);
                }

            }
            validationJQPostRoot.getD().setZvbak_vbap(itemDatas);
        }
        if (renraVexObject.gettJobSet().size() != 0) {
            ArrayList<Zvbak_job> itemDatas = new ArrayList<>();
            for (int u = 0; u < renraVexObject.gettJobSet().size(); u++) {
                Zvbak_job itemData = new Zvbak_job();
                TJobSet item = renraVexObject.gettJobSet().get(u);

                itemData.setVbeln(renraVexObject.getDbmno());
                itemData.setJobType(item.getJobType());
                // Pads the job number to six digits on the source TJobSet entry, not on the posted
                // Zvbak_job. The padded value travels on with renraVexObject to
                // saveRenraVexDefault.
                if(!TextUtils.isEmpty(item.getJobnr()))
                    item.setJobnr(String.format(Locale.US, "%06d", Integer.parseInt(item.getJobnr())));
                itemDatas.add(itemData);
            }
            validationJQPostRoot.getD().setZvbak_job(itemDatas);
        }

        // One-element array so the reply handler can replace the model it holds.
        final CommonModel[] mCommonList = {new CommonModel()};

        apiInterface.validateRenraVex("XMLHttpRequest", validationJQPostRoot).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    String responseData = null;
                    try {
                        responseData = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        onFailure(call, e);
                        return;
                    }
                    // A reply without a Type tag counts as "S", so validation then proceeds to the
                    // save.
                    if (responseData.contains("<d:Type>")) {
                        setSearchFilter(BookingRepository.this, responseData.substring(responseData.indexOf("<d:Type>") + 8, responseData.indexOf("</d:Type>")));
                    } else {
                        setSearchFilter(BookingRepository.this, "S");
                    }
                    if (responseData.contains("<d:Message>")) {
                        setSearchQuery(BookingRepository.this, responseData.substring(responseData.indexOf("<d:Message>") + 11, responseData.indexOf("</d:Message>")));
                    }
                    mCommonList[0] = new CommonModel();
                    mCommonList[0].setType(getSearchFilter(BookingRepository.this));
                    mCommonList[0].setMessage(getSearchQuery(BookingRepository.this));
                    mBookings.add(mCommonList[0]);

                    try {
                        ((MainActivity) BookingRepository.getContext()).runOnUiThread(new Runnable() {
                            public void run() {
                                // Only Type "E" stops the flow; any other value chains into
                                // saveRenraVexDefault, which posts the job card and shows its own
                                // result dialog.
                                if (getSearchFilter(BookingRepository.this).equalsIgnoreCase("E")) {
                                    if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                                    AlertDialogs.showAlert(BookingRepository.getContext(), "Validation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                                } else {
                                    saveRenraVexDefault(BookingRepository.getContext(),
                                            getSearchQuery(BookingRepository.this),
                                            R.drawable.alert_success_icon,
                                            renraVexObject);

                                }
                            }
                        });
                    } catch (Exception e) {
                        ((EstimateActivity) (BookingRepository.getContext())).runOnUiThread(new Runnable() {
                            public void run() {
                                if (getSearchFilter(BookingRepository.this).equalsIgnoreCase("E")) {
                                    if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                                    AlertDialogs.showAlert(BookingRepository.getContext(), "Validation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                                } else {
                                    saveRenraVexDefault(BookingRepository.getContext(),
                                            getSearchQuery(BookingRepository.this),
                                            R.drawable.alert_success_icon,
                                            renraVexObject);

                                }
                            }
                        });
                    }
                } else {
                    // A response without a body is treated like a transport failure and reported
                    // with the timeout message.
                    if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                    setSearchFilter(BookingRepository.this, "E");
                    setSearchQuery(BookingRepository.this, "Server response time out, due to poor network connectivity!!");
                    CommonModel resultModel = new CommonModel();
                    resultModel.setType(getSearchFilter(BookingRepository.this));
                    resultModel.setMessage(getSearchQuery(BookingRepository.this));
                    mBookings.add(resultModel);

                    try {
                        ((MainActivity) BookingRepository.getContext()).runOnUiThread(new Runnable() {
                            public void run() {
                                if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                                AlertDialogs.showAlert(BookingRepository.getContext(), "Validation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                            }
                        });
                    } catch (Exception e) {
                        ((EstimateActivity) (BookingRepository.getContext())).runOnUiThread(new Runnable() {
                            public void run() {
                                if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                                AlertDialogs.showAlert(BookingRepository.getContext(), "Validation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                            }
                        });
                    }
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();

                if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                setSearchFilter(BookingRepository.this, "E");
                setSearchQuery(BookingRepository.this, "Server response time out, due to poor network connectivity!!");
                CommonModel resultModel = new CommonModel();
                resultModel.setType(getSearchFilter(BookingRepository.this));
                resultModel.setMessage(getSearchQuery(BookingRepository.this));
                mBookings.add(resultModel);

                try {
                    ((MainActivity) BookingRepository.getContext()).runOnUiThread(new Runnable() {
                        public void run() {
                            if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                            AlertDialogs.showAlert(BookingRepository.getContext(), "Validation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                        }
                    });
                } catch (Exception e) {
                    ((EstimateActivity) (BookingRepository.getContext())).runOnUiThread(new Runnable() {
                        public void run() {
                            if (DeviceUtils.progressDialog != null && DeviceUtils.progressDialog.isShowing()) DeviceUtils.dismissProgressDialog();
                            AlertDialogs.showAlert(BookingRepository.getContext(), "Validation Failed!! Reason: " + getSearchQuery(BookingRepository.this), R.drawable.alert_warning_icon);
                        }
                    });
                }
            }
        });


        return mBookings;
    }

    /**
     * Validates the quote like validateRenraVex, then saves through saveRenraVexSecond when the
     * context is MainActivity, or saveRenraVexDefault when it is EstimateActivity. Type and
     * message are written straight to searchFilter and lastSearch rather than through the setters.
     */
    public ArrayList<CommonModel> validateElreNix(final JobQuotesSave jobQuotesSave, final ResultCallback callback, final AppConstants.RequestType requestType) {

        String username, password;
        CredentialStore credentialStore = new CredentialStore();
        username = credentialStore.getUsername();
        password = credentialStore.getPassword();
        ApiInterface apiInterface = ApiClient.getSmppClientWithGson(username, password).create(ApiInterface.class);

        final ArrayList<CommonModel> resultList = new ArrayList<>();
        final CommonModel[] commonModels = {new CommonModel()};

        final ValidationJQPostRoot root = new ValidationJQPostRoot();
        root.getD().setISrpid(jobQuotesSave.getISrpid());
        root.getD().setIOrdno(jobQuotesSave.getDbmno());
        root.getD().setVbeln(jobQuotesSave.getDbmno());
        root.getD().setFailuredate(jobQuotesSave.getZzfailure_dt());

        if (jobQuotesSave.gettVbapSet().size() != 0) {

            ArrayList<Long> val = new ArrayList<>();
            ArrayList<Zvbak_vbap> zvbak_vbaps = new ArrayList<>();
            int n = 0;
            long returnMax = 0;
            RenraVexFragment2 f = MainActivity.estimateFragment;
            RenraVexFragment3 f2 = MainActivity.createRenraVexFragment;
            // The running position counter n starts from the first quote item's Lsitm, and the
            // item numbers of the remaining rows feed returnMax. Only the first fragment that
            // reports isVisible() is used. If neither does, n stays 0 and returnMax stays 0.
            if ((f instanceof RenraVexFragment2) && f.isVisible()) {
                if (f.quoteItemList != null && f.quoteItemList.size() > 0) {
                    n = Integer.parseInt(f.quoteItemList.get(0).getLsitm());
                    for (int i = 1; i < f.quoteItemList.size(); i++) {
                        if (!TextUtils.isEmpty(f.quoteItemList.get(i).getItemNo())) {
                            val.add(Long.valueOf(Long.valueOf(f.quoteItemList.get(i).getItemNo())));
                        }
                    }
                }
                returnMax = maxOf(val);
            } else if ((f2 instanceof RenraVexFragment3) && f2.isVisible()) {
                if (f2.quoteItems != null && f2.quoteItems.size() > 0) {
                    n = Integer.parseInt(f2.quoteItems.get(0).getLsitm());
                    for (int i = 1; i < f2.quoteItems.size(); i++) {
                        if (!TextUtils.isEmpty(f2.quoteItems.get(i).getItemNo())) {
                            val.add(Long.valueOf(Long.valueOf(f2.quoteItems.get(i).getItemNo())));
                        }
                    }
                }
                returnMax = maxOf(val);
            }

            for (int i = 0; i < jobQuotesSave.gettVbapSet().size(); i++) {
                TVbapSet tVbapSet = jobQuotesSave.gettVbapSet().get(i);
                if (tVbapSet.getIsChecked().equalsIgnoreCase("true")) {
                    Zvbak_vbap zvbak_vbap = new Zvbak_vbap();
                    zvbak_vbap.setVbeln(jobQuotesSave.getDbmno());

                    if (!TextUtils.isEmpty(tVbapSet.getJobs())) {
                        String formatted = String.format(Locale.US, "%06d", Integer.parseInt(tVbapSet.getJobs()));
                        tVbapSet.setJobs(formatted);
                    }
                    zvbak_vbap.setJobs(tVbapSet.getJobs());

                    // Zmeng goes through BigDecimal, so a null or non-numeric quantity throws
                    // before the request is sent.
                    zvbak_vbap.setZmeng("" + new BigDecimal(tVbapSet.getZmeng()));
                    zvbak_vbap.setLabval(tVbapSet.getLabval());
                    zvbak_vbap.setItobjid(tVbapSet.getLabval());
                    zvbak_vbap.setDescr1(tVbapSet.getDescr1());
                    zvbak_vbap.setItcat(tVbapSet.getItcat());
                    String posnr = "";
                    // Example: n seeded at 10 and returnMax 0 turn two items without Posnr into
                    // 000020 and 000030; with returnMax 40, an item with Posnr "40" stays 000040
                    // and one without Posnr gets n+10.
                    if ((TextUtils.isEmpty(tVbapSet.getPosnr()) && returnMax == 0)) {
                        n = n + 10;
                        posnr = String.format(Locale.US, "%06d", n);
                    } else if ((!TextUtils.isEmpty(tVbapSet.getPosnr()) && (returnMax != 0))) {
                        posnr = String.format(Locale.US, "%06d", Long.valueOf(Long.valueOf(tVbapSet.getPosnr())));
                    } else {
                        n = n + 10;
                        posnr = String.format(Locale.US, "%06d", n);
                    }

                    zvbak_vbap.setPosnr(posnr);
                    zvbak_vbap.setMatnr40(tVbapSet.getMatnr40());
                    zvbak_vbap.setMatnr18(tVbapSet.getMatnr18());
                    zvbak_vbap.setLbrcat("");
                    zvbak_vbap.setAwtyp(tVbapSet.getAwtyp());

                    if (!TextUtils.isEmpty(tVbapSet.getTasknr())) {
                        String formatted = String.format(Locale.US, "%06d", Integer.parseInt(tVbapSet.getTasknr()));
                        tVbapSet.setTasknr(formatted);
                    }
                    zvbak_vbap.setTasknr(tVbapSet.getTasknr());
                    zvbak_vbap.setJobdesc(tVbapSet.getJobdesc());
                    zvbak_vbap.setZzccv(tVbapSet.getZzccv());
                    zvbak_vbaps.add(zvbak_vbap);
                }
            }
            root.getD().setZvbak_vbap(zvbak_vbaps);

        }

        if (jobQuotesSave.gettJobSet().size() != 0) {
            ArrayList<Zvbak_job> zvbak_jobs = new ArrayList<>();
            for (int i = 0; i < jobQuotesSave.gettJobSet().size(); i++) {
                Zvbak_job zvbak_job = new Zvbak_job();
                TJobSet tJobSet = jobQuotesSave.gettJobSet().get(i);
                zvbak_job.setVbeln(jobQuotesSave.getDbmno());
                zvbak_job.setJobType(tJobSet.getJobType());

                if (!TextUtils.isEmpty(tJobSet.getJobnr())) {
                    String formatted = String.format(Locale.US, "%06d", Integer.parseInt(tJobSet.getJobnr()));
                    tJobSet.setJobnr(formatted);
                }

                zvbak_jobs.add(zvbak_job);
            }
            root.getD().setZvbak_job(zvbak_jobs);
        }

        Call<ResponseBody> call = apiInterface.validateRenraVex("XMLHttpRequest", root);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    String res = null;
                    try {
                        res = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        onFailure(call, e);
                        return;
                    }
                    if (res.contains("<d:Type>")) {
                        String subString = res.substring(res.indexOf("<d:Type>") + 8, res.indexOf("</d:Type>"));
                        // Direct field writes, with the same effect as setSearchFilter and
                        // setSearchQuery.
                        searchFilter = subString;
                    } else {
                        searchFilter = "S";
                    }
                    // The +11 is the length of "<d:Message>". When the tag is absent, lastSearch
                    // is not reassigned and keeps whatever value it already held.
                    if (res.contains("<d:Message>")) {
                        String subString = res.substring(res.indexOf("<d:Message>") + 11, res.indexOf("</d:Message>"));
                        lastSearch = subString;
                    }

                    commonModels[0] = new CommonModel();
                    commonModels[0].setType(searchFilter);
                    commonModels[0].setMessage(lastSearch);
                    resultList.add(commonModels[0]);
                    try {
                        ((MainActivity) appContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (searchFilter.equalsIgnoreCase("E")) {
                                    if (DeviceUtils.loadingDialog != null) {
                                        if (DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                    }
                                    AlertDialogs.showAlert(appContext, "Validation Failed!! Reason: " + lastSearch, R.drawable.alert_warning_icon);
                                } else {
                                    // On the MainActivity path the save goes through saveRenraVex,
                                    // whose success opens the inspection report.
                                    saveRenraVexSecond(appContext, lastSearch, R.drawable.alert_success_icon, jobQuotesSave);
                                }
                            }
                        });
                    } catch (Exception e) {
                        ((EstimateActivity) appContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (searchFilter.equalsIgnoreCase("E")) {
                                    if (DeviceUtils.loadingDialog != null) {
                                        if (DeviceUtils.loadingDialog.isShowing()) {
                                            DeviceUtils.dismissLoadingDialog();
                                        }
                                    }
                                    AlertDialogs.showAlert(appContext, "Validation Failed!! Reason: " + lastSearch, R.drawable.alert_warning_icon);
                                } else {
                                    // On the EstimateActivity path the save goes through
                                    // uploadJobCard instead.
                                    saveRenraVexDefault(appContext, lastSearch, R.drawable.alert_success_icon, jobQuotesSave);
                                }
                            }
                        });
                    }
                } else {

                    if (DeviceUtils.loadingDialog != null) {
                        if (DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                    }

                    // A missing body is reported exactly like a transport failure.
                    searchFilter = "E";
                    lastSearch = "Server response time out, due to poor network connectivity!!";
                    CommonModel commonModel = new CommonModel();
                    commonModel.setType(searchFilter);
                    commonModel.setMessage(lastSearch);
                    resultList.add(commonModel);
                    try {
                        ((MainActivity) appContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceUtils.loadingDialog != null) {
                                    if (DeviceUtils.loadingDialog.isShowing()) {
                                        DeviceUtils.dismissLoadingDialog();
                                    }
                                }
                                AlertDialogs.showAlert(appContext, "Validation Failed!! Reason: " + lastSearch, R.drawable.alert_warning_icon);
                            }
                        });
                    } catch (Exception e) {
                        ((EstimateActivity) appContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (DeviceUtils.loadingDialog != null) {
                                    if (DeviceUtils.loadingDialog.isShowing()) {
                                        DeviceUtils.dismissLoadingDialog();
                                    }
                                }
                                AlertDialogs.showAlert(appContext, "Validation Failed!! Reason: " + lastSearch, R.drawable.alert_warning_icon);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                call.cancel();

                if (DeviceUtils.loadingDialog != null) {
                    if (DeviceUtils.loadingDialog.isShowing()) {
                        DeviceUtils.dismissLoadingDialog();
                    }
                }

                searchFilter = "E";
                lastSearch = "Server response time out, due to poor network connectivity!!";
                CommonModel commonModel = new CommonModel();
                commonModel.setType(searchFilter);
                commonModel.setMessage(lastSearch);
                resultList.add(commonModel);

                try {
                    ((MainActivity) appContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (DeviceUtils.loadingDialog != null) {
                                if (DeviceUtils.loadingDialog.isShowing()) {
                                    DeviceUtils.dismissLoadingDialog();
                                }
                            }
                            AlertDialogs.showAlert(appContext, "Validation Failed!! Reason: " + lastSearch, R.drawable.alert_warning_icon);
                        }
                    });
                } catch (Exception e) {
                    ((EstimateActivity) appContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (DeviceUtils.loadingDialog != null) {
                                if (DeviceUtils.loadingDialog.isShowing()) {
                                    DeviceUtils.dismissLoadingDialog();
                                }
                            }
                            AlertDialogs.showAlert(appContext, "Validation Failed!! Reason: " + lastSearch, R.drawable.alert_warning_icon);
                        }
                    });
                }

            }
        });
        return resultList;
    }

    /**
     * This builds the same validation payload as validateElreNix and numbers positions the same
     * way. The reply is handed to ValidationCallback along with type.
     */
    public ArrayList<CommonModel> validateRenraVexWithCallback(final JobQuotesSave saveRequest,
                                                                final ResultCallback resultCallback,
                                                                final AppConstants.RequestType requestType,
                                                                final int type) {

        String username, password;
        CredentialStore credentialStore = new CredentialStore();
        username = credentialStore.getUsername();
        password = credentialStore.getPassword();
        ApiInterface apiInterface = ApiClient.getSmppClientWithGson(username, password).create(ApiInterface.class);
        // This list is returned to the caller and the same object is handed to ValidationCallback.
        final ArrayList<CommonModel> response = new ArrayList<>();
        final CommonModel[] commonModels = {new CommonModel()};
        final ValidationJQPostRoot root = new ValidationJQPostRoot();
        root.getD().setISrpid(saveRequest.getISrpid());
        root.getD().setIOrdno(saveRequest.getDbmno());
        root.getD().setVbeln(saveRequest.getDbmno());
        root.getD().setFailuredate(saveRequest.getZzfailure_dt());
        if (saveRequest.gettVbapSet().size() != 0) {
            ArrayList<Long> val = new ArrayList<>();
            ArrayList<Zvbak_vbap> zvbak_vbaps = new ArrayList<>();
            int n = 0;
            long returnMax = 0;
            RenraVexFragment2 f = MainActivity.estimateFragment;
            RenraVexFragment3 f2 = MainActivity.createRenraVexFragment;
            if ((f instanceof RenraVexFragment2) && f.isVisible()) {
                if (f.quoteItemList != null && f.quoteItemList.size() > 0) {
                    // This variant seeds n from the second quote item rather than the first, when
                    // the list holds one.
                    if (f.quoteItemList.size() > 1) {
                        n = Integer.parseInt(f.quoteItemList.get(1).getLsitm());
                    }
                    for (int i = 1; i < f.quoteItemList.size(); i++) {
                        if (!TextUtils.isEmpty(f.quoteItemList.get(i).getItemNo())) {
                            val.add(Long.valueOf(Long.valueOf(f.quoteItemList.get(i).getItemNo())));
                        }
                    }
                }
                returnMax = maxOf(val);
            } else if ((f2 instanceof RenraVexFragment3) && f2.isVisible()) {
                if (f2.quoteItems != null && f2.quoteItems.size() > 0) {
                    // Here too n is seeded from the second quote item, when the list holds one.
                    if (f2.quoteItems.size() > 1) {
                        n = Integer.parseInt(f2.quoteItems.get(1).getLsitm());
                    }
                    for (int i = 1; i < f2.quoteItems.size(); i++) {
                        if (!TextUtils.isEmpty(f2.quoteItems.get(i).getItemNo())) {
                            val.add(Long.valueOf(Long.valueOf(f2.quoteItems.get(i).getItemNo())));
                        }
                    }
                }
                returnMax = maxOf(val);
            }
            for (int i = 0; i < saveRequest.gettVbapSet().size(); i++) {
                TVbapSet tVbapSet = saveRequest.gettVbapSet().get(i);
                if (tVbapSet.getIsChecked().equalsIgnoreCase("true")) {
                    Zvbak_vbap zvbak_vbap = new Zvbak_vbap();
                    zvbak_vbap.setVbeln(saveRequest.getDbmno());
                    if (!TextUtils.isEmpty(tVbapSet.getJobs())) {
                        String formatted = String.format(Locale.US, "%06d", Integer.parseInt(tVbapSet.getJobs()));
                        tVbapSet.setJobs(formatted);
                    }
                    zvbak_vbap.setJobs(tVbapSet.getJobs());
                    zvbak_vbap.setZmeng("" + new BigDecimal(tVbapSet.getZmeng()));
                    zvbak_vbap.setLabval(tVbapSet.getLabval());
                    zvbak_vbap.setItobjid(tVbapSet.getLabval());
                    zvbak_vbap.setDescr1(tVbapSet.getDescr1());
                    zvbak_vbap.setItcat(tVbapSet.getItcat());
                    String posnr = "";
                    if ((TextUtils.isEmpty(tVbapSet.getPosnr()) && returnMax == 0)) {
                        n = n + 10;
                        posnr = String.format(Locale.US, "%06d", n);
                    } else if ((!TextUtils.isEmpty(tVbapSet.getPosnr()) && (returnMax != 0))) {
                        posnr = String.format(Locale.US, "%06d", Long.valueOf(Long.valueOf(tVbapSet.getPosnr())));
                    } else {
                        n = n + 10;
                        posnr = String.format(Locale.US, "%06d", n);
                    }

                    zvbak_vbap.setPosnr(posnr);
                    zvbak_vbap.setMatnr40(tVbapSet.getMatnr40());
                    zvbak_vbap.setMatnr18(tVbapSet.getMatnr18());
                    zvbak_vbap.setLbrcat("");
                    zvbak_vbap.setAwtyp(tVbapSet.getAwtyp());
                    if (!TextUtils.isEmpty(tVbapSet.getTasknr())) {
                        String formatted = String.format(Locale.US, "%06d", Integer.parseInt(tVbapSet.getTasknr()));
                        tVbapSet.setTasknr(formatted);
                    }
                    zvbak_vbap.setTasknr(tVbapSet.getTasknr());
                    zvbak_vbap.setJobdesc(tVbapSet.getJobdesc());
                    zvbak_vbap.setZzccv(tVbapSet.getZzccv());
                    zvbak_vbaps.add(zvbak_vbap);
                }
            }
            root.getD().setZvbak_vbap(zvbak_vbaps);
        }

        if (saveRequest.gettJobSet().size() != 0) {
            ArrayList<Zvbak_job> zvbak_jobs = new ArrayList<>();
            for (int i = 0; i < saveRequest.gettJobSet().size(); i++) {
                Zvbak_job zvbak_job = new Zvbak_job();
                TJobSet tJobSet = saveRequest.gettJobSet().get(i);
                zvbak_job.setVbeln(saveRequest.getDbmno());
                zvbak_job.setJobType(tJobSet.getJobType());
                if (!TextUtils.isEmpty(tJobSet.getJobnr())) {
                    String formatted = String.format(Locale.US, "%06d", Integer.parseInt(tJobSet.getJobnr()));
                    tJobSet.setJobnr(formatted);
                }
                zvbak_jobs.add(zvbak_job);
            }
            root.getD().setZvbak_job(zvbak_jobs);
        }

        Call<ResponseBody> call = apiInterface.validateRenraVex("XMLHttpRequest", root);
        // The reply goes to ValidationCallback together with this repository, the model holder,
        // the returned list, saveRequest and type.
        call.enqueue(new ValidationCallback(this, commonModels, response, saveRequest, type));
        return response;
    }

    /**
     * Loads gate passes for the stored user and reports them through callback as GATEPASS_EXIT.
     * The return value comes from the field before the reply arrives.
     */
    public ArrayList<GatePass> fetchGatePasses(final String username, final String operatorType, final ResultCallback callback) throws UnsupportedEncodingException {
        String devType = DeviceUtils.getDeviceType(appContext);
        CredentialStore credentialStore = new CredentialStore();
        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        // The filter takes ISrpid from the stored username and IOrdno from operatorType, plus the
        // app version, Android id and device type.
        String filterSrpId = "ISrpid eq '" + credentialStore.getUsername() + "' and IOrdno eq '" + operatorType + "' and IAppver eq '04.03.2024' and IDevid eq '" + DeviceUtils.getAndroidId(appContext) + "' and IDevtype eq '" + devType + "'";
        Call<GatePassRoot> loginCall = apiInterface.gatePassExit(filterSrpId, "json");
        loginCall.enqueue(new Callback<GatePassRoot>() {
            @Override
            public void onResponse(Call<GatePassRoot> call, Response<GatePassRoot> response) {
                // Both lists are reset on every reply, so a reply without a body leaves gatePasses
                // empty rather than null.
                gatePasses = new ArrayList<>();
                filteredGatePasses = new ArrayList<>();
                if (response.body() != null) {
                    gatePasses = response.body().getD().getResults();
                    AppConstants.RequestType requestType = AppConstants.RequestType.GATEPASS_EXIT;
                    callback.onResult(gatePasses, requestType);
                } else {
                    if (DeviceUtils.loadingDialog != null) {
                        if (DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                    }
                    callback.onError("Failed", 500);
                }
            }

            @Override
            public void onFailure(Call<GatePassRoot> call, Throwable t) {

                if (DeviceUtils.loadingDialog != null) {
                    if (DeviceUtils.loadingDialog.isShowing()) {
                        DeviceUtils.dismissLoadingDialog();
                    }
                }
                callback.onError("Failed", 500);

            }
        });
        // This returns before the request completes: it gives null on the first call, or the list
        // from an earlier reply. The current result arrives only through callback.onResult.
        return gatePasses;
    }

    public ArrayList<CategoryModel> getCategories() throws UnsupportedEncodingException {
        ArrayList<CategoryModel> response = new ArrayList<>();
        OfflineDbHelper offlineDbHelper = new OfflineDbHelper(appContext);
        // No network call: the result comes straight from OfflineDbHelper on the static context.
        response = offlineDbHelper.queryCategories();
        return response;
    }

    public ArrayList<ColorSetModel> getColorSets() throws UnsupportedEncodingException {
        ArrayList<ColorSetModel> response = new ArrayList<>();
        OfflineDbHelper offlineDbHelper = new OfflineDbHelper(appContext);
        // Read from the local database, like getCategories.
        response = offlineDbHelper.queryColorSets();
        return response;
    }


    public ArrayList<CustomerMasterData> fetchCustomers(String username, String mobileNo, ResultCallback resultCallback, AppConstants.RequestType requestType) throws UnsupportedEncodingException {
        CredentialStore credentialStore = new CredentialStore();
        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(),credentialStore.getPassword()).create(ApiInterface.class);
        // The mobile number itself is passed as the query argument, without a filter expression
        // built around it.
        Call<CustomerMasterDataRoot>call = apiInterface.getCustomerDataOnline(mobileNo,"json");
        call.enqueue(new Callback<CustomerMasterDataRoot>() {
            @Override
            public void onFailure(Call<CustomerMasterDataRoot> call, Throwable t) {
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                // The same error text is used for a transport failure and for a reply without a
                // body.
                resultCallback.onError("Unable to fetch Email ID. Please try again later",500);

            }

            @Override
            public void onResponse(Call<CustomerMasterDataRoot> call, Response<CustomerMasterDataRoot> response) {
                // Both lists are replaced on each reply before filling, so a reply without a body
                // leaves them empty.
                customerMasters = new ArrayList<>();
                filteredCustomers = new ArrayList<>();
                if (response.body() != null) {
                    customerMasters = response.body().getD().getResults();


                    for (int i=0; i<customerMasters.size(); i++){

                        // A null sales org or Stext becomes "" before the record is passed on.
                        if (customerMasters.get(i).getSalesorg()==null){
                            customerMasters.get(i).setSalesorg("");
                        }

                        if (customerMasters.get(i).getStext()==null){
                            customerMasters.get(i).setStext("");
                        }

                        // Registration and sale dates are rewritten in place on the record objects
                        // through DeviceUtils.formatCompactToDisplayDate.
                        String regDate = DeviceUtils.formatCompactToDisplayDate(customerMasters.get(i).getRegDt());
                        customerMasters.get(i).setRegDt(regDate);
                        String salsDate = DeviceUtils.formatCompactToDisplayDate(customerMasters.get(i).getSaldt());
                        customerMasters.get(i).setSaldt(salsDate);

                        // Records with Type "E", in any case, stay in customerMasters but are not
                        // passed to the callback; a null Type throws.
                        if (!customerMasters.get(i).getType().equalsIgnoreCase("E")){
                            filteredCustomers.add(customerMasters.get(i));
                        }


                    }

                    resultCallback.onResult(filteredCustomers, requestType);
                } else {

                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                        DeviceUtils.dismissLoadingDialog();
                    }
                    resultCallback.onError("Unable to fetch Email ID. Please try again later",500);

                }

            }
        });

        return filteredCustomers;

    }

    public ArrayList<CustomerVoiceModel> loadCustomerVoices(){
        ArrayList<CustomerVoiceModel> customerVoices = new ArrayList<>();
        OfflineDbHelper offlineDbHelper = new OfflineDbHelper(appContext);
        // Read from the local database; the same query as getCustomerVoices.
        customerVoices = offlineDbHelper.queryCustomerVoices();

        return customerVoices;
    }

    public ArrayList<DashboardCountModel> fetchDashboardCount(String kunnr, ResultCallback resultCallback, AppConstants.RequestType requestType) throws UnsupportedEncodingException {
        CredentialStore credentialStore = new CredentialStore();
        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(),credentialStore.getPassword()).create(ApiInterface.class);
        // The count is addressed by entity key built from the stored username, with quotes
        // doubled, so a username SR01 gives dashboard_countSet('SR01').
        String value = "dashboard_countSet('"+escapeODataLiteral(credentialStore.getUsername())+"')";

        Call<DashBoardModelRoot>call = apiInterface.getDashBoardCount(value,"json");
        call.enqueue(new Callback<DashBoardModelRoot>() {
            @Override
            public void onFailure(Call<DashBoardModelRoot> call, Throwable t) {
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                resultCallback.onError("Failed",500);
            }

            @Override
            public void onResponse(Call<DashBoardModelRoot> call, Response<DashBoardModelRoot> response) {
                // A new list is set first, so a reply without a body leaves an empty list behind.
                setDashboardCounts(BookingRepository.this, new ArrayList<>());
                if (response.body() != null) {

                    // The body holds one dashboard model, added as the list's only entry.
                    getDashboardCounts(BookingRepository.this).add(response.body().getDashboardCountModel());

                    resultCallback.onResult(getDashboardCounts(BookingRepository.this), requestType);

                } else {


                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                        DeviceUtils.dismissLoadingDialog();
                    }
                    resultCallback.onError("Failed",500);

                }


            }
        });

        return dashboardCounts;
    }

    public ArrayList<Estimate> searchEstimates(String customerName, String mobile, String quoteNo, String vrn, String customer, String isSearchLovRequired, ResultCallback resultCallback) throws UnsupportedEncodingException {
        // Normalize only customerName if it is not empty
        if (!TextUtils.isEmpty(customerName)) {
            // Only the customer name is upper-cased; the other filter values are sent as given.
            customerName = customerName.toUpperCase();
        }

        CredentialStore credentialStore = new CredentialStore();

        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        // Each value is escaped by doubling single quotes; a null value is concatenated as the
        // text null.
        String query = "ICustomer eq '"+escapeODataLiteral(customerName)+"' and IKunnr eq '"+escapeODataLiteral(customer)+"' and IMobno eq '"+escapeODataLiteral(mobile)+"' and IQutno eq '"+escapeODataLiteral(quoteNo)+"' and IVhreg eq '"+escapeODataLiteral(vrn)+"'";


        Call<EstimatesRoot> call = apiInterface.getEstimates(query,"json");

        call.enqueue(new Callback<EstimatesRoot>() {
            @Override
            public void onResponse(Call<EstimatesRoot> call, Response<EstimatesRoot> response) {

                // Both lists are reset before the body check, so a failed reply leaves them empty.
                setEstimates2(BookingRepository.this, new ArrayList<>());
                setSecondaryEstimates(BookingRepository.this, new ArrayList<>());
                if (response.body()!=null){
                    setEstimates2(BookingRepository.this, response.body().getD().getResults());

                    for (int i=0; i<getEstimates2(BookingRepository.this).size(); i++){

                        // Appointment and reporting dates are rewritten in place for display.
                        String appointmentDate = DeviceUtils.formatCompactToDisplayDate(((Estimate) getEstimates2(BookingRepository.this).get(i)).getAppdt());
                        ((Estimate) getEstimates2(BookingRepository.this).get(i)).setAppdt(appointmentDate);
                        String reportingDate = DeviceUtils.formatCompactToDisplayDate(((Estimate) getEstimates2(BookingRepository.this).get(i)).getRepdt());
                        ((Estimate) getEstimates2(BookingRepository.this).get(i)).setRepdt(reportingDate);

                        if (!TextUtils.isEmpty(((Estimate) getEstimates2(BookingRepository.this).get(i)).getReptm())){
                            // Reptm is parsed and padded to six digits: "93000" becomes "093000",
                            // which is split into "09:30" and converted by
                            // DeviceUtils.convertHHmmTo12Hour, so the seconds are dropped.
                            int tempREpTime = Integer.parseInt(((Estimate) getEstimates2(BookingRepository.this).get(i)).getReptm());
                            String repTime = String.format(Locale.getDefault(), "%06d", tempREpTime);



                            // Check if repTime has the required length
                            if (repTime.length() == 6) {
                                String hourStr = repTime.substring(0, 2);    // Extracts the hours
                                String minuteStr = repTime.substring(2, 4); // Extracts the minutes
                                String time24Hour = hourStr + ":" + minuteStr;
                                String time = DeviceUtils.convertHHmmTo12Hour(time24Hour);
                                ((Estimate) getEstimates2(BookingRepository.this).get(i)).setReptm(time);
                            }

                        }else {
                            ((Estimate) getEstimates2(BookingRepository.this).get(i)).setReptm("");
                        }

                       boolean isKiloMeter =  ((Estimate) getEstimates2(BookingRepository.this).get(i)).getDummyKmetr() instanceof BigDecimal;

                       // Kmetr and Estim are filled from the raw numeric fields with toString, so
                       // those fields must be non-null.
                       String estimateKM = ((Estimate) getEstimates2(BookingRepository.this).get(i)).getDummyKmetr().toString();
                        ((Estimate) getEstimates2(BookingRepository.this).get(i)).setKmetr(estimateKM);


                        ((Estimate) getEstimates2(BookingRepository.this).get(i)).setEstim(((Estimate) getEstimates2(BookingRepository.this).get(i)).getDummyEstim().toString());
                        ((Estimate) getEstimates2(BookingRepository.this).get(i)).setIsSearchLovRequired(isSearchLovRequired);



                        // Estimates with Type "E" stay in the full list but are left out of what
                        // onResult receives.
                        if (!((Estimate) getEstimates2(BookingRepository.this).get(i)).getType().equalsIgnoreCase("E")) {
                            getSecondaryEstimates(BookingRepository.this).add((Estimate) getEstimates2(BookingRepository.this).get(i));
                        }

                    }


                    AppConstants.RequestType requestType = AppConstants.RequestType.ESTIMATE_SEARCH;
                    resultCallback.onResult(getSecondaryEstimates(BookingRepository.this), requestType);

                } else {

                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                        DeviceUtils.dismissLoadingDialog();
                    }

                    resultCallback.onError("Failed",500);
                }


            }

            @Override
            public void onFailure(Call<EstimatesRoot> call, Throwable t) {

                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }

                resultCallback.onError("Failed",500);


            }
        });

        // Returns estimates, which is null until the first reply and otherwise the previous
        // search's full list.
        return estimates;

    }

    public ArrayList<EVIRgetSetModel> fetchEvirGetSet(String documentNumber, ResultCallback resultCallback) throws UnsupportedEncodingException {

        CredentialStore credentialStore = new CredentialStore();

        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        // The filter matches IVbeln against documentNumber with single quotes doubled.
        String encodedMobileNo = "IVbeln eq '" + escapeODataLiteral(documentNumber) + "'";



        Call<EvirGetRoot>call = apiInterface.getEvirGetSet(encodedMobileNo,"json");
        call.enqueue(new Callback<EvirGetRoot>() {
            @Override
            public void onFailure(Call<EvirGetRoot> call, Throwable t) {
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                resultCallback.onError("Failed",500);
            }

            @Override
            public void onResponse(Call<EvirGetRoot> call, Response<EvirGetRoot> response) {
                // An empty list is stored first, so a reply without a body leaves evirItems empty.
                setEvirItems(BookingRepository.this, new ArrayList<>());
                if (response.body()!=null) {
                    setEvirItems(BookingRepository.this, response.body().getD().getResults());
                    AppConstants.RequestType requestType = AppConstants.RequestType.EVIR_GETSET;
                    resultCallback.onResult(getEvirItems(BookingRepository.this), requestType);
                }else {
                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                        DeviceUtils.dismissLoadingDialog();
                    }
                    resultCallback.onError("Failed",500);
                }
            }
        });

        return evirItems;
    }

    public ArrayList<InwardedVehiclesModel> searchInwardedVehicles(String customerName, String mobile, String secondaryStatus, String vehicleNo, String vehicleDate, String srpId, String customer, String isLovRequired, ResultCallback resultCallback) throws UnsupportedEncodingException {

        if (!TextUtils.isEmpty(vehicleNo)) {
            vehicleNo = vehicleNo.toUpperCase();
        }
        if (!TextUtils.isEmpty(customerName)) {
            customerName = customerName.toUpperCase();
        }

        // An empty date is sent as eight zeros in IVhidt.
        if (TextUtils.isEmpty(vehicleDate)){
            vehicleDate = "00000000";
        }


        CredentialStore credentialStore = new CredentialStore();

        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        // ISrpid, IStatus and the other filters are escaped the same way as the customer values.
        String query = "ICustomer eq '"+escapeODataLiteral(customerName)+"' and IKunnr eq '"+escapeODataLiteral(customer)+"' and IMobno eq '"+escapeODataLiteral(mobile)+"'  and ISrpid eq '"+escapeODataLiteral(srpId)+"' and IStatus eq '"+escapeODataLiteral(secondaryStatus)+"' and IVehno eq '"+escapeODataLiteral(vehicleNo)+"' and IVhidt eq '"+escapeODataLiteral(vehicleDate)+"'";


            Call<InwardedVehiclesRoot> call = apiInterface.getInwardedVehicles(query,"json");

        call.enqueue(new Callback<InwardedVehiclesRoot>() {
            @Override
            public void onResponse(Call<InwardedVehiclesRoot> call, Response<InwardedVehiclesRoot> response) {

                // Both lists are reset before the body check.
                setInwardedVehicles2(BookingRepository.this, new ArrayList<>());
                setSecondaryInwardedVehicles(BookingRepository.this, new ArrayList<>());

                if (response.body()!=null){
                    setInwardedVehicles2(BookingRepository.this, response.body().getD().getResults());
                    for (int i=0; i<getInwardedVehicles2(BookingRepository.this).size(); i++){
                        String apptme = ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).getApptm();
                        // The appointment time is converted only when it has exactly six
                        // characters, e.g. "143000" becomes "14:30" before the 12-hour conversion;
                        // other lengths stay as received.
                        if (apptme.length() == 6) {
                            String hourStr = apptme.substring(0, 2);    // Extracts the hours
                            String minuteStr = apptme.substring(2, 4); // Extracts the minutes
                            String time24Hour = hourStr + ":" + minuteStr;
                            String time = DeviceUtils.convertHHmmTo12Hour(time24Hour);
                            ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).setApptm(time);

                        }
                        if (!TextUtils.isEmpty(((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).getReptm())){
                            // Example: "80000" parses to 80000 and pads to "080000", giving
                            // "08:00" for the 12-hour conversion.
                            int tempREpTime = Integer.parseInt(((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).getReptm());
                            String repTime = String.format(Locale.getDefault(), "%06d", tempREpTime);

                            if (repTime != null && !repTime.isEmpty()) {
                                int intRepTime = Integer.parseInt(repTime);
                                repTime = String.format(Locale.getDefault(), "%06d", intRepTime);

                                String hourStr = repTime.substring(0, 2);    // Extracts the hours
                                String minuteStr = repTime.substring(2, 4); // Extracts the minutes
                                String time24Hour = hourStr + ":" + minuteStr;
                                String time = DeviceUtils.convertHHmmTo12Hour(time24Hour);
                                ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).setReptm(time);
                            }

                        }else {
                            ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).setReptm("");
                        }



                        ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).setKmter(((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).getDummyKms().toString());
                        ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).setIsSearchLovRequired(isLovRequired);
                        ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).setEstim(((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).getDummyEstm().toString());

                        ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).setAppdt(DeviceUtils.formatCompactToDisplayDate(((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).getAppdt()));
                        ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).setSaldat(DeviceUtils.formatCompactToDisplayDate(((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).getSaldat()));
                        ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).setRepdt(DeviceUtils.formatCompactToDisplayDate(((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).getRepdt()));
                        ((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).setFailDate(DeviceUtils.formatCompactToDisplayDate(((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).getFailDate()));

                        // Vehicles with Type "E" are left out of the list passed to onResult.
                        if (!((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i)).getType().equalsIgnoreCase("E")) {
                            getSecondaryInwardedVehicles(BookingRepository.this).add((InwardedVehiclesModel) getInwardedVehicles2(BookingRepository.this).get(i));
                        }

                    }


                    AppConstants.RequestType requestType = AppConstants.RequestType.INWARDEDVEHICLESSEARCH;
                    resultCallback.onResult(getSecondaryInwardedVehicles(BookingRepository.this), requestType);

                }else {
                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                        DeviceUtils.dismissLoadingDialog();
                    }
                    resultCallback.onError("Failed",500);
                }

            }

            @Override
            public void onFailure(Call<InwardedVehiclesRoot> call, Throwable t) {
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                resultCallback.onError("Failed",500);
            }
        });

        return inwardedVehicles2;

    }

    public ArrayList<RenraVexModel> fetchJobQuotes(String renraVexNo, ResultCallback resultCallback, AppConstants.RequestType requestType) throws UnsupportedEncodingException {
        CredentialStore credentialStore = new CredentialStore();
        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);
        // Filters by quote number; the method returns jobQuotes2 as it was before this reply.
        String query = "IQutno eq '"+escapeODataLiteral(renraVexNo)+"'";
        Call<RenraVexModelRoot> call = apiInterface.getJobQuotesItem(query,"json");

        call.enqueue(new Callback<RenraVexModelRoot>() {
            @Override
            public void onFailure(Call<RenraVexModelRoot> call, Throwable t) {
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                    DeviceUtils.dismissLoadingDialog();
                }
                resultCallback.onError("Failed",500);
            }

            @Override
            public void onResponse(Call<RenraVexModelRoot> call, Response<RenraVexModelRoot> response) {
                // Both lists are replaced on each reply, so a reply without a body leaves them
                // empty.
                jobQuotes = new ArrayList<>();
                jobQuotes2 = new ArrayList<>();

                if (response.body() != null) {
                    jobQuotes = response.body().getD().getResults();

                    for (int i=0; i<jobQuotes.size(); i++){
                        String createoDate = DeviceUtils.formatCompactToDisplayDate(jobQuotes.get(i).getAppoinmentDate());
                        jobQuotes.get(i).setAppoinmentDate(createoDate);
                        String KM = jobQuotes.get(i).getDummyKiloMeter().toString();
                        jobQuotes.get(i).setKiloMeter(KM);
                        if (!jobQuotes.get(i).getType().equalsIgnoreCase("E")) {
                            jobQuotes2.add(jobQuotes.get(i));
                        }
                    }



                    resultCallback.onResult(jobQuotes2, requestType);
                } else {
                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                        DeviceUtils.dismissLoadingDialog();
                    }
                    resultCallback.onError("Failed",500);
                }
            }
        });

        return jobQuotes2;
    }

    /**
     * Doubles each single quote, so O'Brien becomes O''Brien and stays inside the quoted literal;
     * null is returned as null.
     */
    private static String escapeODataLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public ArrayList<JobQuotes> searchJobQuotes(String customerName, String mobileNo, String status,
                                               String vehicleRegNo, String customerNo, String searchLovRequired,
                                               String chassisNo, ResultCallback callback)
            throws UnsupportedEncodingException {

        // Uppercase the vehicle number when provided
        if (!TextUtils.isEmpty(vehicleRegNo)) {
            // Only the registration number is upper-cased before the filter is built.
            vehicleRegNo = vehicleRegNo.toUpperCase();
        }

        CredentialStore store = new CredentialStore();
        // Client, service, call and enqueue are chained in one statement; ISrpid comes from
        // MainActivity.getSrpId(), so appContext must be a MainActivity when this runs.
        ApiClient.getSmppClient(store.getUsername(), store.getPassword()).create(ApiInterface.class)
                .getJobQuotes(
                        "ICustomer eq '" + escapeFilterValue(customerName) +
                                "' and IKunnr eq '" + escapeFilterValue(customerNo) +
                                "' and IMobno eq '" + escapeFilterValue(mobileNo) +
                                "'and ISrpid eq '" + ((MainActivity) appContext).getSrpId() +
                                "' and IStatus eq '" + escapeFilterValue(status) +
                                "' and IVehno eq '" + escapeFilterValue(vehicleRegNo) +
                                "' and IChsno eq '" + escapeFilterValue(chassisNo) + "'",
                        "json")
                .enqueue(new Callback<JobQuotesRoot>() {
                    @Override
                    public void onResponse(Call<JobQuotesRoot> call, Response<JobQuotesRoot> response) {
                        // Both lists are reset before the body check.
                        setJobQuotes(BookingRepository.this, new ArrayList<>());
                        setSecondaryJobQuotes(BookingRepository.this, new ArrayList<>());

                        if (response.body() != null) {
                            setJobQuotes(BookingRepository.this, response.body().getD().getResults());

                            for (int i = 0; i < getJobQuotes2(BookingRepository.this).size(); i++) {
                                String formatted;

                                formatted = DeviceUtils.formatCompactToDisplayDate(
                                        ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getAppdt());
                                ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).setAppdt(formatted);

                                // Times of six digits keep their hours and minutes for display
                                String apptm = ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getApptm();
                                // apptm must be non-null; a six-character time becomes HH:mm for
                                // conversion, e.g. "081500" becomes "08:15".
                                if (apptm.length() == 6) {
                                    apptm = apptm.substring(0, 2) + ":" + apptm.substring(2, 4);
                                    formatted = DeviceUtils.convertHHmmTo12Hour(apptm);
                                    ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).setApptm(formatted);
                                }

                                formatted = DeviceUtils.formatCompactToDisplayDate(
                                        ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getChdate());
                                ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).setChdate(formatted);

                                String chtime = ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getChtime();
                                // The change time follows the same six-character rule as the
                                // appointment time.
                                if (chtime.length() == 6) {
                                    chtime = chtime.substring(0, 2) + ":" + chtime.substring(2, 4);
                                    formatted = DeviceUtils.convertHHmmTo12Hour(chtime);
                                    ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).setChtime(formatted);
                                }

                                formatted = DeviceUtils.formatCompactToDisplayDate(
                                        ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getRepdt());
                                ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).setRepdt(formatted);

                                formatted = DeviceUtils.formatCompactToDisplayDate(
                                        ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getSaldt());
                                ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).setSaldt(formatted);

                                // Pad the repair time to six digits before formatting it
                                if (!TextUtils.isEmpty(((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getReptm())) {
                                    // Example: "93000" pads to "093000" and is converted from
                                    // "09:30".
                                    String reptmStr = String.format(
                                            Locale.getDefault(),
                                            "%06d",
                                            Integer.parseInt(((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getReptm()));
                                    if (reptmStr.length() == 6) {
                                        reptmStr = reptmStr.substring(0, 2) + ":" + reptmStr.substring(2, 4);
                                        formatted = DeviceUtils.convertHHmmTo12Hour(reptmStr);
                                        ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).setReptm(formatted);
                                    }
                                } else {
                                    ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).setReptm("");
                                }

                                Object dummtKmetr = ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getDummtKmetr();
                                String kmetrVal;
                                if (dummtKmetr instanceof BigDecimal) {
                                    kmetrVal = ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getDummtKmetr().toString();
                                } else {
                                    kmetrVal = ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getDummtKmetr().toString();
                                }
                                ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).setKmetr(kmetrVal);

                                ((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).setIsSearchLovRequired(searchLovRequired);

                                // Quotes with Type "E" are left out of the list passed to
                                // onResult.
                                if (!((JobQuotes) getJobQuotes2(BookingRepository.this).get(i)).getType().equalsIgnoreCase("E")) {
                                    getSecondaryJobQuotes(BookingRepository.this).add(getJobQuotes2(BookingRepository.this).get(i));
                                }
                            }
                            callback.onResult(getSecondaryJobQuotes(BookingRepository.this),
                                    AppConstants.RequestType.JOB_QUOTE_SERACH);
                        } else {
                            if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                DeviceUtils.dismissLoadingDialog();
                            }
                            callback.onError("Failed", 500);
                        }
                    }

                    @Override
                    public void onFailure(Call<JobQuotesRoot> call, Throwable t) {
                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                        callback.onError("Failed", 500);
                    }
                });

        // Returns the filtered list as it stood before this reply.
        return renraVexItems;
    }

    public ArrayList<JobStatus> searchJobStatus(String customerName, String panelType, String mobileNo,
                                               String panScan, String reported, String reportDate,
                                               String status, String quoteNo, String vehicleRegNo,
                                               String workOrderNo, String customerId, String searchLovRequired,
                                               ResultCallback callback)
            throws UnsupportedEncodingException {

        if (!TextUtils.isEmpty(customerName)) {
            customerName.toUpperCase();
        }
        if (!TextUtils.isEmpty(vehicleRegNo)) {
            vehicleRegNo = vehicleRegNo.toUpperCase();
        }

        CredentialStore store = new CredentialStore();
        // ICustomer takes customerId; IMehna, IPanif, IParnr, IPenfb and IPenfd are always sent
        // empty, and the quote number, registration and work order number fill the rest.
        ApiClient.getSmppClient(store.getUsername(), store.getPassword()).create(ApiInterface.class)
                .getJobStatus(
                        "ICustomer eq '" + escapeFilterValue(customerId) +
                                "' and IMehna eq ''and IMobno eq '" + escapeFilterValue(mobileNo) +
                                "' and IPanif eq ''and IParnr eq '' and IPenfb eq ''and IPenfd eq ''and IQutno eq '"
                                + escapeFilterValue(quoteNo) +
                                "' and IVhreg eq '" + escapeFilterValue(vehicleRegNo) +
                                "' and  IWornc eq '" + escapeFilterValue(workOrderNo) + "'",
                        "json")
                .enqueue(new Callback<JobStatusRoot>() {
                    @Override
                    public void onResponse(Call<JobStatusRoot> call, Response<JobStatusRoot> response) {
                        // Both lists are reset before the body check.
                        setJobStatuses(BookingRepository.this, new ArrayList<>());
                        setSecondaryJobStatuses(BookingRepository.this, new ArrayList<>());

                        if (response.body() != null) {
                            setJobStatuses(BookingRepository.this, response.body().getD().getResults());

                            for (int i = 0; i < getJobStatuses(BookingRepository.this).size(); i++) {
                                ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).setAppdt(
                                        DeviceUtils.formatCompactToDisplayDate(
                                                ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).getAppdt()));
                                ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).setRepdt(
                                        DeviceUtils.formatCompactToDisplayDate(
                                                ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).getRepdt()));

                                // Example: "75959" pads to "075959" and is converted from "07:59".
                                if (!TextUtils.isEmpty(((JobStatus) getJobStatuses(BookingRepository.this).get(i)).getReptm())) {
                                    String tm = String.format(
                                            Locale.getDefault(),
                                            "%06d",
                                            Integer.parseInt(((JobStatus) getJobStatuses(BookingRepository.this).get(i)).getReptm()));
                                    if (tm.length() == 6) {
                                        tm = tm.substring(0, 2) + ":" + tm.substring(2, 4);
                                        ((JobStatus) getJobStatuses(BookingRepository.this).get(i))
                                                .setReptm(DeviceUtils.convertHHmmTo12Hour(tm));
                                    }
                                } else {
                                    ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).setReptm("");
                                }

                                Object kmetr = ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).getDummyKmetr();
                                if (kmetr instanceof BigDecimal) {
                                    ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).setKmetr(
                                            ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).getDummyKmetr().toString());
                                } else {
                                    ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).setKmetr(
                                            ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).getDummyKmetr().toString());
                                }

                                ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).setEstim(
                                        String.valueOf(((JobStatus) getJobStatuses(BookingRepository.this).get(i)).getDummyEstim()));
                                ((JobStatus) getJobStatuses(BookingRepository.this).get(i)).setIsSearchLovRequired(searchLovRequired);

                                // Statuses with Type "E" are left out of the list passed to
                                // onResult.
                                if (!((JobStatus) getJobStatuses(BookingRepository.this).get(i)).getType().equalsIgnoreCase("E")) {
                                    getSecondaryJobStatuses(BookingRepository.this).add(getJobStatuses(BookingRepository.this).get(i));
                                }
                            }
                            callback.onResult(getSecondaryJobStatuses(BookingRepository.this),
                                    AppConstants.RequestType.JOB_STATUS_SEARCH);
                        } else {
                            if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                DeviceUtils.dismissLoadingDialog();
                            }
                            callback.onError("Failed", 500);
                        }
                    }

                    @Override
                    public void onFailure(Call<JobStatusRoot> call, Throwable t) {
                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                        callback.onError("Failed", 500);
                    }
                });

        return jobStatuses;
    }

    public ArrayList<LVtypeModel> fetchLvTypes(String type, ResultCallback callback)
            throws UnsupportedEncodingException {

        CredentialStore store = new CredentialStore();
        // The LV type set is fetched without a filter.
        ApiClient.getSmppClient(store.getUsername(), store.getPassword()).create(ApiInterface.class)
                .getLVtypeSet("json")
                .enqueue(new Callback<LVtypeRoot>() {
                    @Override
                    public void onFailure(Call<LVtypeRoot> call, Throwable t) {
                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                        callback.onError("Failed", 500);
                    }

                    @Override
                    public void onResponse(Call<LVtypeRoot> call, Response<LVtypeRoot> response) {
                        // An empty list is stored first, so a reply without a body leaves lvTypes
                        // empty.
                        setLvTypes(BookingRepository.this, new ArrayList<>());

                        if (response.body() != null) {
                            setLvTypes(BookingRepository.this, response.body().getD().getResults());
                            callback.onResult(getLvTypes(BookingRepository.this), AppConstants.RequestType.LVTYPE_SET);
                        } else {
                            if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                DeviceUtils.dismissLoadingDialog();
                            }
                            callback.onError("Failed", 500);
                        }
                    }
                });

        return lvTypes;
    }

    public ArrayList<LabourLubeModel> fetchLabourLubes(String packageId, String chasisNo,
                                                       ResultCallback callback, AppConstants.RequestType type)
            throws UnsupportedEncodingException {

        CredentialStore store = new CredentialStore();
        // Filters by package id and chassis number, both with single quotes doubled.
        ApiClient.getSmppClient(store.getUsername(), store.getPassword()).create(ApiInterface.class)
                .getLabourSet(
                        "IPackageid eq '" + escapeFilterValue(packageId) + "' and IChsno eq '"
                                + escapeFilterValue(chasisNo) + "'",
                        "json")
                .enqueue(new Callback<LabourLubeRoot>() {
                    @Override
                    public void onFailure(Call<LabourLubeRoot> call, Throwable t) {
                        if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                            DeviceUtils.dismissLoadingDialog();
                        }
                        callback.onError("Failed", 500);
                    }

                    @Override
                    public void onResponse(Call<LabourLubeRoot> call, Response<LabourLubeRoot> response) {
                        labourLubes = new ArrayList<>();
                        labourLubeSelection = new ArrayList<>();

                        if (response.body() != null) {
                            labourLubes = response.body().getD().getResults();

                            for (int i = 0; i < labourLubes.size(); i++) {
                                // Rows with Type "E" are left out of labourLubeSelection.
                                if (!labourLubes.get(i).getType().equalsIgnoreCase("E")) {
                                    labourLubeSelection.add(labourLubes.get(i));
                                }
                            }
                            callback.onResult(labourLubeSelection, type);
                        } else {
                            if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
                                DeviceUtils.dismissLoadingDialog();
                            }
                            callback.onError("Failed", 500);
                        }
                    }
                });

        return labourLubeSelection;
    }

    /**
     * Returns the largest value, or 0 for a null or empty list, so [30, 10, 20] gives 30. Starting
     * from Long.MIN_VALUE lets a list of negatives return its true maximum, so a result of 0 means
     * either no values or a largest value of 0.
     */
    public long maxOf(ArrayList<Long> items) {
        long max = 0L;
        if (items != null && items.size() > 0) {
            max = Long.MIN_VALUE;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) > max) {
                    max = items.get(i);
                }
            }
        }
        return max;
    }

    // ---- Local DB queries ----

    public ArrayList<CustomerAdvisorModel> getCustomerAdvisors() {
        ArrayList<CustomerAdvisorModel> advisors = new ArrayList<>();

        // Each query opens its own OfflineDbHelper on the static context.
        advisors = new OfflineDbHelper(appContext).queryCustomerAdvisors();

        if (advisors.size() > 0) {
            // When the first stored advisor has Type "E", technical advisors and then floor
            // supervisors are copied field by field into CustomerAdvisorModel and appended after
            // it; the "E" row itself stays at index 0.
            if (advisors.get(0).getType().equalsIgnoreCase("E")) {
                ArrayList<TechnicalAdvisorModel> techAdvisors =
                        new OfflineDbHelper(appContext).queryTechnicalAdvisors();
                ArrayList<FloorSupervisorModel> floorSupervisors =
                        new OfflineDbHelper(appContext).queryFloorSupervisors();

                if (advisors.size() > 0) {
                    // Append technical advisors
                    for (TechnicalAdvisorModel ta : techAdvisors) {
                        CustomerAdvisorModel adv = new CustomerAdvisorModel();
                        adv.setAbkrs(ta.getAbkrs());
                        adv.setPersk(ta.getPersk());
                        adv.setPersg(ta.getPersg());
                        adv.setBukrs(ta.getBukrs());
                        adv.setOrgeh(ta.getOrgeh());
                        adv.setBtrtl(ta.getBtrtl());
                        adv.setWerks(ta.getWerks());
                        adv.setPlstx(ta.getPlstx());
                        adv.setPlans(ta.getPlans());
                        adv.setEname(ta.getEname());
                        adv.setPernr(ta.getPernr());
                        adv.setISrpid(ta.getISrpid());
                        adv.setType(ta.getType());
                        adv.setMessage(ta.getMessage());
                        advisors.add(adv);
                    }
                    // Append floor supervisors
                    for (FloorSupervisorModel fs : floorSupervisors) {
                        CustomerAdvisorModel adv = new CustomerAdvisorModel();
                        adv.setAbkrs(fs.getAbkrs());
                        adv.setPersk(fs.getPersk());
                        adv.setPersg(fs.getPersg());
                        adv.setBukrs(fs.getBukrs());
                        adv.setOrgeh(fs.getOrgeh());
                        adv.setBtrtl(fs.getBtrtl());
                        adv.setWerks(fs.getWerks());
                        adv.setPlstx(fs.getPlstx());
                        adv.setPlans(fs.getPlans());
                        adv.setEname(fs.getEname());
                        adv.setPernr(fs.getPernr());
                        adv.setISrpid(fs.getISrpid());
                        adv.setType(fs.getType());
                        adv.setMessage(fs.getMessage());
                        advisors.add(adv);
                    }
                }
            }
        }
        return advisors;
    }

    public ArrayList<CustomerDetailsModel> getCustomerDetails(String id)
            throws UnsupportedEncodingException {
        // Writes the static customerDetails field, so every instance sees the rows read last.
        customerDetails = new ArrayList<>();
        customerDetails = new OfflineDbHelper(appContext).queryCustomerDetails();
        return customerDetails;
    }

    public ArrayList<CustomerVoiceModel> getCustomerVoices() {
        ArrayList<CustomerVoiceModel> voices = new ArrayList<>();
        // Read from the local database; the same query as loadCustomerVoices.
        voices = new OfflineDbHelper(appContext).queryCustomerVoices();
        return voices;
    }

    public ArrayList<FloorSupervisorModel> getFloorSupervisors() {
        ArrayList<FloorSupervisorModel> floorSupervisors = new ArrayList<>();

        floorSupervisors = new OfflineDbHelper(appContext).queryFloorSupervisors();

        if (floorSupervisors.size() > 0) {
            // On a leading "E" row, customer advisors and then technical advisors are appended as
            // FloorSupervisorModel copies, keeping the "E" row first.
            if (floorSupervisors.get(0).getType().equalsIgnoreCase("E")) {
                ArrayList<CustomerAdvisorModel> advisors =
                        new OfflineDbHelper(appContext).queryCustomerAdvisors();
                ArrayList<TechnicalAdvisorModel> techAdvisors =
                        new OfflineDbHelper(appContext).queryTechnicalAdvisors();

                // Both loops sit inside this check, so technical advisors are added only when
                // customer advisors exist.
                if (advisors != null && advisors.size() > 0) {
                    for (CustomerAdvisorModel ca : advisors) {
                        FloorSupervisorModel fs = new FloorSupervisorModel();
                        fs.setAbkrs(ca.getAbkrs());
                        fs.setPersk(ca.getPersk());
                        fs.setPersg(ca.getPersg());
                        fs.setBukrs(ca.getBukrs());
                        fs.setOrgeh(ca.getOrgeh());
                        fs.setBtrtl(ca.getBtrtl());
                        fs.setWerks(ca.getWerks());
                        fs.setPlstx(ca.getPlstx());
                        fs.setPlans(ca.getPlans());
                        fs.setEname(ca.getEname());
                        fs.setPernr(ca.getPernr());
                        fs.setISrpid(ca.getISrpid());
                        fs.setType(ca.getType());
                        fs.setMessage(ca.getMessage());
                        floorSupervisors.add(fs);
                    }
                    for (TechnicalAdvisorModel ta : techAdvisors) {
                        FloorSupervisorModel fs = new FloorSupervisorModel();
                        fs.setAbkrs(ta.getAbkrs());
                        fs.setPersk(ta.getPersk());
                        fs.setPersg(ta.getPersg());
                        fs.setBukrs(ta.getBukrs());
                        fs.setOrgeh(ta.getOrgeh());
                        fs.setBtrtl(ta.getBtrtl());
                        fs.setWerks(ta.getWerks());
                        fs.setPlstx(ta.getPlstx());
                        fs.setPlans(ta.getPlans());
                        fs.setEname(ta.getEname());
                        fs.setPernr(ta.getPernr());
                        fs.setISrpid(ta.getISrpid());
                        fs.setType(ta.getType());
                        fs.setMessage(ta.getMessage());
                        floorSupervisors.add(fs);
                    }
                }
            }
        }
        return floorSupervisors;
    }

    public ArrayList<JobTypeLov> getJobTypes() throws UnsupportedEncodingException {
        ArrayList<JobTypeLov> jobTypes = new ArrayList<>();

        // Read from the local database on each call.
        jobTypes = new OfflineDbHelper(appContext).queryJobTypeLovs();
        return jobTypes;
    }

    public ArrayList<PartsLOv> getPartsLovs() throws UnsupportedEncodingException {
        // Replaces the shared partsLovs with local rows; a later server parts load overwrites
        // them.
        partsLovs = new ArrayList<>();
        partsLovs = new OfflineDbHelper(appContext).queryPartsLovs();
        return partsLovs;
    }


    public ArrayList<TechnicalAdvisorModel> getTechnicalAdvisors() {
        ArrayList<TechnicalAdvisorModel> list = new ArrayList<>();
        list = new OfflineDbHelper(appContext).queryTechnicalAdvisors();

        // When the stored advisors are of type "E", customer advisors and floor supervisors are added instead.
        if (list.size() > 0) {
            if (list.get(0).getType().equalsIgnoreCase("E")) {
                ArrayList<CustomerAdvisorModel> customerAdvisorModelArrayList = new OfflineDbHelper(appContext).queryCustomerAdvisors();
                ArrayList<FloorSupervisorModel> floorSupervisorModelArrayList = new OfflineDbHelper(appContext).queryFloorSupervisors();
                // Both appends depend on customer advisors being present; with none, floor
                // supervisors are not added either.
                if (null != customerAdvisorModelArrayList && customerAdvisorModelArrayList.size() > 0) {
                    for (CustomerAdvisorModel customerAdvisorModel : customerAdvisorModelArrayList) {
                        TechnicalAdvisorModel technicalAdvisorModel = new TechnicalAdvisorModel();
                        technicalAdvisorModel.setAbkrs(customerAdvisorModel.getAbkrs());
                        technicalAdvisorModel.setPersk(customerAdvisorModel.getPersk());
                        technicalAdvisorModel.setPersg(customerAdvisorModel.getPersg());
                        technicalAdvisorModel.setBukrs(customerAdvisorModel.getBukrs());
                        technicalAdvisorModel.setOrgeh(customerAdvisorModel.getOrgeh());
                        technicalAdvisorModel.setBtrtl(customerAdvisorModel.getBtrtl());
                        technicalAdvisorModel.setWerks(customerAdvisorModel.getWerks());
                        technicalAdvisorModel.setPlstx(customerAdvisorModel.getPlstx());
                        technicalAdvisorModel.setPlans(customerAdvisorModel.getPlans());
                        technicalAdvisorModel.setEname(customerAdvisorModel.getEname());
                        technicalAdvisorModel.setPernr(customerAdvisorModel.getPernr());
                        technicalAdvisorModel.setISrpid(customerAdvisorModel.getISrpid());
                        technicalAdvisorModel.setType(customerAdvisorModel.getType());
                        technicalAdvisorModel.setMessage(customerAdvisorModel.getMessage());
                        list.add(technicalAdvisorModel);
                    }
                    for (FloorSupervisorModel floorSupervisorModel : floorSupervisorModelArrayList) {
                        TechnicalAdvisorModel technicalAdvisorModel = new TechnicalAdvisorModel();
                        technicalAdvisorModel.setAbkrs(floorSupervisorModel.getAbkrs());
                        technicalAdvisorModel.setPersk(floorSupervisorModel.getPersk());
                        technicalAdvisorModel.setPersg(floorSupervisorModel.getPersg());
                        technicalAdvisorModel.setBukrs(floorSupervisorModel.getBukrs());
                        technicalAdvisorModel.setOrgeh(floorSupervisorModel.getOrgeh());
                        technicalAdvisorModel.setBtrtl(floorSupervisorModel.getBtrtl());
                        technicalAdvisorModel.setWerks(floorSupervisorModel.getWerks());
                        technicalAdvisorModel.setPlstx(floorSupervisorModel.getPlstx());
                        technicalAdvisorModel.setPlans(floorSupervisorModel.getPlans());
                        technicalAdvisorModel.setEname(floorSupervisorModel.getEname());
                        technicalAdvisorModel.setPernr(floorSupervisorModel.getPernr());
                        technicalAdvisorModel.setISrpid(floorSupervisorModel.getISrpid());
                        technicalAdvisorModel.setType(floorSupervisorModel.getType());
                        technicalAdvisorModel.setMessage(floorSupervisorModel.getMessage());
                        list.add(technicalAdvisorModel);
                    }
                }
            }
        }

        return list;
    }

    /**
     * Searches open bookings by the given filters. The results reach callback.onResult with
     * display-formatted dates, times and kilometers, and without type "E" entries.
     */
    public ArrayList<OpenBookingModel> searchOpenBookings(final String srepId, String kind, final String firstName, String model, String mobile, String lastName, final String booked, final ResultCallback callback) throws UnsupportedEncodingException {

        String searchValue = kind;

        // An empty date argument is sent as "00000000" in IAppdt.
        if (TextUtils.isEmpty(kind)) {

            searchValue = "00000000";

        }

        // Upper-casing applies to lastName and model, which are sent as IVehno and ICustname;
        // firstName goes to IKunnr.
        if (!TextUtils.isEmpty(lastName)) {

            lastName = lastName.toUpperCase();
        }

        if (!TextUtils.isEmpty(model)) {

            model = model.toUpperCase();
        }

        CredentialStore credentialStore = new CredentialStore();

        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        String query = "ISreid eq '" + escapeFilterValue(srepId) + "' and IAppdt eq '" + escapeFilterValue(searchValue) + "' and IKunnr eq '" + escapeFilterValue(firstName) + "' and ICustname eq '" + escapeFilterValue(model) + "' and IMobno eq '" + escapeFilterValue(mobile) + "'  and IVehno eq '" + escapeFilterValue(lastName) + "'";

        apiInterface.getOPenBookings(query, "json").enqueue(new Callback<OpenBookingsRoot>() {
            @Override
            public void onResponse(Call<OpenBookingsRoot> call, Response<OpenBookingsRoot> response) {

                // Both lists are reset before the body check.
                setOpenBookings(BookingRepository.this, new ArrayList<OpenBookingModel>());
                setSecondaryOpenBookings(BookingRepository.this, new ArrayList<OpenBookingModel>());


                if (response.body() != null) {

                    setOpenBookings(BookingRepository.this, response.body().getD().getResults());

                    for (int bookingIndex = 0; bookingIndex < getOpenBookings(BookingRepository.this).size(); bookingIndex++) {

                        String date = ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).getAppoinmentDate();

                        String formattedDate = DeviceUtils.formatCompactToDisplayDate(date);

                        ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).setAppoinmentDate(formattedDate);

                        // A RegDt of "00000000" is shown as empty; any other value goes through
                        // the display date formatter.
                        if (((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).getRegDt().equals("00000000")) {

                            ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).setRegDt("");


                        } else {

                            String date2 = ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).getRegDt();

                            String dateConvert = DeviceUtils.formatCompactToDisplayDate(date2);

                            ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).setRegDt(dateConvert);
                        }

                        String date3 = ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).getSaldt();
                        String dateConvert2 = DeviceUtils.formatCompactToDisplayDate(date3);
                        ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).setSaldt(dateConvert2);


                        String appointmentTime = ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).getAppoinmentTime();

                        // Times arrive as HHmmss.
                        if (appointmentTime.length() == 6) {
                            String hh = appointmentTime.substring(0, 2);
                            String mm = appointmentTime.substring(2, 4);

                            String formattedTime = hh + ":" + mm;

                            String time12Hour = DeviceUtils.convertHHmmTo12Hour(formattedTime);

                            ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).setAppoinmentTime(time12Hour);
                        }

                        if (!TextUtils.isEmpty(((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).getReportingTime())) {

                            // Example: "80000" pads to "080000" and is converted from "08:00".
                            String reportingTime = String.format(Locale.getDefault(), "%06d", Integer.parseInt(((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).getReportingTime()));


                            if (reportingTime.length() == 6) {

                                String hh = reportingTime.substring(0, 2);
                                String mm = reportingTime.substring(2, 4);

                                String formattedTime = hh + ":" + mm;

                                String time12Hour = DeviceUtils.convertHHmmTo12Hour(formattedTime);

                                ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).setReportingTime(time12Hour);
                            }


                        } else {

                            ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).setReportingTime("");
                        }
                        String meter = "";
                        // Kilometer becomes the BigDecimal text when DummyKmetr is one, e.g.
                        // 12500.5 gives "12500.5"; otherwise it is set to "0".
                        if (((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).getDummyKmetr() instanceof BigDecimal) {
                            BigDecimal kmetrValue = ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).getDummyKmetr();
                            meter = kmetrValue.toString();
                        }

                        if (!TextUtils.isEmpty(meter)) {
                            ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).setKilometer(meter);
                        } else {
                            ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).setKilometer("0");
                        }

                        ((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).setIsSearchLovRequired(booked);

                        // Entries of type "E" are left out of the result.
                        if (!((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex)).getType().equalsIgnoreCase("E")) {
                            getSecondaryOpenBookings(BookingRepository.this).add((OpenBookingModel) getOpenBookings(BookingRepository.this).get(bookingIndex));

                        }
                    }

                    callback.onResult(getSecondaryOpenBookings(BookingRepository.this), AppConstants.RequestType.VIOPENBOOKINGVERTICALSEARCH);


                } else {

                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {

                        DeviceUtils.dismissLoadingDialog();
                    }

                    callback.onError("Failed", 500);
                }
            }

            @Override
            public void onFailure(Call<OpenBookingsRoot> call, Throwable t) {

                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {

                    DeviceUtils.dismissLoadingDialog();
                }

                callback.onError("Failed", 500);

            }
        });


        // The request is only enqueued at this point, so this returns before any result arrives.
        // Callers get the formatted bookings only through the callback's onResult or onError.
        return openBookings2;
    }

    public ArrayList<PackageModel> getPackages(String documentNumber, final ResultCallback callback, AppConstants.RequestType requestType) throws UnsupportedEncodingException {

        CredentialStore credentialStore = new CredentialStore();

        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        // Filters by IVbeln with single quotes doubled.
        String query = "IVbeln  eq '" + escapeFilterValue(documentNumber) + "'";

        apiInterface.getPackageSet(query, "json").enqueue(new Callback<PackageRoot>() {
            @Override
            public void onFailure(Call<PackageRoot> call, Throwable t) {

                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {

                    DeviceUtils.dismissLoadingDialog();
                }

                callback.onError("Failed", 500);

            }

            @Override
            public void onResponse(Call<PackageRoot> call, Response<PackageRoot> response) {

                // Both lists are replaced on each reply, so a reply without a body leaves them
                // empty.
                packages = new ArrayList<>();
                packages2 = new ArrayList<>();

                if (response.body() != null) {

                    packages = response.body().getD().getResults();

                    for (int index = 0; index < packages.size(); index++) {

                        if (!packages.get(index).getType().equalsIgnoreCase("E")) {

                            packages2.add(packages.get(index));


                        }

                    }

                    callback.onResult(packages2, requestType);

                } else {


                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {

                        DeviceUtils.dismissLoadingDialog();
                    }

                    callback.onError("Failed", 500);
                }
            }
        });

        return packages2;
    }

    public ArrayList<PartsLOv> loadPartsDetails(String srpId, final ResultCallback callback, AppConstants.RequestType requestType) throws UnsupportedEncodingException {

        CredentialStore credentialStore = new CredentialStore();


        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        // All five part filters are sent empty, so the query is limited only by ISrpid.
        String query = "IPart1 eq '" + "" + "' and IPart2 eq '" + "" + "' and IPart3 eq '" + "" + "' and IPart4 eq '" + "" + "' and IPart5 eq '" + "" + "' and ISrpid eq '" + escapeFilterValue(srpId) + "'";

        apiInterface.getPartsDetails(query, "json").enqueue(new Callback<RootObject>() {
            @Override
            public void onFailure(Call<RootObject> call, Throwable t) {

                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {

                    DeviceUtils.dismissLoadingDialog();
                }

                callback.onError("Failed", 500);
            }

            @Override
            public void onResponse(Call<RootObject> call, Response<RootObject> response) {

                // Unlike loadPartsByCode, partsLovs is not reset first, so a reply without a body
                // leaves the previous list in place.
                if (response.body() != null) {

                    setPartsLovs(BookingRepository.this, response.body().getD().getResults());

                    callback.onResult(getPartsLovs(BookingRepository.this), requestType);


                } else {

                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {

                        DeviceUtils.dismissLoadingDialog();
                    }

                    callback.onError("Failed", 500);

                }

            }
        });


        return partsLovs;
    }

    public ArrayList<PartsLOv> loadPartsByCode(String srpId, String partCode, final ResultCallback callback, AppConstants.RequestType requestType) throws UnsupportedEncodingException {


        CredentialStore credentialStore = new CredentialStore();

        // partCode must be non-null; "  ab12 " becomes "AB12" before it is sent as IPart1.
        String trimmed = partCode.toUpperCase().trim();


        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);
        String url = "IPart1 eq '" + escapeFilterValue(trimmed) + "' and IPart2 eq '" + "" + "' and IPart3 eq '" + "" + "' and IPart4 eq '" + "" + "' and IPart5 eq '" + "" + "' and ISrpid eq '" + escapeFilterValue(srpId) + "'";
        apiInterface.getPartsDetails(url, "json").enqueue(new Callback<RootObject>() {
            @Override
            public void onFailure(Call<RootObject> call, Throwable t) {


                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {

                    DeviceUtils.dismissLoadingDialog();
                }

                callback.onError("Failed", 500);
            }

            @Override
            public void onResponse(Call<RootObject> call, Response<RootObject> response) {

                // Both parts lists are reset before the body check.
                setPartsLovs(BookingRepository.this, new ArrayList<PartsLOv>());
                setSecondaryPartsLovs(BookingRepository.this, new ArrayList<PartsLOv>());


                if (response.body() != null) {

                    setPartsLovs(BookingRepository.this, response.body().getD().getResults());


                    callback.onResult(getPartsLovs(BookingRepository.this), requestType);

                } else {

                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {

                        DeviceUtils.dismissLoadingDialog();
                    }


                    callback.onError("Failed", 500);

                }

            }
        });


        return partsLovs;
    }

    public ArrayList<QuoteItemsModel> loadQuoteItems(String customerNumber, String vehicleNumber, String documentNumber, final ResultCallback callback, AppConstants.RequestType requestType) throws UnsupportedEncodingException {

        CredentialStore credentialStore = new CredentialStore();

        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        // Filters by customer number, vehicle number and order number, each with single quotes
        // doubled.
        String query = "IKunnr eq '" + escapeFilterValue(customerNumber) + "' and IVehno eq '" + escapeFilterValue(vehicleNumber) + "' and Iorder eq '" + escapeFilterValue(documentNumber) + "'";

        apiInterface.getQuoteItemsSet(query, "json").enqueue(new Callback<QuoteItemsModelRoot>() {
            @Override
            public void onFailure(Call<QuoteItemsModelRoot> call, Throwable t) {

                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {

                    DeviceUtils.dismissLoadingDialog();
                }

                callback.onError("Failed", 500);
            }

            @Override
            public void onResponse(Call<QuoteItemsModelRoot> call, Response<QuoteItemsModelRoot> response) {

                setQuoteItems(BookingRepository.this, new ArrayList<QuoteItemsModel>());


                if (response.body() != null) {

                    setQuoteItems(BookingRepository.this, response.body().getD().getResults());

                    for (int index = 0; index < getQuoteItems(BookingRepository.this).size(); index++) {

                        // Quantity is rounded to at most two decimals and written back: 2.456
                        // becomes "2.46" and 3 becomes "3.0", because the rounded text is parsed
                        // back into a Double before being stored.
                        Double qty = Double.parseDouble(String.valueOf(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getQuantity()));

                        DecimalFormat df = new DecimalFormat("#.##");
                        Double valueWith2Decimal = Double.valueOf(df.format(qty));

                        ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setQuantity(valueWith2Decimal + "");


                        // All-zero placeholders, "00000000" for dates and "000000" for times, are
                        // blanked; other values are formatted for display.
                        if (((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getPlannedcompitiondt().equals("00000000")) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setPlannedcompitiondt("");

                        } else {


                            String date = ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getPlannedcompitiondt();


                            String formattedDate = DeviceUtils.formatCompactToDisplayDate(date);

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setPlannedcompitiondt(formattedDate);
                        }

                        if (((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getPlancomplitiontime().equals("000000")) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setPlancomplitiontime("");

                        } else {

                            String s = ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getPlancomplitiontime();

                            // Only six-character times are converted, e.g. "173000" becomes
                            // "17:30" first; other lengths stay as received.
                            if (s.length() == 6) {
                                String hh = s.substring(0, 2);
                                String mm = s.substring(2, 4);

                                String formattedTime = hh + ":" + mm;

                                String time12Hour = DeviceUtils.convertHHmmTo12Hour(formattedTime);

                                ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setPlancomplitiontime(time12Hour);
                            }


                        }

                        if (((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getFailuredate().equals("00000000")) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setFailuredate("");

                        } else {

                            String date = ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getFailuredate();

                            String formattedDate = DeviceUtils.formatCompactToDisplayDate(date);

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setFailuredate(formattedDate);

                        }

                        if (((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getLfdte().equals("00000000")) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setLfdte("");

                        } else {

                            String date = ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getLfdte();

                            String formattedDate = DeviceUtils.formatCompactToDisplayDate(date);

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setLfdte(formattedDate);

                        }


                        // Empty tax and total fields get defaults: "0" for labour tax, part tax,
                        // part total and the three Ind taxes, "0.00" for labour total, lube tax
                        // and lube total. Non-empty values are kept as they are.
                        if (!TextUtils.isEmpty(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getLabortax())) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setLabortax(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getLabortax());

                        } else {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setLabortax("0");

                        }

                        if (!TextUtils.isEmpty(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getLabortotal())) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setLabortotal(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getLabortotal());

                        } else {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setLabortotal("0.00");

                        }

                        if (!TextUtils.isEmpty(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getLubetax())) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setLubetax(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getLubetax());

                        } else {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setLubetax("0.00");

                        }

                        if (!TextUtils.isEmpty(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getLubetotal())) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setLubetotal(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getLubetotal());

                        } else {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setLubetotal("0.00");

                        }

                        if (!TextUtils.isEmpty(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getParttax())) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setParttax(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getParttax());

                        } else {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setParttax("0");

                        }

                        if (!TextUtils.isEmpty(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getParttotal())) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setParttotal(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getParttotal());

                        } else {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setParttotal("0");

                        }

                        if (!TextUtils.isEmpty(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getIndparttax())) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setIndparttax(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getIndparttax());

                        } else {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setIndparttax("0");

                        }

                        if (!TextUtils.isEmpty(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getIndlabtax())) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setIndlabtax(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getIndlabtax());

                        } else {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setIndlabtax("0");

                        }

                        if (!TextUtils.isEmpty(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getIndlubetax())) {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setIndlubetax(((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).getIndlubetax());

                        } else {

                            ((QuoteItemsModel) getQuoteItems(BookingRepository.this).get(index)).setIndlubetax("0");

                        }

                    }

                    // The callback receives every quote item; no Type filter is applied here.
                    callback.onResult(getQuoteItems(BookingRepository.this), requestType);


                } else {

                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {

                        DeviceUtils.dismissLoadingDialog();
                    }

                    callback.onError("Failed", 500);

                }

            }
        });


        return quoteItems;
    }


    public ArrayList<RemarksModel> loadRemarks(String guId, final ResultCallback callback) throws UnsupportedEncodingException {
        CredentialStore credentialStore = new CredentialStore();
        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        // get options query

        String getOptions = "IChsno eq '" + escapeFilterLiteral(guId) + "'";

        apiInterface.getRemarks(getOptions,"json").enqueue(new Callback<RemarksRoot>() {
            @Override
            public void onResponse(Call<RemarksRoot> call, Response<RemarksRoot> response) {
                // An empty list is stored first, so a reply without a body leaves remarks empty.
                setRemarks(BookingRepository.this, new ArrayList<>());
                if (response.body() != null) {
                    setRemarks(BookingRepository.this, response.body().getD().getResults());
                    callback.onResult(getRemarks2(BookingRepository.this), AppConstants.RequestType.REMARKS_SET);
                } else {
                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) DeviceUtils.dismissLoadingDialog();
                    callback.onError("Failed", 500);
                }
            }

            @Override
            public void onFailure(Call<RemarksRoot> call, Throwable t) {
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) DeviceUtils.dismissLoadingDialog();
                callback.onError("Failed", 500);
            }

        });

        return remarks;
    }

    public ArrayList<VehicleHistory> loadVehicleHistory(String guId, String busModel, final ResultCallback callback) throws UnsupportedEncodingException {
        // busModel must be non-null because it is upper-cased unconditionally; it is sent as
        // IVhreg, while guId goes out as IEngno.
        String busMod = busModel.toUpperCase();

        if (!TextUtils.isEmpty(guId)) {
            guId = guId.toUpperCase();
        }


        CredentialStore credentialStore = new CredentialStore();
        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        // get options query

        String getOptions = "IEngno eq '" + escapeFilterLiteral(guId) + "' and IVhreg eq '" + escapeFilterLiteral(busMod) + "'";

        apiInterface.getVehicleHistory(getOptions, "json").enqueue(new Callback<VehicleHistoryRoot>() {
            @Override
            public void onResponse(Call<VehicleHistoryRoot> call, Response<VehicleHistoryRoot> response) {
                // Both lists are reset before the body check.
                setVehicleHistories(BookingRepository.this, new ArrayList<>());
                setSecondaryVehicleHistories(BookingRepository.this, new ArrayList<>());
                if (response.body() != null) {
                    setVehicleHistories(BookingRepository.this, response.body().getD().getResults());
                    for (int i = 0; i < getVehicleHistories(BookingRepository.this).size(); i++ ) {
                        getVehicleHistories(BookingRepository.this).get(i).setCdate(DeviceUtils.formatCompactToDisplayDate(getVehicleHistories(BookingRepository.this).get(i).getCdate()));
                        getVehicleHistories(BookingRepository.this).get(i).setSaldt(DeviceUtils.formatCompactToDisplayDate(getVehicleHistories(BookingRepository.this).get(i).getSaldt()));
                        // Numeric source fields are copied into their string counterparts with
                        // String.valueOf.
                        getVehicleHistories(BookingRepository.this).get(i).setAmkst(String.valueOf(getVehicleHistories(BookingRepository.this).get(i).getDummyAmkst()));
                        getVehicleHistories(BookingRepository.this).get(i).setAmked(String.valueOf(getVehicleHistories(BookingRepository.this).get(i).getDummyAmked()));
                        getVehicleHistories(BookingRepository.this).get(i).setWtyrtime(String.valueOf(getVehicleHistories(BookingRepository.this).get(i).getDummyWtyrtime()));
                        getVehicleHistories(BookingRepository.this).get(i).setCumkm(String.valueOf(getVehicleHistories(BookingRepository.this).get(i).getDummyCumkm()));
                        getVehicleHistories(BookingRepository.this).get(i).setPrekm(String.valueOf(getVehicleHistories(BookingRepository.this).get(i).getDummyPrekm()));
                        String dateTemp = DeviceUtils.formatCompactToDisplayDate(getVehicleHistories(BookingRepository.this).get(i).getWtydate());
                        getVehicleHistories(BookingRepository.this).get(i).setWtydate(dateTemp);
                        String outputFrom = String.valueOf(getVehicleHistories(BookingRepository.this).get(i).getDummyOutputFrom());
                        // The regex strips leading zeros but keeps a final digit, so "000120"
                        // becomes "120" and "0000" becomes "0".
                        getVehicleHistories(BookingRepository.this).get(i).setOutputfrom(outputFrom.replaceFirst("^0+(?!$)", ""));
                        String outputTo = String.valueOf(getVehicleHistories(BookingRepository.this).get(i).getDummyOutputto());
                        getVehicleHistories(BookingRepository.this).get(i).setOutputto(outputTo.replaceFirst("^0+(?!$)", ""));
                        String cntHrFrom = String.valueOf(getVehicleHistories(BookingRepository.this).get(i).getCnthrfrom());
                        getVehicleHistories(BookingRepository.this).get(i).setCnthrfrom(cntHrFrom.replaceFirst("^0+(?!$)", ""));
                        String cntHrTo = String.valueOf(getVehicleHistories(BookingRepository.this).get(i).getCnthrto());
                        getVehicleHistories(BookingRepository.this).get(i).setCnthrto(cntHrTo.replaceFirst("^0+(?!$)", ""));
                        // Entries of type "E", in either case, are kept in the full list but left
                        // out of what onResult receives. A null type throws here.
                        if (!getVehicleHistories(BookingRepository.this).get(i).getType().equalsIgnoreCase("E")) {
                            getSecondaryVehicleHistories(BookingRepository.this).add(getVehicleHistories(BookingRepository.this).get(i));
                        }
                    }
                    callback.onResult(getSecondaryVehicleHistories(BookingRepository.this), AppConstants.RequestType.VEHICLE_HISTORY);
                } else {
                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) DeviceUtils.dismissLoadingDialog();
                    callback.onError("Failed", 500);
                }
            }

            @Override
            public void onFailure(Call<VehicleHistoryRoot> call, Throwable t) {
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) DeviceUtils.dismissLoadingDialog();
                callback.onError("Failed", 500);
            }

        });

        // Returned before the request completes, like the other loaders; the filtered results
        // reach the caller only through onResult.
        return vehicleHistories2;
    }

    public ArrayList<WarrantySet> loadWarrantySets(String vin, String odoUnit, String odoReading, String reDate, String paidSet, final ResultCallback callback) throws UnsupportedEncodingException {
        // The reporting date is converted to compact form by DateUtils.convertToCompactDate and
        // sent as Izzinwrddt.
        String pReDate = DateUtils.convertToCompactDate(reDate, "yyyyMMdd");
        // The sales rep id comes from the session user profile's login id; without a profile or
        // login id an empty string is sent.
        UserProfile up = SessionManager.getUserProfile();
        String up2 = "";
        if (up != null && up.getiLoginId() != null) up2 = up.getiLoginId();
        CredentialStore credentialStore = new CredentialStore();
        ApiInterface apiInterface = ApiClient.getSmppClient(credentialStore.getUsername(), credentialStore.getPassword()).create(ApiInterface.class);

        // get options query

        String getOptions = "IVhvin eq '" + escapeFilterLiteral(vin) + "' and IMileageUom eq '" + escapeFilterLiteral(odoUnit) + "' and Isrpid eq '" + escapeFilterLiteral(up2) + "' and Imileage eq '" + escapeFilterLiteral(odoReading) + "' and Izzinwrddt eq '" + escapeFilterLiteral(pReDate) + "' and Izzsecread eq '" + escapeFilterLiteral(paidSet) + "'";

        apiInterface.getWarrantySet(getOptions,"json").enqueue(new Callback<WarrantySetRoot>() {
            @Override
            public void onResponse(Call<WarrantySetRoot> call, Response<WarrantySetRoot> response) {
              // An empty list is stored first, so a reply without a body leaves warrantySets
              // empty.
              setWarrantySets(BookingRepository.this, new ArrayList<>());
                if (response.body() != null) {
                    setWarrantySets(BookingRepository.this, response.body().getD().getResults());
                    callback.onResult(getWarrantySets(BookingRepository.this), AppConstants.RequestType.WARRANTY_SET);
                } else {
                    if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) DeviceUtils.dismissLoadingDialog();
                    callback.onError("Failed", 500);
                }
            }

            @Override
            public void onFailure(Call<WarrantySetRoot> call, Throwable t) {
                if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) DeviceUtils.dismissLoadingDialog();
                callback.onError("Failed", 500);
            }

        });

        return warrantySets;
    }

    /**
     * Doubles single quotes, so a VIN or date holding ' stays inside its quoted literal; null is
     * returned as null.
     */
    private static String escapeFilterLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
