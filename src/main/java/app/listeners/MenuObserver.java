/*
 * Forwards each connectivity change on WordShuffleMenu to ConnectivityNotifier, using the view
 * with id layout to host its snackbars and offline dialog.
 */
package app.listeners;

import com.gartevo.nandedcirclejobs.R;
import com.gartevo.nandedcirclejobs.WordShuffleMenu;

public final class MenuObserver implements androidx.lifecycle.Observer<Boolean> {
    public final WordShuffleMenu activity;

    public MenuObserver(WordShuffleMenu activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean connected) {
        ConnectivityNotifier.showConnectionStatus(activity, connected, activity.findViewById(R.id.layout));
    }
}
