package app.listeners;

import com.gartevo.nandedcirclejobs.WebViewAct;

public class WebViewDismissCallback extends e.e.b.b.a.c_2{

    public final WebViewAct webViewAct;

    public WebViewDismissCallback(WebViewAct webViewAct){
        super();
        this.webViewAct = webViewAct;
    }

    @Override
    public void d() {
        webViewAct.interstitialAd.b(new e.e.b.b.a.e_2(new e.e.b.b.a.e_2.a()));
    }
}
