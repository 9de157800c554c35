// Stand-in for the push-notification SDK that MyApplication starts, under the compiled name the
// app calls (c.f.m0). It keeps the settings it is given; there is no notification server.
package c.f;

import android.content.Context;

public class m0 {
    /** How a notification that arrives while the app is open is shown. */
    public enum o {
        None, Notification, InAppAlert
    }

    /** The builder that d(context) hands out: a(o) display type, a(boolean) privacy flag, a() start. */
    public static class e {
        public final Context context;
        public o displayType = o.InAppAlert;
        public boolean unsubscribeWhenNotificationsAreDisabled;
        public boolean started;

        e(Context context) {
            this.context = context;
        }

        public e a(o displayType) {
            this.displayType = displayType;
            return this;
        }

        public e a(boolean unsubscribeWhenNotificationsAreDisabled) {
            this.unsubscribeWhenNotificationsAreDisabled = unsubscribeWhenNotificationsAreDisabled;
            return this;
        }

        public void a() {
            started = true;
            current = this;
        }
    }

    /** The settings of the last builder started. */
    public static e current;

    public static e d(Context context) {
        return new e(context.getApplicationContext());
    }
}
