/*
 * Shows a request form with a leader name, the member's password and a payment method chosen from
 * a spinner loaded from the server, and sends the form through submitRequestWithdraw. onCreateView
 * runs initVariable, initView and initListener in that order. initView already calls
 * loadPaymentMethod, which needs the session and connection helpers, and initListener needs the
 * views that initView finds. The load appends to two parallel lists of labels and IDs that share a
 * placeholder at index 0. The spinner listener copies the chosen ID into selectedID, and
 * validateData checks the form before callRequestApi posts it.
 */
package com.mivivio.express.fragments.members;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.FacebookSdk;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PointConvertRequestFragment extends Fragment {

    Button submit;
    EditText et_WithdrawForm_leader;
    EditText et_WithdrawForm_password;
    View view;

    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    JsonArray paymentArr;
    /**
     * The spinner's labels, kept index for index with paymentMtdIDList.
     */
    List<String> paymentMtdList = new ArrayList<>();
    /**
     * The method ID for each spinner position, with "00" at the placeholder position.
     */
    List<String> paymentMtdIDList = new ArrayList<>();
    /**
     * The ID of the chosen spinner entry, which validateData checks and sends.
     */
    String selectedID="";
    Spinner spinnerPaymentMethod;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_point_conver_request, container, false);
        initVariable();
        initView(view);
        initListener();
        return view;
    }

    private void initVariable() {
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
    }

    private void initView(View view) {
        submit = view.findViewById(R.id.btn_WithdrawForm_submit);
        et_WithdrawForm_leader = view.findViewById(R.id.et_WithdrawForm_leader);
        et_WithdrawForm_password = view.findViewById(R.id.et_WithdrawForm_password);
        spinnerPaymentMethod = view.findViewById(R.id.spnr_paymentMethod);

        submit = view.findViewById(R.id.btn_WithdrawForm_submit);

        loadPaymentMethod();
    }

    private void initListener() {
        submit.setOnClickListener(view -> { validateData(); });

        spinnerPaymentMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // No offset is applied here, because the ID list holds the placeholder as well.
                // For example, payments of Types "0", "2", "1" give IDs ["00", first, third], and
                // position 2 selects the third payment's ID.
                selectedID = paymentMtdIDList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The checks run in order, and the first one that fails shows a toast and stops. The password
     * must exactly equal the session's stored UserPass, without trimming, and the "00" placeholder
     * ID blocks the request.
     */
    private void validateData() {
        if(et_WithdrawForm_leader.getText().toString().isEmpty()){
            Toast.makeText(getActivity(), "Enter your Leader Name", Toast.LENGTH_SHORT).show();
        } else if(et_WithdrawForm_password.getText().toString().isEmpty()){
            Toast.makeText(getActivity(), "Enter your Password", Toast.LENGTH_SHORT).show();
        } else if(!et_WithdrawForm_password.getText().toString().equals(appSessionManager.getUserDetails().get("UserPass"))){
            Toast.makeText(getActivity(), "Password don't match", Toast.LENGTH_SHORT).show();
        } else if(selectedID.equals("00")){
            Toast.makeText(getActivity(), "Please Select", Toast.LENGTH_SHORT).show();
        } else{
            // The leader name is sent exactly as typed, without trimming.
            String leader = et_WithdrawForm_leader.getText().toString();
            String userId =  appSessionManager.getUserDetails().get("userid");

            callRequestApi(userId, leader, selectedID );

        }
    }

    /**
     * Posts the userid, leader name and payment ID. When offline it shows a toast and makes no
     * request.
     */
    private void callRequestApi(String userId, String leader, String paymentID ) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.Uploading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .show();

            APIService mService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            Call<JsonObject> call = mService.submitRequestWithdraw(userId,leader,paymentID);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // Any successful HTTP response shows the server's "error_report" text,
                    // whatever the "error" value is. The toasts here and below use the application
                    // context from FacebookSdk rather than getActivity().
                    if (response.isSuccessful()) {
                        Log.e("send profile image", "success");
                        dialog.dismiss();


                        Toast.makeText(FacebookSdk.getApplicationContext(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();

                    } else {
                        // Error status codes, like failures below, are only logged, so the user
                        // just sees the dialog close.
                        int statusCode = response.code();
                        Log.e("send_image", statusCode + "! stuck up ..");
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.e("send_image", t.getLocalizedMessage() + "//" + t.toString());
                    dialog.dismiss();
                }
            });
        } else {
            Toast.makeText(FacebookSdk.getApplicationContext(), "Check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Sends the same request and applies the same Type "2" filter as PaymentFragment's load, but
     * stores each method's "ID" string in paymentMtdIDList instead of keeping the object.
     */
    private void loadPaymentMethod() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getPaymentMethod(appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // Stops when the fragment has no activity, before any view or toast is
                            // used.
                            if (getActivity() == null) return;
                            if (response.isSuccessful()) {
                                int errCount = response.body().get("error").getAsInt();
                                if (errCount == 0) {
                                    paymentArr = response.body().get("payments").getAsJsonArray();
                                    if (paymentArr.size() > 0) {
                                        // The placeholder label and its "00" ID are added as a
                                        // pair, so positions in the two lists line up.
                                        paymentMtdList.add("Please Select");
                                        paymentMtdIDList.add("00");
                                        for (int i = 0; i < paymentArr.size(); i++) {
                                            JsonObject paymentObj = paymentArr.get(i).getAsJsonObject();
                                            // Type "2" entries are skipped in both lists, which
                                            // keeps them parallel.
                                            if (!paymentObj.get("Type").getAsString().equals("2")) {
                                                paymentMtdList.add(paymentObj.get("Method").getAsString());
                                                paymentMtdIDList.add(paymentObj.get("ID").getAsString());
                                            }
                                        }

                                        spinnerPaymentMethod.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, paymentMtdList));
                                    }
                                } else {
                                    // A non-zero "error" shows the server's "error_report" text
                                    // instead of filling the spinner.
                                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("PAYMENT_METHOD", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }

                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            dialog.dismiss();
                            if (getActivity() == null) return;
                            Log.d("PAYMENT_METHOD", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            // Attached to the activity's root because this runs from initView, before onCreateView
            // has returned the fragment's view. RETRY repeats the whole load.
            Snackbar snackbar = Snackbar
                    .make(getActivity().getWindow().getDecorView().getRootView(), "No internet connection!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadPaymentMethod();
                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            View sbView = snackbar.getView();
            // snackbar_text is the Material library's id for the snackbar's message TextView.
            TextView textView = sbView.findViewById(com.mivivio.express.R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }


    }
}
