/*
 * Countdown that reveals WordShuffleGame's hint label with a 2700 ms StandUp animation when it
 * runs out. If the player types a letter first, the countdown is cancelled and the label stays
 * hidden.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.gartevo.nandedcirclejobs.WordShuffleGame;

public class ShowButtonTimer extends CountDownTimer {
    public final WordShuffleGame game;

    public ShowButtonTimer(WordShuffleGame game, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.game = game;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // letterTyped is checked only on ticks, so countDownInterval decides how quickly typing
        // stops the countdown.
        if (game.letterTyped) {
            cancel();
        }
    }

    @Override
    public void onFinish() {
        game.hintLabel.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.StandUp)
                .duration(2700)
                .playOn(game.hintLabel);
    }
}
