/*
 * Loads the full agent list once in onCreate into agentList, which the adapter shares, and narrows
 * it with the adapter's filter on each text change. The reply adds rows and re-runs the filter
 * with the current text. A tap reaches onClickAgent through AgentSearchCallback, which sets
 * RESULT_OK with the agent's fields and closes the screen. Leaving by the up arrow sets no result,
 * so the caller gets RESULT_CANCELED.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivio.express.CallBack.AgentSearchCallback;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.R;
import com.mivivio.express.adapter.AgentSearchAdapter;
import com.mivivio.express.model.AgentListModel;
import com.mivivio.express.model.AgentModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Agent picker for the checkouts (request 2021). Loads the agent list, shows the agents whose name
 * matches the typed text, and returns the tapped one as agentID, imageUrl, agentName and agentPlace.
 */
public class AgentSearchActivity extends AppCompatActivity implements AgentSearchCallback {

    /**
     * Source list handed to the adapter; it starts empty, so the filter has nothing to match until
     * the reply arrives.
     */
    private final List<AgentListModel> agentList = new ArrayList<>();
    private AgentSearchAdapter agentSearchAdapter;
    private EditText searchText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_search);

        Toolbar toolbar = findViewById(R.id.toolbar_agentSearch);
        setSupportActionBar(toolbar);
        // getSupportActionBar is not null here because the toolbar was just set as the action bar.
        getSupportActionBar().setTitle("Select Agent");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        searchText = findViewById(R.id.et_agentSearch);
        RecyclerView recyclerView = findViewById(R.id.rv_agentSearch);
        agentSearchAdapter = new AgentSearchAdapter(this, agentList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(agentSearchAdapter);

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs the filter on every edit, an empty string included.
                agentSearchAdapter.getFilter().filter(s.toString());
            }
        });

        // The host is taken from the saved session's baseURL entry and passed to ApiUtils.
        String baseUrl = new AppSessionManager(this).getUserDetails().get("baseURL");
        ApiUtils.getApiService(baseUrl).getAgentList().enqueue(new Callback<AgentModel>() {
            @Override
            public void onResponse(Call<AgentModel> call, Response<AgentModel> response) {
                // A failed status, an empty body or a missing agents key each end in the generic
                // toast, and the list stays empty.
                if (response.isSuccessful() && response.body() != null && response.body().getAgents() != null) {
                    agentList.addAll(response.body().getAgents());
                    // Text typed before the list arrived is matched again.
                    agentSearchAdapter.getFilter().filter(searchText.getText().toString());
                } else {
                    Toast.makeText(AgentSearchActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AgentModel> call, Throwable t) {
                // Covers network or parse failure; the concatenation turns a null message into the
                // text "null".
                Toast.makeText(AgentSearchActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClickAgent(String agentId, String imageUrl, String agentName, String agentPlace) {
        Intent data = new Intent();
        data.putExtra("agentID", agentId);
        data.putExtra("imageUrl", imageUrl);
        data.putExtra("agentName", agentName);
        data.putExtra("agentPlace", agentPlace);
        // RESULT_OK with the four extras is what the caller must check for; finish then hands
        // control back.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
