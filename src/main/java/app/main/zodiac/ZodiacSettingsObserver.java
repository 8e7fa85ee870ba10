/*
 * On every connectivity change, hands the new state and this screen's R.id.layout view to
 * ConnectivityNotifier.showConnectionStatus, which decides what the user sees.
 */
package app.main.zodiac;

import androidx.lifecycle.Observer;

import com.gartevo.nandedcirclejobs.R;
import com.gartevo.nandedcirclejobs.zoidac.ZoidacMenu;

import app.listeners.ConnectivityNotifier;

public final class ZodiacSettingsObserver implements Observer<Boolean> {
    public final ZoidacMenu activity;

    public ZodiacSettingsObserver(ZoidacMenu activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean connected) {
        ConnectivityNotifier.showConnectionStatus(activity, connected, activity.findViewById(R.id.layout));
    }
}
