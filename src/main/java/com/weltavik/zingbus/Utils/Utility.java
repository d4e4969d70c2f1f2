/*
 * Static helpers shared by the app's screens: sizing a ListView to its rows, email checks,
 * fragment transactions, restarting at the splash screen, carrying launch-intent payloads forward,
 * a network check, status-bar colours, an offer-tab comparator, duration and date formatting, and
 * null-tolerant JSON reads. Every method except validateEmail is static, and none keeps state
 * between calls, so the order of calls does not matter. All date text is built in English with the
 * device's default time zone.
 */
package com.weltavik.zingbus.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.weltavik.zingbus.Model.OffersCategory;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.activity.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class Utility {

    /**
     * Makes a ListView tall enough to show every row without scrolling. Each row is built afresh
     * with getView(i, null, ...) and measured with unspecified width and height, and then one
     * pixel per gap between rows is added: three rows of 40 px give 120 + 2 = 122. With no adapter
     * the height is left unchanged, and an empty adapter gives 0.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int viewHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View view = listAdapter.getView(i, null,listView);
            view.measure(0,0);
            viewHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = viewHeight + Math.max(0, listAdapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    public boolean validateEmail(String email)
    {
        email.toLowerCase();

        // The empty string returns true here, and null throws NullPointerException at the
        // toLowerCase call above.
        if(!email.equalsIgnoreCase(""))
        {

            String regex = "^[a-zA-Z0-9]+([\\w\\.\\'\\!\\#\\$\\%\\&\\*\\+\\-\\/\\=\\?\\^\\`\\{\\|\\}\\~])*" +
                    "([a-zA-Z0-9])@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{2,4})$";
            Pattern pattern = Pattern.compile(regex);
            if (!pattern.matcher(email).matches())
            {
                return false;
            }

            // Split the email address at '@' and reject it if there is more than one
            else
            {
                String parts[] = email.split("@");

                if(parts.length > 2)
                {
                    return false;

                }else return true;

            }
        }
        else
        {
            return true;
        }

    }

    /**
     * Puts the fragment into the container, replacing what is there when replace is true or
     * adding over it otherwise; addToBackStack lets Back return to the previous fragment.
     */
    public static void addReplaceFragment(FragmentActivity activity, Fragment fragment, int containerId,
                                          boolean addToBackStack, boolean replace) {
        // commitAllowingStateLoss commits even after the activity has saved its state instead of
        // throwing IllegalStateException, but the change can then be lost if the activity is later
        // recreated from that state. The back-stack entry is named with the fragment's simple
        // class name.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (replace) {
            transaction.replace(containerId, fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Starts the app again from the splash screen on a fresh task and closes the calling screen.
     */
    public static void startSplashActivity(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Copies the extras and data (a notification's or link's payload) of the intent that opened
     * the current screen onto the intent of the next one.
     */
    public static void receiveAndSetIntentData(Intent intent, Intent receivedIntent) {
        // Each part is copied only when present, so the target intent's own data is not
        // overwritten with null.
        if (receivedIntent.getExtras() != null) {
            intent.putExtras(receivedIntent.getExtras());
        }
        if (receivedIntent.getData() != null) {
            intent.setData(receivedIntent.getData());
        }
    }

    /**
     * True only when an active network reports connected; this checks the link, not whether a
     * given server can be reached.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static boolean isValidEmail(CharSequence email) {
        // Unlike validateEmail, null and empty input give false here.
        return email != null && email.length() > 0 && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String getTrimmedString(String value) {
        return value == null ? null : value.trim();
    }

    public static void overridePendingTransitionEnter(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    public static void changeStatusColorToBlack(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.black));
    }

    public static void changeStatusColorToBlue(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.parseColor("#1E3A8A"));
    }

    public static void changeStatusColorToMaxxBlack(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.parseColor("#121212"));
    }

    /**
     * Orders offer tabs by their priority letter, so "a" (All) comes first.
     */
    public static class CustomComparator implements Comparator<OffersCategory> {
        @Override
        public int compare(OffersCategory o1, OffersCategory o2) {
            return o1.getPriority().compareTo(o2.getPriority());
        }
    }

    /**
     * A duration as hours and minutes: 5,400,000 gives "1h 30m", 900,000 gives "15m".
     */
    public static String convertMillis(long millis) {
        // Hours are not split into days, and parts of a minute are dropped: 90,000,000 gives "25h
        // 0m" and 59,999 gives "0m".
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        return hours > 0 ? hours + "h " + minutes + "m" : minutes + "m";
    }

    public static long getMillisFromNow(long time) {
        // Positive for a future time, and negative once it has passed.
        return time - System.currentTimeMillis();
    }

    private static String format(long timeStamp, String pattern) {
        // Creates a new SimpleDateFormat per call because instances are not thread-safe.
        // Locale.ENGLISH keeps month and day names in English whatever the device language.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(timeStamp));
    }

    /** "12 Mar, 09:30 PM" */
    public static void timeStampToDate(long timeStamp, TextView textView) {
        textView.setText(format(timeStamp, "dd MMM, hh:mm a"));
    }

    /** "Tue, 12 Mar" */
    public static void timeStampToHeaderDate(long timeStamp, TextView textView) {
        textView.setText(format(timeStamp, "EEE, dd MMM"));
    }

    /** "12 Mar 2024" */
    public static String timeStampToHeaderDateYYYY(long timeStamp) {
        return format(timeStamp, "dd MMM yyyy");
    }

    public static void timeStampToHeaderDateYYYY(long timeStamp, TextView textView) {
        textView.setText(timeStampToHeaderDateYYYY(timeStamp));
    }

    /** "12 Mar 2024, 09:30 PM" */
    public static String timeStampToCancelDate(long timeStamp) {
        return format(timeStamp, "dd MMM yyyy, hh:mm a");
    }

    /** "12 Mar 2024" */
    public static String timeStampToRouteDate(Long timeStamp) {
        // The Long is unboxed when passed to format, so null throws NullPointerException; the same
        // holds for the other formatters below that take a Long.
        return format(timeStamp, "dd MMM yyyy");
    }

    /** "Tue, 12 Mar" */
    public static void loungeTimeStampToTimeFormat(Long timeStamp, TextView textView) {
        textView.setText(format(timeStamp, "EEE, dd MMM"));
    }

    /** "09:30 PM" */
    public static void upcomingTripsTimeStampToTimeFormat(Long timeStamp, TextView textView) {
        textView.setText(format(timeStamp, "hh:mm a"));
    }

    /**
     * Shows a "yyyy-MM-dd" date as "Tue, 12 Mar 2024"; text that does not parse is shown as it is.
     */
    public static void stringToDate(String date, TextView textView) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date);
            textView.setText(new SimpleDateFormat("EEE, dd MMM yyyy", Locale.ENGLISH).format(parsed));
        } catch (ParseException e) {
            UsedMethods.exceptionLog(e);
            textView.setText(date);
        }
    }

    /**
     * The parse helpers give "", 0 or false when the key is absent or JSON null, as BookingParser's
     * own ones do; a value of the wrong type throws JSONException.
     */
    public static String parseString(JSONObject object, String key) throws JSONException {
        // org.json coerces where it can, so {"n":"12"} read with parseInt gives 12, and {"n":12.9}
        // gives 12.
        return object.has(key) && !object.isNull(key) ? object.getString(key) : "";
    }

    public static int parseInt(JSONObject object, String key) throws JSONException {
        return object.has(key) && !object.isNull(key) ? object.getInt(key) : 0;
    }

    public static long parseLong(JSONObject object, String key) throws JSONException {
        return object.has(key) && !object.isNull(key) ? object.getLong(key) : 0;
    }

    public static double parseDouble(JSONObject object, String key) throws JSONException {
        return object.has(key) && !object.isNull(key) ? object.getDouble(key) : 0;
    }

    public static boolean parseBoolean(JSONObject object, String key) throws JSONException {
        // A key holding the string "true" also reads as true, because getBoolean accepts that
        // text.
        return object.has(key) && !object.isNull(key) && object.getBoolean(key);
    }
}
