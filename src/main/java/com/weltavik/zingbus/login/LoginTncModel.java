/*
 * Plain data holder with nine public String fields and no methods; callers set and read the fields
 * directly.
 */
package com.weltavik.zingbus.login;

public class LoginTncModel {

    public String bulletFive;
    public String bulletFour;
    public String bulletOne;
    public String bulletSix;
    public String bulletThree;
    public String bulletTwo;
    public String dscDown;
    public String dscTop;
    public String header;

}
