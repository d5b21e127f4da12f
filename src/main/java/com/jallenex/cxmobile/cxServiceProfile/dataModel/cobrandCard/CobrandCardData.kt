package com.jallenex.cxmobile.cxServiceProfile.dataModel.cobrandCard

import androidx.lifecycle.MutableLiveData

object CobrandCardData {
    val cobrandCardResponseDataModel: MutableLiveData<CobrandCardResponseDataModel>
    var isMPOMember = false
    var isRuMember = false

    init {
        cobrandCardResponseDataModel = MutableLiveData<CobrandCardResponseDataModel>().apply {
            value?.isAnyCardAvailable = false
            value?.isLRCardAvailable = false
            value?.isLoungeAvailable = false
        }
    }

    /**
     * True whenever the list exists, even if it is empty, so an empty list still counts as having
     * a card.
     */
    fun hasCoBrandCard(): Boolean {
        return cobrandCardResponseDataModel.value?.coBrandCardList != null
    }

    /**
     * Replaces the model rather than clearing its fields, so observers are notified. Posted, as
     * sign-out runs it on a worker thread. The new model's flags are null, not false.
     */
    fun clearCoBrandCard() {
        // The new model's flags are null, not false.
        cobrandCardResponseDataModel.postValue(CobrandCardResponseDataModel())
        isRuMember = false
        isMPOMember = false
    }
}
