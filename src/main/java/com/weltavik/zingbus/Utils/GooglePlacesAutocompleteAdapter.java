/*
 * The filter's performFiltering runs autocomplete on the Filter's worker thread. publishResults
 * then runs on the UI thread: it replaces resultList, copies it into the shared StaticFields list,
 * and notifies both BoardingLocationActivity's adapter and this adapter.
 */
package com.weltavik.zingbus.Utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.weltavik.zingbus.activity.BoardingLocationActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Place suggestions for the typed text, found by android.location.Geocoder (up to five address
 * lines); when the geocoder can't be reached the typed text itself is the only suggestion. The
 * suggestions fill StaticFields.LOCATION_LIST_BOARDING, which BoardingLocationActivity's list
 * shows.
 */
public class GooglePlacesAutocompleteAdapter extends ArrayAdapter<String> implements Filterable {

    private final Context context;
    /**
     * Backs getCount and getItem in place of ArrayAdapter's own storage. Only publishResults
     * changes it.
     */
    private final ArrayList<String> resultList = new ArrayList<>();

    public GooglePlacesAutocompleteAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.context = context;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public String getItem(int index) {
        return resultList.get(index);
    }

    private ArrayList<String> autocomplete(String input) {
        ArrayList<String> places = new ArrayList<>();
        try {
            // A blocking geocoder lookup for at most five matches. It runs from performFiltering,
            // off the UI thread.
            List<Address> addresses = new Geocoder(context).getFromLocationName(input, 5);
            if (addresses != null) {
                for (Address address : addresses) {
                    StringBuilder line = new StringBuilder();
                    // Address lines run from 0 to getMaxAddressLineIndex, which is -1 when an
                    // address has none. The loop then doesn't run, and the feature name is used
                    // instead.
                    for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                        if (i > 0) line.append(", ");
                        line.append(address.getAddressLine(i));
                    }
                    places.add(line.length() > 0 ? line.toString() : address.getFeatureName());
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            // Returns the typed text as the only suggestion, so the list still shows something to
            // pick.
            UsedMethods.exceptionLog(e);
            places.add(input);
        }
        return places;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // Null or empty text leaves count at 0 and values at null, so publishResults
                // clears both lists.
                if (constraint != null && constraint.length() > 0) {
                    ArrayList<String> places = autocomplete(constraint.toString());
                    filterResults.values = places;
                    filterResults.count = places.size();
                }
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                resultList.clear();
                if (results != null && results.count > 0) {
                    resultList.addAll((ArrayList<String>) results.values);
                }
                // The shared list is cleared and refilled in place, so the activity's adapter,
                // notified next, reads the new rows. The null check covers the case where that
                // adapter hasn't been created.
                StaticFields.LOCATION_LIST_BOARDING.clear();
                StaticFields.LOCATION_LIST_BOARDING.addAll(resultList);
                if (BoardingLocationActivity.boaringarrayList != null) {
                    BoardingLocationActivity.boaringarrayList.notifyDataSetChanged();
                }
                notifyDataSetChanged();
            }
        };
    }
}
