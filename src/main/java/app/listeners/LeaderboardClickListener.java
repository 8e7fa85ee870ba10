package app.listeners;

import android.view.View;

import com.gartevo.nandedcirclejobs.R;
import com.gartevo.nandedcirclejobs.WordShuffleMenu;

public class LeaderboardClickListener implements View.OnClickListener {
    public final WordShuffleMenu menu;

    public LeaderboardClickListener(WordShuffleMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        // Requests display of the Leaderboard Activity
        e.e.b.b.i.d_2 leaderboardsClient = e.e.b.b.i.c_2.a(menu, e.d.a.a.e_2.i(menu));
        String leaderboardId = menu.getString(R.string.leaderboard_id);
        e.e.b.b.e.m.c_2 apiClient = (e.e.b.b.j.l.e_2) leaderboardsClient;
        e.e.b.b.j.l.f_2 intentCall = new e.e.b.b.j.l.f_2(leaderboardId, -1, -1);
        e.e.b.b.e.m.m.r.a taskBuilder = e.e.b.b.e.m.m.r.a();
        taskBuilder.a = new e.e.b.b.j.l.c_2(intentCall);
        e.e.b.b.p.i_2 intentTask = apiClient.d(0, taskBuilder.a());
        ((e.e.b.b.p.d0) intentTask).j(e.e.b.b.p.k_2.a, new SignInIntentHandler(menu));
    }
}
