/*
 * Click listener that dismisses the Dialog given to its constructor each time the clicked view is
 * tapped.
 */
package app.photoedit;

import android.app.Dialog;
import android.view.View;

import com.SelteTec.alldiwaliphotoeditor.MainActivity;

public class MainDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public MainDialogDismissListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
