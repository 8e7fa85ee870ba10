package app.listeners;

import android.content.Intent;

import com.gartevo.nandedcirclejobs.WordShuffleMenu;

public class SignInIntentHandler implements e.e.b.b.p.f_2 {
    public final WordShuffleMenu menu;

    @Override
    public void b(Object result) {
        Intent intent = (Intent) result;
        menu.startActivityForResult(intent, 9004);
    }

    public SignInIntentHandler(WordShuffleMenu menu) {
        this.menu = menu;
    }
}
