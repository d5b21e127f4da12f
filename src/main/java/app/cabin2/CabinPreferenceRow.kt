/*
 * Holds an optional cabin preference model as a list row whose title and selection state are
 * observable LiveData; selection starts as false.
 */
package app.cabin2

import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.olss.bookingService.dataModel.CabinPreferenceDataModel
import java.io.Serializable

class CabinPreferenceRow(val cabinPreferenceData: CabinPreferenceDataModel?) : Serializable {

    val name: MutableLiveData<String> = MutableLiveData("")

    init {
        // setValue must run on the main thread, so the row must be built there. A missing model or
        // title leaves name null, not empty.
        name.setValue(cabinPreferenceData?.displayTitle)
    }

    val isSelected = MutableLiveData(false)

    companion object {
        private const val serialVersionUID: Long = -5127922988283043877
    }
}
