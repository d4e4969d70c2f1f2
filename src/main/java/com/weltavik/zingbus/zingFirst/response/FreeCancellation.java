/*
 * Plain data holder carrying one public integer, freeCancellation, with no behavior.
 */
package com.weltavik.zingbus.zingFirst.response;

public class FreeCancellation {

    public int freeCancellation;
}
