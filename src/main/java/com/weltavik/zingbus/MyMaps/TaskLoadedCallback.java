package com.weltavik.zingbus.MyMaps;

/**
 * Receives the route built by FetchURL; values[0] is the PolylineOptions to draw.
 */
public interface TaskLoadedCallback {
    void onTaskDone(Object... values);
}
