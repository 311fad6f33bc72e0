/*
 * Builds the pharmacy home screen: onCreate starts four presenters against the session's base URL,
 * and each reports back through its view callbacks, which build a slider, a category grid, a
 * product grid and a list of per-category products. All four presenters share one loading dialog,
 * so any start callback shows it and any stop callback dismisses it. Once slide data arrives, a
 * Timer advances the ViewPager every 3.5 seconds through a main-thread Handler, and a page
 * listener redraws the dot indicator. The cart badge is reloaded from the local database in
 * onResume, and taps on products, categories, search, cart and login open other activities.
 */
package com.mivivio.express.pharmacy;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.mivivio.express.Networks.Model.ECOShoppingHomeCategoryListModel;
import com.mivivio.express.Networks.Model.ECOShoppingProductListModel;
import com.mivivio.express.Networks.Model.ECOShoppingSlideDataListModel;
import com.mivivio.express.Networks.Model.EcoCartListModel;
import com.mivivio.express.Networks.Model.HomeCategoryListModel;
import com.mivivio.express.R;
import com.mivivio.express.adapter.CustomPagerAdapter;
import com.mivivio.express.adapter.DynamicRecyclerMainAdapter;
import com.mivivio.express.adapter.EcoHomeCategoryProductAdapter;
import com.mivivio.express.adapter.EcommerceCategoryAdapter;
import com.mivivio.express.adapter.EcommerseProductAdapter;
import com.mivivio.express.interfaces.OnEcoHomeCategoryListView;
import com.mivivio.express.interfaces.OnEcoHomeCategoryProductView;
import com.mivivio.express.interfaces.OnEcoHomeProductListView;
import com.mivivio.express.interfaces.OnEcoSlideListView;
import com.mivivio.express.interfaces.OnHomeCategoryListener;
import com.mivivio.express.interfaces.OnShoppingItemClickListener;
import com.mivivio.express.activity.LoginActivity;
import com.mivivio.express.pharmacy.adapter.PharmacyDatabaseAdapter;
import com.mivivio.express.presenters.ECOSlidelistPresenter;
import com.mivivio.express.presenters.EcoHomeCategoryPresenter;
import com.mivivio.express.presenters.EcoHomeCategoryProductPresenter;
import com.mivivio.express.presenters.EcoHomeProductsPresenter;
import com.mivivio.express.presenters.ZoomOutTransformation;
import com.mivivio.express.store.AppSessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class PharmacyHomeActivity extends AppCompatActivity implements OnShoppingItemClickListener, OnEcoSlideListView,
        OnEcoHomeProductListView,OnEcoHomeCategoryListView,OnHomeCategoryListener, OnEcoHomeCategoryProductView{

    private ViewPager sliderViewPager;
    private LinearLayout dotLayout;
    private ArrayList<Integer> imageList;
    private CustomPagerAdapter customPagerAdapter;
    /**
     * Index of the dot to highlight on the next redraw. It is advanced once per redraw and wrapped
     * to 0 when it reaches the slide count, independent of the page index the ViewPager reports.
     */
    private int customPosition;
    private RecyclerView ecoCategoryRecyclerView,shoppingRecyclerView, homeCategoryProductRecycler;
    private NestedScrollView scrollView;
    private AppSessionManager appSessionManager;
    MaterialDialog dialog;
    ECOSlidelistPresenter ecoSlidelistPresenter;
    /**
     * Full image URLs for the slider, each built as base URL plus a slide's image path; its size
     * sets both the number of pages and the number of dots.
     */
    private List<String> ecoImageLink = new ArrayList<>();
    EcoHomeProductsPresenter ecoHomeProductsPresenter;
    private EcommerseProductAdapter productAdapter;
    private ConstraintLayout contextView;
    private EcoHomeCategoryPresenter ecoHomeCategoryPresenter;
    private EcoHomeCategoryProductPresenter ecoHomeCategoryProductPresenter;
    private int categoryCount = 0;
    private EcoHomeCategoryProductAdapter productCategoryAdapter;

    private Dialog popUpAdDialog;
    private TextView loginText;
    private ImageView loginButton;
    private TextView ecoProductCartCount;
    private PharmacyDatabaseAdapter dbAdapter;
    private ArrayList<EcoCartListModel> ecoCartList;
    private DynamicRecyclerMainAdapter dynamicRecyclerMainAdapter;

    /**
     * Next page index the slideshow requests; it is only read and changed inside the Runnable that
     * the Handler runs on the main thread.
     */
    private int currentPosition = 0;
    /**
     * Kept in a field so onDestroy can cancel the timer's background thread.
     */
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_home);

        sliderViewPager = findViewById(R.id.slider_view_pager);
        dotLayout = findViewById(R.id.dot_detector);
        ecoCategoryRecyclerView = findViewById(R.id.eco_category_recycler);
        scrollView = findViewById(R.id.scrollView);
        shoppingRecyclerView = findViewById(R.id.ecommerceShopRecycler);
        ecoProductCartCount = findViewById(R.id.eco_product_cart_count);
        contextView = findViewById(R.id.eco_home_contextView);
        homeCategoryProductRecycler = findViewById(R.id.homeCategoryProductRecycler);

        // Created once and reused each time adPopupDialog runs.
        popUpAdDialog = new Dialog(this);
        dbAdapter = new PharmacyDatabaseAdapter(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar myToolbar = findViewById(R.id.toolbar_ecoShopping);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle("SPC");
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(this);
        // One non-cancelable progress dialog shared by the start and stop callbacks of every
        // presenter.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        ecoSlidelistPresenter = new ECOSlidelistPresenter(this);
        // The slide presenter takes the base URL first and "1" second, the reverse of the argument
        // order the other three presenters use.
        ecoSlidelistPresenter.ecoSlideListDataResponse(appSessionManager.getUserDetails().get("baseURL"), "1");

        ecoHomeProductsPresenter = new EcoHomeProductsPresenter(this);
        ecoHomeProductsPresenter.ecoHomeProductDataResponse("1", appSessionManager.getUserDetails().get("baseURL"));

        ecoHomeCategoryPresenter = new EcoHomeCategoryPresenter(this);
        ecoHomeCategoryPresenter.ecoHomeCategoryDataResponse("1",
                appSessionManager.getUserDetails().get("baseURL"));

        ecoHomeCategoryProductPresenter = new EcoHomeCategoryProductPresenter(this);
        ecoHomeCategoryProductPresenter.getHomeCategoryProducts("1",
                appSessionManager.getUserDetails().get("baseURL"));

        // Lets the product grid scroll as part of the outer NestedScrollView instead of scrolling
        // on its own.
        shoppingRecyclerView.setNestedScrollingEnabled(false);
        scrollView.setFocusableInTouchMode(true);
        // Giving the scroll view focus ahead of its children keeps the nested lists from taking
        // focus as they fill.
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        sliderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Worked example with 3 slides: the first redraw in onECOSlideListReqData leaves
                // customPosition at 1, so the next page changes highlight dots 1 and 2. The
                // counter then reaches 3 and wraps, and dot 0 is highlighted again.
                if (customPosition == ecoImageLink.size()){
                    customPosition = 0;
                }
                prepareDots(customPosition++);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume so the badge includes items added on the details screen before
        // returning here.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));
    }

    @Override
    protected void onDestroy() {
        // Stops the timer thread so it no longer posts page changes after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    public void createSlideShow(){

        // The Handler is created on the main thread, so posts from the timer thread run the update
        // there, where the ViewPager may be changed.
        final Handler handler = new Handler();
        final Runnable update = new Runnable() {
            public void run() {
                // Resets the index before the post-increment could overflow into a negative value.
                if (currentPosition == Integer.MAX_VALUE) {
                    currentPosition = 0;
                }
                sliderViewPager.setCurrentItem(currentPosition++, true);
            }
        };

        timer = new Timer(); // This will create a new Thread
        // The first tick fires after 250 ms and then every 3500 ms; each tick only posts the
        // update and does no view work itself.
        timer .schedule(new TimerTask() { // task to be scheduled

            @Override
            public void run() {
                handler.post(update);
            }
        }, 250, 3500);

    }

    public void prepareDots(int currentSlidePosition) {
        // The indicator is rebuilt from scratch on every call rather than updated in place.
        if (dotLayout.getChildCount() > 0) {
            dotLayout.removeAllViews();
        }

        // One dot per slide URL: with 4 slides and currentSlidePosition 2, the third dot gets the
        // active drawable. A position outside 0..size-1 leaves every dot inactive, and an empty
        // list leaves the layout empty.
        ImageView dots[] = new ImageView[ecoImageLink.size()];

        for (int i = 0; i < ecoImageLink.size(); i++) {
            dots[i] = new ImageView(this);

            if (i == currentSlidePosition) {
                dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.slider_active_dot));
            } else {
                dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.slider_inactive_dot));
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // These margins are raw pixels, not dp.
            params.setMargins(4, 0, 4, 0);

            dotLayout.addView(dots[i], params);
        }
    }

    @Override
    public void ShoppingItemOnClick(String productId) {
        Intent intent = new Intent(this, PharmacyProductDetailsActivity.class);
        // The details screen reads this same key in its onCreate to choose the product it fetches.
        intent.putExtra("ShoppingProduct_id",productId);
        startActivity(intent);
    }

    public void ecoShoppingProductCart(View view) {
        // The badge holds the count written in onResume, so checkout opens only when the cart has
        // at least one item.
        if (Integer.parseInt(ecoProductCartCount.getText().toString())>0){
            Intent intent = new Intent(this,PharmacyCartCheckOutActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onECOSlideListReqData(List<ECOShoppingSlideDataListModel> slideDataList) {
        // Links are appended without clearing the list, so it grows with each response.
        if (slideDataList.size()>0){
            for (int i=0; i<slideDataList.size(); i++){
                ecoImageLink.add(appSessionManager.getUserDetails().get("baseURL")+slideDataList.get(i).getImage());
            }
        }
        ZoomOutTransformation outTransformation = new ZoomOutTransformation();
        customPagerAdapter = new CustomPagerAdapter(PharmacyHomeActivity.this,ecoImageLink);
        sliderViewPager.setPageTransformer(true, outTransformation);
        sliderViewPager.setAdapter(customPagerAdapter);
        // Highlights dot 0 and leaves the counter at 1 for the first page-change callback.
        prepareDots(customPosition++);

        // The slideshow starts only after the adapter has been set on the ViewPager.
        createSlideShow();
    }

    @Override
    public void onECOSlideListStartLoading() {
        dialog.show();
    }

    @Override
    public void onECOSlideListStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onECOSlideListShowMessage(String message) {
        showSnackBar(message);
    }

    public void ecoSearchProducts(View view) {
        Intent intent = new Intent(this, PharmacySearchProductActivity.class);
        startActivity(intent);
    }

    @Override
    public void onEcoHomeProductReqData(List<ECOShoppingProductListModel> ecoShoppingProductListModels) {
        // The activity is passed as the click listener, so a tap on a product comes back to
        // ShoppingItemOnClick.
        productAdapter = new EcommerseProductAdapter(this, ecoShoppingProductListModels,this);
        // Each response replaces the adapter, and the grid shows two products per row.
        shoppingRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        shoppingRecyclerView.setAdapter(productAdapter);
    }

    @Override
    public void onEcoHomeProductStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoHomeProductStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoHomeProductShowMessage(String message) {
        showSnackBar(message);
    }

    private void showSnackBar(String message) {
        Snackbar snackbar = Snackbar.make(contextView, message, Snackbar.LENGTH_LONG);

        View snackbarView = snackbar.getView();
        // Recolors the text view found through the Material library's snackbar_text id; the
        // snackbar is anchored to contextView.
        TextView snackBarTextView = snackbarView.findViewById(R.id.snackbar_text);
        snackBarTextView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    @Override
    public void onEcoHomeCategoryReqData(List<ECOShoppingHomeCategoryListModel> categoryModels) {
        EcommerceCategoryAdapter ecoCategoryAdapter =
                new EcommerceCategoryAdapter(this,categoryModels,this);
        // Three-column grid. The activity is passed as the listener, so a tap on a category
        // reaches onHomeCategoryListener.
        ecoCategoryRecyclerView.setLayoutManager(new GridLayoutManager(this, 3,GridLayoutManager.VERTICAL,false));
        ecoCategoryRecyclerView.setAdapter(ecoCategoryAdapter);
    }

    @Override
    public void onEcoHomeCategoryStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoHomeCategoryStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoHomeCategoryShowMessage(String message) {
        showSnackBar(message);
    }

    public void adPopupDialog() {
        // The content is set again on each call, so the close button's listener is attached to a
        // newly inflated view every time.
        popUpAdDialog.setContentView(R.layout.pop_ad_layout);
        ImageView dismissAd = popUpAdDialog.findViewById(R.id.dismiss_ad);
        dismissAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpAdDialog.dismiss();
            }
        });
        // requireNonNull throws if the dialog has no window; the transparent drawable replaces the
        // default dialog background behind the layout.
        Objects.requireNonNull(popUpAdDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popUpAdDialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow behave like the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onHomeCategoryListener(String categoryName) {
        Intent intent = new Intent(this,PharmacyByCategoryActivity.class);
        // The category name goes under the "category" key for PharmacyByCategoryActivity.
        intent.putExtra("category",categoryName);
        startActivity(intent);
    }

    public void logIn(View view) {
        // When the user is already logged in, the tap does nothing.
        if (!appSessionManager.isLoggedIn()){
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onEcoHomeCategoryProductReqData(List<HomeCategoryListModel> ecoShoppingProductListModels) {
        // Each response replaces the adapter, and DynamicRecyclerMainAdapter fills a vertical list
        // from the category-product models.
        dynamicRecyclerMainAdapter = new DynamicRecyclerMainAdapter(this, ecoShoppingProductListModels);
        homeCategoryProductRecycler.setLayoutManager(new LinearLayoutManager(this));
        homeCategoryProductRecycler.setAdapter(dynamicRecyclerMainAdapter);
    }

    @Override
    public void onEcoHomeCategoryProductStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoHomeCategoryProductStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoHomeCategoryProductShowMessage(String message) {
        // Unlike the other presenters' messages, this one appears as a short Toast. Concatenating
        // with "" turns a null message into the text "null".
        Toast.makeText(PharmacyHomeActivity.this, ""+message, Toast.LENGTH_SHORT).show();
    }
}
