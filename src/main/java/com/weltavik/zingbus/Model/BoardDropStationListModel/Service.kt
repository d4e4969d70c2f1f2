/*
 * Pairs a nullable id and name, and is Parcelable so it can travel in an Intent or Bundle.
 */
package com.weltavik.zingbus.Model.BoardDropStationListModel

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Service(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
) : Parcelable
