/*
 * Describes one on-screen element by twenty nullable attributes, such as screen, identifiers, type
 * names, position, size and labels, and tests whether it fits a pattern element. The matches
 * method compares this element with the argument one attribute at a time. It fails on the first
 * attribute the argument sets to a different value and skips the argument's null attributes.
 * Instances come from the full constructor, the empty constructor or the nested builder, whose
 * build call passes every builder field to the full constructor in order.
 */
package com.teltatec.signalssdk.model.UIModeling;

import java.io.Serializable;

public class UIElement implements Serializable {

  /**
   * Every attribute uses a boxed or reference type, so null can mark it as unset; matches depends
   * on this to treat the pattern's unset attributes as wildcards.
   */
  private String screen;
  private String elementId;
  private String abstractType;
  private String objectType;
  private String accessibilityType;
  private Integer positionByAbstractType;
  private String xPath;
  private Boolean isInsideScroll;
  private Integer topLeftX;
  private Integer topLeftY;
  private Integer actualWidth;
  private Integer actualHeight;
  private Integer width;
  private Integer height;
  private String contentDescription;
  private String tag;
  private Boolean accessibilityElement;
  private String buttonLabel;
  private String placeholder;
  private String inputType;


  /**
   * Assigns all twenty arguments to the fields of the same name. The builder's build call relies
   * on this parameter order, so any added or reordered parameter needs the same change there, or
   * values land in the wrong fields.
   */
  public UIElement(String screen, String elementId, String abstractType, String objectType, String accessibilityType, Integer positionByAbstractType, String xPath, Boolean isInsideScroll, Integer topLeftX, Integer topLeftY, Integer actualWidth, Integer actualHeight, Integer width, Integer height, String contentDescription, String tag, Boolean accessibilityElement, String buttonLabel, String placeholder, String inputType) {
    this.screen = screen;
    this.elementId = elementId;
    this.abstractType = abstractType;
    this.objectType = objectType;
    this.accessibilityType = accessibilityType;
    this.positionByAbstractType = positionByAbstractType;
    this.xPath = xPath;
    this.isInsideScroll = isInsideScroll;
    this.topLeftX = topLeftX;
    this.topLeftY = topLeftY;
    this.actualWidth = actualWidth;
    this.actualHeight = actualHeight;
    this.width = width;
    this.height = height;
    this.contentDescription = contentDescription;
    this.tag = tag;
    this.accessibilityElement = accessibilityElement;
    this.buttonLabel = buttonLabel;
    this.placeholder = placeholder;
    this.inputType = inputType;
  }

  // Fields left null on the other element act as wildcards.
  public boolean matches(UIElement otherObject) {
    // The same instance matches itself at once, without comparing any attributes.
    if (this == otherObject) {
      return true;
    }

    // A null pattern is rejected rather than treated as all wildcards.
    if (otherObject == null) {
      return false;
    }

    // Calling equals on the pattern's value means a null on this element never throws; it simply
    // fails when the pattern sets that attribute. Example: if this element has screen "login" and
    // elementId "btn", a pattern with only screen "login" matches. In reverse, the pattern's
    // elementId is null while "btn" is set, so "btn".equals(null) is false and the call returns
    // false; matches is not symmetric.
    if ((otherObject.screen != null) && !otherObject.screen.equals(this.screen)) {
      return false;
    }
    if ((otherObject.elementId != null) && !otherObject.elementId.equals(this.elementId)) {
      return false;
    }
    if (otherObject.abstractType != null && !otherObject.abstractType.equals(this.abstractType)) {
      return false;
    }
    if (otherObject.objectType != null && !otherObject.objectType.equals(this.objectType)) {
      return false;
    }
    if (otherObject.accessibilityType != null && !otherObject.accessibilityType.equals(this.accessibilityType)) {
      return false;
    }
    // Integer attributes are compared with equals rather than ==, so boxed values such as 1000 and
    // 1000 match by value even when they are different objects.
    if (otherObject.positionByAbstractType != null && !otherObject.positionByAbstractType.equals(this.positionByAbstractType)) {
      return false;
    }
    if (otherObject.xPath != null && !otherObject.xPath.equals(this.xPath)) {
      return false;
    }
    // A pattern value of false is a real constraint, not a wildcard: only an element whose flag is
    // exactly false passes, and an element with a null flag fails.
    if (otherObject.isInsideScroll != null && !otherObject.isInsideScroll.equals(this.isInsideScroll)) {
      return false;
    }
    // Coordinates and sizes must match exactly with no tolerance, so a pattern with topLeftX 100
    // rejects an element at 101.
    if (otherObject.topLeftX != null && !otherObject.topLeftX.equals(this.topLeftX)) {
      return false;
    }
    if (otherObject.topLeftY != null && !otherObject.topLeftY.equals(this.topLeftY)) {
      return false;
    }
    if (otherObject.actualWidth != null && !otherObject.actualWidth.equals(this.actualWidth)) {
      return false;
    }
    if (otherObject.actualHeight != null && !otherObject.actualHeight.equals(this.actualHeight)) {
      return false;
    }
    if (otherObject.width != null && !otherObject.width.equals(this.width)) {
      return false;
    }
    if (otherObject.height != null && !otherObject.height.equals(this.height)) {
      return false;
    }
    // String attributes match exactly and case-sensitively, so a pattern label "Submit" rejects an
    // element labelled "submit".
    if (otherObject.contentDescription != null && !otherObject.contentDescription.equals(this.contentDescription)) {
      return false;
    }
    if (otherObject.tag != null && !otherObject.tag.equals(this.tag)) {
      return false;
    }
    if (otherObject.accessibilityElement != null && !otherObject.accessibilityElement.equals(this.accessibilityElement)) {
      return false;
    }
    if (otherObject.buttonLabel != null && !otherObject.buttonLabel.equals(this.buttonLabel)) {
      return false;
    }
    if (otherObject.placeholder != null && !otherObject.placeholder.equals(this.placeholder)) {
      return false;
    }
    if (otherObject.inputType != null && !otherObject.inputType.equals(this.inputType)) {
      return false;
    }
    // Reached only when every attribute the pattern sets equals this element's value; a pattern
    // with all attributes null matches any element.
    return true;
  }

  public String getElementId() {
    return elementId;
  }

  /**
   * Leaves every attribute null; an element built this way and used as a pattern matches any
   * non-null element.
   */
  public UIElement() {
  }

  /**
   * Returns a new builder on each call, so separate callers never share builder state.
   */
  public static UIElementBuilder builder() {
    return new UIElementBuilder();
  }

  /**
   * Mutable builder whose fields mirror the element's attributes. Unset fields stay null and act
   * as wildcards when the result is used as a pattern. Each setter returns the builder for
   * chaining, and a later call to the same setter overwrites the earlier value.
   */
  public static class UIElementBuilder {
    private String screen;
    private String elementId;
    private String abstractType;
    private String objectType;
    private String accessibilityType;
    private Integer positionByAbstractType;
    private String xPath;
    private Boolean isInsideScroll;
    private Integer topLeftX;
    private Integer topLeftY;
    private Integer actualWidth;
    private Integer actualHeight;
    private Integer width;
    private Integer height;
    private String contentDescription;
    private String tag;
    private Boolean accessibilityElement;
    private String buttonLabel;
    private String placeholder;
    private String inputType;

    /**
     * Creates a new element from the builder's current state on each call, so one builder can
     * produce several elements; setter calls made afterwards do not change elements already built.
     */
    public UIElement build() {
      return new UIElement(screen, elementId, abstractType, objectType, accessibilityType, positionByAbstractType, xPath, isInsideScroll, topLeftX, topLeftY, actualWidth, actualHeight, width, height, contentDescription, tag, accessibilityElement, buttonLabel, placeholder, inputType);
    }

    public UIElementBuilder accessibilityType(String accessibilityType) {
      this.accessibilityType = accessibilityType;
      return this;
    }

    public UIElementBuilder buttonLabel(String buttonLabel) {
      this.buttonLabel = buttonLabel;
      return this;
    }

    public UIElementBuilder contentDescription(String contentDescription) {
      this.contentDescription = contentDescription;
      return this;
    }

    public UIElementBuilder elementId(String elementId) {
      this.elementId = elementId;
      return this;
    }

    public UIElementBuilder inputType(String inputType) {
      this.inputType = inputType;
      return this;
    }

    public UIElementBuilder objectType(String objectType) {
      this.objectType = objectType;
      return this;
    }

    public UIElementBuilder placeholder(String placeholder) {
      this.placeholder = placeholder;
      return this;
    }

    public UIElementBuilder screen(String screen) {
      this.screen = screen;
      return this;
    }

    public UIElementBuilder tag(String tag) {
      this.tag = tag;
      return this;
    }

    public UIElementBuilder xPath(String xPath) {
      this.xPath = xPath;
      return this;
    }

    @Override
    public String toString() {
      // Lists every builder field in constructor order and prints null for unset ones, which shows
      // which attributes would act as wildcards.
      return "UIElement.UIElementBuilder(screen=" + this.screen + ", elementId=" + this.elementId + ", abstractType=" + this.abstractType + ", objectType=" + this.objectType + ", accessibilityType=" + this.accessibilityType + ", positionByAbstractType=" + this.positionByAbstractType + ", xPath=" + this.xPath + ", isInsideScroll=" + this.isInsideScroll + ", topLeftX=" + this.topLeftX + ", topLeftY=" + this.topLeftY + ", actualWidth=" + this.actualWidth + ", actualHeight=" + this.actualHeight + ", width=" + this.width + ", height=" + this.height + ", contentDescription=" + this.contentDescription + ", tag=" + this.tag + ", accessibilityElement=" + this.accessibilityElement + ", buttonLabel=" + this.buttonLabel + ", placeholder=" + this.placeholder + ", inputType=" + this.inputType + ")";
    }

    public UIElementBuilder actualWidth(Integer actualWidth) {
      this.actualWidth = actualWidth;
      return this;
    }

    public UIElementBuilder height(Integer height) {
      this.height = height;
      return this;
    }

    public UIElementBuilder positionByAbstractType(Integer positionByAbstractType) {
      this.positionByAbstractType = positionByAbstractType;
      return this;
    }

    public UIElementBuilder topLeftX(Integer topLeftX) {
      this.topLeftX = topLeftX;
      return this;
    }

    public UIElementBuilder topLeftY(Integer topLeftY) {
      this.topLeftY = topLeftY;
      return this;
    }

    public UIElementBuilder width(Integer width) {
      this.width = width;
      return this;
    }

    public UIElementBuilder isInsideScroll(Boolean isInsideScroll) {
      this.isInsideScroll = isInsideScroll;
      return this;
    }

    public UIElementBuilder accessibilityElement(Boolean accessibilityElement) {
      this.accessibilityElement = accessibilityElement;
      return this;
    }

    public UIElementBuilder actualHeight(Integer actualHeight) {
      this.actualHeight = actualHeight;
      return this;
    }

    public UIElementBuilder abstractType(String abstractType) {
      this.abstractType = abstractType;
      return this;
    }
  }
}
