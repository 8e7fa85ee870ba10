/*
 * Binds NewsItem entries to RecyclerView rows that show a serial number, title, HTML description,
 * date, call button, forward view and banner ad. onBindViewHolder decides which of these are
 * visible from the item's string flags. Each NewsViewHolder wires call taps, box taps and
 * description link taps to the NewsListener. The item's own position field, not the row index, is
 * what the listener receives.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.gartevo.nandedcirclejobs.R;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter{
    public Context context;
    public List<NewsItem> items;
    public NewsListener listener;

    public NewsAdapter(Context context, List<NewsItem> items, NewsListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.news_item, viewGroup, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NewsViewHolder viewHolder = (NewsViewHolder) holder;
        // Stores the bound NewsItem as the row's tag, so code holding only the row view can reach
        // its item.
        viewHolder.itemView.setTag(items.get(position));
        NewsItem item = items.get(position);
        viewHolder.titleView.setText(item.title);
        // The description is rendered as HTML in a WebView; links tapped in it reach
        // onWebViewUrlClicked through the client set in NewsViewHolder.
        viewHolder.descriptionView.loadData(item.description, "text/html;charset=utf-8", "UTF-8");
        viewHolder.dateView.setText(item.date);
        // Only the length is checked: a 10-character phone string gets the black icon, a
        // 9-character one the gray icon; a null phoneNumbers throws NullPointerException.
        if(item.phoneNumbers.length()>=10) {
            viewHolder.callButton.setBackgroundResource(R.drawable.ic_call_black_24dp);
        }
        else{
            viewHolder.callButton.setBackgroundResource(R.drawable.ic_call_gray_24dp);
        }

        viewHolder.srNoView.setText(item.srNo);



        //To show ad
        if(item.showAd.equals("1")){
            // Only the exact string "1" shows the banner, and a new ad request is made on every
            // bind of such a row; any other value hides it, and a null showAd throws.
            viewHolder.adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            viewHolder.adView.loadAd(adRequest);
        }else{
            viewHolder.adView.setVisibility(View.GONE);
        }

        // Forward view cases: hideContent "1" with shareable "0" gives GONE, which takes no space;
        // shareable "0" alone gives INVISIBLE, which keeps its space; any other shareable gives
        // VISIBLE, even when hideContent is "1".
        if(item.hideContent.equals("1") && item.shareable.equals("0")){
            viewHolder.forwardView.setVisibility(View.GONE);
        }
        else if(item.shareable.equals("0")) {
            viewHolder.forwardView.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.forwardView.setVisibility(View.VISIBLE);

        }

        // Both branches set visibility explicitly because holders are recycled: without the else
        // branch, a row reused after a hidden-content item would keep these views GONE. The
        // description, ad and forward view are not touched here.
        if(item.hideContent.equals("1")) {
            viewHolder.srNoView.setVisibility(View.GONE);
            viewHolder.titleView.setVisibility(View.GONE);
            viewHolder.callButton.setVisibility(View.GONE);
            viewHolder.dateView.setVisibility(View.GONE);
        }else{
            viewHolder.srNoView.setVisibility(View.VISIBLE);
            viewHolder.titleView.setVisibility(View.VISIBLE);
            viewHolder.callButton.setVisibility(View.VISIBLE);
            viewHolder.dateView.setVisibility(View.VISIBLE);
        }

        //animation
        YoYo.with(Techniques.Swing)
                .duration(2000)
                .playOn(viewHolder.callButton);


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Callbacks for row actions; the position arguments are the item's position field minus one,
     * not the adapter index.
     */
    public interface NewsListener{
        void onItemClick(int position);

        /**
         * hideViews holds the call and forward views, view is the tapped box layout, and shareable
         * is the item's shareable string parsed as an int.
         */
        void onShareButtonClick(View[] hideViews, View view, int position, int shareable);

        void onWebViewUrlClicked(String url);
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView, dateView, srNoView;
        public WebView descriptionView;
        public Button callButton;
        public TextView forwardView;
        public LinearLayout boxLayout;
        public AdView adView;


        public NewsViewHolder(View itemView) {
            super(itemView);

            //initializing views
            titleView = itemView.findViewById(R.id.text_view_title);
            descriptionView = itemView.findViewById(R.id.text_view_description);
            dateView = itemView.findViewById(R.id.text_view_priority);
            srNoView = itemView.findViewById(R.id.txtSrNo);
            callButton = itemView.findViewById(R.id.btnCall);
            forwardView = itemView.findViewById(R.id.btnForward);
            boxLayout = itemView.findViewById(R.id.layout_box);
            adView = itemView.findViewById(R.id.adView);

            // Runs MobileAds.initialize with the adapter's context each time a holder is created;
            // the completion callback is empty.
            MobileAds.initialize(context, new OnInitializationCompleteListener(){
                @Override
                public void onInitializationComplete(InitializationStatus initialisationStatus){

                }
            });


            callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item's position string is parsed and reduced by one, so "5" becomes 4.
                    // Non-numeric text throws NumberFormatException, and a NO_POSITION (-1) result
                    // from getAdapterPosition makes items.get throw.
                    listener.onItemClick(Integer.parseInt(items.get(getAdapterPosition()).position)-1);
                }
            });

            boxLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    View[] hideViews = new View[]{callButton, forwardView};
                    // The shareable string must be numeric for parseInt; for example, "0" passes
                    // 0.
                    listener.onShareButtonClick(hideViews, view, Integer.parseInt(items.get(getAdapterPosition()).position)-1, Integer.parseInt(items.get(getAdapterPosition()).shareable));
                }
            });

            descriptionView.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url){
                    listener.onWebViewUrlClicked(url);
                    // Returning true stops the WebView from navigating, so each link in a
                    // description goes to the listener instead of loading inside the row.
                    return true;
                }
            });


        }
    }
}
