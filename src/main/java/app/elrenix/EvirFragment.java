/*
 * Shows a vehicle inspection checklist as an expandable list, with categories as groups,
 * inspection items as children and colour options under each item. Each time the fragment becomes
 * visible it clears its lists and requests the item types for the current vehicle. It then builds
 * the groups, attaches colour options and requests the saved answers, which it marks before
 * binding a fresh adapter. The save button sends the same parentChildList the adapter shows, along
 * with vehicle fields. MainActivity.pendingNavAction decides which vehicle is used:
 * "UPDATE_RENRAVEX" reads getInwardGroup(), and any other value reads getPendingInwardGroup().
 */
package app.elrenix;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.CategoryModel;
import com.al.serviceappqa.models.ColorSetModel;
import com.al.serviceappqa.models.EVIRgetSetModel;
import com.al.serviceappqa.models.EvirParentChildModel;
import com.al.serviceappqa.models.LVtypeModel;

import java.util.ArrayList;

import app.adapters.EvirListAdapter;
import app.async.ServiceCallTask;
import app.callbacks.ResultCallback;
import app.common.AppConstants;
import app.common.DeviceUtils;

public class EvirFragment extends Fragment implements ResultCallback {
    /**
     * Index of the group most recently expanded, or -1 before any expansion. A manual collapse
     * does not reset it.
     */
    private int expandedGroup = -1;
    private ExpandableListView categoryListView;
    private EvirListAdapter adapter;
    private Button saveButton;
    /**
     * Appended to by the LVTYPE_SET result and replaced on every show. The adapter and the save
     * request both use this same list, so selections made in the adapter are what gets saved.
     */
    private ArrayList<EvirParentChildModel> parentChildList = new ArrayList<>();
    private ArrayList<ColorSetModel> colorSets = new ArrayList<>();
    private ArrayList<EVIRgetSetModel> evirList = new ArrayList<>();
    /**
     * Taken from MainActivity on each show. A first element of type "E" stops any groups from
     * being built.
     */
    private ArrayList<CategoryModel> categories;
    private ArrayList<LVtypeModel> lvTypes;

    private void bindViews(View view) {
        categoryListView = (ExpandableListView) view.findViewById(R.id.category_listview);
        saveButton = (Button) view.findViewById(R.id.bt_save);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.evir_layout, container, false);
        bindViews(view);
        // Only one category group stays expanded at a time
        categoryListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                // For example, with group 2 open, expanding group 5 collapses 2 and records 5. If
                // the user had already collapsed 2, collapseGroup just returns false. The adapter
                // used here is only assigned in onHiddenChanged.
                if (expandedGroup != -1 && i != expandedGroup) {
                    categoryListView.collapseGroup(expandedGroup);
                }
                expandedGroup = i;
                adapter.notifyDataSetChanged();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The vehicle group checked depends on the navigation mode. If that group is null,
                // the click does nothing and no request starts.
                if (((MainActivity) getActivity()).pendingNavAction.equalsIgnoreCase("UPDATE_RENRAVEX")
                        ? ((MainActivity) getActivity()).getInwardGroup() == null
                        : ((MainActivity) getActivity()).getPendingInwardGroup() == null) {
                    return;
                }
                if (((MainActivity) getActivity()).pendingNavAction.equalsIgnoreCase("UPDATE_RENRAVEX")) {
                    // Arguments are the edited list followed by vbeln, engine number and model.
                    // The task reports back through onResult with EVIR_SAVE.
                    new ServiceCallTask(AppConstants.RequestType.EVIR_SAVE, EvirFragment.this,
                            getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR
                            , parentChildList,
                            ((MainActivity) getActivity()).getInwardGroup()
                                    .getInwardedVechicleChild().getVbeln(),
                            ((MainActivity) getActivity()).getInwardGroup()
                                    .getInwardedVechicleChild().getEngineNo(),
                            ((MainActivity) getActivity()).getInwardGroup()
                                    .getInwardedVechicleChild().getModel());
                } else {
                    new ServiceCallTask(AppConstants.RequestType.EVIR_SAVE, EvirFragment.this,
                            getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                            parentChildList,
                            ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getVbeln(),
                            ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getEngineNo(),
                            ((MainActivity) getActivity()).getPendingInwardGroup().getInwardedVechicleChild().getModel()
                    );
                }
            }
        });
        return view;
    }

    /**
     * Errors reported through this callback cause no action in this fragment.
     */
    @Override
    public void onError(String message, int progress) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The reload only runs when the fragment is being shown, not when it is hidden.
        if (hidden) return;
        // Fresh lists are needed because the LVTYPE_SET branch appends to parentChildList. Reusing
        // the old list would repeat every group from the previous vehicle.
        parentChildList = new ArrayList<>();
        colorSets = new ArrayList<>();
        evirList = new ArrayList<>();
        lvTypes = new ArrayList<>();
        categories = new ArrayList<>();
        // The view is bound to the new empty list at once, so it shows nothing until the service
        // results arrive.
        adapter = new EvirListAdapter(getActivity(), parentChildList);
        categoryListView.setAdapter(adapter);
        ((MainActivity) getActivity()).drawerToggle.setHomeAsUpIndicator(R.drawable.new_arrow_back);
        ((MainActivity) getActivity()).searchIcon.setVisibility(View.GONE);
        // The navigation drawer is kept closed while this screen is shown.
        MainActivity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        categories = ((MainActivity) getActivity()).getCategories();
        // Starts the request chain LVTYPE_SET, then EVIR_GETSET, keyed by the vehicle's awtyp.
        // With no vehicle group, no request is made and the list stays empty.
        if (((MainActivity) getActivity()).pendingNavAction.equalsIgnoreCase("UPDATE_RENRAVEX")) {
            if (((MainActivity) getActivity()).getInwardGroup() != null) {
                new ServiceCallTask(AppConstants.RequestType.LVTYPE_SET, EvirFragment.this, getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        ((MainActivity) getActivity()).getInwardGroup()
                                .getInwardedVechicleChild().getAwtyp());
            }
        } else {
            if (((MainActivity) getActivity()).getPendingInwardGroup() != null) {
                new ServiceCallTask(AppConstants.RequestType.LVTYPE_SET, EvirFragment.this, getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        ((MainActivity) getActivity()).getPendingInwardGroup()
                                .getInwardedVechicleChild().getAwtyp());

            }

        }
    }

    @Override
    public void onResult(Object result, AppConstants.RequestType requestType) {
        switch (requestType) {
            case LVTYPE_SET:
                // This is an unchecked cast, so the task is assumed to return a list of
                // LVtypeModel for this request type.
                lvTypes = (ArrayList<LVtypeModel>) result;
                colorSets = ((MainActivity) getActivity()).getColorSets();
                // Group the inspection items under their category
                if (categories != null && categories.size() > 0) {
                    // A first category whose type is "E" makes the whole category list be skipped.
                    if (!categories.get(0).getType().equalsIgnoreCase("E")) {
                        if (categories != null && categories.size() > 0) {
                            for (int i = 0; i < categories.size(); i++) {
                                ArrayList<LVtypeModel> lvTypeModels = new ArrayList<>();
                                CategoryModel categoryModel = categories.get(i);
                                EvirParentChildModel parentChildModel = new EvirParentChildModel();
                                parentChildModel.setCategoryModel(categoryModel);

                                if (lvTypes != null && lvTypes.size() > 0) {
                                    // If the first item type is "E", each category is still added
                                    // as a group, but without setting a child list on it.
                                    if (!lvTypes.get(0).getType().equalsIgnoreCase("E")) {
                                        for (int j = 0; j < lvTypes.size(); j++) {
                                            LVtypeModel model = new LVtypeModel();
                                            // Items are grouped by a case-insensitive zvhic match.
                                            // For example, a category with zvhic "A1" collects
                                            // every item whose zvhic is "a1" or "A1".
                                            if (categories.get(i).getZvhic().equalsIgnoreCase(lvTypes.get(j).getZvhic())) {
                                                lvTypeModels.add(lvTypes.get(j));
                                            }
                                        }
                                        parentChildModel.setChildLvTypeList(lvTypeModels);
                                    }
                                }
                                parentChildList.add(parentChildModel);
                            }
                        }
                    }
                }
                // Attach the matching colour options to each inspection item
                for (int i = 0; i < parentChildList.size(); i++) {
                    if (parentChildList.get(i).getChildLvTypeList() != null && parentChildList.get(i).getChildLvTypeList().size() > 0) {
                        for (int j = 0; j < parentChildList.get(i).getChildLvTypeList().size(); j++) {
                            // The option list is cleared first so a repeated result does not add
                            // each colour twice.
                            parentChildList.get(i).getChildLvTypeList().get(j).getColorSetModelArrayList().clear();
                            for (int k = 0; k < colorSets.size(); k++) {
                                // An option belongs to an item only when both zvhic and insid
                                // match, ignoring case.
                                if (parentChildList.get(i).getChildLvTypeList().get(j).getZvhic().equalsIgnoreCase(colorSets.get(k).getZvhic()) &&
                                        parentChildList.get(i).getChildLvTypeList().get(j).getInsid().equalsIgnoreCase(colorSets.get(k).getInsid())) {
                                    ColorSetModel setModel = new ColorSetModel();
                                    // The assignment replaces the new instance with the object
                                    // from MainActivity's colour sets, so no copy is made.
                                    // setSelected(false) therefore resets that shared object, and
                                    // an option matching several items is the same object in each
                                    // list.
                                    setModel = colorSets.get(k);
                                    setModel.setSelected(false);
                                    parentChildList.get(i).getChildLvTypeList().get(j).getColorSetModelArrayList().add(setModel);
                                }
                            }
                        }
                    }
                }
                // The second request fetches the saved answers by vbeln, once the groups exist to
                // mark.
                if (((MainActivity) getActivity()).pendingNavAction.equalsIgnoreCase("UPDATE_RENRAVEX")) {
                    if (((MainActivity) getActivity()).getInwardGroup() != null) {
                        new ServiceCallTask(AppConstants.RequestType.EVIR_GETSET, EvirFragment.this, getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                ((MainActivity) getActivity()).getInwardGroup()
                                        .getInwardedVechicleChild().getVbeln());
                    }
                } else {
                    if (((MainActivity) getActivity()).getPendingInwardGroup() != null) {
                        new ServiceCallTask(AppConstants.RequestType.EVIR_GETSET, EvirFragment.this, getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                ((MainActivity) getActivity()).getPendingInwardGroup()
                                        .getInwardedVechicleChild().getVbeln());


                    }

                }
                break;
            case EVIR_GETSET:
                evirList = new ArrayList<>();
                // This cast is also unchecked. The empty list created on the line before is
                // replaced straight away.
                evirList = (ArrayList<EVIRgetSetModel>) result;
                // Mark the colour options already saved for this vehicle
                if (evirList != null && evirList.size() > 0) {
                    // As with categories, a first record of type "E" leaves every option
                    // unselected.
                    if (!evirList.get(0).getType().equalsIgnoreCase("E")) {
                        if (parentChildList != null && parentChildList.size() > 0) {
                            for (int i = 0; i < parentChildList.size(); i++) {
                                for (int j = 0; j < evirList.size(); j++) {
                                    // Matching runs in order: category zvhic (ignoring case), then
                                    // item instx (exact, case-sensitive), then option comts
                                    // (ignoring case). Only then is the option's colour code
                                    // checked against the record's flags.
                                    if (parentChildList.get(i).getCategoryModel().getZvhic().equalsIgnoreCase(evirList.get(j).getZvhic())) {
                                        if (parentChildList.get(i).getChildLvTypeList() != null
                                                && parentChildList.get(i).getChildLvTypeList().size() > 0) {
                                            for (int k = 0; k < parentChildList.get(i).getChildLvTypeList().size(); k++) {
                                                if (parentChildList.get(i).getChildLvTypeList().get(k).getInstx().equals(evirList.get(j).getInstx())) {
                                                    for (int l = 0; l < parentChildList.get(i).getChildLvTypeList().get(k).getColorSetModelArrayList().size(); l++) {
                                                        if (evirList.get(j).getComts().equalsIgnoreCase(parentChildList.get(i).getChildLvTypeList().get(k).getColorSetModelArrayList().get(l).getComts())) {
                                                            // Each colour code reads its own flag. For example,
                                                            // a record with comts "Dent" and stred "X" selects
                                                            // the "R" option with comts "Dent". The "G" option
                                                            // with the same comts stays unselected unless stgre
                                                            // is "X".
                                                            if (parentChildList.get(i).getChildLvTypeList().get(k).getColorSetModelArrayList().get(l).getColorCode().equalsIgnoreCase("R")) {
                                                                if (evirList.get(j).getStred().equalsIgnoreCase("X")) {
                                                                    parentChildList.get(i).getChildLvTypeList().get(k).getColorSetModelArrayList().get(l).setSelected(true);
                                                                }
                                                            } else if (parentChildList.get(i).getChildLvTypeList().get(k).getColorSetModelArrayList().get(l).getColorCode().equalsIgnoreCase("G")) {
                                                                if (evirList.get(j).getStgre().equalsIgnoreCase("X")) {
                                                                    parentChildList.get(i).getChildLvTypeList().get(k).getColorSetModelArrayList().get(l).setSelected(true);
                                                                }
                                                            } else if (parentChildList.get(i).getChildLvTypeList().get(k).getColorSetModelArrayList().get(l).getColorCode().equalsIgnoreCase("Y")) {
                                                                if (evirList.get(j).getStyew().equalsIgnoreCase("X")) {
                                                                    parentChildList.get(i).getChildLvTypeList().get(k).getColorSetModelArrayList().get(l).setSelected(true);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                        }

                                    }

                                }
                            }
                        }

                    }

                }
                // A new adapter is set instead of notifying the old one, so the view rebinds to
                // the marked list.
                adapter = new EvirListAdapter(getActivity(), parentChildList);
                categoryListView.setAdapter(adapter);

                // Returning here has the same effect as breaking, since nothing follows the
                // switch. The loading dialog is only dismissed when one is showing.
                if (DeviceUtils.loadingDialog == null || !DeviceUtils.loadingDialog.isShowing()) {
                    return;
                }
                DeviceUtils.dismissLoadingDialog();
                break;
            case EVIR_SAVE:
                // A save result only dismisses the loading dialog. The list is neither reloaded
                // nor cleared, so the edited selections stay on screen.
                if (DeviceUtils.loadingDialog == null || !DeviceUtils.loadingDialog.isShowing()) {
                    return;
                }
                DeviceUtils.dismissLoadingDialog();
                break;
            default:
                break;
        }
    }
}
