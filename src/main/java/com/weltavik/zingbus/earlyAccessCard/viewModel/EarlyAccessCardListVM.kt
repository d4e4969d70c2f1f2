/*
 * Holds the list of early access cards as observable LiveData, which starts empty until something
 * posts a list.
 */
package com.weltavik.zingbus.earlyAccessCard.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weltavik.zingbus.earlyAccessCard.model.EarlyAccessCard

class EarlyAccessCardListVM: ViewModel() {

    var data :MutableLiveData<ArrayList<EarlyAccessCard>>   = MutableLiveData()

}
