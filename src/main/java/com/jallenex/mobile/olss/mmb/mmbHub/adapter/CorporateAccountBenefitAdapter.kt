/*
 * Shows a fixed list of CorporateAccountBenefitItem as rows of an icon and a line of text. Each
 * row is inflated from the popup item layout, and its holder finds the two views once.
 * onBindViewHolder then loads the item's icon URL with Glide and sets the content text. The row
 * count always equals the list size.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jallenex.mobile.olss.R
import com.jallenex.mobile.olss.mmb.mmbHub.dataModel.CorporateAccountBenefitItem

class CorporateAccountBenefitAdapter(
    private val items: List<CorporateAccountBenefitItem>
) : RecyclerView.Adapter<CorporateAccountBenefitAdapter.BenefitViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_mmb_hub_corporate_account_popup, parent, false)
        return BenefitViewHolder(view)
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        // Out-of-range positions return without binding, so the row keeps whatever it showed
        // before.
        val item = items.getOrNull(position) ?: return
        // Loading is tied to the row view, and the generic icon shows until the image arrives.
        Glide.with(holder.itemView)
            .load(item.iconUrl)
            .placeholder(R.drawable.icon_mmb_hub_corporate_account_popup_generic)
            .into(holder.getIconView())
        holder.getTextView().text = item.content
    }

    override fun getItemCount(): Int = items.size

    class BenefitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iconView: ImageView = itemView.findViewById(R.id.iconView)
        private val textView: TextView = itemView.findViewById(R.id.ctvContent)

        fun getIconView(): ImageView = iconView

        fun getTextView(): TextView = textView
    }
}
