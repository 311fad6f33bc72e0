/*
 * Shows the pharmacy cart stored in a local database, lets the user pick an agent on another
 * screen, and submits the cart as an order with one request per cart row. onCreate loads the rows
 * from PharmacyDatabaseAdapter into ecoCartList, which EcoCartProductAdapter displays. Remove and
 * quantity callbacks write to the database and then refill that same list. Agent search returns
 * through onActivityResult and sets agentId, which both order paths require. Logged-in users
 * submit from ecoOrderConfirm; guests enter name, mobile and address in a popup first.
 * onEcoOrderData then counts the per-row responses and, once all succeed, clears the cart and
 * opens the voucher screen for unique_id.
 */
package com.mivivio.express.pharmacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.mivivio.express.activity.AgentSearchActivity;
import com.mivivio.express.activity.EcommerceShoppingActivity;
import com.mivivio.express.activity.LandingPage.Landing_Page_Activity;
import com.mivivio.express.activity.VoucherDetailsActivity;
import com.mivivio.express.adapter.EcoCartProductAdapter;
import com.mivivio.express.interfaces.OnEcoCartItemClickListener;
import com.mivivio.express.interfaces.OnEcoCustomerInfoView;
import com.mivivio.express.interfaces.OnEcoOrderView;
import com.mivivio.express.interfaces.OnPaymentMethodModelListView;
import com.mivivio.express.model.AgentListModel;
import com.mivivio.express.activity.LoginActivity;
import com.mivivio.express.pharmacy.adapter.PharmacyDatabaseAdapter;
import com.mivivio.express.presenters.EcoCustomerInfoPresenter;
import com.mivivio.express.presenters.EcoOrderPresenter;
import com.mivivio.express.presenters.PaymentMethodPresenter;
import com.mivivio.express.store.AppSessionManager;
import com.mivivio.express.utils.DeviceIDAssist;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for its presenters and as the cart adapter's listener, so network results and
 * row actions all come back into this activity's methods and share its fields.
 */
public class PharmacyCartCheckOutActivity extends AppCompatActivity implements OnEcoCartItemClickListener,
        OnEcoCustomerInfoView, OnEcoOrderView, OnPaymentMethodModelListView, View.OnClickListener {

    private RecyclerView ecoCartRecyclerview;
    private TextView ecoCartTotalPrice,eco_cart_total_point;
    /**
     * Local cart store; every refresh of the shown list re-reads all rows from it rather than
     * editing the list by hand.
     */
    private PharmacyDatabaseAdapter dbAdapter;
    /**
     * Holds the cart rows; onEcoOrderData compares the number of responses against its size, so it
     * must hold exactly the rows submitted in the current checkout.
     */
    private ArrayList<EcoCartListModel> ecoCartList;
    private EcoCartProductAdapter ecoCartProductAdapter;
    /**
     * Of these, only name, mobile and address are ever bound, to the popup's views, each time
     * showPopUp runs.
     */
    private EditText ecoCustomerName, ecoCustomerMobile, ecoCustomerAddress, ecoCustomerUserName, ecoCustomerPassword;
    private EditText ecoTransactionId, ecoCustomerRefer, ecoCustomerTransactionId;
    private EcoCustomerInfoPresenter ecoCustomerInfoPresenter;
    private EcoOrderPresenter ecoOrderPresenter;
    private TextView ecoCustomerPaymentNumber;
    private ImageView ecoPamentMethodLogo;
    private LinearLayout ecoPaymentMathodLayout, ecoTransactionIdLayout;
    private ScrollView scrollView;
    /**
     * One non-cancelable loading dialog, shown and dismissed by both the customer-info and the
     * order presenter callbacks.
     */
    private MaterialDialog dialog;
    private ConstraintLayout contextView, userInfoForm;
    /**
     * Voucher id sent with every order line of one checkout and later passed to the voucher
     * screen.
     */
    private String unique_id;
    /**
     * Number of order responses received; reset to 0 just before each submission.
     */
    private int orderSuccessCount = 0;
    /**
     * Set once any response of the current submission reports an error; reset together with the
     * count.
     */
    private boolean orderFailed = false;
    /**
     * Sent with every order line. It is read from the transaction id field when the order is
     * confirmed.
     */
    private String transId = "";
    //Payment Method Spinner
    private Spinner ecoPaymentSpinner;
    /**
     * Spinner labels; index 0 holds a prompt, so in onPaymentMethodResponseData spinner position n
     * corresponds to entry n-1 of the received method list.
     */
    private ArrayList<String> paymentMethodList;
    private String paymentMethod;
    //payment
    private PaymentMethodPresenter paymentMethodPresenter;

    //Session Manager Class
    AppSessionManager appSessionManager;
    //device id
    DeviceIDAssist dvAssist;

    private TextView textViewAgentSearch, textViewAgentName, textViewAgentPlace;
    private ConstraintLayout constraintLayoutAgentSearch;
    private List<AgentListModel> agentList = new ArrayList<>();
    /**
     * Stays empty until an agent is picked; both order paths refuse to submit while it is empty,
     * and the agent views switch on it.
     */
    private String agentId = "";
    private ImageView imageViewAgentPic;


    /**
     * Binds the views, loads the cart, creates the presenters and loading dialog, and fixes the
     * voucher id for this screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_cart_check_out);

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


        dbAdapter = new PharmacyDatabaseAdapter(this);
        ecoCartList = dbAdapter.getAllEcoCartProduct();

        //customer info
        ecoCustomerInfoPresenter = new EcoCustomerInfoPresenter(this);
        //Order
        ecoOrderPresenter = new EcoOrderPresenter(this);

        // setStatusBarColor exists only from API level 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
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

        // Nested scrolling is turned off so the list scrolls as part of the surrounding ScrollView
        // rather than on its own.
        ecoCartRecyclerview.setNestedScrollingEnabled(false);

        // Lets the ScrollView take focus ahead of its children, so an input field inside it does
        // not take focus first when the screen opens.
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ScrollView.FOCUS_BEFORE_DESCENDANTS);

        // Indeterminate progress that cannot be cancelled, so the user cannot dismiss it while a
        // request is running.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        //generate voucher
        String newRandomId = "" + Calendar.getInstance().getTimeInMillis();
        // The current time in milliseconds as a decimal string, e.g. 1234567890123 gives
        // "1234567890123". It is made once per activity, so repeated submissions from the same
        // screen reuse it.
        unique_id = newRandomId;

        //payment
        paymentMethodPresenter = new PaymentMethodPresenter(this);

        // Passes this activity as the listener, so row removal, quantity changes and totals come
        // back through the methods below.
        ecoCartProductAdapter = new EcoCartProductAdapter(this, ecoCartList, this);
        ecoCartRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        ecoCartRecyclerview.setAdapter(ecoCartProductAdapter);

        textViewAgentSearch.setOnClickListener(this);
        constraintLayoutAgentSearch.setOnClickListener(this);

        // At creation agentId still holds its empty initial value, so this always shows the search
        // prompt and hides the agent card; onActivityResult swaps them later.
        if (TextUtils.isEmpty(agentId)) {
            textViewAgentSearch.setVisibility(View.VISIBLE);
            constraintLayoutAgentSearch.setVisibility(View.GONE);
        } else {
            textViewAgentSearch.setVisibility(View.GONE);
            constraintLayoutAgentSearch.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Listener callback; displays the given text as it is, without formatting it.
     */
    @Override
    public void setTotalPrice(String price) {
        ecoCartTotalPrice.setText(price);
    }

    @Override
    public void setTotalPoint(String price) {
        eco_cart_total_point.setText(price);
    }

    /**
     * Hands the value to the database unchanged, then re-reads every row into the same list
     * instance the adapter holds, so the screen shows the stored cart rather than a local edit.
     */
    @Override
    public void removeSingleEcoCart(int position) {
        dbAdapter.removeSingleEcoCart(position);
        ecoCartList.clear();
        ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
        ecoCartProductAdapter.notifyDataSetChanged();
    }

    /**
     * Same refresh as after a removal, without changing the database.
     */
    public void reloadCartList() {
        ecoCartList.clear();
        ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
        ecoCartProductAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a fixed three-label list; onPaymentMethodResponseData replaces the field with its own
     * list.
     */
    public void getPaymentMethodList() {

        paymentMethodList = new ArrayList<>();
        paymentMethodList.add("Select Payment Method");
        paymentMethodList.add("Rocket");
        paymentMethodList.add("Cash On Delivery");


    }


    /**
     * Re-reads the cart and logs each row with the voucher id and the returned user id; no order
     * request is sent from here.
     */
    @Override
    public void onEcoCustomerInfoReqData(ECOShoppingCustomerInfoModel model) {
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        for (int i = 0; i < ecoCartList.size(); i++) {
            Log.d("infocheck",unique_id + "  " + ecoCartList.get(i).getEcoCartProductId() + "  " +
                    ecoCartList.get(i).getQuantity() + "  " + ecoCartList.get(i).getPoint() + "  " +
                    ecoCartList.get(i).getSize() + "  " + ecoCartList.get(i).getColor() + "  " +
                    ecoCartList.get(i).getSpecialPrice() + "  " + ecoCartList.get(i).getEcoCartProductPrice() + "  " +
                    model.getUserid() + "  0");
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
     * Takes a View so it can serve as a click handler. The transaction id is read first so both
     * the logged-in path and the popup's closure use the value in the field at the moment of the
     * click.
     */
    public void ecoOrderConfirm(View view) {
        transId = ecoCustomerTransactionId.getText().toString();
        if (!appSessionManager.isLoggedIn()) {
            showPopUp();
        } else {

           if (TextUtils.isEmpty(agentId)){
                Toast.makeText(this, "Select an Agent!", Toast.LENGTH_SHORT).show();
                return;
            }

            // Re-reading the cart keeps the submitted rows and the size checked in onEcoOrderData
            // the same; the counters start fresh for this submission.
            ecoCartList = dbAdapter.getAllEcoCartProduct();
            orderSuccessCount = 0;
            orderFailed = false;
            for (int i = 0; i < ecoCartList.size(); i++) {
                // Sends, in order: the session base URL, unique_id, product id, quantity, point,
                // three blanks, price, "0", the session user id, "30", "", transId, agentId, then
                // "0" in the three slots where the guest path sends name, mobile and address, and
                // "1".
                ecoOrderPresenter.ecoOrderDataResponse(appSessionManager.getUserDetails().get("baseURL"), unique_id, ecoCartList.get(i).getEcoCartProductId(),
                        ecoCartList.get(i).getQuantity(), ecoCartList.get(i).getPoint(), "", "", "", ecoCartList.get(i).getEcoCartProductPrice(), "0",
                        appSessionManager.getUserDetails().get("userid"), "30", "", transId, agentId, "0", "0",
                        "0", "1");

                Log.d("infocheck1hh",agentId);
            }
        }

    }

    /**
     * Builds the guest details dialog from popup_order_address and rebinds the name, mobile,
     * address and refer fields to its views.
     */
    private void showPopUp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog popupConfirmation = builder.create();
        final View customView = getLayoutInflater().inflate(R.layout.popup_order_address, null);
        TextView txt_popup_Confirm = customView.findViewById(R.id.txt_popup_Confirm);
        ImageView close = customView.findViewById(R.id.close);
        ecoCustomerName = customView.findViewById(R.id.eco_customer_name);
        ecoCustomerMobile = customView.findViewById(R.id.eco_customer_mobile);
        ecoCustomerAddress = customView.findViewById(R.id.eco_customer_address);
        ecoCustomerRefer = customView.findViewById(R.id.eco_customer_refer);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupConfirmation.dismiss();
            }
        });
        txt_popup_Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name, mobile, address;
                name = ecoCustomerName.getText().toString();
                mobile = ecoCustomerMobile.getText().toString();
                address = ecoCustomerAddress.getText().toString();
                // All three fields must be non-empty before the agent check runs; a missing agent
                // shows a toast and leaves the popup open.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(address)) {
                    if (TextUtils.isEmpty(agentId)){
                        Toast.makeText(PharmacyCartCheckOutActivity.this, "Select an Agent!", Toast.LENGTH_SHORT).show();
                        return;
                    }else {
                        ecoCartList = dbAdapter.getAllEcoCartProduct();
                        orderSuccessCount = 0;
                        orderFailed = false;
                        for (int i = 0; i < ecoCartList.size(); i++) {
                            // Matches the logged-in call except that the user id slot gets "0" and
                            // the typed name, mobile and address fill the three slots after
                            // agentId.
                            ecoOrderPresenter.ecoOrderDataResponse(appSessionManager.getUserDetails().get("baseURL"), unique_id, ecoCartList.get(i).getEcoCartProductId(),
                                    ecoCartList.get(i).getQuantity(), ecoCartList.get(i).getPoint(), "", "", "", ecoCartList.get(i).getEcoCartProductPrice(), "0",
                                    "0", "30", "", transId, agentId, name, mobile, address, "1");

                            Log.d("infocheck1hh",agentId);
                        }
                    }

                } else {
                    showSnackBar("Name, Mobile Number , Address & Password are required!");
                    return;
                }
                // Reached only after a successful submit, so bad input keeps the popup open.
                popupConfirmation.dismiss();
            }
        });
        // Not cancelable, so only the close icon or a successful submit dismisses it.
        popupConfirmation.setCancelable(false);
        popupConfirmation.setView(customView);
        popupConfirmation.show();
    }

    /**
     * The "error" value is compared as text, so only a value whose string form is exactly "0"
     * counts as success.
     */
    @Override
    public void onEcoOrderData(HashMap hashMap) {
        // Counted whatever the response's "error" value is; any failure is remembered.
        orderSuccessCount++;
        if (!hashMap.get("error").toString().equals("0")) {
            orderFailed = true;
        }
        // Every cart row sends its own request, so this acts only on the response whose count
        // equals the row count. For 3 rows, the third callback decides, using the failures
        // remembered from all responses.
        if (orderSuccessCount == ecoCartList.size()) {
            if (!orderFailed) {
                showSnackBar("Order Confirmed!");
                // The local cart is cleared only when every row succeeded; the voucher screen
                // receives unique_id with "checkActivity" set to "cartCheck", and finish removes
                // the checkout from the back stack.
                dbAdapter.removeEcoCart();

                Intent intent = new Intent(this, VoucherDetailsActivity.class);
                intent.putExtra("voucher", unique_id);
                intent.putExtra("checkActivity", "cartCheck");
                startActivity(intent);
                finish();
            } else {
                // On any failure the cart is kept, so the user can submit again with the same
                // voucher id.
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

    /**
     * The empty-string concatenation turns a null message into the text "null" instead of failing.
     */
    @Override
    public void onEcoOrderShowMessage(String message) {
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The list is refreshed only when the database returns a value above 0; for 0 or less the
     * shown rows stay as they are.
     */
    @Override
    public void updateEcoCartQty(EcoCartListModel ecoCartListModel) {
        long updatePosition = dbAdapter.updateEcoCartQty(ecoCartListModel);
        if (updatePosition > 0) {
            ecoCartList.clear();
            ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
            ecoCartProductAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both branches ask the same confirmation and clear the whole cart; they differ only in the
     * destination, the landing page for guests and the shopping screen for logged-in users.
     */
    public void clearEcoCart(View view) {
        if (!appSessionManager.isLoggedIn()) {
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle("Remove Cart !")
                    .setMessage("Do you really want to Clear Cart?")
                    .setIcon(android.R.drawable.ic_delete)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dbAdapter.removeEcoCart();
                            Intent intentToEcoShop = new Intent(PharmacyCartCheckOutActivity.this, Landing_Page_Activity.class);
                            // finish only marks the activity to close, so the startActivity call
                            // after it still runs.
                            finish();
                            startActivity(intentToEcoShop);
                        }
                    })
                    .setNegativeButton("No", null).show();
        } else {
            new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setTitle("Remove Cart !")
                    .setMessage("Do you really want to Clear Cart?")
                    .setIcon(android.R.drawable.ic_delete)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dbAdapter.removeEcoCart();
                            Intent intentToEcoShop = new Intent(PharmacyCartCheckOutActivity.this, EcommerceShoppingActivity.class);
                            finish();
                            startActivity(intentToEcoShop);
                        }
                    })
                    .setNegativeButton("No", null).show();
        }
    }

    /**
     * Long snackbar anchored to contextView, with its text recolored yellow through the material
     * library's snackbar_text view.
     */
    private void showSnackBar(String msg) {
        Snackbar snackbar = Snackbar
                .make(contextView, msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    /**
     * Treats the toolbar's up arrow as a back press.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Opens the login screen only for a guest; for a logged-in user the click does nothing.
     */
    public void logIn(View view) {
        if (!appSessionManager.isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Prepends a prompt to the received method names and attaches a listener that changes the
     * payment views for the chosen position.
     */
    @Override
    public void onPaymentMethodResponseData(final List<PaymentMethodModelListModel> listModel) {
        paymentMethodList = new ArrayList<>();
        paymentMethodList.add("Select Option");
        for (int i = 0; i < listModel.size(); i++) {
            paymentMethodList.add(listModel.get(i).getMethod());
        }
        ArrayAdapter ecoOrderPaymentMethodSpinnerAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, paymentMethodList);
        ecoPaymentSpinner.setAdapter(ecoOrderPaymentMethodSpinnerAdapter);
        ecoPaymentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 hides both payment layouts. Positions 1 to 3 show the account of
                // entries 0 to 2 with fixed icons, so they rely on the list having that many
                // entries; positions 4 and 5 show fixed labels and hide the transaction id field.
                // Positions above 5 change nothing.
                switch (ecoPaymentSpinner.getSelectedItemPosition()) {
                    case 0:
                        ecoPaymentMathodLayout.setVisibility(View.GONE);
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_bkash);
                        ecoCustomerPaymentNumber.setText(listModel.get(0).getAcc());
                        break;
                    case 2:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_ucash);
                        // Choosing the second method, position 2, shows the account of listModel
                        // entry 1.
                        ecoCustomerPaymentNumber.setText(listModel.get(1).getAcc());
                        break;
                    case 3:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_rocket);
                        ecoCustomerPaymentNumber.setText(listModel.get(2).getAcc());
                        break;
                    case 4:
                        ecoPaymentMathodLayout.setVisibility(View.VISIBLE);
                        ecoPamentMethodLogo.setImageResource(R.drawable.ic_bank);
                        ecoCustomerPaymentNumber.setText("Bank");
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        break;
                    case 5:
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
     * Loading state and messages from the payment presenter are ignored on this screen.
     */
    @Override
    public void onPaymentMethodStartLoading() {

    }

    @Override
    public void onPaymentMethodStopLoading() {

    }

    @Override
    public void onPaymentMethodShowMessage(String error) {

    }

    /**
     * Both agent views open the agent search with request code 2021, which onActivityResult
     * matches.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
     * Acts only on code 2021 with RESULT_OK; a cancelled search keeps any agent chosen before.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2021) {
            if (resultCode == Activity.RESULT_OK) {
                constraintLayoutAgentSearch.setVisibility(View.VISIBLE);
                textViewAgentSearch.setVisibility(View.GONE);
                // A result Intent is required here because its extras are read directly; the new
                // id replaces any earlier choice.
                agentId = data.getStringExtra("agentID");
                String imageUrl = data.getStringExtra("imageUrl");
                // The image path from the result is appended to the session base URL, with a
                // default user icon shown while it loads.
                Glide.with(this).load(appSessionManager.getUserDetails().get("baseURL") + imageUrl)
                        .placeholder(R.drawable.ic_user_male).into(imageViewAgentPic);
                textViewAgentName.setText(data.getStringExtra("agentName"));
                textViewAgentPlace.setText(data.getStringExtra("agentPlace"));
            }
        }
    }
}
