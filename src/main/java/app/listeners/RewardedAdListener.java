package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.gartevo.nandedcirclejobs.EpaperAcivity;
import com.gartevo.nandedcirclejobs.WebViewAct;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

/**
 * Rewarded-ad callbacks for the e-paper screen; the reward flag is static, so every instance of
 * the activity shares it.
 */
public class RewardedAdListener extends RewardedAdCallback {

    public final EpaperAcivity activity;


    public RewardedAdListener(EpaperAcivity activity) {
        this.activity = activity;
    }

    /** Marks the reward as earned, preloads the interstitial ad and opens the page in the web view. */
    @Override
    public void onUserEarnedReward(RewardItem item) {
        EpaperAcivity.rewardEarned = true;
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        activity.startActivity(new Intent(activity, WebViewAct.class).putExtra("url", activity.currentUrl));
    }

    @Override
    public void onRewardedAdOpened() {}

    /** Loads the next rewarded ad and closes the activity when no reward was earned. */
    @Override
    public void onRewardedAdClosed() {
        // Replaces the spent ad before checking the reward, so a new one is already loading even
        // when the activity finishes.
        activity.rewardedAd = activity.loadRewardedAd();
        if(!EpaperAcivity.rewardEarned){
            Toast.makeText(activity, "Please watch the video ad completely or app will be closed!",
                    Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }

    /** Reports the failure and opens the newspaper directly. */
    @Override
    public void onRewardedAdFailedToShow(AdError error) {
        String message =
                "Failed to Show rewarded Ad:" + error.getMessage() + "#" + error.toString();

        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        // Falls back to opening the paper without a reward, so a failed ad still lets the user
        // read.
        activity.openNewspaper();
    }

}
