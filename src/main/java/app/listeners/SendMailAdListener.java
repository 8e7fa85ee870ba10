package app.listeners;

import com.gartevo.nandedcirclejobs.SendMail;

public class SendMailAdListener implements e.e.b.b.a.w.c_2 {
    public SendMailAdListener(SendMail mail){
        super();
    }
    @Override
    public void a(e.e.b.b.a.w.b initializationStatus) {

    }
}
