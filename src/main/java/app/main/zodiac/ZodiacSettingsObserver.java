package app.main.zodiac;

import androidx.lifecycle.Observer;

import com.gartevo.nandedcirclejobs.R;
import com.gartevo.nandedcirclejobs.zoidac.ZoidacMenu;

import app.listeners.ConnectivityNotifier;

public final class ZodiacSettingsObserver implements Observer {
    public final ZoidacMenu activity;

    public ZodiacSettingsObserver(ZoidacMenu activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ZoidacMenu zoidacMenu = this.activity;
        ConnectivityNotifier.showConnectionStatus(zoidacMenu, (Boolean) obj, zoidacMenu.findViewById(R.id.layout));
    }
}
