/*
 * Shows the activity_sign_in layout and attaches a click listener to its gbutton button.
 */
package com.gartevo.nandedcirclejobs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class SignInAct extends AppCompatActivity {

    public Button signInButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        signInButton=findViewById(R.id.gbutton);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
