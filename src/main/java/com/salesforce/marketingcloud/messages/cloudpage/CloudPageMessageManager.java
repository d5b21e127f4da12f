/*
 * Exposes inbox messages as CloudPageMessage objects by delegating every read, count, delete and
 * read-state call to a wrapped InboxMessageManager and casting each returned InboxMessage to
 * CloudPageMessage. It also relays inbox change notifications. It subscribes itself to the inbox
 * manager only while at least one CloudPageResponseListener is registered. On each change it
 * converts the list once and hands it to every registered listener. The listener set is shared
 * between the registration calls and the notification callback, and both synchronize on the set
 * itself while touching it.
 */
package com.salesforce.marketingcloud.messages.cloudpage;

import android.support.v4.util.ArraySet;

import com.salesforce.marketingcloud.Logger;
import com.salesforce.marketingcloud.MCKeep;
import com.salesforce.marketingcloud.messages.inbox.InboxMessage;
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The CloudPageMessageManager can be used to change the read state of messages.
 * In addition, a {@link CloudPageResponseListener} can be registered to receive notice of message updates.
 */
@Deprecated
public class CloudPageMessageManager implements InboxMessageManager.InboxResponseListener {
    private static final String logTag = Logger.tag(CloudPageMessageManager.class);
    private final InboxMessageManager inboxManager;

    /**
     * Holds the registered listeners. Whether it is empty decides whether this manager is
     * subscribed to the inbox manager, so registration and removal update the set and the
     * subscription together under its lock.
     */
    private final Set<CloudPageResponseListener> listeners = new ArraySet<>();

    public CloudPageMessageManager(InboxMessageManager inboxManager) {
        this.inboxManager = inboxManager;
    }

    @Override
    public void onInboxMessagesChanged(List<InboxMessage> inboxMessages) {
        // Skips the conversion entirely when no listener is registered.
        if (listeners.size() > 0) {
            // An empty inbox yields the immutable empty list, so a listener cannot add to or
            // remove from the list it receives. Otherwise a new ArrayList sized to the input holds
            // the same message objects in the same order, each cast to CloudPageMessage, and that
            // cast throws ClassCastException for any other InboxMessage subtype.
            List<CloudPageMessage> cloudPageMessages = Collections.emptyList();
            if (inboxMessages.size() > 0) {
                cloudPageMessages = new ArrayList<>(inboxMessages.size());
                for (InboxMessage inboxMessage : inboxMessages) {
                    cloudPageMessages.add((CloudPageMessage) inboxMessage);
                }
            }

            synchronized (listeners) {
                for (CloudPageResponseListener listener : listeners) {
                    // Each listener runs inside its own try, so an exception from one is logged
                    // with its class name and the remaining listeners still receive the list. All
                    // listeners get the same list instance.
                    if (listener != null) try {
                        listener.onCloudPagesChanged(cloudPageMessages);
                    } catch (Exception ex) {
                        Logger.e(logTag,
                                 ex,
                                 "%s threw an exception while processing the cloud pages response",
                                 listener.getClass().getName());
                    }
                }
            }
        }

    }

    @MCKeep
    public void deleteMessage(CloudPageMessage message) {
        // Delete, count and read-state calls pass straight through to the inbox manager, so their
        // behaviour, including how they treat null, is whatever that manager does.
        inboxManager.deleteMessage(message);
    }

    /**
     * Retrieves all the {@link CloudPageMessage}s that are active in the Inbox.
     *
     * @return the list of inbox messages.
     */
    @MCKeep
    @Deprecated
    public List<CloudPageMessage> getCloudPageMessages() {
        // Returns exactly what getMessages returns.
        return getMessages();
    }

    @MCKeep
    public int getDeletedMessageCount() {
        return inboxManager.getDeletedMessageCount();
    }


    @MCKeep
    public List<CloudPageMessage> getDeletedMessages() {
        // Uses the same conversion as the change callback. For example, three deleted inbox
        // messages give a new three-element list of the same objects, while zero give
        // Collections.emptyList, which rejects add and remove.
        List<InboxMessage> inboxMessages = inboxManager.getDeletedMessages();
        List<CloudPageMessage> cloudPageMessages = Collections.emptyList();
        if (inboxMessages.size() > 0) {
            cloudPageMessages = new ArrayList<>(inboxMessages.size());
            for (InboxMessage inboxMessage : inboxMessages) {
                cloudPageMessages.add((CloudPageMessage) inboxMessage);
            }
        }
        return cloudPageMessages;
    }

    @MCKeep
    public int getMessageCount() {
        return inboxManager.getMessageCount();
    }

    @MCKeep
    public List<CloudPageMessage> getMessages() {
        // Active messages, converted the same way as the deleted ones above.
        List<InboxMessage> inboxMessages = inboxManager.getMessages();
        List<CloudPageMessage> cloudPageMessages = Collections.emptyList();
        if (inboxMessages.size() > 0) {
            cloudPageMessages = new ArrayList<>(inboxMessages.size());
            for (InboxMessage inboxMessage : inboxMessages) {
                cloudPageMessages.add((CloudPageMessage) inboxMessage);
            }
        }
        return cloudPageMessages;
    }

    @MCKeep
    public int getReadMessageCount() {
        return inboxManager.getReadMessageCount();
    }

    @MCKeep
    public List<CloudPageMessage> getReadMessages() {
        List<InboxMessage> inboxMessages = inboxManager.getReadMessages();
        List<CloudPageMessage> cloudPageMessages = Collections.emptyList();
        if (inboxMessages.size() > 0) {
            cloudPageMessages = new ArrayList<>(inboxMessages.size());
            for (InboxMessage inboxMessage : inboxMessages) {
                cloudPageMessages.add((CloudPageMessage) inboxMessage);
            }
        }
        return cloudPageMessages;
    }

    @MCKeep
    public int getUnreadMessageCount() {
        return inboxManager.getUnreadMessageCount();
    }

    @MCKeep
    public List<CloudPageMessage> getUnreadMessages() {
        List<InboxMessage> inboxMessages = inboxManager.getUnreadMessages();
        List<CloudPageMessage> cloudPageMessages = Collections.emptyList();
        if (inboxMessages.size() > 0) {
            cloudPageMessages = new ArrayList<>(inboxMessages.size());
            for (InboxMessage inboxMessage : inboxMessages) {
                cloudPageMessages.add((CloudPageMessage) inboxMessage);
            }
        }
        return cloudPageMessages;
    }

    /**
     * Sets all messages in the Inbox to read.
     */
    @MCKeep
    public void markAllMessagesRead() {
        inboxManager.markAllMessagesRead();
    }

    /**
     * Register a listener to be alerted whenever inbox messages change. Registering the first
     * listener subscribes this manager to the {@link InboxMessageManager}.
     * <p>
     * When {@link #unregisterCloudPageResponseListener(CloudPageResponseListener)} is called with the last
     * registered listener this manager unsubscribes from the {@link InboxMessageManager}.
     *
     * @param listener that will receive a {@link List} of {@link CloudPageMessage}s when the Inbox
     *                 messages change.
     */
    @MCKeep
    public void registerCloudPageResponseListener(CloudPageResponseListener listener) {
        // Null listeners are ignored, which keeps nulls out of the set.
        if (listener == null) { return; }
        synchronized (listeners) {
            // The subscription happens only on the change from zero to one listener, and both
            // steps run under the lock. A duplicate add leaves the set unchanged, so a listener
            // registered twice is removed by one unregister call.
            if (listeners.size() == 0) inboxManager.registerInboxResponseListener(this);
            listeners.add(listener);
        }
    }

    @MCKeep
    public void setMessageRead(CloudPageMessage message) {
        inboxManager.setMessageRead(message);
    }

    @MCKeep
    public void unregisterCloudPageResponseListener(CloudPageResponseListener listener) {
        // Removing an unknown or null listener changes nothing in the set. If the set is empty
        // afterwards, though, the inbox manager is still asked to unregister this manager, on
        // every such call.
        synchronized (listeners) {
            listeners.remove(listener);
            if (listeners.size() == 0) inboxManager.unregisterInboxResponseListener(this);
        }
    }


    @MCKeep
    public interface CloudPageResponseListener {
        /**
         * Called with the converted message list on each inbox change while this listener is
         * registered. Any exception thrown here is caught and logged, and it does not stop the
         * other listeners.
         */
        void onCloudPagesChanged(List<CloudPageMessage> cloudPageMessages);
    }

}
