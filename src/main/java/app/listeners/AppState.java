package app.listeners;

import app.listeners.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class AppState {
    public static String stateF;
    public static String stateE;
    public List<NewsItem> items;
    public List<Entry> entries;
    public String description;
    public String category;
    public AppState(){
        items=new ArrayList<NewsItem>();
        entries=new ArrayList<Entry>();
    }
}
