/*
 * Plain data holder carrying one public string, freeTravelInsurance, with no behavior.
 */
package com.weltavik.zingbus.zingFirst.response;

public class FreeTravelInsurance {

    public String freeTravelInsurance;
}
