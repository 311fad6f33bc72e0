/*
 * Second step of a password reset. It requests a one-time code for the user name passed in the
 * intent, compares the typed code with the value the server returned, and on a match opens
 * NewPasswordSetActivity with the same user name. A successful send starts a countdown that hides
 * the send button; when it ends the button reads "Send Again" and count rises. A later successful
 * send with count above zero starts a one-hour timer that keeps the button hidden. Both timers are
 * cancelled in onDestroy.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.OTPForgetPasswordModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneVarificationActivity extends AppCompatActivity{

    private FirebaseAuth mAuth;

    private String mVerificationId = "",userName;


    private EditText editTextCode;

    private TextView userPhoneNumber;

    private AppSessionManager appSessionManager;

    private Button buttonSendCode;
    private ProgressBar adProgressBar;
    private TextView countTimerText;
    private String userMobile="";
    private String mobile;

    /**
     * Holds the last code returned by the server, 0 before any successful send.
     */
    int otp_code = 0;
    /**
     * Counts finished countdowns. A nonzero value at the next successful send triggers the
     * one-hour lock, and the lock's end resets it to 0.
     */
    int count = 0;

    /**
     * Incremented each second of the hour timer and used only for logging.
     */
    int endTimeEnableViewCount = 0;

    private CountDownTimer countDownTimer;
    private CountDownTimer hourTimer;

    private PhoneAuthProvider.ForceResendingToken mForceResendingToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_varification);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar myToolbar = findViewById(R.id.toolbar_phoneVarify);
        setSupportActionBar(myToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }

        getSupportActionBar().setTitle("Verification");


        // The mobile extra is only displayed and length-checked; the code request itself sends
        // userName.
        mobile=getIntent().getStringExtra("mobile");
        userName=getIntent().getStringExtra("UNAME");

        editTextCode=findViewById(R.id.editTextCode);
        userPhoneNumber=findViewById(R.id.userPhoneNumber);
        adProgressBar = findViewById(R.id.adProgressBar);
        countTimerText=findViewById(R.id.countTimerText);
        buttonSendCode=findViewById(R.id.buttonSendCode);
        userPhoneNumber.setText(mobile);

        mAuth = FirebaseAuth.getInstance();

        appSessionManager = new AppSessionManager(this);

        findViewById(R.id.buttonSignIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = editTextCode.getText().toString().trim();

                // Codes shorter than two characters are rejected before any comparison.
                if ((code.isEmpty() || code.length() < 2)) {
                    editTextCode.setError("Enter valid code");
                    editTextCode.requestFocus();
                    return;
                }

                verifyVerificationCode(code);
            }
        });



    }

    /**
     * Requires at least 10 characters in the shown number. Both branches send the same way; the
     * first send only adds a log line.
     */
    public void sendCode(View view) {
        userMobile=userPhoneNumber.getText().toString();


        if (userMobile.isEmpty() || userMobile.length() < 10) {
            userPhoneNumber.setError("Invalid mobile number");
            return;
        }

        if(buttonSendCode.getText().toString().equals("Send Again")){

            sendVerificationCode(userMobile);

        }else {
            sendVerificationCode(userMobile);
            Log.d("sss",userMobile);
        }

    }

    // After a resend, disable the send & resend Button for 1hour
    private void disableSendCode(int counts){
        if (counts > 0 ){

            // 3600000 ms with one-second ticks. Each tick hides the button again, so the
            // ten-minute countdown showing it at its end is overridden within a second while this
            // timer runs.
            hourTimer = new CountDownTimer(3600000, 1000) {
                public void onTick(long millisUntilFinished) {

                    endTimeEnableViewCount++;
                    Log.w("countTime",""+endTimeEnableViewCount);
                    buttonSendCode.setVisibility(View.INVISIBLE);
                }

                public void onFinish() {
                    buttonSendCode.setVisibility(View.VISIBLE);
                    count = 0;

                }

            }.start();
        }
    }

    private void startTimer() {
        // 600000 ms with one-second ticks. Each tick shows the whole seconds left, e.g. 599000 ms
        // shows "599".
        countDownTimer = new CountDownTimer(600000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                adProgressBar.setVisibility(View.VISIBLE);
                countTimerText.setVisibility(View.VISIBLE);
                buttonSendCode.setVisibility(View.INVISIBLE);
                countTimerText.setText("Send code again in: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {

                adProgressBar.setVisibility(View.GONE);
                countTimerText.setVisibility(View.GONE);
                buttonSendCode.setText("Send Again");
                buttonSendCode.setVisibility(View.VISIBLE);
                // Raising count here is what makes the next successful send start the hour lock.
                count++;
            }
        }.start();
    }

    private void sendVerificationCode(String mobile) {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        // Sends a literal "0" and the user name; the phone number is not part of the request.
        mApiService.getForgetOTPCode("0",userName).enqueue(new Callback<OTPForgetPasswordModel> () {
            @Override
            public void onResponse(Call<OTPForgetPasswordModel> call, Response<OTPForgetPasswordModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError()==0) {

                        otp_code = response.body().getOTP();
                        startTimer();
                        // count is read at this moment: it is 0 on the first send, so no lock
                        // starts then.
                        disableSendCode(count);

                    } else {
                        Toast.makeText(PhoneVarificationActivity.this,"not Found!!", Toast.LENGTH_SHORT).show();
                    }
                }
                // An unsuccessful HTTP status shows no message; only the dialog is closed.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<OTPForgetPasswordModel> call, Throwable t) {
                dialog.dismiss();
                Toast.makeText(PhoneVarificationActivity.this, "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void verifyVerificationCode(String code)  {
        Log.d("ssss2",mVerificationId);


        // Compares with the decimal string of otp_code, so a typed "0123" does not match a stored
        // 123, whose string is "123".
        if (!code.equals(String.valueOf(otp_code))) {
            Toast.makeText(this, "Wrong code!", Toast.LENGTH_SHORT).show();
        } else {
            Intent intend = new Intent(PhoneVarificationActivity.this, NewPasswordSetActivity.class);
            intend.putExtra("UNAME",userName);
            startActivity(intend);
            // Finishing here means back from the new-password screen does not return to code
            // entry.
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from touching views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (hourTimer != null) {
            hourTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's Up arrow behaves the same as the back button.
        onBackPressed();
        return true;
    }
}
