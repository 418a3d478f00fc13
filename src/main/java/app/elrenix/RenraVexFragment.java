/*
 * Shows a job quote screen: when made visible it clears its state, asks a background service task
 * for quote lines using the filters held in MainActivity, and gets them back in onResult. onResult
 * sorts the lines into labour, lube and parts groups, and buildJobQuotes turns them into display
 * groups and save lines. calculateTotals then fills a totals list from the checked lines and the
 * tax figures on the first quote item. The buttons either send the accumulated jobQuotes to a save
 * request, open the estimate screen, or build an SMS text from the stored grand totals. Quote
 * state lives in static fields, so it is shared by every instance of this fragment.
 */
package app.elrenix;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.EstimateActivity;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.EstimateCreateNewModel;
import com.al.serviceappqa.models.RenraVexCreateNewModel;
import com.al.serviceappqa.models.JobQuotesSave;
import com.al.serviceappqa.models.QuoteItemsModel;
import com.al.serviceappqa.models.SubList;
import com.al.serviceappqa.models.TJobSet;
import com.al.serviceappqa.models.TVbapSet;
import com.al.serviceappqa.models.TotalValueModel;
import com.al.serviceappqa.models.UpdateRenraVexMainModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.adapters.RenraVexAdapter;
import app.adapters.TotalValueAdapter;
import app.async.ServiceCallTask;
import app.callbacks.ResultCallback;
import app.common.AppConstants.RequestType;
import app.common.ArrowPopupWindow;
import app.common.DateUtils;
import app.common.DeviceUtils;

/**
 * Implements ResultCallback so that ServiceCallTask can hand QUOTE_ITEMS and SAVE_JOB_QUOTE
 * responses back through onResult and onError.
 */
@SuppressLint("SimpleDateFormat")
public class RenraVexFragment extends Fragment implements OnClickListener,
		ResultCallback {

	/*
	 * class variables
	 */
	public static JobQuotesSave jobQuotes = new JobQuotesSave();
	/**
	 * Last QUOTE_ITEMS response. Index 0 holds the summary (tax and the totals written by
	 * calculateTotals), and the actual quote lines start at index 1.
	 */
	public static ArrayList<QuoteItemsModel> quoteItems = new ArrayList<QuoteItemsModel>();
	/**
	 * Display groups, in the order Labour, Lube, Parts, each holding its SubList rows. They are
	 * rebuilt by buildJobQuotes and read by calculateTotals and the list adapter.
	 */
	public static ArrayList<RenraVexCreateNewModel> renraVexList = new ArrayList<RenraVexCreateNewModel>();

	/**
	 * Grand totals (amount plus tax) from the last calculateTotals run. They feed the SMS estimate
	 * and are reset only in onHiddenChanged(false).
	 */
	private static BigDecimal labourGrandTotal = new BigDecimal(0);
	private static BigDecimal lubeGrandTotal = new BigDecimal(0);
	private static BigDecimal partsGrandTotal = new BigDecimal(0);

	/*
	 * UI Elements
	 */
	private ListView labourListView;
	private EditText quoteNoEdit;
	private Button smsButton, saveButton, estimateButton, copyButton;
	private ListView calcListView;
	private View totalsHeader;
	private TextView warrantyText;

	/*
	 * Others
	 */
	public static ArrowPopupWindow popupWindow;
	/**
	 * Newline-joined "type-warranty" pairs built in onResult. The popup falls back to "Post
	 * Warranty" when this is empty.
	 */
	private String warrantyInfo = "";
	private ArrayList<EstimateCreateNewModel> estimateList = new ArrayList<EstimateCreateNewModel>();
	private ArrayList<TotalValueModel> totalValues = new ArrayList<TotalValueModel>();
	/**
	 * Quote lines split by onResult: P001 lines go to labour, P002 lines with material group "07"
	 * go to lube, and all other P002 lines go to parts. Lines with any other item category are
	 * left out of all three lists.
	 */
	private ArrayList<QuoteItemsModel> labourItems = new ArrayList<QuoteItemsModel>();
	private ArrayList<QuoteItemsModel> lubeItems = new ArrayList<QuoteItemsModel>();
	private ArrayList<QuoteItemsModel> partItems = new ArrayList<QuoteItemsModel>();
	private ArrayList<String> itemCategories = new ArrayList<String>();

	/**
	 * Holds the group being filled inside buildJobQuotes. After a call it refers to the last group
	 * that was added.
	 */
	private RenraVexCreateNewModel currentRenraVex;
	/**
	 * Gains one entry, pairing the customer voice with renraVexList, on every buildJobQuotes call.
	 * It is emptied only in onHiddenChanged(false).
	 */
	private ArrayList<UpdateRenraVexMainModel> updateModels = new ArrayList<UpdateRenraVexMainModel>();

	/*
	 * Private methods
	 */
	private void bindViews(View rootView) {
		totalsHeader = rootView.findViewById(R.id.header_total);
		labourListView = (ListView) rootView.findViewById(R.id.listView);
		calcListView = (ListView) rootView.findViewById(R.id.listView_calc);
		quoteNoEdit = (EditText) rootView.findViewById(R.id.et_quoteno);
		warrantyText = (TextView) rootView.findViewById(R.id.tv_warranty);
		smsButton = (Button) rootView.findViewById(R.id.bt_sms);
		estimateButton = (Button) rootView.findViewById(R.id.bt_estimate);
		saveButton = (Button) rootView.findViewById(R.id.bt_save);
		copyButton = (Button) rootView.findViewById(R.id.bt_copy);
	}

	private void openEstimate() {
		startActivity(new Intent(getActivity(), EstimateActivity.class));
	}

	// Only creates the task; it is never executed
	private void sendSms(String recipient, String message)
			throws UnsupportedEncodingException {
		new SmsTask();
	}

	/**
	 * Shows a progress dialog, then posts params[0] as a URL on a worker thread, then dismisses
	 * the dialog and shows the response body as a long toast.
	 */
	private class SmsTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			return postUrl(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			DeviceUtils.dismissLoadingDialog();
			Toast.makeText(getActivity(), result, Toast.LENGTH_LONG).show();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DeviceUtils.showCustomProgressDialog(getActivity(), R.string.sending_sms);
		}
	}

	/**
	 * Sends a bodiless POST and returns the whole response body. If the connection or read throws
	 * IOException, it returns "" after printing the trace, and the connection is always
	 * disconnected in finally.
	 */
	private static String postUrl(String url) {
		HttpURLConnection urlConnection = null;
		String result = "";
		try {
			urlConnection = (HttpURLConnection) new URL(url).openConnection();
			// Sends an empty User-Agent header in place of the platform default.
			urlConnection.setRequestProperty("User-Agent", "");
			urlConnection.setRequestMethod("POST");
			urlConnection.setDoInput(true);
			urlConnection.connect();
			InputStream in = urlConnection.getInputStream();
			result = readStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return result;
	}

	/**
	 * Joins every line with the line breaks removed, so "a\nb" comes back as "ab". The caller's
	 * stream is closed once the end is reached.
	 */
	private static String readStream(InputStream is) throws IOException {
		BufferedReader rd = new BufferedReader(new InputStreamReader(is));
		String line;
		String ret = "";
		while ((line = rd.readLine()) != null) {
			ret += line;
		}
		is.close();
		return ret;
	}

	/**
	 * Builds a fresh popup every time and stores it in the static popupWindow, so the click toggle
	 * and onDestroy can dismiss it later.
	 */
	private ArrowPopupWindow createWarrantyPopup() {
		popupWindow = new ArrowPopupWindow(getActivity(), getResources().getDimensionPixelSize(
				R.dimen.popup_width), false);
		TextView textView = new TextView(getActivity());
		textView.setGravity(Gravity.CENTER);
		// "-\n" is what onResult produces when both the warranty and the warranty type are empty,
		// because each split gives [""], which joins to "-" plus a newline. That case also shows
		// "Post Warranty".
		textView.setText(!TextUtils.isEmpty(warrantyInfo) && !warrantyInfo.equals("-\n")
				? warrantyInfo : "Post Warranty");
		textView.setTextSize(16);
		textView.setTextColor(Color.BLUE);
		textView.setPadding(5, 5, 5, 5);
		popupWindow.setContentView(textView);
		popupWindow.setBackgroundDrawable(getActivity().getResources()
				.getDrawable(R.drawable.popup_bg));
		popupWindow.setPointerImage(R.drawable.pointer_icon);
		return popupWindow;
	}

	/**
	 * Rebuilds renraVexList from the three grouped lists and appends one save line per item to
	 * jobQuotes. Lines accumulate in jobQuotes until onHiddenChanged(false) replaces it, and updateModels
	 * likewise gains one entry per call.
	 */
	private void buildJobQuotes(String customerVoice,
			ArrayList<QuoteItemsModel> categoryItems) {

		// Replaces the shared list instead of clearing it, so an adapter built over the old list
		// keeps showing the old rows until it is given the new list.
		renraVexList = new ArrayList<RenraVexCreateNewModel>();

		// For Labour

		if (categoryItems != null && categoryItems.size() > 0) {

			// we can get jobType from quote item
			if (categoryItems.size() > 1 && categoryItems.get(1) != null
					&& categoryItems.get(1).getJobtype() != null) {
				// The job type comes from the first real quote line (index 1), because index 0 is
				// the summary row. It replaces any tJobSet already on jobQuotes.
				TJobSet tJobSet = new TJobSet();
				tJobSet.setJobType(categoryItems.get(1).getJobtype());
				ArrayList<TJobSet> tjobSetList = new ArrayList<TJobSet>();
				tjobSetList.add(tJobSet);
				jobQuotes.settJobSet(tjobSetList);
			}

			// Labour Job quote ....
			currentRenraVex = new RenraVexCreateNewModel();
			ArrayList<SubList> subList = new ArrayList<SubList>();
			currentRenraVex.setHeader("Labour");

			// Loops over labourItems, not categoryItems. The size check above only decides whether
			// the Labour group is created, so the group can end up with no rows.
			for (int i = 0; i < labourItems.size(); i++) {
				SubList sublist = new SubList();
				TVbapSet TVbapSet = new TVbapSet();
				TVbapSet.setVbeln("");
				TVbapSet.setJobs(labourItems.get(i).getJobnumber());
				TVbapSet.setZzcustV("");
				TVbapSet.setZmeng(labourItems.get(i).getQuantity());
				TVbapSet.setLabval(labourItems.get(i).getLabourvalue());
				TVbapSet.setMatnr18(labourItems.get(i).getPartno());
				TVbapSet.setDescr1(labourItems.get(i).getDescription());
				TVbapSet.setItcat(labourItems.get(i).getItemcat());
				TVbapSet.setMatnr40(labourItems.get(i).getPartno());
				TVbapSet.setErnam("");
				TVbapSet.setErdat("");
				TVbapSet.setErzet("");
				TVbapSet.setPosnr(labourItems.get(i).getItemNo());
				// For labour lines, Lbrcat takes the part number. The lube and parts loops fill it
				// from the labour value instead.
				TVbapSet.setLbrcat(labourItems.get(i).getPartno());
				TVbapSet.setAwtyp("");
				TVbapSet.setTasknr(labourItems.get(i).getJobnumber());
				TVbapSet.setJobdesc(labourItems.get(i).getDescription());
				TVbapSet.setZzccv(customerVoice);
				TVbapSet.setIsChecked("true");
				// Each item is appended to jobQuotes' line list without clearing it, so repeated
				// calls without a reset add duplicate save lines.
				jobQuotes.gettVbapSet().add(TVbapSet);
				sublist.setCount("1");
				sublist.setName(labourItems.get(i).getDescription());
				sublist.setNumber(labourItems.get(i).getLabourvalue());
				sublist.setRate(labourItems.get(i).getAmount());
				sublist.setJobNumber(labourItems.get(i).getJobnumber());
				sublist.setIndLabTax(labourItems.get(i).getIndlabtax());
				sublist.setIndLubeTax(labourItems.get(i).getIndlubetax());
				sublist.setIndPartsTax(labourItems.get(i).getIndparttax());
				// Rows start checked, and calculateTotals only sums rows whose isChecked is true.
				sublist.setIsChecked(true);
				subList.add(sublist);
			}
			currentRenraVex.setSubListArrayList(subList);
			renraVexList.add(currentRenraVex);

		}

		// Lube
		if (lubeItems != null && lubeItems.size() > 0) {

			// Lube Job quote ....
			currentRenraVex = new RenraVexCreateNewModel();
			ArrayList<SubList> subList2 = new ArrayList<SubList>();
			currentRenraVex.setHeader("Lube");

			for (int i = 0; i < lubeItems.size(); i++) {
				TVbapSet TVbapSet = new TVbapSet();
				TVbapSet.setVbeln("");
				TVbapSet.setJobs(lubeItems.get(i).getJobnumber());
				TVbapSet.setZzcustV("");
				TVbapSet.setZmeng(lubeItems.get(i).getQuantity());
				TVbapSet.setLabval(lubeItems.get(i).getLabourvalue());
				TVbapSet.setMatnr18(lubeItems.get(i).getPartno());
				TVbapSet.setDescr1(lubeItems.get(i).getDescription());
				TVbapSet.setItcat(lubeItems.get(i).getItemcat());
				TVbapSet.setMatnr40(lubeItems.get(i).getPartno());
				TVbapSet.setErnam("");
				TVbapSet.setErdat("");
				TVbapSet.setErzet("");
				TVbapSet.setPosnr(lubeItems.get(i).getItemNo());
				TVbapSet.setLbrcat(lubeItems.get(i).getLabourvalue());
				TVbapSet.setAwtyp("");
				TVbapSet.setTasknr(lubeItems.get(i).getJobnumber());
				TVbapSet.setJobdesc(lubeItems.get(i).getDescription());
				TVbapSet.setZzccv(customerVoice);
				TVbapSet.setIsChecked("true");
				jobQuotes.gettVbapSet().add(TVbapSet);
				SubList sublist = new SubList();
				sublist.setCount("1");
				sublist.setName(lubeItems.get(i).getDescription());
				sublist.setNumber(lubeItems.get(i).getLabourvalue());
				sublist.setRate(lubeItems.get(i).getAmount());
				sublist.setJobNumber(lubeItems.get(i).getJobnumber());
				sublist.setIsChecked(true);
				sublist.setJobNumber(lubeItems.get(i).getJobnumber());
				sublist.setIndLabTax(lubeItems.get(i).getIndlabtax());
				sublist.setIndLubeTax(lubeItems.get(i).getIndlubetax());
				sublist.setIndPartsTax(lubeItems.get(i).getIndparttax());
				subList2.add(sublist);
			}
			currentRenraVex.setSubListArrayList(subList2);

			renraVexList.add(currentRenraVex);
		}

		// Parts
		if (partItems != null && partItems.size() > 0) {

			// Part Job quote ....
			currentRenraVex = new RenraVexCreateNewModel();
			ArrayList<SubList> subList3 = new ArrayList<SubList>();
			currentRenraVex.setHeader("Parts");

			for (int i = 0; i < partItems.size(); i++) {
				TVbapSet TVbapSet = new TVbapSet();
				TVbapSet.setVbeln("");
				TVbapSet.setJobs(partItems.get(i).getJobnumber());
				TVbapSet.setZzcustV("");
				TVbapSet.setZmeng(partItems.get(i).getQuantity());
				// For parts, Labval and the row's number both take the part number, not the labour
				// value used for labour and lube.
				TVbapSet.setLabval(partItems.get(i).getPartno());
				TVbapSet.setMatnr18(partItems.get(i).getPartno());
				TVbapSet.setDescr1(partItems.get(i).getDescription());
				TVbapSet.setItcat(partItems.get(i).getItemcat());
				TVbapSet.setMatnr40(partItems.get(i).getPartno());
				TVbapSet.setErnam("");
				TVbapSet.setErdat("");
				TVbapSet.setErzet("");
				TVbapSet.setPosnr(partItems.get(i).getItemNo());
				TVbapSet.setLbrcat(partItems.get(i).getLabourvalue());
				TVbapSet.setAwtyp("");
				TVbapSet.setTasknr(partItems.get(i).getJobnumber());
				TVbapSet.setJobdesc(partItems.get(i).getDescription());
				TVbapSet.setZzccv(customerVoice);
				TVbapSet.setIsChecked("true");
				jobQuotes.gettVbapSet().add(TVbapSet);
				SubList sublist = new SubList();
				sublist.setCount("1");
				sublist.setName(partItems.get(i).getDescription());
				sublist.setNumber(partItems.get(i).getPartno());
				sublist.setRate(partItems.get(i).getAmount());
				sublist.setJobNumber(partItems.get(i).getJobnumber());
				sublist.setIsChecked(true);
				sublist.setJobNumber(partItems.get(i).getJobnumber());
				sublist.setIndLabTax(partItems.get(i).getIndlabtax());
				sublist.setIndLubeTax(partItems.get(i).getIndlubetax());
				sublist.setIndPartsTax(partItems.get(i).getIndparttax());
				subList3.add(sublist);
			}
			currentRenraVex.setSubListArrayList(subList3);

			renraVexList.add(currentRenraVex);
		}

		// Records this build alongside the customer voice. The same renraVexList object is stored,
		// not a copy.
		UpdateRenraVexMainModel updateRenraVex = new UpdateRenraVexMainModel();
		updateRenraVex.setCustomerVoice(customerVoice);
		updateRenraVex.setRenraVexCreateNewModel(renraVexList);
		updateModels.add(updateRenraVex);
	}

	/**
	 * Adds up the rate of each checked row under its group header, then builds three rows (Labour,
	 * Lube, Parts) of amount, tax and amount plus tax. Example: checked labour rates "100.50" and
	 * "49.5" give 150.00, and with labour tax "27.09" the total is 177.09.
	 */
	public void calculateTotals(ArrayList<RenraVexCreateNewModel> renraVexList) {
		totalValues = new ArrayList<TotalValueModel>();
		BigDecimal firstTotal = new BigDecimal(0);
		BigDecimal secondTotal = new BigDecimal(0);
		BigDecimal thirdTotal = new BigDecimal(0);

		BigDecimal firstTotalLine = new BigDecimal(0);
		BigDecimal secondTotalLine = new BigDecimal(0);
		BigDecimal thirdTotalLine = new BigDecimal(0);
		// Header matching ignores case. A row under any header other than the three is skipped.
		for (int i = 0; i < renraVexList.size(); i++) {
			for (int j = 0; j < renraVexList.get(i).getSubListArrayList()
					.size(); j++) {
				if (renraVexList.get(i).getSubListArrayList().get(j)
						.isChecked()) {
					if (renraVexList.get(i).getHeader()
							.equalsIgnoreCase("Labour")) {

						String value = renraVexList.get(i).getSubListArrayList()
								.get(j).getRate();
						// Rates must be numeric strings. A non-numeric rate throws
						// NumberFormatException and stops the whole calculation.
						firstTotalLine = new BigDecimal(value);
						firstTotal = firstTotal.add(firstTotalLine);
						// Writes the running sum onto the summary item as it goes. A group with no
						// checked rows leaves that field as it was.
						quoteItems.get(0).setLabortotal("" + firstTotal);
					}
					if (renraVexList.get(i).getHeader()
							.equalsIgnoreCase("Lube")) {

						String value = renraVexList.get(i).getSubListArrayList()
								.get(j).getRate();
						secondTotalLine = new BigDecimal(value);
						secondTotal = secondTotal.add(secondTotalLine);
						quoteItems.get(0).setLubetotal("" + secondTotal);
					}
					if (renraVexList.get(i).getHeader()
							.equalsIgnoreCase("Parts")) {

						String value = renraVexList.get(i).getSubListArrayList()
								.get(j).getRate();
						thirdTotalLine = new BigDecimal(value);
						thirdTotal = thirdTotal.add(thirdTotalLine);
						quoteItems.get(0).setParttotal("" + thirdTotal);
					}

				}
			}
		}
		// Each tax string goes through new BigDecimal, so an empty or null tax throws before the
		// isEmpty checks below are reached.
		if (quoteItems != null && quoteItems.size() > 0) {
			QuoteItemsModel quoteItem = quoteItems.get(0);

			// Total value model 1 ....
			TotalValueModel totalValueModel = new TotalValueModel();
			totalValueModel.setName("Total Labour");
			// Rounds half-up to 2 places only for display. Example: 12.345 shows as 12.35, while
			// the sums themselves stay unrounded.
			totalValueModel.setAmt("" + firstTotal.setScale(2, BigDecimal.ROUND_HALF_UP));
			totalValueModel.setTax(""
					+ new BigDecimal(quoteItem.getLabortax()).setScale(2, BigDecimal.ROUND_HALF_UP));
			// The grand total is replaced only when the summary item has a labour total. Otherwise
			// it keeps its previous value, which is zero after onHiddenChanged(false).
			if (!TextUtils.isEmpty(quoteItem.getLabortotal())) {
				labourGrandTotal = firstTotal;
				if (!TextUtils.isEmpty(quoteItem.getLabortax()))
					labourGrandTotal = firstTotal.add(new BigDecimal(quoteItem
							.getLabortax()));
			}
			totalValueModel.setTotal("" + labourGrandTotal.setScale(2, BigDecimal.ROUND_HALF_UP));
			totalValues.add(totalValueModel);

			// Total value model 2 ....
			TotalValueModel totalValueModel2 = new TotalValueModel();
			totalValueModel2.setName("Total Lube");
			totalValueModel2.setAmt("" + secondTotal.setScale(2, BigDecimal.ROUND_HALF_UP));
			totalValueModel2.setTax("" + new BigDecimal(quoteItem.getLubetax()).setScale(2, BigDecimal.ROUND_HALF_UP));
			if (!TextUtils.isEmpty(quoteItem.getLubetotal())) {
				lubeGrandTotal = secondTotal;
				if (!TextUtils.isEmpty(quoteItem.getLubetax()))
					lubeGrandTotal = secondTotal.add(new BigDecimal(quoteItem
							.getLubetax()));
			}
			totalValueModel2.setTotal("" + lubeGrandTotal.setScale(2, BigDecimal.ROUND_HALF_UP));
			totalValues.add(totalValueModel2);

			// Total value model 3 ....
			TotalValueModel totalValueModel3 = new TotalValueModel();
			totalValueModel3.setName("Total Parts");
			totalValueModel3.setAmt("" + thirdTotal.setScale(2, BigDecimal.ROUND_HALF_UP));
			totalValueModel3.setTax(""
					+ new BigDecimal(quoteItem.getParttax()).setScale(2, BigDecimal.ROUND_HALF_UP));
			if (!TextUtils.isEmpty(quoteItem.getParttotal())) {
				partsGrandTotal = thirdTotal;
				if (!TextUtils.isEmpty(quoteItem.getParttax()))
					partsGrandTotal = thirdTotal.add(new BigDecimal(quoteItem
							.getParttax()));
			}
			totalValueModel3.setTotal("" + partsGrandTotal.setScale(2, BigDecimal.ROUND_HALF_UP));
			totalValues.add(totalValueModel3);
		}

		// The adapter is rebuilt on every call. The list height is then set to fit its rows,
		// presumably so it can sit inside the surrounding layout.
		TotalValueAdapter totalValueAdapter = new TotalValueAdapter(getActivity(),
				totalValues);
		calcListView.setAdapter(totalValueAdapter);

		DateUtils.setListViewHeightPadding20(calcListView);
		totalsHeader.setVisibility(View.VISIBLE);
	}

	/*
	 * Fragment methods ....
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.estimate_job_quote,
				container, false);
		// Views must be bound before the listeners are set, and before onHiddenChanged or onResult
		// touch them.
		bindViews(rootView);
		smsButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		estimateButton.setOnClickListener(this);
		copyButton.setOnClickListener(this);
		return rootView;
	}

	@Override
	public void onResult(Object result, RequestType requestType) {
		switch (requestType) {
		case QUOTE_ITEMS:
			// Stores the response in the static field. This local variable shadows it for the rest
			// of this case.
			ArrayList<QuoteItemsModel> quoteItems = (ArrayList<QuoteItemsModel>) result;
			RenraVexFragment.quoteItems = quoteItems;

			// For warranty
			if (quoteItems != null && quoteItems.size() > 1) {
				// Splits on commas with any surrounding whitespace, so "A , B" gives ["A", "B"].
				List<String> warranties = Arrays.asList(quoteItems.get(1)
						.getWarranty().split("\\s*,\\s*"));
				List<String> warrantyTypes = Arrays.asList(quoteItems.get(1)
						.getWarrantyType().split("\\s*,\\s*"));
				List<String> mergedList = new ArrayList<String>();
				// Pairs items by position. Example: types "X,Y" with warranties "1,2" give
				// "X-1\nX... no, "X-1\nY-2\n".
				for (int i = 0; i < warranties.size(); i++) {
					mergedList.add(warrantyTypes.get(i) + "-"
							+ warranties.get(i));
				}
				String warrantyString = "";
				for (String warranty : mergedList) {
					warrantyString += warranty + "\n";
				}
				warrantyInfo = warrantyString;
				// Tapping the warranty text toggles the popup: it dismisses a showing popup, or
				// otherwise creates and shows a new one anchored at the tapped view.
				warrantyText.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (popupWindow != null && popupWindow.isShowing()) {
							popupWindow.dismiss();
						} else {
							getPopupFor(RenraVexFragment.this).show(v);
						}
					}
				});
				// list of categories
				quoteNoEdit.setText(MainActivity.dateFilter);
				// The group lists are replaced on every response, so lines from an earlier
				// response do not carry over.
				labourItems = new ArrayList<QuoteItemsModel>();
				lubeItems = new ArrayList<QuoteItemsModel>();
				partItems = new ArrayList<QuoteItemsModel>();

				itemCategories = new ArrayList<String>();
				QuoteItemsModel quoteItem = new QuoteItemsModel();
				// Starts at 1 to skip the summary item at index 0.
				for (int i = 1; i < RenraVexFragment.quoteItems.size(); i++) {
					quoteItem = RenraVexFragment.quoteItems
							.get(i);
					itemCategories.add(quoteItem.getItemcat());
				}
				// Removes duplicate categories. The HashSet does not keep order, but each line
				// still falls into exactly one group, and each group keeps the response order.
				Set<String> hashSet = new HashSet<String>();
				hashSet.addAll(itemCategories);
				itemCategories.clear();
				itemCategories.addAll(hashSet);
				if (itemCategories != null && itemCategories.size() > 0) {
					for (int i = 0; i < itemCategories.size(); i++) {
						for (int j = 1; j < RenraVexFragment.quoteItems.size(); j++) {
							QuoteItemsModel quoteItemModel = RenraVexFragment.quoteItems
									.get(j);
							if (quoteItemModel.getItemcat().equalsIgnoreCase(
									itemCategories.get(i))) {
								// Category tests ignore case. The material group check compares
								// against "07" only for P002 lines.
								if (quoteItemModel.getItemcat().equalsIgnoreCase(
										"P001")) {
									labourItems.add(quoteItemModel);
								} else if (quoteItemModel.getItemcat()
										.equalsIgnoreCase("P002")
										&& quoteItemModel.getMaterialgrp()
												.equalsIgnoreCase("07")) {
									lubeItems.add(quoteItemModel);
								} else if (quoteItemModel.getItemcat()
										.equalsIgnoreCase("P002")
										&& !quoteItemModel.getMaterialgrp()
												.equalsIgnoreCase("07")) {
									partItems.add(quoteItemModel);
								}
							}
						}
					}

					// The whole quoteItems list is passed, so the Labour group is added whenever
					// there are lines, even if none are labour lines. As a result, renraVexList is
					// never empty on this path.
					buildJobQuotes("", quoteItems);
					// Shows both lists and the totals header when there are groups to display, and
					// hides all three when there are none.
					if (renraVexList != null && renraVexList.size() > 0) {
						labourListView.setVisibility(View.VISIBLE);
						calcListView.setVisibility(View.VISIBLE);
						RenraVexAdapter lclLabourAdapter = new RenraVexAdapter(getActivity(),
								renraVexList);
						labourListView.setAdapter(lclLabourAdapter);
						totalsHeader.setVisibility(View.VISIBLE);
					} else {
						labourListView.setVisibility(View.GONE);
						calcListView.setVisibility(View.GONE);
						totalsHeader.setVisibility(View.GONE);
					}
					totalValues = new ArrayList<TotalValueModel>();
					// Must run after buildJobQuotes, because it reads the renraVexList built
					// there.
					calculateTotals(renraVexList);
				}
			}
			// Only dismisses the loading dialog when one is showing. This runs even when the
			// response had fewer than two items.
			if (DeviceUtils.loadingDialog != null
					&& DeviceUtils.loadingDialog.isShowing())
				DeviceUtils.dismissLoadingDialog();
			break;
		}
	}

	@Override
	public void onError(String message, int duration) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// popupWindow is static, so it is dismissed and cleared here to stop a later toggle from
		// acting on a popup tied to a destroyed activity.
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	/**
	 * With state false, all quote state (static and instance) is cleared and the views are emptied
	 * before QUOTE_ITEMS is requested again. The result arrives in onResult.
	 */
	@Override
	public void onHiddenChanged(boolean state) {
		super.onHiddenChanged(state);
		// false means the fragment has just become visible. Hiding it changes nothing.
		if (!state) {
			quoteNoEdit.setText("");
			// Sets shared MainActivity flags that other screens read.
			MainActivity.autoRefresh = false;
			MainActivity.offlineMode = true;
			updateModels = new ArrayList<UpdateRenraVexMainModel>();
			// jobQuotes is replaced before the request starts, so the lines buildJobQuotes appends
			// in onResult go into the new object.
			jobQuotes = new JobQuotesSave();
			renraVexList = new ArrayList<RenraVexCreateNewModel>();
			totalValues = new ArrayList<TotalValueModel>();
			labourGrandTotal = new BigDecimal(0);
			lubeGrandTotal = new BigDecimal(0);
			partsGrandTotal = new BigDecimal(0);
			totalsHeader.setVisibility(View.GONE);
			// Shows empty adapters over the fresh lists until the response arrives.
			labourListView.setVisibility(View.VISIBLE);
			calcListView.setVisibility(View.VISIBLE);
			ArrayAdapter<RenraVexCreateNewModel> jobQuoteadapter = new RenraVexAdapter(
					getActivity(), renraVexList);
			jobQuoteadapter.notifyDataSetChanged();
			labourListView.setAdapter(jobQuoteadapter);
			TotalValueAdapter totalValueAdapter = new TotalValueAdapter(getActivity(),
					totalValues);
			calcListView.setAdapter(totalValueAdapter);
			// Runs on the thread pool executor so that it does not queue behind other AsyncTasks.
			// The filters are passed as the job type, customer and vehicle parameters.
			new ServiceCallTask(RequestType.QUOTE_ITEMS, this, getActivity())
					.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
							MainActivity.jobTypeFilter,
							MainActivity.customerFilter,
							MainActivity.vehicleFilter);
			// These header fields are set after the request starts. They only matter at save time,
			// so their order relative to the response does not matter.
			jobQuotes.setVhreg(MainActivity.customerFilter);
			jobQuotes.setDbmno(MainActivity.vehicleFilter);
			jobQuotes.setQutno(MainActivity.dateFilter);
		}
	}

	/**
	 * Static entry point used by the anonymous click listener to build the popup on the given
	 * fragment.
	 */
	static ArrowPopupWindow getPopupFor(RenraVexFragment renraVexFragment) {
		return renraVexFragment.createWarrantyPopup();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_save:
			// Save and copy send the same accumulated jobQuotes and differ only in the ICheck
			// flag: "Q" for save, "C" for copy.
			jobQuotes.setICheck("Q");
			new ServiceCallTask(RequestType.SAVE_JOB_QUOTE, this, getActivity())
					.execute(jobQuotes);
			break;
		case R.id.bt_copy:
			jobQuotes.setICheck("C");
			new ServiceCallTask(RequestType.SAVE_JOB_QUOTE, this, getActivity())
					.execute(jobQuotes);
			break;
		case R.id.bt_estimate:
			openEstimate();
			break;

		case R.id.bt_sms:
			// The date is formatted day-month-year, for example 05-03-2024, on every press.
			String createdDate = new SimpleDateFormat("dd-MM-yyyy")
					.format(new Date());

			try {
				// The estimate is the sum of the three stored grand totals, rounded half-up to 2
				// places. Example: labour 177.09, lube 0 and parts 52.50 give 229.59.
				sendSms(MainActivity.colorFilter, "Dear Mr/Ms "
						+ MainActivity.advisorFilter + "\nYour vehicle "
						+ MainActivity.customerFilter + " had reported to "
						+ MainActivity.pendingSearch + " on " + createdDate
						+ " The Estimate for your vehicle is "
						+ labourGrandTotal.add(partsGrandTotal.add(lubeGrandTotal)).setScale(2, BigDecimal.ROUND_HALF_UP) + "\nRegards"
						+ "\n" + MainActivity.voiceFilter + "\n"
						+ MainActivity.colorFilter);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}
}
