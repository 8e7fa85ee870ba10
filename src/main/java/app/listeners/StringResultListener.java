/*
 * Success listener for MainActivity that ignores its result and keeps no reference to the
 * activity.
 */
package app.listeners;

import com.gartevo.nandedcirclejobs.MainActivity;

public class StringResultListener implements com.google.android.gms.tasks.OnSuccessListener {
    public StringResultListener(MainActivity activity) {

    }

    @Override
    public void onSuccess(Object result) {


    }
}
