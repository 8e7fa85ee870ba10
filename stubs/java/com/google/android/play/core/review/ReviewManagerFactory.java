// Stand-in for Play In-App Review: makes a review manager whose flows succeed.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

public class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Tasks.forResult(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                // Shows nothing and ignores both arguments; Play can show its review flow.
                return Tasks.forResult(null);
            }
        };
    }
}
