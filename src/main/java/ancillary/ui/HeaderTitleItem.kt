/*
 * Holds a header row's title in LiveData for a layout list and always reports the same layout
 * resource. The three-argument constructor stores the lifecycle owner and seeds the title, while
 * the single-argument one leaves the title empty and the owner null.
 */
package ancillary.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.layout.LayoutItem
import com.jallenex.mobile.olss.R

class HeaderTitleItem : AndroidViewModel, LayoutItem {

	companion object {

		@JvmStatic
		private val layoutId = R.layout.layout_ancillary_ndc_header_title_item

		@JvmStatic
		fun getLayoutId(): Int {
			return layoutId
		}

	}
	var lifecycleOwner: LifecycleOwner? = null
	private var itemPosition = -1
		private set

	private var isItemVisible = MutableLiveData(true)

	private var title = MutableLiveData("")

	constructor(application: Application) : super(application)

	constructor(
		application: Application,
		iLifecycleOwner: LifecycleOwner,
		titleTemp: String
	) : this(application) {
		this@HeaderTitleItem.lifecycleOwner = iLifecycleOwner
		// Assigning value directly means this constructor must run on the main thread.
		this@HeaderTitleItem.title.value = titleTemp
	}

	fun getTitle(): MutableLiveData<String> {
		return title
	}

	override fun getLayoutID(): Int {
		return getLayoutId()
	}

	override fun setItemPosition(position: Int) {
		this.itemPosition = position
	}
}
