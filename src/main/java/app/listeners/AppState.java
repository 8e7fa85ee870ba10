package app.listeners;

import app.main.zodiac.ZodiacItem;

import java.util.ArrayList;
import java.util.List;

public class AppState {
    public static String headerTitle;
    public static String headerSubtitle;
    public List<NewsItem> newsItemList;
    public List<ZodiacItem> entries;
    public String description;
    public String category;
    public AppState(){
        newsItemList=new ArrayList<NewsItem>();
        entries=new ArrayList<ZodiacItem>();
    }
}
