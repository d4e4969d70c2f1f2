/*
 * Persists filter and sort choices as Gson JSON under three separate keys: two independent
 * List<SortingModel> slots and one ZingbusFilter. Each store overwrites only its own key. Each
 * getter returns null when its key was never written, because the empty default parses to null.
 */
package com.weltavik.zingbus.storage;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weltavik.zingbus.Model.SortingModel;
import com.weltavik.zingbus.Model.ZingbusFilter;
import com.weltavik.zingbus.Zingbus;

import java.lang.reflect.Type;
import java.util.List;

public class FiltersAndSortingStorage {
    public static final String VALUEBUS_FILTERS_SORTING = "VALUEBUS_FILTERS_SORTING";
    public static final String ZINGBUS_FILTERS_SORTING = "ZINGBUS_FILTERS_SORTING";
    public static final String ZINGBUS_FILTERS = "ZINGBUS_FILTERS";

    private final SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance(Zingbus.getZingBusAppContext());
    Gson gson = new Gson();

    public void storeFilterSorting(List<SortingModel> sortingModelList){
        String json = gson.toJson(sortingModelList);
        sharedPreferencesManager.saveStringValue(VALUEBUS_FILTERS_SORTING, json);
    }

    public List<SortingModel> getFilterSorting(){
        String json = sharedPreferencesManager.getStringValue(VALUEBUS_FILTERS_SORTING, "");
        // The TypeToken keeps the element type. With a raw List.class, Gson would build the
        // elements as generic maps rather than SortingModel objects.
        Type listType = new TypeToken<List<SortingModel>>(){}.getType();
        return gson.fromJson(json, listType);
    }

    /**
     * Same shape as storeFilterSorting but under a separate key, so the two lists never overwrite
     * each other.
     */
    public void storeZingbusFilterSorting(List<SortingModel> sortingModelList){
        String json = gson.toJson(sortingModelList);
        sharedPreferencesManager.saveStringValue(ZINGBUS_FILTERS_SORTING, json);
    }

    public List<SortingModel> getZingbusFilterSorting(){
        String json = sharedPreferencesManager.getStringValue(ZINGBUS_FILTERS_SORTING, "");
        Type listType = new TypeToken<List<SortingModel>>(){}.getType();
        return gson.fromJson(json, listType);
    }

    public void storeZingbusFilters(ZingbusFilter zingbusFilter){
        String json = gson.toJson(zingbusFilter);
        sharedPreferencesManager.saveStringValue(ZINGBUS_FILTERS, json);
    }

    public ZingbusFilter getZingbusFilters(){
        String json = sharedPreferencesManager.getStringValue(ZINGBUS_FILTERS, "");
        // ZingbusFilter is not generic, so this token gives the same type as ZingbusFilter.class.
        Type type = new TypeToken<ZingbusFilter>(){}.getType();
        return gson.fromJson(json, type);
    }
}
