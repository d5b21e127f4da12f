/*
 * Shows a list of selector labels as bullet-point rows in a RecyclerView. The constructor copies
 * each selector's displayLabel into a private string list, and updateDataSet replaces that list
 * and redraws every row. Each row is inflated from one layout and gets its label text through data
 * binding.
 */
package lounge.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.databinding.BulletPointTextItemBinding
import app.travel.model.SelectorModel

class BulletPointAdapter(private var selectors: List<SelectorModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataSet = ArrayList<String>()

    init {
        if (null == selectors) {
            selectors = ArrayList()
        } else {
            updateDataSet(selectors)
        }
    }

    /**
     * Clears before copying, so a second call replaces the rows rather than appending; an empty
     * list leaves zero rows.
     */
    fun updateDataSet(dataSet: List<SelectorModel>) {
        this.dataSet.clear()
        for (selectorModel in dataSet) {
            this.dataSet.add(selectorModel.displayLabel)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BulletPointViewHolder) {
            // getOrNull skips binding for a position past the list's end instead of throwing.
            dataSet.getOrNull(position)?.let { holder.bind(it) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemVIew = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_lion_rock_bullet_point_text_item_lrp_profile,
                parent,
                false
            )
        return BulletPointViewHolder(itemVIew)
    }

    class BulletPointViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * DataBindingUtil.bind gives null when the view has no data-binding layout, and bind then
         * does nothing.
         */
        private val mBinding: BulletPointTextItemBinding? = DataBindingUtil.bind(itemView)
        fun bind(itemText: String) {
            mBinding?.let {
                it.setItemText(itemText)
            }
        }
    }
}
