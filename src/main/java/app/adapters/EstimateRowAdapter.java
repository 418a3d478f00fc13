/*
 * Fills a ListView with EstimateModel items, one inflated row per item, setting four text fields
 * plus a job description line. Rows are recycled through convertView, and the text views are
 * looked up again on each bind.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.al.digiserv.R;
import com.al.serviceappqa.models.EstimateModel;

import java.util.List;

public class EstimateRowAdapter extends BaseAdapter
{
  private Context context;
  private List<EstimateModel> estimates;
  
  public EstimateRowAdapter(Context context, List<EstimateModel> values)
  {
    this.context = context;
    estimates = values;
  }
  
  public int getCount()
  {
    // The row count is the size of the list passed in, which is held as given rather than copied.
    return estimates.size();
  }
  
  public Object getItem(int position)
  {
    return estimates.get(position);
  }
  
  public long getItemId(int position)
  {
    // The id comes from searching the list with indexOf, so it is the first position holding an
    // element equal to this item.
    return estimates.indexOf(getItem(position));
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    View view = convertView;
    if (view == null) {
	    LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    // Inflating with the parent but attachToRoot false applies the row's layout params without
	    // adding the row to the list itself.
	    view = layoutInflater.inflate(R.layout.activity_estimate_ws_row_item, parent, false);
    }
    TextView tv1 = (TextView)view.findViewById(R.id.tv_drEngineOil);
    TextView tv2 = (TextView)view.findViewById(R.id.tv_1);
    TextView tv3 = (TextView)view.findViewById(R.id.tv_P);
    TextView tv4 = (TextView)view.findViewById(R.id.tv_55);
    TextView tv5 = (TextView)view.findViewById(R.id.job_desc);

    tv1.setText(estimates.get(position).getText1());
    tv2.setText(estimates.get(position).getText2());
    tv3.setText(estimates.get(position).getText3());
    tv4.setText(estimates.get(position).getText4());
    // The job description row combines getText3 and getJobdesc with " - ", for example "P" and
    // "Oil change" give "P - Oil change".
    tv5.setText(estimates.get(position).getText3()+" - "+estimates.get(position).getJobdesc());
    return view;
  }
}
