package app.listeners;

import com.gartevo.nandedcirclejobs.EpaperAcivity;

public class EpaperAdListener implements e.e.b.b.a.w.c_2{
    public EpaperAdListener(EpaperAcivity acivity){
        super();
    }

    @Override
    public void a(e.e.b.b.a.w.b initializationStatus) {

    }
}
