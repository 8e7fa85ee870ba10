/*
 * Handles a tap on the hint in WordShuffleGame: it marks the hint as used, shows the interstitial
 * ad only if one is loaded, reveals the meaning and hides the hint label.
 */
package app.listeners;

import android.view.View;

import com.gartevo.nandedcirclejobs.WordShuffleGame;

public class GameStartClickListener implements View.OnClickListener {
    public final WordShuffleGame game;

    public GameStartClickListener(WordShuffleGame game) {
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        game.hintUsed=true;
        if(game.interstitialAd.isLoaded())
            game.interstitialAd.show();
        WordShuffleGame.showMeaning(game);
        game.hintLabel.setVisibility(View.INVISIBLE);
    }
}
