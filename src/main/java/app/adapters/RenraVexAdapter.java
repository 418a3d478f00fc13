/*
 * Shows a list of RenraVexCreateNewModel items, each as a header text above a nested ListView.
 * Every bind sets the header, gives the nested list a new SubListAdapter built from the item's
 * sub-items, and then resizes that list through DateUtils. Row views are recycled with their found
 * views cached in the tag.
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

public class RenraVexAdapter extends ArrayAdapter < RenraVexCreateNewModel > {
    private Context context;

    // View lookup cache
    private static class ItemViewHolder {
        TextView headerText;
        ListView subList;
    }

    public RenraVexAdapter(Context context, ArrayList < RenraVexCreateNewModel > data) {
        // The row layout passed to the superclass is the same one that getView inflates.
        super(context, R.layout.add_new_customer_voice_child, data);
        this.context = context;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        RenraVexCreateNewModel item = getItem(position);
        ItemViewHolder viewHolder; // view lookup cache stored in tag

        // result always ends up as convertView, whether it was new or recycled.
        final View result;

        if (convertView == null) {

            viewHolder = new ItemViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.add_new_customer_voice_child, parent, false);
            viewHolder.headerText = (TextView) convertView.findViewById(R.id.textView);
            viewHolder.subList = (ListView) convertView.findViewById(R.id.listView);

            result = convertView;

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
            result = convertView;
        }

        viewHolder.headerText.setText(item.getHeader());
        // A new SubListAdapter is built on every bind, so a recycled row's nested list never keeps
        // the previous item's sub-items.
        SubListAdapter subListAdapter = new SubListAdapter(this.context, item.getSubListArrayList());

        viewHolder.subList.setAdapter(subListAdapter);
        // Runs after setAdapter, so it works on the nested list while it already holds this item's
        // sub-items.
        DateUtils.setListViewHeightPadding20(viewHolder.subList);

        // Return the completed view to render on screen
        return result;
    }
}
