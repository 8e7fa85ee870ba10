package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.gartevo.nandedcirclejobs.EpaperAcivity;
import com.gartevo.nandedcirclejobs.WebViewAct;

public class RewardedAdListener extends e.e.b.b.a.b0.c_2 {

    public final EpaperAcivity activity;


    public RewardedAdListener(EpaperAcivity activity) {
        this.activity = activity;
    }

    /** Marks the reward as earned, preloads the interstitial ad and opens the page in the web view. */
    @Override
    public void d(e.e.b.b.a.b0.a item) {
        EpaperAcivity.reorderInProgress = true;
        activity.interstitialAd.b(new e.e.b.b.a.e_2(new e.e.b.b.a.e_2.a()));
        activity.startActivity(new Intent(activity, WebViewAct.class).putExtra("url", activity.currentUrl));
    }

    @Override
    public void c() {}

    /** Loads the next rewarded ad and closes the activity when no reward was earned. */
    @Override
    public void a() {
        activity.rewardedAd = activity.loadRewardedAd();
        if(!EpaperAcivity.reorderInProgress){
            Toast.makeText(activity, "Please watch the video ad completely or app will be closed!",
                    Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }

    /** Reports the failure and opens the newspaper directly. */
    @Override
    public void b(e.e.b.b.a.a error) {
        String message =
                "Failed to Show rewarded Ad:" + error.b + "#" + error.toString();

        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        activity.openNewspaper();
    }

}
