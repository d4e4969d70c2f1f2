/*
 * Converts a What's New response string into HomeWhatsNewModel items, one for each element of its
 * data array, in array order.
 */
package com.weltavik.zingbus.Parse

import com.weltavik.zingbus.Model.homeWhatsNewModel.HomeWhatsNewModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object WhatsNewParser {
    /**
     * A null response, or a data key that is absent or JSON null, gives an empty list. A string
     * that is not a JSON object throws JSONException to the caller, and so does an element missing
     * any of its seven keys; such an element is not skipped.
     */
    @Throws(JSONException::class)
    fun parseWhatsNew(response: String?): ArrayList<HomeWhatsNewModel?> {
        val jsonObject = response?.let { JSONObject(it) }
        val array: JSONArray? = jsonObject?.takeIf { !it.isNull("data") }?.getJSONArray("data")
        val whatsNewList = ArrayList<HomeWhatsNewModel?>()
        if (array != null) {
            for (index in 0 until array.length()) {
                val jsonObjectI = array!!.getJSONObject(index)
                val id: Int? = jsonObjectI?.getInt("id")
                val imgSrc: String? = jsonObjectI?.getString("imgSrc")
                val subtitle: String? = jsonObjectI?.getString("subtitle")
                val thumbnailSrc: String? = jsonObjectI?.getString("thumbnailSrc")
                val title: String? = jsonObjectI?.getString("title")
                val mediaType: String? = jsonObjectI?.getString("mediaType")
                val mediaSrc: String? = jsonObjectI?.getString("mediaSrc")

                whatsNewList.add(
                    HomeWhatsNewModel(
                        id,
                        imgSrc,
                        subtitle,
                        thumbnailSrc,
                        title,
                        mediaType,
                        mediaSrc
                    )
                )

            }
        }
        return whatsNewList
    }
}
