/*
 * Subclassing TypeToken lets Gson read the List<ValueHolder> type at runtime; the constructor
 * ignores its argument.
 */
package app.listeners;

import com.gartevo.nandedcirclejobs.EpaperAcivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class EpaperListLoader extends TypeToken<List<ValueHolder>> {
    public EpaperListLoader(EpaperAcivity context) {
    }
}
