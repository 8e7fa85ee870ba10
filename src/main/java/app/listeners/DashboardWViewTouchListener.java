package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.gartevo.nandedcirclejobs.Dashboard;
import com.gartevo.nandedcirclejobs.R;

public class DashboardWViewTouchListener implements View.OnTouchListener{
    public final Dashboard dashboard;

    public DashboardWViewTouchListener(Dashboard dashboard){
        this.dashboard = dashboard;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Dashboard.applyCardBackground(dashboard);
        dashboard.r4.setBackgroundResource(R.color.colorPrimary);
        return false;
    }
}
