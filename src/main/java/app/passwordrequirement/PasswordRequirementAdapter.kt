/*
 * Shows password requirements in a RecyclerView, with each row data-bound to one
 * PasswordRequirementViewModel. setData replaces the whole list. updateRequirementMet changes one
 * item's met flag, and both then redraw every row.
 */
package app.passwordrequirement

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.cxmobile.lrp.R
import com.jallenex.cxmobile.lrp.databinding.ItemPasswordRequirementBinding
import com.jallenex.cxmobile.lrp.viewmodel.PasswordRequirementViewModel

class PasswordRequirementAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mData: List<PasswordRequirementViewModel> = listOf()

    /**
     * The given list is kept as is, and all rows are refreshed rather than diffed.
     */
    fun setData(data: List<PasswordRequirementViewModel>) {
        mData = data
        notifyDataSetChanged()
    }

    override fun getItemCount() = mData.size

    fun updateRequirementMet(index: Int, isMeetRequirement: Boolean) {
        // getOrNull makes an out-of-range index, e.g. 5 in a three-item list, a no-op.
        val itemViewModel = mData.getOrNull(index)
        itemViewModel?.let {
            it.isMeetRequirement.value = isMeetRequirement

            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder always returns this holder type, so the check passes for every row
        // created here.
        if(holder is PasswordRequirementViewHolder) {
            mData.getOrNull(position)?.let {
                holder.bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches row views itself.
        val view = inflater.inflate(R.layout.item_password_requirement, parent, false)
        return PasswordRequirementAdapter.PasswordRequirementViewHolder(view)
    }

    class PasswordRequirementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The binding is nullable, so bind does nothing when it is null.
         */
        private val mBinding = DataBindingUtil.bind<ItemPasswordRequirementBinding>(itemView)

        fun bind(itemViewModel: PasswordRequirementViewModel) {
            mBinding?.setViewModel(itemViewModel)
        }
    }
}
