package com.weltavik.zingbus.exploreLastMile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Off-beat places answer: states, their cities and each city's locations, plus the FAQ list.
 * Locations travel to the detail pager as a parcelable list.
 */
data class ExploreResponse(
    val statusCode: String?,
    val data: Data?
) {
    data class Data(
        var offBeatData: ArrayList<OffBeatData>?,
        var faq: ArrayList<Faq>?
    ) {
        /**
         * One state; isEnable marks the selected state tag.
         */
        data class OffBeatData(
            var name: String?,
            var isEnable: Boolean,
            var cities: ArrayList<City>?
        ) {
            data class City(
                var placeholderText: String?,
                var locations: ArrayList<Location>?
            ) {
                @Parcelize
                data class Location(
                    @JvmField var _id: String?,
                    var name: String?,
                    var title: String?,
                    var about: String?,
                    var carousalPhotos: ArrayList<String>?,
                    var activities: ArrayList<Event>?,
                    var fromCity: RouteCity?,
                    var toCity: RouteCity?
                ) : Parcelable {
                    fun get_id() = _id

                    /**
                     * One thing to do at the place: its text and image link.
                     */
                    @Parcelize
                    data class Event(var data: String?, var url: String?) : Parcelable

                    /**
                     * The city the "book now" search starts from or goes to.
                     */
                    @Parcelize
                    data class RouteCity(var _id: String?, var name: String?) : Parcelable
                }
            }
        }

        data class Faq(
            var question: String?,
            var answer: String?,
            var isOpen: Boolean
        )
    }
}
