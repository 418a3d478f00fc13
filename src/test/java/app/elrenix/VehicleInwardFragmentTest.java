/*
 * Creates vehicle inwards on the inward form and checks the form's rules through a set of shared
 * helpers. newInward opens an empty form from the open bookings list, lookUp fills the vehicle
 * from its registration, and fill completes the remaining fields. takePhoto answers the camera
 * request with a small JPEG, and saveUpToWarranty gets past the odometer confirmation to the
 * warranty dialog. Successful saves are checked against the job card and uploads held by the
 * StandIn server. The rule tests show the order of checks: missing fields first, then the
 * registration photo, the odometer photo and the re-entered reading.
 */
package app.elrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.al.digiserv.R;
import com.al.serviceappqa.activities.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import app.common.AppConstants;
import standin.StandInServer;
import testsupport.StandIn;
import testsupport.Workshop;

/** Creating a vehicle inward on the inward form, and the form's rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VehicleInwardFragmentTest {

    /** The empty inward form, opened with the open bookings tab's create-inward button. */
    public static View newInward(MainActivity activity) {
        // The cache must be emptied before the form builds a photo location for this test's data
        // directory.
        forgetFileProviderPaths();
        Fragment list = OpenBookingSearchTest.fragment(activity, OpenBookingSearchFragment2.class);
        StandIn.waitFor(list::isVisible);
        list.getView().findViewById(R.id.create_inward_btn).performClick();
        Fragment form = OpenBookingSearchTest.fragment(activity, VehicleInwardFragment.class);
        StandIn.waitFor(form::isVisible);
        return form.getView();
    }

    /**
     * FileProvider keeps the roots it read for the first test's data directory in a static map,
     * while every test has a data directory of its own.
     */
    static void forgetFileProviderPaths() {
        try {
            // Reflection reaches the private static sCache field. If it is missing, the test fails
            // with an AssertionError wrapping the lookup error.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Looks the vehicle up by its registration number with the search icon of that field. */
    public static void lookUp(View form, String registration) {
        type(form, R.id.edtRegnNo, registration);
        form.findViewById(R.id.search_vehicle).performClick();
        // The look-up fills the chassis field, so any text there marks the vehicle data as
        // arrived.
        StandIn.waitFor(() -> text(form, R.id.edtChasisNo).length() > 0);
    }

    /** Fills what the look-up leaves open: the reading, the driver and the contact person. */
    public static void fill(View form, String kilometers, String driverName) {
        type(form, R.id.edtKilometers, kilometers);
        type(form, R.id.edtDriverName, driverName);
        // These are ten-digit numbers; a five-digit contact number is refused in the
        // missing-fields test.
        type(form, R.id.edtDriverPhoneNumber, "9876501234");
        type(form, R.id.service_contact_name, "RAVI");
        type(form, R.id.service_contact_number, "9876543210");
    }

    /**
     * Takes a photo with one of the two capture buttons: the camera writes a JPEG where the form
     * asked it to and returns OK; the crop follows.
     */
    public static void takePhoto(MainActivity activity, View form, int button) throws IOException {
        form.findViewById(button).performClick();
        // The capture button starts the camera for a result, and the next started activity is that
        // request.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The JPEG goes into the cache directory under the name that the form's output URI ends
        // with.
        File photo = new File(activity.getCacheDir(), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(photo)) {
            // A 64 by 48 bitmap at quality 90 gives the upload non-empty content.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries an empty intent, so the photo exists only at the output location
        // written above.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        StandIn.waitFor(() -> true);
    }

    /** Saves and re-enters the reading in the odometer dialog; returns the warranty dialog. */
    public static Dialog saveUpToWarranty(View form, String kilometers) {
        form.findViewById(R.id.bt_save).performClick();
        // Save first asks for the kilometer reading again. A value different from the form's field
        // stops the save with a mismatch alert.
        Dialog odometer = dialogWith(R.id.edt_verify_primary_km);
        ((EditText) odometer.findViewById(R.id.edt_verify_primary_km)).setText(kilometers);
        odometer.findViewById(R.id.btn_confirm_proceed).performClick();
        // The warranty dialog is recognized by its rv_ialert list.
        return dialogWith(R.id.rv_ialert);
    }

    /** The newest shown dialog once it holds a view with this id. */
    public static Dialog dialogWith(int viewId) {
        // The check reads the newest dialog on every pass, so an older dialog still showing cannot
        // end the wait.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The rows of a dialog's list, laid out as on a screen. */
    public static RecyclerView rows(Dialog dialog, int listId) {
        RecyclerView list = dialog.findViewById(listId);
        // Without a measure and layout pass the RecyclerView has no child views. The width is
        // exactly 1080 and the height at most 1920, as on a phone screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    static void type(View form, int id, String value) {
        ((EditText) form.findViewById(id)).setText(value);
    }

    static String text(View form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    static String alertText() {
        // Waits for a dialog with an alert text view and returns that message.
        return ((TextView) dialogWith(R.id.textView_alertText).findViewById(R.id.textView_alertText)).getText().toString();
    }

    @Test
    public void aLookedUpVehicleIsInwardedWithItsTwoPhotos() throws IOException {
        MainActivity activity = Workshop.open(AppConstants.NavigationTarget.VEHICLE_INWARD, "Vehicle Inward", 0);
        View form = newInward(activity);
        // The registration is typed in lower case and the look-up still finds the vehicle.
        lookUp(form, "ka01ab1234");
        assertEquals("RAVI KUMAR", text(form, R.id.edtCustomerName));
        // The look-up fills the last recorded reading, which fill then replaces with a higher one.
        assertEquals("45210", text(form, R.id.edtKilometers));
        fill(form, "45600", "MANOJ");
        takePhoto(activity, form, R.id.bt_capture_reg_num);
        takePhoto(activity, form, R.id.bt_capture_odometer);

        Dialog warranty = saveUpToWarranty(form, "45600");
        assertEquals("SW - Standard Warranty", text(rows(warranty, R.id.rv_warranty).getChildAt(0), R.id.tv_ctype));
        assertEquals("Fuel pump relay replacement campaign (CMP2024-07)", text(rows(warranty, R.id.rv_campaign).getChildAt(0), R.id.tv_reason));
        assertEquals(1, rows(warranty, R.id.rv_ialert).getAdapter().getItemCount());
        warranty.findViewById(R.id.btn_ok).performClick();

        String message = alertText();
        assertTrue(message, message.startsWith("Vehicle Inward created successfully. Job Card No:"));
        // The job card number is whatever follows the last colon of the trimmed message.
        String jobCard = message.trim().substring(message.trim().lastIndexOf(':') + 1);
        JsonObject created = StandIn.server().jobCard(jobCard);
        assertNotNull(created);
        assertEquals("MB1PBEFC5KEA10001", created.get("Vhvin").getAsString());
        assertEquals("45600", created.get("Kmetr").getAsString());
        // Uploads are keyed by job card plus a suffix per photo: OD for the odometer photo, RE for
        // the registration photo.
        StandInServer.Upload odometer = StandIn.server().uploads().get(jobCard + "/OD");
        StandInServer.Upload registration = StandIn.server().uploads().get(jobCard + "/RE");
        assertTrue(odometer.content.length > 0 && registration.content.length > 0);

        ShadowDialog.getLatestDialog().findViewById(R.id.button_alert_ok).performClick();
        StandIn.waitFor(() -> OpenBookingSearchTest.fragment(activity, InwardSearchFragment.class).isVisible());
        // After the success alert is acknowledged the inward search shows, and the form's
        // registration field is empty.
        assertEquals("", text(form, R.id.edtRegnNo));
    }

    @Test
    public void aVehicleIsFoundByEngineNumberAndAnUnknownChassisFindsNothing() {
        MainActivity activity = Workshop.open(AppConstants.NavigationTarget.VEHICLE_INWARD, "Vehicle Inward", 0);
        View form = newInward(activity);
        // A look-up by engine number fills registration, chassis and customer name.
        type(form, R.id.edtEngineNo, "kep500605");
        form.findViewById(R.id.search_engineNo).performClick();
        StandIn.waitFor(() -> text(form, R.id.edtRegnNo).length() > 0);
        assertEquals("KA03JK7788", text(form, R.id.edtRegnNo));
        assertEquals("MB1PBEFC3MEA50005", text(form, R.id.edtChasisNo));
        assertEquals("SUNITA LOGISTICS", text(form, R.id.edtCustomerName));

        // Cancel and then confirm discards the looked-up vehicle, so the chassis search starts
        // from an empty form.
        form.findViewById(R.id.inward_cancel).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> true);
        type(form, R.id.edtChasisNo, "MB1XXXXX000000000");
        form.findViewById(R.id.search_chasisno).performClick();
        // An unknown chassis gives a toast instead of filling any field.
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No data found!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anInwardTheServerRefusesShowsItsReason() throws IOException {
        MainActivity activity = Workshop.open(AppConstants.NavigationTarget.VEHICLE_INWARD, "Vehicle Inward", 0);
        View form = newInward(activity);
        lookUp(form, "KA01GH3456");
        fill(form, "1600", "RAJU");
        takePhoto(activity, form, R.id.bt_capture_reg_num);
        takePhoto(activity, form, R.id.bt_capture_odometer);
        // The refusal comes only after the warranty dialog, and the server's reason is shown
        // inside the failure alert.
        saveUpToWarranty(form, "1600").findViewById(R.id.btn_ok).performClick();

        assertEquals("Create Vehicle Inward Failed!! \n Reason: Vehicle KA01GH3456 is already inwarded on open job card 3100000101\n",
                alertText());
    }

    @Test
    public void theFormListsWhatIsMissingInItsOrderAndThenAsksForThePhotos() throws IOException {
        MainActivity activity = Workshop.open(AppConstants.NavigationTarget.VEHICLE_INWARD, "Vehicle Inward", 0);
        View form = newInward(activity);
        lookUp(form, "KA03JK7788");
        // An empty driver name and a five-digit contact number are both listed in one alert, in
        // the form's order.
        fill(form, "61500", "");
        type(form, R.id.service_contact_number, "98765");
        form.findViewById(R.id.bt_save).performClick();
        assertEquals("Please enter\n\n -Driver Name\n -Enter valid Contact Person Ph No.", alertText());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_alert_ok).performClick();

        fill(form, "61500", "IMRAN");
        form.findViewById(R.id.bt_save).performClick();
        // Photos are checked only once the fields pass, and the registration photo comes first.
        assertEquals("Please take photo of registration number", alertText());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_alert_ok).performClick();

        takePhoto(activity, form, R.id.bt_capture_reg_num);
        form.findViewById(R.id.bt_save).performClick();
        assertEquals("Please take photo of odometer reading", alertText());
    }

    @Test
    public void aKilometerReadingMustBeAboveTheLastOne() {
        MainActivity activity = Workshop.open(AppConstants.NavigationTarget.VEHICLE_INWARD, "Vehicle Inward", 0);
        View form = newInward(activity);
        lookUp(form, "KA03JK7788");

        fill(form, "61000", "IMRAN");
        form.findViewById(R.id.bt_save).performClick();
        // The previous reading here is 61200. So 61000 is refused as lower and 61200 as equal,
        // while 61500 passes in the other tests.
        assertEquals("Please enter\n\n -KM value cannot be less than previous value: 61200", alertText());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_alert_ok).performClick();

        type(form, R.id.edtKilometers, "61200");
        form.findViewById(R.id.bt_save).performClick();
        assertEquals("Please enter\n\n -KM value cannot be same as previous value: 61200", alertText());
    }

    @Test
    public void aRegistrationDateBeforeTheSaleIsCorrectedAndTheInwardGoesOn() throws IOException {
        MainActivity activity = Workshop.open(AppConstants.NavigationTarget.VEHICLE_INWARD, "Vehicle Inward", 0);
        View form = newInward(activity);
        lookUp(form, "KA02PQ1357");
        fill(form, "22100", "VINOD");
        form.findViewById(R.id.bt_save).performClick();
        // A registration date before the sales date is refused, and after the alert a dialog to
        // correct the date appears.
        assertEquals("Please enter\n\n -Registration date shouldn't be less than Sales Date", alertText());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_alert_ok).performClick();

        Dialog registration = dialogWith(R.id.edt_regdt);
        assertEquals("Sales Date: 10-03-2023", ((TextView) registration.findViewById(R.id.sales_date)).getText().toString());
        ((TextView) registration.findViewById(R.id.edt_regdt)).setText("12-03-2023");
        registration.findViewById(R.id.btn_ok).performClick();
        assertEquals("Please take photo of registration number", alertText());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_alert_ok).performClick();
        takePhoto(activity, form, R.id.bt_capture_reg_num);
        takePhoto(activity, form, R.id.bt_capture_odometer);
        saveUpToWarranty(form, "22100").findViewById(R.id.btn_ok).performClick();

        String message = alertText();
        assertTrue(message, message.startsWith("Vehicle Inward created successfully. Job Card No:"));
        JsonObject created = StandIn.server().jobCard(message.trim().substring(message.trim().lastIndexOf(':') + 1));
        assertEquals("MB1PBEFC4REA80008", created.get("Vhvin").getAsString());
        assertEquals("22100", created.get("Kmetr").getAsString());
    }

    @Test
    public void aReadingReEnteredDifferentlyStopsTheSave() throws IOException {
        MainActivity activity = Workshop.open(AppConstants.NavigationTarget.VEHICLE_INWARD, "Vehicle Inward", 0);
        View form = newInward(activity);
        lookUp(form, "KA03JK7788");
        fill(form, "61500", "IMRAN");
        takePhoto(activity, form, R.id.bt_capture_reg_num);
        takePhoto(activity, form, R.id.bt_capture_odometer);
        form.findViewById(R.id.bt_save).performClick();
        Dialog odometer = dialogWith(R.id.edt_verify_primary_km);
        ((EditText) odometer.findViewById(R.id.edt_verify_primary_km)).setText("61600");
        odometer.findViewById(R.id.btn_confirm_proceed).performClick();

        assertEquals("Please enter\n\n -Primary KM mismatched reading", alertText());
    }

    @Test
    public void discardAsksFirstAndClearsTheForm() {
        MainActivity activity = Workshop.open(AppConstants.NavigationTarget.VEHICLE_INWARD, "Vehicle Inward", 0);
        View form = newInward(activity);
        // On an untouched form, cancel only reports that there is nothing to discard.
        form.findViewById(R.id.inward_cancel).performClick();
        android.app.AlertDialog none = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No changes to discard", shadowOf(none).getMessage().toString());
        none.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> true);

        lookUp(form, "KA03JK7788");
        form.findViewById(R.id.inward_cancel).performClick();
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to discard the changes?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> true);

        // Discarding empties the looked-up fields and leaves the registration field enabled.
        assertEquals("", text(form, R.id.edtRegnNo));
        assertEquals("", text(form, R.id.edtChasisNo));
        assertTrue(form.findViewById(R.id.edtRegnNo).isEnabled());
    }
}
