/*
 * Exercises the estimate search screens. screen() finds a fragment's view by using its class's
 * simple name as the tag, rows() and regNo() read the expandable result list, and pick() stands in
 * for a tap on a suggestion. The one test loads the estimate list and narrows it by vehicle
 * number. It then searches by customer and quote number on EstimateSearchFragment2 and opens a
 * row's preview, checking the intent and MainActivity's static filters.
 */
package app.elrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.EstimateActivity;
import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.EstimateGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.AppConstants;
import testsupport.StandIn;
import testsupport.Workshop;

@RunWith(RobolectricTestRunner.class)
public class EstimateSearchFragmentTest {

    static View screen(MainActivity activity, Class<?> fragment) {
        // This throws on a null fragment unless it was added with its class's simple name as its
        // tag.
        return activity.getSupportFragmentManager().findFragmentByTag(fragment.getSimpleName()).getView();
    }

    static ExpandableListAdapter rows(View screen) {
        return ((ExpandableListView) screen.findViewById(R.id.lvExp)).getExpandableListAdapter();
    }

    static String regNo(ExpandableListAdapter rows, int i) {
        // The registration is read from the group's parent estimate record.
        return ((EstimateGroup) rows.getGroup(i)).getEstimateParent().getVehicleRegNo();
    }

    /** Picks the drop-down entry that starts with the given text, as a tap on it does. */
    static void pick(AutoCompleteTextView field, String start) {
        ListView list = new ListView(field.getContext());
        // The click listener needs an AdapterView as its first argument, so a throwaway ListView
        // wraps the field's adapter.
        list.setAdapter(field.getAdapter());
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (field.getAdapter().getItem(i).toString().startsWith(start)) {
                // The first entry starting with the prefix wins, and i serves as both position and
                // id.
                field.getOnItemClickListener().onItemClick(list, null, i, i);
                return;
            }
        }
        throw new AssertionError("no drop-down entry " + start);
    }

    /** The estimate list loads, searches by vehicle, by customer from the drop-down and quote, and a row opens the preview. */
    @Test
    public void estimatesAreFoundAndARowOpensThePreview() {
        MainActivity activity = Workshop.open(AppConstants.NavigationTarget.ESTIMATE, "Estimate", 2);
        View list = screen(activity, EstimateSearchFragment.class);
        // At least three estimates must load before the search is narrowed.
        StandIn.waitFor(() -> rows(list) != null && rows(list).getGroupCount() >= 3);

        list.findViewById(R.id.btn_search).performClick();
        ((TextView) list.findViewById(R.id.act_vehicle_num)).setText("TN09EF9012");
        list.findViewById(R.id.imgbtnVerLayoutSearch).performClick();
        // Searching by TN09EF9012 must leave exactly one row, and the header label must switch to
        // Vehicle Regn No.
        StandIn.waitFor(() -> rows(list) != null && rows(list).getGroupCount() == 1);
        assertEquals("TN09EF9012", regNo(rows(list), 0));
        assertEquals("Vehicle Regn No", ((TextView) list.findViewById(R.id.tv_custName)).getText().toString());

        activity.searchIcon.performClick();
        View search = screen(activity, EstimateSearchFragment2.class);
        StandIn.waitFor(() -> search.isShown());
        // The customer entry is matched by prefix because its text continues after the bracket.
        pick((AutoCompleteTextView) search.findViewById(R.id.act_custmName), "SUNITA LOGISTICS(");
        ((TextView) search.findViewById(R.id.act_status)).setText("2000000052");
        search.findViewById(R.id.imgbtnVerLayoutSearch).performClick();
        StandIn.waitFor(() -> rows(search) != null && rows(search).getGroupCount() > 0);
        assertEquals(1, rows(search).getGroupCount());
        assertEquals("KA03JK7788", regNo(rows(search), 0));
        // The matching-results count must agree with the single row in the list.
        assertEquals("1", ((TextView) search.findViewById(R.id.tv_matchingResults_value)).getText().toString());

        ExpandableListView listView = search.findViewById(R.id.lvExp);
        assertEquals("8496.00 Rs", ((TextView) rows(search).getGroupView(0, false, null, listView)
                .findViewById(R.id.tv_estimate_value)).getText().toString());
        // The child row at group 0, child 0 shows the odometer as 61200 KM.
        View row = rows(search).getChildView(0, 0, true, null, listView);
        assertEquals("61200 KM", ((TextView) row.findViewById(R.id.tv_kilometres)).getText().toString());
        // Tapping dcr starts EstimateActivity with flag EST. It leaves 3100000103, the
        // registration, and a value ending in 2000000052 in MainActivity's static filters.
        row.findViewById(R.id.dcr).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EstimateActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("EST", started.getStringExtra("flag"));
        assertEquals("3100000103", MainActivity.vehicleFilter);
        assertEquals("KA03JK7788", MainActivity.customerFilter);
        assertTrue(MainActivity.dateFilter.endsWith("2000000052"));
    }
}
