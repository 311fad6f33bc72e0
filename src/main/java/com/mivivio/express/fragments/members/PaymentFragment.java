/*
 * Lets a member pick a payment method loaded from the server and submit that method's account
 * details. onCreateView binds the views, starts the load, and wires up the spinner and both submit
 * buttons. The load fills paymentMtdList and paymentObjList. The spinner listener maps each choice
 * back into paymentObjList through loadView, which shows the mobile or bank panel, prefills its
 * fields and records selectedID. A submit click checks the visible panel's fields and passes them,
 * with selectedID, to submitPayment. Bound views are null after onDestroyView, so late network
 * callbacks check the view, the activity or the spinner before using them.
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
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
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

public class PaymentFragment extends Fragment implements View.OnClickListener{
    @BindView(R.id.spnr_paymentMethod)
    Spinner spinnerPaymentMethod;
    @BindView(R.id.lnr_MobilePaymentModule)
    LinearLayout linearLayoutMobilePaymentModul;
    @BindView(R.id.lnr_bankPaymentModule)
    LinearLayout linearLayoutBankPaymentModule;
    @BindView(R.id.et_MobileAccountNo)
    EditText editTextMobileAccNo;
    @BindView(R.id.btn_MobileAccountSubmit)
    Button buttonMobileAccSubmitl;
    @BindView(R.id.et_BankAccountPayment_HolderName)
    EditText editTextBankHolderName;
    @BindView(R.id.et_BankAccountPayment_BankName)
    EditText editTextBankName;
    @BindView(R.id.et_BankAccountPayment_AccountNumber)
    EditText editTextBankAccountNumber;
    @BindView(R.id.btn_BankAccountPayment_Submit)
    Button buttonSubmitBankPayment;

    View mView;
    private Unbinder unbinder;
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;

    /**
     * The raw "payments" array from the last load that succeeded; it is read only inside that
     * load's callback.
     */
    JsonArray paymentArr;
    /**
     * After a load, index 0 holds the "Please Select" placeholder, followed by one label for each
     * payment whose Type is not "2". So a label's spinner position is its paymentObjList index
     * plus one.
     */
    List<String> paymentMtdList = new ArrayList<>();
    // Payment objects shown in the spinner, in the same order as paymentMtdList (without "Please Select")
    List<JsonObject> paymentObjList = new ArrayList<>();
    /**
     * Empty while the placeholder is selected. loadView sets it whenever a panel opens, and
     * submitPayment sends it with the fields of that panel.
     */
    String selectedID = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_payment2, container, false);
        // Binding has to happen before loadPaymentMethod and the listener setup below, because
        // both use the bound views. The returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, mView);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();

        //load payment method types
        loadPaymentMethod();

        spinnerPaymentMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, so subtracting 1 gives -1 for it and the
                // paymentObjList index for anything else. For example, payments of Types "0", "2",
                // "1" give the labels [Please Select, first, third], and position 2 calls
                // loadView(1), which picks the Type "1" object.
                loadView(spinnerPaymentMethod.getSelectedItemPosition() - 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Both buttons go to this fragment's onClick, which tells them apart by view id.
        buttonMobileAccSubmitl.setOnClickListener(this);
        buttonSubmitBankPayment.setOnClickListener(this);
        return  mView;
    }

    /**
     * Requests the payment methods for the session's userid from its baseURL and rebuilds the
     * spinner. Without a connection it shows an indefinite snackbar whose RETRY action calls this
     * method again.
     */
    private void loadPaymentMethod() {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            // This dialog cannot be cancelled, so it stays up until a callback dismisses it.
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
                            // The view may be destroyed while the request is in flight, which
                            // leaves the bound fields null. In that case the callback only
                            // dismisses the dialog, if the activity is still there, and stops.
                            if (getView() == null) {
                                if (getActivity() != null) {
                                    dialog.dismiss();
                                }
                                return;
                            }
                            if (response.isSuccessful()) {
                                int errCount = response.body().get("error").getAsInt();
                                // A non-zero "error" means the server refused the request, and its
                                // "error_report" text is shown instead.
                                if (errCount == 0) {
                                    paymentArr = response.body().get("payments").getAsJsonArray();
                                    // An empty array leaves the spinner and both lists as they
                                    // were.
                                    if (paymentArr.size() > 0) {
                                        // Both lists are cleared together so that a reload keeps
                                        // their one-position offset.
                                        paymentMtdList.clear();
                                        paymentObjList.clear();
                                        paymentMtdList.add("Please Select");
                                        for (int i = 0; i < paymentArr.size(); i++) {
                                            JsonObject paymentObj = paymentArr.get(i).getAsJsonObject();
                                            // Type "2" entries go into neither list. loadView
                                            // opens a panel only for Types "0" and "1".
                                            if (!paymentObj.get("Type").getAsString().equals("2")) {
                                                paymentMtdList.add(paymentObj.get("Method").getAsString());
                                                paymentObjList.add(paymentObj);
                                            }
                                        }

                                        // A new adapter starts at position 0, which is the
                                        // placeholder.
                                        spinnerPaymentMethod.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, paymentMtdList));
                                    }
                                } else {
                                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Log.e("PAYMENT_METHOD", "Error :" + response.code());
                                Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                            }

                            // Reached by every branch above that did not return early.
                            dialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // The dialog is dismissed before the activity check, so it also closes
                            // after the fragment has detached.
                            dialog.dismiss();
                            if (getActivity() == null) return;
                            Log.d("PAYMENT_METHOD", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            // The snackbar is attached to the activity's root view because the first call comes
            // from onCreateView, before the fragment's view has been returned.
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
            // snackbar_text is the Material library's id for the snackbar's message TextView,
            // reached through the app's R class.
            TextView textView = sbView.findViewById(com.mivivio.express.R.id.snackbar_text);
            textView.setTextColor(Color.YELLOW);
            snackbar.show();
        }


    }

    /**
     * Maps a paymentObjList index to a panel. A negative index hides both panels and clears
     * selectedID. Type "0" opens the mobile panel and prefills "acc", and Type "1" opens the bank
     * panel and prefills "accname", "bank" and "acc". Any other Type leaves the panels and
     * selectedID unchanged.
     */
    private void loadView(int pos) {
        if (pos >= 0) {
            JsonObject selectedObj = paymentObjList.get(pos);
            String methodType = selectedObj.get("Type").getAsString();
            if (methodType.equals("0")) {
                //Mobile Banking
                linearLayoutMobilePaymentModul.setVisibility(View.VISIBLE);
                linearLayoutBankPaymentModule.setVisibility(View.GONE);

                // Set only when a panel opens, so that panel's submit carries this method's ID.
                selectedID = selectedObj.get("ID").getAsString();

                editTextMobileAccNo.setText(selectedObj.get("acc").getAsString());

            } else if (methodType.equals("1")) {
                //Bank Module
                linearLayoutMobilePaymentModul.setVisibility(View.GONE);
                linearLayoutBankPaymentModule.setVisibility(View.VISIBLE);

                selectedID = selectedObj.get("ID").getAsString();

                editTextBankHolderName.setText(selectedObj.get("accname").getAsString());
                editTextBankName.setText(selectedObj.get("bank").getAsString());
                editTextBankAccountNumber.setText(selectedObj.get("acc").getAsString());
            }
        } else {
            linearLayoutMobilePaymentModul.setVisibility(View.GONE);
            linearLayoutBankPaymentModule.setVisibility(View.GONE);
            selectedID = "";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields. Clearing the reference prevents a second unbind, which
        // would make the binding class throw IllegalStateException.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onClick(View view) {
        // Each button validates only its own panel. The checks run in order, and the first one
        // that fails shows a toast.
        switch (view.getId()) {
            case R.id.btn_BankAccountPayment_Submit:
                String acHolderName = editTextBankHolderName.getText().toString().trim();
                String bankName = editTextBankName.getText().toString().trim();
                String bankAccNo = editTextBankAccountNumber.getText().toString().trim();
                // Lengths are measured after trimming: the holder name and bank name need at least
                // 3 characters, the account number at least 6. For example, "  Al  " trims to
                // "Al", which has 2 characters and is rejected.
                if (acHolderName.length() > 2) {
                    if (bankName.length() > 2) {
                        if (bankAccNo.length() > 5) {
                            submitPayment(acHolderName, bankName, bankAccNo);
                        } else {
                            Toast.makeText(getActivity(), "Bank Account Number Not Valid.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "Bank Name Field Not Valid.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Bank Holder Name Field Not Valid.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_MobileAccountSubmit:
                String mobAccNo = editTextMobileAccNo.getText().toString().trim();
                // The number needs at least 10 characters after trimming. A mobile submit sends
                // empty strings for the account name and bank name.
                if (mobAccNo.length() > 9) {
                    submitPayment("", "", mobAccNo);
                } else {
                    Toast.makeText(getActivity(),"Please enter a valid number.",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Posts the session's UserName, UserPass and UserCategory, together with selectedID and the
     * given account fields, to submitOnlinePayment. When offline it only shows a short snackbar on
     * the fragment's view.
     */
    private void submitPayment(String accName, String bankName, String bankAccNo) {
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.submitOnlinePayment(appSessionManager.getUserDetails().get("UserName"),
                    appSessionManager.getUserDetails().get("UserPass"),
                    appSessionManager.getUserDetails().get("UserCategory"),
                    selectedID,
                    accName, bankName, bankAccNo)
                    .enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // This callback checks the activity rather than the view, so the bound
                            // spinner may already be null and is checked again below.
                            if (getActivity() == null) return;
                            if (response.isSuccessful()) {
                                int errCount = response.body().get("error").getAsInt();
                                if (errCount == 0) {

                                    Toast.makeText(getActivity(), "Success!", Toast.LENGTH_SHORT).show();
                                    if (spinnerPaymentMethod != null) {
                                        // If another position was selected, going back to the
                                        // placeholder makes the listener call loadView(-1), which
                                        // hides both panels and clears selectedID.
                                        spinnerPaymentMethod.setSelection(0);
                                    }
                                } else {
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
                            Log.d("PAYMENT_SUBMIT", "onFailure: " + t.getMessage());
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            // getView() can be used here because a submit only comes from a click on the
            // fragment's created view.
            Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
        }
    }
}
