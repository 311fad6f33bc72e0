/*
 * Shows a paged product list for one category. The category name arrives as the "category" intent
 * extra and is used both as the toolbar title and as the request filter. initializedRecyclerView
 * attaches an adapter to categoryDetailList and asks for the first page, and the adapter's
 * bottom-reached callback asks for the next page of 10. Each request stores its offset in
 * requestedOffset, and only a delivered result adds rows and commits that offset to loadMore.
 * Add-to-cart callbacks from the adapter copy the tapped product into the local cart database,
 * skip products already there, and refresh the badge.
 */
package com.mivivio.express.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.mivivio.express.adapter.BridgeDatabaseAdapter;
import com.mivivio.express.adapter.EcoCategoryWiseProductAdapter;
import com.mivivio.express.interfaces.OnEcoCategoryDetailListView;
import com.mivivio.express.interfaces.OnShoppingItemClickListener;
import com.mivivio.express.presenters.EcoCategoryWiseProductPresenter;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;

public class EcommerceShoppingByCategoryActivity extends AppCompatActivity implements OnShoppingItemClickListener, OnEcoCategoryDetailListView,OnAddToCartListener{

    private RecyclerView shoppingRecyclerView;
    private EcoCategoryWiseProductAdapter ecoCategoryWiseProductAdapter;
    EcoCategoryWiseProductPresenter ecoCategoryWiseProductPresenter;
    private String category;
    private LinearLayout contextView;
    private AppSessionManager appSessionManager;
    /**
     * Offset of the last page that was delivered; starts at 0.
     */
    private  int loadMore = 0;
    /**
     * Offset of the request in flight, copied into loadMore only when its data arrives.
     */
    private int requestedOffset;
    private MaterialDialog dialog;
    /**
     * The same list object is given to the adapter, so rows are added in place and then announced
     * with notifyDataSetChanged.
     */
    private List<ECOShoppingCategoryDetailListModel> categoryDetailList = new ArrayList<>();
    private TextView ecoProductCartCount;
    private BridgeDatabaseAdapter dbAdapter;
    private ArrayList<EcoCartListModel> ecoCartList;
    /**
     * point is overwritten on each add. size, color and specialPrice are never reassigned here, so
     * cart items from this screen store null for them.
     */
    private String point = null;
    private String size = null;
    private String color = null;
    private String specialPrice = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecommerce_shopping_by_category);
        contextView = findViewById(R.id.eco_category_contextView);
        ecoProductCartCount = findViewById(R.id.eco_product_category_cart_count);
        category = getIntent().getStringExtra("category");
        dbAdapter = new BridgeDatabaseAdapter(this);

        // The badge is read once here and updated again only after a successful add on this
        // screen.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText( String.valueOf(ecoCartList.size()));


        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar myToolbar = findViewById(R.id.toolbar_ecoShoppingCategory);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle( category);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        dialog  = new MaterialDialog.Builder(this) .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true,0).cancelable(false).build();
        appSessionManager = new AppSessionManager(this);

        shoppingRecyclerView = findViewById(R.id.ecommerceShopCategoryRecycler);

        // The presenter must exist before initializedRecyclerView, because that method sends the
        // first request.
        ecoCategoryWiseProductPresenter = new EcoCategoryWiseProductPresenter(this);
        initializedRecyclerView();
    }

    private void initializedRecyclerView() {
        ecoCategoryWiseProductAdapter = new EcoCategoryWiseProductAdapter(this,
                categoryDetailList, this, this);
        shoppingRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        shoppingRecyclerView.setAdapter(ecoCategoryWiseProductAdapter);

        // First page, at offset 0.
        parseData(loadMore);

        // Load the next page of 10 products when the list end is reached
        ecoCategoryWiseProductAdapter.setOnBottomReachedListener(new OnBottomReachedListener() {
            // Worked example: after the first page, loadMore is 0 and this asks for offset 10. If
            // that page arrives, loadMore becomes 10 and the next reach asks for 20.
            @Override
            public void onBottomReached(int position) {
                // The offset advances only once the page has loaded, so a failed page is asked for
                // again on the next reach of the end.
             parseData(loadMore + 10);
            }
        });
    }

    @Override
    public void ShoppingItemOnClick(String id) {
        Intent intent = new Intent(this, EcoProductsDetailsActivity.class);
        intent.putExtra("ShoppingProduct_id", id);
        startActivity(intent);
    }

    /**
     * The parameter hides the field of the same name. The limit is sent as "offset,10", for
     * example "20,10" for the third page.
     */
    private void parseData(int loadMore) {
        requestedOffset = loadMore;

        ecoCategoryWiseProductPresenter.ecoCategoryWiseProductDataResponse(appSessionManager.getUserDetails().get("baseURL"),
                category, loadMore+","+"10", "0");
    }


    @Override
    public void onEcoCategoryDetailReqData(List<ECOShoppingCategoryDetailListModel> productCategoryListModels) {
        // An empty page still moves the offset on. For example, an empty reply at 30 sets loadMore
        // to 30, so the next reach asks for 40.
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

        startActivity(new Intent(this,EcoSearchProductActivity.class));

    }

    /**
     * Same badge-text check as on the home screen: checkout opens only when the count is above
     * zero.
     */
    public void ecoShoppingProductCart(View view) {

        if (Integer.parseInt(ecoProductCartCount.getText().toString()) > 0){
            startActivity(new Intent(this,EcoCartCheckOutActivity.class));
        }

    }

    private void showSnackBar(String msg){
        Snackbar snackbar =
                Snackbar.make(contextView,msg, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    /**
     * position indexes categoryDetailList. Nothing is stored unless the title, price and id are
     * all non-empty. A product whose id is already in the cart only shows a snackbar. New items
     * are stored with quantity "1". An insert result above 0 counts as success, and the badge is
     * then recounted from the database.
     */
    @Override
    public void getProductToAddCart(int position) {

        ECOShoppingCategoryDetailListModel ecoProductModel = categoryDetailList.get(position);

            String product_name = ecoProductModel.getTitle();
            String product_price = ecoProductModel.getPrice();
            String product_Id = ecoProductModel.getId();
            String product_image =ecoProductModel.getImage();
            // point is saved to the field before the checks, so it changes even when the add is
            // later skipped.
            point = ecoProductModel.getPoint();


            if (!TextUtils.isEmpty(product_name) && !TextUtils.isEmpty(product_price)
                    && !TextUtils.isEmpty(product_Id)) {

                boolean isExist = dbAdapter.isCartItemExist(product_Id);

                if (isExist) {
                    showSnackBar("This product is already in cart!");
                } else {
                    EcoCartListModel ecoCartItem = new EcoCartListModel(product_Id,
                            product_name, product_image, product_price, "1",
                            point, size, color, specialPrice);
                    if (dbAdapter.inserEcoProductToCart(ecoCartItem) > 0) {
                        showSnackBar("Product Added to Cart!");
                        ecoCartList = dbAdapter.getAllEcoCartProduct();
                        ecoProductCartCount.setText( String.valueOf(ecoCartList.size()));
                    } else {
                        Toast.makeText(this, "Failed to insert cart.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

    }


}
