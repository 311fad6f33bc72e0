/*
 * Drives one shared form for moving a user's own points. On creation it asks the subclass's info
 * endpoint for the balance, minimum and permission, and shows the balance. A submit tap checks the
 * amount, the password and the loaded info in order before sending. A successful transfer clears
 * the fields and reloads the info, so the shown balance follows the server. Subclasses supply only
 * the log tag and the two Retrofit calls; the layout, checks and replies are handled here.
 */
package com.mivivio.express.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.model.OwnFundInfo;
import com.mivivio.express.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The own point transfer forms (AdsPointTransferFragment, WonFundTransferFragment,
 * AgentWonFundTransferFragment, settings.EarntoCwalletTransferFragment). The info request gives the
 * balance, the minimum and whether the transfer is allowed; the amount is sent after the password is
 * checked against the stored one. Each form gives its log tag and its info and submit endpoints.
 */
public abstract class OwnFundTransferBaseFragment extends Fragment {
    private TextView textViewBalance;
    private EditText editTextAmount, editTextPassword;
    private Button buttonSubmit;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    /**
     * Null until the info request succeeds; checkAndSubmit refuses to send while it is null.
     */
    private OwnFundInfo fundInfo;

    /**
     * Tag used for every log line written by the info and submit callbacks.
     */
    protected abstract String logTag();

    /**
     * Builds the request whose OwnFundInfo reply supplies the error code, balance, minimum and
     * permission read by loadInfo.
     */
    protected abstract Call<OwnFundInfo> infoCall(APIService api, String userId);

    /**
     * Receives the stored user name, password and category plus the amount exactly as typed; the
     * reply must carry "error" and "error_report" fields, both read unchecked in submit.
     */
    protected abstract Call<JsonObject> submitCall(APIService api, String userName, String password, String category, String amount);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_won_fund_transfer, container, false);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        textViewBalance = view.findViewById(R.id.tv_WonTransfer_Balance);
        editTextAmount = view.findViewById(R.id.et_WonTransfer_Amount);
        editTextPassword = view.findViewById(R.id.et_WonTransfer_Password);
        buttonSubmit = view.findViewById(R.id.btn_WonTransfer_Submit);
        // The listener is set before the info arrives; until then a tap stops at the fundInfo
        // check.
        buttonSubmit.setOnClickListener(v -> checkAndSubmit());
        loadInfo();
        return view;
    }

    private void loadInfo() {
        // Without a connection nothing is requested, so fundInfo stays null and any submit is
        // turned away.
        if (!checkInternetConnection.isInternetAvailable(getActivity())) {
            Toast.makeText(getActivity(), "No internet connection!", Toast.LENGTH_SHORT).show();
            return;
        }
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        infoCall(mApiService, appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<OwnFundInfo>() {
            @Override
            public void onResponse(Call<OwnFundInfo> call, Response<OwnFundInfo> response) {
                if (getActivity() == null) return;
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getError() == 0) {
                        fundInfo = response.body();
                        textViewBalance.setText("Balance: " + fundInfo.getBalance());
                        // A permission of 1 disables the submit button for the life of this view;
                        // no path here enables it again.
                        if (fundInfo.getPermission() == 1) {
                            buttonSubmit.setEnabled(false);
                            Toast.makeText(getActivity(), "Transfer inactive by Admin!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e(logTag(), "Error :" + response.code());
                    Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<OwnFundInfo> call, Throwable t) {
                if (getActivity() == null) return;
                Log.d(logTag(), "onFailure: " + t.getMessage());
                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void checkAndSubmit() {
        String amount = editTextAmount.getText().toString().trim();
        String password = editTextPassword.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure, so only one error is shown at
        // a time.
        if (amount.isEmpty()) {
            editTextAmount.setError("Enter your amount!");
            return;
        }
        // The typed password must match the one stored in the session, so a wrong password never
        // reaches the server.
        if (!password.equals(appSessionManager.getUserDetails().get("UserPass"))) {
            editTextPassword.setError("Wrong Password!");
            return;
        }
        if (fundInfo == null) {
            Toast.makeText(getActivity(), "Problem to get information, Please try again!", Toast.LENGTH_SHORT).show();
            return;
        }
        double value;
        try {
            // Text that is not a number, such as "12a", gets the same error as an empty amount.
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            editTextAmount.setError("Enter your amount!");
            return;
        }
        // With a minimum of 50 and a balance of "120", an amount of 40 fails here, 150 fails the
        // next check and 100 is sent.
        if (value < fundInfo.getMinimum()) {
            editTextAmount.setError("Minimum transfer " + fundInfo.getMinimum());
            return;
        }
        // The balance arrives as text and is parsed for this comparison only.
        if (value > Double.parseDouble(fundInfo.getBalance())) {
            editTextAmount.setError("Insufficient balance!");
            return;
        }
        // The trimmed text is sent, not the parsed double, so "100" goes to the server as typed.
        submit(amount);
    }

    private void submit(String amount) {
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        // The password sent is the stored one, which the check above has shown equals the typed
        // one.
        submitCall(mApiService, appSessionManager.getUserDetails().get("UserName"), appSessionManager.getUserDetails().get("UserPass"), appSessionManager.getUserDetails().get("UserCategory"), amount)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Dismissed before the activity check, so the dialog is closed even when
                        // the fragment has left its activity.
                        dialog.dismiss();
                        if (getActivity() == null) return;
                        if (response.isSuccessful() && response.body() != null) {
                            // The server's report is shown whether or not the transfer succeeded.
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            if (response.body().get("error").getAsInt() == 0) {
                                editTextAmount.setText("");
                                editTextPassword.setText("");
                                // Reloading refreshes fundInfo, so the next submit is checked
                                // against the new balance.
                                loadInfo();
                            }
                        } else {
                            Log.e(logTag(), "Error :" + response.code());
                            Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        dialog.dismiss();
                        if (getActivity() == null) return;
                        Log.d(logTag(), "onFailure: " + t.getMessage());
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
