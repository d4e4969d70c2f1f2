/*
 * Decides from stored pass state whether the case counts as a renewal.
 */
package com.weltavik.zingbus.zingFirst;

import com.weltavik.zingbus.zingFirst.storage.ZingFirstStorage;

public class ZingFirstUtils {
    public static boolean isRenew(ZingFirstStorage zingFirstStorage){
        // True only when no pass is active now but a pass history exists; an inactive pass with
        // history gives true, and an active pass gives false whatever the history.
        if (!zingFirstStorage.getIsZingpassActive() && zingFirstStorage.getzingpassHistory() ){
            return true;
        } else {
            return false;
        }
    }
}
