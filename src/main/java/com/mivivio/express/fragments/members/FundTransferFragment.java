/*
 * Lets a signed-in member send balance to another member. setUp wires the views and fetches the
 * enabled transfer options. Choosing an option fetches its info, and only info with no error and a
 * permission other than 1 shows the submit section and stores the minimum and charge. The receiver
 * id and the optional image Uri arrive through onActivityResult and stay in fields until submit.
 * checkAndSubmit validates on the device, sends a multipart or a plain request, and on success
 * clears the inputs and reloads the option's info so the balance shown is refreshed.
 */
package com.mivivio.express.fragments.members;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.activity.SearchUserActivity;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;
import com.mivivio.express.utils.ImagePart;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Point transfer to anybody (MemberFormLoadActivity FRGID "04"), on fund_transfer.php. The pickers are started by the host activity, which passes their results on to this fragment. The member picks a transfer option, the option's info
 * gives the balance, the minimum, the charge and whether the transfer is allowed; the receiver is
 * chosen on SearchUserActivity. An NID image, when chosen, goes with the transfer as a multipart
 * part named "image".
 */
public class FundTransferFragment extends Fragment {
    /**
     * Request codes that let onActivityResult tell the receiver picker's result from the image
     * picker's. Both pickers are started on the host activity with these codes.
     */
    static final int REQUEST_RECEIVER = 420;
    static final int REQUEST_IMAGE = 421;

    @BindView(R.id.spnr_FundTransferOption)
    Spinner spinnerOptions;
    @BindView(R.id.tv_FundTransferOption_Balance)
    TextView textViewBalance;
    @BindView(R.id.fundAlertTxt)
    TextView fundAlertTxt;
    @BindView(R.id.lnr_FundTransferOption_SubmitSection)
    LinearLayout linearLayoutSubmitSec;
    @BindView(R.id.tv_FundTransferOption_SendTo)
    TextView textViewSendTo;
    @BindView(R.id.et_FundTransferOption_Amount)
    EditText editTextAmount;
    @BindView(R.id.et_FundTransferOption_Comments)
    EditText editTextComments;
    @BindView(R.id.btn_FundTransferOption_Submit)
    Button buttonSubmit;
    @BindView(R.id.et_FundTransferOption_pass)
    EditText passwordET;
    @BindView(R.id.nidImageFund)
    ImageView nidImageFund;

    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    /**
     * Parallel lists filled by loadOptions: entry i of optionNames is the spinner label for the
     * server id optionIds[i], so a spinner position picks the id.
     */
    private final List<String> optionNames = new ArrayList<>();
    private final List<String> optionIds = new ArrayList<>();
    /**
     * Id of the option last chosen in the spinner. It is null until the first selection and is
     * sent as the transfer type on submit.
     */
    private String selectedType;
    /**
     * Set only by a successful receiver pick. checkAndSubmit refuses to send while it is null or
     * empty.
     */
    private String receiverId;
    /**
     * Image chosen by the member. When it is non-null, submit takes the multipart path.
     */
    private Uri nidImageUri;
    /**
     * Read from the chosen option's info. It stays 0 until an allowed option's info has loaded.
     */
    private int transferMinimum;
    /**
     * Charge text from the option's info, sent back unchanged with the transfer. It is "0" until
     * info loads.
     */
    private String transferCharge = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fund_transfer, container, false);
        // Binding must happen before setUp, because setUp touches the bound views.
        ButterKnife.bind(this, view);
        setUp();
        return view;
    }

    private void setUp() {
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        // The submit section stays hidden until loadInfo confirms that the chosen option may be
        // used.
        linearLayoutSubmitSec.setVisibility(View.GONE);
        // The picker is started on the host activity, not the fragment, so its result reaches the
        // activity first. The host then forwards it to onActivityResult here.
        textViewSendTo.setOnClickListener(view ->
                getActivity().startActivityForResult(new Intent(getActivity(), SearchUserActivity.class), REQUEST_RECEIVER));
        nidImageFund.setOnClickListener(view -> {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setType("image/*");
            getActivity().startActivityForResult(pick, REQUEST_IMAGE);
        });
        buttonSubmit.setOnClickListener(view -> checkAndSubmit());
        spinnerOptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes optionIds because the adapter was built from optionNames in
                // the same order. Setting the adapter selects the first item, which typically
                // fires this listener and loads that option's info without a tap.
                selectedType = optionIds.get(position);
                loadInfo(selectedType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Without a connection nothing is fetched, so the spinner stays empty and the submit
        // section stays hidden.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            loadOptions();
        } else {
            Toast.makeText(getActivity(), "No internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A fresh APIService is built for each call from the base URL stored in the session.
     */
    private APIService api() {
        return ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
    }

    private void loadOptions() {
        api().getFundTransferMethods().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The response can arrive after the fragment has been detached. getActivity() is
                // then null, and the UI must not be touched.
                if (getActivity() == null) return;
                if (response.isSuccessful() && response.body() != null) {
                    // Expects a "forms" array whose entries carry "on", "Name" and "id" strings.
                    JsonArray optionArr = response.body().get("forms").getAsJsonArray();
                    for (int i = 0; i < optionArr.size(); i++) {
                        JsonObject optionObj = optionArr.get(i).getAsJsonObject();
                        // only enabled options ("on" == "1") are offered
                        if (optionObj.get("on").getAsString().equals("1")) {
                            // Underscores become spaces for display only, so "Bank_Transfer" shows
                            // as "Bank Transfer"; the raw id is what gets sent.
                            optionNames.add(optionObj.get("Name").getAsString().replace("_", " "));
                            optionIds.add(optionObj.get("id").getAsString());
                        }
                    }
                    // The adapter wraps optionNames itself, so that list and optionIds must keep
                    // the same order.
                    spinnerOptions.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, optionNames));
                } else {
                    Log.e("FUND_TRANSFER", "Error :" + response.code());
                    Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadInfo(String type) {
        // Hidden again at once so the previous option's submit section cannot be used while this
        // option's info loads.
        linearLayoutSubmitSec.setVisibility(View.GONE);
        api().getFundTransferInfo(appSessionManager.getUserDetails().get("userid"), type).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (getActivity() == null) return;
                if (!response.isSuccessful() || response.body() == null) {
                    Log.e("FUND_TRANSFER", "Error :" + response.code());
                    Toast.makeText(getActivity(), "Error!", Toast.LENGTH_SHORT).show();
                    return;
                }
                JsonObject info = response.body();
                // A non-zero "error" shows the server's report and leaves the submit section
                // hidden. The balance text keeps its earlier value.
                if (info.get("error").getAsInt() != 0) {
                    fundAlertTxt.setVisibility(View.VISIBLE);
                    fundAlertTxt.setText(info.get("error_report").getAsString());
                    return;
                }
                textViewBalance.setText("Balance: " + info.get("balance").getAsString());
                // A permission of 1 blocks transfers: the alert shows and the submit section stays
                // hidden, but the balance is still displayed.
                if (info.get("permission").getAsInt() == 1) {
                    fundAlertTxt.setVisibility(View.VISIBLE);
                    fundAlertTxt.setText("Transfer inactive by Admin!");
                } else {
                    fundAlertTxt.setVisibility(View.GONE);
                    // The minimum is read as an int and the charge is kept as text; checkAndSubmit
                    // uses both.
                    transferMinimum = info.get("minimum").getAsInt();
                    transferCharge = info.get("charge").getAsString();
                    linearLayoutSubmitSec.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result leaves the earlier receiver and image in place.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_RECEIVER) {
            // The receiver picker returns "id" and "name" extras. Only the id is sent; the name is
            // just shown.
            receiverId = data.getStringExtra("id");
            textViewSendTo.setText(data.getStringExtra("name"));
        } else if (requestCode == REQUEST_IMAGE) {
            // Only the Uri is kept here. ImagePart.fromUri reads the image bytes later, at submit
            // time.
            nidImageUri = data.getData();
            nidImageFund.setImageURI(nidImageUri);
        }
    }

    /**
     * Checks stop at the first failure, in this order: the password against the session, then a
     * receiver, then a numeric amount of at least transferMinimum. With a minimum of 100, "99.5"
     * parses to 99.5 and is refused, while "100" passes. After the checks it sends the request and
     * handles the reply.
     */
    private void checkAndSubmit() {
        String amount = editTextAmount.getText().toString().trim();
        String comments = editTextComments.getText().toString().trim();
        // The typed password must equal the session's "UserPass", and that same stored value is
        // sent with the request.
        if (!passwordET.getText().toString().trim().equals(appSessionManager.getUserDetails().get("UserPass"))) {
            passwordET.setError("Wrong Password!");
            return;
        }
        if (receiverId == null || receiverId.isEmpty()) {
            Toast.makeText(getActivity(), "Select whom to send!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (amount.isEmpty()) {
            editTextAmount.setError("Enter your amount!");
            return;
        }
        // The number is parsed only for the minimum check. The trimmed text of the amount is what
        // gets sent.
        double amountValue;
        try {
            amountValue = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            editTextAmount.setError("Enter your amount!");
            return;
        }
        // The int minimum widens to double for this comparison.
        if (amountValue < transferMinimum) {
            editTextAmount.setError("Minimum transfer " + transferMinimum);
            editTextAmount.requestFocus();
            return;
        }
        // The dialog cannot be cancelled and stays up until the request ends, so every exit after
        // this point dismisses it.
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        String userName = appSessionManager.getUserDetails().get("UserName");
        String password = appSessionManager.getUserDetails().get("UserPass");
        String category = appSessionManager.getUserDetails().get("UserCategory");
        Call<JsonObject> call;
        // With an image, every field goes as a text/plain part beside the "image" part. Without
        // one, the plain endpoint gets null in the image slot.
        if (nidImageUri != null) {
            MultipartBody.Part image;
            try {
                image = ImagePart.fromUri(getActivity(), "image", nidImageUri);
            } catch (IllegalStateException e) {
                dialog.dismiss();
                Toast.makeText(getActivity(), "Could not read the picture, please choose it again", Toast.LENGTH_SHORT).show();
                return;
            }
            call = api().submitFundTransferWithImage(text(userName), text(password), image, text(category),
                    text(selectedType), text(receiverId), text(amount), text(transferCharge), text(comments),
                    text("0"), text("0"));
        } else {
            call = api().submitFundTransfer(userName, password, null, category, selectedType, receiverId,
                    amount, transferCharge, comments, "0", "0");
        }
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Dismissed before the detach check so the dialog closes even when the fragment
                // has gone.
                dialog.dismiss();
                if (getActivity() == null) return;
                if (response.isSuccessful() && response.body() != null) {
                    // The server's report is shown on success and on failure alike. Only an
                    // "error" of 0 clears the inputs.
                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    if (response.body().get("error").getAsInt() == 0) {
                        editTextAmount.setText("");
                        editTextComments.setText("");
                        passwordET.setText("");
                        // Reloading the info refreshes the balance after the transfer. The
                        // receiver and image stay selected.
                        loadInfo(selectedType);
                    }
                } else {
                    Log.e("FUND_TRANSFER", "Error :" + response.code());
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

    /**
     * Wraps a value as a text/plain body for the multipart request.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
