/*
 * Turns a bus trip's seat-layout JSON into model objects for seat booking. parseSeatView checks
 * the response status, stores coupon or zingcash discount terms in StaticFields and picks one
 * route's layout. It then passes that layout down through parseSeatMap, the two deck parsers,
 * paseSeatGraph and parseRow, which build rows of seat models with null slots. While rows are
 * parsed, parseRow fills this class's static price lists; parseSeatView clears them first and
 * publishes them to StaticFields last, so one parse must finish before the next starts for the
 * totals to be right. parsePartnerSeats separately turns the seatTypes list into
 * PartnerBusSeatType objects.
 */
package com.weltavik.zingbus.Parse;

import android.util.Log;

import com.weltavik.zingbus.Dummy.Child;
import com.weltavik.zingbus.Model.BookingSeatView;
import com.weltavik.zingbus.Model.LowerDeck;
import com.weltavik.zingbus.Model.PartnerBusSeatType;
import com.weltavik.zingbus.Model.SeatGraph;
import com.weltavik.zingbus.Model.SeatGraphModel;
import com.weltavik.zingbus.Model.SeatMap;
import com.weltavik.zingbus.Model.SeatPriceFilter;
import com.weltavik.zingbus.Model.UpperDeck;
import com.weltavik.zingbus.Utils.StaticFields;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Has only static members: there are no instances, and the only state is the two static lists
 * below plus the StaticFields values that parseSeatView and parseRow write.
 */
public class ParseBookingSeatResponse {
    private static final String TAG = ParseBookingSeatResponse.class.getName();


    /**
     * One entry per distinct open-seat fare, in the order each fare first appears while parsing.
     * Each entry's count is the number of open seats at that fare. It is shared by every call and
     * cleared at the start of parseSeatView.
     */
    static List<SeatPriceFilter> seatPriceFilterList = new ArrayList<>();
    /**
     * Distinct open-seat fares, kept in the same order as seatPriceFilterList, so parseRow can
     * test whether a fare has been seen before scanning the entries for the one to increment.
     */
    static List<Integer> priceList = new ArrayList<>();


    /**
     * Returns a BookingSeatView whose seatMap is set only when the status is "ok" and the coupon
     * block and routes array parse. If anything is missing, the JSONException is logged and the
     * view comes back without a seat map. routeNumber selects the entry in data.routes: route 0
     * reads its layout under key, and any other route reads it under key1. For example,
     * routeNumber 1 with key1 "x" parses routes[1].x.
     */
    public static BookingSeatView parseSeatView(String sourceResponse, String key, String key1, int routeNumber) {

        BookingSeatView bookingSeatView = new BookingSeatView();
        // The lists from the previous parse are emptied before new seats are counted. Because the
        // end of this method points StaticFields at this class's own lists, these two clears
        // usually act on the same objects.
        if (StaticFields.seatPriceFilterList != null) {
            StaticFields.seatPriceFilterList.clear();
            StaticFields.priceList.clear();
        }
        if (seatPriceFilterList != null) {
            seatPriceFilterList.clear();
            priceList.clear();
        }

        try {
            JSONObject mainObject = new JSONObject(sourceResponse);

            // The status is compared without regard to case, so "OK" passes too. If statusCode is
            // missing, getString throws, and the catch below leaves the view empty.
            if (mainObject.getString("statusCode").equalsIgnoreCase("ok")) {

                Log.e(TAG, "parseSeatView: A");
                // data is read as a string and parsed again, so it is handled as JSON text rather
                // than taken as a nested object directly.
                JSONObject dataObj = new JSONObject(mainObject.getString("data"));

                // When NOTHING is false, exactly one discount block is required. Coupon terms are
                // read when USE_ZINGCASH is false and zingcash terms when it is true. If that
                // block or any of its fields is absent, the JSONException skips the seat map
                // entirely.
                if (!StaticFields.NOTHING) {
                    if (!StaticFields.USE_ZINGCASH) {

                        JSONObject couponObj = (dataObj.getJSONObject("coupon"));
                        StaticFields.COUPONTYPE = couponObj.getString("type");
                        StaticFields.COUPONMAXDISCOUNT = couponObj.getInt("maxDiscount");
                        // The JSON key is spelled "percentDiscout" here, and the response has to
                        // match that spelling.
                        StaticFields.COUPONPERCENTDISCOUNT = couponObj.getInt("percentDiscout");


                    } else {

                        JSONObject couponObj = (dataObj.getJSONObject("zingcash"));
                        StaticFields.ZINCASHTYPE = couponObj.getString("type");
                        StaticFields.ZINGCASHMAXDISCOUNT = couponObj.getInt("maxDiscount");
                        StaticFields.ZINGCASHVALUE = couponObj.getInt("value");
                    }

                }
                Log.e("seatjsoncoupon", StaticFields.COUPONMAXDISCOUNT + "");


                Log.e(TAG, "parseSeatView: B");
                JSONArray jsonArray = dataObj.getJSONArray("routes");
                Log.e(TAG, "parseSeatView: C");
                JSONObject newjson = new JSONObject();
                // The empty object made above is replaced on both branches, so newjson is always
                // the selected route's parsed layout when this point is reached.
                if (routeNumber == 0) {
                    newjson = new JSONObject(jsonArray.getJSONObject(routeNumber).getString(key));
                } else {
                    newjson = new JSONObject(jsonArray.getJSONObject(routeNumber).getString(key1));
                }
                // Seats counted into the price lists are only those reached before any parse
                // failure inside parseSeatMap. Partial totals are still published below.
                SeatMap map1 = parseSeatMap(newjson);
                bookingSeatView.seatMap = map1;
            }
        } catch (JSONException e) {
            Log.e(TAG, "parseSeatView: " + e.toString());
        }


        // Publishing after parsing means StaticFields always reflects the latest call, including
        // the empty lists left by a non-ok status or an early failure.
        StaticFields.seatPriceFilterList = seatPriceFilterList;
        StaticFields.priceList = priceList;
        return bookingSeatView;
    }

    /**
     * Reads seatMap.upperDeck and then seatMap.lowerDeck. Failures are caught here, so the
     * returned SeatMap can have neither deck, only the upper deck, or both. For example, an
     * upper-deck seat missing "status" throws before lowerDeck is even read.
     */
    private static SeatMap parseSeatMap(JSONObject jsonObject) throws JSONException {
        SeatMap seatMap = new SeatMap();
        Log.e(TAG, "parseSeatMap: " + jsonObject);

        try {
            Log.e(TAG, "parseSeatMap: 1");
            // The seatMap value and each deck value are read as strings and parsed again, the same
            // way as data above.
            JSONObject jsonObj1 = new JSONObject(jsonObject.getString("seatMap"));
            // The upper deck must be parsed first because its available flag is handed to
            // parseLowerDeck.
            UpperDeck upperDeck = parseUpperDeck(new JSONObject(jsonObj1.getString("upperDeck")));
            Log.e(TAG, "parseSeatMap: 2");
            seatMap.upperDeck = upperDeck;

            Log.e(TAG, "parseSeatMap: " + seatMap.upperDeck.available);
            LowerDeck lowerDeck = parseLowerDeck(new JSONObject(jsonObj1.getString("lowerDeck")), seatMap.upperDeck.available);
            seatMap.lowerDeck = lowerDeck;
        } catch (JSONException e) {
            Log.e(TAG, "parseSeatMap: " + e.toString());
        }


        return seatMap;
    }

    /**
     * Requires an "available" boolean, and getBoolean throws when it is absent. The seat graph is
     * parsed only for an available deck. Otherwise seatGraph is null, and callers must check for
     * that before reading rows.
     */
    private static UpperDeck parseUpperDeck(JSONObject jsonObject) throws JSONException {

        Log.e(TAG, "parseUpperDeck: " + jsonObject.toString());
        UpperDeck upperDeck = new UpperDeck();


        upperDeck.available = jsonObject.getBoolean("available");
        Log.e(TAG, "parseLowerDeck: ");

        if (upperDeck.available) {
            // The "UPPER" label means parseRow adds none of these seats to the StaticFields
            // lower-deck fare lists. They still count toward the price filter.
            SeatGraph seatGraph1 = paseSeatGraph(new JSONArray(jsonObject.getString("seatGraph")), upperDeck.available, "UPPER");
            upperDeck.seatGraph = seatGraph1;
        } else {

            upperDeck.seatGraph = null;
        }

        Log.e(TAG, "parseLowerDeck: 1");
        return upperDeck;
    }

    /**
     * Works like parseUpperDeck. It also requires isDeckAvailableForBooking, which is read even
     * when the deck itself is unavailable, so a response missing it fails the lower deck in every
     * case.
     */
    private static LowerDeck parseLowerDeck(JSONObject jsonObject, boolean upperDeck) throws JSONException {

        Log.e(TAG, "parseLowerDeck: " + jsonObject.toString());
        LowerDeck lowerDeck = new LowerDeck();
        lowerDeck.available = jsonObject.getBoolean("available");
        lowerDeck.isDeckAvailableForBooking = jsonObject.getBoolean("isDeckAvailableForBooking");
        Log.e(TAG, "parseLowerDeck: ");
        if (lowerDeck.available) {

            Log.e(TAG, "parseLowerDeck: aa");
            // The upper deck's availability is passed on as the boolean argument, not this deck's
            // own flag.
            SeatGraph seatGraph2 = paseSeatGraph(new JSONArray(jsonObject.getString("seatGraph")), upperDeck, "LOWER");
            lowerDeck.seatGraph = seatGraph2;

            Log.e(TAG, "parseLowerDeck: bb");
        } else {

            lowerDeck.seatGraph = null;
        }

        Log.e(TAG, "parseLowerDeck: 1");
        return lowerDeck;
    }

    /**
     * Builds one Child per row of the graph, keeping row order. Each row must be a JSON array, or
     * getJSONArray throws and the whole deck fails. An empty graph gives a SeatGraph with an empty
     * list.
     */
    private static SeatGraph paseSeatGraph(JSONArray jsonArray, boolean upperDeck, String checkDeck) throws JSONException {

        Log.e(TAG, "paseSeatGraph: 1111111111111111111" + jsonArray.toString());

        SeatGraph seatGraph = new SeatGraph();
        List<Child> seatGraphModels = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {

            // The row index is passed only so parseRow can log which row a cell came from.
            Child seatGraphItem = parseRow(jsonArray.getJSONArray(i), i, checkDeck);
            Log.e(TAG, "paseSeatGraph:child " + seatGraphItem.childList.size());
            seatGraphModels.add(seatGraphItem);
        }

        seatGraph.list = seatGraphModels;
        return seatGraph;
    }

    /**
     * Returns a Child whose childList has exactly one entry per cell, in cell order. A cell
     * becomes a filled SeatGraphModel only when it is an object holding "fare". Every other cell
     * leaves a null slot, so positions in the list still match columns in the layout.
     */
    private static Child parseRow(JSONArray jsonArray, int index, String checkDeck) throws JSONException {

        Child child = new Child();
        Log.e(TAG, "parseRow: " + jsonArray.toString());
        List<SeatGraphModel> graphModels = new ArrayList<>();
        for (int i1 = 0; i1 < jsonArray.length(); i1++) {
            Log.e(TAG, "parseRow@@: " + jsonArray.get(i1).toString());


            SeatGraphModel seatGraphModel = new SeatGraphModel();

            // Each cell is turned to text and tokenized again, so its kind (object, array or plain
            // value) can be tested before it is read as a seat.
            Object check = new JSONTokener(jsonArray.getString(i1)).nextValue();


            if (check instanceof JSONObject) {
                Log.e(TAG, "parseRow: OOOOOOOO" + i1 + "               " + index + "          " + check.toString());


                JSONObject jsonObject = jsonArray.getJSONObject(i1);
                // Once "fare" is present, gstFare, seatType, id, seatChartId, isFemale, status,
                // deckNo, dimension and seatLabel are all required. Any one missing throws and
                // ends the deck's parse at this seat.
                if (jsonObject.has("fare")) {

                    seatGraphModel.fare = jsonObject.getInt("fare");


                    seatGraphModel.gstFare = jsonObject.getInt("gstFare");
                    seatGraphModel.seatType = jsonObject.getString("seatType");
                    seatGraphModel.id = jsonObject.getString("id");
                    seatGraphModel.seatChartId = jsonObject.getString("seatChartId");
Log.e(TAG, "parseRow: '"+jsonObject.toString() );
                    seatGraphModel.isFemale = jsonObject.getBoolean("isFemale");
                    seatGraphModel.status = jsonObject.getString("status");

                    // "OPEN" is matched exactly here, with case, while the price filter below
                    // ignores case. So a status of "open" counts toward the price filter but not
                    // toward lowerdecklist.
                    if (checkDeck.equals("LOWER") && seatGraphModel.status.equals("OPEN")) {
                        StaticFields.lowerdecklist.add(seatGraphModel.fare + "");
                    }
                    // Every lower-deck seat's fare is added here, whatever its status, while
                    // lowerdecklist above takes only open ones.
                    if (checkDeck.equals("LOWER")) {
                        StaticFields.lowerdecklistttt.add(seatGraphModel.fare + "");
                    }


                    // Both reservation flags are optional and default to false when absent.
                    if (jsonObject.has("isReservedForFemale")) {
                        seatGraphModel.isReservedForFemale = jsonObject.getBoolean("isReservedForFemale");
                    } else {
                        seatGraphModel.isReservedForFemale = false;
                    }


                    if (jsonObject.has("isReservedForMale")) {
                        seatGraphModel.isReservedForMale = jsonObject.getBoolean("isReservedForMale");
                    } else {
                        seatGraphModel.isReservedForMale = false;
                    }

                    seatGraphModel.deckNo = jsonObject.getInt("deckNo");
                    seatGraphModel.dimension = jsonObject.getString("dimension");
                    seatGraphModel.seatLabel = jsonObject.getString("seatLabel");

                    // Groups open seats by fare. Take open seats with fares 500, 700 and 500. The
                    // first 500 creates entry {price 500, count 1} and adds 500 to priceList. 700
                    // does the same. The second 500 is found in priceList, and its entry's count
                    // becomes 2. Seats of both decks feed these lists, upper deck first.
                    if (seatGraphModel.status.equalsIgnoreCase("OPEN")) {
                        if (seatPriceFilterList != null) {
                            if (priceList.contains(seatGraphModel.fare)) {


                                // Scans for the entry with the matching fare and increments only
                                // the first match. priceList keeps fares distinct, so there is
                                // only one.
                                for (int i = 0; i < seatPriceFilterList.size(); i++) {
                                    if (seatPriceFilterList.get(i).price == seatGraphModel.fare) {
                                        int c = seatPriceFilterList.get(i).count;
                                        c = c + 1;
                                        seatPriceFilterList.get(i).count = c;
                                        break;
                                    }
                                }
                            } else {
                                SeatPriceFilter seatPriceFilter = new SeatPriceFilter();
                                seatPriceFilter.count = 1;
                                seatPriceFilter.price = seatGraphModel.fare;
                                // The label shows the gstFare of the first open seat seen at this
                                // fare. Later seats with the same fare but a different gstFare
                                // leave it unchanged.
                                seatPriceFilter.price_display = "₹ " + (seatGraphModel.gstFare);
                                seatPriceFilterList.add(seatPriceFilter);
                                priceList.add(seatGraphModel.fare);
                            }
                        } else {
                            SeatPriceFilter seatPriceFilter = new SeatPriceFilter();
                            seatPriceFilter.count = 1;
                            seatPriceFilter.price = seatGraphModel.fare;
                            seatPriceFilter.price_display = "₹ " + (seatGraphModel.gstFare);
                            seatPriceFilterList.add(seatPriceFilter);
                            priceList.add(seatGraphModel.fare);
                        }
                    }
                } else {

                    seatGraphModel = null;
                }
            } else if (check instanceof JSONArray) {
                Log.e(TAG, "parseRow: AAAAAAAAAAAAAAA" + i1 + "               " + index + "          " + check.toString());
                seatGraphModel = null;
            } else {
                Log.e(TAG, "parseRow: ccccccccc" + i1 + "               " + index + "          " + check.toString());

                seatGraphModel = null;
            }


            // Null entries are added on purpose so each index keeps its column. A row of [seat
            // object, {}, 0] becomes [model, null, null].
            graphModels.add(seatGraphModel);
        }

        Log.e(TAG, "parseRow: size " + graphModels.size());
        child.childList = graphModels;
        return child;

    }

    /**
     * Builds one list entry per array element, with null where no seat is taken. Which indexes are
     * read depends on the two flags, the deck label and size. Elements it reads must be JSON
     * objects, or getJSONObject throws. Unlike parseRow, it leaves the price lists and lower-deck
     * fare lists untouched.
     */
    private static List<SeatGraphModel> paseColumnsSeatGraph(JSONArray jsonArray, int size, boolean upperDeck, String checkDeck) throws JSONException {

        Log.e(TAG, "paseColumnsSeatGraph:         " + size + "         " + jsonArray.toString());
        List<SeatGraphModel> seatGraphModels = new ArrayList<>();
        Log.e(TAG, "paseColumnsSeatGraph: ");

        // With the flag false the deck label is ignored. With size 2 only the last element is read
        // as a seat and all earlier ones become null. With any other size every element is read.
        if (!upperDeck) {

            Log.e(TAG, "paseColumnsSeatGraph: AAA");

            if (jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {

                    SeatGraphModel seatGraphModel = new SeatGraphModel();

                    if (size == 2) {
                        if (i == jsonArray.length() - 1) {


                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (jsonObject.has("fare")) {


                                seatGraphModel.fare = jsonObject.getInt("fare");


                                seatGraphModel.gstFare = jsonObject.getInt("gstFare");
                                seatGraphModel.seatType = jsonObject.getString("seatType");
                                seatGraphModel.id = jsonObject.getString("id");
                                seatGraphModel.seatChartId = jsonObject.getString("seatChartId");
                                seatGraphModel.isFemale = jsonObject.getBoolean("isFemale");
                                if (jsonObject.has("isReservedForFemale")) {
                                    seatGraphModel.isReservedForFemale = jsonObject.getBoolean("isReservedForFemale");
                                } else {
                                    seatGraphModel.isReservedForFemale = false;
                                }


                                if (jsonObject.has("isReservedForMale")) {
                                    seatGraphModel.isReservedForMale = jsonObject.getBoolean("isReservedForMale");
                                } else {
                                    seatGraphModel.isReservedForMale = false;
                                }


                                seatGraphModel.status = jsonObject.getString("status");
                                seatGraphModel.deckNo = jsonObject.getInt("deckNo");
                                seatGraphModel.dimension = jsonObject.getString("dimension");
                                seatGraphModel.seatLabel = jsonObject.getString("seatLabel");
                            } else {

                                seatGraphModel = null;
                            }
                        } else {
                            seatGraphModel = null;
                        }
                    } else {


                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject.has("fare")) {


                            seatGraphModel.fare = jsonObject.getInt("fare");


                            seatGraphModel.gstFare = jsonObject.getInt("gstFare");
                            seatGraphModel.seatType = jsonObject.getString("seatType");
                            seatGraphModel.id = jsonObject.getString("id");
                            seatGraphModel.seatChartId = jsonObject.getString("seatChartId");
                            seatGraphModel.isFemale = jsonObject.getBoolean("isFemale");
                            if (jsonObject.has("isReservedForFemale")) {
                                seatGraphModel.isReservedForFemale = jsonObject.getBoolean("isReservedForFemale");
                            } else {
                                seatGraphModel.isReservedForFemale = false;
                            }


                            if (jsonObject.has("isReservedForMale")) {
                                seatGraphModel.isReservedForMale = jsonObject.getBoolean("isReservedForMale");
                            } else {
                                seatGraphModel.isReservedForMale = false;
                            }


                            seatGraphModel.status = jsonObject.getString("status");
                            seatGraphModel.deckNo = jsonObject.getInt("deckNo");
                            seatGraphModel.dimension = jsonObject.getString("dimension");
                            seatGraphModel.seatLabel = jsonObject.getString("seatLabel");
                        } else {

                            seatGraphModel = null;
                        }
                    }
                    seatGraphModels.add(seatGraphModel);
                }
            }
        } else {

            // With the flag true and the "UPPER" label: size 0 or 2 reads even indexes, size 1
            // gives all nulls, and size 3 reads only indexes 6 and 8. For example, 10 elements at
            // size 3 give six nulls, seat 6, null, seat 8, null.
            if (checkDeck.equalsIgnoreCase("UPPER")) {
                Log.e(TAG, "paseColumnsSeatGraph: BBB");

                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        SeatGraphModel seatGraphModel = new SeatGraphModel();

                        // The size checks below are separate ifs rather than a chain, but each
                        // tests a different value, so at most one of them runs.
                        if (size == 0) {

                            if (i % 2 == 0) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject.has("fare")) {
                                    seatGraphModel.fare = jsonObject.getInt("fare");


                                    seatGraphModel.gstFare = jsonObject.getInt("gstFare");
                                    seatGraphModel.seatType = jsonObject.getString("seatType");
                                    seatGraphModel.id = jsonObject.getString("id");
                                    seatGraphModel.seatChartId = jsonObject.getString("seatChartId");
                                    seatGraphModel.isFemale = jsonObject.getBoolean("isFemale");
                                    if (jsonObject.has("isReservedForFemale")) {
                                        seatGraphModel.isReservedForFemale = jsonObject.getBoolean("isReservedForFemale");
                                    } else {
                                        seatGraphModel.isReservedForFemale = false;
                                    }


                                    if (jsonObject.has("isReservedForMale")) {
                                        seatGraphModel.isReservedForMale = jsonObject.getBoolean("isReservedForMale");
                                    } else {
                                        seatGraphModel.isReservedForMale = false;
                                    }


                                    seatGraphModel.status = jsonObject.getString("status");
                                    seatGraphModel.deckNo = jsonObject.getInt("deckNo");
                                    seatGraphModel.dimension = jsonObject.getString("dimension");
                                    seatGraphModel.seatLabel = jsonObject.getString("seatLabel");
                                } else {

                                    seatGraphModel = null;
                                }

                            } else {
                                seatGraphModel = null;
                            }
                        }

                        // With a size outside 0 to 3, none of these blocks runs, and the list gets
                        // the new SeatGraphModel with no fields filled rather than null.
                        if (size == 1) {

                            seatGraphModel = null;
                        }
                        if (size == 2) {

                            if (i % 2 == 0) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject.has("fare")) {


                                    seatGraphModel.fare = jsonObject.getInt("fare");


                                    seatGraphModel.gstFare = jsonObject.getInt("gstFare");
                                    seatGraphModel.seatType = jsonObject.getString("seatType");
                                    seatGraphModel.id = jsonObject.getString("id");
                                    seatGraphModel.seatChartId = jsonObject.getString("seatChartId");
                                    seatGraphModel.isFemale = jsonObject.getBoolean("isFemale");
                                    if (jsonObject.has("isReservedForFemale")) {
                                        seatGraphModel.isReservedForFemale = jsonObject.getBoolean("isReservedForFemale");
                                    } else {
                                        seatGraphModel.isReservedForFemale = false;
                                    }


                                    if (jsonObject.has("isReservedForMale")) {
                                        seatGraphModel.isReservedForMale = jsonObject.getBoolean("isReservedForMale");
                                    } else {
                                        seatGraphModel.isReservedForMale = false;
                                    }


                                    seatGraphModel.status = jsonObject.getString("status");
                                    seatGraphModel.deckNo = jsonObject.getInt("deckNo");
                                    seatGraphModel.dimension = jsonObject.getString("dimension");
                                    seatGraphModel.seatLabel = jsonObject.getString("seatLabel");
                                } else {

                                    seatGraphModel = null;
                                }
                            } else {
                                seatGraphModel = null;
                            }
                        }
                        if (size == 3) {


                            if (i == 6 || i == 8) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject.has("fare")) {


                                    seatGraphModel.fare = jsonObject.getInt("fare");


                                    seatGraphModel.gstFare = jsonObject.getInt("gstFare");
                                    seatGraphModel.seatType = jsonObject.getString("seatType");
                                    seatGraphModel.id = jsonObject.getString("id");
                                    seatGraphModel.seatChartId = jsonObject.getString("seatChartId");
                                    seatGraphModel.isFemale = jsonObject.getBoolean("isFemale");
                                    if (jsonObject.has("isReservedForFemale")) {
                                        seatGraphModel.isReservedForFemale = jsonObject.getBoolean("isReservedForFemale");
                                    } else {
                                        seatGraphModel.isReservedForFemale = false;
                                    }


                                    if (jsonObject.has("isReservedForMale")) {
                                        seatGraphModel.isReservedForMale = jsonObject.getBoolean("isReservedForMale");
                                    } else {
                                        seatGraphModel.isReservedForMale = false;
                                    }


                                    seatGraphModel.status = jsonObject.getString("status");
                                    seatGraphModel.deckNo = jsonObject.getInt("deckNo");
                                    seatGraphModel.dimension = jsonObject.getString("dimension");
                                    seatGraphModel.seatLabel = jsonObject.getString("seatLabel");
                                } else {

                                    seatGraphModel = null;
                                }
                            } else {
                                seatGraphModel = null;
                            }
                        }
                        seatGraphModels.add(seatGraphModel);
                    }
                }


            } else {


                // For any other label with the flag true: size 0 reads every index except 7 and 9,
                // size 1 gives all nulls, size 2 skips only index 7, and size 3 reads indexes 0 to
                // 6. So 10 elements at size 3 give seven seats and three nulls.
                Log.e(TAG, "paseColumnsSeatGraph: BBB");

                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        SeatGraphModel seatGraphModel = new SeatGraphModel();

                        if (size == 0) {

                            if (i == 7 || i == 9) {
                                seatGraphModel = null;
                            } else {


                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject.has("fare")) {


                                    seatGraphModel.fare = jsonObject.getInt("fare");


                                    seatGraphModel.gstFare = jsonObject.getInt("gstFare");
                                    seatGraphModel.seatType = jsonObject.getString("seatType");
                                    seatGraphModel.id = jsonObject.getString("id");
                                    seatGraphModel.seatChartId = jsonObject.getString("seatChartId");
                                    seatGraphModel.isFemale = jsonObject.getBoolean("isFemale");
                                    if (jsonObject.has("isReservedForFemale")) {
                                        seatGraphModel.isReservedForFemale = jsonObject.getBoolean("isReservedForFemale");
                                    } else {
                                        seatGraphModel.isReservedForFemale = false;
                                    }


                                    if (jsonObject.has("isReservedForMale")) {
                                        seatGraphModel.isReservedForMale = jsonObject.getBoolean("isReservedForMale");
                                    } else {
                                        seatGraphModel.isReservedForMale = false;
                                    }


                                    seatGraphModel.status = jsonObject.getString("status");
                                    seatGraphModel.deckNo = jsonObject.getInt("deckNo");
                                    seatGraphModel.dimension = jsonObject.getString("dimension");
                                    seatGraphModel.seatLabel = jsonObject.getString("seatLabel");
                                } else {

                                    seatGraphModel = null;
                                }
                            }
                        }

                        if (size == 1) {

                            seatGraphModel = null;
                        }


                        if (size == 2) {


                            if (i == 7) {

                                seatGraphModel = null;
                            } else {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject.has("fare")) {


                                    seatGraphModel.fare = jsonObject.getInt("fare");


                                    seatGraphModel.gstFare = jsonObject.getInt("gstFare");
                                    seatGraphModel.seatType = jsonObject.getString("seatType");
                                    seatGraphModel.id = jsonObject.getString("id");
                                    seatGraphModel.seatChartId = jsonObject.getString("seatChartId");
                                    seatGraphModel.isFemale = jsonObject.getBoolean("isFemale");
                                    if (jsonObject.has("isReservedForFemale")) {
                                        seatGraphModel.isReservedForFemale = jsonObject.getBoolean("isReservedForFemale");
                                    } else {
                                        seatGraphModel.isReservedForFemale = false;
                                    }


                                    if (jsonObject.has("isReservedForMale")) {
                                        seatGraphModel.isReservedForMale = jsonObject.getBoolean("isReservedForMale");
                                    } else {
                                        seatGraphModel.isReservedForMale = false;
                                    }


                                    seatGraphModel.status = jsonObject.getString("status");
                                    seatGraphModel.deckNo = jsonObject.getInt("deckNo");
                                    seatGraphModel.dimension = jsonObject.getString("dimension");
                                    seatGraphModel.seatLabel = jsonObject.getString("seatLabel");
                                } else {

                                    seatGraphModel = null;
                                }
                            }
                        }

                        if (size == 3) {


                            if (i < 7) {

                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                if (jsonObject.has("fare")) {


                                    seatGraphModel.fare = jsonObject.getInt("fare");


                                    seatGraphModel.gstFare = jsonObject.getInt("gstFare");
                                    seatGraphModel.seatType = jsonObject.getString("seatType");
                                    seatGraphModel.id = jsonObject.getString("id");
                                    seatGraphModel.seatChartId = jsonObject.getString("seatChartId");
                                    seatGraphModel.isFemale = jsonObject.getBoolean("isFemale");
                                    if (jsonObject.has("isReservedForFemale")) {
                                        seatGraphModel.isReservedForFemale = jsonObject.getBoolean("isReservedForFemale");
                                    } else {
                                        seatGraphModel.isReservedForFemale = false;
                                    }


                                    if (jsonObject.has("isReservedForMale")) {
                                        seatGraphModel.isReservedForMale = jsonObject.getBoolean("isReservedForMale");
                                    } else {
                                        seatGraphModel.isReservedForMale = false;
                                    }


                                    seatGraphModel.status = jsonObject.getString("status");
                                    seatGraphModel.deckNo = jsonObject.getInt("deckNo");
                                    seatGraphModel.dimension = jsonObject.getString("dimension");
                                    seatGraphModel.seatLabel = jsonObject.getString("seatLabel");
                                } else {

                                    seatGraphModel = null;
                                }
                            } else {
                                seatGraphModel = null;
                            }
                        }


                        seatGraphModels.add(seatGraphModel);

                    }
                }

            }


        }

        // The list length always equals jsonArray.length(). For an empty array it is empty,
        // whatever the flags.
        return seatGraphModels;
    }


    /**
     * Always returns a one-element list holding null, whatever the array holds, including when it
     * is empty. The loop only logs the kind of the array's first element, once for each element.
     */
    private static List<SeatGraphModel> parseColumnCheck(JSONArray jsonArray, int ij) throws JSONException {
        Log.e(TAG, "paseColumnsSeatGraph: " + jsonArray.toString());
        List<SeatGraphModel> seatGraphModels = new ArrayList<>();
        Log.e(TAG, "paseColumnsSeatGraph: ");
        if (jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {

                // Index 0 is read on every pass, not i, so each pass logs the same kind.
                Object value = jsonArray.get(0);
                if (value instanceof JSONArray) {

                    Log.e(TAG, "parseColumnCheck:  jsonArray");

                } else if (value instanceof JSONObject) {

                    Log.e(TAG, "parseColumnCheck: jsonObject");
                } else {
                    Log.e(TAG, "parseColumnCheck: number");
                }
            }
        }

        seatGraphModels.add(null);
        return seatGraphModels;
    }

    /**
     * The partner bus's seat types from the seat-layout response: one entry per type in
     * data.seatTypes, with its fare, open-seat count and value-bus discount. The route's seat map
     * under key is already summed up in that list.
     */
    public static ArrayList<PartnerBusSeatType> parsePartnerSeats(String sourceResponse, String key) throws JSONException {
        ArrayList<PartnerBusSeatType> seatTypes = new ArrayList<>();
        // Missing data or seatTypes makes getJSONObject or getJSONArray throw. Unlike
        // parseSeatView, this method passes the JSONException to the caller instead of logging it.
        // An empty seatTypes array gives an empty list.
        JSONArray types = new JSONObject(sourceResponse).getJSONObject("data").getJSONArray("seatTypes");
        for (int i = 0; i < types.length(); i++) {
            JSONObject type = types.getJSONObject(i);
            // seatType, actualFare and totalCount are required in each entry. valuebusDiscount
            // goes through optInt, so an absent or non-numeric value becomes 0 instead of failing
            // the whole list.
            seatTypes.add(new PartnerBusSeatType(type.getString("seatType"), type.getDouble("actualFare"),
                    type.getInt("totalCount"), type.optInt("valuebusDiscount")));
        }
        return seatTypes;
    }
}
