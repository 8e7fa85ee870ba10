/*
 * Removes whichever view was clicked from SendMail's mobileChips container, so one instance can
 * serve every chip placed there.
 */
package app.listeners;

import android.view.View;

import com.gartevo.nandedcirclejobs.SendMail;

public class SendMailRemoveClickListener  implements  View.OnClickListener{
    public final  SendMail mail;

    public SendMailRemoveClickListener(SendMail mail){
        this.mail = mail;
    }

    @Override
    public void onClick(View view) {
        mail.mobileChips.removeView(view);
    }
}
