/*
 * Starts WordShuffleGame with the picked language name as the lang extra, then closes the language
 * dialog.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.gartevo.nandedcirclejobs.WordShuffleGame;
import com.gartevo.nandedcirclejobs.WordShuffleMenu;

public class LanguagePickListener implements DialogInterface.OnClickListener {
    public final WordShuffleMenu menu;
    public final String[] languages;

    public LanguagePickListener(WordShuffleMenu menu, String[] languages) {
        this.menu = menu;
        this.languages = languages;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // which is the tapped position in the same languages array the dialog lists. For example,
        // position 1 of {"A","B"} passes "B".
        menu.startActivity(new Intent(menu, WordShuffleGame.class).putExtra("lang", languages[which]));
        dialogInterface.dismiss();
    }
}
