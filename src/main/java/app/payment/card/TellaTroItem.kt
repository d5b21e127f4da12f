package app.payment.card

import androidx.lifecycle.MutableLiveData

interface TellaTroItem {
    /**
     * Position of this item in its list, set by the list when binding.
     */
    fun setItemPosition(position: Int)
    fun getLayoutID(): Int
    val isItemVisible: MutableLiveData<Boolean>
    val isItemSelected: MutableLiveData<Boolean>
    /**
     * The same LiveData as isItemSelected unless an item gives its own.
     */
    val isItemAvailable : MutableLiveData<Boolean>
        get() = isItemSelected
}
