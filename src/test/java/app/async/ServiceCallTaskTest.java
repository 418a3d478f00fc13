/*
 * Runs ServiceCallTask's open-booking search and checks what reaches the ResultCallback. The
 * callback only collects results and error messages into two lists. searchOpenBookings starts the
 * task, waits until either list gains an entry, fails if an error arrived, and casts the first
 * result to a booking list.
 */
package app.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.al.serviceappqa.activities.MainActivity;
import com.al.serviceappqa.models.OpenBookingModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callbacks.ResultCallback;
import app.common.AppConstants;
import app.common.AppConstants.RequestType;
import testsupport.StandIn;
import testsupport.Workshop;

@RunWith(RobolectricTestRunner.class)
public class ServiceCallTaskTest {
    private final List<Object> results = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    private final ResultCallback callback = new ResultCallback() {
        @Override
        public void onResult(Object result, RequestType type) {
            results.add(result);
        }

        @Override
        public void onError(String message, int code) {
            errors.add(message);
        }
    };

    private List<OpenBookingModel> searchOpenBookings(MainActivity activity, String customerName, String vehicleNo) {
        results.clear();
        // The seven arguments are positional: login id, three empty values, customer name, an
        // empty value, vehicle number and "false". Only the name and the vehicle number vary
        // between the tests.
        new ServiceCallTask(RequestType.VIOPENBOOKINGVERTICALSEARCH, callback, activity)
                .execute(activity.getLoginId(), "", "", customerName, "", vehicleNo, "false");
        // An error also ends the wait, and the next assertion prints it.
        StandIn.waitFor(() -> !results.isEmpty() || !errors.isEmpty());
        assertTrue(errors.toString(), errors.isEmpty());
        return (List<OpenBookingModel>) results.get(0);
    }

    @Test
    public void anOpenBookingSearchHandsTheStandInsRowsToTheCallback() {
        MainActivity activity = Workshop.open(AppConstants.NavigationTarget.VEHICLE_INWARD, "Vehicle Inward", 0);
        // The lowercase registration comes back as KA01AB1234.
        List<OpenBookingModel> bookings = searchOpenBookings(activity, "", "ka01ab1234");
        assertEquals(1, bookings.size());
        assertEquals("KA01AB1234", bookings.get(0).getVehicleRegNo());
    }

    @Test
    public void aQuoteInASearchValueReachesTheStandInInsideItsLiteral() {
        MainActivity activity = Workshop.open(AppConstants.NavigationTarget.VEHICLE_INWARD, "Vehicle Inward", 0);
        // A customer name containing an apostrophe must still match exactly one booking,
        // KA19MN4321.
        List<OpenBookingModel> bookings = searchOpenBookings(activity, "d'souza", "");
        assertEquals(1, bookings.size());
        assertEquals("KA19MN4321", bookings.get(0).getVehicleRegNo());
    }
}
