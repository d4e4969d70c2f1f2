/*
 * Configures a home-screen popup with a visibility flag, background link, repeat interval, id and
 * lifetime count.
 */
package com.weltavik.zingbus.Model;

public class HomeScreenPopupData {

    public boolean visiblity;
    public String bgLink;
    public long visiblityOnceEveryXMillis;
    public int id;
    public int lifeTimeVisibilityCount;


}
