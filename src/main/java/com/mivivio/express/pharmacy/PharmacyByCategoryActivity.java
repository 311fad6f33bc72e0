/*
 * Shows a paged product list for the category passed in the "category" intent extra, requesting
 * pages of 10 through the presenter and appending each result. onCreate reads the cart size from
 * the local database, builds the loading dialog and presenter, and then initializedRecyclerView
 * binds the adapter and requests offset 0. The adapter's bottom-reached callback asks for the
 * offset after the last committed page. parseData records that offset in requestedOffset, and only
 * the data callback copies it into loadMore, so if no data arrives the next bottom-reach asks for
 * the same offset again. Adding to cart writes a quantity-1 row to the database and refreshes the
 * count label, which the cart button later reads.
 */
package com.mivivio.express.pharmacy;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.mivivio.express.CallBack.OnAddToCartListener;
import com.mivivio.express.CallBack.OnBottomReachedListener;
import com.mivivio.express.Networks.Model.ECOShoppingCategoryDetailListModel;
import com.mivivio.express.Networks.Model.EcoCartListModel;
import com.mivivio.express.R;
import com.mivivio.express.adapter.EcoCategoryWiseProductAdapter;
import com.mivivio.express.interfaces.OnEcoCategoryDetailListView;
import com.mivivio.express.interfaces.OnShoppingItemClickListener;
import com.mivivio.express.pharmacy.adapter.PharmacyDatabaseAdapter;
import com.mivivio.express.presenters.EcoCategoryWiseProductPresenter;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PharmacyByCategoryActivity extends AppCompatActivity implements OnShoppingItemClickListener, OnEcoCategoryDetailListView, OnAddToCartListener {
    private RecyclerView shoppingRecyclerView;
    private AppSessionManager appSessionManager;
    EcoCategoryWiseProductPresenter ecoCategoryWiseProductPresenter;
    private EcoCategoryWiseProductAdapter ecoCategoryWiseProductAdapter;
    private String category;
    /**
     * Offset of the last loaded page; starts at 0 and grows by 10 on each page loaded.
     */
    private int loadMore = 0;
    /**
     * Offset of the most recent request; it reaches loadMore only when that page's data comes
     * back.
     */
    private int requestedOffset;
    private TextView ecoProductCartCount;
    private MaterialDialog dialog;
    private LinearLayout contextView;
    private PharmacyDatabaseAdapter dbAdapter;
    private ArrayList<EcoCartListModel> ecoCartList;
    private List<ECOShoppingCategoryDetailListModel> categoryDetailList = new ArrayList<>();
    /**
     * point is copied from the product on each add; size, color and specialPrice stay null in this
     * class and go into every cart row as null.
     */
    private String point = null;
    private String size = null;
    private String color = null;
    private String specialPrice = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_by_category);
        contextView = findViewById(R.id.eco_category_contextView);
        ecoProductCartCount = findViewById(R.id.eco_product_category_cart_count);
        category = getIntent().getStringExtra("category");
        dbAdapter = new PharmacyDatabaseAdapter(this);
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        // The label holds the row count of the local cart table, and ecoShoppingProductCart parses
        // it back as a number.
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar myToolbar = findViewById(R.id.toolbar_ecoShoppingCategory);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle(category);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Indeterminate and not cancelable, so the user waits until the presenter's stop-loading
        // callback dismisses it.
        dialog = new MaterialDialog.Builder(this).title(getResources().getString(R.string.loading)).content(getResources().getString(R.string.pleaseWait)).progress(true, 0).cancelable(false).build();
        appSessionManager = new AppSessionManager(this);
        shoppingRecyclerView = findViewById(R.id.ecommerceShopCategoryRecycler);
        // The presenter reports back through this activity's OnEcoCategoryDetailListView methods.
        ecoCategoryWiseProductPresenter = new EcoCategoryWiseProductPresenter(this);
        initializedRecyclerView();
    }

    private void initializedRecyclerView(){
        // The adapter gets categoryDetailList, which the data callback appends to before
        // notifying; this activity also handles item clicks and add-to-cart.
        ecoCategoryWiseProductAdapter = new EcoCategoryWiseProductAdapter(this, categoryDetailList,this,this);
        shoppingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        shoppingRecyclerView.setAdapter(ecoCategoryWiseProductAdapter);
        // First page at offset 0; the bottom listener is attached after it.
        parseData(0);
        ecoCategoryWiseProductAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            @Override
            public void onBottomReached(int position) {
                // Next offset comes from the last committed page: after pages at 0 and 10,
                // loadMore is 10 and this requests 20.
                parseData(loadMore + 10);
            }
        });
    }
    @Override
    public void ShoppingItemOnClick(String id) {
        Intent intent = new Intent(this, PharmacyProductDetailsActivity.class);
        intent.putExtra("ShoppingProduct_id", id);
        startActivity(intent);
    }

    /**
     * Sends the range as "offset,10", so parseData(20) sends "20,10", with the base URL taken from
     * the stored user details.
     */
    private void parseData(int loadMoreData){
        requestedOffset = loadMoreData;
        HashMap<String, String> user = appSessionManager.getUserDetails();
        ecoCategoryWiseProductPresenter.ecoCategoryWiseProductDataResponse(user.get("baseURL"), category, String.valueOf(loadMoreData + "," + 10), "1");
    }

    @Override
    public void onEcoCategoryDetailReqData(List<ECOShoppingCategoryDetailListModel> productCategoryListModels) {
        // Append first, then commit the offset, so loadMore always names a page already in the
        // list.
        categoryDetailList.addAll(productCategoryListModels);
        loadMore = requestedOffset;
        ecoCategoryWiseProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEcoCategoryDetailStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoCategoryDetailStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoCategoryDetailShowMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void ecoSearchProducts(View view) {
        startActivity(new Intent(this, PharmacySearchProductActivity.class));
    }

    public void ecoShoppingProductCart(View view) {
        // Counts the cart from the label text, which this class only ever sets from a list size,
        // so it parses as a whole number; checkout opens only when it is above zero.
        int cartItemQuantity = (Integer.parseInt(ecoProductCartCount.getText().toString()));
        if (cartItemQuantity > 0) {
            startActivity(new Intent(this, PharmacyCartCheckOutActivity.class));
        }
    }

    private void showSnackBar(String msg) {
        // Anchored to contextView; the text view is found by the snackbar_text id from the
        // Material library so its colour can be set to yellow.
        Snackbar snackbar = Snackbar.make(contextView, msg, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        TextView txtv = view.findViewById(R.id.snackbar_text);
        txtv.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    @Override
    public void getProductToAddCart(int position) {
        // position indexes categoryDetailList, the same list the adapter shows.
        ECOShoppingCategoryDetailListModel ecoProductModel = categoryDetailList.get(position);
        String product_name = ecoProductModel.getTitle();
        String product_price = ecoProductModel.getPrice();
        String product_Id = ecoProductModel.getId();
        String product_image = ecoProductModel.getImage();
        point = ecoProductModel.getPoint();

        // If the name, price or id is empty, nothing is added and no message is shown.
        if (!TextUtils.isEmpty(product_name) && !TextUtils.isEmpty(product_price) && !TextUtils.isEmpty(product_Id)) {
            // Cart rows are unique by product id, so a second add only shows a message.
            boolean isExist = dbAdapter.isCartItemExist(product_Id);
            if (isExist) {
                showSnackBar("This product is already in cart!");
            } else {
                // New rows start at quantity 1.
                int final_quantity = 1;
                EcoCartListModel currentEcoCartFev = new EcoCartListModel(product_Id, product_name, product_image, product_price,
                        String.valueOf(final_quantity), point, size, color,specialPrice);
                long added = dbAdapter.inserEcoProductToCart(currentEcoCartFev);
                // A positive return counts as success; the cart is then reloaded so the label
                // matches the table.
                if (added > 0) {
                    showSnackBar("Product Added to Cart!");
                    ecoCartList = dbAdapter.getAllEcoCartProduct();
                    ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
                } else {
                    Toast.makeText(this, "Failed to insert cart.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
