/*
 * Completion listener for MainActivity tasks that reads isSuccessful and discards it, so
 * completion has no effect.
 */
package app.listeners;

import com.gartevo.nandedcirclejobs.MainActivity;

public class VoidTaskListener implements com.google.android.gms.tasks.OnCompleteListener<Void> {
    public VoidTaskListener(MainActivity activity) {
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task<Void> task) {
        task.isSuccessful();
    }
}
