/*
 * Shows the logged-in user's profile and offers logout, profile editing, ID upload, password
 * change and Facebook link submission. Each onResume fetches the profile again from the session's
 * baseURL. It fills the name, details, image and a RecyclerView of profile entries, and opens the
 * Facebook dialog when the server flags it. The menu opened from changePasswordLnr leads to the
 * password dialog, whose local checks gate submitUpdatePass. A successful change writes the new
 * password back into AppSessionManager, which the next old-password check reads. The host activity
 * must implement FbUrlProvider, because onCreateView casts it.
 */
package com.mivivio.express.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.google.gson.JsonObject;
import com.mivivio.express.CallBack.FbUrlProvider;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.activity.FacebookUrl;
import com.mivivio.express.activity.NIDUploadActivity;
import com.mivivio.express.activity.ProfileEditActivity;
import com.mivivio.express.adapter.ProfileInfoAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.model.ProfileListModel;
import com.mivivio.express.model.ProfileModel;
import com.mivivio.express.activity.LoginActivity;
import com.mivivio.express.store.AppSessionManager;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {
    private ImageView profileImg;
    private RecyclerView profileRecycler;
    ProfileInfoAdapter profileInfoAdapter;
    /**
     * Replaced outright by each successful profile load; a new adapter is built around the new
     * list instead of notifying the old one.
     */
    private List<ProfileListModel> profileList = new ArrayList<>();
    AppSessionManager appSessionManager;
    private LinearLayout btnLogOut;
    private TextView companyName, companyDetails;
    CheckInternetConnection checkInternetConnection;
    private LinearLayout changePasswordLnr;
    /**
     * Receives Facebook login results through onActivityResult; a new one is created with each
     * view.
     */
    private CallbackManager callbackManager;
    /**
     * Starts at 1 and is overwritten by the server's facebook flag on each load; a value of 1
     * opens the Facebook dialog.
     */
    private int checkFb = 1;
    /**
     * Read once from the host activity in onCreateView and used only to prefill the Facebook
     * dialog; null leaves that field as inflated.
     */
    private String fbUrl;
    /**
     * String.matches must match the whole input, so each character class is wrapped in .* to mean
     * "contains at least one"; for example "abc1" matches LowerCaseRegex and NumberRegex but not
     * specialCharRegex.
     */
    final String specialCharRegex = ".*[@#!$%^&+=].*";
    final String LowerCaseRegex = ".*[a-z].*";
    final String NumberRegex = ".*[0-9].*";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_profile, container, false);
        // The fields below are still looked up by hand with findViewById after this bind.
        ButterKnife.bind(this, mView);
        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection = new CheckInternetConnection();
        callbackManager = CallbackManager.Factory.create();
        // Throws ClassCastException if the hosting activity does not implement FbUrlProvider.
        FbUrlProvider fbUrlProvider = (FbUrlProvider) getActivity();
        fbUrl = fbUrlProvider.getFbUrl();
        profileImg = mView.findViewById(R.id.profileImg);
        profileRecycler = mView.findViewById(R.id.profileRecycler);
        btnLogOut = mView.findViewById(R.id.logout);
        companyName = mView.findViewById(R.id.companyName);
        companyDetails = mView.findViewById(R.id.companyDetails);
        changePasswordLnr = mView.findViewById(R.id.changePasswordLnr);

        // finish() only schedules the close, so getActivity() stays usable for the following
        // lines. overridePendingTransition comes after startActivity so the fade applies to that
        // switch.
        btnLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appSessionManager.logoutUser();
                getActivity().finish();
                Intent goLoginActivity = new Intent(getActivity(), LoginActivity.class);
                startActivity(goLoginActivity);
                getActivity().overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
        });
        // Opens the options menu from showUpdatePassUI, not the password dialog directly.
        changePasswordLnr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUpdatePassUI();

            }
        });
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreateView refreshes the profile each time the fragment
        // returns to the foreground, e.g. after ProfileEditActivity closes.
        loadProfileInfo();
    }

    /**
     * Does nothing when the session is not logged in. Otherwise it shows a non-cancelable spinner
     * and fetches the profile for the stored userid.
     */
    private void loadProfileInfo() {
        if (appSessionManager.isLoggedIn()) {
            MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();

            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getProfileInfo(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    // Retrofit still delivers the callback after the fragment is detached;
                    // returning here avoids touching views with no activity.
                    if (getActivity() == null) return;
                    if (response.isSuccessful()) {
                        int errCount = response.body().getError();
                        // An error value of 0 means success; any other value shows the server's
                        // errorReport and leaves the screen as it was.
                        if (errCount == 0) {
                            checkFb = response.body().getFacebook();
                            // Because this runs on every load, the dialog reappears on each resume
                            // while the server keeps the flag at 1.
                            if (checkFb == 1) {
                                popupFbDialouge();
                            }

                            companyName.setText(response.body().getName());
                            companyDetails.setText(response.body().getUser());

                            // The image path is appended to baseURL as-is with no separator
                            // inserted, so the two strings must already join into a valid address.
                            String img = appSessionManager.getUserDetails().get("baseURL") + response.body().getImage();
                            Activity activity = getActivity();
                            if (activity != null) {
                                // Glide shows the app logo while loading and the male user icon if
                                // the load fails; fitCenter scales the picture to fit inside
                                // profileImg.
                                Glide.with(activity)
                                        .load(img)
                                        .apply(
                                                new RequestOptions()
                                                        .error(R.drawable.ic_user_male2)
                                                        .placeholder(R.drawable.bridge_app_main_logo)
                                                        .fitCenter())
                                        .into(profileImg);
                            }

                            profileList = response.body().getProfiles();
                            // A new adapter and layout manager are installed on every load, so the
                            // list's scroll position resets each time.
                            profileInfoAdapter = new ProfileInfoAdapter(getContext(), profileList);
                            profileRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                            profileRecycler.setAdapter(profileInfoAdapter);

                        } else {
                            Toasty.error(getContext(), response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // The HTTP status code is only logged; the user sees a generic message.
                        int statusCode = response.code();
                        Log.e("FCM_SERVICE", statusCode + ". token send fail");
                        // an unsuccessful response carries no parsed body
                        Toasty.error(getContext(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                    // Dismissed before the context check so the spinner closes even when the
                    // fragment has been detached.
                    dialog.dismiss();
                    if (getContext() != null)
                        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Builds a cancelable dialog for entering a Facebook profile link, prefilled with fbUrl when
     * present. Its LoginButton is tied to this fragment, so login results come back through
     * onActivityResult. The submit button sends the entered text to submitFb for the stored
     * userid.
     */
    private void popupFbDialouge() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        AlertDialog popupFb = builder.create();

        View customView = getLayoutInflater().inflate(R.layout.dialog_layout_fb_add, null);
        TextView fbIdText = customView.findViewById(R.id.fbIdText);
        TextView fbSubmit = customView.findViewById(R.id.fbSubmit);
        TextView getfbUrlBtn = customView.findViewById(R.id.getfbUrlBtn);
        LoginButton loginButton = customView.findViewById(R.id.login_button);

        loginButton.setReadPermissions(Arrays.asList("email", "public_profile"));
        loginButton.setFragment(this);

        // Opens FacebookUrl and finishes the host activity, which also ends this fragment.
        getfbUrlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), FacebookUrl.class));
                getActivity().finish();
            }
        });
        popupFb.setCancelable(true);
        popupFb.setView(customView);
        popupFb.show();

        if (fbUrl != null) {
            fbIdText.setText(fbUrl);
        }
        fbSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fb = fbIdText.getText().toString();
                // Text of 6 characters or fewer only sets an error on the field, e.g. "abcdef" (6)
                // is rejected while "abcdefg" (7) is sent.
                if (fb.length() > 6) {

                    APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
                    mApiService.submitFb(appSessionManager.getUserDetails().get("userid"), fb).enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            if (getActivity() == null) return;
                            if (response.isSuccessful()) {
                                // The body is a raw JsonObject; its "error" field must be present
                                // and numeric, and 0 means the link was stored.
                                int errCount = response.body().get("error").getAsInt();
                                if (errCount == 0) {
                                    Toasty.success(getContext(), "Successfully added fb profile!", Toast.LENGTH_SHORT).show();
                                    // Only success closes the dialog, so after an error the user
                                    // can correct the text and submit again.
                                    popupFb.dismiss();
                                } else {
                                    Toasty.error(getContext(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Log.d("BLOODREQLIST", "onFailure: " + response.code());
                                Toasty.error(getContext(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            Log.d("BLOODREQLIST", "onFailure: " + t.getMessage());
                            if (getContext() != null)
                                Toasty.error(getContext(), "Something went wrong.", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else fbIdText.setError("Invalid facebook profile.");
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Feeds results to the Facebook CallbackManager before the default handling, which lets
        // the LoginButton's login flow complete.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    //here start change Pass
    private void showChangePassUI() {
        // Builds the non-cancelable change-password dialog with old, new and confirm fields; only
        // Cancel or a submission that passes every local check closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        AlertDialog adChangePass = builder.create();
        View customView = getActivity().getLayoutInflater().inflate(R.layout.popup_change_password, null);

        EditText editTextNewPass = customView.findViewById(R.id.et_ChangePass_NewPass);
        EditText editTextConfirmPass = customView.findViewById(R.id.et_ChangePass_ConfirmPass);
        EditText editTextOldPass = customView.findViewById(R.id.et_ChangePass_OldPass);

        LinearLayout linearLayoutCancel = customView.findViewById(R.id.lnr_ChangePassword_Cancel);
        LinearLayout linearLayoutUpdate = customView.findViewById(R.id.lnr_changePasswordUpdate);

        linearLayoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adChangePass.dismiss();
            }
        });
        linearLayoutUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three inputs are trimmed first, so surrounding spaces count neither toward
                // length nor in the old-password comparison.
                String etNewPass = editTextNewPass.getText().toString().trim();
                String etConfirmPass = editTextConfirmPass.getText().toString().trim();
                String etOldPass = editTextOldPass.getText().toString().trim();

                // Checks run in order and stop at the first failure. New and confirm must be at
                // least 6 characters, and new must not be "123456". Old must equal the session's
                // UserPass. New must contain none of @#!$%^&+= and must contain a lowercase letter
                // and a digit. Tracing: "abc123" passes and is submitted; "ABC123" fails the
                // lowercase check; "abc@12" fails the special-character check.
                if (etNewPass.length() >= 6 && etConfirmPass.length() >= 6) {
                    if (etNewPass.equals("123456"))
                        Toasty.error(getActivity(), "Too easy password!", Toast.LENGTH_SHORT, true).show();
                    else if (!etOldPass.equals(appSessionManager.getUserDetails().get("UserPass")))
                        Toasty.error(getActivity(), "Wrong old password!", Toast.LENGTH_SHORT, true).show();
                    else if (etNewPass.matches(specialCharRegex)) {
                        Toasty.error(getActivity(), "Remove special characters. ie: ! @ # $ % ^ & *", Toast.LENGTH_SHORT, true).show();
                        editTextNewPass.setError("Error!");
                        editTextConfirmPass.setError("Error!");
                    } else if (!etNewPass.matches(LowerCaseRegex) || !etNewPass.matches(NumberRegex)) {
                        Toasty.error(getActivity(), "Password contains smaller letter and digits!", Toast.LENGTH_SHORT, true).show();
                        editTextNewPass.setError("Error!");
                        editTextConfirmPass.setError("Error!");
                    } else {
                        // The dialog closes as soon as the request is queued; the outcome is
                        // reported later by toast from submitUpdatePass.
                        submitUpdatePass(etNewPass, etConfirmPass, etOldPass);
                        adChangePass.dismiss();
                    }
                } else
                    Toasty.error(getActivity(), "Minimum length of password should 6!", Toast.LENGTH_SHORT, true).show();
            }
        });
        adChangePass.setCancelable(false);
        adChangePass.setView(customView);
        adChangePass.show();
    }

    //start updateprofile view
    private void showUpdatePassUI() {
        // Shows a non-cancelable menu with close, change password, edit profile and upload ID
        // options; each option starts its action and then dismisses the menu.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        AlertDialog adChangePass = builder.create();
        View customView = getActivity().getLayoutInflater().inflate(R.layout.popup_update_profile, null);

        ImageView clos = customView.findViewById(R.id.close);
        LinearLayout changePassword = customView.findViewById(R.id.changePasswordLnr);
        LinearLayout editProfil = customView.findViewById(R.id.editProfile);
        LinearLayout uploadNID = customView.findViewById(R.id.uploadNIDD);
        clos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adChangePass.dismiss();
            }
        });
        changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password dialog is a separate AlertDialog, so dismissing this menu
                // afterwards leaves it open.
                showChangePassUI();
                adChangePass.dismiss();
            }
        });
        editProfil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ProfileEditActivity.class);
                startActivity(intent);
                adChangePass.dismiss();
            }
        });
        adChangePass.setCancelable(false);
        adChangePass.setView(customView);
        adChangePass.show();

        // Attached after show(), which still works because the listener is only read when the view
        // is clicked.
        uploadNID.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), NIDUploadActivity.class);
                startActivity(intent);
                adChangePass.dismiss();
            }
        });
    }

    /**
     * Sends the session's UserName, UserPass and UserCategory along with the three typed
     * passwords, under a non-cancelable spinner closed in both callbacks.
     */
    private void submitUpdatePass(String newPass, String confirmPass, String oldPass) {
        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        mApiService.changePassword(
                appSessionManager.getUserDetails().get("UserName"),
                appSessionManager.getUserDetails().get("UserPass"),
                appSessionManager.getUserDetails().get("UserCategory"),
                oldPass,
                newPass,
                confirmPass
        ).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    // The "error" and "error_report" fields are read directly, so both must be
                    // present in a successful body.
                    if (response.body().get("error").getAsInt() == 0) {
                        // Keeps the session's UserPass in step with the server, so the next
                        // old-password check and the next changePassword call use the updated
                        // value.
                        appSessionManager.storeNewPassword(newPass);
                        Toasty.success(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT, true).show();
                    } else {
                        Toasty.error(getActivity(), response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT, true).show();
                    }
                } else {
                    Toasty.error(getActivity(), "Something went wrong.", Toast.LENGTH_SHORT, true).show();
                }

                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dialog.dismiss();
                if (getActivity() != null)
                    Toasty.error(getActivity(), "Something went wrong.", Toast.LENGTH_SHORT, true).show();
            }
        });
    }
}
