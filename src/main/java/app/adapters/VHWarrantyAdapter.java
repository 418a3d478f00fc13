/*
 * RecyclerView adapter that lists VHWarrantyModel rows, each with seven text fields: category,
 * period, start date, two count bounds and two hour bounds. The row at position 0 is drawn in blue
 * and every other row in black. The view holder keeps no references, so each bind looks the fields
 * up again with findViewById.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.al.digiserv.R;
import com.al.serviceappqa.models.VHWarrantyModel;

import java.util.ArrayList;

public class VHWarrantyAdapter extends RecyclerView.Adapter<VHWarrantyAdapter.WarrantyViewHolder> {
    
    private ArrayList<VHWarrantyModel> warranties;
    /**
     * Overwritten by every onCreateViewHolder call; onBindViewHolder uses its own local rowView
     * instead.
     */
    private View rowView;
    /**
     * Used only to resolve the blue and black colours during binding.
     */
    private Context context;
    
    public VHWarrantyAdapter(Context context, ArrayList<VHWarrantyModel> warranties) {
        this.warranties = warranties;
        this.context = context;
    }
    
    @Override
    public VHWarrantyAdapter.WarrantyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent but without attaching to it, as RecyclerView adds the view
        // itself.
        rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_warranty_item, parent, false);
        return new VHWarrantyAdapter.WarrantyViewHolder(rowView);
    }
    
    @Override
    public void onBindViewHolder(WarrantyViewHolder holder, int position) {
        View rowView = holder.itemView;
        // The row's model comes from the list given to the constructor, without a copy, so changes
        // to that list show up after a notify call.
        VHWarrantyModel warrantyModel = warranties.get(position);
        // The first row is highlighted
        if (position == 0) {
            ((TextView)rowView.findViewById(R.id.wty_cat)).setTextColor(context.getResources().getColor(R.color.blue));
            ((TextView)rowView.findViewById(R.id.wty_period)).setTextColor(context.getResources().getColor(R.color.blue));
            ((TextView)rowView.findViewById(R.id.wty_start_dt)).setTextColor(context.getResources().getColor(R.color.blue));
            ((TextView)rowView.findViewById(R.id.cnt_from)).setTextColor(context.getResources().getColor(R.color.blue));
            ((TextView)rowView.findViewById(R.id.cnt_to)).setTextColor(context.getResources().getColor(R.color.blue));
            ((TextView)rowView.findViewById(R.id.hrs_from)).setTextColor(context.getResources().getColor(R.color.blue));
            ((TextView)rowView.findViewById(R.id.hrs_to)).setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            ((TextView)rowView.findViewById(R.id.wty_cat)).setTextColor(context.getResources().getColor(R.color.clr_black));
            ((TextView)rowView.findViewById(R.id.wty_period)).setTextColor(context.getResources().getColor(R.color.clr_black));
            ((TextView)rowView.findViewById(R.id.wty_start_dt)).setTextColor(context.getResources().getColor(R.color.clr_black));
            ((TextView)rowView.findViewById(R.id.cnt_from)).setTextColor(context.getResources().getColor(R.color.clr_black));
            ((TextView)rowView.findViewById(R.id.cnt_to)).setTextColor(context.getResources().getColor(R.color.clr_black));
            ((TextView)rowView.findViewById(R.id.hrs_from)).setTextColor(context.getResources().getColor(R.color.clr_black));
            ((TextView)rowView.findViewById(R.id.hrs_to)).setTextColor(context.getResources().getColor(R.color.clr_black));
        }
        ((TextView)rowView.findViewById(R.id.wty_cat)).setText(warrantyModel.getWtyCat());
        ((TextView)rowView.findViewById(R.id.wty_period)).setText(warrantyModel.getWtyPeriod());
        ((TextView)rowView.findViewById(R.id.wty_start_dt)).setText(warrantyModel.getWtyStartDt());
        ((TextView)rowView.findViewById(R.id.cnt_from)).setText(warrantyModel.getCntFrom());
        ((TextView)rowView.findViewById(R.id.cnt_to)).setText(warrantyModel.getCntTo());
        ((TextView)rowView.findViewById(R.id.hrs_from)).setText(warrantyModel.getHrsFrom());
        ((TextView)rowView.findViewById(R.id.hrs_to)).setText(warrantyModel.getHrsTo());
    }
    
    @Override
    public int getItemCount() {
        // The list must not be null, or this throws NullPointerException.
        return warranties.size();
    }
    
    /**
     * Holds only the item view; onBindViewHolder finds the TextViews on each bind.
     */
    public class WarrantyViewHolder extends RecyclerView.ViewHolder {
        public WarrantyViewHolder(View view) {
            super(view);
        }
    }
    
}
