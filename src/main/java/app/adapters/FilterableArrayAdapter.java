/*
 * Backs a text list, for example an AutoCompleteTextView's suggestions, with a case-insensitive
 * substring filter. It keeps a full copy of the items for searching. Filtering narrows the shared
 * list that the ArrayAdapter and getView both read from.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FilterableArrayAdapter extends ArrayAdapter {

    private Context context;
    private int layoutResource;
    /**
     * items is the very list handed to ArrayAdapter, so clear and add in publishResults change it,
     * while originalItems is a copy that keeps every item for later searches.
     */
    private List<String> items, originalItems;

    public FilterableArrayAdapter(Context context, int layoutResource, List<String> items) {
        super(context, layoutResource, 0, items);
        this.context = context;
        this.layoutResource = layoutResource;
        this.items = items;
        originalItems = new ArrayList<>(items);
    }

    private Filter filter = new Filter() {

        /**
         * Results are plain strings, so they are shown as they are
         */
        @Override
        public CharSequence convertResultToString(Object value) {
            return (String) value;
        }

        /**
         * Keeps every item that contains the constraint, ignoring case
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns empty results with count 0, so publishResults leaves the
            // shown items unchanged.
            if (constraint != null) {
                // Each run fills a new list, so a list already handed to publishResults is never changed.
                List<String> filteredItems = new ArrayList<>();
                for (String item : originalItems) {
                    // For example, the constraint "ab" keeps "Cab" and "ABC" but drops "Bar".
                    if (item.toLowerCase().contains(constraint.toString().toLowerCase()))
                        filteredItems.add(item);
                }

                FilterResults filterResult = new FilterResults();
                filterResult.values = filteredItems;
                filterResult.count = filteredItems.size();

                return filterResult;

            } else return new FilterResults();
        }

        /**
         * Replaces the shown items with the matches, if there are any
         */
        @Override
        protected void publishResults(CharSequence contraint, FilterResults results) {
            try {
                List<String> list = (ArrayList<String>) results.values;
                // When nothing matches, the previous items stay shown, because the list is only
                // replaced when the count is above zero.
                if (results.count > 0) {
                    clear();
                    for (String c : list) {
                        add(c);
                        notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {

            }
        }

    };

    @Override
    public Filter getFilter() {
        // The same Filter instance is returned on every call, so every filter run searches the
        // same originalItems.
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(layoutResource, parent, false);
        }

        // Reads from the shared items list, which holds the current matches after filtering.
        String item = items.get(position);
        if (item != null) {
            // The row layout is expected to be a single TextView
            if (view instanceof TextView) {
                ((TextView) view).setText(item);
            }
        }

        return view;
    }



}
