/*
 * Describes one divider row in a layout list as an AndroidViewModel. The constructor fixes the
 * divider style, and getLayoutID turns that style into one of two layout resources. The companion
 * also exposes both ids for callers that need them without an instance.
 */
package ancillary.ui

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.layout.LayoutItem
import com.jallenex.mobile.olss.R

class DividerItem : AndroidViewModel, LayoutItem {
	@SuppressLint("NonConstantResourceId")
	companion object {
		private val layoutDottedId = R.layout.layout_ancillary_ndc_divider_item
		private val layoutSolidId = R.layout.layout_ancillary_ndc_solid_divider_item
		fun getLayoutDottedId(): Int {
			return layoutDottedId
		}
		fun getLayoutSolidId(): Int {
			return layoutSolidId
		}
	}

	enum class DividerType {
		SOLID,
		DOTTED
	}

	val lifecycleOwner: LifecycleOwner? = null
	private var itemPosition = -1
		private set

	private var isItemVisible = MutableLiveData(true)

	/**
	 * Stays DOTTED when the single-argument constructor is used; only the two-argument constructor
	 * changes it.
	 */
	private var mDividerType = DividerType.DOTTED

	constructor(application: Application) : super(application)

	constructor(application: Application, dividerType: DividerType) : this(application) {
		this.mDividerType = dividerType
	}

	fun getDividerType(): DividerType {
		return mDividerType
	}

	override fun getLayoutID(): Int {
		return when (mDividerType) {
			DividerType.DOTTED -> {
				layoutDottedId
			}
			DividerType.SOLID -> {
				layoutSolidId
			}
		}
	}

	override fun setItemPosition(position: Int) {
		this.itemPosition = position
	}

}
