package com.gartevo.nandedcirclejobs;

import app.listeners.NewsAdapter;

public class NewsClickListener implements NewsAdapter.NewsListener {

    public final RemoteConfigListener outer;

    public NewsClickListener(RemoteConfigListener listener) {
        outer = listener;
    }

}
