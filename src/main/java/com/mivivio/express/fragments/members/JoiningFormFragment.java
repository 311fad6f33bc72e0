/*
 * Collects a new member's details, checks them on the device and posts them as one registration
 * request, sent as multipart when a profile image is chosen. onCreateView reads the host's user
 * type, user id, placement hand and placement id. It sets up focus-loss checks that print the
 * server's report under three fields, and it starts three independent loads: products, agents and
 * the place chain. Those callbacks fill the product, agent and place id lists, and submit reads
 * them back by spinner position, so their order must match the adapters. A successful submit
 * finishes the host activity.
 */
package com.mivivio.express.fragments.members;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivivio.express.CallBack.DataProviderFromActivity;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.activity.LoginActivity;
import com.mivivio.express.adapter.JoiningProductAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.model.AgentListModel;
import com.mivivio.express.model.AgentModel;
import com.mivivio.express.model.JoiningProductModel;
import com.mivivio.express.store.AppSessionManager;
import com.mivivio.express.utils.ImagePart;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registration form (MemberFormLoadActivity FRGID "01"). The host passes USERTYPE and USERID
 * through DataProviderFromActivity ("0"/"0" for a new member); the caller's "source" is "1" when
 * sign-in opened the form on top of itself, which a finished or closed form then brings back.
 * User name, referral id and placement id are checked on the server when their field loses focus;
 * country, division, district and thana load one after the other.
 */
public class JoiningFormFragment extends Fragment {
    /**
     * Request code for the image picker started on the host activity. onActivityResult ignores any
     * other code.
     */
    static final int REQUEST_IMAGE = 101;

    @BindView(R.id.lnr_userImageSection) RelativeLayout linearLayoutImageSection;
    @BindView(R.id.et_Join_User) EditText editTextUser;
    @BindView(R.id.tv_Join_UserSuggest) TextView textViewJoinSuggest;
    @BindView(R.id.et_Join_UserEmail) EditText editTextUserEmail;
    @BindView(R.id.et_Join_UserFullName) EditText editTextFullName;
    @BindView(R.id.et_Join_UserPhoneNumber) EditText editTextPhoneNumber;
    @BindView(R.id.spnr_Join_userGender) Spinner spinnerGender;
    @BindView(R.id.spnr_Join_Agent) Spinner spinnerAgent;
    @BindView(R.id.spnr_Join_Country) Spinner spinnerCountry;
    @BindView(R.id.spnr_Join_Division) Spinner spinnerDivision;
    @BindView(R.id.spnr_Join_District) Spinner spinnerDistrict;
    @BindView(R.id.spnr_Join_Thana) Spinner spinnerThana;
    @BindView(R.id.spnr_Join_Union) Spinner spinnerUnion;
    @BindView(R.id.et_Join_UserNID) EditText editTextNID;
    @BindView(R.id.et_Join_RefferalID) EditText editTextRefferalID;
    @BindView(R.id.tv_Join_RefferalIDSuggest) TextView textViewRefferalIDSugg;
    @BindView(R.id.spnr_Join_ProductList) Spinner spinnerProductList;
    @BindView(R.id.et_Join_PlacementUserID) EditText editTextPlacementUserID;
    @BindView(R.id.tv_Join_PlacementUserSuggest) TextView textViewPlacementSuggest;
    @BindView(R.id.et_Join_UserPassword) EditText editTextUserPassword;
    @BindView(R.id.et_Join_RePassword) EditText editTextRepassword;
    @BindView(R.id.btn_Join_Submit) Button buttonSubmit;
    @BindView(R.id.fl_Join_User) FrameLayout frameLayoutUser;
    @BindView(R.id.fl_Join_UserEmail) FrameLayout frameLayoutUserEmail;
    @BindView(R.id.fl_Join_UserFullName) FrameLayout frameLayoutFullName;
    @BindView(R.id.fl_Join_UserPhoneNumber) FrameLayout frameLayoutPhoneNumber;
    @BindView(R.id.lnr_Join_userGender) LinearLayout linearLayoutGender;
    @BindView(R.id.lnr_Join_Agent) LinearLayout linearLayoutAgent;
    @BindView(R.id.lnr_Join_Country) LinearLayout linearLayoutCountry;
    @BindView(R.id.lnr_Join_Division) LinearLayout linearLayoutDivision;
    @BindView(R.id.lnr_Join_District) LinearLayout linearLayoutDistrict;
    @BindView(R.id.lnr_Join_Thana) LinearLayout linearLayoutThana;
    @BindView(R.id.lnr_Join_Union) LinearLayout linearLayoutUnion;
    @BindView(R.id.fl_Join_UserNID) FrameLayout frameLayoutNID;
    @BindView(R.id.fl_Join_RefferalID) FrameLayout frameLayoutRefferalID;
    @BindView(R.id.lnr_Join_ProductList) LinearLayout linearLayoutProductList;
    @BindView(R.id.fl_Join_PlacementUserID) FrameLayout frameLayoutPlacementUserID;
    @BindView(R.id.fl_Join_UserPassword) FrameLayout frameLayoutUserPassword;
    @BindView(R.id.fl_Join_RePassword) FrameLayout frameLayoutRepassword;
    @BindView(R.id.ckbox_TermsAndCondition) CheckBox checkBoxTermsAndCondition;
    @BindView(R.id.txt_TermsAndCondition_Popup) TextView textViewShowTermsPopup;
    @BindView(R.id.tvUserName) TextView tUserName;
    @BindView(R.id.chose_image) ImageView buttonChoseImage;
    @BindView(R.id.gotoLogin) ImageView btnLogin;
    @BindView(R.id.user_newProfile_image) CircleImageView profileImage;
    @BindView(R.id.radioCash) RadioButton radioCash;

    /**
     * Set only by the one-argument constructor. It stays null after the no-argument constructor,
     * which is the one the system uses when it recreates a fragment.
     */
    private String source;
    /**
     * Both stay "0" when the host does not implement DataProviderFromActivity, and both are sent
     * with the form.
     */
    private String userType = "0";
    private String userId = "0";
    /**
     * Comes from the host and may be null; orEmpty sends null as "".
     */
    private String placementHand;
    private AppSessionManager appSessionManager;
    private CheckInternetConnection checkInternetConnection;
    /**
     * Filled by loadFormFields and indexed by the product spinner's position at submit.
     */
    private final ArrayList<JoiningProductModel> productList = new ArrayList<>();
    /**
     * Filled by loadAgents in the same order as the agent spinner's labels.
     */
    private final List<AgentListModel> agentList = new ArrayList<>();
    /**
     * Each ids list holds the server ids in the order of its spinner's names and is refilled by
     * fillPlaces. selected() maps a spinner position to an id through it.
     */
    private final List<String> countryIds = new ArrayList<>();
    private final List<String> divisionIds = new ArrayList<>();
    private final List<String> districtIds = new ArrayList<>();
    private final List<String> thanaIds = new ArrayList<>();
    /**
     * Set by the image picker's result. It decides between the multipart submit and the plain one.
     */
    private Uri imageUri;

    public JoiningFormFragment() {
    }

    /**
     * Pass "1" when sign-in opens this form. Any other value, or none, makes the close button
     * start sign-in first.
     */
    public JoiningFormFragment(String source) {
        this.source = source;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_joining_form, container, false);
        ButterKnife.bind(this, view);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        // With a host that is not a DataProviderFromActivity, the defaults remain and no placement
        // id is prefilled.
        if (getActivity() instanceof DataProviderFromActivity) {
            DataProviderFromActivity provider = (DataProviderFromActivity) getActivity();
            userType = provider.getUserType();
            userId = provider.getUserID();
            placementHand = provider.getUserPlacementHand();
            if (provider.getUserPlacementID() != null) {
                editTextPlacementUserID.setText(provider.getUserPlacementID());
            }
        }
        // No lookup serves unions.
        linearLayoutUnion.setVisibility(View.GONE);
        // The gender is sent as the selected label's text, not as an index.
        spinnerGender.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.join_gender)));

        // Each check runs when its field loses focus with non-blank text. A blank field sends
        // nothing and leaves any earlier report in place.
        editTextUser.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && editTextUser.getText().toString().trim().length() > 0) {
                // checkAndSubmit never reads these reports; they are only shown.
                check(api().checkExistinigUser("1", editTextUser.getText().toString().trim()), textViewJoinSuggest);
            }
        });
        editTextRefferalID.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && editTextRefferalID.getText().toString().trim().length() > 0) {
                check(api().getRefferelID("1", editTextRefferalID.getText().toString().trim()), textViewRefferalIDSugg);
            }
        });
        editTextPlacementUserID.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && editTextPlacementUserID.getText().toString().trim().length() > 0) {
                check(api().getPlacementHand("1", editTextPlacementUserID.getText().toString().trim()), textViewPlacementSuggest);
            }
        });
        // Started on the host activity, so the host must forward the result to onActivityResult
        // for the image to be kept.
        buttonChoseImage.setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setType("image/*");
            getActivity().startActivityForResult(pick, REQUEST_IMAGE);
        });
        // Sign-in opens this form on top of itself, so closing the form goes back to it; from elsewhere sign-in opens.
        btnLogin.setOnClickListener(v -> {
            if (!"1".equals(source)) startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        });
        buttonSubmit.setOnClickListener(v -> checkAndSubmit());

        // The three loads run in parallel and may finish in any order. Submit refuses to go on
        // until both products and agents have arrived.
        if (checkInternetConnection.isInternetAvailable(getActivity())) {
            loadFormFields();
            loadAgents();
            loadPlaces();
        } else {
            Toast.makeText(getActivity(), "No internet connection!", Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    /**
     * Built for each call from the session's base URL, so a change to that URL applies to the next
     * request.
     */
    private APIService api() {
        return ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
    }

    /** Shows the server's answer under the checked field. */
    private void check(Call<JsonObject> call, final TextView suggestion) {
        // Only a successful body updates the TextView; a failure is just logged.
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Expects an "error_report" string, which is shown whether the check passed or
                // not.
                if (response.isSuccessful() && response.body() != null) {
                    suggestion.setVisibility(View.VISIBLE);
                    suggestion.setText(response.body().get("error_report").getAsString());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("JOIN_CHECK", "onFailure: " + t.getMessage());
            }
        });
    }

    private void loadFormFields() {
        api().getJoiningFormFields(userType, userId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only an "error" of 0 replaces the product list. With any other answer the list
                // stays as it was, and if empty, submit is refused.
                if (response.isSuccessful() && response.body() != null && response.body().get("error").getAsInt() == 0) {
                    JsonArray products = response.body().get("products").getAsJsonArray();
                    productList.clear();
                    for (int i = 0; i < products.size(); i++) {
                        // Gson parses each "products" entry into a JoiningProductModel.
                        productList.add(new Gson().fromJson(products.get(i), JoiningProductModel.class));
                    }
                    // The adapter keeps productList's order, which submit relies on.
                    spinnerProductList.setAdapter(new JoiningProductAdapter(getActivity(), productList));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("JOIN_FORM", "onFailure: " + t.getMessage());
            }
        });
    }

    private void loadAgents() {
        api().getAgentList().enqueue(new Callback<AgentModel>() {
            @Override
            public void onResponse(Call<AgentModel> call, Response<AgentModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() == 0) {
                    agentList.clear();
                    // Agents are kept whole so that submit can read the id at the chosen position.
                    agentList.addAll(response.body().getAgents());
                    List<String> names = new ArrayList<>();
                    for (AgentListModel agent : agentList) {
                        // Each label shows name and place: an agent A at place B shows as "A (B)".
                        names.add(agent.getName() + " (" + agent.getPlace() + ")");
                    }
                    spinnerAgent.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, names));
                }
            }

            @Override
            public void onFailure(Call<AgentModel> call, Throwable t) {
                Log.d("JOIN_AGENT", "onFailure: " + t.getMessage());
            }
        });
    }

    /** Countries first; each choice loads the next level for the ids chosen above it. */
    private void loadPlaces() {
        // Country ids go into countryIds, and the listeners below chain each level to the next.
        fillPlaces(api().getCountryList("1"), spinnerCountry, countryIds);
        // Picking a country loads divisions for that country id. The new division adapter then
        // typically selects its first item, which loads districts, and so on down to thanas, so
        // one change flows through every lower level.
        spinnerCountry.setOnItemSelectedListener(onSelected(() ->
                fillPlaces(api().getDivisionList("1", selected(spinnerCountry, countryIds)), spinnerDivision, divisionIds)));
        spinnerDivision.setOnItemSelectedListener(onSelected(() ->
                fillPlaces(api().getDistrictList("1", selected(spinnerDivision, divisionIds), selected(spinnerCountry, countryIds)),
                        spinnerDistrict, districtIds)));
        spinnerDistrict.setOnItemSelectedListener(onSelected(() ->
                fillPlaces(api().getThanaList("1", selected(spinnerDistrict, districtIds), selected(spinnerDivision, divisionIds),
                        selected(spinnerCountry, countryIds)), spinnerThana, thanaIds)));
    }

    /**
     * Turns a Runnable into a selection listener that ignores which item was picked. The Runnable
     * reads the current selections itself through selected().
     */
    private static AdapterView.OnItemSelectedListener onSelected(final Runnable next) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                next.run();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }

    private static String selected(Spinner spinner, List<String> ids) {
        int position = spinner.getSelectedItemPosition();
        // Returns "" when nothing is selected (position -1) or when the ids list is too short for
        // the position, for example before that level has loaded.
        return position >= 0 && position < ids.size() ? ids.get(position) : "";
    }

    /**
     * Replaces the ids and the spinner's adapter only when "error" is 0. On any failure both the
     * old list and the old ids stay, so they remain aligned.
     */
    private void fillPlaces(Call<JsonObject> call, final Spinner spinner, final List<String> ids) {
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null && response.body().get("error").getAsInt() == 0) {
                    // Expects a "list" array of objects with "id" and "name".
                    JsonArray list = response.body().get("list").getAsJsonArray();
                    List<String> names = new ArrayList<>();
                    // The ids are cleared and refilled in the same loop as the names, so adapter
                    // position i maps to ids[i].
                    ids.clear();
                    for (int i = 0; i < list.size(); i++) {
                        JsonObject place = list.get(i).getAsJsonObject();
                        ids.add(place.get("id").getAsString());
                        names.add(place.get("name").getAsString());
                    }
                    spinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, names));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.d("JOIN_PLACE", "onFailure: " + t.getMessage());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the image result is handled, and a cancelled pick keeps the earlier image.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            imageUri = data.getData();
            profileImage.setImageURI(imageUri);
        }
    }

    /**
     * Checks stop at the first failure, in this order: user name present, email matching
     * Patterns.EMAIL_ADDRESS, full name present, mobile of at least 10 characters, password
     * non-empty and equal to its repeat, terms accepted, products and agents loaded. A 9-character
     * mobile is refused while a 10-character one passes; the characters themselves are not
     * checked.
     */
    private void checkAndSubmit() {
        String user = editTextUser.getText().toString().trim();
        String email = editTextUserEmail.getText().toString().trim();
        String name = editTextFullName.getText().toString().trim();
        String mobile = editTextPhoneNumber.getText().toString().trim();
        String password = editTextUserPassword.getText().toString().trim();
        String rePassword = editTextRepassword.getText().toString().trim();
        if (user.isEmpty()) {
            editTextUser.setError("Enter user name");
            editTextUser.requestFocus();
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            editTextUserEmail.setError("Enter a valid email");
            editTextUserEmail.requestFocus();
            return;
        }
        if (name.isEmpty()) {
            editTextFullName.setError("Enter full name");
            editTextFullName.requestFocus();
            return;
        }
        if (mobile.length() < 10) {
            editTextPhoneNumber.setError("Enter a valid phone number");
            editTextPhoneNumber.requestFocus();
            return;
        }
        if (password.isEmpty() || !password.equals(rePassword)) {
            editTextRepassword.setError("Password does not match");
            editTextRepassword.requestFocus();
            return;
        }
        if (!checkBoxTermsAndCondition.isChecked()) {
            Toast.makeText(getActivity(), "Please accept the terms and conditions", Toast.LENGTH_SHORT).show();
            return;
        }
        // The agent and product lookups below index these lists by spinner position, which needs
        // them filled.
        if (productList.isEmpty() || agentList.isEmpty()) {
            Toast.makeText(getActivity(), "Problem to get information, Please try again!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The signed-in member's user name, password and category are sent with the form, and
        // orEmpty turns a missing session value into "".
        String sponsor = orEmpty(appSessionManager.getUserDetails().get("UserName"));
        String sponsorPass = orEmpty(appSessionManager.getUserDetails().get("UserPass"));
        String category = orEmpty(appSessionManager.getUserDetails().get("UserCategory"));
        String gender = spinnerGender.getSelectedItem().toString();
        // Spinner positions map straight into agentList and productList because their adapters
        // were built from those lists in order.
        String agent = agentList.get(spinnerAgent.getSelectedItemPosition()).getID();
        String product = productList.get(spinnerProductList.getSelectedItemPosition()).getId();
        // A cash purchase is sent as "1"; anything else is sent as "0".
        String purchaseType = radioCash.isChecked() ? "1" : "0";

        // The dialog stays until the request ends, so every later exit dismisses it.
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();
        Call<JsonObject> call;
        // With an image, all values go as text/plain parts around the "image" part. Without one,
        // submitJoiningFormTwo takes the same values as plain strings with null in the image slot.
        if (imageUri != null) {
            MultipartBody.Part image;
            try {
                image = ImagePart.fromUri(getActivity(), "image", imageUri);
            } catch (IllegalStateException e) {
                dialog.dismiss();
                Toast.makeText(getActivity(), "Could not read the picture, please choose it again", Toast.LENGTH_SHORT).show();
                return;
            }
            call = api().submitJoiningForm(text(sponsor), text(sponsorPass), text(category), text(user), text(email),
                    text(name), text(mobile), text(gender), text(agent), text(selected(spinnerCountry, countryIds)),
                    text(selected(spinnerDivision, divisionIds)), text(selected(spinnerDistrict, districtIds)),
                    text(selected(spinnerThana, thanaIds)), text(editTextNID.getText().toString().trim()),
                    text(editTextRefferalID.getText().toString().trim()), text(product),
                    text(editTextPlacementUserID.getText().toString().trim()), text(orEmpty(placementHand)),
                    image, text(password), text(rePassword), text(userType), text(purchaseType), text(userId));
        } else {
            call = api().submitJoiningFormTwo(sponsor, sponsorPass, category, user, email, name, mobile, gender, agent,
                    selected(spinnerCountry, countryIds), selected(spinnerDivision, divisionIds),
                    selected(spinnerDistrict, districtIds), selected(spinnerThana, thanaIds),
                    editTextNID.getText().toString().trim(), editTextRefferalID.getText().toString().trim(), product,
                    editTextPlacementUserID.getText().toString().trim(), orEmpty(placementHand), null,
                    password, rePassword, userType, purchaseType, userId);
        }
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Dismissed before the detach check so the dialog never outlives the request.
                dialog.dismiss();
                if (getActivity() == null) return;
                if (response.isSuccessful() && response.body() != null) {
                    // The server's report is shown either way. Only an "error" of 0 finishes the
                    // activity; otherwise the form stays filled for another try.
                    Toast.makeText(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    if (response.body().get("error").getAsInt() == 0) {
                        getActivity().finish();
                    }
                } else {
                    Log.e("JOIN_SUBMIT", "Error :" + response.code());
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
     * Session values and placementHand may be null, and text() wraps whatever value it is given.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Builds a text/plain part for the multipart submit.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
