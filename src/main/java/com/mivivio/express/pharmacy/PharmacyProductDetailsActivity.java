/*
 * Shows one pharmacy product and lets the user add it to the local cart database. onCreate reads
 * the product id from the intent and starts the details presenter. onEcoProductDetailData then
 * fills the views and stores the name, price, image, stock and point in fields, which
 * ecoProductAddToCart later checks and writes as a cart row. The cart badge is read from the
 * database in onCreate and refreshed after each successful insert, and the collapsing app bar
 * swaps the favourite icon for a title when it is fully collapsed.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.mivivio.express.Networks.Model.ECOShoppingProductDetailsModel;
import com.mivivio.express.Networks.Model.EcoCartListModel;
import com.mivivio.express.R;
import com.mivivio.express.interfaces.OnEcoProductDetailView;
import com.mivivio.express.pharmacy.adapter.PharmacyDatabaseAdapter;
import com.mivivio.express.presenters.EcoProductDetailsPresenter;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;

public class PharmacyProductDetailsActivity extends AppCompatActivity implements OnEcoProductDetailView{

    private Toolbar detailToolbar;
    private String product_Id, product_name, product_price, product_image;
    private ImageView fav_image, productImage;
    /**
     * Toggled only in memory by makeOrRemoveFav, and false again on every launch.
     */
    private boolean isFav = false;
    private TextView productName, productPrice,ecoProductCartCount, productDetails, productStock, productUnit, minPrice, pro_adjust_point;
    private ConstraintLayout contextView;
    private MaterialDialog dialog;
    private EcoProductDetailsPresenter ecoProductDetailsPresenter;
    AppSessionManager appSessionManager;
    private PharmacyDatabaseAdapter dbAdapter;
    private ArrayList<EcoCartListModel> ecoCartList;
    /**
     * Stays 0 until the details arrive, which keeps ecoProductAddToCart from adding a product that
     * is not yet loaded.
     */
    private int ecoProductStock = 0;

    private String point = null;
    /**
     * Size, color and special price are never assigned in this class, so cart rows are written
     * with null in those slots.
     */
    private String size = null;
    private String color = null;
    private String specialPrice = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_product_details);

        detailToolbar = findViewById(R.id.detailsToolbar);
        fav_image = findViewById(R.id.fav_image);
        productImage = findViewById(R.id.details_eco_product_img);
        productName = findViewById(R.id.details_product_name);
        productPrice = findViewById(R.id.details_product_price);
        ecoProductCartCount = findViewById(R.id.eco_product_details_cart_count);
        productDetails = findViewById(R.id.eco_product_details_tv);
        productStock = findViewById(R.id.eco_product_detail_stock);
        contextView = findViewById(R.id.contextView);
        productUnit = findViewById(R.id.pro_details_units);
        minPrice = findViewById(R.id.min_detail_mrp);
        pro_adjust_point = findViewById(R.id.pro_adjust_point);

        dbAdapter = new PharmacyDatabaseAdapter(this);
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        // Set once here; later updates come only from ecoProductAddToCart.
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));

        Toolbar myToolbar = findViewById(R.id.detailsToolbar);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // getStringExtra returns null when the extra is missing, and the empty check in
        // ecoProductAddToCart then blocks adding to the cart.
        product_Id = getIntent().getStringExtra("ShoppingProduct_id");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        setSupportActionBar(detailToolbar);

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();
        appSessionManager = new AppSessionManager(this);

        // The product id is bound when the presenter is built, and the base URL is supplied with
        // the request.
        ecoProductDetailsPresenter = new EcoProductDetailsPresenter(product_Id, "1",this);
        ecoProductDetailsPresenter.ecoProductDetailDataResponse(appSessionManager.getUserDetails().get("baseURL"));

        final CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingToolbarLayout);
        AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = true;
            int scrollRange = -1;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The scroll range is read once, on the first offset callback, and then cached.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded to minus the range when collapsed. With
                // a range of 400, an offset of -400 sums to 0 and counts as fully collapsed.
                if (scrollRange + verticalOffset == 0){
                    fav_image.setVisibility(View.GONE);
                    collapsingToolbarLayout.setTitle("Product Details");
                    isShow = true;
                }
                else if(isShow){
                    fav_image.setVisibility(View.VISIBLE);
                    collapsingToolbarLayout.setTitle(" ");
                    isShow = false;
                }
            }
        });

    }

    public void makeOrRemoveFav(View view) {
        if (isFav){
            fav_image.setImageResource(R.drawable.fav_gray);
            isFav = false;
        }else {
            fav_image.setImageResource(R.drawable.fav_red);
            isFav = true;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void ecoProductCart(View view) {
        // The badge holds a count set by this screen, so checkout opens only when the cart has at
        // least one item.
        if (Integer.parseInt(ecoProductCartCount.getText().toString())>0){
            Intent intent = new Intent(this,PharmacyCartCheckOutActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onEcoProductDetailData(ECOShoppingProductDetailsModel productDetailsModel) {
        // These fields feed ecoProductAddToCart, so adding to the cart works only after this
        // callback has run.
        product_image = productDetailsModel.getImage();
        product_name = productDetailsModel.getTitle();
        product_price = productDetailsModel.getProPrice();
        ecoProductStock = productDetailsModel.getStock();

        productUnit.setText(productDetailsModel.getPoint());
        minPrice.setText(productDetailsModel.getPrice());
        pro_adjust_point.setText("Adjust Point : "+productDetailsModel.getAdjustPoint());

        // The same point value shown in the unit label is stored for the cart row.
        point = productDetailsModel.getPoint();

        // The image path is relative and gets the session base URL as a prefix; the placeholder
        // shows until Glide finishes loading.
        Glide.with(this).load(appSessionManager.getUserDetails().get("baseURL")+product_image)
                .placeholder(R.drawable.placeholder).into(productImage);

        productName.setText(product_name);
        productPrice.setText(product_price);
        productDetails.setText(productDetailsModel.getDetails());

        // Zero or negative stock reads as out of stock and also blocks adding to the cart.
        if (ecoProductStock > 0){
            productStock.setText("In Stock");
        }else {
            productStock.setText("Out of Stock");
        }
    }

    @Override
    public void onEcoProductDetailStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoProductDetailStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoProductDetailShowMessage(String message) {
        showSnackBar(message);
    }

    private void showSnackBar(String message) {

        // The snackbar is anchored to contextView, and its text is recolored through the Material
        // snackbar_text id.
        Snackbar snackbar = Snackbar.make(contextView, message, Snackbar.LENGTH_LONG);

        View snackbarView = snackbar.getView();

        TextView snackBarTextView = snackbarView.findViewById(R.id.snackbar_text);
        snackBarTextView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    public void ecoProductAddToCart(View view) {
        // All four checks must pass; otherwise the tap does nothing and shows no message.
        if (ecoProductStock>0 && !TextUtils.isEmpty(product_name) && !TextUtils.isEmpty(product_price)
                && !TextUtils.isEmpty(product_Id)){
            // Duplicates are detected by product id, so a product already in the cart is not
            // inserted a second time.
            boolean isExist = dbAdapter.isCartItemExist(product_Id);
            if (isExist){
                showSnackBar("This product is already in cart!");
            }else {
                // New rows always start with quantity "1", and a positive return value is treated
                // as a successful insert.
                long cartStatus = dbAdapter.inserEcoProductToCart(new EcoCartListModel(product_Id,product_name,product_image,
                        product_price,"1",point,size,color,specialPrice));
                if (cartStatus>0){
                    showSnackBar("Product Added to Cart!");
                    // Rereads the whole cart rather than incrementing the badge, so the count
                    // matches the database.
                    ecoCartList = dbAdapter.getAllEcoCartProduct();
                    ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
                }else {
                    Toast.makeText(this, "Failed to insert cart.", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }
}
