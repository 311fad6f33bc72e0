/*
 * Fills in the page 3 details of the shared joining form: its layout and field ids, two spinners,
 * and the request that submits the form. loadChoices starts two independent requests, one for
 * packages and one for agents, and each fills its list and then its spinner when its reply
 * arrives. checkChoices refuses to submit until both lists hold entries. submitRequest then maps
 * each spinner's selected position back to the matching list entry and sends that entry's code or
 * id.
 */
package com.mivivio.express.activity.part3;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.mivivio.express.R;
import com.mivivio.express.activity.BaseJoiningActivity;
import com.mivivio.express.activity.part3.adapter.JoinPartThreePackageAdapter;
import com.mivivio.express.activity.part3.data.JoinProductModel;
import com.mivivio.express.activity.part3.data.JoinProductModelList;
import com.mivivio.express.model.AgentListModel;
import com.mivivio.express.model.AgentModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Register page 3 (MainActivity tile 352): the member registers a user name under a referral id
 * with one of the page 3 packages, through an agent (api/joining_package.php, api/join3.php).
 */
public class JoiningPart3Activity extends BaseJoiningActivity {
    private Spinner spinnerPackage, spinnerAgent;
    /**
     * Kept in the same order as the package spinner's rows, because submitRequest looks a package
     * up by spinner position.
     */
    private final ArrayList<JoinProductModelList> packageList = new ArrayList<>();
    /**
     * Kept in the same order as the names in the agent spinner, so position i there is
     * agentList.get(i) here.
     */
    private final List<AgentListModel> agentList = new ArrayList<>();

    @Override
    protected int layoutId() {
        return R.layout.activity_joining_part3;
    }

    @Override
    protected int toolbarId() {
        return R.id.toolbar_joiningPart3;
    }

    @Override
    protected String screenTitle() {
        return "Register Page 3";
    }

    @Override
    protected int userFieldId() {
        return R.id.et_joinPart3_User;
    }

    @Override
    protected int referralFieldId() {
        return R.id.et_joinPart3_Referral;
    }

    @Override
    protected int submitButtonId() {
        return R.id.btn_joinPart3_Submit;
    }

    @Override
    protected void findChoices() {
        spinnerPackage = findViewById(R.id.spnr_joinPart3_Package);
        spinnerAgent = findViewById(R.id.spnr_joinPart3_Agent);
    }

    @Override
    protected void loadChoices() {
        // The two requests are not chained: either reply can arrive first, and if one fails the
        // other spinner is still filled.
        loadPackages();
        loadAgents();
    }

    private void loadPackages() {
        api().getJoiningThird(userId()).enqueue(new Callback<JoinProductModel>() {
            @Override
            public void onResponse(Call<JoinProductModel> call, Response<JoinProductModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // A success status whose error is not 0 still shows the server's own
                    // error_report text.
                    if (response.body().getError() == 0) {
                        // Clearing first means a repeated load replaces the packages instead of
                        // appending duplicates.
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
                // Unlike the package load, any problem here is silent: the agent spinner simply
                // stays empty, and checkChoices then blocks submission.
                if (response.isSuccessful() && response.body() != null && response.body().getError() == 0) {
                    agentList.clear();
                    agentList.addAll(response.body().getAgents());
                    List<String> names = new ArrayList<>();
                    for (AgentListModel agent : agentList) {
                        // Each row reads as "Name (Place)"; an agent with name A and place B shows
                        // as "A (B)".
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

    @Override
    protected boolean checkChoices() {
        // This checks only that both lists loaded, not what was chosen; an empty list means its
        // reply has not arrived or was rejected.
        if (packageList.isEmpty() || agentList.isEmpty()) {
            Toast.makeText(this, "Please select a package and an agent", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected Call<JsonObject> submitRequest(String userId, String user, String referral) {
        // Example: with three packages loaded and the second spinner row chosen, position 1 picks
        // packageList.get(1), and that package's code is sent.
        String code = packageList.get(spinnerPackage.getSelectedItemPosition()).getCode();
        String agentId = agentList.get(spinnerAgent.getSelectedItemPosition()).getID();
        return api().submitJoiningForm3(userId, user, referral, code, agentId);
    }
}
