/*
 * Takes the finished task that requested Play in-app review info and, only if it succeeded,
 * launches the review flow on MainActivity with ReviewFlowListener attached for success. A failed
 * task is dropped, so no review is shown.
 */
package app.listeners;

import android.content.Intent;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewInfo;
import com.gartevo.nandedcirclejobs.MainActivity;

public final class ReviewLauncher {
    public final MainActivity activity;
    public final ReviewManager reviewManager;

    public ReviewLauncher(MainActivity activity, ReviewManager reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    public final void launchReview(com.google.android.play.core.tasks.Task reviewInfoTask) {
        if (reviewInfoTask.isSuccessful()) {
            // getResult is read only after isSuccessful returned true, so the cast sees a finished
            // result.
            ReviewInfo reviewInfo = (ReviewInfo) reviewInfoTask.getResult();
            // show the in-app review dialog through the Play Core wrapper activity
            reviewManager.launchReviewFlow(activity, reviewInfo).addOnSuccessListener(new ReviewFlowListener(activity));
        }
    }
}
