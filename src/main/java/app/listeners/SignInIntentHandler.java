/*
 * Starts the intent delivered by a successful Play Games task, such as the leaderboard intent, for
 * a result with request code 9004 on WordShuffleMenu.
 */
package app.listeners;

import android.content.Intent;

import com.gartevo.nandedcirclejobs.WordShuffleMenu;
import com.google.android.gms.tasks.OnSuccessListener;

public class SignInIntentHandler implements OnSuccessListener {
    public final WordShuffleMenu menu;

    @Override
    public void onSuccess(Object result) {
        Intent intent = (Intent) result;
        menu.startActivityForResult(intent, 9004);
    }

    public SignInIntentHandler(WordShuffleMenu menu) {
        this.menu = menu;
    }
}
