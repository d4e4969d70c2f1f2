/*
 * Holds title and subtitle text with two flags for the pay-at-boarding option.
 */
package com.weltavik.zingbus.Model;

public class PayAtBoardingModel {

    public String title;
    public String subtitle;
    public boolean isPayBoardingActive;
    public boolean showPayAtBoardingOption;
}
