package app.listeners;

import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.gartevo.nandedcirclejobs.MainActivity;

public final class ReviewLauncher {
    public final MainActivity activity;
    public final e.e.b.d.a.e.c_2 reviewManager;

    public ReviewLauncher(MainActivity activity, e.e.b.d.a.e.c_2 reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    public final void launchReview(e.e.b.d.a.g.q reviewInfoTask) {
        if (reviewInfoTask.f()) {
            ReviewInfo reviewInfo = (ReviewInfo) reviewInfoTask.e();
            // show the in-app review dialog through the Play Core wrapper activity
            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
            intent.putExtra("confirmation_intent", reviewInfo.a());
            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
            e.e.b.d.a.g.m_2 taskSource = new e.e.b.d.a.g.m_2<>();
            intent.putExtra("result_receiver", new e.e.b.d.a.e.b(reviewManager.b, taskSource));
            activity.startActivity(intent);
            e.e.b.d.a.g.q flowTask = taskSource.a;
            flowTask.b(e.e.b.d.a.g.d_2.a, new ReviewFlowListener(activity));
        }
    }
}
