// Stand-in for the MoEngage SDK (not served by any registry): log settings, unused here.
package com.moengage.core.config;

public class LogConfig {
    public LogConfig(int level, boolean isEnabledForReleaseBuild) {
    }
}
