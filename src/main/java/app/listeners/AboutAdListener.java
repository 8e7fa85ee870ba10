package app.listeners;

import com.gartevo.nandedcirclejobs.About;

public class AboutAdListener implements e.e.b.b.a.w.c_2 {

    public AboutAdListener(About about) {
    }

    @Override
    public void a(e.e.b.b.a.w.b initializationStatus) {

    }
}
