/*
 * Supplies BaseJoiningActivity with this screen's ids and title, and adds a product choice.
 * findChoices binds the product spinner, and loadChoices fetches the products into productList and
 * the spinner adapter. checkChoices blocks submission until products have loaded, and
 * submitRequest sends the id of the selected product along with the user and referral.
 */
package com.mivivio.express.activity;

import android.util.Log;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mivivio.express.R;
import com.mivivio.express.adapter.JoiningProductAdapter;
import com.mivivio.express.model.JoiningProductModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Register page 2 (MainActivity tile 52): the member registers a user name under a referral id
 * with one of the page 2 products (api/join_form2.php, api/join2.php).
 */
public class JoiningPart2Activity extends BaseJoiningActivity {
    private Spinner spinnerProduct;
    /**
     * This list backs the spinner adapter, so spinner positions index into it. It is cleared and
     * refilled on each successful load.
     */
    private final ArrayList<JoiningProductModel> productList = new ArrayList<>();

    @Override
    protected int layoutId() {
        return R.layout.activity_joining_part2;
    }

    @Override
    protected int toolbarId() {
        return R.id.toolbar_joiningPart2;
    }

    @Override
    protected String screenTitle() {
        return "Register Page 2";
    }

    @Override
    protected int userFieldId() {
        return R.id.et_joinPart2_User;
    }

    @Override
    protected int referralFieldId() {
        return R.id.et_joinPart2_Referral;
    }

    @Override
    protected int submitButtonId() {
        return R.id.btn_joinPart2_Submit;
    }

    @Override
    protected void findChoices() {
        spinnerProduct = findViewById(R.id.spnr_joinPart2_Product);
    }

    @Override
    protected void loadChoices() {
        loadProducts();
    }

    private void loadProducts() {
        // The member id comes from the base activity's userId().
        api().getJoiningSecondFormFields(userId()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().get("error").getAsInt() == 0) {
                        JsonArray products = response.body().get("products").getAsJsonArray();
                        // The list is cleared before refilling, so a repeated load does not
                        // duplicate products.
                        productList.clear();
                        for (int i = 0; i < products.size(); i++) {
                            // Gson maps each array element into a JoiningProductModel.
                            productList.add(new Gson().fromJson(products.get(i), JoiningProductModel.class));
                        }
                        spinnerProduct.setAdapter(new JoiningProductAdapter(JoiningPart2Activity.this, productList));
                    } else {
                        Toast.makeText(JoiningPart2Activity.this, response.body().get("error_report").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-success HTTP response is only logged; no toast is shown.
                    Log.e("JOIN_PART2", "Error :" + response.code());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(JoiningPart2Activity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected boolean checkChoices() {
        // This only checks that the products have loaded; the spinner position is read in
        // submitRequest.
        if (productList.isEmpty()) {
            Toast.makeText(this, "Please select a product", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected Call<JsonObject> submitRequest(String userId, String user, String referral) {
        // The selected spinner position indexes productList, which is in the same order as the
        // adapter.
        String product = productList.get(spinnerProduct.getSelectedItemPosition()).getId();
        return api().submitJoiningForm2(user, userId, referral, product);
    }
}
