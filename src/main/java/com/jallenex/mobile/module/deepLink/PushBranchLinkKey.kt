/*
 * Holds the keys of a push Branch link payload, each read from the message resources rather than
 * fixed in code.
 */
package com.jallenex.mobile.module.deepLink

import com.jallenex.mobile.handlers.MessageHandler
import java.util.Objects

/**
 * All entries are built together when the enum is first used; if any message lookup returns null,
 * requireNonNull throws during class initialization and no entry can be used.
 */
internal enum class PushBranchLinkKey(val type: String) {
    NcpImage(Objects.requireNonNull(MessageHandler.getMessage("commonrouting.MCPushBranchLink.ncpImage"))),
    Title(Objects.requireNonNull(MessageHandler.getMessage("commonrouting.MCPushBranchLink.title"))),
    Description(Objects.requireNonNull(MessageHandler.getMessage("commonrouting.MCPushBranchLink.description"))),
    NcpDescription(Objects.requireNonNull(MessageHandler.getMessage("commonrouting.MCPushBranchLink.ncpDescription"))),
    NcpCta(Objects.requireNonNull(MessageHandler.getMessage("commonrouting.MCPushBranchLink.ncpCta"))),
    NcpToggle(Objects.requireNonNull(MessageHandler.getMessage("commonrouting.MCPushBranchLink.ncpToggle"))),
    DestinationType(Objects.requireNonNull(MessageHandler.getMessage("commonrouting.MCPushBranchLink.destinationType"))),
    NcpUrl(Objects.requireNonNull(MessageHandler.getMessage("commonrouting.MCPushBranchLink.ncpUrl"))),
    /**
     * Its key comes from the appPage message, independent of the fixed app_page code in
     * BrowserType.
     */
    AppPage(Objects.requireNonNull(MessageHandler.getMessage("commonrouting.MCPushBranchLink.appPage"))),
    CustomConfigContentFragment(Objects.requireNonNull(MessageHandler.getMessage("commonrouting.MCPushBranchLink.customConfigContentFragment")))
}
