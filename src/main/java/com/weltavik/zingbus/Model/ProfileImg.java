/*
 * Pairs a resource key with a URL for a profile image.
 */
package com.weltavik.zingbus.Model;

public class ProfileImg {
    public String resourceKey;
    public String url;
}
