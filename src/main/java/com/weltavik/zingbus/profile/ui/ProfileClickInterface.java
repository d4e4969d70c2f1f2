/*
 * Callback contract whose implementers supply a single no-argument onUpdate method.
 */
package com.weltavik.zingbus.profile.ui;

public interface ProfileClickInterface {
    public void onUpdate();


}
