package app.listeners;

import com.gartevo.nandedcirclejobs.EpaperAcivity;
import com.gartevo.nandedcirclejobs.R;

public final class EpaperObserver implements d.p.p {
    public final EpaperAcivity activity;

    public EpaperObserver(EpaperAcivity activity) {
        this.activity = activity;
    }

    @Override // d.p.p
    public final void a(Object obj) {
        EpaperAcivity epaperAcivity = this.activity;
        ConnectivityNotifier.showConnectionStatus(epaperAcivity, (Boolean) obj, epaperAcivity.findViewById(R.id.layout));
    }
}
