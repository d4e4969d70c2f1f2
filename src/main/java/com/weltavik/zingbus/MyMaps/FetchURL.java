package com.weltavik.zingbus.MyMaps;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

/**
 * Route request for a directions URL (origin, destination, mode). No directions service is
 * reached: the route is the straight segment between the origin and destination the URL names,
 * handed to the TaskLoadedCallback as PolylineOptions.
 */
public class FetchURL {
    private final TaskLoadedCallback taskCallback;

    public FetchURL(TaskLoadedCallback taskCallback) {
        this.taskCallback = taskCallback;
    }

    /** strings[0] is the directions URL, strings[1] the travel mode. */
    public void execute(String... strings) {
        Uri uri = Uri.parse(strings[0]);
        PolylineOptions lineOptions = new PolylineOptions()
                .add(toLatLng(uri.getQueryParameter("origin")))
                .add(toLatLng(uri.getQueryParameter("destination")));
        taskCallback.onTaskDone(lineOptions);
    }

    private static LatLng toLatLng(String point) {
        String[] latLng = point.split(",");
        return new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
    }
}
