package app.listeners;

import com.gartevo.nandedcirclejobs.EpaperAcivity;

import java.util.List;

public class EpaperListLoader extends e.e.g.b0.a<List<ValueHolder>> {
    public EpaperListLoader(EpaperAcivity context) {
    }
}
