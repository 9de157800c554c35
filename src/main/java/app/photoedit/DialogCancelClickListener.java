/*
 * Dialog button handler that asks the NetworkReceiver to show its no-internet dialog again for the
 * stored context, then cancels the dialog that was clicked.
 */
package app.photoedit;

import android.content.Context;
import android.content.DialogInterface;

public class DialogCancelClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final NetworkReceiver handler;

    public DialogCancelClickListener(NetworkReceiver handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.handler.showNoInternetDialog(this.context);
        dialog.cancel();
    }
}
