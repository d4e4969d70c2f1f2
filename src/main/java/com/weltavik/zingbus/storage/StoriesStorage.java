/*
 * Caches story content as JSON under fixed keys: two StoriesImageListModel lists and a
 * HomeInstaStoriesListModel. The home and pass story ids and a banner URL are kept as plain
 * strings. Each instance takes the preferences singleton from the application context, so all
 * instances read and write the same stored values.
 */
package com.weltavik.zingbus.storage;

import com.google.gson.Gson;
import com.weltavik.zingbus.Model.HomeInstaStoriesListModel;
import com.weltavik.zingbus.Model.StoriesImageListModel;
import com.weltavik.zingbus.Zingbus;

public class StoriesStorage {
    private static final String StoriesStorage = "StoriesStorage";
    private static final String ZingbusStoriesStorage = "ZingbusStoriesStorage";
    private static final String HomeInstaStoriesStorage = "HomeInstaStoriesStorage";
    private static final String HomeStoryId = "HomeStoryId";
    private static final String PassStoryId = "PassStoryId";
    private static final String MaxBannerUrl = "MaxBannerUrl";


    Gson gson = new Gson();
    private final SharedPreferencesManager sharedPreferencesManager;

    public StoriesStorage() {
        this.sharedPreferencesManager = SharedPreferencesManager.getInstance(Zingbus.getZingBusAppContext());
        if (gson == null) gson = new Gson();
    }

    /**
     * storeStories and storeZingbusStories take the same model type but write separate keys, so
     * the two lists never overwrite each other.
     */
    public void storeStories(StoriesImageListModel storiesImageListModel) {
        String stringData = gson.toJson(storiesImageListModel);
        this.sharedPreferencesManager.saveStringValue(StoriesStorage, stringData);
    }

    /**
     * Returns null before the first storeStories call, because Gson parses the empty default to
     * null.
     */
    public StoriesImageListModel getStories() {
        String stringData = sharedPreferencesManager.getStringValue(StoriesStorage, "");
        return gson.fromJson(stringData, StoriesImageListModel.class);
    }

    public void storeZingbusStories(StoriesImageListModel storiesImageListModel) {
        String stringData = gson.toJson(storiesImageListModel);
        this.sharedPreferencesManager.saveStringValue(ZingbusStoriesStorage, stringData);
    }

    public StoriesImageListModel getZingbusStories() {
        String stringData = sharedPreferencesManager.getStringValue(ZingbusStoriesStorage, "");
        return gson.fromJson(stringData, StoriesImageListModel.class);
    }
    public void storeHomeInstaStories(HomeInstaStoriesListModel homeInstaStoriesListModel) {
        String stringData = gson.toJson(homeInstaStoriesListModel);
        this.sharedPreferencesManager.saveStringValue(HomeInstaStoriesStorage, stringData);
    }

    /**
     * Uses null as the default instead of the empty string. Gson also returns null for null input,
     * so an empty cache still gives null.
     */
    public HomeInstaStoriesListModel getHomeInstaStories() {
        String stringData = sharedPreferencesManager.getStringValue(HomeInstaStoriesStorage, null);
        return gson.fromJson(stringData, HomeInstaStoriesListModel.class);
    }
    public void storeHomeStoryId(String HomeStories_id) {
        this.sharedPreferencesManager.saveStringValue(HomeStoryId, HomeStories_id);
    }

    /**
     * The id getters and getMaxBannerUrl return the empty string, not null, when nothing is
     * stored.
     */
    public String getHomeStoryId() {
        return sharedPreferencesManager.getStringValue(HomeStoryId, "");
    }
    public void storePassStoryId(String PassStories_id) {
        this.sharedPreferencesManager.saveStringValue(PassStoryId, PassStories_id);
    }

    public String getPassStoryId() {
        return sharedPreferencesManager.getStringValue(PassStoryId, "");
    }
    /**
     * A null URL passed here removes the key, after which getMaxBannerUrl yields the empty string.
     */
    public void storeMaxBannerUrl(String MaxBanner_url) {
        this.sharedPreferencesManager.saveStringValue(MaxBannerUrl, MaxBanner_url);
    }

    public String getMaxBannerUrl() {
        return sharedPreferencesManager.getStringValue(MaxBannerUrl, "");
    }
}
