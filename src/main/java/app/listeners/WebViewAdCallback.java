package app.listeners;

import android.content.Intent;
import android.net.Uri;

import com.gartevo.nandedcirclejobs.WebViewAct;

public class WebViewAdCallback extends e.e.b.b.a.b0.c_2{
    public final WebViewAct webViewAct;

    public WebViewAdCallback(WebViewAct webViewAct){
        super();
        this.webViewAct =  webViewAct;
    }

    @Override
    public void b(e.e.b.b.a.a adError) {
        webViewAct.showInterstitialAd();
    }

    @Override
    public void a() {
        // Load the next rewarded ad
        webViewAct. rewardedAd = webViewAct. loadRewardedAd();
    }

    @Override
    public void c() {
    }

    @Override
    public void d(e.e.b.b.a.b0.a reward) {
        webViewAct.interstitialAd.b(new e.e.b.b.a.e_2(new e.e.b.b.a.e_2.a()));
        webViewAct.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webViewAct.url)));
    }
}
