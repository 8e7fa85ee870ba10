/*
 * Forwards each connectivity change on the WordShuffleGame screen to ConnectivityNotifier, using
 * the view with id layout to host its snackbars and offline dialog.
 */
package app.listeners;

import com.gartevo.nandedcirclejobs.R;
import com.gartevo.nandedcirclejobs.WordShuffleGame;

public final class GameObserver implements androidx.lifecycle.Observer<Boolean> {
    public final WordShuffleGame activity;

    public GameObserver(WordShuffleGame activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean connected) {
        ConnectivityNotifier.showConnectionStatus(activity, connected, activity.findViewById(R.id.layout));
    }
}
