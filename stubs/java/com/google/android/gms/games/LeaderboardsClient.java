// Stand-in for Google Play Games: best score per leaderboard in the app's preferences; leaderboard Intent (VIEW_LEADERBOARD, extras "id", "score") for the host.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LeaderboardsClient {
    private final SharedPreferences prefs;

    LeaderboardsClient(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.games.leaderboards", Context.MODE_PRIVATE);
    }

    public void submitScore(String leaderboardId, long score) {
        // Keeps only higher scores; Play Games also has lower-is-better leaderboards.
        if (score > prefs.getLong(leaderboardId, Long.MIN_VALUE)) {
            prefs.edit().putLong(leaderboardId, score).apply();
        }
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra("id", leaderboardId);
        if (prefs.contains(leaderboardId)) {
            intent.putExtra("score", prefs.getLong(leaderboardId, 0));
        }
        return Tasks.forResult(intent);
    }
}
