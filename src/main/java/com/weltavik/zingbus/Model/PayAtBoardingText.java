/*
 * Holds button text, subtext, payment mode and tag name for the pay-at-boarding display.
 */
package com.weltavik.zingbus.Model;

public class PayAtBoardingText {

    public String payButtonText;
    public String subtext;
    public String paymentMode;
    public String tagName;
}
