package app.payment.card

import androidx.lifecycle.MutableLiveData

interface TellaTroItem {
    /**
     * Position of this item in its list, set by the list when binding.
     */
    fun setItemPosition(position: Int)
    fun getLayoutID(): Int
    val isItemVisible: MutableLiveData<Boolean>
    val isItemAvailable : MutableLiveData<Boolean>
}
