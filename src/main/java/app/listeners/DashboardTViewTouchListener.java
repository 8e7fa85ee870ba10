package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.gartevo.nandedcirclejobs.Dashboard;
import com.gartevo.nandedcirclejobs.R;

public class DashboardTViewTouchListener implements View.OnTouchListener{
    public final Dashboard dashboard;

    public DashboardTViewTouchListener(Dashboard dashboard){
        this.dashboard = dashboard;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Dashboard.applyCardBackground(dashboard);
        dashboard.r1.setBackgroundResource(R.color.colorPrimary);
        return false;
    }
}
