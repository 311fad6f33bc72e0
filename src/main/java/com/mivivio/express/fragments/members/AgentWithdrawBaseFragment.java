/*
 * Runs a withdrawal form whose three data sources load in parallel when the view is created: the
 * account info (balance, minimum, charge and an on/off flag), the payment methods, and the agents.
 * Each one fills fields that the submit check later reads, so submitting only works once the info
 * has arrived and both spinners are populated; the check reports the first missing piece as a
 * toast. The subclass supplies only the info and submit calls and a log tag. A successful submit
 * clears the form and reloads the info so the balance shown is current.
 */
package com.mivivio.express.fragments.members;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.model.AgentListModel;
import com.mivivio.express.model.AgentModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The withdraw-through-an-agent forms (AgentWithdrawFormFragment, part3.PointConvertPartThreeFragment).
 * It shows the balance, lets the member pick a payment method and an agent, and sends the amount with
 * the withdraw charge and the method's charge. Each form gives its log tag and its info and submit
 * endpoints.
 */
public abstract class AgentWithdrawBaseFragment extends Fragment {
    private TextView textViewBalance;
    private Spinner spinnerPaymentMethod, spinnerAgent;
    private EditText editTextAmount, editTextPassword;
    private Button buttonSubmit;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    /**
     * The last info reply; null until it arrives, and checkAndSubmit refuses to go on while it is
     * null. Its "minimum" and "charge" fields feed the submit.
     */
    private JsonObject infoObj;
    /**
     * Payment methods in server order. Spinner position p maps to index p - 1 here, because
     * position 0 is the placeholder.
     */
    private JsonArray paymentArr;
    /**
     * Agents in server order, offset from the agent spinner by one for the same placeholder
     * reason.
     */
    private final List<AgentListModel> agentList = new ArrayList<>();

    /**
     * Tag used for the error and failure logs of every request.
     */
    protected abstract String logTag();

    protected abstract Call<JsonObject> infoCall(APIService api, String userId);

    protected abstract Call<JsonObject> submitCall(APIService api, String userName, String password, String category,
                                                   String paymentId, String withdrawCharge, String amount,
                                                   String paymentCharge, String agentId);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_agent_withdraw_form, container, false);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        textViewBalance = view.findViewById(R.id.tv_AgentWithdraw_Balance);
        spinnerPaymentMethod = view.findViewById(R.id.spnr_AgentWithdraw_PaymentMethod);
        spinnerAgent = view.findViewById(R.id.spnr_AgentWithdraw_Agent);
        editTextAmount = view.findViewById(R.id.et_AgentWithdraw_Amount);
        editTextPassword = view.findViewById(R.id.et_AgentWithdraw_Password);
        buttonSubmit = view.findViewById(R.id.btn_AgentWithdraw_Submit);
        // Clicks run validation first; nothing is sent unless every check passes.
        buttonSubmit.setOnClickListener(v -> checkAndSubmit());
        // Without a connection none of the three loads run, so the balance stays blank and both
        // spinners stay empty; later clicks stop at a validation toast.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            loadInfo();
            loadPaymentMethods();
            loadAgents();
        } else {
            Toast.makeText(getActivity(), "No internet connection!", Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    /**
     * A service for the session's base URL, fetched anew for each call.
     */
    private APIService api() {
        return ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
    }

    private void loadInfo() {
        infoCall(api(), appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (getActivity() == null) return;
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().get("error").getAsInt() == 0) {
                        infoObj = response.body();
                        textViewBalance.setText("Your Balance: " + infoObj.get("balance").getAsString());
                        // A permission value of 1 disables the submit button, alongside a toast;
                        // nothing in this class enables it again.
                        if (infoObj.get("permission").getAsInt() == 1) {
                            buttonSubmit.setEnabled(false);
                            Toast.makeText(getActivity(), "Withdraw inactive by Admin!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e(logTag(), "Error :" + response.code());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadPaymentMethods() {
        api().getPaymentMethod(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null && response.body().get("error").getAsInt() == 0) {
                    paymentArr = response.body().get("payments").getAsJsonArray();
                    List<String> names = new ArrayList<>();
                    // Placeholder at position 0, so an untouched spinner reads as no choice.
                    names.add("Select Option");
                    for (int i = 0; i < paymentArr.size(); i++) {
                        // Only the "Method" field is shown. The whole array is kept so the chosen
                        // entry's "ID" and "Charge" can be read on submit.
                        names.add(paymentArr.get(i).getAsJsonObject().get("Method").getAsString());
                    }
                    spinnerPaymentMethod.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, names));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d(logTag(), "onFailure: " + t.getMessage());
            }
        });
    }

    private void loadAgents() {
        api().getAgentList().enqueue(new Callback<AgentModel>() {
            @Override
            public void onResponse(Call<AgentModel> call, Response<AgentModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() == 0) {
                    agentList.clear();
                    // Cleared first, so a repeated load replaces the agents rather than adding to
                    // them.
                    agentList.addAll(response.body().getAgents());
                    List<String> names = new ArrayList<>();
                    names.add("Select Agent");
                    for (AgentListModel agent : agentList) {
                        // Each entry is shown as "name (place)".
                        names.add(agent.getName() + " (" + agent.getPlace() + ")");
                    }
                    spinnerAgent.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, names));
                }
            }

            @Override
            public void onFailure(Call<AgentModel> call, Throwable t) {
                Log.d(logTag(), "onFailure: " + t.getMessage());
            }
        });
    }

    private void checkAndSubmit() {
        // Validation runs in a fixed order and stops at the first failure: amount present, info
        // loaded, amount numeric, at least the minimum, method chosen, agent chosen, password
        // matching the stored one.
        String amount = editTextAmount.getText().toString().trim();
        if (amount.isEmpty()) {
            Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (infoObj == null) {
            Toast.makeText(getActivity(), "Problem to get information, Please try again!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The minimum is read as an integer and compared against the parsed amount, so with a
        // minimum of 500, "450" is refused while "500" and "500.5" pass.
        int minAmount = infoObj.get("minimum").getAsInt();
        double amountValue;
        try {
            amountValue = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "Amount not valid!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (amountValue < minAmount) {
            Toast.makeText(getActivity(), "Minimum withdraw amount is: " + minAmount, Toast.LENGTH_SHORT).show();
            return;
        }
        if (spinnerPaymentMethod.getSelectedItemPosition() <= 0) {
            Toast.makeText(getActivity(), "Please select a payment option.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (spinnerAgent.getSelectedItemPosition() <= 0) {
            Toast.makeText(getActivity(), "Please select an agent.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The typed password is checked locally against the one kept in the session; on a mismatch
        // the field is flagged and nothing is sent.
        if (!editTextPassword.getText().toString().trim().equals(appSessionManager.getUserDetails().get("UserPass"))) {
            editTextPassword.setError("Wrong Password!");
            return;
        }
        // Position to index: with the placeholder at 0, selecting position 2 reads paymentArr[1].
        // The earlier check makes sure the position is at least 1.
        JsonObject paymentObj = paymentArr.get(spinnerPaymentMethod.getSelectedItemPosition() - 1).getAsJsonObject();
        String payID = paymentObj.get("ID").getAsString();
        String payCharge = paymentObj.get("Charge").getAsString();
        String agentId = agentList.get(spinnerAgent.getSelectedItemPosition() - 1).getID();
        String withdrawCharge = infoObj.get("charge").getAsString();

        // A non-cancelable progress dialog blocks further taps until the reply or the failure
        // dismisses it.
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        // The amount goes out as the trimmed text the user typed, not the parsed number; both
        // charges are passed on as the server sent them.
        submitCall(api(), appSessionManager.getUserDetails().get("UserName"), appSessionManager.getUserDetails().get("UserPass"), appSessionManager.getUserDetails().get("UserCategory"), payID, withdrawCharge, amount, payCharge, agentId)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Dismissed before the detach check, so the dialog never outlives the
                        // request.
                        dialog.dismiss();
                        if (getActivity() == null) return;
                        if (response.isSuccessful() && response.body() != null) {
                            // The server's message is shown for success and rejection alike; only
                            // error 0 resets the form.
                            Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            if (response.body().get("error").getAsInt() == 0) {
                                editTextAmount.setText("");
                                editTextPassword.setText("");
                                spinnerPaymentMethod.setSelection(0);
                                spinnerAgent.setSelection(0);
                                // Reloading the info refreshes the balance after the withdrawal.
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
                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
