/*
 * Mobile Ads initialization callback with no effect: the constructor discards the SendMail
 * argument and the completion method is empty.
 */
package app.listeners;

import com.gartevo.nandedcirclejobs.SendMail;

public class SendMailAdListener implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public SendMailAdListener(SendMail mail){
        super();
    }
    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {

    }
}
