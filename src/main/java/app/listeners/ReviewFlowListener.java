package app.listeners;

import com.gartevo.nandedcirclejobs.MainActivity;

public class ReviewFlowListener implements com.google.android.play.core.tasks.OnSuccessListener {
    public ReviewFlowListener(MainActivity activity) {
    }

    @Override
    public void onSuccess(Object result) {
    }
}
