/*
 * Represents a reminder or alert row in the payment list, holding its severity type, purpose,
 * title and content as LiveData. Unlike the option and card rows, it starts hidden (isItemVisible
 * is false), with type TYPE_NONE and purpose None, so it must be made visible explicitly. As a
 * TellaTroItem, it supplies its layout id and stores the position given by the list.
 */
package com.jallenex.mobile.payment.viewModel

import android.app.Application
import androidx.annotation.LayoutRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.payment.card.TellaTroItem
import com.jallenex.mobile.payment.R

class ReminderItemViewModel(application: Application) : AndroidViewModel(application), TellaTroItem {

    companion object {
        @LayoutRes
        private val layoutID: Int = R.layout.payment_layout_reminder_item

        val layoutId: Int
            get() = layoutID
    }

    override fun getLayoutID(): Int
        = Companion.layoutID

    /**
     * TYPE_NONE is the initial value of displayReminderType.
     */
    enum class ReminderType {
        TYPE_NONE,
        TYPE_WARNING,
        TYPE_ERROR,
        TYPE_SUCCESS,
        TYPE_REMINDER
    }

    /**
     * None is the initial value of displayReminderPurpose.
     */
    enum class ReminderPurpose {
        APM,
        No_Option_Selection,
        No_Card_Selection,
        Retrieve_Stored_Cards_Fail,
        CARD_ISSUE,
        None
    }

    /**
     * This is the only way lifecycleOwner gets set; with the one-argument constructor it stays
     * null.
     */
    constructor(application: Application, lifecycleOwner: LifecycleOwner) : this(application) {
        this.lifecycleOwner = lifecycleOwner
    }

    val displayReminderType = MutableLiveData<ReminderType>(ReminderType.TYPE_NONE)
    val displayReminderPurpose = MutableLiveData<ReminderPurpose>(ReminderPurpose.None)

    private var itemPosition: Int = -1

    override fun setItemPosition(position: Int) {
        itemPosition = position
    }

    /**
     * Hidden until a caller sets it to true.
     */
    override val isItemVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    override val isItemSelected = MutableLiveData(false)

    val reminderTitle = MutableLiveData<String>()
    val reminderContent = MutableLiveData<String>()

    /**
     * Readable by anyone but assigned only inside this class.
     */
    var lifecycleOwner: LifecycleOwner? = null
        private set
}
