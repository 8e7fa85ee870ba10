package app.listeners;

import com.gartevo.nandedcirclejobs.EpaperAcivity;
import com.gartevo.nandedcirclejobs.R;

import androidx.lifecycle.Observer;

public final class EpaperObserver implements Observer {
    public final EpaperAcivity activity;

    public EpaperObserver(EpaperAcivity activity) {
        this.activity = activity;
    }

    @Override // d.p.p
    public final void onChanged(Object obj) {
        EpaperAcivity epaperAcivity = this.activity;
        ConnectivityNotifier.showConnectionStatus(epaperAcivity, (Boolean) obj, epaperAcivity.findViewById(R.id.layout));
    }
}
