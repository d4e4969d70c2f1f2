/*
 * Process-wide holder for booking, fare, wallet, user, trip-tracking and UI values, shared between
 * screens through public static fields, so no instance is ever needed. Any class can write a field
 * directly or through its accessor. The accessors only read or assign, so the two routes are
 * interchangeable and neither validates. Values live as long as the class stays loaded, so a new
 * process starts from the initial values here: "" or true for the few fields given one, and null,
 * 0 or false for the rest. Nothing is synchronized or volatile, so use across threads has no
 * visibility guarantee.
 */
package com.weltavik.zingbus.Utils;

import com.weltavik.zingbus.Model.BookingConfirmed.TripChart;
import com.weltavik.zingbus.Model.BookingHistoryData;
import com.weltavik.zingbus.Model.BookingTrip.BoardDropMaster;
import com.weltavik.zingbus.Model.BookingTrip.BookingBuses;
import com.weltavik.zingbus.Model.BookingTrip.CitiesList;
import com.weltavik.zingbus.Model.Crousel.Platinum;
import com.weltavik.zingbus.Model.SeatChartPrice;
import com.weltavik.zingbus.Model.SeatGraphModel;
import com.weltavik.zingbus.Model.SeatPriceFilter;
import com.weltavik.zingbus.Model.SeatsToBook;
import com.weltavik.zingbus.Model.Timeline;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;

public class StaticFields {

    /**
     * Literal static final Strings are compile-time constants, so the compiler copies their text
     * into each class that uses them; after editing one, every class referring to it must be
     * recompiled.
     */
    public static final String SHARED_PREF_NAME = "myapp";
    public static final String SHARED_PREF_FCM_TOKEN = "FCM";
    public static final String SHARED_PREF_ZINGCASH = "ZINGCASH";
    public static final String SHARED_PREF_CITIES_LIST = "citiesLists";
    public static final String SHARED_PREF_FROM_CITIES_LIST = "fromCityList";
    public static final String SHARED_PREF_CROUSEL_LIST = "crouselList";
    public static final String SHARED_PREF_cuid="cuid";
    public static final String SHARED_PREF_idToken="idToken";
    /**
     * Reads before any assignment give null for this and the other uninitialized reference fields,
     * and 0 or false for primitives, so readers of those must allow for it.
     */
    public static String USER_REFERRAL ;
    public static int referralBonus;
    /**
     * Calendar is mutable, so a change made through this single shared instance is seen by every
     * other holder of it.
     */
    public static Calendar myCalenderInstance;
    /**
     * Seat lists for the main trip and for the connecting leg are separate fields, and filling one
     * leaves the other untouched.
     */
    public static List<TripChart> cancel_seat_list;
    public static List<TripChart> connecting_cancel_seat_list;
    /**
     * startmillies, boardingMillies and dropMillies are long, because millisecond times need more
     * range than an int's 2,147,483,647, which is under 25 days of milliseconds.
     */
    public static long startmillies ;
    public static String email;
    /**
     * A long holds up to 19 digits, while an int stops at 2,147,483,647, which is ten digits; the
     * same applies to userMobile. BOOKING_mobileNo, by contrast, is a String.
     */
    public static long mobileNo;
    public static String name;
    public static String parsedate;
    public static String boardingStationName;
    public static String dropStationName;
    public static String getTripsBookingTitle;
    public static String getTripsBookingDate;
    public static String SEAT_TYPE;
    public static String PICKUP_OTP ;
    /**
     * citiesLists and fromCityList, like the other list fields without an initializer, stay null
     * until a caller assigns a list, so iterating them before then throws NullPointerException.
     */
    public static List<CitiesList> citiesLists;
    public static List<String> fromCityList;
    /**
     * setAmenitiesArray stores the reference it is given, and JSONArray is mutable, so later edits
     * by the caller show through here.
     */
    public static JSONArray amenitiesArray;
    public static BoardDropMaster boardDropMaster;
    public static List<SeatGraphModel> mySeatGraphModelList;
    public static int CLIMES_VALUE;
    /**
     * ZINGCASH (float), zingCash (int), ZINGCASHVALUE and ZINGCASHMAXDISCOUNT are four separate
     * fields. Java names are case-sensitive, so setZINGCASH and setZingCash write different
     * fields.
     */
    public static int ZINGCASHVALUE;
    public static int ZINGCASHMAXDISCOUNT;
    public static float ZINGCASH;
    public static int COUPONMAXDISCOUNT;
    public static String ZINCASHTYPE;
    public static String COUPONTYPE;
    public static int COUPONPERCENTDISCOUNT;
    /**
     * Starts as "" rather than null, as do RETURN, RETURN_FROM, RETURN_TO, pay,
     * BOOKING_couponCode, SELECTED_NUMBER, cuid, passengerUiCheck and the address fields. Calling
     * equals or isEmpty on them therefore cannot throw before the first assignment, although a
     * setter given null still replaces that start value.
     */
    public static String REMOVE_COUPON = "";
    public static List<Platinum> crouselList;
    public static String changeID;
    public static String RETURN = "" ;
    public static String RETURN_FROM = "" ;
    public static String RETURN_TO = "";
    public static String TRIPSTATUS;
    public static String CONNECTION_NAME;
    public static int zingCash;
    public static String COPYCOUPON;
    /**
     * Starts with non-empty literal text, so a test for empty text on it is false until it is
     * reassigned.
     */
    public static String TRACK = "abcd";
    public static boolean signUpGift;
    public static String REFERRAL_APPLICABLE;
    public static boolean NOTHING;
    public static String pay= "" ;
    public static boolean isVirtual;
    public static int ACTIVE;
    /**
     * HOME_FRAGMENT, details, DIALOG_SESSION and climes_checked start true, and the other booleans
     * start false.
     */
    public static boolean HOME_FRAGMENT = true;
    public static List<SeatsToBook> seatsToBookLiΩst;
    public static String BOOKING_mobileNo;
    public static String BOOKING_email;
    public static String BOOKING_couponCode = "";
    /**
     * BOOKING_totalCost, BOOKING_customerFare, BOOKING_mobileNo and BOOKING_email have no
     * accessors, so they are set and read only through the fields.
     */
    public static int BOOKING_totalCost;
    public static String BOOKING_tripId;
    public static String BOOKING_fromCity;
    public static String BOOKING_toCity;
    public static String BOOKING_scheduleId;
    public static String BOOKING_fromStationId;
    public static String BOOKING_toStationId;
    public static int BOOKING_customerFare;
    public static int BOOKING_amountToBeCollected;
    public static String BOOKING_paymentType;
    /**
     * Both coordinate pairs read as 0.0, 0.0 until assigned, which is a real point rather than an
     * unset marker.
     */
    public static double BOARDING_LAT,BOARDING_LNG;
    public static double CURRENT_LAT,CURRENT_LNG;
    /**
     * bookingHistoryData and ticket are single BookingHistoryData references, while
     * bookingHistoryDataList, upcomingList and pastList are independent lists of them; nothing
     * here keeps them in step.
     */
    public static BookingHistoryData bookingHistoryData;
    public static List<BookingHistoryData> bookingHistoryDataList;
    public static List<BookingHistoryData> upcomingList;
    public static List<BookingHistoryData> pastList;
    public static String DROP_POINT;
    public static String BOARDING_POINT;
    public static boolean details = true;
    public static boolean startTracking;
    /**
     * The three request codes (1000, 1001 and 99) differ, so a result compared against one cannot
     * match another.
     */
    public static final int LOCATION_REQUEST = 1000;
    public static final int GPS_REQUEST = 1001;

    public static String from_city_id;
    public static String to_city_id;

    /**
     * This is 6 × 60 × 60 × 1000 ms. It is declared double, so boardingMillies - SIX_HOURS yields
     * a double and needs a cast to go back into a long.
     */
    public static final double SIX_HOURS = 21600000;

    public static int distance_value;

    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    public static boolean DIALOG_SESSION=true;
    public static int ROUTE_INDEX;
    public static int MAP_ROUTE_INDEX;

    public static String NAVIGATION_INSTRUCTION;
    public static int NAVIGATION_DISTANCE;

    /**
     * Created once and never replaced here, so add works without a null check, and entries remain
     * for the life of the process unless a caller clears the list. lowerdecklistttt and
     * lowerdecklist below behave the same way.
     */
    public static ArrayList<String> LOCATION_LIST_BOARDING=new ArrayList<>();
    /**
     * This is 30 × 60 × 1000 ms, declared long, so unlike with SIX_HOURS, arithmetic with long
     * times stays in long.
     */
    public static final long THIRTY_MINUTES = 1800000;

    public static int PICKUP_INDEX;
    /**
     * NumberSelectDialog writes the text of the tapped row here just before calling its listener.
     */
    public static String SELECTED_NUMBER="";

    public static int PING_COUNT;
    public static String token;
    public static String session;
    public static int ontripFreq;
    public static int pushFreq;
    public static int idleFreq;


    public static ArrayList<String> lowerdecklistttt=new ArrayList<>();
    public static ArrayList<String> lowerdecklist=new ArrayList<>();
    public static String secondLegSeats;
    public static String firstLegSeats;
    public static String SEAT_LABLE;
    public static List<Timeline> timelineList;
    public static String checkout_date;
    public static String checkout_time;
    /**
     * Chart id and price lists come in pairs for the main and connecting legs, and only
     * seatChartIdList and seatChartPriceList have setters.
     */
    public static List<String> seatChartIdList ;
    public static List<String> seatChartIdListConnecting ;
    public static List<SeatChartPrice> seatChartPriceList;
    public static List<SeatChartPrice> seatChartPriceListConnecting;
    public static BookingBuses bookingBuses;
    public static List<Integer> priceList;
    public static String SERVICE_NAME;
    public static boolean climes_checked = true;
    public static BookingHistoryData ticket;
    public static boolean zingcash_checked;
    public static boolean USE_ZINGCASH;
    public static int SEAT_POSITION=0;
    public static boolean isLogegdIn;
    public static int PRICE_TO_PAY;
    public static List<SeatPriceFilter> seatPriceFilterList;
    public static String time;
    public static int choose_price_filter_value;
    public static String language;
    public static String seatArray;
    public static int ori;
    public static long userMobile;
    public static String userName;
    public static String userEmail;
    /**
     * This field is distinct from the SHARED_PREF_cuid constant above: this one holds a changeable
     * value, while that one is fixed text.
     */
    public static String cuid = "";
    public static String FCM_TOKEN;

    public static int WALLET_BALANCE;

    public static String HOST_STATUS;
    public static String pnr;

    public static final String DOBO = "DOBO";
    public static int TOTAL_FARE;
    public static int espectesFareToPay;
    public static String trips_scheduleId;
    public static long boardingMillies;
    public static long dropMillies;
    public static String dropDateTime;
    public static String passengerUiCheck = "";
    /**
     * getSelectedSeatNumber hands out this same list, not a copy, so a caller's add or clear
     * changes the shared selection. setSelectedSeatNumber swaps in the caller's list, and passing
     * null makes the getter return null.
     */
    public static List<String> selectedSeatNumber = new ArrayList<>();
    public static boolean isRefresh;
    public static String boardingSelectedAddress = "";
    public static String dropingActivity = "";
    public static String dropingSelectedAddress = "";

    /**
     * Accessors from here on only read or assign the field of the same name; none copies, checks
     * or converts, except getChoose_price_filter_value at the end.
     */
    public static int getBOOKING_amountToBeCollected() {
        return BOOKING_amountToBeCollected;
    }

    public static void setBOOKING_amountToBeCollected(int BOOKING_amountToBeCollected) {
        StaticFields.BOOKING_amountToBeCollected = BOOKING_amountToBeCollected;
    }

    public static String getBOOKING_couponCode() {
        return BOOKING_couponCode;
    }

    public static void setBOOKING_couponCode(String BOOKING_couponCode) {
        StaticFields.BOOKING_couponCode = BOOKING_couponCode;
    }

    public static String getBOOKING_fromCity() {
        return BOOKING_fromCity;
    }

    public static void setBOOKING_fromCity(String BOOKING_fromCity) {
        StaticFields.BOOKING_fromCity = BOOKING_fromCity;
    }

    public static String getBOOKING_fromStationId() {
        return BOOKING_fromStationId;
    }

    public static void setBOOKING_fromStationId(String BOOKING_fromStationId) {
        StaticFields.BOOKING_fromStationId = BOOKING_fromStationId;
    }

    public static String getBOOKING_paymentType() {
        return BOOKING_paymentType;
    }

    public static void setBOOKING_paymentType(String BOOKING_paymentType) {
        StaticFields.BOOKING_paymentType = BOOKING_paymentType;
    }

    public static String getBOOKING_scheduleId() {
        return BOOKING_scheduleId;
    }

    public static void setBOOKING_scheduleId(String BOOKING_scheduleId) {
        StaticFields.BOOKING_scheduleId = BOOKING_scheduleId;
    }

    public static String getBOOKING_toCity() {
        return BOOKING_toCity;
    }

    public static void setBOOKING_toCity(String BOOKING_toCity) {
        StaticFields.BOOKING_toCity = BOOKING_toCity;
    }

    public static String getBOOKING_toStationId() {
        return BOOKING_toStationId;
    }

    public static void setBOOKING_toStationId(String BOOKING_toStationId) {
        StaticFields.BOOKING_toStationId = BOOKING_toStationId;
    }

    public static String getBOOKING_tripId() {
        return BOOKING_tripId;
    }

    public static void setBOOKING_tripId(String BOOKING_tripId) {
        StaticFields.BOOKING_tripId = BOOKING_tripId;
    }

    public static String getCheckout_date() {
        return checkout_date;
    }

    public static void setCheckout_date(String checkout_date) {
        StaticFields.checkout_date = checkout_date;
    }

    public static String getCheckout_time() {
        return checkout_time;
    }

    public static void setCheckout_time(String checkout_time) {
        StaticFields.checkout_time = checkout_time;
    }

    public static String getGetTripsBookingDate() {
        return getTripsBookingDate;
    }

    public static void setGetTripsBookingDate(String getTripsBookingDate) {
        StaticFields.getTripsBookingDate = getTripsBookingDate;
    }

    public static String getGetTripsBookingTitle() {
        return getTripsBookingTitle;
    }

    public static void setGetTripsBookingTitle(String getTripsBookingTitle) {
        StaticFields.getTripsBookingTitle = getTripsBookingTitle;
    }

    /**
     * Returns the stored list itself, so changes made through it reach every reader.
     */
    public static List<SeatGraphModel> getMySeatGraphModelList() {
        return mySeatGraphModelList;
    }

    public static void setMySeatGraphModelList(List<SeatGraphModel> mySeatGraphModelList) {
        StaticFields.mySeatGraphModelList = mySeatGraphModelList;
    }

    public static int getOri() {
        return ori;
    }

    public static void setOri(int ori) {
        StaticFields.ori = ori;
    }

    public static String getParsedate() {
        return parsedate;
    }

    public static void setParsedate(String parsedate) {
        StaticFields.parsedate = parsedate;
    }

    public static String getPay() {
        return pay;
    }

    public static void setPay(String pay) {
        StaticFields.pay = pay;
    }

    public static String getRemoveCoupon() {
        return REMOVE_COUPON;
    }

    public static void setRemoveCoupon(String REMOVE_COUPON) {
        StaticFields.REMOVE_COUPON = REMOVE_COUPON;
    }

    public static String getSeatArray() {
        return seatArray;
    }

    public static void setSeatArray(String seatArray) {
        StaticFields.seatArray = seatArray;
    }

    public static String getSession() {
        return session;
    }

    public static void setSession(String session) {
        StaticFields.session = session;
    }

    public static long getStartmillies() {
        return startmillies;
    }

    public static void setStartmillies(long startmillies) {
        StaticFields.startmillies = startmillies;
    }

    public static long getUserMobile() {
        return userMobile;
    }

    public static void setUserMobile(long userMobile) {
        StaticFields.userMobile = userMobile;
    }

    public static int getZingCash() {
        return zingCash;
    }

    public static void setZingCash(int zingCash) {
        StaticFields.zingCash = zingCash;
    }

    public static String getConnectionName() {
        return CONNECTION_NAME;
    }

    public static void setConnectionName(String CONNECTION_NAME) {
        StaticFields.CONNECTION_NAME = CONNECTION_NAME;
    }

    public static String getServiceName() {
        return SERVICE_NAME;
    }

    public static void setServiceName(String SERVICE_NAME) {
        StaticFields.SERVICE_NAME = SERVICE_NAME;
    }

    public static String getReferralApplicable() {
        return REFERRAL_APPLICABLE;
    }

    public static void setReferralApplicable(String REFERRAL_APPLICABLE) {
        StaticFields.REFERRAL_APPLICABLE = REFERRAL_APPLICABLE;
    }

    public static long getBoardingMillies() {
        return boardingMillies;
    }

    public static void setBoardingMillies(long boardingMillies) {
        StaticFields.boardingMillies = boardingMillies;
    }

    public static long getDropMillies() {
        return dropMillies;
    }

    public static void setDropMillies(long dropMillies) {
        StaticFields.dropMillies = dropMillies;
    }

    public static String getDropDateTime() {
        return dropDateTime;
    }

    public static void setDropDateTime(String dropDateTime) {
        StaticFields.dropDateTime = dropDateTime;
    }

    public static String getPassengerUiCheck() {
        return passengerUiCheck;
    }

    public static void setPassengerUiCheck(String passengerUiCheck) {
        StaticFields.passengerUiCheck = passengerUiCheck;
    }

    public static List<String> getSelectedSeatNumber() {
        return selectedSeatNumber;
    }

    public static void setSelectedSeatNumber(List<String> selectedSeatNumber) {
        StaticFields.selectedSeatNumber = selectedSeatNumber;
    }

    public static String getName() {
        return name;
    }

    /**
     * Getters for final constants always return the same literal, and there are no setters for
     * them because final fields cannot be reassigned.
     */
    public static String getSHARED_PREF_NAME() {
        return SHARED_PREF_NAME;
    }

    public static String getSHARED_PREF_ZINGCASH() {
        return SHARED_PREF_ZINGCASH;
    }

    public static String getSHARED_PREF_cuid() {
        return SHARED_PREF_cuid;
    }

    public static String getFcmToken() {
        return FCM_TOKEN;
    }

    public static String getUserReferral() {
        return USER_REFERRAL;
    }

    /**
     * TOTAL_FARE, espectesFareToPay and trips_scheduleId, like name, FCM_TOKEN and USER_REFERRAL
     * above, have getters but no setters, so they are written through the fields.
     */
    public static int getTOTAL_FARE() {
        return TOTAL_FARE;
    }

    public static int getespectesFareToPay() {
        return espectesFareToPay;
    }

    public static String getTrips_scheduleId() {
        return trips_scheduleId;
    }

    /**
     * From here down to setDropingSelectedAddress, the fields have setters but no getters, so they
     * are read through the fields directly.
     */
    public static void setAmenitiesArray(JSONArray amenitiesArray) {
        StaticFields.amenitiesArray = amenitiesArray;
    }

    public static void setCOPYCOUPON(String COPYCOUPON) {
        StaticFields.COPYCOUPON = COPYCOUPON;
    }

    public static void setCOUPONMAXDISCOUNT(int COUPONMAXDISCOUNT) {
        StaticFields.COUPONMAXDISCOUNT = COUPONMAXDISCOUNT;
    }

    public static void setCOUPONPERCENTDISCOUNT(int COUPONPERCENTDISCOUNT) {
        StaticFields.COUPONPERCENTDISCOUNT = COUPONPERCENTDISCOUNT;
    }

    public static void setCOUPONTYPE(String COUPONTYPE) {
        StaticFields.COUPONTYPE = COUPONTYPE;
    }

    public static void setCuid(String cuid) {
        StaticFields.cuid = cuid;
    }

    public static void setFrom_city_id(String from_city_id) {
        StaticFields.from_city_id = from_city_id;
    }

    public static void setTo_city_id(String to_city_id) {
        StaticFields.to_city_id = to_city_id;
    }

    public static void setNOTHING(boolean NOTHING) {
        StaticFields.NOTHING = NOTHING;
    }

    public static void setSeatChartIdList(List<String> seatChartIdList) {
        StaticFields.seatChartIdList = seatChartIdList;
    }

    public static void setSeatChartPriceList(List<SeatChartPrice> seatChartPriceList) {
        StaticFields.seatChartPriceList = seatChartPriceList;
    }

    public static void setZINCASHTYPE(String ZINCASHTYPE) {
        StaticFields.ZINCASHTYPE = ZINCASHTYPE;
    }

    public static void setZINGCASH(float ZINGCASH) {
        StaticFields.ZINGCASH = ZINGCASH;
    }

    public static void setZINGCASHMAXDISCOUNT(int ZINGCASHMAXDISCOUNT) {
        StaticFields.ZINGCASHMAXDISCOUNT = ZINGCASHMAXDISCOUNT;
    }

    public static void setZINGCASHVALUE(int ZINGCASHVALUE) {
        StaticFields.ZINGCASHVALUE = ZINGCASHVALUE;
    }

    public static void setZingcash_checked(boolean zingcash_checked) {
        StaticFields.zingcash_checked = zingcash_checked;
    }

    /**
     * setClimesValue writes CLIMES_VALUE despite the different spelling of its name.
     */
    public static void setClimesValue(int CLIMES_VALUE) {
        StaticFields.CLIMES_VALUE = CLIMES_VALUE;
    }

    public static void setBoardingSelectedAddress(String boardingSelectedAddress) {
        StaticFields.boardingSelectedAddress = boardingSelectedAddress;
    }

    public static void setDropingActivity(String dropingActivity) {
        StaticFields.dropingActivity = dropingActivity;
    }

    public static void setDropingSelectedAddress(String dropingSelectedAddress) {
        StaticFields.dropingSelectedAddress = dropingSelectedAddress;
    }

    /**
     * The boolean getters add the is prefix to the field name, which gives doubled forms such as
     * isIsLogegdIn, isIsVirtual and isIsRefresh.
     */
    public static boolean isHomeFragment() {
        return HOME_FRAGMENT;
    }

    public static void setHomeFragment(boolean HOME_FRAGMENT) {
        StaticFields.HOME_FRAGMENT = HOME_FRAGMENT;
    }

    public static boolean isIsLogegdIn() {
        return isLogegdIn;
    }

    public static void setIsLogegdIn(boolean isLogegdIn) {
        StaticFields.isLogegdIn = isLogegdIn;
    }

    public static boolean isIsVirtual() {
        return isVirtual;
    }

    public static void setIsVirtual(boolean isVirtual) {
        StaticFields.isVirtual = isVirtual;
    }

    public static boolean isSignUpGift() {
        return signUpGift;
    }

    public static void setSignUpGift(boolean signUpGift) {
        StaticFields.signUpGift = signUpGift;
    }

    public static boolean isUseZingcash() {
        return USE_ZINGCASH;
    }

    public static void setUseZingcash(boolean USE_ZINGCASH) {
        StaticFields.USE_ZINGCASH = USE_ZINGCASH;
    }

    public static boolean isIsRefresh() {
        return isRefresh;
    }

    public static void setIsRefresh(boolean isRefresh) {
        StaticFields.isRefresh = isRefresh;
    }

    /**
     * The only accessor that converts: the int becomes its decimal text, so 3 gives "3" and an
     * unset value gives "0", never null.
     */
    public static String getChoose_price_filter_value() {
        return String.valueOf(choose_price_filter_value);
    }
}
