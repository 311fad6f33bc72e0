/*
 * Dialog that signs a second account in: it reads a username and password, checks connectivity and
 * input, then calls the login API with the device's last known coordinates. On success it builds a
 * MultiLogin from the entered credentials and the server's name and image path, hands it to the
 * registered listener and closes. onCreateView creates the binding. onActivityCreated then sets up
 * the session manager, reads the location once and wires the add button. login relies on all
 * three, so the button only works after that setup.
 */
package com.mivivio.express.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.daldafen.andutils.android.utils.AlertDialogUtils;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Model.LoginModel;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.data.db.entity.MultiLogin;
import com.mivivio.express.databinding.FragmentMultiSessionAddAccountDialogBinding;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.store.AppSessionManager;
import com.mivivio.express.utils.GpsTrackerAssist;

import es.dmoral.toasty.Toasty;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultiSessionAddAccountDialogFragment extends DialogFragment {

    private static final String TAG = "MultiSessionAddAccountD";

    /**
     * Created in onActivityCreated; login reads the server base URL from it, so it must exist
     * before the first click.
     */
    AppSessionManager appSessionManager;
    /**
     * Optional; when it is null, a successful login still closes the dialog but the new account is
     * not passed anywhere.
     */
    private OnListener mListener;
    private FragmentMultiSessionAddAccountDialogBinding binding;
    /**
     * Coordinates stay at 0.0 when no location is available, so the request then carries
     * "0.0,0.0".
     */
    double lat = 0.0;
    double lon = 0.0;


    public MultiSessionAddAccountDialogFragment() {
        // Required empty public constructor
    }

    public static MultiSessionAddAccountDialogFragment newInstance() {
        return new MultiSessionAddAccountDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_multi_session_add_account_dialog, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set up before the click listener so login never runs without a session manager.
        appSessionManager = new AppSessionManager(getContext());

        // Location is captured once, when the activity is created, and reused for every login
        // attempt from this dialog.
        getLocation();
        binding.btnAdd.setOnClickListener(v -> {
            login();
        });
    }

    private void login() {
        String baseUrl = appSessionManager.getUserDetails().get("baseURL");
        final String userName = binding.etUsername.getText().toString().trim();
        // Only the username is trimmed; the password is sent and stored exactly as typed, spaces
        // included.
        final String userPassword = binding.etPassword.getText().toString();

        CheckInternetConnection CIC = new CheckInternetConnection();
        // Connectivity is checked before validation, so an offline user gets the server error
        // dialog even if the fields are empty.
        if (!CIC.isInternetAvailable(getContext())) {
            //no connection
            AlertDialogUtils.showServerErrorMessage(getContext());
            return;
        }

        // Rejects an empty username, an empty password or one shorter than 4 characters; for
        // example "abc" (length 3) fails and shows the length message. Both error labels are reset
        // on every attempt, so stale errors are cleared once a field becomes valid.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPassword) || userPassword.length() < 4) {
            binding.inputUsername.setError(userName.isEmpty() ? "Empty Username!" : null);
            if (TextUtils.isEmpty(userPassword)) {
                binding.inputPassword.setError("Empty Password!");
            } else if (userPassword.length() < 4) {
                binding.inputPassword.setError("Password must be at least 4 characters");
            } else {
                binding.inputPassword.setError(null);
            }
            return;
        } else {
            binding.inputUsername.setError(null);
            binding.inputPassword.setError(null);
        }

        // Non-cancelable progress dialog; both callbacks below dismiss it.
        final MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // Formatted as "lat,lon", e.g. 23.8 and 90.4 give "23.8,90.4".
        String savedGeolocation = lat + "," + lon;

        APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
        // Asynchronous call; Retrofit on Android delivers these callbacks on the main thread, so
        // the UI can be updated directly.
        mApiService.getLoginData(userName, userPassword, "", savedGeolocation, "0").enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                // Skips all further work when the fragment is no longer attached to an activity.
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    // Error code 0 means success and 1 shows the server's report; any other code
                    // shows nothing and only closes the progress dialog.
                    if (response.body().getError() == 0) {
                        Log.d(TAG, "onResponse: logged in");
                        LoginModel loginModel = response.body();
                        // The returned image path is relative, so it is joined directly onto the
                        // stored base URL.
                        String imageUrl = appSessionManager.getUserDetails().get("baseURL") + loginModel.getImageUrl();
                        // The saved login records the entered credentials, the server's display
                        // name, the full image URL and the current time.
                        final MultiLogin multiLogin = new MultiLogin(userName, userPassword, loginModel.getName(), imageUrl,
                                new Date());
                        if (mListener != null) {
                            mListener.onAddAccount(multiLogin);
                        }
                        dismiss();

                    } else if (response.body().getError() == 1) {
                        Toasty.error(getContext(), response.body().getErrorReport() + "", Toast.LENGTH_LONG).show();
                    }
                }
                // Reached for every response while attached, including non-2xx statuses, which
                // show no message.
                dialog.dismiss();

            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                // Dismissed before the attachment check so the progress dialog is closed after a
                // network failure.
                dialog.dismiss();
                if (getActivity() == null) return;
                AlertDialogUtils.show(getContext(), "Error", "Something went wrong!");
                Log.d("LOGIN", "onFailure: " + t.getMessage());
            }
        });


    }

    private void getLocation() {
        GpsTrackerAssist gpsTrackerAssist = new GpsTrackerAssist(getContext());
        // When no location can be obtained, the user is sent a settings prompt and lat/lon keep
        // their current values.
        if (gpsTrackerAssist.canGetLocation()) {
            double latitude = gpsTrackerAssist.getLatitude();
            double longitude = gpsTrackerAssist.getLongitude();
            lat = latitude;
            lon = longitude;
        } else {
            gpsTrackerAssist.showSettingsAlert();
        }

    }

    /**
     * Must be called before the user taps add, or a successful login is not delivered.
     */
    public void setListener(OnListener listener) {
        mListener = listener;
    }

    public interface OnListener {
        void onAddAccount(MultiLogin savedLogin);
    }

}
