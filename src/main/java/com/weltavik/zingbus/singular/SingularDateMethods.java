/*
 * Static helpers that turn date strings or epoch milliseconds into formatted text with
 * SimpleDateFormat, in the device's default time zone. Each method builds a new formatter per
 * call. When an exception is caught, the method logs it through UsedMethods.exceptionLog and
 * returns its initial value: an empty string, or 0 for hours.
 */
package com.weltavik.zingbus.singular;

import com.weltavik.zingbus.Utils.UsedMethods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SingularDateMethods {

    /**
     * Parsing and reformatting with the same pattern normalizes input, for example turning a
     * single-digit month or day into two digits. Only ParseException is caught here; other
     * exceptions reach the caller.
     */
    public static String getTripDate(String inputdate) {
        String strDate = "";

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date inputDate = sdf.parse(inputdate);
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            strDate = sdf.format(inputDate);

        } catch (ParseException ex) {
            UsedMethods.exceptionLog(ex);

        }
        return strDate;
    }

    public static String getTripDateFromMillies(long inputTime) {
        String strDate = "";

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            strDate = sdf.format(new Date(inputTime));

        } catch (Exception ex) {
            UsedMethods.exceptionLog(ex);

        }
        return strDate;
    }
    /**
     * format can be any SimpleDateFormat pattern. An invalid pattern throws
     * IllegalArgumentException in the constructor, which is caught, and the method returns an
     * empty string.
     */
    public static String getDateFromMillies(long inputTime,String format) {
        String strDate = "";

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            strDate = sdf.format(new Date(inputTime));

        } catch (Exception ex) {
            UsedMethods.exceptionLog(ex);

        }
        return strDate;
    }

    public static int gethrsFromMillies(long inputTime,String format) {
        int hour = 0;
        try {
            // Integer division truncates: 9,000,000 ms is 9,000 s, then 150 min, then 2.5 h,
            // returned as 2.
            hour = (int) (inputTime / 1000 / 60 / 60);

        } catch (Exception ex) {
            UsedMethods.exceptionLog(ex);

        }
        return hour;
    }


    public static String getDepartureArrivalDate(String inputdate) {
        String strDate = "";

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date inputDate = sdf.parse(inputdate);
            // The input carries no time, so the time part of the result comes out as 00:00:00.
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            strDate = sdf.format(inputDate);

        } catch (Exception ex) {
            UsedMethods.exceptionLog(ex);

        }
        return strDate;
    }

    public static String getDepartureArrivalDateFromMillies(long inputTime) {
        String strDate = "";

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            strDate = sdf.format(new Date(inputTime));

        } catch (Exception ex) {
            UsedMethods.exceptionLog(ex);

        }
        return strDate;
    }
}
