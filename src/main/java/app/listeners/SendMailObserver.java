/*
 * Forwards each connectivity change on the SendMail screen to ConnectivityNotifier, using the view
 * with id layout to host its snackbars and offline dialog.
 */
package app.listeners;

import com.gartevo.nandedcirclejobs.R;
import com.gartevo.nandedcirclejobs.SendMail;

public final class SendMailObserver implements androidx.lifecycle.Observer<Boolean> {
    public final SendMail activity;

    public SendMailObserver(SendMail activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean connected) {
        ConnectivityNotifier.showConnectionStatus(activity, connected, activity.findViewById(R.id.layout));
    }
}
