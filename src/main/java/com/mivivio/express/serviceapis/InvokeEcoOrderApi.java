/*
 * Places an order by sending product, pricing, payment, agent and delivery fields in one request
 * on construction, and reads the reply as raw JSON. Unlike its siblings, it does not check the
 * server's error code itself: any successful HTTP reply is passed on as a map of "error" and
 * "error_report" strings. Only non-2xx replies or failed calls reach the error callback, with a
 * fixed message.
 */
package com.mivivio.express.serviceapis;

import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.interfaces.OnEcoOrderRequestComplete;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoOrderApi {

    private OnEcoOrderRequestComplete onEcoOrderRequestComplete;

    /**
     * Eighteen request values are forwarded by position to submitEcoOrder in this order. All are
     * Strings, so a swapped argument at a call site compiles without warning.
     */
    public InvokeEcoOrderApi(String baseURL,
                             String unique_id,
                             String product_id,
                             String quantity,
                             String point,
                             String size,
                             String color,
                             String special_price,
                             String money,
                             String device_id,
                             String user_id,
                             String ship_cost,
                             String paymentMethod,
                             String transId,
                             String AgentId,
                             String name,
                             String mobile,
                             String address,
                             String type,
                             final OnEcoOrderRequestComplete onEcoOrderRequestComplete) {
        this.onEcoOrderRequestComplete = onEcoOrderRequestComplete;
        APIService apiService = ApiUtils.getApiService(baseURL);

        apiService.submitEcoOrder(unique_id, product_id, quantity, point, size, color, special_price, money, device_id, user_id, ship_cost, paymentMethod, transId, AgentId, name, mobile, address, type).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()){
                    // getAsString gives the text form of a JSON primitive, so a numeric error 0
                    // arrives as "0". The listener must compare that string to decide whether the
                    // order was accepted.
                    HashMap<String,String> data = new HashMap<>();
                    data.put("error",response.body().get("error").getAsString());
                    data.put("error_report",response.body().get("error_report").getAsString());

                    onEcoOrderRequestComplete.onEcoOrderRequestSuccess(data);
                }else {
                    onEcoOrderRequestComplete.onEcoOrderRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                onEcoOrderRequestComplete.onEcoOrderRequestError("Something went wrong!");
            }
        });

    }
}
