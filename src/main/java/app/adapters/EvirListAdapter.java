/*
 * Binds an expandable checklist. Each group row shows a category text. Each child row shows one
 * item's text, a spinner of its distinct comments and red, yellow and green circle images. The
 * adapter reads and writes the EvirParentChildModel list it was given: a spinner choice changes
 * the selected flags on that child's colour set entries, and later binds read those flags back to
 * restore the spinner and the filled circle. Views are inflated once and reused through holder
 * objects kept in each view's tag. Each child bind rebuilds the spinner adapter and replaces the
 * selection listener.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.al.digiserv.R;
import com.al.serviceappqa.models.ColorSetModel;
import com.al.serviceappqa.models.EvirParentChildModel;
import com.al.serviceappqa.models.LVtypeModel;

import java.util.ArrayList;
import java.util.Iterator;

@SuppressLint("InflateParams")
public class EvirListAdapter extends BaseExpandableListAdapter {


	/**
	 * Holds the category label of a group row so a recycled group view does not need findViewById
	 * again.
	 */
	static class GroupViewHolder{
		TextView label;
	}

	/**
	 * Caches the child row's three circle images, item text and spinner after the first inflate;
	 * getChildView stores it with setTag and reads it back with getTag when a view is recycled.
	 */
	static class ChildViewHolder {

		private ImageView greenImg;
		private ImageView yellowImg;
		private ImageView redImg;
		private TextView lvType;
		 private Spinner dropDown;

			public Spinner getDropDown() {
				return dropDown;
			}

			public ImageView getGreenImg() {
				return greenImg;
			}

			public TextView getLvType() {
				return lvType;
			}

			public ImageView getRedImg() {
				return redImg;
			}

			public ImageView getYellowImg() {
				return yellowImg;
			}

			public void setDropDown(Spinner dropDown) {
				this.dropDown = dropDown;
			}

			public void setGreenImg(ImageView greenImg) {
				this.greenImg = greenImg;
			}

			public void setLvType(TextView lvType) {
				this.lvType = lvType;
			}

			public void setRedImg(ImageView redImg) {
				this.redImg = redImg;
			}

			public void setYellowImg(ImageView yellowImg) {
				this.yellowImg = yellowImg;
			}
		
	}

	private Context context;

	/**
	 * Backing data held by reference as passed in; the spinner listener changes selected flags on
	 * its colour set entries in place.
	 */
	private ArrayList<EvirParentChildModel> groups;


	public EvirListAdapter(Context context, ArrayList<EvirParentChildModel> groups) {
				this.context = context; 
				this.groups = groups;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getChildLvTypeList();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		
		final ChildViewHolder holder;
		
		// A view is inflated and its holder built only when the list passes in no recycled view;
		// otherwise the holder saved in the tag is reused, so every view handled here carries a
		// ChildViewHolder.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			convertView = inflater.inflate(R.layout.evir_sub_list_item, null);
			holder = new ChildViewHolder();
			 
			holder.setGreenImg((ImageView) convertView.findViewById(R.id.green_img));
			 
			holder.setRedImg((ImageView)convertView.findViewById(R.id.red_img));
			 
			holder.setYellowImg((ImageView)convertView .findViewById(R.id.yellow_img));
			
			holder.setLvType((TextView)convertView .findViewById(R.id.lv_type));
			 
			holder.setDropDown((Spinner)convertView .findViewById(R.id.drop_down));
				
			 convertView.setTag(holder);
			
		} else {
				holder = (ChildViewHolder) convertView.getTag();
		}
		
				holder.getLvType().setText(groups.get(groupPosition).getChildLvTypeList().get(childPosition).getInstx());
		
		
		 	// spinnerModels becomes the spinner's items: the prompt "Select" at index 0 followed
		 	// by the distinct comments, or no items at all when the item has no colour set
		 	// entries.
		 	final ArrayList<String> spinnerModels = new ArrayList<>();
		 	
			ArrayList<String> uniqueSpinnermodels = new  ArrayList<>();
			
			ArrayList<String> spinnermodelsv = new  ArrayList<>();
			
		 			// collect each comment once, in order of first appearance
		 			for (int k = 0; k < groups.get(groupPosition).getChildLvTypeList().get(childPosition).getColorSetModelArrayList().size(); k++){

		 				// Each pass appends one comment and walks the scratch list, removing what
		 				// uniqueSpinnermodels already holds and adding anything new. For comments
		 				// A, B, A: pass one keeps A, pass two removes A and adds B, and pass three
		 				// removes both, leaving uniqueSpinnermodels as A, B.
		 				spinnermodelsv.add(groups.get(groupPosition).getChildLvTypeList().get(childPosition).getColorSetModelArrayList().get(k).getComts());
						
						final Iterator<String> iterator = spinnermodelsv.iterator();
	
						while (iterator.hasNext()) {

							String favoriteItem = iterator.next();
							
							if (uniqueSpinnermodels.contains(favoriteItem)) {

								iterator.remove();
								
							} else {

								uniqueSpinnermodels.add(favoriteItem);
							}
						}

					}

		 			// The prompt is added only when there is at least one comment, so an item
		 			// without entries gets an empty spinner; index 0 is the prompt that the
		 			// listener's position 0 branch treats specially.
		 			if (uniqueSpinnermodels.size() > 0) {
							
		 				spinnerModels.add("Select");
	      
		 					for (String lit : uniqueSpinnermodels) {
								spinnerModels.add(lit);
							}
		 					
						}


		 	final ArrayAdapter<String> statesAdapter = new SimpleSpinnerAdapter(context, spinnerModels);
		 				
		 				
		 				// The listener is detached before the new adapter is set. A recycled
		 				// view's old listener was built for the row the view showed before, and it
		 				// writes to that row's model.
		 				holder.getDropDown().setOnItemSelectedListener(null);
		 				holder.getDropDown().setAdapter(statesAdapter);
					// All circles start as borders so a recycled view does not keep a fill from
					// its previous row; the loop below fills one only when an entry is marked
					// selected.
					holder.getRedImg().setImageResource(R.drawable.red_circle_border);
					holder.getGreenImg().setImageResource( R.drawable.green_circle_border);
					holder.getYellowImg().setImageResource(R.drawable.yellow_circle_border);
		 		
		
		 			for (int k = 0; k < groups.get(groupPosition).getChildLvTypeList().get(childPosition).getColorSetModelArrayList().size(); k++) {
		 				
		 					// Every selected entry updates the spinner and the circles, so when
		 					// several are selected the last one in list order decides what is
		 					// shown.
		 					if (groups.get(groupPosition).getChildLvTypeList().get(childPosition).getColorSetModelArrayList().get(k).isSelected()) {

		 						
		 						String value = groups.get(groupPosition).getChildLvTypeList().get(childPosition).getColorSetModelArrayList().get(k).getColorCode();
		 						
		 						int position = 0;
		 						
		 						for (int i = 0; i < spinnerModels.size(); i++) {
		 							
		 	 						// The comparison ignores case, so if two items differ only in
		 	 						// case, the last matching index is the one left selected.
		 	 						if (spinnerModels.get(i).equalsIgnoreCase(groups.get(groupPosition).getChildLvTypeList().get(childPosition).getColorSetModelArrayList().get(k).getComts())) {
										
		 	 							position=statesAdapter.getPosition(spinnerModels.get(i));
		 	 							holder.getDropDown().setSelection(position);
		 	 							
	 	 					 }
		 	 						
		 	 					}

		 						// The colour code picks the single filled circle: R is red, Y is
		 						// yellow and G is green. An empty or any other code leaves all
		 						// three as borders.
		 						if (value.equalsIgnoreCase("R")) {

		 							holder.getRedImg().setImageResource(R.drawable.red_circle);
		 							holder.getGreenImg().setImageResource( R.drawable.green_circle_border);
		 							holder.getYellowImg().setImageResource(R.drawable.yellow_circle_border);
		 							
		 						} else if (value.equalsIgnoreCase("Y")) {
		 							
		 							holder.getRedImg().setImageResource( R.drawable.red_circle_border);
		 							holder.getGreenImg().setImageResource( R.drawable.green_circle_border);
		 							holder.getYellowImg().setImageResource(R.drawable.yellow_circle);
		 							
		 						} else if (value.equalsIgnoreCase("G")) {
		 							
		 							holder.getRedImg().setImageResource(R.drawable.red_circle_border);
		 							holder.getGreenImg().setImageResource(R.drawable.green_cirlcle);
		 							holder.getYellowImg().setImageResource(R.drawable.yellow_circle_border);
		 							
		 						} else if (value.equalsIgnoreCase("")) {
		 							
		 							holder.getRedImg().setImageResource( R.drawable.red_circle_border );
		 							holder.getGreenImg().setImageResource( R.drawable.green_circle_border);
		 							holder.getYellowImg().setImageResource(R.drawable.yellow_circle_border);
		 							
		 						}else{
		 							
		 							holder.getRedImg().setImageResource( R.drawable.red_circle_border);
		 							holder.getGreenImg().setImageResource(R.drawable.green_circle_border);
		 							holder.getYellowImg().setImageResource(R.drawable.yellow_circle_border);
		 						}
							}
					}
					
		 		
					// Attached after the selection is restored; it captures this row's
					// groupPosition and childPosition and the spinnerModels list built above.
					holder.getDropDown().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						
		 				// Position 0 is the prompt, so choosing it only resets the circles to
		 				// borders and leaves the model's selected flags unchanged.
		 				if (parent.getSelectedItem().toString().equalsIgnoreCase("Selected") || position == 0) {

		 					 holder.getRedImg().setImageResource( R.drawable.red_circle_border);
		 					 holder.getGreenImg().setImageResource( R.drawable.green_circle_border);
		 					 holder.getYellowImg().setImageResource(R.drawable.yellow_circle_border);
							
						} else {

		 					
		 					// All flags are cleared first, so after a choice exactly one entry of
		 					// this item is selected.
		 					for (int k = 0; k < groups.get(groupPosition).getChildLvTypeList().get(childPosition).getColorSetModelArrayList().size(); k++) {
								
		 							groups.get(groupPosition).getChildLvTypeList().get(childPosition).getColorSetModelArrayList().get(k).setSelected(false);
								
							}
		 					
							
		 					// Spinner position p selects the first colour set entry whose comment
		 					// matches the chosen item; the prompt at index 0 is skipped.
		 					int entry = 0;
		 					// Example: entries with comments A, B, A give the items Select, A, B;
		 					// choosing position 2 (B) stops the scan at entry 1. When no comment
		 					// is equal, the scan stops at the last entry, and that entry is
		 					// marked.
		 					while (entry < groups.get(groupPosition).getChildLvTypeList().get(childPosition).getColorSetModelArrayList().size() - 1
		 							&& !spinnerModels.get(position).equals(groups.get(groupPosition).getChildLvTypeList().get(childPosition).getColorSetModelArrayList().get(entry).getComts())) {
		 						entry++;
		 					}
		 					groups.get(groupPosition).getChildLvTypeList().get(childPosition).getColorSetModelArrayList().get(entry).setSelected(true);	
							
		 					
		 					// The circles are updated from the newly selected entry's code, using
		 					// the same mapping as when binding.
		 					String value = groups.get(groupPosition).getChildLvTypeList().get(childPosition).getColorSetModelArrayList().get(entry).getColorCode();
							
		 					if (value.equalsIgnoreCase("R")) {
								
		 						holder.getRedImg().setImageResource( R.drawable.red_circle);
		 						holder.getGreenImg().setImageResource( R.drawable.green_circle_border);
		 						holder.getYellowImg().setImageResource(R.drawable.yellow_circle_border);
								
								
							} else if (value.equalsIgnoreCase("Y")) {
								
								
		 						holder.getRedImg().setImageResource(R.drawable.red_circle_border);
		 						holder.getGreenImg().setImageResource(R.drawable.green_circle_border);
		 						holder.getYellowImg().setImageResource(R.drawable.yellow_circle);
								
								
							} else if (value.equalsIgnoreCase("G")) {
								
								
		 						holder.getRedImg().setImageResource(R.drawable.red_circle_border);
		 						holder.getGreenImg().setImageResource(R.drawable.green_cirlcle);
		 						holder.getYellowImg().setImageResource( R.drawable.yellow_circle_border);
								
								
							} else {
								
								
		 						holder.getRedImg().setImageResource(R.drawable.red_circle_border);
		 						holder.getGreenImg().setImageResource(R.drawable.green_circle_border);
		 						holder.getYellowImg().setImageResource( R.drawable.yellow_circle_border);
								
							}
		 					
				}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
						
					}

				
				});
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A null or empty child list gives zero children, so that group expands to nothing.
		if(groups.get(groupPosition).getChildLvTypeList()!=null && groups.get(groupPosition).getChildLvTypeList().size() > 0){
		return groups.get(groupPosition).getChildLvTypeList().size();
		} else {
		return 0;
		}
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded,
			View convertView, final ViewGroup parent) {
		
		final GroupViewHolder holder;
		 
		 if (convertView == null) {
		
		 LayoutInflater inflater = (LayoutInflater)
		 context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		 convertView = inflater.inflate(R.layout.evir_list_item, null);
		 holder = new GroupViewHolder();
		 holder.label=(TextView)convertView.findViewById(R.id.textView);
		 	 
		 convertView.setTag(holder);
		 } else {
		  holder=(GroupViewHolder) convertView.getTag();
		 }      
		 
		// Set on every bind because isExpanded and groupPosition are captured per bind. The click
		// toggles the group through the parent, which is cast to ExpandableListView, and
		// expandGroup is called with animation.
		holder.label.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(isExpanded){
					((ExpandableListView)parent).collapseGroup(groupPosition);
				} else {
					((ExpandableListView)parent).expandGroup(groupPosition, true);
				}
			}
		});
		 
		
		 // The group text is getTxt01 of the group's category model.
		 holder.label.setText(groups.get(groupPosition).getCategoryModel().getTxt01());
		 
		   return convertView; 
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {	
		return true;
	}

	
}
