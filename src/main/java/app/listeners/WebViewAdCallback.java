/*
 * Handles WebViewAct's rewarded ad. If the ad fails to show, it falls back to the activity's
 * interstitial. When the ad is closed, it replaces rewardedAd with a newly loaded one. When the
 * reward is earned, it requests a new interstitial and opens the activity's url through an
 * external ACTION_VIEW intent.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;

import com.gartevo.nandedcirclejobs.WebViewAct;

public class WebViewAdCallback extends com.google.android.gms.ads.rewarded.RewardedAdCallback{
    public final WebViewAct webViewAct;

    public WebViewAdCallback(WebViewAct webViewAct){
        super();
        this.webViewAct =  webViewAct;
    }

    @Override
    public void onRewardedAdFailedToShow(com.google.android.gms.ads.AdError adError) {
        webViewAct.showInterstitialAd();
    }

    @Override
    public void onRewardedAdClosed() {
        // Load the next rewarded ad
        webViewAct. rewardedAd = webViewAct. loadRewardedAd();
    }

    @Override
    public void onRewardedAdOpened() {
    }

    @Override
    public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem reward) {
        webViewAct.interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        webViewAct.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webViewAct.url)));
    }
}
