/*
 * Lets a member request a withdrawal. On creation it fetches the account's withdraw settings and
 * balance into fullInfoObj, and the payment methods into paymentArr, each through its own
 * asynchronous call. The Calculate button checks the typed amount against the server minimum and a
 * chosen method, then shows the percentage fees. Confirm runs the same checks, asks for
 * confirmation and posts the request. The charge math reads both fullInfoObj and paymentArr, so
 * the buttons only proceed once the loads have filled them. After a successful submit the form is
 * reset and the settings are fetched again to refresh the balance.
 */
package com.mivivio.express.fragments.members;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;
import com.mivivio.express.utils.DeviceIDAssist;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawFragment extends Fragment implements View.OnClickListener{
    View mView;
    @BindView(R.id.txt_WithdrawForm_Balance) TextView textViewCurrentBalance;
    @BindView(R.id.lnr_PaymentModule) LinearLayout linearLayoutPaymentModule;
    @BindView(R.id.lnr_CalculationModule) LinearLayout linearLayoutCalculationModule;
    @BindView(R.id.et_WithdrawForm_Amount) EditText editTextAmount;
    @BindView(R.id.spnr_WithdrawForm_PaymentMtd) Spinner spinnerPaymentOption;
    @BindView(R.id.btn_WithdrawForm_Calculate) Button buttonCalculate;
    @BindView(R.id.txt_WithdrawForm_RequestChargeName) TextView textViewRequestChargeName;
    @BindView(R.id.txt_WithdrawForm_SystemChargeName) TextView textViewSystemChargeName;
    @BindView(R.id.txt_WithdrawForm_RequestMoney) TextView textViewRequestMoney;
    @BindView(R.id.txt_WithdrawForm_RequestCharge) TextView textViewRequestCharge;
    @BindView(R.id.txt_WithdrawForm_SystemCharge) TextView textViewSystemCharge;
    @BindView(R.id.txt_WithdrawForm_NetWithdrawAble) TextView textViewNetWithdrawable;
    @BindView(R.id.btn_WithdrawForm_Confirm) Button buttonConfirm;
    @BindView(R.id.btn_WithdrawForm_Cancel) Button buttonCancel;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * Spinner entries: index 0 is the "Select Option" placeholder, and index i (i ≥ 1) names
     * paymentArr element i - 1, which is why callers subtract one from the selected position.
     */
    List<String> paymentMtdList = new ArrayList<>();
    /**
     * Raw payment method objects from the server, read for their Method, Charge and ID fields;
     * null until loadPaymentMethods gets an error-free reply.
     */
    JsonArray paymentArr;
    /**
     * Withdraw settings from the last error-free info reply (minimum, charge, balance,
     * permission); null while a reload is pending or after a failed one, and both button handlers
     * refuse to go on in that state.
     */
    JsonObject fullInfoObj;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_withdraw, container, false);
        // Fields must be bound before anything below touches a view, including the callbacks
        // started by the two loads.
        ButterKnife.bind(this,mView);
        // Supplies baseURL, userid and the stored credentials that every request in this class
        // reads.
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        // Both loads start here without waiting for each other, each behind its own non-cancelable
        // progress dialog, so their replies may arrive in either order.
        loadInfoData();
        loadPaymentMethods();
        buttonCalculate.setOnClickListener(this);
        buttonConfirm.setOnClickListener(this);
        buttonCancel.setOnClickListener(this);
        return mView;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_WithdrawForm_Calculate:
                String withdrawAmount = editTextAmount.getText().toString().trim();
                // Empty input is rejected here, and non-numeric input falls into the
                // NumberFormatException branch; both leave the switch through break.
                // Double.valueOf also accepts forms such as "1e3", which reads as 1000.
                if(withdrawAmount.length() > 0){
                    double wtdAmount;
                    try {
                        wtdAmount = Double.valueOf(withdrawAmount);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (fullInfoObj == null) {
                        Toast.makeText(getActivity(), "Problem to get information, Please try again!", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // minimum is read as an int, so with a minimum of 50 an amount of 49.5 is
                    // refused and 50.0 passes.
                    int minAmount = fullInfoObj.get("minimum").getAsInt();
                    if(wtdAmount >= minAmount){
                        // Position 0 is the placeholder. If no methods loaded, no adapter is set
                        // and the spinner reports -1. Both cases fail this check, so
                        // calculateCharge always receives a position of at least 1.
                        if(spinnerPaymentOption.getSelectedItemPosition() > 0){
                            linearLayoutCalculationModule.setVisibility(View.VISIBLE);
                            calculateCharge(spinnerPaymentOption.getSelectedItemPosition(),wtdAmount);
                        }else{
                            linearLayoutCalculationModule.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), "Please select a payment option.", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(getActivity(), "Minimum withdraw amount is: "+minAmount, Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_WithdrawForm_Cancel:
                // Only clears the inputs and hides the fee breakdown; the fetched settings and
                // methods are kept.
                editTextAmount.setText("");
                spinnerPaymentOption.setSelection(0);
                linearLayoutCalculationModule.setVisibility(View.GONE);
                break;
            case R.id.btn_WithdrawForm_Confirm:
                // Repeats the Calculate validation, so a request can't reach the confirm dialog
                // without a valid amount, loaded settings and a chosen method, even if Calculate
                // was never pressed.
                String wthAmount = editTextAmount.getText().toString().trim();
                if(wthAmount.length() > 0){
                    double wthdAmount;
                    try {
                        wthdAmount = Double.valueOf(wthAmount);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if (fullInfoObj == null) {
                        Toast.makeText(getActivity(), "Problem to get information, Please try again!", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    int minAmount = fullInfoObj.get("minimum").getAsInt();
                    if(wthdAmount >= minAmount){
                        if(spinnerPaymentOption.getSelectedItemPosition() > 0){
                            linearLayoutCalculationModule.setVisibility(View.VISIBLE);
                            // The trimmed text, not the parsed double, is passed on, so the server
                            // receives the amount as the user typed it.
                            showConfirmPopup(spinnerPaymentOption.getSelectedItemPosition(),wthAmount);
                        }else{
                            linearLayoutCalculationModule.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), "Please select a payment option.", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(getActivity(), "Minimum withdraw amount is: "+minAmount, Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    private void loadInfoData(){
        // Cleared before the request so the button handlers treat the settings as unavailable
        // until a fresh error-free reply arrives.
        fullInfoObj = null;
        if(checkInternetConnection.isInternetAvailable(getActivity())){
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // The server address comes from the session on every call rather than being fixed in
            // this class.
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getWithdrawInfo(appSessionManager.getUserDetails().get("userid"))
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // A detached fragment has no activity for toasts or views, so the
                            // reply is dropped.
                            if (getActivity() == null) return;
                            if(response.isSuccessful()){
                                int errCount = response.body().get("error").getAsInt();
                                // A zero error field marks success; any other value leaves
                                // fullInfoObj null and shows the server's error_report instead.
                                fullInfoObj = errCount == 0 ? response.body() : null;
                                if(errCount == 0){
                                    textViewCurrentBalance.setText("Your Balance: "+response.body().get("balance").getAsString()+" $");
                                    // A permission value of 1 disables Calculate, while the
                                    // balance above is still shown.
                                    if(response.body().get("permission").getAsInt() == 1){
                                        buttonCalculate.setEnabled(false);
                                        Toast.makeText(getActivity(), "Withrow inactive by Admin!", Toast.LENGTH_SHORT).show();
                                    }
                                }else{
                                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Log.e("WITHDRAW_FORM","Error :"+response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }
                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // Dismissed before the attachment check, so a failed call always
                            // closes the progress dialog.
                            dialog.dismiss();
                            if (getActivity() == null) return;
                            Log.d("WITHDRAW_FORM", "onFailure: "+t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }else{
            // Offline, an indefinite Snackbar offers RETRY, which reruns this whole method
            // including the connectivity check.
            Snackbar snackbar = Snackbar.make(getActivity().getWindow().getDecorView().getRootView(),
                    "No internet connection!",Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadInfoData();
                        }
                    });
            snackbar.setActionTextColor(Color.RED);
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();

        }
    }
    private void loadPaymentMethods(){
        if(checkInternetConnection.isInternetAvailable(getActivity())){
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
                            if (getActivity() == null) return;
                            if(response.isSuccessful()){
                                int errCount = response.body().get("error").getAsInt();
                                if(errCount == 0){
                                    paymentArr = response.body().get("payments").getAsJsonArray();
                                    if(paymentArr.size()>0){
                                        // The placeholder is added only when at least one method
                                        // exists, keeping the offset of one between spinner
                                        // positions and paymentArr indices.
                                        paymentMtdList.add("Select Option");
                                        for(int i=0; i<paymentArr.size(); i++){
                                            JsonObject paymentObj = paymentArr.get(i).getAsJsonObject();
                                            paymentMtdList.add(paymentObj.get("Method").getAsString());
                                        }
                                        // The adapter is set only after the list is fully built,
                                        // so the spinner never shows a partial list.
                                        spinnerPaymentOption.setAdapter(new ArrayAdapter(getActivity(),
                                                android.R.layout.simple_spinner_dropdown_item,paymentMtdList));
                                    }
                                }else{
                                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Log.e("PAYMENT_METHOD","Error :"+response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }
                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            dialog.dismiss();
                            if (getActivity() == null) return;
                            Log.d("PAYMENT_METHOD", "onFailure: "+t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }else{
            // Unlike loadInfoData, offline here shows a short message with no retry, so the
            // spinner stays empty until the fragment's view is created again.
            Snackbar.make(getActivity().findViewById(android.R.id.content), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
    /**
     * Fees are taken in sequence: first the withdraw percentage comes off the requested amount,
     * then the method's percentage comes off what remains. For 100 with charge 5 and method Charge
     * 2: calWithdrawCharge = 95 and the request charge shown is 5.0; paySystemCharge = 95 - 1.9 =
     * 93.1, so the system charge shown is 1.9 and the net is 93.1, subject to floating-point
     * rounding in the text.
     */
    private void calculateCharge(int pos, double wAmount){
        // charge arrives as a string and is parsed here, so a non-numeric value throws
        // NumberFormatException.
        double withdrawCharge = Double.valueOf(fullInfoObj.get("charge").getAsString());
        // This is the amount left after the withdraw fee, not the fee itself; the fee is recovered
        // as wAmount minus this value when it is displayed.
        double calWithdrawCharge = wAmount - ((withdrawCharge*wAmount)/100);
        textViewRequestChargeName.setText("Withdraw Charge ("+withdrawCharge+"%)");
        textViewRequestCharge.setText(""+ (wAmount - calWithdrawCharge));
        // pos - 1 skips the placeholder entry.
        double payCharge = paymentArr.get(pos-1).getAsJsonObject().get("Charge").getAsDouble();
        double paySystemCharge = calWithdrawCharge - (payCharge*calWithdrawCharge)/100;
        textViewSystemChargeName.setText("Payment System Charge ("+payCharge+")");
        textViewRequestMoney.setText(""+wAmount);
        // Difference between the amount before and after the method's percentage, i.e. the method
        // fee in money.
        textViewSystemCharge.setText(""+(calWithdrawCharge - paySystemCharge));
        textViewNetWithdrawable.setText(""+paySystemCharge);
    }
    /**
     * Built as non-cancelable so it closes only through its two buttons. Only Confirm reaches
     * submitWithdraw, with the position and amount that onClick already validated.
     */
    private void showConfirmPopup(final int pos, final String withdrawAmo){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle("Confirmation for Withdraw");
        alertDialogBuilder.setMessage("Are you sure to withdraw of you account?");
        alertDialogBuilder.setPositiveButton("Confirm",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitWithdraw(pos,withdrawAmo);
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    /**
     * Sends the session credentials, the chosen method's ID and Charge, the withdraw charge string
     * and the typed amount. The fee values sent are the raw rates, not the amounts computed by
     * calculateCharge.
     */
    private void submitWithdraw(int pos,String withdrawAmo){
        if(checkInternetConnection.isInternetAvailable(getActivity())){
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            // Read before the call; onClick checked the spinner position, so pos - 1 falls within
            // paymentArr.
            JsonObject paymentObj = paymentArr.get(pos-1).getAsJsonObject();
            String payID = paymentObj.get("ID").getAsString();
            double payCharge = paymentObj.get("Charge").getAsDouble();
            String withdrawCharge = fullInfoObj.get("charge").getAsString();
            DeviceIDAssist idAssist = new DeviceIDAssist();
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.submitWithdraw(appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    payID,withdrawCharge,withdrawAmo,""+payCharge,"0")
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (getActivity() == null) return;
                            if(response.isSuccessful()){
                                int err = response.body().get("error").getAsInt();
                                // On success the server's error_report text serves as the message.
                                // The form is then reset, and loadInfoData fetches the new
                                // balance, which also clears fullInfoObj until it returns.
                                if(err == 0){
                                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                    editTextAmount.setText("");
                                    spinnerPaymentOption.setSelection(0);
                                    linearLayoutCalculationModule.setVisibility(View.GONE);
                                    loadInfoData();
                                }else{
                                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            }else{
                                Log.e("SUB_WITHDRAW","Error :"+response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                        }
                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            dialog.dismiss();
                            if (getActivity() == null) return;
                            Log.d("SUB_WITHDRAW", "onFailure: "+t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        }else{
            // Anchors on the fragment's own root view, whereas loadInfoData anchors its Snackbar
            // on the window's decor view.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }

}
