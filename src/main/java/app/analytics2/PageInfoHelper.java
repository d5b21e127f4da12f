/*
 * Builds page-tracking records and copies their key values into analytics maps. createPageInfo and
 * createSimplePageInfo each fill a new PageInfo with an "APP::"-prefixed name, the channel, the
 * page name, a lower-cased page id and a timestamp taken at the moment of the call. createPageInfo
 * also sets the sub-section. addPageInfo later writes the upper-cased page name, plus the page
 * flow when there is one, into a map the caller supplies.
 */
package app.analytics2;

import com.jallenex.mobile.core.utils.DateFormatPattern;
import com.jallenex.mobile.core.utils.DateFormatUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import analyticsdata.PageInfo;

public class PageInfoHelper {
    public static void addPageInfo(PageInfo pageInfo, HashMap<String, Object> analyticsData) {
        // If either argument is null the call does nothing, so the map is left unchanged.
        if (pageInfo == null || analyticsData == null) {
            return;
        }

        // The page name must be non-null at this point. Locale.ROOT keeps the result the same on
        // every device locale, so "home" becomes "HOME".
        analyticsData.put("page.name", pageInfo.getPageName().toUpperCase(Locale.ROOT));

        // A null or empty flow is skipped rather than written, so any "page.flow" value already in
        // the map stays.
        if (pageInfo.getPageFlow() != null && !pageInfo.getPageFlow().isEmpty()) {
            analyticsData.put("page.flow", pageInfo.getPageFlow());
        }
    }

    public static PageInfo createPageInfo(String appName, String channelName, String pageName, String subSection, boolean isLoggedIn){
        PageInfo info = new PageInfo();
        info.setName("APP::" + appName);
        info.setChannel(channelName);
        info.setPageName(pageName);
        info.setSubSection(subSection);
        // The page id is the page name lower-cased with Locale.ROOT, so "Home" gives "home". A
        // null page name throws here.
        info.setPageId(pageName.toLowerCase(Locale.ROOT));
        Date date = new Date();
        // The timestamp records when this object was built, not when it is later added to a map.
        info.setTimestamp(DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DATE_FORMAT_WITH_TZ, null).format(date));
        return info;
    }

    /**
     * Works the same as createPageInfo except that the sub-section is left unset.
     */
    public static PageInfo createSimplePageInfo(String appName, String channelName, String pageName, boolean isLoggedIn){
        PageInfo info = new PageInfo();
        info.setName("APP::" + appName);
        info.setChannel(channelName);
        info.setPageName(pageName);
        info.setPageId(pageName.toLowerCase(Locale.ROOT));
        Date date = new Date();
        info.setTimestamp(DateFormatUtils.INSTANCE.createDateFormat(DateFormatPattern.DATE_FORMAT_WITH_TZ, null).format(date));
        return info;
    }
}
