/*
 * After WebViewAct's interstitial is closed, requests the next one on the same ad object, so a
 * loaded ad can be shown again later.
 */
package app.listeners;

import com.gartevo.nandedcirclejobs.WebViewAct;

public class WebViewDismissCallback extends com.google.android.gms.ads.AdListener{

    public final WebViewAct webViewAct;

    public WebViewDismissCallback(WebViewAct webViewAct){
        super();
        this.webViewAct = webViewAct;
    }

    @Override
    public void onAdClosed() {
        webViewAct.interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
}
