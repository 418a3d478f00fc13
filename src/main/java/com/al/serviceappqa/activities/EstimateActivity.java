/*
 * Shows a vehicle service estimate, saves it as a PDF file, and lets the advisor print it, email
 * it or save it as a job quote. onCreate fills the header from static fields on MainActivity and
 * starts a QUOTE_ITEMS request. onResult splits that response into labour, lube and parts lists,
 * builds quote sections and save rows from them, shows them with their totals, and then starts a
 * CUSTOMER_MASTER_DATA request. That second result stores the customer email and calls
 * generatePdf, which captures the estimate's scroll content as an image and writes it to pdfPath.
 * The print, email and save controls all read this shared state, so they depend on both requests
 * having finished first.
 */
package com.al.serviceappqa.activities;

import app.callbacks.ResultCallback;

import pdfwriter.PdfWriterHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.adapters.EstimateRowAdapter;
import app.async.ServiceCallTask;
import app.common.AppConstants.RequestType;
import app.common.DateUtils;
import app.common.DeviceUtils;

import com.al.digiserv.R;
import com.al.serviceappqa.models.CustomerMasterData;
import com.al.serviceappqa.models.EstimateModel;
import com.al.serviceappqa.models.RenraVexCreateNewModel;
import com.al.serviceappqa.models.JobQuotesSave;
import com.al.serviceappqa.models.QuoteItemsModel;
import com.al.serviceappqa.models.SubList;
import com.al.serviceappqa.models.TJobSet;
import com.al.serviceappqa.models.TVbapSet;
import com.al.serviceappqa.models.UpdateRenraVexMainModel;
import com.al.serviceappqa.models.UserProfile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pdf.PdfException;
import pdf.PdfDocument;
import pdf.PdfDocumentBuilder;
import pdf.PdfReadException;

@SuppressLint("SimpleDateFormat")
public class EstimateActivity extends Activity implements ResultCallback{
	/**
	 * Set in onCreate after the views are bound and cleared in finish, so getInstance returns null
	 * before creation and once the screen is closing.
	 */
	private static EstimateActivity instance;
	/**
	 * Static, so the last quote response outlives this activity instance; element 0 carries the
	 * section totals and taxes, and real items start at element 1.
	 */
	private static ArrayList<QuoteItemsModel> quoteItems = new ArrayList<QuoteItemsModel>();
	private TextView headerView, labourTotalView, lubeTotalView,
			amountTotalView, partsTotalView;
	private Button saveButton;
	private EditText emailEdit, phoneEdit, driverNumEdit;
	private List<EstimateModel> labourEstimates, lubeEstimates, partsEstimates;
	private ListView labourList, lubeList, partsList;
	private EstimateRowAdapter estimateAdapter;
	private TextView printView, emailView;
	private ScrollView scrollView;
	private String estimateTotal;
	private int contentHeight = 0;
	private int	contentWidth = 0;	
	public static boolean pdfReady;
	private static PdfDocument pdfDocument;
	private String driverNumber="";
	/**
	 * A file path in the app's external files directory, set in onCreate; generatePdf writes to it
	 * and the print button reads it.
	 */
	private static String pdfPath;
	/**
	 * Rebuilt on each buildQuoteSections call and holds at most three sections, headed Labour,
	 * Lube and Parts in that order; onResult matches them by header to fill the lists.
	 */
	private ArrayList<RenraVexCreateNewModel> quoteSections = new ArrayList<>();
	private RenraVexCreateNewModel currentQuote;
	private ArrayList<QuoteItemsModel> labourItems = new ArrayList<>();
	private ArrayList<QuoteItemsModel> lubeItems = new ArrayList<>();
	private ArrayList<QuoteItemsModel> partsItems = new ArrayList<>();
	private ArrayList<String> itemCategories = new ArrayList<>();
	/**
	 * Built up for the save button: onCreate sets registration, vehicle and quote number, and
	 * buildQuoteSections sets the job type and appends one row per item.
	 */
	private JobQuotesSave saveRequest = new JobQuotesSave();
	private TextView partsHeader;
	private TextView lubeHeader;
	private TextView labourHeader;
	/**
	 * One wrapper of sections and customer voice is appended here per buildQuoteSections call.
	 */
	private ArrayList<UpdateRenraVexMainModel> updateRequests = new ArrayList<>();
	private String customerEmail;
	private Bitmap screenshot;
	private String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";
	public static String savedFilePath;
	public static String jobCardId;
	/**
	 * Lets other classes reach this screen while it is open; returns null after finish has run.
	 */
	public static EstimateActivity getInstance() {
	      return instance;
	}

	/**
	 * Binds views and fills the header from MainActivity's static fields; advisorFilter,
	 * customerFilter and partsFilter are trimmed without a null check, so they must be set before
	 * this screen starts.
	 */
	private void initViews() {
		headerView = (TextView) findViewById(R.id.tv_Estimate_header);
		TextView customerNameView = (TextView) findViewById(R.id.tv_custName);
		TextView mobileView = (TextView) findViewById(R.id.tv_mobileNum);
		TextView vehicleRegView = (TextView) findViewById(R.id.tv_vehRegnNo);
		TextView addressView = (TextView) findViewById(R.id.address);
		TextView dateView = (TextView) findViewById(R.id.tv_date);
		saveButton = (Button) findViewById(R.id.bt_save);
		partsHeader = (TextView) findViewById(R.id.tv_parts);
		lubeHeader = (TextView) findViewById(R.id.tv_lube);
		labourHeader = (TextView) findViewById(R.id.tv_labour);
		customerNameView.setText(MainActivity.advisorFilter.trim());
		if(MainActivity.colorFilter!=null){
			mobileView.setText(MainActivity.colorFilter.trim());
		}

		vehicleRegView.setText(MainActivity.customerFilter.trim());
		addressView.setText(MainActivity.partsFilter.trim());
		@SuppressWarnings("unused")
		String currentdate = new SimpleDateFormat("dd-MM-yyyy")
				.format(new Date());
		try {
			// An empty subtitle keeps the word null out of the date text.
			if(MainActivity.pendingSubtitle==null){
				MainActivity.pendingSubtitle="";
			}
			// If the title cannot be parsed, the exception is only printed and the date view keeps
			// its layout text.
			dateView.setText(DateUtils.formatRelativeDate(MainActivity.pendingTitle)
					+ " " +  MainActivity.pendingSubtitle);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		labourList = (ListView) findViewById(R.id.lv_LabourList);
		lubeList = (ListView) findViewById(R.id.lv_LubeList);
		partsList = (ListView) findViewById(R.id.lv_partsList);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		printView = (TextView) findViewById(R.id.bt_print);
		emailView = (TextView) findViewById(R.id.email);
		labourTotalView = (TextView) findViewById(R.id.total_labour);
		lubeTotalView = (TextView) findViewById(R.id.total_lube);
		partsTotalView = (TextView) findViewById(R.id.total_parts);
		amountTotalView = (TextView) findViewById(R.id.total_amount);
		TextView nameView = (TextView) findViewById(R.id.tv_name);
		TextView designationView = (TextView) findViewById(R.id.tv_designation);
		// Name and role are filled only when a profile exists; role and mobile number share one
		// view, separated by a line break.
		UserProfile profile = MainActivity.userProfile;
		if (profile != null) {
			if (profile.getEname() != null) {
				nameView.setText(MainActivity.userProfile.getEname());
			}
			if (MainActivity.userProfile.getRole() != null) {
				designationView.setText(MainActivity.userProfile.getRole() + "\n"
						+ MainActivity.userProfile.geteMobno());
			}
		}

		// Tapping the header behaves like the back button.
		headerView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				onBackPressed();

			}
		});

		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The request carries the save rows that buildQuoteSections has appended so far,
				// so it holds items only after the quote response has been handled.
				saveRequest.setICheck("C");
				// execute runs on AsyncTask's serial executor, while the other requests here use
				// the thread pool.
				ServiceCallTask task = new ServiceCallTask(RequestType.SAVE_JOB_QUOTE, EstimateActivity.this, EstimateActivity.this);
					task.execute(saveRequest);
			}
		});
	}

	/**
	 * Each show method builds a new adapter for its own list and stores it in the shared
	 * estimateAdapter field, so that field refers to the last list shown.
	 */
	private void showLabourList() {
		estimateAdapter = new EstimateRowAdapter(getApplicationContext(),
				labourEstimates);
		labourList.setAdapter(estimateAdapter);
		DateUtils.setListViewHeightPadding30(labourList);
	}

	private void showLubeList() {
		estimateAdapter = new EstimateRowAdapter(getApplicationContext(),
				lubeEstimates);
		lubeList.setAdapter(estimateAdapter);
		DateUtils.setListViewHeightPadding30(lubeList);
	}

	private void showPartsList() {
		estimateAdapter = new EstimateRowAdapter(getApplicationContext(),
				partsEstimates);
		partsList.setAdapter(estimateAdapter);
		DateUtils.setListViewHeightPadding30(partsList);
	}

	/**
	 * Opens a dialog with prefilled email, phone and driver number, checks the input on OK, and
	 * sends the estimate text through a SEND_MAIL request.
	 */
	private void showEmailDialog() {
			
		LayoutInflater inflater = LayoutInflater.from(this);
		View alertLayout = inflater.inflate(R.layout.estimate_update_details,
				null);
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		final AlertDialog dialog = alert.create();

		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));

		// The driver number comes from the launching intent: drivNumJQ when flag is JQ, drivNumEst
		// when flag is EST; otherwise driverNumber keeps its previous value.
		if(getIntent() != null && getIntent().getStringExtra("drivNumJQ") != null  && getIntent().getStringExtra("flag") != null
				&& getIntent().getStringExtra("flag").equals("JQ")){
			driverNumber = getIntent().getStringExtra("drivNumJQ");
		}
		else if(getIntent() != null && getIntent().getStringExtra("drivNumEst") != null  && getIntent().getStringExtra("flag") != null
				&& getIntent().getStringExtra("flag").equals("EST")){
			driverNumber = getIntent().getStringExtra("drivNumEst");
		}
		emailEdit = (EditText) alertLayout.findViewById(R.id.edt_email);
		phoneEdit = (EditText) alertLayout.findViewById(R.id.edt_phnum);
		driverNumEdit = (EditText) alertLayout
				.findViewById(R.id.edt_drivernum);
		//Set filter for max length according Z digit value
		InputFilter[] filterArray1 = new InputFilter[1];
		// getZdigtValue must parse as an integer, or parseInt throws NumberFormatException before
		// the dialog is shown.
		filterArray1[0] = new InputFilter.LengthFilter(
				Integer.parseInt(MainActivity.getInstance()
						.getZdigtValue()));
		phoneEdit.setFilters(filterArray1);
		//Set filter for max length according Z digit value
		InputFilter[] filterArray2 = new InputFilter[1];
		filterArray2[0] = new InputFilter.LengthFilter(
				Integer.parseInt(MainActivity.getInstance()
						.getZdigtValue()));
		driverNumEdit.setFilters(filterArray2);
	
		emailEdit.setText(customerEmail);
		phoneEdit.setText(MainActivity.colorFilter.trim());
		// Drop a leading zero from the driver number
		if(driverNumber !=null && !driverNumber.isEmpty() && driverNumber.substring(0, 1).equalsIgnoreCase("0")){
			// For example, 09876 becomes 9876; only one zero is removed, so 00987 becomes 0987.
			driverNumber = driverNumber.substring(1);
		}
		driverNumEdit.setText(driverNumber);
		dialog.setView(alertLayout);

		View enterView = alertLayout.findViewById(R.id.btn_ok);
		enterView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						
						// Together with the length filter this requires exactly the configured
						// length: with a value of 10, input is capped at 10 characters and
						// anything under 10 after trimming is rejected. The driver number gets the
						// same check.
						if (TextUtils.isEmpty(phoneEdit.getText().toString())
								|| phoneEdit.getText().toString().trim().length()<Integer.parseInt(MainActivity.getInstance()
										.getZdigtValue())) {
							Toast.makeText(EstimateActivity.this,
									"Enter valid service person phone number",
									Toast.LENGTH_SHORT).show();
						} else if (TextUtils.isEmpty(driverNumEdit.getText().toString())
								|| driverNumEdit.getText().toString().trim().length()<Integer.parseInt(MainActivity.getInstance()
										.getZdigtValue())) {
							Toast.makeText(EstimateActivity.this,
									"Enter valid driver phone  number ",
									Toast.LENGTH_SHORT).show();
						}else if (emailEdit.getText() != null && !TextUtils.isEmpty(emailEdit.getText().toString())
								&& !emailEdit.getText().toString().trim().matches(emailPattern)) {
							// An empty email passes; only a non-empty one must match emailPattern.
							Toast.makeText(getApplicationContext(),
									"Invalid email address", Toast.LENGTH_SHORT)
									.show();
						}
						else {
							
							// On valid input the edited phone number is written back to
							// MainActivity.colorFilter, so later screens read the new value.
							dialog.dismiss();
							customerEmail =	emailEdit.getText().toString().trim();
							MainActivity.colorFilter = phoneEdit.getText()
									.toString().trim();
							driverNumber = driverNumEdit.getText()
									.toString().trim();
							// The text is built from the header fields and the profile;
							// estimateTotal is set only after a quote response with more than one
							// element, and until then string joining inserts the word null.
							String msg = "Dear Mr/Ms " + MainActivity.advisorFilter + 
									"\n" + "Your vehicle " +
									MainActivity.customerFilter +
									" had reported to " + 
									MainActivity.userProfile.getDealerOutletDesc() +
									" on " + MainActivity.pendingTitle +
									" " + MainActivity.pendingSubtitle +
									" The Estimate for your vehicle is " +
									estimateTotal + "\n" +
									"Regards" + "\n" +
									MainActivity.userProfile.getiLoginId()+
									"\n" +
									MainActivity.userProfile.geteMobno();
							// Runs on the thread pool so it does not wait behind a task queued on
							// the serial executor.
							ServiceCallTask serviceCallTask = new ServiceCallTask(RequestType.SEND_MAIL, EstimateActivity.this, EstimateActivity.this);
							serviceCallTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
									MainActivity.userProfile.getiLoginId(),
									customerEmail,
									MainActivity.userProfile.geteMobno(),
									MainActivity.userProfile.getEname(),
									MainActivity.vehicleFilter,"E", MainActivity.voiceFilter,
									MainActivity.colorFilter, driverNumber, msg);
							
						
						}
					}
				});
		dialog.show();
	}
	
	/**
	 * Turns on the drawing cache of the root view, then posts the capture so it runs on a later
	 * turn of the UI thread rather than inside onResult.
	 */
	private void generatePdf(){

		findViewById(android.R.id.content).getRootView().setDrawingCacheEnabled(
				true);
		final View scrollview = findViewById(R.id.scrollView);
		scrollview.post(new Runnable() {
	
					@Override
					public void run() {
						// Uses the size of the scroll view's child, not of the visible window, so
						// the image holds every row of the estimate.
						contentHeight = scrollView.getChildAt(0).getHeight();
						contentWidth = scrollView.getChildAt(0).getWidth();
						screenshot = captureView(scrollView.getChildAt(0), contentHeight, contentWidth);
						ByteArrayOutputStream out = new ByteArrayOutputStream();
						// JPEG quality 10 out of 100 keeps the byte array small at the cost of
						// image detail.
						screenshot.compress(Bitmap.CompressFormat.JPEG, 10, out);
						try {
							// If the bytes cannot be read as a document, a toast is shown and
							// nothing is written.
							pdfDocument = PdfDocument.fromBytes(out.toByteArray());
						} catch (PdfReadException e) {
							Toast.makeText(getApplicationContext(), "Unable to create the estimate PDF", Toast.LENGTH_SHORT).show();
							return;
							
						} catch (IOException e) {
							Toast.makeText(getApplicationContext(), "Unable to create the estimate PDF", Toast.LENGTH_SHORT).show();
							return;
							
						}
						pdfDocument.setPosition(0.0F, 0.0F);
						PdfDocumentBuilder pdfDocumentBuilder = new PdfDocumentBuilder(pdfDocument);
						try {
							 // FileOutputStream replaces any earlier estimate.pdf; a write failure
							 // shows a toast, but the builder steps below still run.
							 PdfWriterHelper.writeDocument(pdfDocumentBuilder, new FileOutputStream(pdfPath));
						} catch (PdfException | FileNotFoundException e) {
							Toast.makeText(getApplicationContext(), "Unable to save the estimate PDF", Toast.LENGTH_SHORT).show();
							
						}
						// Begins a document on the builder, adds pdfDocument to it and closes the
						// builder; a failure while adding is silently passed over.
						pdfDocumentBuilder.beginDocument();
						try {
							pdfDocumentBuilder.addDocument(pdfDocument);
						} catch (PdfException e) {
							
						}
						pdfDocumentBuilder.close();	
					}
				});
	}
	
	/**
	 * Turns the three item lists into display sections and save rows, so labourItems, lubeItems
	 * and partsItems must already be filled by onResult. The quoteItems argument only gates the
	 * Labour section and supplies the job type from element 1.
	 */
	private void buildQuoteSections(String customerVoice, ArrayList<QuoteItemsModel> quoteItems){
		quoteSections = new ArrayList<>();
		// The Labour section is added whenever quoteItems is non-empty, even with no labour items,
		// which gives a header with an empty sublist; Lube and Parts are added only when their own
		// lists have items.
		if(quoteItems!= null && quoteItems.size()>0 ){
			if(quoteItems.size()>1 && quoteItems.get(1)!=null 
					&& quoteItems.get(1).getJobtype()!=null){
				// The job type comes from element 1, the first real item, and replaces any job set
				// the request already had.
				TJobSet set = new TJobSet();
				set.setJobType(quoteItems.get(1).getJobtype());
				ArrayList<TJobSet> list = new ArrayList<TJobSet>();
				list.add(set);
				saveRequest.settJobSet(list);
			}
			currentQuote = new RenraVexCreateNewModel();
			ArrayList<SubList> list = new ArrayList<>();
			currentQuote.setHeader("Labour");
			for (int i = 0; i < labourItems.size(); i++) {
				SubList subList = new SubList();
				TVbapSet vbapSet = new TVbapSet();
				vbapSet.setVbeln("");
				vbapSet.setJobs(labourItems.get(i).getJobnumber());
				vbapSet.setZzcustV("");
				vbapSet.setZmeng(labourItems.get(i).getQuantity());
				// Labour rows take Labval and the shown number from the labour value, while Lube
				// and Parts rows use the part number for both.
				vbapSet.setLabval(labourItems.get(i).getLabourvalue());//Lab no.
				vbapSet.setMatnr18(labourItems.get(i).getPartno());
				vbapSet.setDescr1(labourItems.get(i).getDescription()); //Desc
				vbapSet.setItcat(labourItems.get(i).getItemcat()); //item cat
				vbapSet.setMatnr40(labourItems.get(i).getPartno());//part no
				vbapSet.setErnam("");
				vbapSet.setErdat("");
				vbapSet.setErzet("");
				vbapSet.setPosnr(labourItems.get(i).getItemNo());//item no
				vbapSet.setLbrcat(labourItems.get(i).getPartno());
				vbapSet.setAwtyp(""); 
				vbapSet.setTasknr(labourItems.get(i).getJobnumber()); //job no.
				vbapSet.setJobdesc(labourItems.get(i).getDescription());//job description
				vbapSet.setZzccv(customerVoice);
				vbapSet.setIsChecked("true");
				
				// Rows are appended to the request's existing list rather than replacing it.
				saveRequest.gettVbapSet().add(vbapSet);
				subList.setCount(labourItems.get(i).getQuantity());
				subList.setName(labourItems.get(i).getDescription());
				subList.setNumber(labourItems.get(i).getLabourvalue());
				subList.setRate(labourItems.get(i).getAmount());
				subList.setJobNumber((labourItems.get(i).getJobnumber()));
				//Add taxes in Estimate Request model
				subList.setIndLabTax(labourItems.get(i).getIndlabtax());
				subList.setIndLubeTax(labourItems.get(i).getIndlubetax());
				subList.setIndPartsTax(labourItems.get(i).getIndparttax());
				subList.setJobDesc(labourItems.get(i).getJobDesc());
				subList.setIsChecked(true);
				
				list.add(subList);
		}
		currentQuote.setSubListArrayList(list);
		quoteSections.add(currentQuote);
		}
		if(lubeItems!= null && lubeItems.size()>0 ){
			currentQuote = new RenraVexCreateNewModel();
			ArrayList<SubList> list = new ArrayList<>();
			currentQuote.setHeader("Lube");
			for (int i = 0; i < lubeItems.size(); i++) {
				TVbapSet vbapSet = new TVbapSet();
				vbapSet.setVbeln("");
				vbapSet.setJobs(lubeItems.get(i).getJobnumber());
				vbapSet.setZzcustV("");
				vbapSet.setZmeng(lubeItems.get(i).getQuantity());
				vbapSet.setLabval(lubeItems.get(i).getPartno());//Lab no.
				vbapSet.setMatnr18(lubeItems.get(i).getPartno());
				vbapSet.setDescr1(lubeItems.get(i).getDescription()); //Desc
				vbapSet.setItcat(lubeItems.get(i).getItemcat()); //item cat
				vbapSet.setMatnr40(lubeItems.get(i).getPartno());//part no
				vbapSet.setErnam("");
				vbapSet.setErdat("");
				vbapSet.setErzet("");
				vbapSet.setPosnr(lubeItems.get(i).getItemNo());//item no
				vbapSet.setLbrcat(lubeItems.get(i).getPartno());
				vbapSet.setAwtyp(""); 
				vbapSet.setTasknr(lubeItems.get(i).getJobnumber()); //job no.
				vbapSet.setJobdesc(lubeItems.get(i).getDescription());//job description
				vbapSet.setZzccv(customerVoice);
				vbapSet.setIsChecked("true");
				
				saveRequest.gettVbapSet().add(vbapSet);
				SubList subList = new SubList();
				subList.setCount(lubeItems.get(i).getQuantity());
				subList.setName(lubeItems.get(i).getDescription());
				subList.setNumber(lubeItems.get(i).getPartno());
				subList.setRate(lubeItems.get(i).getAmount());
				subList.setJobNumber(lubeItems.get(i).getJobnumber());
				subList.setIsChecked(true);
				//Add taxes in Estimate Request model
				subList.setIndLabTax(lubeItems.get(i).getIndlabtax());
				subList.setIndLubeTax(lubeItems.get(i).getIndlubetax());
				subList.setIndPartsTax(lubeItems.get(i).getIndparttax());
				subList.setJobDesc(lubeItems.get(i).getJobDesc());
				list.add(subList);
		}
		currentQuote.setSubListArrayList(list);
		quoteSections.add(currentQuote);
		}
		if(partsItems!= null && partsItems.size()>0 ){
			currentQuote = new RenraVexCreateNewModel();
			ArrayList<SubList> list = new ArrayList<>();
			currentQuote.setHeader("Parts");
			for (int i = 0; i < partsItems.size(); i++) {
				TVbapSet vbapSet = new TVbapSet();
				vbapSet.setVbeln("");
				vbapSet.setJobs(partsItems.get(i).getJobnumber());
				vbapSet.setZzcustV("");
				vbapSet.setZmeng(partsItems.get(i).getQuantity());
				vbapSet.setLabval(partsItems.get(i).getPartno());//Lab no.
				vbapSet.setMatnr18(partsItems.get(i).getPartno());
				vbapSet.setDescr1(partsItems.get(i).getDescription()); //Desc
				vbapSet.setItcat(partsItems.get(i).getItemcat()); //item cat
				vbapSet.setMatnr40(partsItems.get(i).getPartno());//part no
				vbapSet.setErnam("");
				vbapSet.setErdat("");
				vbapSet.setErzet("");
				vbapSet.setPosnr(partsItems.get(i).getItemNo());//item no
				// Parts rows put the labour value in Lbrcat, while Labour and Lube rows put the
				// part number there.
				vbapSet.setLbrcat(partsItems.get(i).getLabourvalue());
				vbapSet.setAwtyp(""); 
				vbapSet.setTasknr(partsItems.get(i).getJobnumber()); //job no.
				vbapSet.setJobdesc(partsItems.get(i).getDescription());//job description
				vbapSet.setZzccv(customerVoice);
				vbapSet.setIsChecked("true");
				
				saveRequest.gettVbapSet().add(vbapSet);
				
				SubList subList = new SubList();
				subList.setCount(partsItems.get(i).getQuantity());
				subList.setName(partsItems.get(i).getDescription());
				subList.setNumber(partsItems.get(i).getPartno());
				subList.setRate(partsItems.get(i).getAmount());
				subList.setJobNumber(partsItems.get(i).getJobnumber());
				subList.setIsChecked(true);
				subList.setJobNumber((partsItems.get(i).getJobnumber()));
				//Add taxes in Estimate Request model
				subList.setIndLabTax(partsItems.get(i).getIndlabtax());
				subList.setIndLubeTax(partsItems.get(i).getIndlubetax());
				subList.setIndPartsTax(partsItems.get(i).getIndparttax());
				subList.setJobDesc(partsItems.get(i).getJobDesc());
				
				list.add(subList);
		}
		currentQuote.setSubListArrayList(list);
		quoteSections.add(currentQuote);
		}
		// Wraps this call's sections with the customer voice and appends the wrapper to
		// updateRequests.
		UpdateRenraVexMainModel updateRenraVexMainModel = new UpdateRenraVexMainModel();
		updateRenraVexMainModel.setCustomerVoice(customerVoice);
		updateRenraVexMainModel.setRenraVexCreateNewModel(quoteSections);
		updateRequests.add(updateRenraVexMainModel);
	}

	/**
	 * Draws the view onto a new ARGB bitmap of the given size after painting its background
	 * drawable, or plain white when it has none, so areas without a background come out white.
	 * Bitmap.createBitmap throws if width or height is zero.
	 */
	private Bitmap captureView(View v, int height, int width) {
		Bitmap b = null;
		Canvas c = null;
		b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		c = new Canvas(b);
		Drawable d = v.getBackground();
		if (d != null) {
			d.draw(c);
		} else
			c.drawColor(Color.WHITE);
		v.draw(c);

		return b;
	}

	/**
	 * Clearing instance here, rather than on destroy, makes getInstance return null as soon as the
	 * screen is asked to close.
	 */
	@Override
	public void finish() {
		super.finish();
		instance = null;
	}
	
	@Override
	public void onError(String message, int duration) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
		
	}
	
	@Override
	public void onResult(Object object, RequestType requestType) {
		switch (requestType) {
		case QUOTE_ITEMS:
			if(DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()){
				DeviceUtils.dismissLoadingDialog();	
			}
			if(object != null){
				// Expects an ArrayList of QuoteItemsModel; with one element or fewer, no lists are
				// rebuilt and no totals are shown.
				quoteItems = (ArrayList<QuoteItemsModel>) object;
				if(quoteItems.size()>1){
					// The four lists are recreated so a repeated response does not add to the old
					// ones.
					labourItems = new ArrayList<QuoteItemsModel>();
					lubeItems = new ArrayList<QuoteItemsModel>();
					partsItems = new ArrayList<QuoteItemsModel>();
					itemCategories = new ArrayList<String>();
					QuoteItemsModel json = new QuoteItemsModel();
					// Starting at 1 skips element 0, the totals row.
					for (int i = 1; i < quoteItems.size(); i++) {
						itemCategories.add(quoteItems.get(i).getItemcat());
					}
		
					// The HashSet drops repeated categories, so each category is matched once; the
					// order of categories afterwards follows the set, not the response.
					Set<String> hashSet = new HashSet<String>();
		
					hashSet.addAll(itemCategories);
		
					itemCategories.clear();
					itemCategories.addAll(hashSet);
					if(itemCategories!=null && itemCategories.size()>0){
						for (int j = 0; j < itemCategories.size(); j++) {
							for (int i = 1; i < quoteItems.size(); i++) {
								json = quoteItems.get(i);
								if (json.getItemcat().equalsIgnoreCase(
										itemCategories.get(j))) {
		
									// Items in category P001 go to labour; P002 items go to lube
									// when the material group is 07 and to parts otherwise; any
									// other category is dropped. For example, items P001, P002
									// with group 07 and P002 with group 03 give one item in each
									// list.
									if (json.getItemcat().equalsIgnoreCase("P001")) {
										labourItems.add(json);
									} else if (json.getItemcat().equalsIgnoreCase("P002")
											&& json.getMaterialgrp().equalsIgnoreCase("07")) {
										lubeItems.add(json);
									} else if (json.getItemcat().equalsIgnoreCase("P002")
											&& !json.getMaterialgrp().equalsIgnoreCase("07")) {
										partsItems.add(json);
									}
								}
							}
						}
						buildQuoteSections("",quoteItems);
					}
				}
				// Each section becomes adapter rows: text1 joins number and name with " - ", so
				// L10 and Wash give "L10 - Wash"; text2 is the count, text3 the job number and
				// text4 the rate. A list and its header become visible only when the section has
				// rows.
				for (int i = 0; i < quoteSections.size(); i++) {
					if(quoteSections.get(i).getHeader().equalsIgnoreCase("Labour")){
						labourEstimates = new ArrayList<EstimateModel>();
						EstimateModel estimateModel;
						for (int j = 0; j < quoteSections.get(i).getSubListArrayList().size(); j++) {
							ArrayList<SubList> list = quoteSections.get(i).getSubListArrayList();
							estimateModel = new EstimateModel();
							estimateModel.setText1(list.get(j).getNumber()+" - "+list.get(j).getName());
							estimateModel.setText2(""+list.get(j).getCount());
							estimateModel.setText3(list.get(j).getJobNumber());
							estimateModel.setText4(list.get(j).getRate());
							estimateModel.setJobdesc(list.get(j).getJobDesc());
							labourEstimates.add(estimateModel);
						}
						if(labourEstimates!= null && labourEstimates.size()>0){
							labourList.setVisibility(View.VISIBLE);
							labourHeader.setVisibility(View.VISIBLE);
							showLabourList();
						}
					}
					if(quoteSections.get(i).getHeader().equalsIgnoreCase("Lube")){
						lubeEstimates = new ArrayList<EstimateModel>();
						EstimateModel estimateModel;
						for (int j = 0; j < quoteSections.get(i).getSubListArrayList().size(); j++) {
							ArrayList<SubList> list = quoteSections.get(i).getSubListArrayList();
							estimateModel = new EstimateModel();
							estimateModel.setText1(list.get(j).getNumber()+" - "+list.get(j).getName());
							estimateModel.setText2(""+list.get(j).getCount());
							estimateModel.setText3(list.get(j).getJobNumber());
							estimateModel.setText4(list.get(j).getRate());
							estimateModel.setJobdesc(list.get(j).getJobDesc());
							lubeEstimates.add(estimateModel);
						}
						if(lubeEstimates!= null && lubeEstimates.size()>0){
							lubeList.setVisibility(View.VISIBLE);
							lubeHeader.setVisibility(View.VISIBLE);
							showLubeList();
						}
		}
					if(quoteSections.get(i).getHeader().equalsIgnoreCase("Parts")){
						partsEstimates = new ArrayList<EstimateModel>();
						EstimateModel estimateModel;
						for (int j = 0; j < quoteSections.get(i).getSubListArrayList().size(); j++) {
							ArrayList<SubList> list = quoteSections.get(i).getSubListArrayList();
							estimateModel = new EstimateModel();
							estimateModel.setText1(list.get(j).getNumber()+" - "+list.get(j).getName());
							estimateModel.setText2(""+list.get(j).getCount());
							estimateModel.setText3(list.get(j).getJobNumber());
							estimateModel.setText4(list.get(j).getRate());
							estimateModel.setJobdesc(list.get(j).getJobDesc());
							partsEstimates.add(estimateModel);
						}
						if(partsEstimates!= null && partsEstimates.size()>0){
							partsList.setVisibility(View.VISIBLE);
							partsHeader.setVisibility(View.VISIBLE);
							showPartsList();
						}
					}
		
				}
				// Section totals and taxes come from element 0, and the grand total, shown and
				// kept for the email text, from element 1. For example, a labour total of 500 with
				// tax 90 shows as 500(Tax- 90).
				if(quoteItems != null && quoteItems.size()>1){
					labourTotalView.setText(quoteItems.get(0).getLabortotal() + "(Tax- " + quoteItems.get(0).getLabortax()+")");
					lubeTotalView.setText(quoteItems.get(0).getLubetotal() + "(Tax- " + quoteItems.get(0).getLubetax()+")");
					partsTotalView.setText(quoteItems.get(0).getParttotal() + "(Tax- " + quoteItems.get(0).getParttax()+")");
					amountTotalView.setText(quoteItems.get(1).getTotalcost()+"");
					estimateTotal = quoteItems.get(1).getTotalcost()+"";
								}
			}
			// Follows every QUOTE_ITEMS result, even a null one, but only when a profile exists;
			// without a profile no PDF is generated.
			ServiceCallTask customerDataService = new ServiceCallTask(RequestType.CUSTOMER_MASTER_DATA,EstimateActivity.this, EstimateActivity.this);
			if (MainActivity.userProfile != null) {
				// For example, login u1 and registration " ab12 " give ISrpid eq 'u1' and IVreg eq
				// 'AB12'.
				String customerId = "ISrpid eq '" + MainActivity.userProfile.getiLoginId()
						+ "' " + "and " + "IVreg eq '" + MainActivity.customerFilter.toUpperCase().trim() + "'";
				customerDataService.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
						MainActivity.userProfile.getiLoginId(),
						customerId);
			}
			break;
		case CUSTOMER_MASTER_DATA:
			if(DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()){
				DeviceUtils.dismissLoadingDialog();	
			}
			// Only the first record's email is used; a null or empty response leaves customerEmail
			// as it was, and the PDF is generated either way.
			if(object != null){
				ArrayList<CustomerMasterData> list = (ArrayList<CustomerMasterData>) object;
				if(list.size()>0){
					CustomerMasterData customerMasterData = list.get(0);
					if (customerMasterData != null) {
						customerEmail=list.get(0).getEmail();
					}
				}
			}
			generatePdf();
			break;
		case SEND_MAIL:
			if(DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()){
				DeviceUtils.dismissLoadingDialog();
			}
			// The SEND_MAIL result is expected to be a message string and is shown as it is.
			String res = (String) object;
			Toast.makeText(getApplicationContext(), res, Toast.LENGTH_SHORT).show();
			break;
			case SEND_EMAIL_JOBCARD:
				if (DeviceUtils.loadingDialog != null && DeviceUtils.loadingDialog.isShowing()) {
					DeviceUtils.dismissLoadingDialog();
				}
				// Calls resetToHome on MainActivity's instance, which must still be live, then
				// closes this screen.
				MainActivity.getInstance().resetToHome();
				finish();
				break;
		default:
			break;
		}
		
	}

	/**
	 * setContentView must come before initViews so the view lookups find their targets, and
	 * pdfPath must be set before any PDF is written or printed.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DeviceUtils.disableScreenshots(this);
		setContentView(R.layout.estimate_preview);
		pdfPath = new File(getExternalFilesDir(null), "estimate.pdf").getPath();
		initViews();
		instance = this;
		ServiceCallTask quoteItemsCall = new ServiceCallTask(RequestType.QUOTE_ITEMS, this, this);
		// The arguments are the job type, registration and vehicle fields from MainActivity.
		quoteItemsCall.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, MainActivity.jobTypeFilter, MainActivity.customerFilter, MainActivity.vehicleFilter);
		saveRequest.setVhreg(MainActivity.customerFilter);
		saveRequest.setDbmno(MainActivity.vehicleFilter);
		// The quote number is taken from MainActivity.dateFilter.
		saveRequest.setQutno(MainActivity.dateFilter);
		printView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
				// Passes the PDF file's URI to an external print activity; if no app handles the
				// action, startActivityForResult throws ActivityNotFoundException, which the catch
				// turns into a long toast.
				Uri pdfUri = Uri.fromFile(new File(pdfPath));
		         Intent printIntent = new Intent("org.androidprinting.intent.action.PRINT");
		         printIntent.setDataAndType( pdfUri, "text/plain");
		         startActivityForResult( printIntent, 0 );
				}
				catch(Exception e){
					Toast.makeText(getApplicationContext(), "Please install HP ePrint app to print the document", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		emailView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showEmailDialog();
			}
		});
		
	}
}
