/*
 * Tests the open-bookings tab of Vehicle Inward, tab 0. A booking is found either through the
 * toolbar search screen, OpenBookingSearchFragment, or through the list screen's own search panel,
 * OpenBookingSearchFragment2. The tests cover three cases: a booking picked by customer opens
 * VehicleInwardFragment filled from it; a booking with a future appointment date opens no inward
 * and shows a toast; a customer name typed but not picked from the drop-down is refused before any
 * search runs. pick copies a tap on a drop-down suggestion.
 */
package app.elrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.AppConstants;
import testsupport.StandIn;
import testsupport.Workshop;

/** Finding an open booking from the vehicle-inward tab and opening the inward from it. */
@RunWith(RobolectricTestRunner.class)
public class OpenBookingSearchTest {

    /** The open bookings tab, with its list loaded. */
    static MainActivity openBookings() {
        MainActivity activity = Workshop.open(AppConstants.NavigationTarget.VEHICLE_INWARD, "Vehicle Inward", 0);
        ListView rows = fragment(activity, OpenBookingSearchFragment2.class).getView().findViewById(R.id.list);
        // The adapter may still be null before the first load, so it is checked before its count.
        StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        return activity;
    }

    static Fragment fragment(MainActivity activity, Class<?> type) {
        return activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    /** Picks the drop-down entry with this text, as a tap on it in the suggestion list does. */
    static void pick(AutoCompleteTextView field, String entry) {
        // A throwaway ListView holding the same adapter stands in for the suggestion list as the
        // parent view given to the click listener.
        ListAdapter suggestions = field.getAdapter();
        ListView list = new ListView(field.getContext());
        list.setAdapter(suggestions);
        for (int i = 0; i < suggestions.getCount(); i++) {
            if (entry.equals(suggestions.getItem(i).toString())) {
                // The text is set before the listener runs, as a real tap leaves it, and the
                // position is passed as both position and id. If no suggestion's text matches, an
                // AssertionError names the missing entry.
                field.setText(entry);
                field.getOnItemClickListener().onItemClick(list, null, i, i);
                return;
            }
        }
        throw new AssertionError("no suggestion " + entry);
    }

    /** Runs a search on the search screen the toolbar icon opens; returns that screen's view. */
    static View search(MainActivity activity, String nameEntry, String phone, String vehicle, String date) {
        activity.findViewById(R.id.search_icon).performClick();
        Fragment screen = fragment(activity, OpenBookingSearchFragment.class);
        StandIn.waitFor(screen::isVisible);
        View view = screen.getView();
        // A null entry skips the name, while phone, vehicle and date are always set, so a blank
        // string clears a field.
        if (nameEntry != null) {
            pick(view.findViewById(R.id.act_custName), nameEntry);
        }
        ((EditText) view.findViewById(R.id.act_phoneNo)).setText(phone);
        ((EditText) view.findViewById(R.id.act_vehicle_number)).setText(vehicle);
        ((EditText) view.findViewById(R.id.act_appnt_date)).setText(date);
        TextView count = view.findViewById(R.id.tv_matchingResults_value);
        view.findViewById(R.id.imgbtnVerLayoutSearch).performClick();
        // The count text stays empty until the search answers, so its first text marks the end of
        // the search.
        StandIn.waitFor(() -> count.getText().length() > 0);
        return view;
    }

    @Test
    public void aBookingPickedByCustomerNameOpensTheInwardFilledFromIt() {
        MainActivity activity = openBookings();
        View screen = search(activity, "RAVI KUMAR(0010000101)", "", "", "");

        // One match, with the header reading "Customer Name" because the search was made by name.
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_matchingResults_value)).getText().toString());
        assertEquals("Customer Name", ((TextView) screen.findViewById(R.id.tv_custName)).getText().toString());
        ListView rows = screen.findViewById(R.id.list);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("KA01AB1234", ((TextView) row.findViewById(R.id.tv_regNo_value)).getText().toString());
        // Clicking the row must open the inward form with the customer, registration, chassis and
        // driver copied from the booking.
        rows.performItemClick(row, 0, 0);
        StandIn.waitFor(() -> fragment(activity, VehicleInwardFragment.class).isVisible());

        View form = fragment(activity, VehicleInwardFragment.class).getView();
        assertEquals("RAVI KUMAR", ((TextView) form.findViewById(R.id.edtCustomerName)).getText().toString());
        assertEquals("KA01AB1234", ((TextView) form.findViewById(R.id.edtRegnNo)).getText().toString());
        assertEquals("MB1PBEFC5KEA10001", ((TextView) form.findViewById(R.id.edtChasisNo)).getText().toString());
        assertEquals("MANOJ", ((TextView) form.findViewById(R.id.edtDriverName)).getText().toString());
    }

    @Test
    public void theListScreensOwnSearchFindsTheBookingsOfACustomerPickedFromTheDropDown() {
        MainActivity activity = openBookings();
        View list = fragment(activity, OpenBookingSearchFragment2.class).getView();
        list.findViewById(R.id.btn_search).performClick();
        // The search button of the list screen shows its openBooking_overlayout filter panel,
        // which holds the drop-down and the search button used next.
        assertEquals(View.VISIBLE, list.findViewById(R.id.openBooking_overlayout).getVisibility());
        pick(list.findViewById(R.id.act_custName), "RAVI KUMAR(0010000101)");
        TextView count = list.findViewById(R.id.tv_matchingResults_value);
        list.findViewById(R.id.imgbtnVerLayoutSearch).performClick();
        StandIn.waitFor(() -> count.getText().length() > 0);

        assertEquals("1", count.getText().toString());
        ListView rows = list.findViewById(R.id.list);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("KA01AB1234", ((TextView) row.findViewById(R.id.tv_regNo_value)).getText().toString());
    }

    @Test
    public void aBookingWithAFutureAppointmentOpensNoInward() {
        MainActivity activity = openBookings();
        // The date is five days ahead in dd-MM-yyyy form, and the header then reads "Appointment
        // Date".
        View screen = search(activity, null, "", "", LocalDate.now().plusDays(5).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));

        assertEquals("Appointment Date", ((TextView) screen.findViewById(R.id.tv_custName)).getText().toString());
        ListView rows = screen.findViewById(R.id.list);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("TN09EF9012", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_regNo_value)).getText().toString());
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        StandIn.waitFor(() -> true);

        // The future booking is refused with a toast, and the search screen stays visible instead
        // of the inward form.
        assertEquals("Cannot create Vehicle Inward for future appointment dates!!", ShadowToast.getTextOfLatestToast());
        assertTrue(fragment(activity, OpenBookingSearchFragment.class).isVisible());
    }

    @Test
    public void aTypedNameNotPickedFromTheDropDownIsRefused() {
        MainActivity activity = openBookings();
        activity.findViewById(R.id.search_icon).performClick();
        Fragment screen = fragment(activity, OpenBookingSearchFragment.class);
        StandIn.waitFor(screen::isVisible);
        ((EditText) screen.getView().findViewById(R.id.act_custName)).setText("RAVI KUMAR");
        screen.getView().findViewById(R.id.imgbtnVerLayoutSearch).performClick();

        assertEquals("Please select customer name from given drop down", ShadowToast.getTextOfLatestToast());
        // The count view stays gone because the refusal comes before any search runs.
        assertEquals(View.GONE, screen.getView().findViewById(R.id.tv_matchingResults_value).getVisibility());
    }
}
