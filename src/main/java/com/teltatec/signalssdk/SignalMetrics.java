/*
 * Holds five nullable Integer values, each with a getter and a setter. Every setter returns the
 * same object, so values can be set in one chained expression such as new
 * SignalMetrics().setFirstValue(1).setSecondValue(2). Values never set read back as null, and
 * passing null to a setter clears that value.
 */
package com.teltatec.signalssdk;

public class SignalMetrics {

  public SignalMetrics setFifthValue(Integer fifthValue) {
    this.fifthValue = fifthValue;
    return this;
  }

  public Integer getFifthValue() {
    return this.fifthValue;
  }

  public SignalMetrics setSecondValue(Integer secondValue) {
    this.secondValue = secondValue;
    return this;
  }

  public Integer getSecondValue() {
    return this.secondValue;
  }

  public SignalMetrics setThirdValue(Integer thirdValue) {
    this.thirdValue = thirdValue;
    return this;
  }

  public Integer getThirdValue() {
    return this.thirdValue;
  }

  public SignalMetrics setFourthValue(Integer fourthValue) {
    this.fourthValue = fourthValue;
    return this;
  }

  public Integer getFourthValue() {
    return this.fourthValue;
  }

  public SignalMetrics setFirstValue(Integer firstValue) {
    this.firstValue = firstValue;
    return this;
  }

  public Integer getFirstValue() {
    return this.firstValue;
  }

  private Integer firstValue;

  private Integer secondValue;

  private Integer thirdValue;

  private Integer fourthValue;

  private Integer fifthValue;
}
