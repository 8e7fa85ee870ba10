package app.listeners;

import android.content.Intent;

import com.gartevo.nandedcirclejobs.MainActivity;

public class ActivityRestartListener implements e.e.b.b.p.d_2<Void> {
    public final MainActivity activity;

    public ActivityRestartListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.e.b.b.p.i_2<Void> task) {
            Intent intent = activity.getIntent();
            activity.finish();
            activity.startActivity(intent);
    }
}
