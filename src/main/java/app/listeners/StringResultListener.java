package app.listeners;

import com.gartevo.nandedcirclejobs.MainActivity;

public class StringResultListener implements e.e.b.b.p.f_2 {
    public StringResultListener(MainActivity activity) {

    }

    @Override
    public void b(Object result) {


    }
}
