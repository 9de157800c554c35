/*
 * Reacts to a broadcast by checking for an active network and, when none is reported, showing an
 * alert that cannot be dismissed except through its single OK button. onReceive only checks that
 * the broadcast carries extras before handing off, and showNoInternetDialog does the connectivity
 * check itself.
 */
package app.photoedit;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.SelteTec.alldiwaliphotoeditor.R;

public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Broadcasts without extras are ignored, so no connectivity check runs for them.
        if (intent.getExtras() != null) {
            showNoInternetDialog(context);
        }
    }

    /*-----------------No-INTERNET-Alert-Dialog----------------*/
    @SuppressWarnings("deprecation")
    public void showNoInternetDialog(final Context context) {

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo isInternetPresent = cm.getActiveNetworkInfo();
        // The flag is true when an active network exists, so the dialog below appears only when
        // getActiveNetworkInfo returns null.
        boolean isNoInternet = isInternetPresent != null;
        if (!isNoInternet)
            new AlertDialog.Builder(context)
            .setTitle("Error")
            .setMessage("No Internet Connection Please Try Again....!!")
            .setCancelable(false)
            .setPositiveButton(context.getString(R.string.text_ok), new DialogCancelClickListener(this, context))
            .show();
    }
}
