/*
 * Gives a screen online and offline feedback. Going offline shows a red snackbar and a
 * non-cancelable dialog; coming back online dismisses that dialog and shows a green snackbar. The
 * offline state is read from the dialog stored in the layout's tag, so each layout is tracked on
 * its own, while the static fields only hold the latest values.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.gartevo.nandedcirclejobs.R;

public class ConnectivityNotifier {
    public static Context appContext;
    public static androidx.appcompat.app.AlertDialog.Builder dialogBuilder;
    public static androidx.appcompat.app.AlertDialog dialog;
    public static boolean offline=false;
    /**
     * Repeated reports of one state do nothing. Example: the sequence offline, offline, online
     * gives one red snackbar and one dialog, then one green snackbar. A first report of online
     * finds no tag and shows nothing.
     */
    public static void showConnectionStatus(Context context, boolean isConnected, View layout) {
        appContext=context;
        // each screen keeps its own offline dialog on its layout
        dialog = (androidx.appcompat.app.AlertDialog) layout.getTag();
        offline = dialog != null;
        if (isConnected) {
            if(offline) {
                dialog.dismiss();
                // Clearing the tag marks this layout as online, so a later offline report builds a
                // fresh dialog.
                layout.setTag(null);
                Snackbar snackbar = Snackbar.make(layout, "NCA is online now", Snackbar.LENGTH_LONG);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(appContext,R.color.green));
                snackbar.show();
                offline=false;
            }
        } else {
            if(!offline) {

                Snackbar snackbar = Snackbar.make(layout, "NCA is Offline now", Snackbar.LENGTH_LONG);
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(appContext,R.color.red));
                snackbar.show();

                offline = true;
                dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(appContext);
                LayoutInflater inflater = LayoutInflater.from(appContext);
                View dialogView = inflater.inflate(R.layout.no_internet, null);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(false);
                dialog = dialogBuilder.create();
                dialog.show();
                // The tag is the only record of this dialog, so the next online report for this
                // layout can find and dismiss it.
                layout.setTag(dialog);
            }
        }
    }

}
