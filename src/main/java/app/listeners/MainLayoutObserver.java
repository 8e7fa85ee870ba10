/*
 * Forwards each connectivity change to ConnectivityNotifier, using MainActivity's mainLayout field
 * to host the snackbars and the offline dialog.
 */
package app.listeners;

import com.gartevo.nandedcirclejobs.MainActivity;

public final class MainLayoutObserver implements androidx.lifecycle.Observer<Boolean> {
    public final MainActivity activity;

    public MainLayoutObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean connected) {
        ConnectivityNotifier.showConnectionStatus(activity, connected, activity.mainLayout);
    }
}
