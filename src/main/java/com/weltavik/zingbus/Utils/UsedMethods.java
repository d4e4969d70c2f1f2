/*
 * Small static helpers covering the current time, date text to epoch milliseconds, half-up
 * rounding and haptic feedback. Three error loggers send the same text to ZingbusLogger and to
 * Logcat, each under its own tag.
 */
package com.weltavik.zingbus.Utils;

import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class UsedMethods {

    public static long getCurrentMillies() {

        return System.currentTimeMillis();
    }

    /**
     * Milliseconds of a "yyyy-MM-dd" date at midnight in the default time zone; 0 when the text
     * does not parse.
     */
    public static long getMilliesFromDate(String date) {
        return getMilliesFromDateFormat(date, "yyyy-MM-dd");
    }

    public static long getMilliesFromDateFormat(String date, String format) {
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over:
            // "2024-13-05" with yyyy-MM-dd gives 5 January 2025 instead of failing. The 0 returned
            // on failure is also the epoch instant itself.
            return new SimpleDateFormat(format, Locale.ENGLISH).parse(date).getTime();
        } catch (ParseException e) {
            exceptionLog(e);
            return 0;
        }
    }

    /**
     * Rounds half up to the given number of decimal places: 4.333 with 1 gives 4.3.
     */
    public static double roundingRatings(double value, int places) {
        // BigDecimal.valueOf works from the double's shortest decimal text, so 2.675 with 2 places
        // gives 2.68 rather than the 2.67 its binary value would round to.
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    public static void setHepticFiedBack(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    public static void exceptionLog(Throwable e) {
        new ZingbusLogger().errorLog(String.valueOf(e));
        Log.e("ExceptionLog", String.valueOf(e), e);
    }

    public static void failureLog(Throwable t) {
        new ZingbusLogger().errorLog(String.valueOf(t));
        Log.e("FailureLog", String.valueOf(t), t);
    }

    public static void jsonExceptionLog(Throwable e) {
        new ZingbusLogger().errorLog(String.valueOf(e));
        Log.e("JsonExceptionLog", String.valueOf(e), e);
    }
}
