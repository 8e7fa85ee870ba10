package app.listeners;

import com.gartevo.nandedcirclejobs.R;
import com.gartevo.nandedcirclejobs.SendMail;

public final class SendMailObserver implements androidx.lifecycle.Observer {
    public final SendMail activity;

    public SendMailObserver(SendMail activity) {
        this.activity = activity;
    }

    @Override // d.p.p
    public final void onChanged(Object obj) {
        SendMail sendMail = this.activity;
        ConnectivityNotifier.showConnectionStatus(sendMail, (Boolean) obj, sendMail.findViewById(R.id.layout));
    }
}
