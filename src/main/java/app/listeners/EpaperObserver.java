/*
 * Forwards each connectivity change on the e-paper screen to ConnectivityNotifier. The view with
 * id layout hosts the snackbars and the offline dialog, and its tag keeps that state.
 */
package app.listeners;

import com.gartevo.nandedcirclejobs.EpaperAcivity;
import com.gartevo.nandedcirclejobs.R;

import androidx.lifecycle.Observer;

public final class EpaperObserver implements Observer<Boolean> {
    public final EpaperAcivity activity;

    public EpaperObserver(EpaperAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean connected) {
        ConnectivityNotifier.showConnectionStatus(activity, connected, activity.findViewById(R.id.layout));
    }
}
