/*
 * Shop landing screen that requests four feeds at once: slides, products, categories and category
 * product groups. Each feed has its own presenter that calls the session base URL and delivers to
 * a callback, which builds an adapter for a ViewPager or RecyclerView. All four presenters show
 * and dismiss the same loading dialog. When slide data arrives, a timer-driven slideshow starts,
 * each page change redraws the dot indicators, and onDestroy cancels the timer. The cart badge is
 * reloaded from the local database in onResume, and taps on items, categories, search, login and
 * the cart open other activities.
 */
package com.mivivio.express.activity.LandingPage;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.mivivio.express.Networks.Model.ECOShoppingHomeCategoryListModel;
import com.mivivio.express.Networks.Model.ECOShoppingProductListModel;
import com.mivivio.express.Networks.Model.ECOShoppingSlideDataListModel;
import com.mivivio.express.Networks.Model.EcoCartListModel;
import com.mivivio.express.Networks.Model.HomeCategoryListModel;
import com.mivivio.express.R;
import com.mivivio.express.activity.EcoCartCheckOutActivity;
import com.mivivio.express.activity.EcoSearchProductActivity;
import com.mivivio.express.activity.EcommerceShoppingByCategoryActivity;
import com.mivivio.express.adapter.BridgeDatabaseAdapter;
import com.mivivio.express.adapter.CustomPagerAdapter;
import com.mivivio.express.adapter.DynamicRecyclerMainAdapter;
import com.mivivio.express.adapter.EcoHomeCategoryProductAdapter;
import com.mivivio.express.adapter.New.NewEcommerceCategoryAdapter;
import com.mivivio.express.adapter.New.NewEcommerseProductAdapter;
import com.mivivio.express.interfaces.OnEcoHomeCategoryListView;
import com.mivivio.express.interfaces.OnEcoHomeCategoryProductView;
import com.mivivio.express.interfaces.OnEcoHomeProductListView;
import com.mivivio.express.interfaces.OnEcoSlideListView;
import com.mivivio.express.interfaces.OnHomeCategoryListener;
import com.mivivio.express.interfaces.OnShoppingItemClickListener;
import com.mivivio.express.activity.LoginActivity;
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

public class Landing_Ecommerce_Activity extends AppCompatActivity implements OnShoppingItemClickListener,
        OnEcoSlideListView, OnEcoHomeProductListView, OnEcoHomeCategoryListView, OnHomeCategoryListener,
        OnEcoHomeCategoryProductView {
    private ViewPager sliderViewPager;
    private LinearLayout dotLayout;
    /**
     * Starts at 0, so the first prepareDots call from the slide callback marks dot 0 as active.
     */
    private int customPosition;
    private ArrayList<Integer> imageList;
    private CustomPagerAdapter customPagerAdapter;
    private RecyclerView shoppingRecyclerView, ecoCategoryRecyclerView, homeCategoryProductRecycler;
    private NestedScrollView scrollView;
    MaterialDialog dialog;
    EcoHomeProductsPresenter ecoHomeProductsPresenter;
    private NewEcommerseProductAdapter productAdapter;
    private EcoHomeCategoryPresenter ecoHomeCategoryPresenter;
    private EcoHomeCategoryProductPresenter ecoHomeCategoryProductPresenter;
    private EcoHomeCategoryProductAdapter productCategoryAdapter;
    private TextView ecoProductCartCount;

    /**
     * Created once in onCreate and given its layout each time adPopupDialog runs.
     */
    private Dialog popUpAdDialog;
    private ConstraintLayout contextView;
    private BridgeDatabaseAdapter dbAdapter;
    private ArrayList<EcoCartListModel> ecoCartList;
    /**
     * Exists only after slide data has arrived. onDestroy checks it for null for that reason.
     */
    private Timer timer;
    private ImageView loginButton;
    private TextView loginText;

    private DynamicRecyclerMainAdapter dynamicRecyclerMainAdapter;

    ECOSlidelistPresenter ecoSlidelistPresenter;
    private AppSessionManager appSessionManager;

    /**
     * Index of the next page the slideshow moves to. It increases on every tick.
     */
    private int currentPosition = 0;
    /**
     * Full slide image URLs. The pager adapter shows them, and their count sets how many dots are
     * drawn.
     */
    private List<String> ecoImageLink = new ArrayList<>();
    private int categoryCount = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing__ecommerce_);

        sliderViewPager = findViewById(R.id.slider_view_pager);
        dotLayout = findViewById(R.id.dot_detector);
        ecoCategoryRecyclerView = findViewById(R.id.eco_category_recycler);
        scrollView = findViewById(R.id.scrollView);
        shoppingRecyclerView = findViewById(R.id.ecommerceShopRecycler);
        ecoProductCartCount = findViewById(R.id.eco_product_cart_count);
        contextView = findViewById(R.id.eco_home_contextView);
        homeCategoryProductRecycler = findViewById(R.id.homeCategoryProductRecycler);
        popUpAdDialog = new Dialog(this);

        //Cart Adapter
        dbAdapter = new BridgeDatabaseAdapter(Landing_Ecommerce_Activity.this);

        //Status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar myToolbar = findViewById(R.id.toolbar_ecoShopping);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle("SPC");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(Landing_Ecommerce_Activity.this);

        // One shared dialog for every feed. Each presenter's start callback shows it and each stop
        // callback dismisses it.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        // Each presenter receives this activity as its view, so results come back through the
        // interface methods below.
        ecoSlidelistPresenter = new ECOSlidelistPresenter(this);
        ecoSlidelistPresenter.ecoSlideListDataResponse(appSessionManager.getUserDetails().get("baseURL"),
                "0");

        ecoHomeProductsPresenter = new EcoHomeProductsPresenter(this);
        ecoHomeProductsPresenter.ecoHomeProductDataResponse("0",
                appSessionManager.getUserDetails().get("baseURL"));


        ecoHomeCategoryPresenter = new EcoHomeCategoryPresenter(this);
        ecoHomeCategoryPresenter.ecoHomeCategoryDataResponse("0",
                appSessionManager.getUserDetails().get("baseURL"));

        ecoHomeCategoryProductPresenter = new EcoHomeCategoryProductPresenter(this);
        ecoHomeCategoryProductPresenter.getHomeCategoryProducts("0",
                appSessionManager.getUserDetails().get("baseURL"));

        // With nested scrolling off, the product grid scrolls as part of the outer
        // NestedScrollView instead of on its own.
        shoppingRecyclerView.setNestedScrollingEnabled(false);

        // The scroll view takes focus ahead of its children, so filling a RecyclerView later does
        // not make the page jump to it.
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);


        sliderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


                // The active dot follows the selected page index, wrapped to the slide count.
                if (!ecoImageLink.isEmpty()) {
                    // For example, with 3 slides, page 7 maps to dot 7 % 3 = 1.
                    prepareDots(position % ecoImageLink.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        //Cart
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText(String.valueOf(ecoCartList.size()));

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer thread, so it no longer posts page changes after the activity
        // is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * A Timer thread fires after 250 ms and then every 3500 ms. Each tick posts the runnable to a
     * Handler bound to the calling thread's looper, so setCurrentItem runs there and not on the
     * timer thread.
     */
    public void createSlideShow() {

        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Resets the index before the post-increment could overflow past
                // Integer.MAX_VALUE. In normal use, ticks move to page 0, then 1, then 2, and so
                // on.
                if (currentPosition == Integer.MAX_VALUE) {
                    currentPosition = 0;
                }
                sliderViewPager.setCurrentItem(currentPosition++, true);
            }
        };

        timer = new Timer(); // This will create a new Thread
        timer.schedule(new TimerTask() { // task to be scheduled
            @Override
            public void run() {
                handler.post(runnable);
            }
        }, 250, 3500);

    }

    /**
     * Rebuilds the whole indicator on each call. It removes the old dots and adds one ImageView
     * per slide URL, using the active drawable only at the given index. An index outside the list
     * leaves every dot inactive.
     */
    public void prepareDots(int currentSlidePosition) {
        if (dotLayout.getChildCount() > 0) {
            dotLayout.removeAllViews();
        }

        ImageView dots[] = new ImageView[ecoImageLink.size()];
        for (int i = 0; i < ecoImageLink.size(); i++) {
            dots[i] = new ImageView(this);
            if (i == currentSlidePosition) {
                dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.slider_active_dot));
            } else {
                dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.slider_inactive_dot));
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            // The margins are in pixels, giving a 4 px gap on each side of every dot.
            layoutParams.setMargins(4, 0, 4, 0);
            dotLayout.addView(dots[i], layoutParams);

        }
    }

    @Override
    public void ShoppingItemOnClick(String id) {
        Intent intent = new Intent(Landing_Ecommerce_Activity.this, Landing_EcoProductDetails_Activity.class);
        intent.putExtra("ShoppingProduct_id", id);
        startActivity(intent);
    }

    public void ecoShoppingProductCart(View view) {
        // Checkout opens only when the badge, which is always set from a list size, is above zero.
        if (Integer.parseInt(ecoProductCartCount.getText().toString()) > 0) {
            Intent intent = new Intent(Landing_Ecommerce_Activity.this, EcoCartCheckOutActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onECOSlideListReqData(List<ECOShoppingSlideDataListModel> slideList) {
        // URLs are appended to ecoImageLink, the list that both the pager adapter and the dots
        // read. With an empty result the adapter is still set and the slideshow still starts, with
        // no dots drawn.
        if (slideList.size() > 0) {
            for (int i = 0; i < slideList.size(); i++) {
                ecoImageLink.add(appSessionManager.getUserDetails().get("baseURL") + slideList.get(i).getImage());
            }
        }

        ZoomOutTransformation zoomOutTransformation = new ZoomOutTransformation();
        customPagerAdapter = new CustomPagerAdapter(Landing_Ecommerce_Activity.this, ecoImageLink);
        sliderViewPager.setPageTransformer(true, zoomOutTransformation);
        sliderViewPager.setAdapter(customPagerAdapter);
        // Passes 0 on the first call and leaves customPosition at 1.
        prepareDots(customPosition++);

        //SlideShow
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
    public void onECOSlideListShowMessage(String msg) {
        // Slide messages go to the yellow-text Snackbar.
        showSnackBar(msg);
    }

    public void ecoSearchProducts(View view) {
        Intent intent = new Intent(Landing_Ecommerce_Activity.this, EcoSearchProductActivity.class);
        startActivity(intent);
    }

    @Override
    public void onEcoHomeProductReqData(List<ECOShoppingProductListModel> ecoShoppingProductListModels) {
        productAdapter = new NewEcommerseProductAdapter(Landing_Ecommerce_Activity.this,
                ecoShoppingProductListModels,
                this);
        // The products show as a vertical staggered grid with two columns.
        shoppingRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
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
    public void onEcoHomeProductShowMessage(String msg) {
        showSnackBar(msg);
    }


    /**
     * The Snackbar is anchored to contextView. Its text view is found by the library's
     * snackbar_text id so the text colour can be set to yellow.
     */
    private void showSnackBar(String msg) {
        Snackbar snackbar = Snackbar.make(contextView, msg, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    @Override
    public void onEcoHomeCategoryReqData(List<ECOShoppingHomeCategoryListModel> productCategoryListModels) {
        NewEcommerceCategoryAdapter ecommerceCategoryAdapter = new NewEcommerceCategoryAdapter(Landing_Ecommerce_Activity.this,
                productCategoryListModels,
                this);
        // With HORIZONTAL orientation the span count sets rows, so categories form two rows that
        // scroll sideways.
        ecoCategoryRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        ecoCategoryRecyclerView.setAdapter(ecommerceCategoryAdapter);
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
    public void onEcoHomeCategoryShowMessage(String msg) {
        showSnackBar(msg);
    }


    /**
     * Sets the ad layout into the reused dialog and makes the dismiss image close it. The
     * transparent window background leaves only the layout's own content visible. requireNonNull
     * throws if the dialog has no window.
     */
    public void adPopupDialog() {
        popUpAdDialog.setContentView(R.layout.pop_ad_layout);
        ImageView dismissAd = popUpAdDialog.findViewById(R.id.dismiss_ad);
        dismissAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpAdDialog.dismiss();
            }
        });

        Objects.requireNonNull(popUpAdDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popUpAdDialog.show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


    @Override
    public void onHomeCategoryListener(String category) {
        Intent intent = new Intent(Landing_Ecommerce_Activity.this, EcommerceShoppingByCategoryActivity.class);
        intent.putExtra("category", category);
        startActivity(intent);
    }

    public void logIn(View view) {
       // The login screen opens only when the session reports no logged-in user. Otherwise the tap
       // does nothing.
       if (!appSessionManager.isLoggedIn()){
           Intent intent = new Intent(this, LoginActivity.class);
           startActivity(intent);
       }
    }


    @Override
    public void onEcoHomeCategoryProductReqData(List<HomeCategoryListModel> ecoShoppingProductListModels) {
        // Each entry in the vertical list is one category group with its own products.
        dynamicRecyclerMainAdapter = new DynamicRecyclerMainAdapter(this, ecoShoppingProductListModels);
        homeCategoryProductRecycler.setLayoutManager(new LinearLayoutManager(Landing_Ecommerce_Activity.this));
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
    public void onEcoHomeCategoryProductShowMessage(String msg) {
        // Messages from the category product feed appear as a Toast rather than the Snackbar.
        // Prefixing "" turns the message into a String before display.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }
}
