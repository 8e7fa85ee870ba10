/*
 * On every touch event on the fifth dashboard card, calls Dashboard.applyCardBackground and only
 * then sets card5 to the primary colour, so card5's colour is set last.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.gartevo.nandedcirclejobs.Dashboard;
import com.gartevo.nandedcirclejobs.R;

public class DashboardCard5TouchListener implements View.OnTouchListener{
    public final Dashboard dashboard;

    public DashboardCard5TouchListener(Dashboard dashboard){
        this.dashboard = dashboard;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Dashboard.applyCardBackground(dashboard);
        dashboard.card5.setBackgroundResource(R.color.colorPrimary);
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
