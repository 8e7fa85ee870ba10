/*
 * Forwards each connectivity change on the WebViewAct screen to ConnectivityNotifier, using the
 * view with id constraintLayout to host its snackbars and offline dialog.
 */
package app.listeners;

import com.gartevo.nandedcirclejobs.R;
import com.gartevo.nandedcirclejobs.WebViewAct;

public final class WebViewObserver implements androidx.lifecycle.Observer<Boolean> {
    public final WebViewAct activity;

    public WebViewObserver(WebViewAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean connected) {
        ConnectivityNotifier.showConnectionStatus(activity, connected, activity.findViewById(R.id.constraintLayout));
    }
}
