/*
 * Ad listener for the word game's interstitial ad: clicks are ignored, and each close requests a
 * fresh ad so one is ready for the next showing.
 */
package app.listeners;

import com.gartevo.nandedcirclejobs.WordShuffleGame;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class GameAdRequest extends AdListener{

    public final WordShuffleGame game;

    public GameAdRequest(WordShuffleGame game) {
        this.game = game;
    }

    @Override
    public void onAdClicked()
    {
    }

    @Override
    public void onAdClosed()
    {
        game.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
