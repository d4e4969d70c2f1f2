// Stand-in for the MoEngage SDK (not served by any registry): configuration is accepted and
// initialise does nothing, since nothing is sent anywhere.
package com.moengage.core;

import android.app.Application;

import com.moengage.core.config.LogConfig;
import com.moengage.core.config.NotificationConfig;

public class MoEngage {
    MoEngage() {
    }

    public static void initialise(MoEngage moEngage) {
    }

    public static class Builder {
        public Builder(Application application, String appId) {
        }

        public Builder setDataCenter(DataCenter dataCenter) {
            return this;
        }

        public Builder configureNotificationMetaData(NotificationConfig config) {
            return this;
        }

        public Builder configureLogs(LogConfig config) {
            return this;
        }

        public MoEngage build() {
            return new MoEngage();
        }
    }
}
