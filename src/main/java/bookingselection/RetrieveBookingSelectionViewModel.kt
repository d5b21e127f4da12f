package bookingselection

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.viewModel.ItemViewModel

/**
 * The choice offered to a non-member who already holds a booking: manage that booking or keep
 * on with the new one. The texts are set by the page; the two buttons report to [listener].
 */
class RetrieveBookingSelectionViewModel(private val listener: SelectionListener?) : ItemViewModel() {

    private val _title = MutableLiveData<String>()
    private val _subtitle = MutableLiveData<String>()
    private val _detail = MutableLiveData<String>()
    private val _manageButtonText = MutableLiveData<String>()
    private val _keepButtonText = MutableLiveData<String>()

    val title: LiveData<String> get() = _title
    val subtitle: LiveData<String> get() = _subtitle
    val detail: LiveData<String> get() = _detail
    val manageButtonText: LiveData<String> get() = _manageButtonText
    val keepButtonText: LiveData<String> get() = _keepButtonText

    fun setTexts(title: String?, subtitle: String?, detail: String?, manageButtonText: String?, keepButtonText: String?) {
        _title.value = title
        _subtitle.value = subtitle
        _detail.value = detail
        _manageButtonText.value = manageButtonText
        _keepButtonText.value = keepButtonText
    }

    fun onManageClick(view: View) {
        listener?.onManageBooking()
    }

    fun onKeepClick(view: View) {
        listener?.onKeepBooking()
    }

    interface SelectionListener {
        fun onManageBooking()
        fun onKeepBooking()
    }
}
