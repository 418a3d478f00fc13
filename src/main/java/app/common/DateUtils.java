package app.common;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date checks and conversions for the shown "dd-MM-yyyy" dates, plus a toast, a two-button alert
 * and the sizing of list views inside scroll views.
 */
public class DateUtils {

    private static final String DISPLAY_DATE = "dd-MM-yyyy";

    /** A shown "dd-MM-yyyy" date in the given (server) pattern, with ASCII digits; text in another form comes back as it is. */
    public static String convertToCompactDate(String date, String pattern) {
        return DeviceUtils.reformat(date, DISPLAY_DATE, pattern, Locale.US);
    }

    public static String formatDate(String date, String pattern) {
        return convertToCompactDate(date, pattern);
    }

    /** "Today" or "Yesterday" for those days, else the "dd-MM-yyyy" date itself. */
    public static String formatRelativeDate(String date) throws ParseException {
        if (date == null) {
            throw new ParseException("no date", 0);
        }
        SimpleDateFormat format = new SimpleDateFormat(DISPLAY_DATE);
        Date day = format.parse(date);
        Calendar yesterday = startOfToday();
        yesterday.add(Calendar.DATE, -1);
        if (format.format(day).equals(format.format(new Date()))) {
            return "Today";
        } else if (format.format(day).equals(format.format(yesterday.getTime()))) {
            return "Yesterday";
        }
        return format.format(day);
    }

    /** True when the "dd-MM-yyyy" date is today or later. */
    public static boolean isDateInFuture(String date) {
        Date day = parse(date, DISPLAY_DATE);
        return day != null && !day.before(startOfToday().getTime());
    }

    /** True when the "yyyyMMdd HHmmss" moment lies after now. */
    public static boolean isDateTimeInFuture(String dateTime) {
        Date moment = parse(dateTime, "yyyyMMdd HHmmss");
        return moment != null && moment.after(new Date());
    }

    /** True when the "dd-MM-yyyy HHmmss" moment is now or earlier. */
    public static boolean isDateTimeNotInFuture(String dateTime) {
        Date moment = parse(dateTime, DISPLAY_DATE + " HHmmss");
        return moment != null && !moment.after(new Date());
    }

    /**
     * A failure date is valid when it lies from 45 days before the reporting date up to today
     * (the range the failure date picker offers). An empty failure date passes, so its own check
     * reports it.
     */
    public static boolean isDateWithinRange(String reportingDate, String failureDate) {
        if (failureDate == null || failureDate.isEmpty()) {
            return true;
        }
        Date failure = parse(failureDate, DISPLAY_DATE);
        Date reporting = parse(reportingDate, DISPLAY_DATE);
        if (failure == null || reporting == null) {
            return false;
        }
        Calendar earliest = Calendar.getInstance();
        earliest.setTime(reporting);
        earliest.add(Calendar.DATE, -45);
        return !failure.before(earliest.getTime()) && failure.before(new Date());
    }

    public static boolean isValidFailureDate(String reportingDate, String failureDate) {
        return isDateWithinRange(reportingDate, failureDate);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showTwoButtonAlert(Context context, String title, String message, String positiveText, String negativeText,
                                          DialogInterface.OnClickListener positiveListener,
                                          DialogInterface.OnClickListener negativeListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .setCancelable(false)
                .show();
    }

    /** Sizes a list view inside a scroll view to all its rows plus 20 px. */
    public static void setListViewHeightPadding20(ListView listView) {
        setListViewHeight(listView, 20);
    }

    /** Sizes a list view inside a scroll view to all its rows plus 30 px. */
    public static void setListViewHeightPadding30(ListView listView) {
        setListViewHeight(listView, 30);
    }

    private static void setListViewHeight(ListView listView, int padding) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            height += row.getMeasuredHeight();
        }
        listView.getLayoutParams().height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0) + padding;
        listView.requestLayout();
    }

    static Calendar startOfToday() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    /** The text read with the pattern, or null when it is null or does not fit the pattern. */
    static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
