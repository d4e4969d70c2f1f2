/*
 * Carries a completed payment's details: service, pnr, cities, email, mobile number, boarding and
 * drop points, and connection name.
 */
package com.weltavik.zingbus.Model;

public class PaymentSuccessEvent {

    public String serviceName;
    public String  pnr;
    public String fromCity;
    public String toCity;
    public String email;
    public long mobileNumber;
    public String boardingPoint,connectionName;
    public String dropPoint;

}
