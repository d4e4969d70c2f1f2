/*
 * Builds analytics events and sends each one to Singular and then to Mixpanel. A caller fills an
 * EventMaster through addKeyForEvents, which keeps the property list and the JSON copy in step,
 * then passes it to hitEvent. Singular gets a revenue call or a plain call depending on the JSON,
 * and Mixpanel gets properties rebuilt from the list. The Mixpanel client is created on the first
 * send and held in a static field. The hitZingbus helpers build small status events, and the
 * string fields and getters supply the shared property keys.
 */
package com.weltavik.zingbus.Utils;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.weltavik.zingbus.Zingbus;
import com.weltavik.zingbus.singular.SingularEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HitEventHelper {
    /**
     * Starts null, is created on the first Mixpanel send and is then reused by every instance,
     * because it is static.
     */
    private static MixpanelAPI mixpanel;

    /**
     * A single logger, shared by all instances, receives the text of every exception caught in
     * this class.
     */
    private static ZingbusLogger logger = new ZingbusLogger();

    /**
     * Sends to both services inside one try, so an exception from the Singular step also skips
     * Mixpanel and is only passed to the logger.
     */
    public  void hitEvent(String eventName, EventMaster eventMaster) {

        try {

            // Needs a non-null eventMaster with a non-null jsonObject. Otherwise a
            // NullPointerException is caught below and neither service gets the event.
            gitSingularEvent(eventName, eventMaster.jsonObject, eventMaster.eventDataArrayList);

            hitMixPanelEvent(eventName, eventMaster.eventDataArrayList);

        } catch (Exception e) {
            logger.errorLog(e.toString());
        }
    }

    /**
     * Mixpanel properties come from the list, not the JSON. A null or empty list still tracks the
     * event, with no properties.
     */
    private static void hitMixPanelEvent(String eventName, List<EventData> eventDataArrayList) {
        // The instance is assigned back to the static field so later sends reuse it.
        mixpanel = getMixPanelInstance(mixpanel);

        JSONObject jsonObject = new JSONObject();
        if(eventDataArrayList!=null &&eventDataArrayList.size()>0)
        {
            for (int i=0;i<eventDataArrayList.size();i++)
            {
                try {
                    // A failed put is logged, and the remaining entries are still added.
                    jsonObject.put(eventDataArrayList.get(i).key, eventDataArrayList.get(i).value);
                }catch (Exception e){
                    logger.errorLog(e.toString());
                }
            }
        }
        mixpanel.track(eventName, jsonObject);
    }

    /**
     * The parameter shadows the static field, so the result has any effect only because the caller
     * assigns it back.
     */
    private static MixpanelAPI getMixPanelInstance(MixpanelAPI mixpanel) {
        if (mixpanel == null) {
            mixpanel = MixpanelAPI.getInstance(Zingbus.getZingBusAppContext(), MyUrls.mixPanelToken);
        }
        return mixpanel;
    }

    private static void gitSingularEvent(String eventname, JSONObject jsonObject, List<EventData> eventDataArrayList){
        // Only the key's presence is tested. An event whose isRevenueEvent value is "false" still
        // takes the revenue path.
        if(jsonObject.has("isRevenueEvent")){
            Map<String,Object> attributes = new HashMap<>();
            int revenue = 0;
            // This loop needs a non-null list. Values are copied as strings into the attributes
            // map.
            for(int i=0 ;i<eventDataArrayList.size() ;i++ ){
                attributes.put(eventDataArrayList.get(i).key,eventDataArrayList.get(i).value);
                // The key is matched ignoring case. The value must be a whole-number string: "450"
                // gives 450, while "450.50" throws NumberFormatException, which hitEvent catches,
                // so the event goes to neither service. With no paid_amount entry, revenue stays
                // 0.
                if(eventDataArrayList.get(i).key.equalsIgnoreCase("paid_amount")){
                    revenue = Integer.valueOf(eventDataArrayList.get(i).value);
                }
            }
            SingularEvents.hitSingularCustomRevenue(eventname,attributes,revenue);
        }else{
            // Non-revenue events pass the whole JSON object to Singular.
            SingularEvents.hitSingularEvent(eventname,jsonObject);
        }
    }


    /**
     * Inserts or updates a key in both stores and returns the master, creating one if null. The
     * list matches keys ignoring case, but the JSON matches them exactly. Example: after adding
     * "Name" then "name", the list holds one entry with the first spelling and the second value,
     * while the JSON holds both keys.
     */
    public EventMaster addKeyForEvents(EventMaster eventMaster, String key, String value) {
        if (eventMaster == null) {
            eventMaster = new EventMaster();
        }
        if (eventMaster.eventDataArrayList == null) {
            eventMaster.eventDataArrayList = new ArrayList<>();
            eventMaster.eventDataArrayList.add(new EventData(key, value));
        } else if (eventMaster.eventDataArrayList != null && eventMaster.eventDataArrayList.size() > 0) {

            // This is set only when the loop reaches the last entry without a match. A match on
            // any entry, the last included, updates that entry and stops instead.
            boolean notFound=false;
            for (int i = 0; i < eventMaster.eventDataArrayList.size(); i++) {
                if (eventMaster.eventDataArrayList.get(i).key.equalsIgnoreCase(key)) {
                    // Only the value changes, so the key keeps the spelling from its first insert.
                    eventMaster.eventDataArrayList.get(i).value = value;
                    break;
                }else if(i==eventMaster.eventDataArrayList.size()-1)
                {
                    notFound=true;
                    break;
                }
            }
            if(notFound)
            {
                eventMaster.eventDataArrayList.add(new EventData(key, value));
            }
        } else if (eventMaster.eventDataArrayList != null && eventMaster.eventDataArrayList.size() == 0) {
            eventMaster.eventDataArrayList.add(new EventData(key, value));
        }

        // The JSON is created on the first key. An exception from put is logged, and the list
        // entry made above stays in place.
        if (eventMaster.jsonObject == null) {
            eventMaster.jsonObject = new JSONObject();
            try {
                eventMaster.jsonObject.put(key, value);
            } catch (JSONException e) {
                logger.errorLog(e.toString());
            }
        } else {
            if (eventMaster.jsonObject != null) {
                if (!eventMaster.jsonObject.has(key)) {
                } else {
                    // Drops the earlier value under this exact key before the new value is put.
                    eventMaster.jsonObject.remove(key);
                }
                try {
                    eventMaster.jsonObject.put(key, value);
                } catch (JSONException e) {
                    logger.errorLog(e.toString());
                }

            }
        }
        return eventMaster;
    }

    /**
     * Each helper starts a fresh EventMaster. The event name is page_event, which is also stored
     * under "name", and "Case" records the stage: INITIATED here.
     */
    public void hitZingbusProcess(String page_event,String view_from)
    {
        EventMaster eventMaster=new EventMaster();
        eventMaster=addKeyForEvents(eventMaster,HitEventHelper.getViewFrom(),view_from);
        eventMaster=addKeyForEvents(eventMaster,"name",page_event);
        eventMaster=addKeyForEvents(eventMaster,"Case","INITIATED");
        hitEvent(page_event,eventMaster);
    }
    /**
     * Same three keys as hitZingbusProcess, with Case set to SUCCESS.
     */
    public void hitZingbusSuccess(String page_event,String view_from)
    {
        EventMaster eventMaster=new EventMaster();
        eventMaster=addKeyForEvents(eventMaster,HitEventHelper.getViewFrom(),view_from);
        eventMaster=addKeyForEvents(eventMaster,"name",page_event);
        eventMaster=addKeyForEvents(eventMaster,"Case","SUCCESS");
        hitEvent(page_event,eventMaster);
    }
    /**
     * Adds a fourth key, "message", beside Case FAILED, so the error text reaches both services.
     */
    public void hitZingbusError(String page_event,String error_message,String view_from)
    {
        EventMaster eventMaster=new EventMaster();
        eventMaster=addKeyForEvents(eventMaster,HitEventHelper.getViewFrom(),view_from);
        eventMaster=addKeyForEvents(eventMaster,"name",page_event);
        eventMaster=addKeyForEvents(eventMaster,"Case","FAILED");
        eventMaster=addKeyForEvents(eventMaster,"message",error_message);
        hitEvent(page_event,eventMaster);
    }

    /**
     * Property keys and fixed values. These fields are not final, so reassigning one changes what
     * its getter below returns.
     */
    public static String view_from="view_from",
            from_city="from_city",to_city="to_city",service_name = "service_name",
            trip_date = "trip_date", vehicle_type = "vehicle_type",passenger_age = "passenger_age",
            email = "email",zingcash_balance = "zingcash_balance",video_title = "video_title",usp_name = "usp_name",
            coupon_type = "coupon_type",coupon_name = "coupon_name",climes_amount = "climes_amount",
            booking_amount = "booking_amount",booking_code = "booking_code",partial_amount = "partial_amount",
            boarding_point = "boarding_point",drop_point = "drop_point",seat_type = "seat_type",
            seat_count = "seat_count",paid_amount = "paid_amount",
            zingcash_amount = "zingcash_amount",coupon_amount = "coupon_amount",
            check = "check",coupon_discount = "coupon_discount",offer_name = "offer_name",coupon_price = "coupon_price",
            clicked_explore = "clicked_explore",NORMAL_COUPON="NORMAL COUPON",
            BANK_COUPON = "BANK COUPON", GOLD_COUPON = "GOLD COUPON", Offer_Page = "Offer Page",
            Trip_Selection_Screen = "Trip Selection Screen", Partner_Buses_Seat_Selection_Screen = "Partner Buses Seat Selection Screen";


    /**
     * The same keys under the names the Kotlin screens read.
     */
    public static final String viewFrom = view_from, fromCity = from_city, toCity = to_city;

    /**
     * Returns a literal that is not kept in any of the fields above.
     */
    public static String getPartialPayChangeEvent() {
        return "Partial Pay Change";
    }

    /**
     * This key is the first one written by each hitZingbus helper.
     */
    public static String getViewFrom() {
        return view_from;
    }

    public static String getFromCity() {
        return from_city;
    }

    public static String getToCity() {
        return to_city;
    }

    public static String getServiceName() {
        return service_name;
    }

    public static String getTripDate() {
        return trip_date;
    }

    public static String getVehicleType() {
        return vehicle_type;
    }

    public static String getPassengerAge() {
        return passenger_age;
    }

    public static String getEmail() {
        return email;
    }

    public static String getZingcashBalance() {
        return zingcash_balance;
    }

    public static String getVideoTitle() {
        return video_title;
    }

    public static String getUspName() {
        return usp_name;
    }

    public static String getCouponType() {
        return coupon_type;
    }

    public static String getCouponName() {
        return coupon_name;
    }

    public static String getClimesAmount() {
        return climes_amount;
    }

    public static String getBookingAmount() {
        return booking_amount;
    }

    public static String getBookingCode() {
        return booking_code;
    }

    public static String getPartialAmount() {
        return partial_amount;
    }

    public static String getBoardingPoint() {
        return boarding_point;
    }

    public static String getDropPoint() {
        return drop_point;
    }

    public static String getSeatType() {
        return seat_type;
    }

    public static String getSeatCount() {
        return seat_count;
    }

    public static String getPaidAmount() {
        return paid_amount;
    }

    public static String getZingcashAmount() {
        return zingcash_amount;
    }

    public static String getCouponAmount() {
        return coupon_amount;
    }

    public static String getCheck() {
        return check;
    }

    public static String getCouponDiscount() {
        return coupon_discount;
    }

    public static String getOfferName() {
        return offer_name;
    }

    public static String getCouponPrice() {
        return coupon_price;
    }

    public static String getClickedExplore() {
        return clicked_explore;
    }

    public static String getNormalCoupon(){
        return NORMAL_COUPON;
    }

    public static String getBankCoupon(){
        return BANK_COUPON;
    }

    public static String getGoldCoupon(){
        return GOLD_COUPON;
    }

    public static String getOfferPage(){
        return Offer_Page;
    }

    public static String getTripSelectionScreen(){
        return Trip_Selection_Screen;
    }

    public static String getPartnerBusesSeatSelectionScreen(){
        return Partner_Buses_Seat_Selection_Screen;
    }
}
