/*
 * Places an order by forwarding product, payment, shipping and customer fields to
 * InvokeEcoOrderApi and reporting back to a view. Success hands the view the result as a raw
 * HashMap and only then stops loading. On error, loading stops first and the message follows.
 */
package com.mivivio.express.presenters;

import com.mivivio.express.interfaces.OnEcoOrderRequestComplete;
import com.mivivio.express.interfaces.OnEcoOrderView;
import com.mivivio.express.serviceapis.InvokeEcoOrderApi;

import java.util.HashMap;

public class EcoOrderPresenter {

    private OnEcoOrderView onEcoOrderView;

    public EcoOrderPresenter(OnEcoOrderView onEcoOrderView) {
        this.onEcoOrderView = onEcoOrderView;
    }

    /**
     * All nineteen arguments are Strings forwarded positionally in this exact order, so two
     * swapped values still compile but post wrong fields. Amounts such as money and ship_cost are
     * not parsed or checked here.
     */
    public void ecoOrderDataResponse(String baseURL, String unique_id, String product_id, String quantity,
                                     String point, String size, String color, String special_price, String money,
                                     String device_id, String user_id, String ship_cost, String paymentMethod,
                                     String transId, String AgentId, String name, String mobile, String address,
                                     String type) {


        onEcoOrderView.onEcoOrderStartLoading();

        new InvokeEcoOrderApi(baseURL, unique_id, product_id, quantity, point, size, color, special_price, money,
                device_id, user_id, ship_cost, paymentMethod, transId, AgentId, name, mobile, address,
                type, new OnEcoOrderRequestComplete() {
                    @Override
                    public void onEcoOrderRequestSuccess(Object data) {
                        // A result that is not a HashMap throws ClassCastException here, and
                        // stop-loading on the next line is then skipped.
                        onEcoOrderView.onEcoOrderData((HashMap) data);
                        onEcoOrderView.onEcoOrderStopLoading();
                    }
                    @Override
                    public void onEcoOrderRequestError(String errorMsg) {
                        onEcoOrderView.onEcoOrderStopLoading();
                        onEcoOrderView.onEcoOrderShowMessage(errorMsg);
                    }
                });
    }
}
