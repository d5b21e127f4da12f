/*
 * Named tag whose value is a tag value configuration. With only getters, both fields stay null
 * unless set reflectively.
 */
package com.teltatec.signalssdk.model.UIModeling;

import com.teltatec.signalssdk.FieldMeta;

import java.io.Serializable;

public class UIControlTag implements Serializable {

    private String name;
    @FieldMeta(complex = true, type = IUiControlTagValueConfig.class)
    private IUiControlTagValueConfig value;

    public String getName() {
        return name;
    }

    public IUiControlTagValueConfig getValue() {
        return value;
    }

}
