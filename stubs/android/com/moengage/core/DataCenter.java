// Stand-in for the MoEngage SDK (not served by any registry): data-centre choice, unused here.
package com.moengage.core;

public enum DataCenter {
    DATA_CENTER_1, DATA_CENTER_2, DATA_CENTER_3
}
