/*
 * Shows a list of message strings. Each message is rendered as HTML text, and its links open in an
 * in-app web view. The context is the one given to the constructor, or the parent's context if
 * none was given, and it is used both to inflate rows and to open links.
 */
package com.jallenex.mobile.olss.mmb.mmbHub.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.databinding.MessageIconBinding;
import com.jallenex.mobile.olss.utils.OlssHelper;

import app.error2.OlssHtmlLinkHandler;

import java.util.ArrayList;
import java.util.List;

import viewholder.BindingViewHolder;

public class TicketInfoAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    /**
     * Not final, because it is filled in from the first parent view when the constructor received
     * null.
     */
    private Context context;
    private List<String> ticketInfoList = new ArrayList<>();

    public TicketInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the typed binding so onBindViewHolder can reach the message text view.
     */
    public static class TicketInfoViewHolder extends BindingViewHolder {

        MessageIconBinding binding;

        public TicketInfoViewHolder(@NonNull MessageIconBinding itemView) {
            super(itemView);
            this.binding = itemView;
        }
    }

    /**
     * @param ticketInfoList handle message list
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setTicketInfoList(List<String> ticketInfoList) {
        // Stored by reference, and then every row is redrawn.
        this.ticketInfoList = ticketInfoList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return ticketInfoList.size();
    }

    @NonNull
    @Override
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Fallback that gives inflation and link handling a context to use.
        if (context == null) {
            context = parent.getContext();
        }
        MessageIconBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_ticket_info_item, parent, false);
        return new TicketInfoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates TicketInfoViewHolder instances.
        TicketInfoViewHolder holderItem = (TicketInfoViewHolder) holder;
        // A new handler is made on each bind to render the message at this position into the row's
        // text view.
        OlssHtmlLinkHandler htmlLinkHandler = new OlssHtmlLinkHandler(
            holderItem.binding.ctvMessage,
                ticketInfoList.get(position)
        );
        // Link taps are routed through handleLink, and the application context is passed for
        // rendering.
        htmlLinkHandler.renderWithCallback(false, (link, text, title) -> {
            handleLink(link, text, title);
        }, context.getApplicationContext());
    }

    /**
     * Opens the link with its title, using the adapter's context.
     */
    public final void handleLink(String link, String text, String title) {
        OlssHelper.INSTANCE.openWebView(link, title, context);
    }
}
