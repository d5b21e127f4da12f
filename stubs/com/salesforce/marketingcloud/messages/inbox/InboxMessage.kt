// Stand-in for Salesforce Marketing Cloud's InboxMessage (com.salesforce.marketingcloud:
// marketingcloudsdk is not served by any registry): the base type of inbox messages, which this app
// only passes on and casts.
package com.salesforce.marketingcloud.messages.inbox

abstract class InboxMessage
