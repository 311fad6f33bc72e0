/*
 * Checkout screen for a cart kept in the local database: it lists the cart rows, lets the user
 * change or remove them, and places the order. The cart rows feed a RecyclerView adapter, which
 * calls back here for totals, removals and quantity changes. Confirming sends one order request
 * per cart row through EcoOrderPresenter, and every request shares one time-based order id.
 * onEcoOrderData counts the replies and, once every row has answered without error, clears the
 * cart and opens the voucher screen. An agent must be chosen first, either from session data or
 * from AgentSearchActivity. Guests give a name, mobile and address in a popup instead of a user
 * id.
 */
package com.mivivio.express.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.mivivio.express.Networks.Model.ECOShoppingCustomerInfoModel;
import com.mivivio.express.Networks.Model.EcoCartListModel;
import com.mivivio.express.Networks.Model.PaymentMethodModelListModel;
import com.mivivio.express.R;
import com.mivivio.express.activity.LandingPage.Landing_Page_Activity;
import com.mivivio.express.adapter.BridgeDatabaseAdapter;
import com.mivivio.express.adapter.EcoCartProductAdapter;
import com.mivivio.express.interfaces.OnEcoCartItemClickListener;
import com.mivivio.express.interfaces.OnEcoCustomerInfoView;
import com.mivivio.express.interfaces.OnEcoOrderView;
import com.mivivio.express.interfaces.OnPaymentMethodModelListView;
import com.mivivio.express.model.AgentListModel;
import com.mivivio.express.activity.LoginActivity;
import com.mivivio.express.presenters.EcoCustomerInfoPresenter;
import com.mivivio.express.presenters.EcoOrderPresenter;
import com.mivivio.express.presenters.PaymentMethodPresenter;
import com.mivivio.express.store.AppSessionManager;
import com.mivivio.express.utils.DeviceIDAssist;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class EcoCartCheckOutActivity extends AppCompatActivity implements OnEcoCartItemClickListener, OnEcoCustomerInfoView, OnEcoOrderView, OnPaymentMethodModelListView, View.OnClickListener {
    /**
     * Cart rows read from the database. The adapter receives this instance in onCreate;
     * removeSingleEcoCart and reloadCartList refill it in place. Its size is what onEcoCartData
     * compares the reply count against, so it must hold exactly the rows that were sent.
     */
    private ArrayList<EcoCartListModel> ecoCartList;
    private EcoCartProductAdapter ecoCartProductAdapter;
    private EcoCustomerInfoPresenter ecoCustomerInfoPresenter;
    private EcoOrderPresenter ecoOrderPresenter;

    private BridgeDatabaseAdapter dbAdapter;
    /**
     * One non-cancelable progress dialog, shown and hidden by both the customer-info and the order
     * loading callbacks.
     */
    private MaterialDialog dialog;

    private RecyclerView ecoCartRecyclerview;
    private TextView ecoCartTotalPrice, eco_cart_total_point;
    private EditText ecoCustomerTransactionId, ecoTransactionId;
    private EditText ecoCustomerName, ecoCustomerMobile, ecoCustomerUserName, ecoCustomerPassword, ecoCustomerAddress, ecoCustomerRefer;
    private String paymentMethod;
    private Spinner ecoPaymentSpinner;
    private LinearLayout ecoPaymentMathodLayout;
    private LinearLayout ecoTransactionIdLayout;
    private TextView ecoCustomerPaymentNumber;
    private ImageView ecoPamentMethodLogo;

    DeviceIDAssist dvAssist;

    /**
     * Counts order replies in the current attempt, whether they succeeded or failed; reset at the
     * start of each ecoOrderConfirm.
     */
    private int orderSuccessCount = 0;
    /**
     * Latches true once any reply in this attempt reports an error, and stays true until the next
     * confirm resets it.
     */
    private boolean orderFailed = false;
    /**
     * Read from the transaction id field when confirming and sent unchanged with every row's
     * request.
     */
    private String transId = "";

    /**
     * Spinner labels; index 0 is always a placeholder, so spinner positions are offset by one from
     * the method list.
     */
    private ArrayList<String> paymentMethodList;

    private ConstraintLayout contextView, userInfoForm;
    private ScrollView scrollView;

    private String unique_id;
    
    private PaymentMethodPresenter paymentMethodPresenter;
    AppSessionManager appSessionManager;

    private TextView textViewAgentSearch;
    private ConstraintLayout constraintLayoutAgentSearch;

    private ImageView imageViewAgentPic;
    private TextView textViewAgentName, textViewAgentPlace;

    private List<AgentListModel> agentList = new ArrayList<>();
    /**
     * Empty means no agent is chosen, and both order paths refuse to send. Filled from the session
     * in onCreate or from the agent search result.
     */
    private String agentId = "";

    /**
     * Binds views, loads the cart from the database into the adapter, builds the shared progress
     * dialog, and shows either the agent search prompt or the saved agent card, depending on
     * whether the session holds an agent id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_check_out);
        
        appSessionManager = new AppSessionManager(this);

        ecoCartRecyclerview = findViewById(R.id.eco_cart_recycler);
        ecoCartTotalPrice = findViewById(R.id.eco_cart_total_price);
        eco_cart_total_point = findViewById(R.id.eco_cart_total_point);
        ecoPaymentSpinner = findViewById(R.id.payment_spinner);
        ecoCustomerTransactionId = findViewById(R.id.eco_transaction_id);
        ecoPaymentMathodLayout = findViewById(R.id.payment_number_layout);
        ecoTransactionIdLayout = findViewById(R.id.transaction_id_layout);
        ecoPamentMethodLogo = findViewById(R.id.eco_payment_logo);
        ecoCustomerPaymentNumber = findViewById(R.id.eco_payment_number);
        contextView = findViewById(R.id.eco_check_out_contextView);
        scrollView = findViewById(R.id.eco_cart_scrollview);

        textViewAgentSearch = findViewById(R.id.tv_agentSearch);
        constraintLayoutAgentSearch = findViewById(R.id.cl_agentSearch);
        imageViewAgentPic = findViewById(R.id.payment_method_icon);
        textViewAgentName = findViewById(R.id.payment_method_name);
        textViewAgentPlace = findViewById(R.id.spinrProductPrice);


        dbAdapter = new BridgeDatabaseAdapter(this);
        // Initial cart contents; this instance is handed to the adapter below.
        ecoCartList = dbAdapter.getAllEcoCartProduct();

        ecoCustomerInfoPresenter = new EcoCustomerInfoPresenter(this);
        ecoOrderPresenter = new EcoOrderPresenter(this);

        // Status bar colouring needs API 21 or later, so older devices keep the default colour.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar myToolbar = findViewById(R.id.toolbar_ecoCart);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle("Checkout Cart");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

        }

        // Lets the list scroll together with the surrounding ScrollView instead of scrolling on
        // its own.
        ecoCartRecyclerview.setNestedScrollingEnabled(false);

        // stop scroll item
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        // Indeterminate progress with cancelable(false), so the user cannot dismiss it while a
        // request is running.
        dialog = new MaterialDialog.Builder(this).title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        // Current time in milliseconds, for example 1700000000000, becomes the order id shared by
        // every row of this checkout. It is set per activity instance and renewed on each confirm.
        // refreshData starts a fresh instance, so a restart gets a new id.
        String newRandomId = "" + Calendar.getInstance().getTimeInMillis();
        unique_id = newRandomId;
        Log.w("randomID", "" + unique_id);

        paymentMethodPresenter = new PaymentMethodPresenter(this);

        // set adapter method
        ecoCartProductAdapter = new EcoCartProductAdapter(this, ecoCartList, this);
        ecoCartRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        ecoCartRecyclerview.setAdapter(ecoCartProductAdapter);

        textViewAgentSearch.setOnClickListener(this);
        constraintLayoutAgentSearch.setOnClickListener(this);

        // Agent data saved in the session survives a restart through refreshData, so a chosen
        // agent is shown again here.
        agentId = appSessionManager.getAgentData().get("agentID");


        // With no agent, only the search prompt is visible; with one, only the agent card is. Both
        // views open the same search screen.
        if (TextUtils.isEmpty(agentId)) {
            textViewAgentSearch.setVisibility(View.VISIBLE);
            constraintLayoutAgentSearch.setVisibility(View.GONE);
        } else {
            textViewAgentSearch.setVisibility(View.GONE);
            constraintLayoutAgentSearch.setVisibility(View.VISIBLE);

            textViewAgentName.setText(appSessionManager.getAgentData().get("agentName"));
            textViewAgentPlace.setText(appSessionManager.getAgentData().get("agentAddress"));


            // The image path stored for the agent is relative, so it is appended to the session's
            // base URL.
            Glide.with(this)
                    .load(appSessionManager.getUserDetails().get("baseURL") +
                            appSessionManager.getAgentData().get("agentImage"))
                    .placeholder(R.drawable.ic_user_male)
                    .into(imageViewAgentPic);


        }



    }

    /**
     * Listener callback that shows the total text exactly as given; no formatting or summing
     * happens here.
     */
    @Override
    public void setTotalPrice(String total) {
        ecoCartTotalPrice.setText(total);
    }

    @Override
    public void setTotalPoint(String point) {
        eco_cart_total_point.setText(point);

    }

    /**
     * Passes the value straight to the database adapter, then rereads every row into the same list
     * instance so the adapter redraws from the database state.
     */
    @Override
    public void removeSingleEcoCart(int position) {
        dbAdapter.removeSingleEcoCart(position);
        ecoCartList.clear();
        ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
        ecoCartProductAdapter.notifyDataSetChanged();
    }

    /**
     * Same reload as after a removal, with no database change first.
     */
    public void reloadCartList() {
        ecoCartList.clear();
        ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
        ecoCartProductAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces paymentMethodList with three fixed labels, the first a placeholder. It does not
     * rebind the spinner.
     */
    public void getPaymentMethodList() {
        paymentMethodList = new ArrayList<>();
        paymentMethodList.add("Select Payment Method");
        paymentMethodList.add("Rocket");
        paymentMethodList.add("Cash On Delivery");
    }


    /**
     * Rereads the cart and logs each row together with the current order id and the returned user
     * id. Nothing is sent from here.
     */
    @Override
    public void onEcoCustomerInfoReqData(ECOShoppingCustomerInfoModel ecoShoppingCustomerInfoModel) {
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        for (int i = 0; i < ecoCartList.size(); i++) {
            Log.d("infocheck", "" + unique_id + "  " + ecoCartList.get(i).getEcoCartProductId() + "  " + ecoCartList.get(i).getQuantity() + "  " + ecoCartList.get(i).getPoint() + "  " + ecoCartList.get(i).getSize() + "  " + ecoCartList.get(i).getColor()
                    + "  " + ecoCartList.get(i).getSpecialPrice() + "  " + ecoCartList.get(i).getEcoCartProductPrice() + "  " + ecoShoppingCustomerInfoModel.getUserid() + "  " + "0");
        }

    }

    @Override
    public void onEcoCustomerInfoStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoCustomerInfoStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoCustomerInfoShowMessage(String message) {
        showSnackBar(message);
    }

    /**
     * Starts a new order attempt. It clears the counters and takes a fresh millisecond order id,
     * so replies are counted against this attempt only. Logged-in users order directly; guests are
     * sent to the address popup, which reuses the id and transaction id set here.
     */
    public void ecoOrderConfirm(View view) {
        orderSuccessCount = 0;
        orderFailed = false;
        unique_id = "" + Calendar.getInstance().getTimeInMillis();
        transId = ecoCustomerTransactionId.getText().toString();

        if (!appSessionManager.isLoggedIn()) {
            showPopUp();
        } else {

            if (TextUtils.isEmpty(agentId)) {
                Toast.makeText(this, "Select an Agent!", Toast.LENGTH_SHORT).show();
                return;
            }

            // Rereads the cart right before sending, so the loop count and the size checked in
            // onEcoOrderData agree. An empty cart sends nothing, and the attempt never completes.
            ecoCartList = dbAdapter.getAllEcoCartProduct();

            for (int i = 0; i < ecoCartList.size(); i++) {
                // Logged-in request: the session user id is sent, and the four trailing customer
                // slots are "0". Row id, quantity, point and price come from the cart row; the
                // order id, transaction id and agent id are the same for every row.
                ecoOrderPresenter.ecoOrderDataResponse(appSessionManager.getUserDetails().get("baseURL"), unique_id, ecoCartList.get(i).getEcoCartProductId(),
                        ecoCartList.get(i).getQuantity(), ecoCartList.get(i).getPoint(), "", "", "", ecoCartList.get(i).getEcoCartProductPrice(),
                        "0", appSessionManager.getUserDetails().get("userid"), "30", "", transId, agentId,
                        "0", "0", "0", "0");

                Log.d("infocheck1hh", agentId);
                // Clears the agent saved in the session on each pass. The agentId field keeps its
                // value, so every row's request still carries the agent.
                appSessionManager.storeAgentData("", "", "", "");
            }
        }
    }

    /**
     * Builds the guest details dialog from popup_order_address. The customer EditText fields point
     * at this dialog's views, so they are replaced each time it opens.
     */
    private void showPopUp() {
        android.app.AlertDialog.Builder confirm = new android.app.AlertDialog.Builder(this);
        final android.app.AlertDialog popupConfirmation = confirm.create();

        View covertView = getLayoutInflater().inflate(R.layout.popup_order_address, null);
        TextView txt_popup_Confirm = covertView.findViewById(R.id.txt_popup_Confirm);

        ImageView close = covertView.findViewById(R.id.close);

        ecoCustomerName = covertView.findViewById(R.id.eco_customer_name);
        ecoCustomerMobile = covertView.findViewById(R.id.eco_customer_mobile);
        ecoCustomerAddress = covertView.findViewById(R.id.eco_customer_address);
        ecoCustomerRefer = covertView.findViewById(R.id.eco_customer_refer);



        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupConfirmation.dismiss();
            }
        });

        // Name, mobile and address must all be non-empty. If any is missing, a snackbar is shown
        // and the dialog still closes.
        txt_popup_Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = ecoCustomerName.getText().toString();
                String mobile = ecoCustomerMobile.getText().toString();
                String address = ecoCustomerAddress.getText().toString();

                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(address) ) {

                    // Returning here skips the dismiss below, so the popup stays open and the user
                    // can pick an agent without retyping.
                    if (TextUtils.isEmpty(agentId)) {
                        Toast.makeText(EcoCartCheckOutActivity.this, "Select an Agent!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    ecoCartList = dbAdapter.getAllEcoCartProduct();

                    for (int i = 0; i < ecoCartList.size(); i++) {
                        // Guest request: user id "0", with name, mobile and address in the
                        // customer slots. The order id and transaction id are the ones set by
                        // ecoOrderConfirm.
                        ecoOrderPresenter.ecoOrderDataResponse(appSessionManager.getUserDetails().get("baseURL"), unique_id, ecoCartList.get(i).getEcoCartProductId(),
                                ecoCartList.get(i).getQuantity(), ecoCartList.get(i).getPoint(), "", "",
                                "", ecoCartList.get(i).getEcoCartProductPrice(), "0", "0", "30", "", transId, agentId, name, mobile, address, "0");

                        Log.d("infocheck1hh", agentId);
                    }

                } else {
                    showSnackBar("Name, Mobile Number , Address & Password are required!");
                }

                popupConfirmation.dismiss();
            }
        });
        // The popup closes only through the close icon or the confirm handler.
        popupConfirmation.setCancelable(false);

        popupConfirmation.setView(covertView);
        popupConfirmation.show();
    }


    /**
     * Called once per row request. The reply must contain an "error" key; any value other than "0"
     * marks the whole attempt as failed.
     */
    @Override
    public void onEcoOrderData(HashMap response) {
        // Counted before the error check, so failed replies still move the attempt toward
        // completion.
        orderSuccessCount++;
        if (!response.get("error").toString().equals("0")) {
            orderFailed = true;
        }
        // Completion fires only when the response count equals the cart size. That size is the
        // rows read just before the request loop, so it matches the number of requests sent. The
        // order succeeds only if no response in this attempt reported an error.
        if (orderSuccessCount == ecoCartList.size()) {
            // On success the local cart is emptied, and the voucher screen gets the shared order
            // id and a "cartCheck" marker. On failure the cart rows stay, and the next confirm
            // starts over with a new id.
            if (!orderFailed) {
                showSnackBar("Order Confirmed!");
                dbAdapter.removeEcoCart();
                Intent intent = new Intent(this, VoucherDetailsActivity.class);
                intent.putExtra("voucher", unique_id);
                intent.putExtra("checkActivity", "cartCheck");
                startActivity(intent);
                finish();
            } else {
                showSnackBar("Something went wrong");
            }
        }

    }

    @Override
    public void onEcoOrderStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoOrderStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoOrderShowMessage(String message) {
        // The empty-string prefix turns a null message into the text "null" instead of failing.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }


    /**
     * A positive result from the database update triggers a reload and then a full restart. The
     * restart re-runs onCreate, so totals and the list are rebuilt. A zero or negative result
     * leaves the screen unchanged.
     */
    @Override
    public void updateEcoCartQty(EcoCartListModel ecoCartListModel) {
        long cartId = dbAdapter.updateEcoCartQty(ecoCartListModel);
        if (cartId > 0) {
            ecoCartList.clear();
            ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
            ecoCartProductAdapter.notifyDataSetChanged();

            refreshData();
        }

    }


    /**
     * Recreates this screen with its own intent and no transition animations on either side. The
     * new instance rereads the cart, reloads agent data from the session, and gets a new order id.
     */
    public void refreshData() {
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }


    /**
     * Both branches show the same confirmation and empty the database cart on "Yes". Guests are
     * sent to Landing_Page_Activity and logged-in users to EcommerceShoppingActivity; "No" only
     * closes the dialog.
     */
    public void clearEcoCart(View view) {

        if (!appSessionManager.isLoggedIn()) {
            new androidx.appcompat.app.AlertDialog.Builder(this).setTitle("Remove Cart !")
                    .setMessage("Do you really want to Clear Cart?")
                    .setIcon(android.R.drawable.ic_delete)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dbAdapter.removeEcoCart();
                            Intent intentToEcoShop = new Intent(EcoCartCheckOutActivity.this, Landing_Page_Activity.class);
                            finish();
                            startActivity(intentToEcoShop);
                        }
                    }).setNegativeButton("No", null).show();
        } else {
            new androidx.appcompat.app.AlertDialog.Builder(this).setTitle("Remove Cart !")
                    .setMessage("Do you really want to Clear Cart?")
                    .setIcon(android.R.drawable.ic_delete)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dbAdapter.removeEcoCart();
                            Intent intentToEcoShop = new Intent(EcoCartCheckOutActivity.this, EcommerceShoppingActivity.class);
                            finish();
                            startActivity(intentToEcoShop);
                        }
                    }).setNegativeButton("No", null).show();
        }
    }

    /**
     * Anchored to the checkout root view, with the text recoloured yellow through the snackbar's
     * own text view id.
     */
    private void showSnackBar(String message) {
        Snackbar snackbar = Snackbar.make(contextView, message, Snackbar.LENGTH_SHORT);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }


    /**
     * The saved agent is cleared on leaving, so the next checkout starts with the search prompt.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        appSessionManager.storeAgentData("", "", "", "");
        return true;
    }


    /**
     * Opens the login screen only for guests; logged-in users see no effect.
     */
    public void logIn(View view) {
        if (!appSessionManager.isLoggedIn()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Builds the spinner from the server list, with "Select Option" at position 0, so position p
     * reads model p-1. For example, position 2 shows model 1's account. Logos are fixed by
     * position, not by method name.
     */
    @Override
    public void onPaymentMethodResponseData(final List<PaymentMethodModelListModel> paymentMethodModelListModels) {
        paymentMethodList = new ArrayList<>();
        paymentMethodList.add("Select Option");
        for (int i = 0; i < paymentMethodModelListModels.size(); i++) {
            paymentMethodList.add(paymentMethodModelListModels.get(i).getMethod());
        }
        ArrayAdapter<String> spinnerDA = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, paymentMethodList);
        ecoPaymentSpinner.setAdapter(spinnerDA);
        ecoPaymentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 1 to 3 show an account number and the transaction id field. Positions
                // 4 and 5 show a fixed label and hide the transaction field. Position 0 hides
                // both, and positions above 5 change nothing.
                switch (ecoPaymentSpinner.getSelectedItemPosition()) {
                    case 0:
                        ecoPaymentMathodLayout.setVisibility(View.GONE);
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_bkash);
                        ecoCustomerPaymentNumber.setText(paymentMethodModelListModels.get(0).getAcc());
                        break;
                    case 2:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_ucash);
                        ecoCustomerPaymentNumber.setText(paymentMethodModelListModels.get(1).getAcc());
                        break;

                    case 3:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_rocket);
                        ecoCustomerPaymentNumber.setText(paymentMethodModelListModels.get(2).getAcc());
                        break;
                    case 4:
                        // payment by Bank
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_bank);
                        ecoCustomerPaymentNumber.setText("Bank");
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        break;
                    case 5:
                        // payment by delivery Service
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_cash_on_delivery);
                        ecoCustomerPaymentNumber.setText("Cash On Delivery");
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Payment method loading and message callbacks are intentionally empty: no dialog or message
     * is shown for that request.
     */
    @Override
    public void onPaymentMethodStartLoading() {

    }

    @Override
    public void onPaymentMethodStopLoading() {

    }

    @Override
    public void onPaymentMethodShowMessage(String message) {

    }

    /**
     * Both the prompt and the agent card open the agent search with request code 2021, which
     * onActivityResult matches.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_agentSearch:
                Intent intentSecond = new Intent(this, AgentSearchActivity.class);
                startActivityForResult(intentSecond, 2021);
                break;
            case R.id.tv_agentSearch:
                Intent intent = new Intent(this, AgentSearchActivity.class);
                startActivityForResult(intent, 2021);
                break;
        }
    }

    /**
     * Only a successful 2021 result changes the agent; a cancel leaves the previous choice and
     * views untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2021) {
            if (resultCode == RESULT_OK) {
                constraintLayoutAgentSearch.setVisibility(View.VISIBLE);
                textViewAgentSearch.setVisibility(View.GONE);

                // Reads the extras agentID, imageUrl, agentName and agentPlace. The image path is
                // appended to the base URL the same way as in onCreate.
                agentId = data.getStringExtra("agentID");
                String imageUrl = data.getStringExtra("imageUrl");

                Glide.with(this)
                        .load(appSessionManager.getUserDetails().get("baseURL") + imageUrl)
                        .placeholder(R.drawable.ic_user_male)
                        .into(imageViewAgentPic);

                String name = data.getStringExtra("agentName");
                String address = data.getStringExtra("agentPlace");

                // Saving to the session lets a restart through refreshData show the same agent
                // again.
                appSessionManager.storeAgentData(agentId, name, address, imageUrl);

                textViewAgentName.setText(data.getStringExtra("agentName"));
                textViewAgentPlace.setText(data.getStringExtra("agentPlace"));
            }
        }
    }
}
