/*
 * Shows a mixed list of messages, timestamp labels and an empty-list placeholder in a
 * RecyclerView. ListAdapter diffs each submitted list in the background using DIFF_CALLBACK.
 * getItemViewType picks a view type from each item's class, onCreateViewHolder inflates the
 * matching data-bound layout, and each holder's bind pushes its item into the binding. Message
 * rows report taps and confirmed long-press deletes to OnItemActionListener by adapter position;
 * the adapter itself never removes items.
 */
package com.jallenex.mobile.module.messagecenter.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.MessageHandler;
import com.jallenex.mobile.module.messagecenter.viewmodel.EmptyMessageItem;
import com.jallenex.mobile.module.messagecenter.viewmodel.MessageItem;
import com.jallenex.mobile.module.messagecenter.viewmodel.TimestampLabel;
import com.ixtafen.cxmobile.databinding.ItemNotificationHubNoMessageBinding;
import com.ixtafen.cxmobile.databinding.ItemNotificationHubTimestampBinding2;
import com.ixtafen.cxmobile.databinding.NotificationItemBinding;

public class NotificationHubAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    private Context context;
    private OnItemActionListener listener;

    /**
     * Any item that is neither a MessageItem nor a TimestampLabel is given VIEW_TYPE_NO_MESSAGE.
     */
    private static final int VIEW_TYPE_MESSAGE = 0;
    private static final int VIEW_TYPE_TIMESTAMP = 1;
    private static final int VIEW_TYPE_NO_MESSAGE = 2;

    /**
     * Items of different classes are never the same item. Messages match by msgId, so a changed
     * message with an unchanged id is updated in place rather than removed and re-added. Any two
     * timestamps, or any two empty items, count as the same item, and areContentsTheSame then
     * decides whether the row is rebound.
     */
    private static final DiffUtil.ItemCallback<Object> DIFF_CALLBACK = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            if (oldItem.getClass() == newItem.getClass()) {
                if (oldItem instanceof MessageItem) {
                    return ((MessageItem) oldItem).getMsgId().equals(((MessageItem) newItem).getMsgId());
                }
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            // Returns false for any other class, so such items are always treated as changed and
            // rebound.
            boolean isTheSame = false;
            if (oldItem instanceof MessageItem) {
                isTheSame = ((MessageItem) oldItem).equals(newItem);
            } else if (oldItem instanceof EmptyMessageItem) {
                isTheSame = ((EmptyMessageItem) oldItem).equals(newItem);
            } else if (oldItem instanceof TimestampLabel) {
                isTheSame = ((TimestampLabel) oldItem).equals(newItem);
            }
            return isTheSame;
        }
    };


    public NotificationHubAdapter(Context context, OnItemActionListener listener) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.listener = listener;
    }

    public interface OnItemActionListener {
        void onMessageClick(int position);

        void onDeleteMessage(int position);
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof MessageItem) {
            return VIEW_TYPE_MESSAGE;
        } else if (getItem(position) instanceof TimestampLabel) {
            return VIEW_TYPE_TIMESTAMP;
        } else if (getItem(position) instanceof EmptyMessageItem) {
            return VIEW_TYPE_NO_MESSAGE;
        }
        return VIEW_TYPE_NO_MESSAGE;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For an item of any other class, onCreateViewHolder still builds a NoMessageViewHolder,
        // but that holder is never bound here.
        if (getItem(position) instanceof MessageItem) {
            MessageViewHolder messageHolder = (MessageViewHolder) holder;
            messageHolder.bind((MessageItem) getItem(position));
        } else if (getItem(position) instanceof TimestampLabel) {
            TimestampViewHolder timestampViewHolder = (TimestampViewHolder) holder;
            timestampViewHolder.bind((TimestampLabel) getItem(position));
        } else if (getItem(position) instanceof EmptyMessageItem) {
            NoMessageViewHolder noMessageViewHolder = (NoMessageViewHolder) holder;
            noMessageViewHolder.bind((EmptyMessageItem) getItem(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_TYPE_MESSAGE) {
            // With attachToRoot false, RecyclerView adds the view itself, while the parent still
            // supplies the layout params.
            NotificationItemBinding itemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_notification_hub_message,
                    parent, false);
            holder = new MessageViewHolder(itemBinding);

        } else if (viewType == VIEW_TYPE_TIMESTAMP) {

            ItemNotificationHubTimestampBinding2 itemBinding = DataBindingUtil.inflate(

                    LayoutInflater.from(context),
                    R.layout.item_notification_hub_timestamp,
                    parent, false);
            holder = new TimestampViewHolder(itemBinding);
        } else {
            ItemNotificationHubNoMessageBinding itemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_notification_hub_no_message,
                    parent, false);
            holder = new NoMessageViewHolder(itemBinding);
        }

        return holder;
    }

    /**
     * The constructor registers this holder as the click and long-click listener for the whole
     * row.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private NotificationItemBinding binding;

        /**
         * Read again from getAdapterPosition on each tap or confirm, so it reflects where the row
         * is now rather than where it was bound. It can be RecyclerView.NO_POSITION (-1) when the
         * row has no adapter position, and that value goes to the listener as it is.
         */
        private int position;

        public MessageViewHolder(NotificationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }


        public void bind(MessageItem messageItem) {

            binding.setViewModel(messageItem);
            // executePendingBindings applies the new item immediately instead of on the next
            // frame, so a recycled row does not briefly show the previous message.
            binding.executePendingBindings();
        }

        /**
         * Runs from the dialog's positive button; the position is read when the user confirms, not
         * when the long press happened.
         */
        public final void confirmDelete(DialogInterface dialog, int which) {
            position = getAdapterPosition();
            listener.onDeleteMessage(position);
        }

        @Override
        public void onClick(View v) {
            position = getAdapterPosition();
            listener.onMessageClick(position);
        }

        /**
         * Builds a localized confirmation dialog in which only the positive button reaches
         * onDeleteMessage; the negative button just cancels the dialog. Returning true consumes
         * the long press, so onClick does not also fire.
         */
        @Override
        public boolean onLongClick(View v) {

            // Uses the context passed to the adapter, so that context must be able to host a
            // dialog.
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);

            dialog.setMessage(MessageHandler.getLocalizedString("notificationsHub.deleteMessagePopup"))
                    .setPositiveButton(MessageHandler.getLocalizedString("notificationsHub.confirmDeleteMessage"), (dialogInterface, i) -> confirmDelete(dialogInterface, i))
                    .setNegativeButton(MessageHandler.getLocalizedString("notificationsHub.cancelDeleteMessage"), (dialogInterface, i) -> dialogInterface.cancel())
                    .create();

            dialog.show();
            return true;
        }
    }

    public class TimestampViewHolder extends RecyclerView.ViewHolder {

        private ItemNotificationHubTimestampBinding2 binding;

        public TimestampViewHolder(ItemNotificationHubTimestampBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(TimestampLabel timestamp) {
            binding.setViewModel(timestamp);
            binding.executePendingBindings();
        }
    }

    public class NoMessageViewHolder extends RecyclerView.ViewHolder {

        private ItemNotificationHubNoMessageBinding binding;

        public NoMessageViewHolder(ItemNotificationHubNoMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        /**
         * As with the other holders, bind is applied immediately so a recycled placeholder row
         * shows the current item.
         */
        public void bind(EmptyMessageItem emptyMsg) {
            binding.setViewModel(emptyMsg);
            binding.executePendingBindings();
        }
    }

}
