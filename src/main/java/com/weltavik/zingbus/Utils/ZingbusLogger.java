/*
 * Debug, verbose and error logging methods that take a message and have empty bodies.
 */
package com.weltavik.zingbus.Utils;

public class ZingbusLogger
{
    public void debugLog(String message) {
    }

    public void verboseLog(String message) {
    }

    public void errorLog(String message) {
    }
}
