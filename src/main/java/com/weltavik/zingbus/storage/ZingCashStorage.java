/*
 * Keeps one int under the ZINGCASH_VALUE key in the app-wide preferences singleton. Each
 * storeZingCash overwrites it, and it reads back as 0 when never stored.
 */
package com.weltavik.zingbus.storage;

import com.google.gson.Gson;
import com.weltavik.zingbus.Zingbus;

public class ZingCashStorage {

    public static final String ZINGCASH_VALUE = "ZINGCASH_VALUE";
    Gson gson = null;
    private final SharedPreferencesManager sharedPreferencesManager;

    public ZingCashStorage() {
        this.sharedPreferencesManager = SharedPreferencesManager.getInstance(Zingbus.getZingBusAppContext());
        if (gson == null) gson = new Gson();
    }

    /**
     * Commits synchronously through the shared editor.
     */
    public void storeZingCash(int zingCash) {

        this.sharedPreferencesManager.saveInt(ZINGCASH_VALUE, zingCash);

    }

    public int getZingCash() {
        return sharedPreferencesManager.getInt(ZINGCASH_VALUE, 0);
    }

}
