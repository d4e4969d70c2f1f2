/*
 * Plain data holder pairing a validity flag with a free-text details string.
 */
package com.weltavik.zingbus.zingFirst.response;

public class ValidateRewardResponse {


    public boolean isZingStoreRewardValid;

    public String details;
}
