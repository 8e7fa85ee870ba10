package app.listeners;

import com.gartevo.nandedcirclejobs.MainActivity;

public class VoidTaskListener implements e.e.b.b.p.d_2<Void> {
    public VoidTaskListener(MainActivity activity) {
    }

    @Override
    public void a(e.e.b.b.p.i_2<Void> task) {
        task.t();
    }
}
