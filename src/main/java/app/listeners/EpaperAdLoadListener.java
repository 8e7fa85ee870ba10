package app.listeners;

import com.gartevo.nandedcirclejobs.EpaperAcivity;

public class EpaperAdLoadListener implements e.e.b.b.a.w.c_2{
    public EpaperAdLoadListener(EpaperAcivity acivity){
        super();
    }

    @Override
    public void a(e.e.b.b.a.w.b initializationStatus) {

    }
}
