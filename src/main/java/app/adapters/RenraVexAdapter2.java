/*
 * Lists quote sections, each row showing a header, an optional parts label and a nested ListView
 * of that section's sub-items. Every bind builds a fresh CustomerVoiceChildAdapter from the row's
 * sub-list, the shared customer voice list, the row's own customer voice and its header. DateUtils
 * then adjusts the nested list once the adapter is set.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.al.digiserv.R;
import com.al.serviceappqa.models.RenraVexCreateNewModel;
import app.common.DateUtils;

import java.util.ArrayList;

public class RenraVexAdapter2 extends ArrayAdapter<RenraVexCreateNewModel> {


	private Context context;
	private ArrayList<String> customerVoices;
	private static class RenraVexViewHolder {

		TextView headerLabel;
		TextView partsLabel;
		ListView subList;

	}

	/**
	 * The same list is given to the superclass, so getCount and getView see the same rows.
	 */
	private ArrayList<RenraVexCreateNewModel> jobQuotelist = new ArrayList<>();


	public RenraVexAdapter2(Context context,
			ArrayList<RenraVexCreateNewModel> jobQuotelist, ArrayList<String> customerVoices) {

		super(context, R.layout.add_new_customer_voice_child, jobQuotelist);
		this.context = context;
		this.customerVoices=customerVoices;
		this.jobQuotelist=jobQuotelist;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup container) {

		RenraVexCreateNewModel renraVexCreate = jobQuotelist.get(position);
		
		RenraVexViewHolder viewHolder; // view lookup cache stored in tag

		if (convertView == null) {

			viewHolder = new RenraVexViewHolder();

			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(R.layout.add_new_customer_voice_child,	container, false);

			viewHolder.headerLabel = (TextView) convertView.findViewById(R.id.textView);
			viewHolder.partsLabel = (TextView) convertView.findViewById(R.id.textView14);
			viewHolder.subList =  (ListView) convertView.findViewById(R.id.listView);

			convertView.setTag(viewHolder);

		} else {
			viewHolder = (RenraVexViewHolder) convertView.getTag();
		}


		viewHolder.headerLabel.setText(renraVexCreate.getHeader());

		// Checked on every bind, using the header of the row bound now.
		viewHolder.partsLabel.setVisibility(renraVexCreate.getHeader().equalsIgnoreCase("Parts") ? View.GONE : View.VISIBLE);
		
		// A new child adapter is built on every bind, so nothing from a recycled row's nested list
		// carries over.
		CustomerVoiceChildAdapter customerVoiceChildAdapter = new CustomerVoiceChildAdapter(context,	renraVexCreate.getSubListArrayList(), customerVoices, renraVexCreate.getCustomerVoice(), renraVexCreate.getHeader());
		
		viewHolder.subList.setAdapter(customerVoiceChildAdapter);
		
		// Runs after setAdapter, so it acts on the sub-items just attached.
		DateUtils.setListViewHeightPadding20(viewHolder.subList);

		return convertView;
	}
}
