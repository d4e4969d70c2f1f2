/*
 * Loads boarding and dropping stations for a selected trip through NetworkRepository and publishes
 * them as LiveData for the UI to observe. Each entry point launches a coroutine on IO and posts
 * true to canHideProgressBar before the request and false after it. It then passes the
 * ResultWrapper to parseApiResponse, whose first lambda gets the parsed body and second an error
 * message. getNearestStation runs the station and nearest-stop requests concurrently and copies
 * distances onto matching stations before posting. Failures become a main-thread toast, a login
 * request through startLoginActivity, or a finishActivity flag.
 */
package com.weltavik.zingbus.viewmodels

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltavik.zingbus.Model.BoardDropStationListModel.NearestStopStationModel
import com.weltavik.zingbus.Model.BoardDropStationListModel.SingleStationModel
import com.weltavik.zingbus.Model.BoardDropStationListModel.StationModels
import com.weltavik.zingbus.Zingbus
import com.weltavik.zingbus.api.controller.ResultWrapper
import com.weltavik.zingbus.api.controller.parseApiResponse
import com.weltavik.zingbus.repository.NetworkRepository
import com.weltavik.zingbus.storage.SelectedBusStorageManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

const val unAuth = "unauthorized"

/**
 * Shared alias for Dispatchers.IO; every launch below runs its request and its result handling on
 * it.
 */
val IO: CoroutineDispatcher = Dispatchers.IO


class BoardingDropViewModel @Inject constructor(
    private val networkRepository: NetworkRepository
) : ViewModel() {

    /**
     * Most recent successful station response; each success in the three loaders replaces it, and
     * nothing here clears it.
     */
    internal var bpDpResponse: StationModels? = null
    /**
     * Lists and flags are posted rather than set, because every writer in this class runs on the
     * IO dispatcher.
     */
    internal var boardingStationLiveData = MutableLiveData<ArrayList<SingleStationModel>>()
    internal var droppingStationLiveData = MutableLiveData<ArrayList<SingleStationModel>>()
    /**
     * No method in this class writes the two selection LiveData.
     */
    internal var boardingSelectedStnLiveData = MutableLiveData<SingleStationModel>()
    internal var droppingSelectedStnLiveData = MutableLiveData<SingleStationModel>()
    /**
     * finishActivity and startLoginActivity start false and are posted true to ask the screen to
     * close or to open login.
     */
    internal var finishActivity = MutableLiveData(false)
    internal var canHideProgressBar = MutableLiveData(false)
    internal var startLoginActivity = MutableLiveData(false)

    /**
     * Posts lists according to type: 1 posts boarding only, 2 dropping only, 3 both. Any other
     * type stores bpDpResponse but posts nothing. An unauthorized status asks for login. Any other
     * non-OK body, or an error result, shows a toast and finishes the activity.
     */
    internal fun getStationList(
        fromCity: String,
        toCity: String,
        tripId: String,
        scheduledId: String,
        type: Int,
        isGdsTrip: Boolean,
        gdsType: String,
        finalDate: String,
        selectedBusStorageManager: SelectedBusStorageManager
    ) = viewModelScope.launch(IO) {

        canHideProgressBar.postValue(true)
        val stationResponse = networkRepository.getStations(
            fromCity,
            toCity,
            tripId,
            scheduledId,
            isGdsTrip,
            gdsType, finalDate, selectedBusStorageManager
        )
        canHideProgressBar.postValue(false)
        stationResponse.parseApiResponse({ stationSuccessModel ->
            if (stationSuccessModel.statusCode.equals("OK", true)) {
                bpDpResponse = stationSuccessModel
                when (type) {
                    1 -> boardingStationLiveData.postValue(stationSuccessModel.data.fromStation)
                    2 -> droppingStationLiveData.postValue(stationSuccessModel.data.toStation)
                    3 -> {
                        boardingStationLiveData.postValue(stationSuccessModel.data.fromStation)
                        droppingStationLiveData.postValue(stationSuccessModel.data.toStation)
                    }
                }
            } else if (stationSuccessModel.status.equals("unauthorized", true)) {
                startLoginActivity.postValue(true)
            } else {
                showToastMessage("Something went wrong please try again")
                finishActivity.postValue(true)
            }

        }, { message ->
            showToastMessage(message)
            finishActivity.postValue(true)
        })

    }

    /**
     * On success it posts both lists. A non-OK body that is not unauthorized only shows a toast
     * and leaves the activity open; an error result shows a toast and finishes it.
     */
    internal fun getStationWithLatLong(
        fromCity: String,
        toCity: String,
        tripId: String,
        lat: Double,
        lng: Double,
        scheduledId: String,
        isGdsTrip: Boolean,
        gdsType: String,
        finalDate: String,
        selectedBusStorageManager: SelectedBusStorageManager
    ) = viewModelScope.launch(IO) {
        canHideProgressBar.postValue(true)
        val stationResponse = networkRepository.getStationsWithLatLong(
            fromCity,
            toCity,
            tripId,
            lat,
            lng,
            scheduledId,
            isGdsTrip,
            gdsType, finalDate, selectedBusStorageManager
        )
        canHideProgressBar.postValue(false)
        stationResponse.parseApiResponse({ stationModelSuccess ->
            if (stationModelSuccess.statusCode.equals("ok", true)) {
                bpDpResponse = stationModelSuccess
                boardingStationLiveData.postValue(stationModelSuccess.data.fromStation)
                droppingStationLiveData.postValue(stationModelSuccess.data.toStation)
            } else if (stationModelSuccess.status.equals("unauthorized", true)) {
                startLoginActivity.postValue(true)
            } else {
                showToastMessage("Something went wrong please try again")
            }
        }, { errorBody ->
            showToastMessage(errorBody)
            finishActivity.postValue(true)
        })
    }

    /**
     * Annotates one side, chosen by type, with distances from the given position. The station
     * request uses the city ids stored with the selected bus, or empty strings when none are
     * stored; the nearest-stop request uses the fromCity and toCity passed in.
     */
    internal fun getNearestStation(
        fromCity: String,
        toCity: String,
        tripId: String,
        lat: Double,
        lng: Double,
        type: String,
        scheduledId: String,
        isGdsTrip: Boolean,
        gdsType: String,
        finalDate: String,
        selectedBusStorageManager: SelectedBusStorageManager
    ) = viewModelScope.launch(IO) {
        canHideProgressBar.postValue(true)
        // Station list and nearest stops are fetched in parallel
        val stationsData = async {
            val fromCityId = selectedBusStorageManager.getSelectedBusObject()?.fromCityId ?: ""
            val toCityId = selectedBusStorageManager.getSelectedBusObject()?.toCityId ?: ""
            networkRepository.getStations(
                fromCityId,
                toCityId,
                tripId,
                scheduledId,
                isGdsTrip,
                gdsType, finalDate, selectedBusStorageManager
            )
        }
        val nearestStopData = async {
            networkRepository.getNearestStation(
                fromCity,
                toCity,
                tripId,
                lat,
                lng,
                type,
                isGdsTrip,
                gdsType, finalDate, selectedBusStorageManager
            )
        }
        // Waits for both requests, so the progress flag clears only after the slower one, and the
        // awaits below return at once.
        awaitAll(nearestStopData, stationsData)
        canHideProgressBar.postValue(false)

        val nearestStationResponse = nearestStopData.await()
        val getStationApiResponse = stationsData.await()

        nearestStationResponse.mapStationDataWithNearestStop(
            getStationApiResponse, type
        )

    }

    /**
     * Reads the nearest-stop result first and opens the station result only when that status is
     * ok. Errors from either request only show a toast, an unauthorized stop status asks for
     * login, and no path here finishes the activity.
     */
    private suspend fun ResultWrapper<NearestStopStationModel>.mapStationDataWithNearestStop(
        stationModels: ResultWrapper<StationModels>,
        type: String
    ) {
        this.parseApiResponse({
            if (it.status.equals("ok", true)) {
                stationModels.parseApiResponse({ stationModelSuccess ->
                    bpDpResponse = stationModelSuccess
                    setDesiredInfo(it, stationModelSuccess, type)
                }, { stationErrorMessage ->
                    showToastMessage(stationErrorMessage)
                })
            } else if (it.status.equals("unauthorized", true)) {
                startLoginActivity.postValue(true)
            } else {
                showToastMessage("Something went wrong please try again")
            }
        }, { errorMessage ->
            showToastMessage(errorMessage)
        })
    }

    /**
     * Matches stations to stops by comparing stationId with the stop's _id and copies the distance
     * text and value, checking every pair. Example: stations A, B, C and stops for A and C give
     * distances to A and C, while B keeps its old fields. A type other than the two exact strings
     * posts nothing, and a null list posts null.
     */
    private fun setDesiredInfo(
        nearestStopSuccess: NearestStopStationModel,
        stationModelsSuccess: StationModels,
        type: String
    ) {

        if (type == "toStation") {
            stationModelsSuccess.data.toStation?.forEach {
                nearestStopSuccess.data.forEach { nearestStopModel ->
                    if (it.stationId.equals(nearestStopModel._id)) {
                        it.distanceText = nearestStopModel.distanceText
                        it.distanceValue = nearestStopModel.distanceValue
                    }
                }
            }
            droppingStationLiveData.postValue(stationModelsSuccess.data.toStation)
        } else if (type == "fromStation") {
            stationModelsSuccess.data.fromStation?.forEach {
                nearestStopSuccess.data.forEach { nearestStopModel ->
                    if (it.stationId.equals(nearestStopModel._id)) {
                        it.distanceText = nearestStopModel.distanceText
                        it.distanceValue = nearestStopModel.distanceValue
                    }
                }
            }
            boardingStationLiveData.postValue(stationModelsSuccess.data.fromStation)
        }
    }

    /**
     * Skips the toast when no app context exists; otherwise it switches to Main, since callers run
     * on IO and a Toast must be shown from the main thread.
     */
    private suspend fun showToastMessage(message: String) {
        if (Zingbus.getZingBusAppContext() == null) return
        withContext(Dispatchers.Main) {
            Toast.makeText(Zingbus.getZingBusAppContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

}
