package app.listeners;

import com.gartevo.nandedcirclejobs.WebViewAct;

/**
 * Mobile Ads initialization callback with no effect: the constructor discards the WebViewAct
 * argument and the completion method is empty.
 */
public class WebViewInterstitialListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener{
    public WebViewInterstitialListener(WebViewAct webViewAct){
        super();
    }
    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {

    }
}
