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

/**
 * App-wide state kept in static fields: every screen reads and writes the same single copy, with
 * no synchronization, and values last only as long as the process.
 */
public class StaticFields {

    public static final String SHARED_PREF_NAME = "myapp";
    public static final String SHARED_PREF_FCM_TOKEN = "FCM";
    public static final String SHARED_PREF_ZINGCASH = "ZINGCASH";
    public static final String SHARED_PREF_CITIES_LIST = "citiesLists";
    public static final String SHARED_PREF_FROM_CITIES_LIST = "fromCityList";
    public static final String SHARED_PREF_CROUSEL_LIST = "crouselList";
    public static final String SHARED_PREF_cuid="cuid";
    public static final String SHARED_PREF_idToken="idToken";
    public static String USER_REFERRAL ;
    public static int referralBonus;
    public static Calendar myCalenderInstance;
    /**
     * Object and list fields without an initialiser are null until some screen assigns them, so
     * readers must handle null.
     */
    public static List<TripChart> cancel_seat_list;
    public static List<TripChart> connecting_cancel_seat_list;
    public static long startmillies ;
    public static String email;
    public static long mobileNo;
    public static String name;
    public static String parsedate;
    public static String boardingStationName;
    public static String dropStationName;
    public static String getTripsBookingTitle;
    public static String getTripsBookingDate;
    public static String SEAT_TYPE;
    public static String PICKUP_OTP ;
    public static List<CitiesList> citiesLists;
    public static List<String> fromCityList;
    public static JSONArray amenitiesArray;
    public static BoardDropMaster boardDropMaster;
    public static List<SeatGraphModel> mySeatGraphModelList;
    public static int CLIMES_VALUE;
    public static int ZINGCASHVALUE;
    public static int ZINGCASHMAXDISCOUNT;
    public static float ZINGCASH;
    public static int COUPONMAXDISCOUNT;
    public static String ZINCASHTYPE;
    public static String COUPONTYPE;
    public static int COUPONPERCENTDISCOUNT;
    /**
     * Starts as an empty string rather than null, so string methods can be called on it before its
     * first assignment; the same holds for the other fields set to "".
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
    public static String TRACK = "abcd";
    public static boolean signUpGift;
    public static String REFERRAL_APPLICABLE;
    public static boolean NOTHING;
    public static String pay= "" ;
    public static boolean isVirtual;
    public static int ACTIVE;
    /**
     * HOME_FRAGMENT, details, DIALOG_SESSION and climes_checked start true; every other boolean
     * here starts false.
     */
    public static boolean HOME_FRAGMENT = true;
    public static List<SeatsToBook> seatsToBookLiΩst;
    public static String BOOKING_mobileNo;
    public static String BOOKING_email;
    public static String BOOKING_couponCode = "";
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
     * Coordinates read as 0.0 until they are set.
     */
    public static double BOARDING_LAT,BOARDING_LNG;
    public static double CURRENT_LAT,CURRENT_LNG;
    public static BookingHistoryData bookingHistoryData;
    public static List<BookingHistoryData> bookingHistoryDataList;
    public static List<BookingHistoryData> upcomingList;
    public static List<BookingHistoryData> pastList;
    public static String DROP_POINT;
    public static String BOARDING_POINT;
    public static boolean details = true;
    public static boolean startTracking;
    /**
     * These request codes, 1000, 1001 and 99, are distinct, so a result can be matched to the
     * request that produced it.
     */
    public static final int LOCATION_REQUEST = 1000;
    public static final int GPS_REQUEST = 1001;

    public static String from_city_id;
    public static String to_city_id;

    /**
     * Six hours in milliseconds: 6 × 60 × 60 × 1000 = 21,600,000, declared as double.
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
     * Created once at class load and never reset here, so entries pile up across screens unless
     * the list is cleared.
     */
    public static ArrayList<String> LOCATION_LIST_BOARDING=new ArrayList<>();
    /**
     * Thirty minutes in milliseconds: 30 × 60 × 1000 = 1,800,000.
     */
    public static final long THIRTY_MINUTES = 1800000;

    public static int PICKUP_INDEX;
    /**
     * NumberSelectDialog writes the tapped number here; before any tap it stays "".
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
    public static String cuid = "";
    public static String FCM_TOKEN;

    public static int WALLET_BALANCE;

    public static String HOST_STATUS;
    public static String pnr;
}
