package app.listeners;

import com.gartevo.nandedcirclejobs.WebViewAct;

public class WebViewInterstitialListener implements e.e.b.b.a.w.c_2{
    public WebViewInterstitialListener(WebViewAct webViewAct){
        super();
    }
    @Override
    public void a(e.e.b.b.a.w.b initializationStatus) {

    }
}
