/*
 * Applies a pick from MainActivity's filter dialog: position 0 restores the full item list,
 * positions 1 to 5 filter the news by that category, and the dialog is then closed.
 */
package app.listeners;

import android.content.DialogInterface;

import com.gartevo.nandedcirclejobs.MainActivity;

public class ChoiceDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ChoiceDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // which is the tapped position; a value outside 0 to 5 changes neither the list nor
        // selectedCategory, but the dialog is still dismissed.
        switch (which) {
            case 0:
                // Position 0 puts the unfiltered allItems list straight back into the adapter
                // instead of going through filterNews.
                activity.itemAdapter.items = activity.allItems;
                // tell the adapter that its data set changed
                activity.itemAdapter.notifyDataSetChanged();
                activity.selectedCategory = 0;
                break;
            case 1:
                // Example: which 3 calls filterNews("3") and stores 3 in selectedCategory; in each
                // case 1 to 5 the key string is the position itself.
                activity.filterNews("1");
                activity.selectedCategory = 1;
                break;
            case 2:
                activity.filterNews("2");
                activity.selectedCategory = 2;
                break;
            case 3:
                activity.filterNews("3");
                activity.selectedCategory = 3;
                break;
            case 4:
                activity.filterNews("4");
                activity.selectedCategory = 4;
                break;
            case 5:
                activity.filterNews("5");
                activity.selectedCategory = 5;
                break;
        }
        activity.filterDialog.dismiss();
    }
}
