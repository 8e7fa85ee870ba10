/*
 * On every touch event on the third dashboard card, calls Dashboard.applyCardBackground and only
 * then sets card3 to the primary colour, so card3's colour is set last.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.gartevo.nandedcirclejobs.Dashboard;
import com.gartevo.nandedcirclejobs.R;

public class DashboardCard3TouchListener implements View.OnTouchListener{
    public final Dashboard dashboard;

    public DashboardCard3TouchListener(Dashboard dashboard){
        this.dashboard = dashboard;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Dashboard.applyCardBackground(dashboard);
        dashboard.card3.setBackgroundResource(R.color.colorPrimary);
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
