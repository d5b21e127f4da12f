/*
 * Shows FlightInfoOverlayViewModel items in a RecyclerView, each bound to a
 * FlightDurationViewHolder. Every view type maps to that one holder class, and the type only
 * selects the layout to inflate, taken from the item's layout id. Binding sets the item's position
 * on it before calling the holder's bind.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ndc.flight.FlightInfoOverlayViewModel
import viewholder2.FlightDurationViewHolder

class ViewModelAdapter() :
    RecyclerView.Adapter<FlightDurationViewHolder>() {

    /**
     * Both fields are set only by the secondary constructor.
     */
    private lateinit var mInflater: LayoutInflater
    private lateinit var mViewModelList: MutableList<FlightInfoOverlayViewModel>

    constructor(context: Context, data: MutableList<FlightInfoOverlayViewModel>) : this() {
        mInflater = LayoutInflater.from(context)
        mViewModelList = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FlightDurationViewHolder {
        // viewType is a layout id taken from the item's layoutID; inflating against the parent
        // without attaching keeps the root's layout params.
        val view = mInflater.inflate(viewType, parent, false)
        return FlightDurationViewHolder(
            view
        )
    }

    override fun getItemCount(): Int {
        return mViewModelList.size
    }

    override fun onBindViewHolder(holder: FlightDurationViewHolder, position: Int) {
        mViewModelList.getOrNull(position)?.run {
            this.setItemPosition(position)
            holder.bind(this)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An index outside the list yields 0 instead of throwing.
        return mViewModelList.getOrNull(position)?.getLayoutID() ?: 0
    }
}
