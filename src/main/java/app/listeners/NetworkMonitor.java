/*
 * Exposes whether a network is connected as LiveData. It listens for connectivity broadcasts only
 * while some observer is active, and pushes a fresh value each time it becomes active and on every
 * change.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;

public class NetworkMonitor extends LiveData<Boolean> {
    public final Context context;
    /**
     * No active network counts as offline; the intent is never read, which is why onActive can
     * pass null.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            setValue(info != null && info.isConnected());
        }
    };

    public NetworkMonitor(Context context) {
        this.context = context;
    }

    @Override
    protected void onActive() {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        receiver.onReceive(context, null);
    }

    @Override
    protected void onInactive() {
        context.unregisterReceiver(receiver);
    }
}
