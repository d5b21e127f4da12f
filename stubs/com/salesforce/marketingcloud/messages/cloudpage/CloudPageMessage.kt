// Stand-in for Salesforce Marketing Cloud's CloudPageMessage (com.salesforce.marketingcloud:
// marketingcloudsdk is not served by any registry): the inbox message type that
// CloudPageMessageManager casts inbox messages to and hands to its listeners.
package com.salesforce.marketingcloud.messages.cloudpage

import com.salesforce.marketingcloud.messages.inbox.InboxMessage

abstract class CloudPageMessage : InboxMessage()
