// Stand-in for the MoEngage Android SDK (com.moengage:moe-android-sdk), which no registry serves.
// Marketing analytics: events and user attributes are accepted and dropped; nothing is sent.
package com.moe.pushlibrary;

import android.content.Context;

import com.moengage.core.Properties;
import com.moengage.core.model.AppStatus;

public class MoEHelper {
    private static final MoEHelper INSTANCE = new MoEHelper();

    public static MoEHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void trackEvent(String eventName, Properties properties) {
    }

    public void setAppStatus(AppStatus status) {
    }

    public void setUniqueId(String uniqueId) {
    }

    public void setFirstName(String firstName) {
    }

    public void setFullName(String fullName) {
    }

    public void setEmail(String email) {
    }

    public void setNumber(String number) {
    }

    public void setUserAttribute(String name, String value) {
    }

    public void logoutUser() {
    }
}
