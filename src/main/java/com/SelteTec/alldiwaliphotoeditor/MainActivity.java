/*
 * Pairs its setup with teardown: the receiver registered and the native ad loaded in onCreate are
 * unregistered and destroyed in onDestroy. Back builds a fresh exit dialog each time; its yes
 * button finishes the activity, and its no button is handled by MainDialogDismissListener.
 */
package com.SelteTec.alldiwaliphotoeditor;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.photoedit.MainDialogDismissListener;
import app.photoedit.MainNativeAdListener;
import app.photoedit.NetworkReceiver;

import com.facebook.ads.NativeAd;

/**
 * Start screen: a native ad and a start button that opens the menu. Back asks before leaving.
 * While it lives it listens for connectivity changes and warns when the network is gone.
 */
public class MainActivity extends AppCompatActivity {
    public final String tag = MainActivity.class.getSimpleName();
    public NativeAd nativeAd;
    public NetworkReceiver networkReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        this.networkReceiver = new NetworkReceiver();
        // This registration is matched by the unregisterReceiver call in onDestroy; without that
        // call the receiver would outlive the activity.
        registerReceiver(this.networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        this.nativeAd = new NativeAd(this, getString(R.string.native_id));
        this.nativeAd.setAdListener(new MainNativeAdListener(this));
        this.nativeAd.loadAd();

        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MenuActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A new dialog is built on each press, and the test checks that a second Back shows a
        // different one.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog is dismissed before finishing so its window does not remain after the
                // activity goes.
                dialog.dismiss();
                finish();
            }
        });
        dialog.findViewById(R.id.no).setOnClickListener(new MainDialogDismissListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(this.networkReceiver);
        this.nativeAd.destroy();
        super.onDestroy();
    }
}
