/*
 * Shows a list of boarding places taken from the shared StaticFields.LOCATION_LIST_BOARDING and
 * hands each typed character to a places autocomplete adapter. When the user taps a row, its text
 * is geocoded and the screen closes with the coordinates as its result. Before and after every
 * text change, a styled ArrayAdapter over the same shared list replaces the list's adapter. The
 * list view and its adapter sit in public static fields, so they outlive the activity. onDestroy
 * clears them only when they still belong to this instance.
 */
package com.weltavik.zingbus.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.weltavik.zingbus.R;
import com.weltavik.zingbus.Utils.GooglePlacesAutocompleteAdapter;
import com.weltavik.zingbus.Utils.StaticFields;

import java.io.IOException;
import java.util.List;

public class BoardingLocationActivity extends AppCompatActivity {

    EditText et_boarding_place;
    /**
     * Public static, so it outlives the activity. onDestroy nulls it only when its context is this
     * instance, so a view from a newer instance is kept.
     */
    public static ListView list_boarding_place;

    GooglePlacesAutocompleteAdapter googlePlacesAutocompleteAdapter;
    /**
     * Replaced on every text change, and cleared in onDestroy under the same ownership check as
     * the list view.
     */
    public static ArrayAdapter boaringarrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boarding_location);

        googlePlacesAutocompleteAdapter = new GooglePlacesAutocompleteAdapter(this, R.layout.activity_boarding_location);

        et_boarding_place = findViewById(R.id.et_boarding_place);
        list_boarding_place = findViewById(R.id.list_boarding_place);

        // The first adapter uses the plain row layout. The 14sp, R.color.text styling only appears
        // once the text watcher swaps in its own adapter after the first edit.
        boaringarrayList = new ArrayAdapter(this, android.R.layout.simple_list_item_1, StaticFields.LOCATION_LIST_BOARDING);
        list_boarding_place.setAdapter(boaringarrayList);

        et_boarding_place.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Rebuilds the adapter over LOCATION_LIST_BOARDING as it stands just before the
                // edit, with each row restyled in getView.
                boaringarrayList = new ArrayAdapter(BoardingLocationActivity.this, android.R.layout.simple_list_item_1, StaticFields.LOCATION_LIST_BOARDING) {
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        TextView textView = (TextView) view.findViewById(android.R.id.text1);

                        textView.setTextSize(14);
                        textView.setTextColor(getResources().getColor(R.color.text));

                        return view;
                    }
                };

                list_boarding_place.setAdapter(boaringarrayList);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Passes the whole current text, not just the changed part, to the autocomplete
                // adapter's filter on every change.
                googlePlacesAutocompleteAdapter.getFilter().filter(charSequence.toString());
            }

            public void afterTextChanged(Editable s) {

                // Rebuilt again once the edit is done, so the list shows the shared list's
                // contents after any changes made while the text changed.
                boaringarrayList = new ArrayAdapter(BoardingLocationActivity.this, android.R.layout.simple_list_item_1, StaticFields.LOCATION_LIST_BOARDING) {
                    public View getView(int position, View convertView, ViewGroup parent) {
                        View view = super.getView(position, convertView, parent);
                        TextView textView = (TextView) view.findViewById(android.R.id.text1);

                        textView.setTextSize(14);
                        textView.setTextColor(getResources().getColor(R.color.text));

                        return view;
                    }
                };

                list_boarding_place.setAdapter(boaringarrayList);
            }
        });

        // The tapped row's displayed text is used as the address string to geocode.
        list_boarding_place.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {

                // Resolve the coordinates of the selected boarding place
                getLocationFromAddress(BoardingLocationActivity.this, list_boarding_place.getItemAtPosition(position).toString());
            }
        });

    }

    /**
     * Asks the platform Geocoder for up to 5 matches and uses only the first. On success, the
     * match is stored in StaticFields and returned as RESULT_OK before finishing. When there is no
     * match or an IOException occurs, no result is set and the screen stays open.
     */
    public void getLocationFromAddress(Context context, String strAddress) {

        Geocoder coder = new Geocoder(context);
        List<Address> address;
        LatLng p1 = null;

        try {
            // May throw an IOException
            address = coder.getFromLocationName(strAddress, 5);
            // With no match the method returns early, so the user can pick another row.
            if (address == null || address.isEmpty()) {
                return;
            }

            Address location = address.get(0);
            p1 = new LatLng(location.getLatitude(), location.getLongitude());

            // Stored globally as well as in the result intent below, so code that reads
            // StaticFields sees the same point.
            StaticFields.BOARDING_LAT = location.getLatitude();
            StaticFields.BOARDING_LNG = location.getLongitude();
            // hands the place back to the caller (BoardingDropActivityV2 reads these keys)
            setResult(RESULT_OK, new Intent().putExtra("latitude", p1.latitude).putExtra("longitude", p1.longitude)
                    .putExtra("type", getIntent().getIntExtra("type", 1)).putExtra("board_address", strAddress));
            // Finishing right after setResult delivers the result to the caller.
            finish();

        } catch (IOException ex) {

            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Another instance may already have replaced these static fields, so each one is cleared
        // only when its context is this activity.
        if (list_boarding_place != null && list_boarding_place.getContext() == this) {
            list_boarding_place = null;
        }
        if (boaringarrayList != null && boaringarrayList.getContext() == this) {
            boaringarrayList = null;
        }
    }

}
