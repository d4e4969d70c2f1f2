package com.weltavik.zingbus.Model.Crousel;

/**
 * One VIDEO carousel entry; video_id is the YouTube id at the end of link.
 */
public class VideoItem {

    public String assetType;
    public String link;
    public String video_id;
}
