/*
 * Restarts MainActivity when a Play services Task<Void> completes, whether it succeeded or failed,
 * by finishing it and starting it again with its own intent.
 */
package app.listeners;

import android.content.Intent;

import com.gartevo.nandedcirclejobs.MainActivity;

public class ActivityRestartListener implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    public final MainActivity activity;

    public ActivityRestartListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<Void> task) {
            // Reusing this intent carries the original extras into the new instance.
            Intent intent = activity.getIntent();
            activity.finish();
            activity.startActivity(intent);
    }
}
