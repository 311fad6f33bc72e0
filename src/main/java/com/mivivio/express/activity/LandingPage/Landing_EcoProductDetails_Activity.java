/*
 * Shows one shop product loaded by id and lets the user put it into a local cart. onCreate reads
 * the "ShoppingProduct_id" extra and shows the current cart size from the local database. It then
 * asks the presenter to load the product from the session's base URL. The presenter shows and
 * hides the loading dialog and passes the model to onEcoProductDetailData, which fills the views
 * and caches the fields that ecoProductAddToCart later writes. Adding to the cart works only after
 * that data has arrived, because it needs a positive stock and a non-empty name, price and id.
 */
package com.mivivio.express.activity.LandingPage;

import android.content.Intent;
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
import com.mivivio.express.Networks.Model.ECOShoppingProductDetailsModel;
import com.mivivio.express.Networks.Model.EcoCartListModel;
import com.mivivio.express.R;
import com.mivivio.express.activity.EcoCartCheckOutActivity;
import com.mivivio.express.adapter.BridgeDatabaseAdapter;
import com.mivivio.express.interfaces.OnEcoProductDetailView;
import com.mivivio.express.presenters.EcoProductDetailsPresenter;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;

public class Landing_EcoProductDetails_Activity extends AppCompatActivity implements OnEcoProductDetailView {

    private EcoProductDetailsPresenter ecoProductDetailsPresenter;
    private MaterialDialog dialog;
    private Toolbar detailToolbar;
    private ImageView fav_image;
    private TextView productName, productPrice;
    private boolean isFav = false;
    AppSessionManager appSessionManager;
    private ImageView productImage;
    private TextView minPrice;
    /**
     * These are cached from the last detail response and reused as the columns of the cart row.
     */
    private String product_image, product_name, product_price, product_Id;

    private ConstraintLayout contextView;
    private TextView productStock, ecoProductCartCount, productDetails, productUnit;
    private BridgeDatabaseAdapter dbAdapter;
    private ArrayList<EcoCartListModel> ecoCartList;
    /**
     * Stays 0 until the response arrives, so add-to-cart does nothing while loading or if loading
     * fails.
     */
    private int ecoProductStock = 0;

    /**
     * point is set from the response. size, color and specialPrice are never assigned in this
     * class, so a cart row from this screen carries null for them.
     */
    private String point = null;
    private String size = null;
    private String color = null;
    private String specialPrice = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing__eco_product_details_);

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

        //Cart Adapter
        dbAdapter = new BridgeDatabaseAdapter(Landing_EcoProductDetails_Activity.this);
        // The badge shows the number of cart rows. A repeat add of the same product is refused
        // below, so each row is a distinct product.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));

        Intent intent = getIntent();
        product_Id = intent.getStringExtra("ShoppingProduct_id");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // This is an indeterminate, non-cancelable progress dialog. It is shown and dismissed only
        // by the presenter's start and stop callbacks.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        appSessionManager = new AppSessionManager(Landing_EcoProductDetails_Activity.this);

        // The presenter gets this activity as its view, so its callbacks arrive in the
        // onEcoProductDetail methods below.
        ecoProductDetailsPresenter = new EcoProductDetailsPresenter(product_Id, "0", this);
        ecoProductDetailsPresenter.ecoProductDetailDataResponse(appSessionManager.getUserDetails().get("baseURL"));

    }


    /**
     * Toggles only the heart icon and the isFav flag. Nothing is stored, so the state is lost when
     * the activity is recreated.
     */
    public void makeOrRemoveFav(View view) {
        if (isFav) {
            fav_image.setImageResource(R.drawable.fav_gray);
            isFav = false;
        } else {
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
        // The count is read back from the badge text, which this class only ever sets from an int.
        // Checkout opens only when at least one item is in the cart.
        if (Integer.parseInt(ecoProductCartCount.getText().toString()) > 0) {
            Intent intent = new Intent(Landing_EcoProductDetails_Activity.this, EcoCartCheckOutActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onEcoProductDetailData(ECOShoppingProductDetailsModel ecoShoppingProductDetailsModel) {
        product_image = ecoShoppingProductDetailsModel.getImage();
        product_name = ecoShoppingProductDetailsModel.getTitle();
        product_price = ecoShoppingProductDetailsModel.getProPrice();
        ecoProductStock = ecoShoppingProductDetailsModel.getStock();

        //For Db
        productUnit.setText(ecoShoppingProductDetailsModel.getPoint());
        minPrice.setText(ecoShoppingProductDetailsModel.getPrice());
        point = ecoShoppingProductDetailsModel.getPoint();

        // The image URL is the session base URL followed by the relative image path from the
        // response.
        Glide.with(Landing_EcoProductDetails_Activity.this)
                .load(appSessionManager.getUserDetails().get("baseURL") + product_image)
                .placeholder(R.drawable.placeholder)
                .into(productImage);
        productName.setText(product_name);
        productPrice.setText(product_price);
        productDetails.setText(ecoShoppingProductDetailsModel.getDetails());
        // A stock of zero or below shows as out of stock, and the same test blocks add-to-cart.
        if (ecoProductStock > 0){
            productStock.setText("In Stock");
        }else{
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
    public void onEcoProductDetailShowMessage(String msg) {
        showSnackBar(msg);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void showSnackBar(String msg) {
    }

    /**
     * The cart click handler checks stock and the cached fields first, then refuses a duplicate,
     * then inserts and refreshes the badge.
     */
    public void ecoProductAddToCart(View view) {
        if (ecoProductStock > 0) {
            if (!TextUtils.isEmpty(product_name) && !TextUtils.isEmpty(product_price) && !TextUtils.isEmpty(product_Id)) {
                // Duplicates are detected by product id. An existing row is left unchanged rather
                // than having its quantity raised.
                boolean isExist = dbAdapter.isCartItemExist(product_Id);
                if (isExist) {
                    showSnackBar("This product is already in cart!");
                    Toast.makeText(this, "This product is already in cart!", Toast.LENGTH_SHORT).show();
                } else {
                    // Each new cart row starts with a quantity of "1".
                    long id = dbAdapter.inserEcoProductToCart(new EcoCartListModel(
                            product_Id,
                            product_name,
                            product_image,
                            product_price,
                            "1",
                            point, size ,color,specialPrice
                    ));

                    // A positive returned row id is taken as a successful insert. Any other value
                    // reports failure and leaves the badge as it is.
                    if (id > 0) {
                        showSnackBar("Product Added to Cart!");
                        Toast.makeText(this, "Product Added to Cart!", Toast.LENGTH_SHORT).show();
                        // The cart is queried again so the badge matches the stored rows.
                        ecoCartList = dbAdapter.getAllEcoCartProduct();
                        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
                    } else {
                        Toast.makeText(this, "Failed to insert cart.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }
}
