package app.main.intro;

import android.content.Context;

import java.util.List;

public class IntroPagerAdapter extends d.b0.a.a {

    public Context context;
    public List<IntroPage> pages;



    public IntroPagerAdapter(Context context, List<IntroPage> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int a() {
        return pages.size();
    }

}
