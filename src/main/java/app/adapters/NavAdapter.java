/*
 * Backs a navigation list where each row shows an icon and a label from a NavPojo, inflating
 * nav_item_layout once per view and reusing it through a holder kept in the view's tag.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.al.digiserv.R;
import com.al.serviceappqa.models.NavPojo;

import java.util.ArrayList;

public class NavAdapter extends ArrayAdapter<NavPojo> {


	private Context context;

	/**
	 * The constructor replaces this with the caller's list, the same list given to the superclass,
	 * so getView and ArrayAdapter index the same items.
	 */
	private ArrayList<NavPojo> navItems = new  ArrayList<>();

	public NavAdapter(Context context,	ArrayList<NavPojo> navItems) {
		
		super(context, R.layout.nav_item_layout, navItems);
		
		this.context = context;
	
		this.navItems = navItems;
		
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup container) {

		IconLabelHolder viewHolder; // view lookup cache stored in tag

		if (convertView == null) {

			LayoutInflater inflater = (LayoutInflater) context
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			convertView = inflater.inflate(R.layout.nav_item_layout, null);

			viewHolder = new IconLabelHolder();

			viewHolder.iconView = (ImageView) convertView.findViewById(R.id.image);
			
			viewHolder.labelView = (TextView) convertView.findViewById(R.id.item);

			convertView.setTag(viewHolder);

		} else {
			
			viewHolder = (IconLabelHolder) convertView.getTag();
		}
		
		// The icon is a drawable resource id taken from the item; both views are set on every bind
		// so a recycled row shows the current item.
		viewHolder.iconView.setImageResource(navItems.get(position).getDrawableId());
				
		viewHolder.labelView.setText(navItems.get(position).getItem());

		return convertView;
	}
}
