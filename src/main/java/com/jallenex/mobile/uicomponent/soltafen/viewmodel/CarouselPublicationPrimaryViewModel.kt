package com.jallenex.mobile.uicomponent.soltafen.viewmodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallenex.mobile.uicomponent.CustomTextView
import com.jallenex.mobile.uicomponent.databinding.LayoutCardPublicationViewHolderBinding
import com.jallenex.mobile.uicomponent.soltafen.view.CardPublicationPrimaryViewHolder

/**
 * A titled carousel of publication cards (primary style), bound by
 * layout_carousel_publication_primary: the title with its colour and size, the
 * background colour, and the cards.
 */
class CarouselPublicationPrimaryViewModel : ViewModel() {
    var title: ObservableField<String> = ObservableField()
    var publications: ObservableArrayList<CardPublicationViewModel> = ObservableArrayList()
    var customTitleColor: ObservableField<Int> = ObservableField()
    var customTitleSize: ObservableField<Int> = ObservableField()
    var customLayoutBackgroundColor: ObservableField<Int> = ObservableField()

    companion object {
        /** Called by the binding with the carousel title. */
        @JvmStatic
        fun bindTitleText(view: CustomTextView, title: String?) {
            view.text = title
        }

        /**
         * Called by the binding: shows the cards in a horizontal list; the title is passed along
         * by the binding but the list does not use it.
         */
        @JvmStatic
        fun bindPublicationsRecyclerView(
            view: RecyclerView,
            title: String?,
            publications: ObservableArrayList<CardPublicationViewModel>?
        ) {
            if (view.layoutManager == null) {
                view.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            }
            val items = publications?.toList() ?: emptyList()
            view.adapter = object : RecyclerView.Adapter<CardPublicationPrimaryViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    CardPublicationPrimaryViewHolder(
                        LayoutCardPublicationViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    )

                override fun onBindViewHolder(holder: CardPublicationPrimaryViewHolder, position: Int) =
                    holder.bind(items[position])

                override fun getItemCount() = items.size
            }
        }
    }
}
