package com.SelteTec.alldiwaliphotoeditor;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import c.f.m0;

/**
 * Application entry point; startup library setup runs once per process.
 */
public class MyApplication extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        m0.e instanse = m0.d(this);
        instanse.a(m0.o.Notification);
        instanse.a(true);
        instanse.a();
        c.d.b.a_2.a(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so it happens before onCreate and any component.
        MultiDex.install(this);
    }
}
