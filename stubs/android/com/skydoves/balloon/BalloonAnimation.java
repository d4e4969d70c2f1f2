// Stand-in for the Balloon library (replaces the served AAR, see Balloon.java): show animation.
package com.skydoves.balloon;

public enum BalloonAnimation {
    NONE, FADE
}
