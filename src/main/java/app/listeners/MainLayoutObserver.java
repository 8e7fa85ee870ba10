package app.listeners;

import com.gartevo.nandedcirclejobs.MainActivity;

public final class MainLayoutObserver implements androidx.lifecycle.Observer {
    public final MainActivity activity;

    public MainLayoutObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override // d.p.p
    public final void onChanged(Object obj) {
        MainActivity mainActivity = this.activity;
        ConnectivityNotifier.showConnectionStatus(mainActivity, (Boolean) obj, mainActivity.mainLayout);
    }
}
