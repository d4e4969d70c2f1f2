/*
 * All public methods are static and end in logEvent, which looks up the FirebaseAnalytics instance
 * from the application context on each call. Parameters are all strings and go into the bundle
 * unchanged, including any nulls, so formatting amounts and dates is up to the caller. Methods
 * without parameters log a null bundle. The passenger action methods share passengerEvent, so they
 * send name, age and gender but no trip details.
 */
package com.weltavik.zingbus.Utils;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.weltavik.zingbus.Zingbus;
import com.weltavik.zingbus.storage.SelectedBusStorageManager;

/**
 * Firebase Analytics events of the booking flow: each method puts its arguments into a Bundle
 * under the event's parameter names and logs the event. A failure to log is only written to the
 * log, so analytics never stops a screen.
 */
public class FirebaseHelper {

    /**
     * Catches any Exception from getInstance or logEvent, so a failure is only passed to
     * UsedMethods.exceptionLog and the calling screen carries on.
     */
    private static void logEvent(String eventName, Bundle bundle) {
        try {
            FirebaseAnalytics.getInstance(Zingbus.getZingBusAppContext()).logEvent(eventName, bundle);
        } catch (Exception e) {
            UsedMethods.exceptionLog(e);
        }
    }

    /**
     * Logs block_seats with twelve route, stop, price and timing keys. This form sets no inventory
     * key, and that missing key is the only difference in the logged data from the longer form
     * below, which uses the same event name.
     */
    public static void block_seats(String fromCity, String toCity, String boardingPoint, String dropPoint, String tripDate, String busType, String price, String serviceName, String connectionName, String departureTime, String arrivalTime, String seatCount) {
        Bundle bundle = new Bundle();
        bundle.putString("from_city", fromCity);
        bundle.putString("to_city", toCity);
        bundle.putString("boarding_point", boardingPoint);
        bundle.putString("drop_point", dropPoint);
        bundle.putString("trip_date", tripDate);
        bundle.putString("bus_type", busType);
        bundle.putString("price", price);
        bundle.putString("service_name", serviceName);
        bundle.putString("connection_name", connectionName);
        bundle.putString("departure_time", departureTime);
        bundle.putString("arrival_time", arrivalTime);
        bundle.putString("seat_count", seatCount);
        logEvent("block_seats", bundle);
    }

    /**
     * The seat-selection screen's form: the same event, with the bus's inventory ("MARKETPLACE").
     */
    public static void block_seats(String fromCity, String toCity, String boardingPoint, String dropPoint, String tripDate, String busType, String price, String serviceName, String connectionName, String departureTime, String arrivalTime, String seatCount, SelectedBusStorageManager selectedBusStorageManager, String inventory) {
        // Builds the same twelve keys, in the same order, as the shorter form.
        Bundle bundle = new Bundle();
        bundle.putString("from_city", fromCity);
        bundle.putString("to_city", toCity);
        bundle.putString("boarding_point", boardingPoint);
        bundle.putString("drop_point", dropPoint);
        bundle.putString("trip_date", tripDate);
        bundle.putString("bus_type", busType);
        bundle.putString("price", price);
        bundle.putString("service_name", serviceName);
        bundle.putString("connection_name", connectionName);
        bundle.putString("departure_time", departureTime);
        bundle.putString("arrival_time", arrivalTime);
        bundle.putString("seat_count", seatCount);
        // inventory is the only key this form adds.
        bundle.putString("inventory", inventory);
        logEvent("block_seats", bundle);
    }

    /**
     * Sends route, date and service details with vehicle_type, but no boarding or drop point and
     * no price.
     */
    public static void amenities_click(String fromCity, String toCity, String tripDate, String busType, String serviceName, String connectionName, String vehicleType) {
        Bundle bundle = new Bundle();
        bundle.putString("from_city", fromCity);
        bundle.putString("to_city", toCity);
        bundle.putString("trip_date", tripDate);
        bundle.putString("bus_type", busType);
        bundle.putString("service_name", serviceName);
        bundle.putString("connection_name", connectionName);
        bundle.putString("vehicle_type", vehicleType);
        logEvent("amenities_click", bundle);
    }

    /**
     * Sends only the searched route and date: three keys.
     */
    public static void search_bus(String fromCity, String toCity, String tripDate) {
        Bundle bundle = new Bundle();
        bundle.putString("from_city", fromCity);
        bundle.putString("to_city", toCity);
        bundle.putString("trip_date", tripDate);
        logEvent("search_bus", bundle);
    }

    /**
     * Logs sixteen keys covering route, stops, amounts, contact details, status and pnr. Amounts
     * such as amount_paid, total_price and zingcash_used arrive as strings already formatted by
     * the caller.
     */
    public static void payment_successful(String fromCity, String toCity, String tripDate, String boardingPoint, String dropPoint, String busType, String amountPaid, String totalPrice, String couponValue, String mobileNumber, String email, String zingcashUsed, String status, String connectionName, String serviceName, String pnr) {
        Bundle bundle = new Bundle();
        bundle.putString("from_city", fromCity);
        bundle.putString("to_city", toCity);
        bundle.putString("trip_date", tripDate);
        bundle.putString("boarding_point", boardingPoint);
        bundle.putString("drop_point", dropPoint);
        bundle.putString("bus_type", busType);
        bundle.putString("amount_paid", amountPaid);
        bundle.putString("total_price", totalPrice);
        bundle.putString("coupon_value", couponValue);
        bundle.putString("mobile_number", mobileNumber);
        bundle.putString("email", email);
        bundle.putString("zingcash_used", zingcashUsed);
        bundle.putString("status", status);
        bundle.putString("connection_name", connectionName);
        bundle.putString("service_name", serviceName);
        bundle.putString("pnr", pnr);
        logEvent("payment_successful", bundle);
    }

    /**
     * Uses the same six trip keys as amenities_click, without vehicle_type.
     */
    public static void select_nearest_boarding_point_click(String fromCity, String toCity, String tripDate, String busType, String serviceName, String connectionName) {
        Bundle bundle = new Bundle();
        bundle.putString("from_city", fromCity);
        bundle.putString("to_city", toCity);
        bundle.putString("trip_date", tripDate);
        bundle.putString("bus_type", busType);
        bundle.putString("service_name", serviceName);
        bundle.putString("connection_name", connectionName);
        logEvent("select_nearest_boarding_point_click", bundle);
    }

    /**
     * Sends a single key holding the applied value exactly as the caller passes it.
     */
    public static void zingcash_apply(String zingcashValue) {
        Bundle bundle = new Bundle();
        bundle.putString("zingcash_value", zingcashValue);
        logEvent("zingcash_apply", bundle);
    }

    /**
     * view_insurance_terms_click, view_insurance_details_click and view_passengers_list_click all
     * send the same nine keys in the same order. Only the event name tells them apart.
     */
    public static void view_insurance_terms_click(String fromCity, String toCity, String boardingPoint, String dropPoint, String tripDate, String busType, String serviceName, String connectionName, String vehicleType) {
        Bundle bundle = new Bundle();
        bundle.putString("from_city", fromCity);
        bundle.putString("to_city", toCity);
        bundle.putString("boarding_point", boardingPoint);
        bundle.putString("drop_point", dropPoint);
        bundle.putString("trip_date", tripDate);
        bundle.putString("bus_type", busType);
        bundle.putString("service_name", serviceName);
        bundle.putString("connection_name", connectionName);
        bundle.putString("vehicle_type", vehicleType);
        logEvent("view_insurance_terms_click", bundle);
    }

    public static void view_insurance_details_click(String fromCity, String toCity, String boardingPoint, String dropPoint, String tripDate, String busType, String serviceName, String connectionName, String vehicleType) {
        Bundle bundle = new Bundle();
        bundle.putString("from_city", fromCity);
        bundle.putString("to_city", toCity);
        bundle.putString("boarding_point", boardingPoint);
        bundle.putString("drop_point", dropPoint);
        bundle.putString("trip_date", tripDate);
        bundle.putString("bus_type", busType);
        bundle.putString("service_name", serviceName);
        bundle.putString("connection_name", connectionName);
        bundle.putString("vehicle_type", vehicleType);
        logEvent("view_insurance_details_click", bundle);
    }

    public static void view_passengers_list_click(String fromCity, String toCity, String boardingPoint, String dropPoint, String tripDate, String busType, String serviceName, String connectionName, String vehicleType) {
        Bundle bundle = new Bundle();
        bundle.putString("from_city", fromCity);
        bundle.putString("to_city", toCity);
        bundle.putString("boarding_point", boardingPoint);
        bundle.putString("drop_point", dropPoint);
        bundle.putString("trip_date", tripDate);
        bundle.putString("bus_type", busType);
        bundle.putString("service_name", serviceName);
        bundle.putString("connection_name", connectionName);
        bundle.putString("vehicle_type", vehicleType);
        logEvent("view_passengers_list_click", bundle);
    }

    /**
     * Sends the four coupon keys first, then ten trip and price keys. Both base_price and
     * total_payable_price are logged, so the price before and after removal can be compared.
     */
    public static void booking_checkout_coupon_remove(String couponCode, String couponValue, String couponType, String couponDescription, String fromCity, String toCity, String boardingPoint, String dropPoint, String tripDate, String busType, String serviceName, String connectionName, String basePrice, String totalPayablePrice) {
        Bundle bundle = new Bundle();
        bundle.putString("coupon_code", couponCode);
        bundle.putString("coupon_value", couponValue);
        bundle.putString("coupon_type", couponType);
        bundle.putString("coupon_description", couponDescription);
        bundle.putString("from_city", fromCity);
        bundle.putString("to_city", toCity);
        bundle.putString("boarding_point", boardingPoint);
        bundle.putString("drop_point", dropPoint);
        bundle.putString("trip_date", tripDate);
        bundle.putString("bus_type", busType);
        bundle.putString("service_name", serviceName);
        bundle.putString("connection_name", connectionName);
        bundle.putString("base_price", basePrice);
        bundle.putString("total_payable_price", totalPayablePrice);
        logEvent("booking_checkout_coupon_remove", bundle);
    }

    /**
     * Logs eighteen keys. Like the longer block_seats form it carries inventory, and it sends
     * coupon_value next to the separate zingcash_discount and coupon_discount amounts.
     */
    public static void payment_checkout(String fromCity, String toCity, String tripDate, String boardingPoint, String dropPoint, String busType, String email, String mobileNumber, String couponValue, String couponCode, String couponType, String serviceName, String connectionName, String totalPayablePrice, String basePrice, String zingcashDiscount, String couponDiscount, String inventory) {
        Bundle bundle = new Bundle();
        bundle.putString("from_city", fromCity);
        bundle.putString("to_city", toCity);
        bundle.putString("trip_date", tripDate);
        bundle.putString("boarding_point", boardingPoint);
        bundle.putString("drop_point", dropPoint);
        bundle.putString("bus_type", busType);
        bundle.putString("email", email);
        bundle.putString("mobile_number", mobileNumber);
        bundle.putString("coupon_value", couponValue);
        bundle.putString("coupon_code", couponCode);
        bundle.putString("coupon_type", couponType);
        bundle.putString("service_name", serviceName);
        bundle.putString("connection_name", connectionName);
        bundle.putString("total_payable_price", totalPayablePrice);
        bundle.putString("base_price", basePrice);
        bundle.putString("zingcash_discount", zingcashDiscount);
        bundle.putString("coupon_discount", couponDiscount);
        bundle.putString("inventory", inventory);
        logEvent("payment_checkout", bundle);
    }

    /**
     * Sends the nine trip keys of view_passengers_list_click plus the chosen passenger's name, age
     * and gender: twelve keys in all.
     */
    public static void passenger_typeahead_selection(String fromCity, String toCity, String boardingPoint, String dropPoint, String tripDate, String busType, String serviceName, String connectionName, String vehicleType, String name, String age, String gender) {
        Bundle bundle = new Bundle();
        bundle.putString("from_city", fromCity);
        bundle.putString("to_city", toCity);
        bundle.putString("boarding_point", boardingPoint);
        bundle.putString("drop_point", dropPoint);
        bundle.putString("trip_date", tripDate);
        bundle.putString("bus_type", busType);
        bundle.putString("service_name", serviceName);
        bundle.putString("connection_name", connectionName);
        bundle.putString("vehicle_type", vehicleType);
        bundle.putString("name", name);
        bundle.putString("age", age);
        bundle.putString("gender", gender);
        logEvent("passenger_typeahead_selection", bundle);
    }

    /**
     * view_passengers_proceed_click and passenger_selection_success send the same ten keys. These
     * are the nine trip keys plus passenger_count, and only the event name differs.
     */
    public static void view_passengers_proceed_click(String fromCity, String toCity, String boardingPoint, String dropPoint, String tripDate, String busType, String serviceName, String connectionName, String vehicleType, String passengerCount) {
        Bundle bundle = new Bundle();
        bundle.putString("from_city", fromCity);
        bundle.putString("to_city", toCity);
        bundle.putString("boarding_point", boardingPoint);
        bundle.putString("drop_point", dropPoint);
        bundle.putString("trip_date", tripDate);
        bundle.putString("bus_type", busType);
        bundle.putString("service_name", serviceName);
        bundle.putString("connection_name", connectionName);
        bundle.putString("vehicle_type", vehicleType);
        bundle.putString("passenger_count", passengerCount);
        logEvent("view_passengers_proceed_click", bundle);
    }

    public static void passenger_selection_success(String fromCity, String toCity, String boardingPoint, String dropPoint, String tripDate, String busType, String serviceName, String connectionName, String vehicleType, String passengerCount) {
        Bundle bundle = new Bundle();
        bundle.putString("from_city", fromCity);
        bundle.putString("to_city", toCity);
        bundle.putString("boarding_point", boardingPoint);
        bundle.putString("drop_point", dropPoint);
        bundle.putString("trip_date", tripDate);
        bundle.putString("bus_type", busType);
        bundle.putString("service_name", serviceName);
        bundle.putString("connection_name", connectionName);
        bundle.putString("vehicle_type", vehicleType);
        bundle.putString("passenger_count", passengerCount);
        logEvent("passenger_selection_success", bundle);
    }

    /** The passenger events all carry the passenger's name, age and gender. */
    private static void passengerEvent(String event, String name, String age, String gender) {
        // Only these three keys are sent. Unlike passenger_typeahead_selection, no route or
        // service keys are attached.
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("age", age);
        bundle.putString("gender", gender);
        logEvent(event, bundle);
    }

    /**
     * This and the four methods below differ only in the event name they hand to passengerEvent.
     */
    public static void edit_passenger_details_click(String name, String age, String gender) {
        passengerEvent("edit_passenger_details_click", name, age, gender);
    }

    public static void remove_passenger_click(String name, String age, String gender) {
        passengerEvent("remove_passenger_click", name, age, gender);
    }

    public static void view_passengers_add_confirmation(String name, String age, String gender) {
        passengerEvent("view_passengers_add_confirmation", name, age, gender);
    }

    public static void view_passengers_edit_confirmation(String name, String age, String gender) {
        passengerEvent("view_passengers_edit_confirmation", name, age, gender);
    }

    public static void view_passengers_remove_confirmation(String name, String age, String gender) {
        passengerEvent("view_passengers_remove_confirmation", name, age, gender);
    }

    /**
     * Events without parameters, here and in the four methods below, pass a null bundle instead of
     * an empty one.
     */
    public static void view_map() {
        logEvent("view_map", null);
    }

    public static void profile_passenger_list_click() {
        logEvent("profile_passenger_list_click", null);
    }

    public static void view_upcoming_booking() {
        logEvent("view_upcoming_booking", null);
    }

    public static void view_past_booking() {
        logEvent("view_past_booking", null);
    }

    public static void add_passenger_click() {
        logEvent("add_passenger_click", null);
    }
}
