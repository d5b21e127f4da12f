/*
 * Shows the message list in a RecyclerView with pull-to-refresh, driven by the activity-scoped
 * MessageListViewModel. onActivityCreated wires things in a fixed order: get and register the view
 * model, bind it, build the list and refresh control, then observe itemList and isRefreshing. From
 * then on, new lists go to the adapter and refresh flags toggle the spinner. Row taps and
 * deletions come back through the adapter listener and become view model calls or activity
 * launches. Each onStop asks the view model to mark unread messages as read.
 */
package com.jallenex.mobile.module.messagecenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.activities.FeedbackCrowdSourceActivity;
import com.jallenex.mobile.module.messagecenter.activities.MsgNotificationDetailActivity;
import com.jallenex.mobile.module.messagecenter.adapters.NotificationHubAdapter;
import com.jallenex.mobile.module.messagecenter.viewmodel.MessageListViewModel;
import com.jallenex.mobile.tl.uicomponent.utils.SwipeRefreshStyler;
import com.jallenex.mobile.utils.TealiumEventTracker;
import com.ixtafen.cxmobile.databinding.FragmentMsgNotificationListBinding;

import java.util.ArrayList;

import notificationlist.DividerDecoration;
import app.booking3.PageViewTrackingModel;

public class MsgNotificationListFragment extends Fragment implements NotificationHubAdapter.OnItemActionListener {
    public static final String MESSAGE_ID_TAG = "MESSAGE_ID_TAG";
    /**
     * Main-thread handler for the delayed scroll-to-top; its pending callbacks are cleared in
     * onDestroyView.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FragmentMsgNotificationListBinding binding;
    private NotificationHubAdapter msgNotificationItemAdapter;
    private MessageListViewModel msgNotificationListViewModel;

    public static MsgNotificationListFragment newInstance() {
        return new MsgNotificationListFragment();
    }

    /**
     * Needs binding and msgNotificationListViewModel to be set, because the view model becomes the
     * refresh listener; onActivityCreated calls it after both exist.
     */
    public final void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        SwipeRefreshStyler.INSTANCE.applyRefreshColors(binding.srlNotificationList);
        DividerDecoration mDividerItemDecoration = new DividerDecoration(getActivity());
        mDividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.divider_notification_list)
        );

        // The adapter reports clicks and deletions back to this fragment through
        // OnItemActionListener.
        msgNotificationItemAdapter = new NotificationHubAdapter(getActivity(), this);
        binding.srlNotificationList.setOnRefreshListener(msgNotificationListViewModel);
        binding.rvNotificationList.setLayoutManager(layoutManager);
        binding.rvNotificationList.addItemDecoration(mDividerItemDecoration);
        binding.rvNotificationList.setAdapter(msgNotificationItemAdapter);
    }

    @Override
    public void onMessageClick(int position) {
        if (msgNotificationListViewModel.hasActionPayload(position)) {
            openFeedback(
                    msgNotificationListViewModel.getUrl(position),
                    msgNotificationListViewModel.getMessageList().get(position).getMsgId(),
                    msgNotificationListViewModel.getMessageList().get(position).getCollectionId()
            );
        } else if (msgNotificationListViewModel.hasTrimContent(position)) {
            Intent intent = new Intent(getActivity(), MsgNotificationDetailActivity.class);
            String messageId = msgNotificationListViewModel.markAsRead(position);
            intent.putExtra(MESSAGE_ID_TAG, messageId);
            startActivity(intent);
        }
    }

    @Override
    public void onDeleteMessage(int position) {
        msgNotificationListViewModel.deleteMessage(position);
    }

    public final void submitItems(ArrayList items) {
        msgNotificationItemAdapter.submitList(items);
    }

    public final void onRefreshingChanged(Boolean isRefreshing) {
        if (isRefreshing) {
            startRefreshing();
        } else {
            stopRefreshAndScrollTop();
        }
    }

    /**
     * The collection id is attached only together with a non-empty message id; the url and entry
     * extras are always set.
     */
    public final void openFeedback(String feedbackUrl, String msgId, String collectionId) {
        Intent intent = new Intent(getActivity(), FeedbackCrowdSourceActivity.class);
        intent.putExtra("urldata", feedbackUrl);
        intent.putExtra("entry", "NOTI_CENTRE");
        if (!TextUtils.isEmpty(msgId)) {
            intent.putExtra("msdId", msgId);
            intent.putExtra("collectionId", collectionId);
        }
        startActivity(intent);
    }

    public final void startRefreshing() {
        if (binding != null) {
            binding.srlNotificationList.setRefreshing(true);
        }
    }

    /**
     * The scroll runs 20 ms later rather than at once. The RecyclerView is captured first so the
     * delayed lambda does not read binding, which may be null by then.
     */
    public final void stopRefreshAndScrollTop() {
        if (binding != null) {
            binding.srlNotificationList.setRefreshing(false);
            RecyclerView rvNotificationList = binding.rvNotificationList;
            mainHandler.postDelayed(() -> {
                if (rvNotificationList != null) {
                    rvNotificationList.scrollToPosition(0);
                }
            }, 20);
        }
    }

    public final void observeViewModel() {
        // Observers use the view lifecycle owner, so they are removed with the view and re-added
        // when a new view is created, while the activity-scoped view model lives on.
        msgNotificationListViewModel.itemList.observe(getViewLifecycleOwner(), this::submitItems);
        msgNotificationListViewModel.isRefreshing.observe(getViewLifecycleOwner(), this::onRefreshingChanged);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TealiumEventTracker.trackPage4(getActivity(), new PageViewTrackingModel("NOTIFICATIONS-DETAILS", "GENERAL"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_msg_notification_list, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the same instance and its EventBus registration survive this
        // fragment's view being rebuilt.
        msgNotificationListViewModel = ViewModelProviders.of(getActivity()).get(MessageListViewModel.class);
        msgNotificationListViewModel.register();
        binding.setViewModel(msgNotificationListViewModel);

        setupRecyclerView();
        observeViewModel();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Runs on every stop, not only when leaving for good; fetchMessages marks unread messages
        // as read.
        msgNotificationListViewModel.fetchMessages();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes any pending scroll before binding is dropped.
        mainHandler.removeCallbacksAndMessages(null);
        binding = null;
    }
}
