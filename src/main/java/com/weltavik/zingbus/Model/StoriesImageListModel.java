/*
 * Wraps a list of image strings, which is null until assigned.
 */
package com.weltavik.zingbus.Model;

import java.util.List;

public class StoriesImageListModel {
    public List<String> list;
}
