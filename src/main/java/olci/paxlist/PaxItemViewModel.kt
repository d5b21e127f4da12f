/*
 * Backs one passenger row in a list. It stores the passenger and an optional attached infant in
 * LiveData and derives their display names through MediatorLiveData sources. Only the secondary
 * constructor wires those sources, so with the primary constructor alone setPax stores data but
 * the name fields never update. The list supplies the row position, the last-row flag and the
 * lifecycle owner, which the binding can read back.
 */
package olci.paxlist

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import cn.ixtafen.cxmobile.R
import app.ui.ndcitems.DividerListItem
import app.booking3.AppUtils
import flight.booking2.MOBPassengerInfo

class PaxItemViewModel(application: Application) : AndroidViewModel(application), DividerListItem {

    companion object {
        /**
         * JvmField exposes the layout id as a static field for Java callers, and getLayoutID
         * returns it.
         */
        @SuppressLint("NonConstantResourceId")
        @JvmField
        val layoutId = R.layout.layout_ndc_pax_item
    }

    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Stays -1 until setItemPosition is called; nothing in this class reads it.
     */
    private var itemPosition: Int = -1
    /** True for the last row, whose binding then hides the dotted divider line. */
    val dotLineVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    private val isItemVisible: MutableLiveData<Boolean> = MutableLiveData(true)

    private val pax : MutableLiveData<MOBPassengerInfo> = MutableLiveData()
    val displayPaxName : MediatorLiveData<String> = MediatorLiveData()

    /**
     * Starts false; only setPax sets it to true.
     */
    val hasInfant: MutableLiveData<Boolean> = MutableLiveData(false)
    private val infant : MutableLiveData<MOBPassengerInfo> = MutableLiveData()

    val displayInfantName : MediatorLiveData<String> = MediatorLiveData()

    constructor(application: Application, lifecycleOwner: LifecycleOwner): this(application){
        this.lifecycleOwner = lifecycleOwner

        // Each new passenger value is formatted from title, first and last name; a
        // MediatorLiveData forwards source changes only while it has an active observer.
        displayPaxName.addSource(pax, FunctionObserver { paxInfo: MOBPassengerInfo -> displayPaxName.setValue(AppUtils.formatName(paxInfo.titleName, paxInfo.firstName, paxInfo.lastName)) })
        displayInfantName.addSource(infant, FunctionObserver { paxInfo: MOBPassengerInfo -> displayInfantName.setValue(AppUtils.formatName(paxInfo.titleName, paxInfo.firstName, paxInfo.lastName)) })
    }

    fun setLastItem(lastItem: Boolean) {
        this.dotLineVisible.setValue(lastItem)
    }

    /**
     * Example: an infant whose paxRefID is empty leaves hasInfant false and the infant name unset.
     */
    fun setPax(pax: MOBPassengerInfo) {
        // The passenger is stored before the infant check, so its name updates even when no infant
        // is attached.
        this.pax.setValue(pax)

        // Only an infant with a passenger reference counts as attached
        pax.infant?.let {infantInfo ->
            if(infantInfo.paxRefID.isNotEmpty()){
                hasInfant.setValue(true)
                infant.setValue(infantInfo)
            }
        }

    }

    override fun getLayoutID(): Int {
        return layoutId
    }

    fun getLifecycleOwner(): LifecycleOwner? {
        return lifecycleOwner
    }

    override fun setItemPosition(position: Int) {
        this.itemPosition = position
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        this.lifecycleOwner = lifecycleOwner
    }
}
