package com.weltavik.zingbus.Utils;

/**
 * Told when NumberSelectDialog closes after a number is picked.
 */
public interface ClickInterface {
    void onCloseClick();
}
