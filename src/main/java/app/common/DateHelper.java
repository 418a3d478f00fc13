package app.common;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time pickers that write into a field ("dd-MM-yyyy", "h:mm a"), the time elapsed since
 * a reporting date and time, and the date rules of the job quote checks. Shown dates are
 * "dd-MM-yyyy"; the document date arrives as "yyyyMMdd".
 */
public class DateHelper {

    private final EditText target;

    /** Writes the picked day into the field given to the constructor as "dd-MM-yyyy". */
    public DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            target.setText(String.format(Locale.US, "%02d-%02d-%04d", dayOfMonth, month + 1, year));
        }
    };

    public DateHelper(EditText target) {
        this.target = target;
    }

    /** Opens a 12-hour time picker at the current time and writes the pick into the field as "h:mm a". */
    public static void showTimePicker(Context context, final EditText target) {
        Calendar now = Calendar.getInstance();
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Calendar picked = Calendar.getInstance();
                picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
                picked.set(Calendar.MINUTE, minute);
                target.setText(new SimpleDateFormat("h:mm a").format(picked.getTime()));
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show();
    }

    /** Time from the shown date ("dd-MM-yyyy") and time ("h:mm a") until now, as "dD HH:mm:ss". */
    public static String getTimeDifference(String date, String time) throws ParseException {
        Date start = new SimpleDateFormat("dd-MM-yyyy h:mm a").parse(date + " " + time);
        return formatDuration(new Date().getTime() - start.getTime());
    }

    /**
     * Time from the shown reporting date ("dd-MM-yyyy") and time ("h:mm a") until the server date
     * ("yyyyMMdd") and time ("HHmmss"), as "dD HH:mm:ss"; empty when a value cannot be read.
     */
    public static String getTimeDifferenceWithFormats(String date, String time, String endDate, String endTime) {
        try {
            Date start = new SimpleDateFormat("dd-MM-yyyy h:mm a").parse(date + " " + time);
            Date end = new SimpleDateFormat("yyyyMMdd HHmmss").parse(endDate + " " + endTime);
            return formatDuration(end.getTime() - start.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    /** True when the first date lies before the second (an empty second date: false). */
    public static boolean isBefore(String date, String otherDate) {
        Date first = parseDay(date);
        Date second = parseDay(otherDate);
        return first != null && second != null && first.before(second);
    }

    /** True when the failure date lies before the vehicle's sold date. */
    public static boolean isFailureOnOrBeforeSoldDate(String failureDate, String soldDate) {
        return isBefore(failureDate, soldDate);
    }

    /** True when the failure date lies after the inward (reporting) date. */
    public static boolean isFailureAfterInwardDate(String failureDate, String inwardDate) {
        return isBefore(inwardDate, failureDate);
    }

    /** True when the failure date lies after the document date. */
    public static boolean isFailureAfterDocumentDate(String failureDate, String documentDate) {
        return isBefore(documentDate, failureDate);
    }

    /** True when the planned date lies more than 30 days after the base date. */
    public static boolean isPlannedWithinThirtyDays(String plannedDate, String baseDate) {
        return isPlannedWithinDays(plannedDate, baseDate, 30);
    }

    /** True when the planned date lies more than the given number of days after the base date. */
    public static boolean isPlannedWithinDays(String plannedDate, String baseDate, int days) {
        Date planned = parseDay(plannedDate);
        Date base = parseDay(baseDate);
        if (planned == null || base == null) {
            return false;
        }
        Calendar latest = Calendar.getInstance();
        latest.setTime(base);
        latest.add(Calendar.DATE, days);
        return planned.after(latest.getTime());
    }

    private static String formatDuration(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%dD %02d:%02d:%02d", seconds / 86400, (seconds / 3600) % 24, (seconds / 60) % 60, seconds % 60);
    }

    /** A shown "dd-MM-yyyy" date or a server "yyyyMMdd" date; null when it is neither. */
    private static Date parseDay(String date) {
        if (date != null && date.contains("-")) {
            return DateUtils.parse(date, "dd-MM-yyyy");
        }
        return DateUtils.parse(date, "yyyyMMdd");
    }
}
