/*
 * Parses a city list JSON string into a CityResponse that holds the Cities records and a parallel
 * list of their names, in the same order, or returns null when the list is empty.
 */
package com.weltavik.zingbus.Parse;

import com.weltavik.zingbus.Model.CityResponse.Cities;
import com.weltavik.zingbus.Model.CityResponse.CityResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityParser {

    /**
     * Every entry must have _id, name and value; if any one is missing, getString throws and the
     * whole parse fails. An empty "data" array returns null rather than an empty response, so
     * callers have to check for null.
     */
    public static CityResponse parseData(String string) throws JSONException {

            CityResponse cityResponse = new CityResponse();
            List<String> cityName = new ArrayList<>();
            List<Cities> citiesList = new ArrayList<>();

            JSONObject jsonObject = new JSONObject(string);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            if (jsonArray.length() > 0){
                for (int i = 0; i < jsonArray.length(); i++){
                    Cities cities = new Cities();
                    JSONObject object = jsonArray.getJSONObject(i);
                    cities._id = object.getString("_id");
                    cities.name = object.getString("name");
                    cities.value = object.getString("value");
                    citiesList.add(cities);
                    cityName.add(cities.name);

                }
                cityResponse.displayList = cityName;
                cityResponse.dataList = citiesList;

                return cityResponse;

            }
            else return null;

    }
}
