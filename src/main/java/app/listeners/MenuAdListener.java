package app.listeners;

import com.gartevo.nandedcirclejobs.WordShuffleMenu;

public class MenuAdListener implements e.e.b.b.a.w.c_2 {
    public MenuAdListener(WordShuffleMenu menu) {
    }

    @Override
    public void a(e.e.b.b.a.w.b initializationStatus) {
    }
}
