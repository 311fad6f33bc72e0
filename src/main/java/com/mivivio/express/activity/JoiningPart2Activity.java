package com.mivivio.express.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.adapter.JoiningProductAdapter;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.model.JoiningProductModel;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Register page 2 (MainActivity tile 52): the member registers a user name under a referral id
 * with one of the page 2 products (api/join_form2.php, api/join2.php).
 */
public class JoiningPart2Activity extends AppCompatActivity {
    private EditText editTextUser, editTextReferral;
    private Spinner spinnerProduct;
    private final ArrayList<JoiningProductModel> productList = new ArrayList<>();
    private AppSessionManager appSessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joining_part2);
        Toolbar toolbar = findViewById(R.id.toolbar_joiningPart2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Register Page 2");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appSessionManager = new AppSessionManager(this);
        editTextUser = findViewById(R.id.et_joinPart2_User);
        editTextReferral = findViewById(R.id.et_joinPart2_Referral);
        spinnerProduct = findViewById(R.id.spnr_joinPart2_Product);
        Button buttonSubmit = findViewById(R.id.btn_joinPart2_Submit);
        buttonSubmit.setOnClickListener(v -> checkAndSubmit());
        if (new CheckInternetConnection().isInternetAvailable(this)) {
            loadProducts();
        } else {
            Toast.makeText(this, "No internet connection!", Toast.LENGTH_SHORT).show();
        }
    }

    private APIService api() {
        return ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
    }

    private void loadProducts() {
        api().getJoiningSecondFormFields(appSessionManager.getUserDetails().get("userid")).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().get("error").getAsInt() == 0) {
                        JsonArray products = response.body().get("products").getAsJsonArray();
                        productList.clear();
                        for (int i = 0; i < products.size(); i++) {
                            productList.add(new Gson().fromJson(products.get(i), JoiningProductModel.class));
                        }
                        spinnerProduct.setAdapter(new JoiningProductAdapter(JoiningPart2Activity.this, productList));
                    } else {
                        Toast.makeText(JoiningPart2Activity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e("JOIN_PART2", "Error :" + response.code());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(JoiningPart2Activity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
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
        if (productList.isEmpty()) {
            Toast.makeText(this, "Please select a product", Toast.LENGTH_SHORT).show();
            return;
        }
        String product = productList.get(spinnerProduct.getSelectedItemPosition()).getId();
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0).cancelable(false).show();
        api().submitJoiningForm2(user, appSessionManager.getUserDetails().get("userid"), referral, product)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && response.body() != null) {
                            Toast.makeText(JoiningPart2Activity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                            if (response.body().get("error").getAsInt() == 0) {
                                editTextUser.setText("");
                                editTextReferral.setText("");
                            }
                        } else {
                            Toast.makeText(JoiningPart2Activity.this, "Error!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(JoiningPart2Activity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
