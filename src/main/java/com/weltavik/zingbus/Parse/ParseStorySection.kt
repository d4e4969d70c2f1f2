/*
 * Turns the storySection array of a server response into StorySection models and saves them
 * through StoriesStorage. While the stored copy is still within its one-day window, it carries
 * over each story's seen flag from that copy. parseStory reads the stored list before building the
 * new one and then replaces it whole, so the old flags have to be read first. sortStories orders a
 * list for display, with sections that still hold unseen stories first.
 */
package com.weltavik.zingbus.Parse

import com.weltavik.zingbus.Model.HomeInstaStoriesListModel
import com.weltavik.zingbus.Model.StorySection
import com.weltavik.zingbus.Utils.ZingbusLogger
import com.weltavik.zingbus.storage.StoriesStorage
import com.weltavik.zingbus.storage.ZingbusAppStorage
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

class ParseStorySection {
    /**
     * Supplies the first-viewed time that limits how long stored seen flags are reused.
     */
    val zingbusAppStorage = ZingbusAppStorage()
    val logger = ZingbusLogger()

    /**
     * Any JSONException is logged and stops the parse before anything is stored, so the previously
     * saved stories stay as they were. This includes a section without a stories array, or a
     * ctaData value that is not an object. A missing or empty storySection array also leaves
     * storage untouched.
     */
    fun parseStory(jsonObject: JSONObject) {
        try {
            if (jsonObject.has("storySection")) {
                val storySectionList = jsonObject.getJSONArray("storySection")
                if (storySectionList.length() > 0) {

                    val storage = StoriesStorage()
                    // Read before the new list is stored, because the store at the end overwrites
                    // this snapshot; null means nothing was saved yet, and then every story starts
                    // unseen.
                    val homeInstaStories = storage.getHomeInstaStories()
                    val storySectionlist: ArrayList<StorySection> = ArrayList<StorySection>()
                    for (index in 0..storySectionList.length() - 1) {
                        val jsonObject = storySectionList.getJSONObject(index)
                        val sectionID = BookingParser.parseString(jsonObject, "id")
                        val thumbnailImg = BookingParser.parseString(jsonObject, "thumbnailImg")
                        val sectionName = BookingParser.parseString(jsonObject, "sectionName")
                        val priority = BookingParser.parseInt(jsonObject, "priority")
                        val stories: ArrayList<StorySection.Story> = ArrayList<StorySection.Story>()
                        val storyList = jsonObject.getJSONArray("stories")
                        for (indexI in 0..storyList.length() - 1) {
                            val jsonObjectI = storyList.getJSONObject(indexI)
                            val assetType = BookingParser.parseString(jsonObjectI, "assetType")
                            val assetUrl = BookingParser.parseString(jsonObjectI, "assetUrl")
                            val storyID = BookingParser.parseInt(jsonObjectI, "id")
                            var story = false
                            val isSeenDateLimit = Date()
                            val currentDate = Date()

                            // The stored seen state is only kept for one day after the stories were first viewed
                            isSeenDateLimit.time = zingbusAppStorage.getHomeStoriesFirstTimeViewedTime()
                            // Moves the limit one calendar day forward; Date normalises overflow,
                            // so a first view at 22:00 on the 31st gives a limit of 22:00 on the
                            // 1st of the next month.
                            isSeenDateLimit.date = isSeenDateLimit.date + 1

                            // The old flag is reused only while now is before that limit. It comes
                            // from the first stored section with the same id and, within it, the
                            // first story with the same id; if either is missing, the story stays
                            // unseen.
                            if (isSeenDateLimit.after(currentDate) && homeInstaStories != null) {
                                val list = homeInstaStories.storySectionlist.filter { it.id != null && it.id == sectionID }
                                if (list.isNotEmpty()) {
                                    val filteredStories = list[0].stories?.filter {
                                        it.id != null && it.id == storyID
                                    }
                                    if ((filteredStories?.size ?: 0) > 0) {
                                        story = filteredStories?.get(0)?.isSeen ?: false
                                    }
                                }
                            }

                            val story1 = StorySection.Story(
                                storyID,
                                assetType,
                                assetUrl,
                                story
                            )
                            stories.add(story1)
                        }

                        // Stays null when the section has no ctaData key.
                        var ctaData: StorySection.CtaData? = null

                        if (jsonObject.has("ctaData")) {
                            val ctaJsonObjectData = jsonObject.getJSONObject("ctaData")
                            val ctaData_name = BookingParser.parseString(ctaJsonObjectData, "name")
                            val ctaData_type = BookingParser.parseString(ctaJsonObjectData, "type")
                            val ctaData_value = BookingParser.parseString(ctaJsonObjectData, "value")
                            ctaData = StorySection.CtaData(ctaData_name, ctaData_type, ctaData_value)
                        }

                        storySectionlist.add(
                            StorySection(
                                ctaData,
                                sectionID,
                                priority,
                                sectionName,
                                stories,
                                thumbnailImg
                            )
                        )
                    }
                    // Stores the sections in server order; display ordering is done separately by
                    // sortStories.
                    storage.storeHomeInstaStories(HomeInstaStoriesListModel(storySectionlist))
                }
            }
        } catch (jsE: JSONException) {
            logger.errorLog(jsE.toString())
        }
    }

    /**
     * Sorts by priority, highest first, then moves sections with at least one unseen story ahead
     * of fully seen ones, keeping priority order inside each group. For A=3 all seen, B=2 with one
     * unseen and C=1 unseen, the result is B, C, A. A section whose stories are null counts as
     * seen. The passed list is not modified.
     */
    public fun sortStories(storySectionlist: ArrayList<StorySection>): ArrayList<StorySection> {
        val sortedList = ArrayList<StorySection>(storySectionlist).sortedByDescending { it.priority }
        val storySeen = ArrayList<StorySection>()
        val storyUnSeen = ArrayList<StorySection>()
        sortedList.forEach {
            if ((it.stories?.filter { !it.isSeen }?.size ?: 0) > 0)
                storyUnSeen.add(it)
            else
                storySeen.add(it)
        }
        val fullStories = ArrayList<StorySection>()
        fullStories.addAll(storyUnSeen)
        fullStories.addAll(storySeen)
        return fullStories
    }

}
