/*
 * Spinner adapter whose closed view shows only the text before the first ':' of the selected
 * label. A non-empty override text replaces that text, and a label equal to "Select" (ignoring
 * case) is shown as "Select". The dropdown rows use the default ArrayAdapter rendering.
 */
package app.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.al.digiserv.R;

import java.util.ArrayList;

class PrefixSpinnerAdapter extends ArrayAdapter<String> {
    private ArrayList<String> labels = new ArrayList<String>();
    private String overrideText = "";

    public PrefixSpinnerAdapter(Context context, ArrayList<String> objects) {
        super(context, R.layout.spinner_layout, objects);
        labels = objects;
    }

    /**
     * A null or empty text turns the override off, because getView tests it with
     * TextUtils.isEmpty.
     */
    public void setOverrideText(String txt) {
        this.overrideText = txt;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return super.getDropDownView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView textView = (TextView)view.findViewById(R.id.standard_spinner_format);
        if (!TextUtils.isEmpty(overrideText)) {
            textView.setText(overrideText);
        } else {
            if (labels.get(position).equalsIgnoreCase("Select")) {
                textView.setText("Select");
                return view;
            }
            // Show only the part before the ':'
            int split_index = labels.get(position).indexOf(':');
            // Every label other than "Select" must contain ':'; otherwise indexOf gives -1 and
            // substring throws. For "AB:CD" the text is "AB".
            textView.setText(labels.get(position).substring(0,split_index));
        }
        return view;
    }

}
