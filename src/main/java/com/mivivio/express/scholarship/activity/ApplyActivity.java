/*
 * Scholarship application screen: it wires five text fields and a submit button, checks minimum
 * lengths on submit, and passes valid input, with the signed-in user's id from AppSessionManager,
 * to FirebaseAddApply for storage. The toolbar shows an up arrow, and both the options-menu home
 * item and support navigate-up lead to the back action.
 */
package com.mivivio.express.scholarship.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivivio.express.R;
import com.mivivio.express.scholarship.utils.FirebaseAddApply;
import com.mivivio.express.store.AppSessionManager;

public class ApplyActivity extends AppCompatActivity {
    /**
     * The order here matches the argument order firestoreAdd expects: name, qualification, about,
     * contact, portfolio.
     */
    EditText nameSC,edQualification,aboutSC,contactSC,porfolioSC;
    FirebaseAddApply firebaseAdd ;
    Button apply;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply);
        // Status-bar colouring needs API 21 or later, and the window must draw system bar
        // backgrounds before setStatusBarColor has any effect.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.md_blue_200));
        }
        invokeToolbar();
        getSupportActionBar().setTitle("Scholarship");
        apply = findViewById(R.id.FB_POP);
        firebaseAdd = new FirebaseAddApply();
        nameSC=findViewById(R.id.student_name_main);
        edQualification=findViewById(R.id.educational_qualification_main);
        aboutSC =findViewById(R.id.about_main);
        contactSC=findViewById(R.id.contact_main);
        porfolioSC=findViewById(R.id.portfolio_main);
        AppSessionManager sessionManager = new AppSessionManager(ApplyActivity.this);
        // userID is read once here and captured by the click listener; it becomes the Firestore
        // document id, so each user has at most one stored application.
        String userID = sessionManager.getUserDetails().get("userid");
        String phoneNumber =sessionManager.getUserDetails().get("userPhoneNumber");

        setupToolbar();
    apply.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Minimums are 5 characters for name and portfolio and 10 for qualification, about and
            // contact. Raw text is measured, so spaces count. A 3-character name such as "Ana"
            // fails even when the other four fields pass.
            if (!(nameSC.getText().toString().length() >= 5 &&   edQualification.getText().toString().length() >= 10 &&  aboutSC.getText().toString().length() >= 10 &&  contactSC.getText().toString().length() >= 10 &&  porfolioSC.getText().toString().length() >= 5)) {
                    Toast.makeText(getApplicationContext(),"PLease fill up the fields correctly",Toast.LENGTH_LONG).show();
            }else
            {
                // firestoreAdd returns before the write finishes, so the fields are cleared, the
                // toast is shown and the screen closes at once. The write's own result is reported
                // later through the application context, which stays valid after finish().
                firebaseAdd.firestoreAdd(getApplication(),nameSC.getText().toString(),edQualification.getText().toString(),aboutSC.getText().toString(),contactSC.getText().toString(),porfolioSC.getText().toString(),userID);
                nameSC.setText("");
                edQualification.setText("");
                aboutSC.setText("");
                contactSC.setText("");
                porfolioSC.setText("");
                Toast.makeText(ApplyActivity.this,"Applied successfully.",Toast.LENGTH_LONG).show();
                finish();
            }



        }
    });
    }

    private void invokeToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void setupToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Handles the up arrow enabled in invokeToolbar by leaving this screen.
            case android.R.id.home: {
                onBackPressed();
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
