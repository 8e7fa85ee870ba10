/*
 * Applies a typeface to the text it covers, both when text is measured and when it is drawn, and
 * adds subpixel text rendering. Typefaces are kept in one static LRU cache of 12 entries shared by
 * every span, keyed by font name.
 */
package app.listeners;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.LruCache;

public class CachedTypefaceSpan extends MetricAffectingSpan {

    public static LruCache<String, Typeface> typefaceCache = new LruCache<String, Typeface>(12);

    public Typeface typeface;

    public CachedTypefaceSpan(String fontName, Typeface typeface) {
        // A cached typeface for fontName takes priority over the argument; the argument is used
        // and cached only on a miss, so the first typeface stored under a name wins until it is
        // evicted.
        this.typeface = typefaceCache.get(fontName);
        if (this.typeface == null) {
            this.typeface = typeface;
            typefaceCache.put(fontName, typeface);
        }
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        p.setTypeface(typeface);
        p.setFlags(p.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(typeface);
        tp.setFlags(tp.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
