package com.weltavik.zingbus.Parse;

import com.weltavik.zingbus.Model.CityResponse.Cities;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both methods map differently named keys onto the same Cities fields, so callers can treat origin
 * and destination lists alike.
 */
public class PopularCityParser {

    /**
     * Parse API response containing popular cities
     * @param json JSON response string
     * @return List of Cities objects
     * @throws JSONException if JSON parsing fails
     */
    public static List<Cities> parsePopularCities(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        // "data" must be an array. A missing "_id" or "value" on any element throws, and then no
        // list is returned at all.
        JSONArray dataArray = jsonObject.getJSONArray("data");

        List<Cities> popularCities = new ArrayList<>();

        // Parse popularCities array
        for (int i = 0; i < dataArray.length(); i++) {
            JSONObject cityObject = dataArray.getJSONObject(i);

            String id = cityObject.getString("_id");
            String value = cityObject.getString("value");

            Cities city = new Cities();
            city._id = id;
            city.value = value;

            // Check if "name" field exists, otherwise use "value"
            if (cityObject.has("name")) {
                // has() is also true for a JSON null, so a null "name" is not replaced by value.
                city.name = cityObject.getString("name");
            } else {
                city.name = value;
            }

            popularCities.add(city);
        }

        return popularCities;
    }
    public static List<Cities> parsePopularToCities(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        JSONArray dataArray = jsonObject.getJSONArray("data");

        List<Cities> popularCities = new ArrayList<>();

        // Parse popular destination cities array
        for (int i = 0; i < dataArray.length(); i++) {
            JSONObject cityObject = dataArray.getJSONObject(i);

            // toCityId becomes _id and toCity becomes value, matching the fields that
            // parsePopularCities fills.
            String id = cityObject.getString("toCityId");
            String value = cityObject.getString("toCity");

            Cities city = new Cities();
            city._id = id;
            city.value = value;

            // Check if "name" field exists, otherwise use "toCity"
            if (cityObject.has("name")) {
                city.name = cityObject.getString("name");
            } else {
                city.name = value;
            }

            popularCities.add(city);
        }

        return popularCities;
    }
}
