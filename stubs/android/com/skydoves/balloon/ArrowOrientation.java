// Stand-in for the Balloon library (replaces the served AAR, see Balloon.java): arrow side.
package com.skydoves.balloon;

public enum ArrowOrientation {
    BOTTOM, TOP, LEFT, RIGHT
}
