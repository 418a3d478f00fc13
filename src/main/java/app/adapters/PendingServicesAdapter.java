/*
 * Lists a vehicle history's pending services, one row per entry, with title, date, fleet counter
 * unit, kilometres and status. getView inflates a row only when none is recycled and caches its
 * five TextViews in a RowHolder on the view's tag. It then rebinds all five from the entry at the
 * given position.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.al.digiserv.R;
import com.al.serviceappqa.models.VehHistPendingServicesModel;

import java.util.List;

import app.common.DeviceUtils;

public class PendingServicesAdapter extends BaseAdapter {

    private Context context;
    private List<VehHistPendingServicesModel> services;

    public PendingServicesAdapter(Context context,
                                  List<VehHistPendingServicesModel> services) {
        super();
        this.context = context;
        this.services = services;
    }

    @Override
    public int getCount() {
        // The list must be non-null; there is no null check, so a null list throws
        // NullPointerException here.
        return services.size();
    }

    @Override
    public Object getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Because indexOf finds the first match, equal entries share the index of the first one.
        return services.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowHolder holder;
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated against parent with attachToRoot false, so the parent's layout parameters
            // apply without the view being added yet.
            convertView = inflater.inflate(R.layout.jq_vhist_pendingservices_row,
                    parent, false);
            holder = new RowHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.text1);
            holder.dateView = (TextView) convertView.findViewById(R.id.date);
            holder.kilometresView = (TextView) convertView
                    .findViewById(R.id.tv_kilometers);
            holder.statusView = (TextView) convertView.findViewById(R.id.status);
            holder.fleetCounterUnitView = (TextView) convertView
                    .findViewById(R.id.fleet_counter_unit);
            convertView.setTag(holder);
        } else {
            holder = (RowHolder) convertView.getTag();

        }
        holder.titleView.setText(services.get(position).getText1());
        // The model's date passes through DeviceUtils.formatCompactToDisplayDate before display
        // rather than being shown as stored.
        holder.dateView.setText(DeviceUtils.formatCompactToDisplayDate(services
                .get(position).getDate()));
        // The unit gets a " :  " suffix as a label for the separate kilometres view; a unit "KM"
        // shows "KM :  " beside the figure.
        holder.fleetCounterUnitView.setText(services.get(position)
                .getFleetCounterUnit()
                + " :  ");
        holder.kilometresView.setText(services.get(position).getKilometers());
        holder.statusView.setText(services.get(position).getStatus());
        return convertView;
    }

    /**
     * Holds the five row widgets so that recycled rows skip findViewById.
     */
    static class RowHolder {
        TextView titleView;
        TextView dateView;
        TextView kilometresView;
        TextView statusView;
        TextView fleetCounterUnitView;
    }
}
