package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.gartevo.nandedcirclejobs.Dashboard;
import com.gartevo.nandedcirclejobs.R;

public class DashboardXViewTouchListener implements View.OnTouchListener{
    public final Dashboard dashboard;

    public DashboardXViewTouchListener(Dashboard dashboard){
        this.dashboard = dashboard;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Dashboard.applyCardBackground(dashboard);
        dashboard.r5.setBackgroundResource(R.color.colorPrimary);
        return false;
    }
}
