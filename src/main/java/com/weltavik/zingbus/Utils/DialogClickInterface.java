/*
 * Callback interface with one method that receives a boolean status when a click happens.
 */
package com.weltavik.zingbus.Utils;

public interface DialogClickInterface {
    void onClicked(boolean status);
}
