/*
 * Serializable holder for the text of one pop-up: title, content, cta and cancelCta strings plus
 * the isSelectAfterTap flag, each with a plain getter and setter and no checks.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.viewBooking;

import java.io.Serializable;

public class ErrorPopupModel implements Serializable
{
    private static final long serialVersionUID = 136722034310875133L;

    private String title;

    private String content;

    private String cta;

    private String cancelCta;

    private boolean isSelectAfterTap;

    public String getCancelCta ()
    {
        return cancelCta;
    }

    public void setCancelCta (String cancelCta)
    {
        this.cancelCta = cancelCta;
    }

    public String getContent ()
    {
        return content;
    }

    public void setContent (String content)
    {
        this.content = content;
    }

    public String getCta ()
    {
        return cta;
    }

    public void setCta (String cta)
    {
        this.cta = cta;
    }

    public String getTitle ()
    {
        return title;
    }

    public void setTitle (String title)
    {
        this.title = title;
    }

    /**
     * The field name already starts with is, so the getter reads isIsSelectAfterTap, and Java bean
     * introspection derives the property name isSelectAfterTap from it. Renaming this method
     * changes that property name.
     */
    public boolean isIsSelectAfterTap()
    {
        return isSelectAfterTap;
    }

    public void setIsSelectAfterTap(boolean isSelectAfterTap) {
        this.isSelectAfterTap = isSelectAfterTap;
    }
}
