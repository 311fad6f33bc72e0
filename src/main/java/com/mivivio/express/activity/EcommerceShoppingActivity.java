/*
 * Builds the shop home screen. onCreate binds the views, builds one blocking progress dialog and
 * starts four presenter requests: slides, products, categories and category sections. Each request
 * gets "0" and the base URL kept in the session. Each presenter calls back into its matching group
 * of On... methods, which show or dismiss that shared dialog and install a new adapter on the
 * slider or a RecyclerView. Slide results fill ecoImageLink, which the pager adapter and the dot
 * indicator both read. createSlideShow then starts a Timer that moves the pager forward every 3.5
 * seconds through a Handler. The cart badge is reloaded from the local database on every resume,
 * and its number decides whether checkout can open.
 */
package com.mivivio.express.activity;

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
import com.mivivio.express.adapter.BridgeDatabaseAdapter;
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

public class EcommerceShoppingActivity  extends AppCompatActivity implements OnShoppingItemClickListener,
        OnEcoSlideListView, OnEcoHomeProductListView, OnEcoHomeCategoryListView, OnHomeCategoryListener,
OnEcoHomeCategoryProductView {


    private ViewPager sliderViewPager;
    private LinearLayout dotLayout;
    private CustomPagerAdapter customPagerAdapter;
    private ArrayList<Integer> imageList;
    /**
     * Created by createSlideShow and cancelled in onDestroy.
     */
    private  Timer timer;
    /**
     * One non-cancelable progress dialog shared by the start and stop callbacks of all four
     * presenters.
     */
    MaterialDialog dialog ;
    /**
     * Index of the next page the slideshow moves to. Each tick uses it and then increments it, and
     * it is reset to 0 at Integer.MAX_VALUE.
     */
    private int currentPosition = 0;

    EcoHomeProductsPresenter ecoHomeProductsPresenter;
    private EcommerseProductAdapter productAdapter;
    ECOSlidelistPresenter ecoSlidelistPresenter;
    /**
     * Full slide image URLs, each built from the base URL plus the image path. Its size sets the
     * number of dots and the wrap-around in onPageSelected.
     */
    private List<String> ecoImageLink = new ArrayList<>();

    private RecyclerView ecoCategoryRecyclerView;
    private RecyclerView shoppingRecyclerView;
    private RecyclerView homeCategoryProductRecycler;
    private ConstraintLayout contextView;
    private TextView ecoProductCartCount;
    /**
     * Reloaded from the database on every onResume, and only its size is shown.
     */
    private ArrayList<EcoCartListModel> ecoCartList;
    private int categoryCount = 0;
    private Dialog popUpAdDialog;
    private NestedScrollView scrollView;

    /**
     * Passed to prepareDots and then incremented on each slide result, so the first result lights
     * dot 0.
     */
    private int customPosition;
    private BridgeDatabaseAdapter dbAdapter;
    private EcoHomeCategoryPresenter ecoHomeCategoryPresenter;
    private EcoHomeCategoryProductPresenter ecoHomeCategoryProductPresenter;
    private AppSessionManager appSessionManager;

    private ImageView loginButton;
    private TextView loginText;
    private EcoHomeCategoryProductAdapter productCategoryAdapter;
    private DynamicRecyclerMainAdapter dynamicRecyclerMainAdapter;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ecommerce_shopping);



        sliderViewPager = findViewById(R.id.slider_view_pager);
        dotLayout = findViewById(R.id.dot_detector);
        ecoCategoryRecyclerView = findViewById(R.id.eco_category_recycler);
        scrollView = findViewById(R.id.scrollView);
        shoppingRecyclerView = findViewById(R.id.ecommerceShopRecycler);
        ecoProductCartCount = findViewById(R.id.eco_product_cart_count);
        contextView = findViewById(R.id.eco_home_contextView);
        homeCategoryProductRecycler = findViewById(R.id.homeCategoryProductRecycler);

        // Created empty here; adPopupDialog later gives it content and shows it.
        popUpAdDialog = new Dialog(this);
        dbAdapter = new BridgeDatabaseAdapter(this);


        // setStatusBarColor exists only from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        Toolbar  myToolbar = findViewById(R.id.toolbar_ecoShopping);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setTitle("SPC");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        appSessionManager = new AppSessionManager(this);



        // Indeterminate spinner that cannot be dismissed by the user; only the presenters' stop
        // callbacks close it.
        dialog  = new MaterialDialog.Builder(this) .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true,0).cancelable(false).build();



        ecoSlidelistPresenter = new ECOSlidelistPresenter(this);
        // Unlike the other three presenters, the slide presenter takes the base URL first and "0"
        // second.
        ecoSlidelistPresenter.ecoSlideListDataResponse(appSessionManager.getUserDetails().get("baseURL"), "0");


        ecoHomeProductsPresenter = new EcoHomeProductsPresenter(this);
        ecoHomeProductsPresenter.ecoHomeProductDataResponse("0",
                appSessionManager.getUserDetails().get("baseURL"));


        ecoHomeCategoryPresenter = new EcoHomeCategoryPresenter(this);
        ecoHomeCategoryPresenter.ecoHomeCategoryDataResponse("0",       appSessionManager.getUserDetails().get("baseURL"));

        ecoHomeCategoryProductPresenter = new EcoHomeCategoryProductPresenter(this);
        ecoHomeCategoryProductPresenter.getHomeCategoryProducts("0",
                appSessionManager.getUserDetails().get("baseURL"));

        // With its own nested scrolling off, the product grid scrolls together with the enclosing
        // NestedScrollView instead of by itself.
        shoppingRecyclerView.setNestedScrollingEnabled(false);
        // FOCUS_BEFORE_DESCENDANTS, set on the next line, lets the scroll view claim focus ahead
        // of the RecyclerViews inside it.
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);


        sliderViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The active dot follows the selected ViewPager index, wrapped at the number of slide
            // links, so backward swipes and jumps keep the indicator in step with the slide.
            @Override
            public void onPageSelected(int position) {
                // For example, with 3 slide links, page 7 lights dot 1. An empty list passes 0,
                // and prepareDots then builds no dots at all.
                prepareDots(ecoImageLink.isEmpty() ? 0 : position % ecoImageLink.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart is re-read on each resume, so adds or removals made on other screens show up
        // when the user returns here.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        ecoProductCartCount.setText( String.valueOf(ecoCartList.size()));


    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer thread from posting further page changes after the activity
        // is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The Handler binds to the Looper of the calling thread. The Timer runs on its own thread and
     * only posts the runnable, so setCurrentItem runs on the Handler's thread. The first tick
     * comes after 250 ms and later ticks every 3500 ms.
     */
    public void createSlideShow(){
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {

                // The reset happens before the post-increment, so the index never overflows to a
                // negative value.
                if (currentPosition == Integer.MAX_VALUE){
                    currentPosition = 0;
                }
                sliderViewPager.setCurrentItem(currentPosition++, true);

            }
        };


        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(runnable);
            }
        },250,3500);


    }

    /**
     * Rebuilds every dot on each call: one ImageView per slide link, with the active drawable only
     * at currentSlidePosition. A position outside 0..size-1 leaves all dots inactive. The margins
     * are given in pixels.
     */
    public void prepareDots(int currentSlidePosition){
        if (dotLayout.getChildCount() > 0 ){
            dotLayout.removeAllViews();
        }
        ImageView[] dots = new ImageView[ecoImageLink.size()];
        for (int i = 0; i < ecoImageLink.size(); i++){
            dots[i] = new ImageView(this);
            if (i == currentSlidePosition){
                dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.slider_active_dot));
            } else {
                dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.slider_inactive_dot));
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(4, 0, 4, 0);
            dotLayout.addView(dots[i], layoutParams);
        }
    }


    /**
     * The product id goes to the details screen under the "ShoppingProduct_id" key, the same key
     * the category screen uses.
     */
    @Override
    public void ShoppingItemOnClick(String id) {

        Intent intent = new Intent(EcommerceShoppingActivity.this, EcoProductsDetailsActivity.class);
        intent.putExtra("ShoppingProduct_id", id);
        startActivity(intent);

    }



    /**
     * Reads the count back from the badge text, so checkout opens only when the badge shows more
     * than zero items.
     */
    public void ecoShoppingProductCart(View view) {

        if (Integer.parseInt(ecoProductCartCount.getText().toString()) > 0){
            startActivity(new Intent(this,EcoCartCheckOutActivity.class));
        }

    }


    @Override
    public void onECOSlideListReqData(List<ECOShoppingSlideDataListModel> slideList) {

        // Links are added to any already held, not swapped in. Each one is the base URL with the
        // image path joined directly, with no separator added.
        if (slideList.size() > 0){

            for (int i = 0; i < slideList.size(); i++){
                ecoImageLink.add(appSessionManager.getUserDetails().get("baseURL")+
                        slideList.get(i).getImage());
            }

        }

        // The adapter and pager are set up even when slideList is empty, and prepareDots then
        // builds zero dots.
        ZoomOutTransformation zoomOutTransformation = new ZoomOutTransformation();

        customPagerAdapter = new CustomPagerAdapter(this, ecoImageLink);
        sliderViewPager.setPageTransformer(true,zoomOutTransformation);
        sliderViewPager.setAdapter(customPagerAdapter);
        // The slideshow starts only after the adapter is attached, so its first setCurrentItem has
        // pages to move through.
        prepareDots(this.customPosition++);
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
      showSnackBar(msg);
    }


    public void ecoSearchProducts(View view) {

        startActivity(new Intent(this,EcoSearchProductActivity.class));

    }



    @Override
    public void onEcoHomeProductReqData(List<ECOShoppingProductListModel> ecoShoppingProductListModels) {

        // Each result builds a new adapter that replaces the previous one, and the products are
        // laid out in a two-column grid.
        productAdapter = new EcommerseProductAdapter(this,
                ecoShoppingProductListModels, this);
        shoppingRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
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
     * Anchored to contextView. It finds the snackbar's own text view by the Material snackbar_text
     * id and turns its text yellow.
     */
    private void showSnackBar(String msg){
        Snackbar snackbar =
                Snackbar.make(contextView,msg, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    @Override
    public void onEcoHomeCategoryReqData(List<ECOShoppingHomeCategoryListModel> productCategoryListModels) {

        // Three-column vertical grid. The activity is also passed in, and onHomeCategoryListener
        // is how a category tap opens its own screen.
        EcommerceCategoryAdapter ecommerceCategoryAdapter = new EcommerceCategoryAdapter(this, productCategoryListModels, this);

        ecoCategoryRecyclerView.setLayoutManager(new GridLayoutManager(this,3,LinearLayoutManager.VERTICAL,false));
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
     * Fills the reusable dialog with the ad layout and wires its dismiss image to close it. The
     * window is made transparent so only the layout's own drawing shows. requireNonNull throws if
     * the dialog has no window.
     */
    public void adPopupDialog(){

        popUpAdDialog.setContentView(R.layout.pop_ad_layout);
        ImageView dismissAd = popUpAdDialog.findViewById(R.id.dismiss_ad);
        dismissAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpAdDialog.dismiss();

            }
        });


        Window window = popUpAdDialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popUpAdDialog.show();

    }

    /**
     * The toolbar's Up arrow acts the same as the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;

    }


    /**
     * EcommerceShoppingByCategoryActivity reads the "category" extra both as its title and as its
     * request filter.
     */
    @Override
    public void onHomeCategoryListener(String category) {
        Intent intent = new Intent(this, EcommerceShoppingByCategoryActivity.class);
        intent.putExtra("category", category);
        startActivity(intent);
    }

    /**
     * For a user who is already logged in, the tap does nothing.
     */
    public void logIn(View view) {

        if (!appSessionManager.isLoggedIn()){
            startActivity(new Intent(this, LoginActivity.class));
        }


    }

    @Override
    public void onEcoHomeCategoryProductReqData(List<HomeCategoryListModel> ecoShoppingProductListModels) {

        // Each section is one row of a plain vertical list, and a new adapter replaces the old one
        // on each result.
        dynamicRecyclerMainAdapter = new DynamicRecyclerMainAdapter(this,ecoShoppingProductListModels
        );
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
    public void onEcoHomeCategoryProductShowMessage(String msg) {
        // Unlike the other presenters, this one reports with a short toast. Joining with "" turns
        // a null message into the text "null".
        Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();

    }
}
