package app.listeners;

import com.gartevo.nandedcirclejobs.R;
import com.gartevo.nandedcirclejobs.WebViewAct;

public final class WebViewObserver implements d.p.p {
    public final WebViewAct activity;

    public WebViewObserver(WebViewAct activity) {
        this.activity = activity;
    }

    @Override // d.p.p
    public final void a(Object obj) {
        WebViewAct webViewAct = this.activity;
        ConnectivityNotifier.showConnectionStatus(webViewAct, (Boolean) obj, webViewAct.findViewById(R.id.constraintLayout));
    }
}
