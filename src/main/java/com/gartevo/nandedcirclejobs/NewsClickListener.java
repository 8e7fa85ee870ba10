/*
 * Handles the news list's tap, share and link events for MainActivity, which it reaches through
 * the RemoteConfigListener that built the adapter. Tapping an item offers that item's
 * comma-separated phone numbers in a single-choice dialog. Sharing draws the item view into a PNG
 * in the external cache and sends it, with the activity's share text, through a FileProvider URI.
 * A link click opens WebViewAct with the URL.
 */
package com.gartevo.nandedcirclejobs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.listeners.NewsAdapter;
import app.listeners.PhoneDialerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class NewsClickListener implements NewsAdapter.NewsListener {

    public final RemoteConfigListener remoteConfigListener;

    public NewsClickListener(RemoteConfigListener listener) {
        remoteConfigListener = listener;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes allItems, which is the same list handed to the adapter; a phoneNumbers
        // value of "111,222" gives two choices.
        String[] phoneNumbers = remoteConfigListener.mainActivity.allItems.get(position).phoneNumbers.split(",");
        new AlertDialog.Builder(remoteConfigListener.mainActivity)
                .setSingleChoiceItems(phoneNumbers, -1, new PhoneDialerListener(remoteConfigListener.mainActivity, phoneNumbers))
                .show();
    }

    @Override
    public void onShareButtonClick(View[] hideViews, View view, int position, int shareable) {
        // Only items flagged 1 are shared, and any other value does nothing.
        if (shareable != 1) {
            return;
        }
        // Each view's visibility is saved so it can be restored after capture. INVISIBLE rather
        // than GONE keeps the layout, so the bitmap size and positions are unchanged.
        int[] visibility = new int[hideViews.length];
        for (int i = 0; i < hideViews.length; i++) {
            visibility[i] = hideViews[i].getVisibility();
            hideViews[i].setVisibility(View.INVISIBLE);
        }
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        for (int i = 0; i < hideViews.length; i++) {
            hideViews[i].setVisibility(visibility[i]);
        }
        // The file name is fixed, so each share overwrites the previous image.
        File file = new File(remoteConfigListener.mainActivity.getExternalCacheDir(), "ad.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("ERROR_MY_TAG", "Share image error: " + e.getMessage());
            // If the write fails, no share chooser is opened.
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(remoteConfigListener.mainActivity, "com.gartevo.nandedcirclejobs.fileprovider", file));
        // Lets the receiving app read the content URI without any storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_TEXT, remoteConfigListener.mainActivity.shareText);
        remoteConfigListener.mainActivity.startActivity(Intent.createChooser(intent, "Share"));
    }

    @Override
    public void onWebViewUrlClicked(String url) {
        Intent intent = new Intent(remoteConfigListener.mainActivity, WebViewAct.class);
        intent.putExtra("url", url);
        remoteConfigListener.mainActivity.startActivity(intent);
    }

}
