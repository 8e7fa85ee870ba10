package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.gartevo.nandedcirclejobs.R;

public class ConnectivityNotifier {
    public static Context appContext;
    public static d.b.c.g_2.a dialogBuilder;
    public static d.b.c.g_2 dialog;
    public static boolean offline=false;
    public static void showConnectionStatus(Context context, boolean isConnected, View layout) {
        appContext=context;
        if (isConnected) {
            if(offline) {
                dialog.dismiss();
                Snackbar snackbar = Snackbar.j(layout, "NCA is online now", 0);
                View sbView = snackbar.c;
                sbView.setBackgroundColor(d.i.c.a.b(appContext,R.color.green));
                snackbar.k();
                offline=false;
            }
        } else {
            if(!offline) {

                Snackbar snackbar = Snackbar.j(layout, "NCA is Offline now", 0);
                View sbView = snackbar.c;
                sbView.setBackgroundColor(d.i.c.a.b(appContext,R.color.red));
                snackbar.k();

                offline = true;
                dialogBuilder = new d.b.c.g_2.a(appContext);
                LayoutInflater inflater = LayoutInflater.from(appContext);
                View dialogView = inflater.inflate(R.layout.no_internet, null);
                dialogBuilder.c(dialogView);
                dialogBuilder.a.l = false;
                dialog = dialogBuilder.a();
                dialog.show();
            }
        }
    }

}
