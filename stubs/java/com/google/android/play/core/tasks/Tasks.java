// Stand-in for Play Core Tasks: makes finished tasks (used by the review stand-in).
package com.google.android.play.core.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        return new Task<>(result);
    }
}
