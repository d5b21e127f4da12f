/*
 * Row holder for a flight overlay that binds a FlightInfoOverlayViewModel to a
 * FlightOverlayBinding. It restyles the duration text each time the model's displayDurationMessage
 * LiveData emits. One Observer instance is reused, and observeDuration moves it from the
 * previously bound model to the new one. styleDuration renders the emitted text into the binding's
 * duration view through HtmlHyperlinkHandler with a bold typeface.
 */
package viewholder2

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ndc.flight.FlightInfoOverlayViewModel
import cn.ixtafen.cxmobile.R
import com.jallenex.mobile.CXMobileApplication
import com.jallenex.mobile.tl.uicomponent.utils.HtmlHyperlinkHandler
import com.ixtafen.cxmobile.databinding.FlightOverlayBinding

class FlightDurationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var mBinding: FlightOverlayBinding? = DataBindingUtil.bind(itemView)
    private var mObservedViewModel: FlightInfoOverlayViewModel? = null
    /**
     * The observer is created once per holder so that removeObserver can find the same instance on
     * rebind.
     */
    private val mDurationObserver = Observer<String> { duration ->
        styleDuration(this, duration)
    }

    /**
     * Each bind removes the observer from the previously bound LiveData before observing the
     * new one, so only one styling callback stays attached.
     */
    fun bind(itemViewModel: FlightInfoOverlayViewModel) {
        mBinding?.setViewModel(itemViewModel)
        mBinding?.setLifecycleOwner(itemViewModel.lifecycleOwner)
        observeDuration(itemViewModel)
    }

    fun observeDuration(itemViewModel: FlightInfoOverlayViewModel) {
        mObservedViewModel?.displayDurationMessage?.removeObserver(mDurationObserver)
        mObservedViewModel = itemViewModel
        // lifecycleOwner must be set before binding, or the !! throws NullPointerException. Once
        // the owner is active, LiveData delivers its latest value, so a rebind restyles the
        // current text.
        itemViewModel.displayDurationMessage.observe(itemViewModel.lifecycleOwner!!, mDurationObserver)
    }

    companion object {

        /**
         * This function receives the holder as a parameter because it lives in the companion
         * object. It uses the item view's context for the font name and the application context
         * for rendering.
         */
        private fun styleDuration(viewHolder: FlightDurationViewHolder, duration: String) {
            val hyperlinkHandler = HtmlHyperlinkHandler(
                viewHolder.mBinding?.ctvNdcFlightOverlayDuration,
                duration
            )
                .setChangeBoldTextFace(true)
                .setHighlightTextTypefaceName(viewHolder.itemView.context.getString(R.string.font_bold))
            hyperlinkHandler.render(CXMobileApplication.getAppContext())
        }
    }
}
