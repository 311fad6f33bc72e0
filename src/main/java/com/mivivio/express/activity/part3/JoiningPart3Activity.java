package com.mivivio.express.activity.part3;

import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.activity.part3.adapter.JoinPartThreePackageAdapter;
import com.mivivio.express.activity.part3.data.JoinProductModel;
import com.mivivio.express.activity.part3.data.JoinProductModelList;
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
 * Register page 3 (MainActivity tile 352): the member registers a user name under a referral id
 * with one of the page 3 packages, through an agent (api/joining_package.php, api/join3.php).
 */
public class JoiningPart3Activity extends AppCompatActivity {
    private EditText editTextUser, editTextReferral;
    private Spinner spinnerPackage, spinnerAgent;
    private final ArrayList<JoinProductModelList> packageList = new ArrayList<>();
    private final List<AgentListModel> agentList = new ArrayList<>();
    private AppSessionManager appSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joining_part3);
        Toolbar toolbar = findViewById(R.id.toolbar_joiningPart3);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Register Page 3");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appSessionManager = new AppSessionManager(this);
        editTextUser = findViewById(R.id.et_joinPart3_User);
        editTextReferral = findViewById(R.id.et_joinPart3_Referral);
        spinnerPackage = findViewById(R.id.spnr_joinPart3_Package);
        spinnerAgent = findViewById(R.id.spnr_joinPart3_Agent);
        Button buttonSubmit = findViewById(R.id.btn_joinPart3_Submit);
        buttonSubmit.setOnClickListener(v -> checkAndSubmit());
        if (new CheckInternetConnection().isInternetAvailable(this)) {
            loadPackages();
            loadAgents();
        } else {
            Toast.makeText(this, "No internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    private APIService api() {
        return ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
    }

    private void loadPackages() {
        api().getJoiningThird(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<JoinProductModel>() {
            @Override
            public void onResponse(Call<JoinProductModel> call, Response<JoinProductModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getError() == 0) {
                        packageList.clear();
                        packageList.addAll(response.body().getProducts());
                        spinnerPackage.setAdapter(new JoinPartThreePackageAdapter(JoiningPart3Activity.this, packageList));
                    } else {
                        Toast.makeText(JoiningPart3Activity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("JOIN_PART3", "Error :" + response.code());
                }
            }

            @Override
            public void onFailure(Call<JoinProductModel> call, Throwable t) {
                Toast.makeText(JoiningPart3Activity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadAgents() {
        api().getAgentList().enqueue(new Callback<AgentModel>() {
            @Override
            public void onResponse(Call<AgentModel> call, Response<AgentModel> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getError() == 0) {
                    agentList.clear();
                    agentList.addAll(response.body().getAgents());
                    List<String> names = new ArrayList<>();
                    for (AgentListModel agent : agentList) {
                        names.add(agent.getName() + " (" + agent.getPlace() + ")");
                    }
                    spinnerAgent.setAdapter(new ArrayAdapter<>(JoiningPart3Activity.this, android.R.layout.simple_spinner_dropdown_item, names));
                }
            }

            @Override
            public void onFailure(Call<AgentModel> call, Throwable t) {
                Log.d("JOIN_PART3", "onFailure: " + t.getMessage());
            }
        });
    }

    private void checkAndSubmit() {
        String user = editTextUser.getText().toString().trim();
        String referral = editTextReferral.getText().toString().trim();
        if (user.isEmpty()) {
            editTextUser.setError("Enter user name");
            return;
        }
        if (referral.isEmpty()) {
            editTextReferral.setError("Enter referral id");
            return;
        }
        if (packageList.isEmpty() || agentList.isEmpty()) {
            Toast.makeText(this, "Please select a package and an agent", Toast.LENGTH_SHORT).show();
            return;
        }
        String code = packageList.get(spinnerPackage.getSelectedItemPosition()).getCode();
        String agentId = agentList.get(spinnerAgent.getSelectedItemPosition()).getID();
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0).cancelable(false).show();
        api().submitJoiningForm3(appSessionManager.getUserDetails().get("userid"), user, referral, code, agentId)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            Toast.makeText(JoiningPart3Activity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            if (response.body().get("error").getAsInt() == 0) {
                                editTextUser.setText("");
                                editTextReferral.setText("");
                            }
                        } else {
                            Toast.makeText(JoiningPart3Activity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(JoiningPart3Activity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
