/*
 * Opens a single-choice dialog that lists the languages from WordShuffleMenu's comma-separated
 * languageOptions. The same array goes to LanguagePickListener, so a tapped position maps back to
 * its name.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.gartevo.nandedcirclejobs.WordShuffleMenu;

public class LanguageDialogOpener implements View.OnClickListener {
    public final WordShuffleMenu menu;

    public LanguageDialogOpener(WordShuffleMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        String[] languages = menu.languageOptions.split(",");
        AlertDialog.Builder languageDialog = new AlertDialog.Builder(menu);
        languageDialog.setTitle("Select Language");
        // Passing -1 means that no entry starts checked.
        languageDialog.setSingleChoiceItems(languages, -1, new LanguagePickListener(menu, languages));
        languageDialog.create().show();
    }
}
