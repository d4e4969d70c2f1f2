// Stand-in for the MoEngage SDK (not served by any registry): install/update status.
package com.moengage.core.model;

public enum AppStatus {
    INSTALL, UPDATE
}
