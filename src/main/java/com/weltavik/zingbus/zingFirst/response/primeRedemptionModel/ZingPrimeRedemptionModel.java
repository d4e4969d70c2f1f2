/*
 * Plain data holder for a purchase record, with its dates kept as strings and paidAmount as an
 * int.
 */
package com.weltavik.zingbus.zingFirst.response.primeRedemptionModel;

public class ZingPrimeRedemptionModel {

    public String transactionMode;

    public int paidAmount;

    public String codeApplied;

    public String _id;

    public String dateOfPurchase;

    public String expiryDate;

    public String status;

}
