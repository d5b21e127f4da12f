// Stand-in for Salesforce Marketing Cloud's InboxMessageManager (com.salesforce.marketingcloud:
// marketingcloudsdk is not served by any registry): only the members this app calls.
package com.salesforce.marketingcloud.messages.inbox

interface InboxMessageManager {
    fun getMessages(): List<InboxMessage>
    fun getMessageCount(): Int
    fun getReadMessages(): List<InboxMessage>
    fun getReadMessageCount(): Int
    fun getUnreadMessages(): List<InboxMessage>
    fun getUnreadMessageCount(): Int
    fun getDeletedMessages(): List<InboxMessage>
    fun getDeletedMessageCount(): Int
    fun setMessageRead(message: InboxMessage)
    fun deleteMessage(message: InboxMessage)
    fun markAllMessagesRead()
    fun registerInboxResponseListener(listener: InboxResponseListener)
    fun unregisterInboxResponseListener(listener: InboxResponseListener)

    /** Told whenever the inbox messages change. */
    interface InboxResponseListener {
        fun onInboxMessagesChanged(messages: List<@JvmSuppressWildcards InboxMessage>)
    }
}
