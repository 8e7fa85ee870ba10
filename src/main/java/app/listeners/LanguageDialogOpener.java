package app.listeners;

import android.view.View;

import com.gartevo.nandedcirclejobs.WordShuffleMenu;

public class LanguageDialogOpener implements View.OnClickListener {
    public final WordShuffleMenu menu;

    public LanguageDialogOpener(WordShuffleMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        String[] languages = menu.languageOptions.split(",");
        d.b.c.g_2.a languageDialog = new d.b.c.g_2.a(menu);
        languageDialog.a.e = "Select Language";
        languageDialog.b(languages, -1, new LanguagePickListener(menu, languages));
        languageDialog.a().show();
    }
}
