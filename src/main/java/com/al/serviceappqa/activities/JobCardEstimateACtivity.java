/*
 * Shows a vehicle job-card estimate and saves a snapshot of it as a PDF. onCreate reads the job
 * card, customer and vehicle values from the intent extras, fills the header views and starts a
 * quote-items request. Every reply comes back through onResult, and each handled reply can start
 * the next step in this order: quote items, then customer master data, then captureScreenshot. The
 * quote items are sorted into labour, lube and parts lists, turned into quote models by
 * buildJobQuotes and bound to three list views with their totals. The captured scroll content is
 * then written to estimate.pdf. Tapping the email view sends the estimate by mail when the
 * customer record has an address.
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
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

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

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pdf.PdfDocument;
import pdf.PdfDocumentBuilder;
import pdf.PdfException;
import pdf.PdfReadException;

/**
 * Each service reply arrives in onResult, keyed by RequestType, and some branches start the next
 * request.
 */
@SuppressLint("SimpleDateFormat") public class JobCardEstimateACtivity extends Activity implements ResultCallback 
{
	private TextView headerView;
   private TextView addressView;
   private TextView emailView;
   private TextView totalLabourView;
   private TextView totalLubeView;
   private TextView totalPartsView;
   private TextView totalAmountView;
   private TextView labourLabelView;
   private TextView lubeLabelView;
   private TextView partsLabelView;
   private ListView labourListView;
   private ListView lubeListView;
   private ListView partsListView;
   /**
    * The three EstimateModel lists are rebuilt in onResult from jobQuotes. Each stays null until a
    * quote with its header is seen.
    */
   private List<EstimateModel> labourEstimates;
   private List<EstimateModel> lubeEstimates;
   private List<EstimateModel> partsEstimates;
   private String jobCardNo;
   private String customerCode;
   private String vehicleRegNo;
   private String srpId;
   private String mobileNo;
   private String customerName;
   private String address;
   private String repTime;
   private String repDate;
   private String customerEmail;
   private ScrollView scrollView;
   /**
    * Measured from the scroll view's first child inside captureScreenshot and used as the bitmap
    * size.
    */
   private int contentHeight = 0;
   private int contentWidth = 0;
   private Bitmap screenshot;
   /**
    * Set in onCreate to estimate.pdf inside the app-specific external files directory. Each
    * capture writes to this same path.
    */
   private static String pdfPath;
   private static PdfDocument pdfDocument;
   /**
    * Cleared in onDestroy only while it still points at the instance being destroyed, so an older
    * instance cannot clear a newer one.
    */
   private static   JobCardEstimateACtivity currentActivity;
   /**
    * Replaced by each quote-items reply. Index 0 is read only for the per-section totals. Index 1
    * supplies the address, job type and total cost. Item rows are read from index 1 onward.
    */
   private static ArrayList<QuoteItemsModel> quoteItems   =new ArrayList<QuoteItemsModel>();
   private EstimateRowAdapter estimateAdapter;
   /**
    * Rebuilt by buildJobQuotes with up to three entries, headed "Labour", "Lube" and "Parts".
    */
   private ArrayList<RenraVexCreateNewModel> jobQuotes	=new ArrayList<RenraVexCreateNewModel>();
   private ArrayList<QuoteItemsModel> labourItems	=new ArrayList<QuoteItemsModel>();
   private ArrayList<QuoteItemsModel> lubeItems	=new ArrayList<QuoteItemsModel>();
   private ArrayList<QuoteItemsModel> partsItems	=new ArrayList<QuoteItemsModel>();
   private ArrayList<String> itemCategories	=new ArrayList<String>();
   /**
    * Not reset in this class, so each buildJobQuotes call appends its TVbapSet rows after the rows
    * already held.
    */
   private JobQuotesSave 		saveRequest					=new JobQuotesSave();
   private RenraVexCreateNewModel currentQuote;
   /**
    * Gains one entry per buildJobQuotes call.
    */
   private ArrayList<UpdateRenraVexMainModel> updateModels	=new ArrayList<UpdateRenraVexMainModel>();
   /**
    * Text form of the total cost from quote row 1. It stays null until a reply with at least two
    * rows arrives, and string concatenation then prints "null".
    */
   private String estimateTotal;

   /**
    * Sends a POST with no body and returns the whole response text. On any IOException the trace
    * is logged and "" is returned, so callers never see the exception. The call blocks, so it is
    * only run from doInBackground.
    */
   private static String postToUrl(String url) 
   {
       String response = "";
       try
       {
           final URL urlObject = new URL(url);
           final HttpURLConnection urlConnection = (HttpURLConnection)urlObject.openConnection();
           // An empty value replaces the default User-Agent header.
           urlConnection.setRequestProperty("User-Agent", "");
           urlConnection.setRequestMethod("POST");
           urlConnection.setDoInput(true);
           urlConnection.connect();
           // HttpURLConnection throws an IOException here for error status codes, which makes the
           // method return "".
           final InputStream inputStream = urlConnection.getInputStream();
           response =readStream(inputStream);
       } catch (IOException e) {
           e.printStackTrace();
       }
       return response;
   }
   
   /**
    * The progress dialog is shown before the request and dismissed afterwards. The URL is the
    * first execute argument, and the response text is shown as a long toast.
    */
   private class UrlRequestTask extends AsyncTask<String, Void, String> 
   {
      
       @Override
       protected String doInBackground(String... params) 
       {
           //Any UI based tasks PLEASE DO NOT WRITE. 
           return postToUrl(params[0]);
       }

       @Override
       protected void onPostExecute(String result) 
       {
           DeviceUtils.dismissLoadingDialog();
           // The result is "" when postToUrl caught an error, so the toast is then empty.
           Toast.makeText(JobCardEstimateACtivity.this,result ,Toast.LENGTH_LONG).show();
       }

       @Override
       protected void onPreExecute() 
       {
           super.onPreExecute();
           DeviceUtils.showCustomProgressDialog(JobCardEstimateACtivity.this, R.string.sending_sms);
       }
   }

   /**
    * Joins all lines with no separator, so a reply of "a", newline, "b" becomes "ab". The platform
    * default charset decodes the bytes.
    */
   private static String readStream(InputStream iStream) throws IOException 
   {
       final BufferedReader reader =new BufferedReader(new InputStreamReader(iStream));
       String response = "";
       String buffer = "";
       while ((buffer = reader.readLine()) != null)
       {
           response += buffer;
       }
       iStream.close();
       return response;
   }
   
   /**
    * The extras must be read before bindViews, because bindViews calls trim on customerName,
    * vehicleRegNo and address. A missing value among those throws a NullPointerException.
    */
   @Override protected void onCreate(Bundle savedInstanceState) 
   {
      super.onCreate(savedInstanceState);
      DeviceUtils.disableScreenshots(JobCardEstimateACtivity.this);
      setContentView(R.layout.jocard_estimate);
      pdfPath = new java.io.File(getExternalFilesDir(null), "estimate.pdf").getPath();
      //Get values passed in the intent
      Intent intent = getIntent();
      // getExtras must be non-null, so this activity has to be started with an extras bundle.
      jobCardNo = (String) intent.getExtras().get("jobcd");
      customerCode= (String) intent.getExtras().get("customercode");
      vehicleRegNo = (String) intent.getExtras().get("vehreg");
      srpId= (String) intent.getExtras().get("srpid");
      mobileNo =(String)intent.getExtras().get("mobno");
      customerName =(String)intent.getExtras().get("customerName");
      address =(String)intent.getExtras().get("address");
      repTime=(String)intent.getExtras().get("reptm");
      repDate =(String)intent.getExtras().get("repdt");
      bindViews();
      currentActivity=this;
      // Starts the request chain with customerCode, vehicleRegNo and jobCardNo in that order. The
      // reply comes back as JOB_ESTIMATE_QUOTE_ITEMS.
      new ServiceCallTask(RequestType.JOB_ESTIMATE_QUOTE_ITEMS, this, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,customerCode,vehicleRegNo,jobCardNo);
      // customerEmail is set only after the customer-data reply, so a tap before that reply takes
      // the no-mail branch.
      emailView.setOnClickListener(new View.OnClickListener() 
	   {
			
			@Override public void onClick(View arg0)
			{
				// With a registered email the estimate is mailed. Otherwise the fallback builds a
				// message from mobileNo, skipped when the intent carried none.
				if(!TextUtils.isEmpty(customerEmail)) 
				{
					// Arguments in order: the login id, the customer email, the user's mobile, the
					// user's name, the job card number, "O", then four empty strings.
					// MainActivity.userProfile must be set here, because it is used without a null
					// check. The reply is handled under SEND_MAIL.
					new ServiceCallTask(RequestType.SEND_MAIL, JobCardEstimateACtivity.this, JobCardEstimateACtivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,MainActivity.userProfile.getiLoginId(),customerEmail,MainActivity.userProfile.geteMobno(),MainActivity.userProfile.getEname(),jobCardNo,"O","","","","");
				}
				else
				{
					Toast.makeText(getApplicationContext(),"No registered mail id!!",Toast.LENGTH_SHORT).show();
					try
					{
						if(mobileNo!=null)
						{
							sendEmail(mobileNo.trim(), "Dear Mr/Ms "+customerName+"\nYour vehicle "+ vehicleRegNo +" had reported to "+MainActivity.userProfile.getDealerOutletDesc()+" on "+repDate+" "+repTime+" The Estimate for your vehicle is "+estimateTotal+"\nRegards\n"+MainActivity.userProfile.getEname()+"\n"+MainActivity.userProfile.geteMobno());
						}
					}
					catch (UnsupportedEncodingException e) 
					{
						e.printStackTrace();
					}
				}
			}
		});
   }
   /**
    * The equality guard leaves currentActivity untouched if another instance has replaced it since
    * this one's onCreate.
    */
   @Override protected void onDestroy()
   {
      super.onDestroy();
      if(currentActivity==this)
      {
         currentActivity=null;
      }
   }
   /**
    * Puts the intent values into the header views, formats the report date and time, and looks up
    * the list and total views that onResult fills later. It also shows the signed-in user's name
    * and role.
    */
   private void bindViews() 
   {
      headerView = (TextView) findViewById(R.id. tv_Estimate_header);
      TextView custName = (TextView) findViewById(R.id. tv_custName);
      TextView mobNum =(TextView) findViewById(R.id. tv_mobileNum);
      TextView vehRegn = (TextView) findViewById(R.id. tv_vehRegnNo);
      addressView = (TextView) findViewById(R.id. address);
      final TextView date = (TextView) findViewById(R.id. tv_date);
      partsLabelView =	(TextView) findViewById(R.id.tv_parts);
      lubeLabelView =	(TextView) findViewById(R.id.tv_lube);
      labourLabelView =	(TextView) findViewById(R.id.tv_labour);
      custName.setText(customerName.trim());
      // The mobile number is optional. When it is absent, that view keeps its layout text.
      if(mobileNo!=null )
      {
    	  mobNum.setText(mobileNo.trim());
      }
      vehRegn.setText(vehicleRegNo.trim());
      addressView.setText(address.trim());
      SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
      String currentDate = sdf.format(new Date());
	  try 
	  {
		  // formatRelativeDate throws a checked ParseException. If repDate does not parse, the
		  // date view stays unset and only the trace is logged.
		  date.setText(DateUtils.formatRelativeDate(repDate)+" "+repTime);
	  } catch (ParseException e) 
	  {
		e.printStackTrace();
	  }
	  
	  labourListView		=	(ListView) findViewById(R.id.lv_LabourList);
	  lubeListView			=	(ListView) findViewById(R.id.lv_LubeList);
	  partsListView			=	(ListView) findViewById(R.id.lv_partsList);
	  scrollView			=	(ScrollView) findViewById(R.id.scrollView);
	  emailView				=	(TextView) findViewById(R.id.email);
	  totalLabourView		=	(TextView) findViewById(R.id.total_labour);
	  totalLubeView			=	(TextView) findViewById(R.id.total_lube);
	  totalPartsView		=	(TextView) findViewById(R.id.total_parts);
	  totalAmountView		=	(TextView) findViewById(R.id.total_amount);     
	  final TextView userName = (TextView) findViewById(R.id.tv_name);
	  final TextView desig = (TextView)findViewById(R.id.tv_designation);
	  // Every profile field is checked before use. The role line adds the user's mobile number on
	  // a second line.
	  if(MainActivity.userProfile!=null)
	  {		
		if(MainActivity.userProfile.getEname()!=null)
		{
			userName.setText(MainActivity.userProfile.getEname());
		}
		if(MainActivity.userProfile.getRole()!=null )
		{
			desig.setText(MainActivity.userProfile.getRole() +"\n"+MainActivity.userProfile.geteMobno());
		}
      }
      // A tap on the header acts like the back button.
      headerView.setOnClickListener(new View.OnClickListener() 
	      {
				@Override public void onClick(View arg0) {onBackPressed();}
	 	  });
	  
	
   }
   /**
    * Callers wrap this call to catch UnsupportedEncodingException, which the signature declares.
    */
   private void sendEmail(final String to,final String msgBody) throws UnsupportedEncodingException 
   {
	   new UrlRequestTask();
   }
	
   /**
    * Each bind method stores a new adapter in estimateAdapter, so that field only refers to the
    * list bound most recently.
    */
   private void bindLabourList() 
   {
	   estimateAdapter = new EstimateRowAdapter(getApplicationContext(), labourEstimates);
	   labourListView.setAdapter(estimateAdapter);
	   DateUtils.setListViewHeightPadding30(labourListView);
	}
   
   private void bindLubeList() 
   {
	   estimateAdapter = new EstimateRowAdapter(getApplicationContext(), lubeEstimates);
	   lubeListView.setAdapter(estimateAdapter);
	   DateUtils.setListViewHeightPadding30(lubeListView);
	}
   
   private void bindPartsList() 
   {
	   estimateAdapter = new EstimateRowAdapter(getApplicationContext(), partsEstimates);
	   partsListView.setAdapter(estimateAdapter);
	   DateUtils.setListViewHeightPadding30(partsListView);
   }

   /**
    * Errors are dropped, so a failed request starts no later step of the chain, and no PDF is
    * written.
    */
   @Override public void onError(String message, int progress) {}
   
   /**
    * A null quote-items reply skips all parsing but still requests the customer data. The
    * customer-data branch always ends in captureScreenshot, whatever its reply holds.
    */
   @Override  public void onResult(Object result, RequestType taskType) 
   {
	   switch (taskType) 
		{
			case JOB_ESTIMATE_QUOTE_ITEMS:
			{
				if(result!=null)
				{
					quoteItems = (ArrayList<QuoteItemsModel>) result;
					// At least two rows are needed, because row 1 is read directly here.
					if(quoteItems.size()>1)
					{
						addressView.setText(quoteItems.get(1).getAddrs());
						address		=	quoteItems.get(1).getAddrs();
					}
					//build Estimate Model
					if(quoteItems!=null && quoteItems.size()>1)
					{
						labourItems	=	new ArrayList<QuoteItemsModel>();
						lubeItems	=	new ArrayList<QuoteItemsModel>();
						partsItems	=	new ArrayList<QuoteItemsModel>();
						itemCategories		=	new ArrayList<String>();
						QuoteItemsModel item	=	new QuoteItemsModel();
						
						// Row 0 is skipped. Only the item rows contribute categories.
						for(int outerItem=1;outerItem<quoteItems.size();outerItem++)
						{
							itemCategories.add(quoteItems.get(outerItem).getItemcat());
						}
						// Removing duplicates makes the outer loop run once per distinct category
						// string. For example, the categories P001, P002, P001 give two passes,
						// not three. Each item still keeps its original order inside its own list.
						Set<String> hs = new HashSet<String>();
						hs.addAll(itemCategories);
						itemCategories.clear();
						itemCategories.addAll(hs);
						if(itemCategories!=null && itemCategories.size()>0)
						{
							for(int i=0;i<itemCategories.size();i++)
							{
								for(int innerItem=1;innerItem<quoteItems.size();innerItem++)
								{
									item	=	quoteItems.get(innerItem);
									if(item.getItemcat().equalsIgnoreCase(itemCategories.get(i)))
									{
										// P001 items go to labour. P002 items are split on their
										// material group, lube for "07" and parts otherwise. Items
										// of any other category go into no list.
										if(item.getItemcat().equalsIgnoreCase("P001"))
										{
											labourItems.add(item);
										}
										else if(item.getItemcat().equalsIgnoreCase("P002") && item.getMaterialgrp().equalsIgnoreCase("07"))
										{
											lubeItems.add(item);
										}
										else if(item.getItemcat().equalsIgnoreCase("P002") && !item.getMaterialgrp().equalsIgnoreCase("07"))
										{
											partsItems.add(item);
										}
								
									}
								}
							}
							// Called once, after all three lists are filled, with an empty
							// customer voice.
							buildJobQuotes("",quoteItems);
						}
					}
					
					// If the reply had fewer than two rows, jobQuotes keeps its earlier contents,
					// and on the first reply that means no section is bound.
					for(int k=0;k<jobQuotes.size();k++)
					{
						if(jobQuotes.get(k).getHeader().equalsIgnoreCase("Labour"))
						{
							labourEstimates = new ArrayList<EstimateModel>();
							// text1 is "number - name", for example "L10 - Wash". text2 is the
							// count, text3 is the job number and text4 is the rate. For labour
							// rows the number is the labour value, while lube and parts use the
							// part number.
							for(int innerItem=0;innerItem<jobQuotes.get(k).getSubListArrayList().size();innerItem++)
							{
								ArrayList<SubList> subListTemp	=	jobQuotes.get(k).getSubListArrayList();
								EstimateModel esModel	=	new EstimateModel();
								esModel.setText1(subListTemp.get(innerItem).getNumber()+" - "+subListTemp.get(innerItem).getName());
								esModel.setText2(""+subListTemp.get(innerItem).getCount());
								esModel.setText3(subListTemp.get(innerItem).getJobNumber());
								esModel.setText4(subListTemp.get(innerItem).getRate());
								esModel.setJobdesc(subListTemp.get(innerItem).getJobDesc());
								labourEstimates.add(esModel);
							}
							// Visibility is only ever set to VISIBLE. An empty section keeps
							// whatever visibility the layout gives it.
							if(labourEstimates!=null && labourEstimates.size()>0)
							{
								labourListView.setVisibility(View.VISIBLE);
								labourLabelView.setVisibility(View.VISIBLE);
								bindLabourList();
							}
						}
						if(jobQuotes.get(k).getHeader().equalsIgnoreCase("Lube"))
						{
							lubeEstimates = new ArrayList<EstimateModel>();
							for(int innerItem=0;innerItem<jobQuotes.get(k).getSubListArrayList().size();innerItem++)
							{
								ArrayList<SubList> subListTemp	=	jobQuotes.get(k).getSubListArrayList();
								EstimateModel esModel	=	new EstimateModel();
								esModel.setText1(subListTemp.get(innerItem).getNumber()+" - "+subListTemp.get(innerItem).getName());
								esModel.setText2(""+subListTemp.get(innerItem).getCount());
								esModel.setText3(subListTemp.get(innerItem).getJobNumber());
								esModel.setText4(subListTemp.get(innerItem).getRate());
								esModel.setJobdesc(subListTemp.get(innerItem).getJobDesc());
								lubeEstimates.add(esModel);
							}
							if(lubeEstimates!=null && lubeEstimates.size()>0)
							{
								lubeListView.setVisibility(View.VISIBLE);
								lubeLabelView.setVisibility(View.VISIBLE);
								bindLubeList();
							}
						}
						if(jobQuotes.get(k).getHeader().equalsIgnoreCase("Parts"))
						{
							partsEstimates = new ArrayList<EstimateModel>();
							for(int innerItem=0;innerItem<jobQuotes.get(k).getSubListArrayList().size();innerItem++)
							{
								ArrayList<SubList> subListTemp	=	jobQuotes.get(k).getSubListArrayList();
								EstimateModel esModel	=	new EstimateModel();
								esModel.setText1(subListTemp.get(innerItem).getNumber()+" - "+subListTemp.get(innerItem).getName());
								esModel.setText2(""+subListTemp.get(innerItem).getCount());
								esModel.setText3(subListTemp.get(innerItem).getJobNumber());
								esModel.setText4(subListTemp.get(innerItem).getRate());
								esModel.setJobdesc(subListTemp.get(innerItem).getJobDesc());
								partsEstimates.add(esModel);
							}
							if(partsEstimates!=null && partsEstimates.size()>0)
							{
								partsListView.setVisibility(View.VISIBLE);
								partsLabelView.setVisibility(View.VISIBLE);
								bindPartsList();
							}
						}
					}
					// The three section totals come from row 0, but the grand total and
					// estimateTotal come from row 1.
					if(quoteItems!=null && quoteItems.size()>1)
					{
						totalLabourView.setText(""+quoteItems.get(0).getLabortotal());
						totalLubeView.setText(""+quoteItems.get(0).getLubetotal());
						totalPartsView.setText(""+quoteItems.get(0).getParttotal());
						totalAmountView.setText(""+quoteItems.get(1).getTotalcost());
						estimateTotal=""+quoteItems.get(1).getTotalcost();
					}
				}
				//Get Customer Details
				AsyncTask<Object, Void, Object> customerTask = new ServiceCallTask(RequestType.CUSTOMER_MASTER_DATA, this, this);
				if(MainActivity.userProfile!=null)
				{
					// The filter is built as "ISrpid eq '<login>' and IVreg eq '<reg>'". The
					// registration is upper-cased and then trimmed, so the login U1 with " ab12 "
					// gives "ISrpid eq 'U1' and IVreg eq 'AB12'".
					String filterStr = "ISrpid eq '"+MainActivity.userProfile.getiLoginId()+"' and IVreg eq '"+vehicleRegNo.toUpperCase().trim()+"'";
					customerTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,MainActivity.userProfile.getiLoginId(),filterStr);
				}
				break;
			}
			
			case CUSTOMER_MASTER_DATA:
			{
				if(result!=null)
				{	
					final ArrayList<CustomerMasterData> customersData =  (ArrayList<CustomerMasterData>) result;
				    if(customersData!=null && customersData.size()>0 ) 
					{
				    	// Only the first record is used, and its email decides which branch the
				    	// email-view tap takes.
				    	final CustomerMasterData customerDetails = customersData.get(0);
				    	if(customerDetails!=null)
				    	{
				    			customerEmail 	= customerDetails.getEmail();
				    	}
					}
				}
				// Runs after the lists and totals from the quote-items reply are already in the
				// views, so the capture includes them.
				captureScreenshot();
				break;
			}
			case SEND_MAIL:
			{
				// The dialog is dismissed only when one exists and is showing.
				if(DeviceUtils.loadingDialog!=null && DeviceUtils.loadingDialog.isShowing())
				{
					DeviceUtils.dismissLoadingDialog();
				}
				try
				{
					// The reply is treated as text for the toast. The text message to the mobile
					// number follows whether or not the mail succeeded.
					String msgString = (String)result;
					Toast.makeText(getApplicationContext(),msgString,Toast.LENGTH_SHORT).show();
					if(mobileNo!=null)
					{
						sendEmail(mobileNo.trim(), "Dear Mr/Ms "+customerName+"\nYour vehicle "+ vehicleRegNo +" had reported to "+MainActivity.userProfile.getDealerOutletDesc()+" on "+repDate+" "+repTime+" The Estimate for your vehicle is "+estimateTotal+"\nRegards\n"+MainActivity.userProfile.getEname()+"\n"+MainActivity.userProfile.geteMobno());
					}
				}
				catch(UnsupportedEncodingException e) 
				{
					e.printStackTrace();
				}
				break;
			}
			case SEND_EMAIL_JOBCARD:
			{
				// Returns the main screen to its home state, then closes this activity.
				MainActivity.getInstance().resetToHome();
				finish();
				break;
			}
		}
   }
   /**
    * Turns the three item lists into quote models for display. It also appends one request row per
    * item to saveRequest. The job type is taken from row 1 of the list passed in.
    */
   private void buildJobQuotes(String customerVoice ,ArrayList<QuoteItemsModel> arrayList)
   {
	   jobQuotes	=	new ArrayList<RenraVexCreateNewModel>();
	   TJobSet tJobSet	=	null;
	   // The Labour quote is added whenever the list is non-empty, even with no labour items, so
	   // it can carry an empty sublist. Lube and Parts are added only when they have items. The
	   // visibility checks in onResult rely on this and hide an empty section.
	   if(arrayList!=null && arrayList.size()>0)
		{  
			
			// The job-type list is replaced with a single entry only when row 1 has a job type.
			// Otherwise the earlier value stays.
			if(arrayList.size()>1 && arrayList.get(1)!=null && arrayList.get(1).getJobtype()!=null)
			{
				tJobSet	= new TJobSet();
				tJobSet.setJobType(arrayList.get(1).getJobtype());
				ArrayList<TJobSet> listTJobSet	=	new ArrayList<TJobSet>();
				listTJobSet.add(tJobSet);
				saveRequest.settJobSet(listTJobSet);
			}
			currentQuote = new RenraVexCreateNewModel();
			ArrayList<SubList> subList	=	new ArrayList<SubList>();
			currentQuote.setHeader("Labour");
			// Labour rows put the part number into Lbrcat, and the SubList number is the labour
			// value.
			for(int i=0;i<labourItems.size();i++)	
			{
				SubList item	=	new SubList();
				TVbapSet vbapSetItem	=	null;
				vbapSetItem	=	new TVbapSet();
				vbapSetItem.setVbeln("");					//Sales Document Number
				vbapSetItem.setJobs(labourItems.get(i).getJobnumber());						//Sub Job Number
				vbapSetItem.setZzcustV("");					//PO or Customer Voice
				vbapSetItem.setZmeng(labourItems.get(i).getQuantity());						//	Labour Quantity Format (0.0)
				vbapSetItem.setLabval(labourItems.get(i).getLabourvalue());						//Labour Code
				vbapSetItem.setMatnr18(labourItems.get(i).getPartno());						//Part No
				vbapSetItem.setDescr1(labourItems.get(i).getDescription());						//Description
				vbapSetItem.setItcat(labourItems.get(i).getItemcat());						//Parts-P002,Labour-P001, Lube-	P002
				vbapSetItem.setMatnr40(labourItems.get(i).getPartno()); 						//Part No(NumC=18)
				vbapSetItem.setErnam("");					//Created By
				vbapSetItem.setErdat("");					//Created Date
				vbapSetItem.setErzet("");					//Created Time
				vbapSetItem.setPosnr(labourItems.get(i).getItemNo());						//Item No
				vbapSetItem.setLbrcat(labourItems.get(i).getPartno());						// Labour Category(Numc=3)
				vbapSetItem.setAwtyp("");					//Storage Location
				vbapSetItem.setTasknr(labourItems.get(i).getJobnumber());						//Job Number
				vbapSetItem.setJobdesc(labourItems.get(i).getDescription());						//Job Description
				vbapSetItem.setZzccv(customerVoice);						//Customer Voice
				// The request row holds the flag as the string "true", while the SubList holds a
				// boolean.
				vbapSetItem.setIsChecked("true");
				saveRequest.gettVbapSet().add(vbapSetItem);
				
				item.setCount(labourItems.get(i).getQuantity());
				item.setName(labourItems.get(i).getDescription());
				item.setNumber(labourItems.get(i).getLabourvalue());
				item.setRate(labourItems.get(i).getAmount());
				item.setJobNumber(labourItems.get(i).getJobnumber());
				item.setIndLabTax(labourItems.get(i).getIndlabtax());
				item.setIndLubeTax(labourItems.get(i).getIndlubetax());
				item.setIndPartsTax(labourItems.get(i).getIndparttax());
				item.setJobDesc(labourItems.get(i).getJobDesc());
				item.setIsChecked(true);
				subList.add(item);
				
			}
			currentQuote.setSubListArrayList(subList);
			jobQuotes.add(currentQuote);
		}
	    // Lube rows take both Labval and the SubList number from the part number.
	    if(lubeItems!=null && lubeItems.size()>0)
		{
			currentQuote = new RenraVexCreateNewModel();
			ArrayList<SubList> subList	=	new ArrayList<SubList>();
			currentQuote.setHeader("Lube");
			for(int i=0;i<lubeItems.size();i++)	
			{
				TVbapSet vbapSetItem	=	null;
				vbapSetItem	=	new TVbapSet();
				vbapSetItem.setVbeln("");					//Sales Document Number
				vbapSetItem.setJobs(lubeItems.get(i).getJobnumber());						//Sub Job Number
				vbapSetItem.setZzcustV("");					//PO or Customer Voice
				vbapSetItem.setZmeng(lubeItems.get(i).getQuantity());						//	Labour Quantity Format (0.0)
				vbapSetItem.setLabval(lubeItems.get(i).getPartno());						//Labour Code
				vbapSetItem.setMatnr18(lubeItems.get(i).getPartno());						//Part No
				vbapSetItem.setDescr1(lubeItems.get(i).getDescription());						//Description
				vbapSetItem.setItcat(lubeItems.get(i).getItemcat());						//Parts-P002,Labour-P001, Lube-	P002
				vbapSetItem.setMatnr40(lubeItems.get(i).getPartno()); 						//Part No(NumC=18)
				vbapSetItem.setErnam("");					//Created By
				vbapSetItem.setErdat("");					//Created Date
				vbapSetItem.setErzet("");					//Created Time
				vbapSetItem.setPosnr(lubeItems.get(i).getItemNo());						//Item No
				vbapSetItem.setLbrcat(lubeItems.get(i).getPartno());						// Labour Category(Numc=3)
				vbapSetItem.setAwtyp("");					//Storage Location
				vbapSetItem.setTasknr(lubeItems.get(i).getJobnumber());						//Job Number
				vbapSetItem.setJobdesc(lubeItems.get(i).getDescription());						//Job Description
				vbapSetItem.setZzccv(customerVoice);						//Customer Voice
				vbapSetItem.setIsChecked("true");
				saveRequest.gettVbapSet().add(vbapSetItem);
				
				
				SubList item	=	new SubList();
				item.setCount(lubeItems.get(i).getQuantity());
				item.setName(lubeItems.get(i).getDescription());
				item.setNumber(lubeItems.get(i).getPartno());
				item.setRate(lubeItems.get(i).getAmount());
				item.setJobNumber(lubeItems.get(i).getJobnumber());
				item.setIsChecked(true);
				item.setIndLabTax(lubeItems.get(i).getIndlabtax());
				item.setIndLubeTax(lubeItems.get(i).getIndlubetax());
				item.setIndPartsTax(lubeItems.get(i).getIndparttax());
				item.setJobDesc(lubeItems.get(i).getJobDesc());
				subList.add(item);
			}
			currentQuote.setSubListArrayList(subList);
			jobQuotes.add(currentQuote);
		}
	    // Parts rows use the same mapping as lube, except for Lbrcat.
	    if(partsItems!=null && partsItems.size()>0)
		{
			currentQuote = new RenraVexCreateNewModel();
			ArrayList<SubList> subList	=	new ArrayList<SubList>();
			currentQuote.setHeader("Parts");
			for(int i=0;i<partsItems.size();i++)	
			{
				TVbapSet vbapSetItem	=	null;
				vbapSetItem	=	new TVbapSet();
				vbapSetItem.setVbeln("");			            //Sales Document Number
				vbapSetItem.setJobs(partsItems.get(i).getJobnumber());						//Sub Job Number
				vbapSetItem.setZzcustV("");					//PO or Customer Voice
				vbapSetItem.setZmeng(partsItems.get(i).getQuantity());						//	Labour Quantity Format (0.0)
				vbapSetItem.setLabval(partsItems.get(i).getPartno());						//Labour Code
				vbapSetItem.setMatnr18(partsItems.get(i).getPartno());						//Part No
				vbapSetItem.setDescr1(partsItems.get(i).getDescription());						//Description
				vbapSetItem.setItcat(partsItems.get(i).getItemcat());						//Parts-P002,Labour-P001, Lube-	P002
				vbapSetItem.setMatnr40(partsItems.get(i).getPartno()); 						//Part No(NumC=18)
				vbapSetItem.setErnam("");					//Created By
				vbapSetItem.setErdat("");					//Created Date
				vbapSetItem.setErzet("");					//Created Time
				vbapSetItem.setPosnr(partsItems.get(i).getItemNo());						//Item No
				// Unlike labour and lube rows, parts rows fill Lbrcat from the labour value.
				vbapSetItem.setLbrcat(partsItems.get(i).getLabourvalue());						// Labour Category(Numc=3)
				vbapSetItem.setAwtyp("");					//Storage Location
				vbapSetItem.setTasknr(partsItems.get(i).getJobnumber());						//Job Number
				vbapSetItem.setJobdesc(partsItems.get(i).getDescription());						//Job Description
				vbapSetItem.setZzccv(customerVoice);						//Customer Voice
				vbapSetItem.setIsChecked("true");
				saveRequest.gettVbapSet().add(vbapSetItem);
				
				SubList item	=	new SubList();
				item.setCount(partsItems.get(i).getQuantity());
				item.setName(partsItems.get(i).getDescription());
				item.setNumber(partsItems.get(i).getPartno());
				item.setRate(partsItems.get(i).getAmount());
				item.setJobNumber(partsItems.get(i).getJobnumber());
				item.setIsChecked(true);
				item.setJobNumber(partsItems.get(i).getJobnumber());
				item.setIndLabTax(partsItems.get(i).getIndlabtax());
				item.setIndLubeTax(partsItems.get(i).getIndlubetax());
				item.setIndPartsTax(partsItems.get(i).getIndparttax());
				item.setJobDesc(partsItems.get(i).getJobDesc());
				subList.add(item);
			}
			currentQuote.setSubListArrayList(subList);
			jobQuotes.add(currentQuote);
		}
	
		// The wrapper keeps the current jobQuotes list. The next call assigns a new list, so
		// earlier wrappers keep their own quotes.
		UpdateRenraVexMainModel mainModelItem	=	new UpdateRenraVexMainModel();
		mainModelItem.setCustomerVoice(customerVoice);
		mainModelItem.setRenraVexCreateNewModel(jobQuotes);
		updateModels.add(mainModelItem);
	
   }
   /**
    * Renders the whole scroll content, including any part off screen, into a bitmap and compresses
    * it to JPEG. The bytes become a PdfDocument that is written to pdfPath. A read error or file
    * error logs a trace and returns before anything more is written.
    */
   private void captureScreenshot() 
   {
	   findViewById(android.R.id.content).getRootView().setDrawingCacheEnabled(true);
	  final View view = findViewById(R.id.scrollView);
	  // The work is queued on the UI thread, so it runs after the current callback returns, and
	  // the measurements below are taken at that later point.
	  view.post(new Runnable() 
	  {
			
			@Override public void run() 
			{
				// A ScrollView has one child, and that child's height is the full content height.
				// If the child has not been laid out, a zero size makes Bitmap.createBitmap throw.
				contentHeight = scrollView.getChildAt(0).getHeight();
				contentWidth = scrollView.getChildAt(0).getWidth();
				screenshot = createViewBitmap(scrollView.getChildAt(0),contentHeight,contentWidth);
				ByteArrayOutputStream pdfOutStream = new ByteArrayOutputStream();
				// A quality of 10 on the 0 to 100 scale keeps the JPEG small at the cost of
				// detail.
				screenshot.compress(Bitmap.CompressFormat.JPEG, 10, pdfOutStream);
				byte[] bytes = pdfOutStream.toByteArray();
				try 
				{
					pdfDocument = PdfDocument.fromBytes(bytes);
				} catch (PdfReadException e)  { e.printStackTrace(); return; }
				catch (IOException e) { e.printStackTrace(); return; }
				pdfDocument.setPosition(0.0f, 0.0f);
				PdfDocumentBuilder pb;
				pb = new PdfDocumentBuilder(pdfDocument);
				try 
				{
					
					PdfWriterHelper.writeDocument(pb, new FileOutputStream(pdfPath));
				} catch (PdfException e) { e.printStackTrace(); return; } catch (FileNotFoundException e)	{ e.printStackTrace(); return; }
				pb.beginDocument();
				try 
				{
					pb.addDocument(pdfDocument);
				} catch (PdfException e) {}
				pb.close();
			}
		}); 
   }
   /**
    * The parameters come height first, but createBitmap takes width first, and the call below
    * passes them in that order. ARGB_8888 uses 4 bytes per pixel, so a 1080 by 4000 content view
    * needs 17,280,000 bytes.
    */
   private Bitmap createViewBitmap(View v,int height,int width) 
   {
	   Bitmap bitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
	   Canvas canvas = new Canvas(bitmap);
	   Drawable bgDrawable =v.getBackground();
	   // A missing background is filled with white before the view is drawn. Otherwise transparent
	   // areas would turn black in the JPEG, which has no alpha.
	   if (bgDrawable!=null) 
	      		bgDrawable.draw(canvas);
	   else 
	   			canvas.drawColor(Color.WHITE);
	   // Draws the view and all its children over the background just painted.
	   v.draw(canvas);
	   return bitmap;
   }
}
