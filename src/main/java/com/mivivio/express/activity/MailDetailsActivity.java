/*
 * Shows one message: onCreate sets the header label, then fetches the message by its mail_id using
 * the session's user name, password and category. It fills the sender, subject and body only when
 * the response is usable.
 */
package com.mivivio.express.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.MailDetailsModel;
import com.mivivio.express.R;
import com.mivivio.express.store.AppSessionManager;

import java.util.HashMap;

import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One message, opened from the inbox or outbox with extras mail_id and type ("inbox"/"outbox").
 */
public class MailDetailsActivity extends AppCompatActivity {

    /**
     * These views are assigned by ButterKnife.bind in onCreate.
     */
    TextView textViewFrom_h;
    TextView textViewMsgFrom;
    TextView textViewMsgSubject;
    TextView textViewMsgBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_details);
        ButterKnife.bind(this);
        // The header reads "To" only for "outbox". Calling equals on the literal also handles a
        // missing extra, which falls through to "From".
        textViewFrom_h.setText("outbox".equals(getIntent().getStringExtra("type")) ? "To" : "From");

        HashMap<String, String> user = new AppSessionManager(this).getUserDetails();
        ApiUtils.getApiService(user.get("baseURL")).getDetailsMail(user.get("UserName"), user.get("UserPass"),
                user.get("UserCategory"), getIntent().getStringExtra("mail_id")).enqueue(new Callback<MailDetailsModel>() {
            @Override
            public void onResponse(Call<MailDetailsModel> call, Response<MailDetailsModel> response) {
                MailDetailsModel mail = response.body();
                // A non-success response, a null body or a non-zero error all show the same toast.
                if (response.isSuccessful() && mail != null && mail.getError() == 0) {
                    textViewMsgFrom.setText(mail.getFrom());
                    textViewMsgSubject.setText(mail.getSubject());
                    textViewMsgBody.setText(mail.getMessage());
                } else {
                    Toast.makeText(MailDetailsActivity.this, "Message not found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MailDetailsModel> call, Throwable t) {
                Toast.makeText(MailDetailsActivity.this, "Could not reach the server", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
