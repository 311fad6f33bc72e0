/*
 * Guards the saved-accounts screen behind a PIN kept in the session store. If no PIN is stored
 * yet, the entered one is saved; otherwise it must match the stored one. The save button first
 * checks that the entry fills the pin view, and then continueStep chooses between storing and
 * verifying. Either success opens MultiSessionLoginListActivity and finishes this screen.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.github.daldafen.andutils.android.utils.AlertDialogUtils;
import com.mivivio.express.R;
import com.mivivio.express.databinding.ActivityMultiSessionNewPinBinding;
import com.mivivio.express.store.AppSessionManager;

public class MultiSessionNewPinActivity extends AppCompatActivity {

    private static final String TAG = "MultiSessionNewPinActiv";

    private ActivityMultiSessionNewPinBinding binding;
    private AppSessionManager appSessionManager;
    /**
     * Read once in initView; an empty value selects create mode for both the labels and
     * continueStep.
     */
    private String existingPin = "";
    static final int REQUEST_IMAGE_CAPTURE = 1523;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_multi_session_new_pin);

        if (Build.VERSION.SDK_INT >= 21) {
            // Hides the status bar on API 21 and above.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }



        appSessionManager = new AppSessionManager(this);

        initView();


    }

    private void initView() {

        existingPin = appSessionManager.getPin();
        if (TextUtils.isEmpty(existingPin)) {
            // Number input is set only when creating a PIN; in verify mode the pin view keeps the
            // input type from its layout.
            binding.pinView.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.textMessage.setText("Create new Pin");
            binding.btnSave.setText("Save & Continue");
        } else {
            binding.textMessage.setText("Enter Pin");
            binding.btnSave.setText("Verify & Continue");
        }

        binding.btnSave.setOnClickListener(v -> {
            String pin = binding.pinView.getText().toString();
            if (TextUtils.isEmpty(pin)) {
                binding.pinView.setError("empty pin");
                return;
            }
            // An entry shorter than the pin view's cell count is rejected; with four cells, "123"
            // fails and "1234" passes.
            if (pin.length() < binding.pinView.getItemCount()) {
                binding.pinView.setError("Invalid pin");
                return;
            }
            continueStep(pin);
        });
    }

    private void continueStep(String pin) {
        // Uses the PIN read in initView, not a fresh read, so the mode cannot change while the
        // screen is open.
        if (TextUtils.isEmpty(existingPin)) {
            storePin(pin);
        } else {
            verifyingPin(pin);
        }

    }

    private void storePin(String pin) {
        // setPin reports whether storing worked, and the flow continues only if it did.
        if (appSessionManager.setPin(pin)) {
            startActivity();
        } else {
            AlertDialogUtils.show(this, "Error", "Storing pin is failed");
        }
    }

    private void verifyingPin(String pin) {
        // Needs an exact string match; after a wrong entry the dialog shows and the user may try
        // again with no limit.
        if (existingPin.equals(pin)) {
            startActivity();
        } else {
            AlertDialogUtils.show(this, "Error", "Invalid pin, Please try again later");
        }
    }

    private void startActivity() {
        startActivity(new Intent(this, MultiSessionLoginListActivity.class));
        // Finishing removes this screen, so pressing back on the account list does not return to
        // the PIN prompt.
        finish();
    }
}
