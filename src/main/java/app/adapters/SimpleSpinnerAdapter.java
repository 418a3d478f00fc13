/*
 * Spinner adapter on the platform dropdown layout, whose closed view shows the label as it is,
 * "Select" for any case of that word, or the override text when one is set. Unlike
 * PrefixSpinnerAdapter, this class has no setter, so overrideText stays empty and the label path
 * always runs.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

class SimpleSpinnerAdapter extends ArrayAdapter<String> {
    private ArrayList<String> labels = new ArrayList<String>();
    private String overrideText = "";

    public SimpleSpinnerAdapter(Context context, ArrayList<String> objects) {
        super(context, android.R.layout.simple_spinner_dropdown_item, objects);
        labels = objects;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return super.getDropDownView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // android.R.id.text1 is the TextView id in android.R.layout.simple_spinner_dropdown_item,
        // the layout passed to super.
        TextView textView = (TextView)view.findViewById(android.R.id.text1);
        if (!TextUtils.isEmpty(overrideText)) {
            textView.setText(overrideText);
        } else {
            // Any casing such as "SELECT" is shown as "Select".
            if (labels.get(position).equalsIgnoreCase("Select")) {
                textView.setText("Select");
                return view;
            }
            textView.setText(labels.get(position));
        }
        return view;
    }

}
