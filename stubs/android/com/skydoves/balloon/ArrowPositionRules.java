// Stand-in for the Balloon library (replaces the served AAR, see Balloon.java): arrow placement rule.
package com.skydoves.balloon;

public enum ArrowPositionRules {
    ALIGN_BALLOON, ALIGN_ANCHOR
}
