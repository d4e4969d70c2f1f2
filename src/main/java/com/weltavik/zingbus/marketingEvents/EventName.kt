/*
 * Lists the analytics event names. Each constant stores in eventName the exact string for its
 * event, which can differ from the constant's own name: Profile_Clicked holds "Profile Clicked"
 * with a space, while register holds "register" unchanged.
 */
package com.weltavik.zingbus.marketingEvents

enum class EventName constructor(val eventName: String) {

    Data_Layer_Event_Name("Data Layer Event Name"),

    //login events
    Profile_Clicked("Profile Clicked"),
    register("register"),
    Login_Clicked("Login Clicked"),
    Login_OTP_Entered("Login OTP Entered"),
    /**
     * This is a separate event from register, with its own string "register_once".
     */
    register_once("register_once"),

    Carousel_Clicked("Carousel Clicked"),
    Refer_And_Earn_Clicked("Refer And Earn Clicked"),
    Zingcash_Banner_Clicked("Zingcash Banner Clicked"),

    //zing first events
    ZingFirst_Icon_Clicked("ZingFirst Icon Clicked"),
    /**
     * The ZF suffix is kept in the stored strings too, as in "Buy Now Clicked ZF".
     */
    Zingcash_Balance_Clicked_ZF("Zingcash Balance Clicked ZF"),
    Buy_Now_Clicked_ZF("Buy Now Clicked ZF"),
    View_Details_Clicked_ZF("View Details Clicked ZF"),
    Gold_Coupons_Clicked_ZF("Gold Coupons Clicked ZF"),
    Purchased_Coupon_Clicked_ZF("Purchased Coupon Clicked ZF"),
    Buy_Value_Card_Clicked_ZF("Buy Value Card Clicked ZF"),


}
