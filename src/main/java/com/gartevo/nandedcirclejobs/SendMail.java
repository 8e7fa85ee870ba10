/*
 * Collects either an ad request or a direct e-mail and hands it to an e-mail app through a
 * chooser. onCreate reads the "Email" extra. If it matches the address pattern, the form shrinks
 * to subject and message. Otherwise the user gives a name, one to four mobile numbers and a
 * message, which are composed into a mail to the configured ad address. Each 10-digit number
 * becomes a chip through the text watcher, and the send click reads those chips back. Between
 * onStart and onStop the activity is registered on the payment SDK's event bus, so getResults
 * receives payment results.
 */
package com.gartevo.nandedcirclejobs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.NetworkMonitor;
import app.listeners.SendMailAdListener;
import app.listeners.SendMailObserver;
import app.listeners.SendMailRemoveClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.paykun.sdk.GlobalBus;
import com.paykun.sdk.eventbus.Events;
import com.paykun.sdk.helper.PaykunHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendMail extends AppCompatActivity {

    public TextInputEditText nameEdit,mobileEdit,messageEdit;
    public TextInputLayout nameLayout;
    public TextInputLayout messageLayout;
    public TextInputLayout mobileLayout;
    public CheckBox shareCheckBox;
    /**
     * Entries for the dropdown; it is disabled right after its adapter is set, so the user cannot
     * pick one here.
     */
    public String[] options = {"पाहिजेत","विकणे आहे","किरायाने देणे आहे","ईतर"};
    /**
     * Rebuilt from the chips on each send click and always ends with a comma, e.g. two chips give
     * "9876543210,9123456780,".
     */
    public String mobileNumbers="";
    public   Button sendButton;
    public ChipGroup mobileChips;
    /**
     * Recipient passed in by the caller; it also decides which form the screen shows.
     */
    public String email;
    public ArrayAdapter<String> dropdownAdapter;
    public AdView  adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.send_mail_temp);
        // Any failure configuring the action bar, such as it being absent, is swallowed so the
        // rest of the setup still runs.
        try
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setElevation(0);
        }
        catch (Exception e){}
        nameEdit=findViewById(R.id.edtName);
        mobileEdit=findViewById(R.id.edtMobile);
        messageEdit=findViewById(R.id.edtMessage);
        mobileChips=findViewById(R.id.chip_group_mobiles);
        nameLayout=findViewById(R.id.txtNameOrSubject);
        mobileLayout=findViewById(R.id.txtMobile);
        messageLayout=findViewById(R.id.txtMsg);
        shareCheckBox=findViewById(R.id.chkIsShare);
        sendButton=findViewById(R.id.btnPlay);
        getResources().getBoolean(R.bool.isTest);
        // The starting intent must carry extras with an "Email" string, or the matches call below
        // throws a NullPointerException.
        Bundle data=getIntent().getExtras();
        email=data.getString("Email");
        dropdownAdapter = new ArrayAdapter<>(this,android.R.layout.simple_list_item_1, options);
        final AutoCompleteTextView dropdown=findViewById(R.id.filled_exposed_dropdown);

        dropdown.setAdapter(dropdownAdapter);
        dropdown.setEnabled(false);
        // A direct e-mail address turns the form into a plain subject/message mail
        if(email.matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$")) {
            nameLayout.setHint("Subject");
            mobileLayout.setVisibility(View.GONE);
            mobileEdit.setVisibility(View.GONE);
            messageLayout.setHint("Message");
        }


        // Banner ads are initialised and requested only when this flag is exactly 1; otherwise
        // adView stays unassigned.
        if(MainActivity.nativeAdsEnabled==1) {
            MobileAds.initialize(this, new SendMailAdListener(this));
            adView = this.findViewById(R.id.adView);
            AdRequest.Builder adBuilder = new AdRequest.Builder();
            final AdRequest adRequest = adBuilder.build();

            adView.loadAd(adRequest);
        }
        // The click handler tests the same pattern as onCreate, so the mail that is sent matches
        // the form that was shown.
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared first so repeated clicks do not append the same numbers twice.
                mobileNumbers="";
                ChipGroup chipGroup=findViewById(R.id.chip_group_mobiles);
                for (int i=0;i<chipGroup.getChildCount();i++){
                    Chip chip=(Chip) chipGroup.getChildAt(i);
                }
                if(!email.matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$"))
                {
                    int totalChips=0;
                    for (int i=0;i<mobileChips.getChildCount();i++){
                        totalChips++;
                        Chip chip=(Chip) mobileChips.getChildAt(i);
                        mobileNumbers+=chip.getText().toString()+",";
                    }

                    // Checks run in order and stop at the first failure: name length, then at
                    // least one chip, then at most four chips, then message length. Each failure
                    // sets an error on its field and returns before any intent is built.
                    boolean isAllValid=true;
                    // The name must have at least 3 characters.
                    if(nameEdit.getText().toString().length()<3)
                    {
                        nameEdit.setError("Enter name with proper length");
                        isAllValid=false;
                    }
                    else if(totalChips==0)
                    {
                        mobileEdit.setError("Enter at least 1 mobile number");
                        isAllValid=false;
                    }
                    else
                    {
                        int correctChipCount=0;
                        for (int i=0;i<mobileChips.getChildCount();i++){
                            Chip chip=(Chip) mobileChips.getChildAt(i);
                            correctChipCount++;
                        }
                        // Five chips, for example, fail here even if every number is valid.
                        if(correctChipCount>4)
                        {
                            isAllValid=false;
                            mobileEdit.setError("Cannot add more than 4 numbers");
                        }
                        else if(messageEdit.getText().toString().length()<10)
                        {
                            isAllValid=false;
                            messageEdit.setError("Enter at least 10 words");
                        }


                    }

                    if(!isAllValid){
                        return;
                    }
                    // The share checkbox state is written as "true" or "false". The mobile line
                    // keeps the trailing comma from mobileNumbers.
                    String mailMessage= "Name: "+nameEdit.getText().toString()+"\nApp Email:"+MainActivity.userEmail+"\nMobile: "+mobileNumbers+"\nMessage: "+messageEdit.getText().toString()+"\n Is Share Ad: "+shareCheckBox.isChecked();


                    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.setType("text/plain");
                    // The ad request goes to the address in the ad_email string resource, not to
                    // the email extra.
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { getResources().getString(R.string.ad_email)});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "New Ad Request");
                    emailIntent.putExtra(Intent.EXTRA_TEXT,mailMessage );
                    // This replaces the earlier text/plain type; the intent is sent with the
                    // message/rfc822 type.
                    emailIntent.setType("message/rfc822");

                    try {
                        // If no activity handles the chooser, the catch shows a toast instead.
                        startActivity(Intent.createChooser(emailIntent,"Select Gmail..."));
                        return;
                    }
                    catch (ActivityNotFoundException ex) {
                        Toast.makeText(SendMail.this, "No email clients installed.", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    // Direct mail skips all validation; the subject comes from the name field and
                    // the body from the message field.
                    final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.setType("text/plain");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { email});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, nameEdit.getText().toString());
                    emailIntent.putExtra(Intent.EXTRA_TEXT,messageEdit.getText().toString() );
                    emailIntent.setType("message/rfc822");

                    try {
                        startActivity(Intent.createChooser(emailIntent,"Select Gmail..."));
                        return;
                    }
                    catch (ActivityNotFoundException ex) {
                        Toast.makeText(SendMail.this, "No email clients installed.", Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });
        // The observer is tied to this activity's lifecycle; how it reacts to connectivity is up
        // to SendMailObserver.
        NetworkMonitor networkMonitor=new NetworkMonitor(this);
        networkMonitor.observe(this,new SendMailObserver(this));

        mobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A complete 10 digit number becomes a chip and the field is cleared
                if(mobileEdit.getText().toString().length()==10){
                    Chip chip=new Chip(SendMail.this, null);
                    chip.setChipDrawable(ChipDrawable.createFromAttributes(SendMail.this, null, 0, R.style.Widget_MaterialComponents_Chip_Entry));
                    chip.setCheckable(false);
                    chip.setClickable(false);
                    chip.setChipIconResource(R.drawable.ic_call_black_24dp);
                    chip.setIconStartPadding(3.0f);
                    chip.setPadding(60,10,60,10);
                    chip.setText(mobileEdit.getText().toString());
                    // Tapping the chip's close icon is handled by SendMailRemoveClickListener,
                    // which receives this activity.
                    chip.setOnCloseIconClickListener(new SendMailRemoveClickListener(SendMail.this));

                    mobileChips.addView(chip);
                    mobileEdit.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int id = item.getItemId();
        switch (id)
        {
            // The Up arrow closes this screen and returns to the previous one.
            case android.R.id.home:
            {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * The event is sticky and delivered on the main thread, so a result posted before onStart
     * registers the activity is still received.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public  void getResults(final Events.PaymentMessage status) {
        // Only the listed result strings produce a toast; any other value is ignored. A success
        // with an empty transaction id shows nothing.
        if (status.getResults().equalsIgnoreCase("success"))
        {
            if(!TextUtils.isEmpty(status.getTransactionId()))
            {

                Toast.makeText(this, "Your Transaction is succeed with transaction id : "+status.getTransactionId(), Toast.LENGTH_SHORT).show();
                Log.v(" order id "," getting order id value : "+status.getTransactionDetail().order.orderId);
            }
        }

        else if (status.getResults().equalsIgnoreCase("failed"))
        {
            Toast.makeText(this, "Your Transaction is failed", Toast.LENGTH_SHORT).show();
        }
        else if (status.getResults().equalsIgnoreCase(PaykunHelper.MESSAGE_SERVER_ISSUE))
        {
            Toast.makeText(this, PaykunHelper.MESSAGE_SERVER_ISSUE, Toast.LENGTH_SHORT).show();
        }
        else if (status.getResults().equalsIgnoreCase("Your access token is missing"))
        {
            Toast.makeText(this, "Access Token missing", Toast.LENGTH_SHORT).show();
        }
        else if (status.getResults().equalsIgnoreCase("You merchant id is missing"))
        {
            Toast.makeText(this, "Merchant Id is missing", Toast.LENGTH_SHORT).show();
        }
        else if (status.getResults().equalsIgnoreCase("invalid request"))
        {
            Toast.makeText(this, "Invalid Request", Toast.LENGTH_SHORT).show();
        }
        else if (status.getResults().equalsIgnoreCase("network is not available"))
        {
            Toast.makeText(this, "Network is not available", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration here must pair with the unregister in onStop, so the activity receives
        // events only while it is visible.
        GlobalBus.getBus().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getBus().unregister(this);
    }

}
