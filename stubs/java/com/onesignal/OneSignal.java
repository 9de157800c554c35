// Stand-in for the push-notification SDK that MyApplication starts (com.onesignal, whose 3.x
// release asks for Firebase and support-library versions that no registry here serves). It keeps
// the settings it is given; there is no notification server.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /** How a notification that arrives while the app is open is shown. */
    public enum OSInFocusDisplayOption {
        None, Notification, InAppAlert
    }

    /** The builder that startInit(context) hands out. */
    public static class Builder {
        public final Context context;
        public OSInFocusDisplayOption displayOption = OSInFocusDisplayOption.InAppAlert;
        public boolean unsubscribeWhenNotificationsAreDisabled;
        public boolean started;

        Builder(Context context) {
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            return this;
        }

        /**
         * Only records the settings; the SDK's init also starts the SDK and registers the device
         * for push.
         */
        public void init() {
            started = true;
            current = this;
        }
    }

    /** The settings of the last builder started. */
    public static Builder current;

    public static Builder startInit(Context context) {
        return new Builder(context.getApplicationContext());
    }
}
