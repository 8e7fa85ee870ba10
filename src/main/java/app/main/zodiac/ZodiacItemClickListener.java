/*
 * Shows an OK-only alert with the icon, name and detail of the zodiac entry whose row was clicked.
 */
package app.main.zodiac;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.gartevo.nandedcirclejobs.zoidac.ZoidacMenu;

public class ZodiacItemClickListener implements View.OnClickListener {
    public final ZoidacMenu activity;

    public ZodiacItemClickListener(ZoidacMenu activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The row's adapter position indexes activity.items, so that list must be in the order the
        // adapter shows.
        ZodiacItem item = activity.items.get(activity.recyclerView.getChildAdapterPosition(v));
        new AlertDialog.Builder(activity)
                .setIcon(item.extra)
                .setTitle(item.name)
                .setMessage(item.detail)
                .setPositiveButton("OK", null)
                .show();
    }
}
