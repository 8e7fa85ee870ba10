package app.listeners;

import com.gartevo.nandedcirclejobs.WebViewAct;

public class WebViewBannerListener implements e.e.b.b.a.w.c_2 {
    public WebViewBannerListener(WebViewAct webViewAct){
        super();
    }

    @Override
    public void a(e.e.b.b.a.w.b initializationStatus) {

    }
}
