/*
 * Shows the "url" extra in a WebView. PDF links are routed through an embedded document viewer,
 * and mailto links are handed either to SendMail or to an external app. It loads a banner unless
 * MainActivity.webViewOpened is set, and always preloads an interstitial and a rewarded ad. The
 * "open in window" menu item shows one of these ads, depending on MainActivity.logoutAdMode,
 * before opening the page in an external browser. Links clicked inside the page go through the
 * same PDF rewriting, and the back key walks the WebView history before closing the activity.
 */
package com.gartevo.nandedcirclejobs;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.NetworkMonitor;
import app.listeners.WebViewAdCallback;
import app.listeners.WebViewBannerListener;
import app.listeners.WebViewDismissCallback;
import app.listeners.WebViewInterstitialListener;
import app.listeners.WebViewObserver;
import app.listeners.WebViewTutorialRunnable;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class WebViewAct extends AppCompatActivity {
    public static final int defaultCode = 0;
    public InterstitialAd interstitialAd;
    public RewardedAd rewardedAd;
    public String url;
    public ProgressBar progressBar;
    public ProgressDialog loadingDialog;
    public AdView adView;
    public WebView webView;


    /**
     * Creates a rewarded ad and starts loading it; the load callbacks do nothing, so callers must
     * check isLoaded before showing it.
     */
    public RewardedAd loadRewardedAd()
    {
        final RewardedAd rewardedAd=new RewardedAd(this,getResources().getString(R.string.rewarded_video_ad_unit_id));
        RewardedAdLoadCallback adCallback=new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError error) {
            }
        };
        // Ad request with one registered test device
        rewardedAd.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build(), adCallback);
        return rewardedAd;

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adView=findViewById(R.id.adView);
        progressBar=findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        // The starting intent must carry a "url" string extra; without it the Log.d and substring
        // calls below throw.
        url=getIntent().getExtras().getString("url");
        // The banner is requested only when webViewOpened is false; otherwise the banner view is
        // hidden.
        if(!MainActivity.webViewOpened) {

            MobileAds.initialize(this,new WebViewInterstitialListener(this));
            final AdRequest.Builder adBuilder=new AdRequest.Builder();
            final AdRequest adRequest=adBuilder.build();

            adView.loadAd(adRequest);
        } else
            adView.setVisibility(View.GONE);

        MobileAds.initialize(this,new WebViewBannerListener(this));
        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        AdRequest.Builder builder = new AdRequest.Builder();
        interstitialAd.loadAd(builder.build());
        // This listener stays in place only until showInterstitialAd installs its own listener.
        interstitialAd.setAdListener(new WebViewDismissCallback(this));
        rewardedAd=loadRewardedAd();
        Log.d("url",url);
        try
        {

            String extension=url.substring(url.lastIndexOf("."),url.length());
            if(extension.equals(".pdf"))
            {
                String link="https://docs.google.com/gview?embedded=true&url="+url;
                loadUrl(link);
            }
            else if(url.startsWith("mailto:"))
            {
                final MailTo mt = MailTo.parse(url);
                // A mailto address matching the same pattern SendMail uses opens SendMail in
                // direct-mail mode; any other address goes to the system handler. Either way this
                // activity finishes.
                if(mt.getTo().matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$")) {
                    startActivity(new Intent(this,SendMail.class).putExtra("Email",mt.getTo()));
                    finish();
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    finish();
                }
            }
            else
                loadUrl(url);
        }
        catch(Exception ex)
        {
            Toast.makeText(WebViewAct.this,"Error:"+ex.toString(),Toast.LENGTH_SHORT).show();
        }
        // setOnScrollChangeListener exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                }
            });
        }

        NetworkMonitor networkMonitor=new NetworkMonitor(this);
        networkMonitor.observe(this,new WebViewObserver(this));
        Handler handler=new Handler(Looper.getMainLooper());
        // Runs the tutorial step 2 seconds after setup; onPageFinished posts it again after every
        // page load.
        handler.postDelayed(new WebViewTutorialRunnable(this),2000);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int id = item.getItemId();
        switch (id)
        {
            case android.R.id.home:
            {
                finish();
                return true;
            }
            case R.id.openInWindow:
            {
                // Ads and the browser hand-off happen only while webViewOpened is false; otherwise
                // the item is consumed and nothing happens.
                if(!MainActivity.webViewOpened)
                {
                    // Mode 2 prefers the rewarded ad and falls back to the interstitial when it
                    // has not loaded. Mode 1 always uses the interstitial. Any other mode does
                    // nothing.
                    if(MainActivity.logoutAdMode==2)
                    {

                        if(!MainActivity.webViewOpened) {
                            if(rewardedAd.isLoaded()) {
                                WebViewAdCallback adCallback = new WebViewAdCallback(this);
                                rewardedAd.show(this, adCallback);

                            } else {
                                if(!MainActivity.webViewOpened)
                                    showInterstitialAd();
                            }
                        } else {
                            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        }
                    }
                    if(MainActivity.logoutAdMode==1)
                        showInterstitialAd();
                }
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * If the interstitial is loaded it is shown, and the listener set below opens the URL in a
     * browser when the ad closes. If it is not loaded, a toast is shown and the browser opens at
     * once. The new listener replaces WebViewDismissCallback.
     */
    public final void showInterstitialAd() {
        if(interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
        else
        {
            Toast.makeText(this, "Unable to load intrestitial ad", Toast.LENGTH_SHORT).show();
            Intent openInBrowser=new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(openInBrowser);
        }
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent openInBrowser=new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(openInBrowser);
            }
        });
    }
    /**
     * Reapplies the WebView settings and shows a new loading dialog on each call. The dialog is
     * dismissed when the first page finishes loading.
     */
    public final void loadUrl(String url)
    {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);


// Progress bar display untill full webpage is loaded


        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading...");
        loadingDialog.show();

        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                // Checked because onPageFinished also fires for later page loads, after the dialog
                // is already gone.
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                progressBar.setVisibility(View.GONE);
                Handler handler=new Handler(Looper.getMainLooper());
                handler.postDelayed(new WebViewTutorialRunnable(WebViewAct.this),2000);
            }



            @Override
            public void onPageStarted(WebView view,String url,Bitmap bitmap)
            {
                progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view,url,bitmap);
            }

            @Override
            public void onReceivedError(WebView webview,int errorCode,String description,String failingUrl)
            {
                Toast.makeText(WebViewAct.this,"Error:"+description,Toast.LENGTH_SHORT).show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {


                try
                {
                    // mail, phone and other app links open in their apps
                    if (!URLUtil.isNetworkUrl(url)) {
                        // Opening a non-network link can throw ActivityNotFoundException; the
                        // catch below consumes it by returning true.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    }
                    String extension=url.substring(url.lastIndexOf("."),url.length());
                    if(extension.equals(".pdf"))
                    {
                        String link="https://docs.google.com/gview?embedded=true&url="+url;
                        view.loadUrl(link);
                    }
                    else
                        view.loadUrl(url);
                }
                catch(Exception ex)
                {
                    return true;//do nothing if url is null
                }
                // Always returns true, because every load is started explicitly through
                // view.loadUrl.
                return true;

            }

        });
        webView.loadUrl(url);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.option_menu, menu);
        menu.findItem(R.id.openInWindow);
        return true;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView history first, and finishes the activity only when there
        // is no page to go back to.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if(webView.canGoBack())
                webView.goBack();
            else
                finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
