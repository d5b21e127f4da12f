/*
 * Holds program-wide shared state in four static fields: tracked string keys, a behavioral
 * blacklist, element configs keyed by string, and control configs. Only the references are final;
 * any code may change the contents.
 */
package com.teltatec.signalssdk;

import com.teltatec.signalssdk.model.UIModeling.UIControlConfig;
import com.teltatec.signalssdk.model.pointer.BehavioralBlackList;
import com.teltatec.signalssdk.model.pointer.UIElementConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SignalsRegistry {

  public static final Set<String> trackedKeys = new HashSet<>();

  /**
   * Blacklist of behavioral signals.
   */
  public static final BehavioralBlackList blackList = new BehavioralBlackList();

  public static final HashMap<String, UIElementConfig> uiElementConfigs = new HashMap<>();

  public static final List<UIControlConfig> uiControlConfigs = new ArrayList<>();
}
