/*
 * Holds a LiveData list of loyalty passes for a screen to share, with no loading logic.
 */
package com.weltavik.zingbus.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.weltavik.zingbus.loyaltyPass.model.LoyaltyPass

class RoutePassListVM:ViewModel() {


    var loyaltyPass: MutableLiveData<ArrayList<LoyaltyPass>> = MutableLiveData()

}
