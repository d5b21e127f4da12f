/*
 * Serializable tag value settings: an operation, a target UI element and a mandatory flag. With no
 * setters or constructor arguments, its fields stay null unless set reflectively.
 */
package com.teltatec.signalssdk.model.UIModeling;

import com.teltatec.signalssdk.FieldMeta;

import java.io.Serializable;

public class IUiControlTagValueConfig implements Serializable {

  private String operation;
  @FieldMeta(complex = true, type = UIElement.class)
  private UIElement uiElement;
  private Boolean valueMandatory;

  public String getOperation() {
    return operation;
  }

  public UIElement getUiElement() {
    return uiElement;
  }

  public Boolean getValueMandatory() {
    return valueMandatory;
  }
}
