/*
 * Static helpers with no state except the contact info, which one static field holds for the whole
 * process. The address helpers read the chosen server, and the token where used, through DbManager
 * on every call. Every date helper builds a fresh formatter in the default locale and time zone,
 * and several of them give the same output under different names.
 */
package vn.alralin.pama.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.firebase.firestore.DocumentSnapshot;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import vn.alralin.pama.R;
import vn.alralin.pama.base.Constants;
import vn.alralin.pama.base.PMApplication;
import vn.alralin.pama.caches.DbManager;

/**
 * Shared helpers: server addresses, date and money formats, maintenance and the contact info
 * that the app config delivers.
 */
public class Utils {
    /** Field of the Firestore document maintain/maintain that switches maintenance on. */
    public static final String MAINTAIN_FIELD = "maintain";
    /** The day format of the task calendar's marks (CollapseCalendarView reads the same). */
    public static final String DATE_EVENT_FORMAT = "dd/MM/yyyy";

    /**
     * Null until setContact_info runs, and gone when the process ends.
     */
    private static String contactInfo;

    public static boolean checkIfNeedMaintance(DocumentSnapshot snapshot, PMApplication application) {
        // Boolean.TRUE.equals makes a missing or null field read as no maintenance.
        return Boolean.TRUE.equals(snapshot.getBoolean(MAINTAIN_FIELD));
    }

    public static void exitApp(Context context) {
        // Ends this app's own process, so anything not yet saved is lost.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    public static void setContact_info(String contactInfo) {
        Utils.contactInfo = contactInfo;
    }

    public static String getContact_info() {
        return contactInfo;
    }

    /** An address on the chosen server's PMC base, carrying the stored login's token. */
    public static String getPMCUrl(Context context, String path) {
        Constants.ServerType server = DbManager.newInstance(context).getCurrentServer();
        // Base and path are joined with no separator added, so the slash must come from one of
        // them; the token is appended without URL encoding.
        return server.getUploadServer() + path + "?access_token=" + AppUtils.getToken(context);
    }

    /** The chosen server's web address, without a trailing slash. */
    public static String getBaseUrl(Context context) {
        String url = DbManager.newInstance(context).getCurrentServer().getFeedbackServer();
        // Only one trailing slash is cut: text ending in "//" keeps one slash.
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private static String format(String pattern, long millis) {
        // SimpleDateFormat is not thread-safe, so a new one is made on each call instead of being
        // shared.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** The time alone when onlyTime, else time and date. */
    public static String getDateTimeFormat(Context context, long millis, boolean onlyTime) {
        return format(onlyTime ? "HH:mm" : "HH:mm dd/MM/yyyy", millis);
    }

    public static String getDateFirstDateTimeFormat(Context context, long millis, boolean onlyDate) {
        return format(onlyDate ? "dd/MM/yyyy" : "dd/MM/yyyy HH:mm", millis);
    }

    public static String getDateFormat(Context context, long millis) {
        // Same pattern as getDateEventFormat and convertMillisecondToDateString, so the three give
        // identical text.
        return format("dd/MM/yyyy", millis);
    }

    public static String getDateEventFormat(long millis) {
        return format(DATE_EVENT_FORMAT, millis);
    }

    public static String convertMillisecondToDateString(long millis) {
        return format("dd/MM/yyyy", millis);
    }

    public static String convertMillisecondToDateTimeString(long millis) {
        return format("HH:mm dd/MM/yyyy", millis);
    }

    public static String convertMillisecondToDateFirstDateTimeString(long millis) {
        return format("dd/MM/yyyy HH:mm", millis);
    }

    /** Start of the day; month counts from 0, as Calendar's does. */
    public static long convertMillisecondFromDateComponent(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() wipes the current hour, minute, second and millisecond, so the result is
        // midnight of that day in the default time zone.
        calendar.clear();
        // Calendar is lenient here, so out-of-range parts roll over: month 12 turns into January
        // of the next year.
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    /** Start of the day; month counts from 1. */
    public static long getTime(int day, int month, int year) {
        // Example: month 3 is passed to Calendar as 2, which is March.
        return convertMillisecondFromDateComponent(year, month - 1, day);
    }

    public static int getMonth(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        // Zero-based like Calendar: January gives 0.
        return calendar.get(Calendar.MONTH);
    }

    public static int getYear(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR);
    }

    /** 1500000 -> "1.500.000 VND". */
    public static String formatCurrency(double amount, String currencyCode, String suffix) {
        // Starts from Locale.US symbols and swaps the two marks, so dots group thousands and a
        // comma marks decimals.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setGroupingSeparator('.');
        symbols.setDecimalSeparator(',');
        // The pattern keeps at most two decimals and drops trailing zeros: 1234.5 gives "1.234,5",
        // then a space and the suffix.
        return new DecimalFormat("#,##0.##", symbols).format(amount) + " " + suffix;
    }

    public static String getFeedbackStatusColor(int statusId) {
        // Status 2 and any unknown id fall through to the gray default.
        switch (statusId) {
            case 1: return "#EF6C00";   // created
            case 3: return "#6A1B9A";   // forwarded
            case 4: return "#1565C0";   // processing
            case 5: return "#2E7D32";   // processed
            default: return "#616161";
        }
    }

    public static String getFeedbackType(int typeId, Context context) {
        // Any id outside 1 to 4 shows the "other" label.
        switch (typeId) {
            case 1: return context.getString(R.string.comments_feedback);
            case 2: return context.getString(R.string.question);
            case 3: return context.getString(R.string.error_report);
            case 4: return context.getString(R.string.suggestion);
            default: return context.getString(R.string.other);
        }
    }

    public static DraweeController getFrescoController(SimpleDraweeView view, String url, ResizeOptions options) {
        // Passing the old controller lets Fresco reuse it for the new request; a null url is
        // parsed as an empty string instead of throwing.
        return Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url == null ? "" : url))
                        .setResizeOptions(options).build())
                .build();
    }

    public static void callPhone(String phone, Context context) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
