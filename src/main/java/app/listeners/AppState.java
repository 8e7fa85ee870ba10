/*
 * Holds app-wide data: two static strings shared by every instance, two per-instance lists that
 * start empty rather than null, and two strings left null until set.
 */
package app.listeners;

import app.main.zodiac.ZodiacItem;

import java.util.ArrayList;
import java.util.List;

public class AppState {
    public static String adSettings;
    public static String chipVisibility;
    public List<NewsItem> newsItemList;
    public List<ZodiacItem> entries;
    public String versionCode;
    public String shareText;
    public AppState(){
        newsItemList=new ArrayList<NewsItem>();
        entries=new ArrayList<ZodiacItem>();
    }
}
