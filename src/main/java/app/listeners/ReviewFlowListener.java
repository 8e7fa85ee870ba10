package app.listeners;

import com.gartevo.nandedcirclejobs.MainActivity;

public class ReviewFlowListener implements e.e.b.d.a.g.b {
    public ReviewFlowListener(MainActivity activity) {
    }

    @Override
    public void b(Object result) {
    }
}
