/*
 * Control configuration that adds a list of tag definitions to the base element and enriched data.
 * Having no setter or constructor, the list stays null unless set reflectively.
 */
package com.teltatec.signalssdk.model.UIModeling;

import com.teltatec.signalssdk.FieldMeta;
import com.teltatec.signalssdk.HookTarget;

import java.util.ArrayList;
import java.util.List;

@HookTarget(extendsClass = true)
public class UIControlConfig extends UIControlBase {

  @FieldMeta(type = ArrayList.class, value = UIControlTag.class)
  private List<UIControlTag> tagConfig;

  public List<UIControlTag> getTagConfig() {
    return tagConfig;
  }


}
