/*
 * Wraps a public list of ProfileImagesModel entries; the list is null until assigned.
 */
package com.weltavik.zingbus.profile.model;

import java.util.List;

public class ProfileImages {

    public List<ProfileImagesModel> list;
}
