/*
 * Forwards each connectivity change on the AgeCalc screen to ConnectivityNotifier, using the view
 * with id layout as the host for the snackbars and the offline dialog.
 */
package app.listeners;

import com.gartevo.nandedcirclejobs.AgeCalc;
import com.gartevo.nandedcirclejobs.R;

import androidx.lifecycle.Observer;

public final class AgeCalcObserver implements Observer<Boolean> {
    public final AgeCalc activity;

    public AgeCalcObserver(AgeCalc activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean connected) {
        ConnectivityNotifier.showConnectionStatus(activity, connected, activity.findViewById(R.id.layout));
    }
}
