/*
 * Wraps one ArrayList of StorySection, and copy() shares that same list rather than cloning it.
 */
package com.weltavik.zingbus.Model

import java.util.ArrayList

data class HomeInstaStoriesListModel(var storySectionlist:ArrayList<StorySection>)
