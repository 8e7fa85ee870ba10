package app.listeners;

import com.gartevo.nandedcirclejobs.MainActivity;

/**
 * Finishes the activity once the review flow task succeeds. The result object is ignored.
 */
public class ReviewFlowListener implements com.google.android.play.core.tasks.OnSuccessListener {
    public final MainActivity activity;

    public ReviewFlowListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // the review flow is over: the board closes now
        activity.finish();
    }
}
