/*
 * Application class that installs multidex when the base context is attached. On create it starts
 * OneSignal push handling, showing notifications even while the app is in focus and unsubscribing
 * when the user turns notifications off.
 */
package com.SelteTec.alldiwaliphotoeditor;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.onesignal.OneSignal;

public class MyApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.Builder instance = OneSignal.startInit(this);
        instance.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        instance.unsubscribeWhenNotificationsAreDisabled(true);
        instance.init();
        c.d.b.a_2.a(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
