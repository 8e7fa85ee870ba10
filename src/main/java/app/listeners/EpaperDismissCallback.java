/*
 * When the interstitial on EpaperAcivity is closed, requests a fresh interstitial for the next
 * showing. It then opens WebViewAct with the activity's currentUrl under the "url" extra, so the
 * page opens only after the ad is dismissed.
 */
package app.listeners;

import android.content.Intent;

import com.gartevo.nandedcirclejobs.EpaperAcivity;
import com.gartevo.nandedcirclejobs.WebViewAct;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class EpaperDismissCallback extends AdListener{

    public final EpaperAcivity epaperAct;

    public EpaperDismissCallback(EpaperAcivity epaperAcivity){
        super();
        this.epaperAct = epaperAcivity;
    }

    @Override
    public void onAdClosed() {
        epaperAct.interstitialAd.loadAd(new AdRequest.Builder().build());
        Intent intent = new Intent(epaperAct, WebViewAct.class)
                .putExtra("url", epaperAct.currentUrl);
        epaperAct.startActivity(intent);
    }
}
