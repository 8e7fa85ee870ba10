package app.listeners;

import com.gartevo.nandedcirclejobs.R;
import com.gartevo.nandedcirclejobs.WebViewAct;

public final class WebViewObserver implements androidx.lifecycle.Observer {
    public final WebViewAct activity;

    public WebViewObserver(WebViewAct activity) {
        this.activity = activity;
    }

    @Override // d.p.p
    public final void onChanged(Object obj) {
        WebViewAct webViewAct = this.activity;
        ConnectivityNotifier.showConnectionStatus(webViewAct, (Boolean) obj, webViewAct.findViewById(R.id.constraintLayout));
    }
}
