/*
 * Binds each TotalValueModel to a row of four TextViews (name, amount, tax and total) and recycles
 * rows through a view holder kept as the view tag. The model's strings are shown as they are, with
 * no formatting.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.al.digiserv.R;
import com.al.serviceappqa.models.TotalValueModel;

import java.util.ArrayList;

public class TotalValueAdapter extends ArrayAdapter<TotalValueModel> {
    
    public TotalValueAdapter(Context context, ArrayList<TotalValueModel> data) {
        super(context, R.layout.total_calculations_item, data);
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row's model comes from the list passed to the constructor, at the given position.
        TotalValueModel totalValueModel = getItem(position);
        TotalValueHolder viewHolder;
        View result;
        // The four TextViews are looked up only when a row is first inflated; recycled rows reuse
        // them from the tag.
        if (convertView == null) {
            viewHolder = new TotalValueHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.total_calculations_item, parent, false);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.amount = (TextView) convertView.findViewById(R.id.amt);
            viewHolder.tax = (TextView) convertView.findViewById(R.id.tax);
            viewHolder.total = (TextView) convertView.findViewById(R.id.total);
            result = convertView;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TotalValueHolder) convertView.getTag();
            result = convertView;
        }
        
        viewHolder.name.setText(totalValueModel.getName());
        viewHolder.amount.setText(totalValueModel.getAmt());
        viewHolder.tax.setText(totalValueModel.getTax());
        viewHolder.total.setText(totalValueModel.getTotal());
        
        return result;
    }
    
    /**
     * Caches a row's TextViews so binding a recycled row needs no more findViewById calls.
     */
    private static class TotalValueHolder {
        
        TextView name;
        TextView amount;
        TextView tax;
        TextView total;
    }
}
