/*
 * Shows the app's home grid of eight image tiles and opens a different screen for each one:
 * e-commerce, pharmacy, services, home, information, news, ride share and bus finder. After the
 * views are looked up, toolTipDisplay pins a clickable label tooltip over every tile, and each
 * label repeats its tile's navigation. The services tile and its label both read the login state
 * from AppSessionManager, opening the services screen or the login screen. The tooltips are kept
 * in a list so onDestroy can dismiss them, and the back key asks for confirmation before the
 * screen closes.
 */
package com.mivivio.express.activity.LandingPage;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.mivivio.express.R;
import com.mivivio.express.activity.MemberReportLoadActivity;
import com.mivivio.express.activity.SplashScreen;
import com.mivivio.express.activity.allservice.ServicesActivity;
import com.mivivio.express.activity.LoginActivity;
import com.mivivio.express.pharmacy.PharmacyHomeActivity;
import com.mivivio.express.store.AppSessionManager;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils;

import java.util.ArrayList;
import java.util.List;

public class Landing_Page_Activity extends AppCompatActivity {

    /**
     * Created in onCreate and read on every services click, from the tile or its tooltip, to
     * choose between ServicesActivity and LoginActivity.
     */
    AppSessionManager appSessionManager;
    /**
     * All eight are assigned in onCreate before toolTipDisplay runs, because each tooltip uses one
     * of them as its anchor view.
     */
    ImageView lnr_Home, lnr_Ecommerce, imageView_camel, lnr_info, rideshare, news, service, busfinder;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so anything posted to it runs on the UI thread.
     */
    Handler handler = new Handler();
    int delay = 0;
    Runnable runnable;
    /**
     * Holds every tooltip that toolTipDisplay shows so onDestroy can dismiss them all; otherwise
     * the popups would still be showing when the activity's window goes away.
     */
    private final List<SimpleTooltip> tooltips = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first; every findViewById below returns null without it.
        setContentView(R.layout.activity_landing__page_);
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {

            // Draw behind a transparent status bar
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // The status bar color set below takes effect only while this flag is set.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Lets the layout extend under the now-transparent status bar, so the top tiles need
            // their own top spacing in the layout.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        // Built with this activity as its context; only isLoggedIn is used in this file.
        appSessionManager = new AppSessionManager(Landing_Page_Activity.this);
        lnr_Home = findViewById(R.id.Landing_Home);
        lnr_Ecommerce = findViewById(R.id.imvEcommerce);
        lnr_info = findViewById(R.id.information);
        rideshare = findViewById(R.id.rideshare);
        busfinder = findViewById(R.id.busfinder);
        news = findViewById(R.id.imvNews);
        imageView_camel = findViewById(R.id.imvpharmecy);
        service = findViewById(R.id.service);


        // Must come after the lookups above, since a tooltip anchored to a null view cannot be
        // placed.
        toolTipDisplay();


        lnr_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SplashScreen starts without finish(), so pressing back there returns to this
                // landing screen.
                startActivity(new Intent(Landing_Page_Activity.this,SplashScreen.class));
            }
        });


        lnr_Ecommerce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Landing_Page_Activity.this, Landing_Ecommerce_Activity.class);
                startActivity(intent);

            }
        });


        imageView_camel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Landing_Page_Activity.this, PharmacyHomeActivity.class);
                startActivity(intent);
            }
        });


        lnr_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra is put as the string "22", not an int, so the receiver has to read it
                // with getStringExtra under the exact key "FRGID".
                Intent goMemberReportLoadActivity = new Intent(Landing_Page_Activity.this, MemberReportLoadActivity.class);
                goMemberReportLoadActivity.putExtra("FRGID", "22");
                startActivity(goMemberReportLoadActivity);
            }
        });


        news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // News, ride share and bus finder all open AppDetailsActivity and differ only by
                // ACTION_TITLE. The values are case-sensitive ("News" is capitalised, "rideshare"
                // and "busfinder" are not), so the receiver must match them exactly.
                Intent intent = new Intent(Landing_Page_Activity.this, AppDetailsActivity.class);
                intent.putExtra("ACTION_TITLE", "News");
                startActivity(intent);
            }
        });


        rideshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Landing_Page_Activity.this, AppDetailsActivity.class);
                intent.putExtra("ACTION_TITLE", "rideshare");
                startActivity(intent);
            }
        });


        busfinder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Landing_Page_Activity.this, AppDetailsActivity.class);
                intent.putExtra("ACTION_TITLE", "busfinder");
                startActivity(intent);
            }
        });

        service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user goes to the services screen and this activity stays on the back
                // stack underneath it.
                if (appSessionManager.isLoggedIn()) {
                    Intent intent = new Intent(Landing_Page_Activity.this, ServicesActivity.class);
                    startActivity(intent);
                    // overridePendingTransition has to follow startActivity (and finish in the
                    // else branch) to replace the default animation with the fade pair.
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                } else {
                    // A logged-out user goes to login, and this activity is finished so back from
                    // login does not return here. finish() also runs onDestroy, which removes the
                    // tooltips.
                    Intent intent = new Intent(Landing_Page_Activity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                }
            }
        });


    }

    /**
     * Builds eight tooltips that share the same settings and differ only in anchor, label text,
     * TOP or BOTTOM gravity and click target. None dismiss on inside or outside touch and none are
     * modal, so the labels stay up and the tiles underneath stay tappable. Because they are not
     * focusable, key events such as back still reach the activity and onBackPressed.
     */
    private void toolTipDisplay() {

        // contentView swaps in the custom tooltip_custom layout. The second id names the view
        // inside it that receives the text, and the same view is looked up below to take the
        // click.
        SimpleTooltip tooltipinfo = new SimpleTooltip.Builder(this)
                .anchorView(lnr_info)
                .text("Information")
                .gravity(Gravity.TOP)
                .dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false)
                .modal(false)
                .animated(true)
                .animationDuration(500)
                .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                .contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false)
                .build();
        // findViewById searches the tooltip's own content rather than the activity layout, so this
        // listener fires when the label itself is tapped. It sends the same FRGID extra as the
        // information tile.
        tooltipinfo.findViewById(R.id.layout_click)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent goMemberReportLoadActivity = new Intent(Landing_Page_Activity.this, MemberReportLoadActivity.class);
                        goMemberReportLoadActivity.putExtra("FRGID", "22");
                        startActivity(goMemberReportLoadActivity);

                    }
                });
        tooltipinfo.show();
        // Added only after show(), so every entry in the list is a shown tooltip that onDestroy
        // needs to dismiss.
        tooltips.add(tooltipinfo);

        //-------------------------------
        SimpleTooltip tooltiphome = new SimpleTooltip.Builder(this)
                .anchorView(lnr_Home)
                .text("Home")
                .gravity(Gravity.BOTTOM)
                .dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false)
                .modal(false)
                .animated(true)
                .animationDuration(500)
                .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                .contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false)
                .build();
        // Tapping the Home label starts SplashScreen the same way the Home tile does.
        tooltiphome.findViewById(R.id.layout_click)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(Landing_Page_Activity.this,SplashScreen.class));

                    }
                });

         tooltiphome.show();
        tooltips.add(tooltiphome);
        //---------------------

        SimpleTooltip tooltipbusfinder = new SimpleTooltip.Builder(this)
                .anchorView(busfinder)
                .text("Bus Finder")
                .gravity(Gravity.TOP)
                .dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false)
                .modal(false)
                .animated(true)
                .animationDuration(500)
                .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                .contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false)
                .build();
        // Sends the same ACTION_TITLE value as the bus finder tile, so both routes reach the same
        // details view.
        tooltipbusfinder.findViewById(R.id.layout_click)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Landing_Page_Activity.this, AppDetailsActivity.class);
                        intent.putExtra("ACTION_TITLE", "busfinder");
                        startActivity(intent);

                    }
                });
        tooltipbusfinder.show();
        tooltips.add(tooltipbusfinder);

        //-------------------------------

        SimpleTooltip tooltipservice = new SimpleTooltip.Builder(this)
                .anchorView(service)
                .text("Service")
                .gravity(Gravity.BOTTOM)
                .dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false)
                .modal(false)
                .animated(true)
                .animationDuration(500)
                .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                .contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false)
                .build();
        // Repeats the services tile's login branch. In the logged-out case finish() ends this
        // activity, and onDestroy then dismisses this tooltip along with the others.
        tooltipservice.findViewById(R.id.layout_click)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (appSessionManager.isLoggedIn()) {
                            Intent intent = new Intent(Landing_Page_Activity.this, ServicesActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                        } else {
                            Intent intent = new Intent(Landing_Page_Activity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                        }

                    }
                });
        tooltipservice.show();
        tooltips.add(tooltipservice);
        //------------------------

        SimpleTooltip tooltiprideshare = new SimpleTooltip.Builder(this)
                .anchorView(rideshare)
                .text("Ride Share")
                .gravity(Gravity.TOP)
                .dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false)
                .modal(false)
                .animated(true)
                .animationDuration(500)
                .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                .contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false)
                .build();
        // The lowercase "rideshare" value matches what the ride share tile sends.
        tooltiprideshare.findViewById(R.id.layout_click)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Landing_Page_Activity.this, AppDetailsActivity.class);
                        intent.putExtra("ACTION_TITLE", "rideshare");
                        startActivity(intent);

                    }
                });
        tooltiprideshare.show();
        tooltips.add(tooltiprideshare);
        //------------------------

        SimpleTooltip tooltipnews = new SimpleTooltip.Builder(this)
                .anchorView(news)
                .text("News")
                .gravity(Gravity.TOP)
                .dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false)
                .modal(false)
                .animated(true)
                .animationDuration(500)
                .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                .contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false)
                .build();
        // Uses the capitalised "News" value, matching the news tile.
        tooltipnews.findViewById(R.id.layout_click)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Landing_Page_Activity.this, AppDetailsActivity.class);
                        intent.putExtra("ACTION_TITLE", "News");
                        startActivity(intent);

                    }
                });
        tooltipnews.show();
        tooltips.add(tooltipnews);
        //-------------------------------------

        SimpleTooltip tooltipecommerce = new SimpleTooltip.Builder(this)
                .anchorView(lnr_Ecommerce)
                .text("E-Commerce")
                .gravity(Gravity.TOP)
                .dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false)
                .modal(false)
                .animated(true)
                .animationDuration(500)
                .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                .contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false)
                .build();
        // Opens the e-commerce landing screen with no extras, like its tile.
        tooltipecommerce.findViewById(R.id.layout_click)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Landing_Page_Activity.this, Landing_Ecommerce_Activity.class);
                        startActivity(intent);

                    }
                });
        tooltipecommerce.show();
        tooltips.add(tooltipecommerce);

        // The Pharmacy label is anchored to imageView_camel, the tile that opens
        // PharmacyHomeActivity.
        SimpleTooltip tooltipimageView_camel = new SimpleTooltip.Builder(this)
                .anchorView(imageView_camel)
                .text("Pharmacy")
                .gravity(Gravity.TOP)
                .dismissOnOutsideTouch(false)
                .dismissOnInsideTouch(false)
                .modal(false)
                .animated(true)
                .animationDuration(500)
                .animationPadding(SimpleTooltipUtils.pxFromDp(4))
                .contentView(R.layout.tooltip_custom, R.id.layout_click)
                .focusable(false)
                .build();
        // Tapping the label opens PharmacyHomeActivity without finishing this screen.
        tooltipimageView_camel.findViewById(R.id.layout_click)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Landing_Page_Activity.this, PharmacyHomeActivity.class);
                        startActivity(intent);

                    }
                });
        tooltipimageView_camel.show();
        tooltips.add(tooltipimageView_camel);


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops any pending posts of runnable from handler while the screen is not in the
        // foreground.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onDestroy() {
        // Each tooltip is dismissed before super.onDestroy so its popup is removed while the
        // activity's window still exists.
        for (SimpleTooltip tooltip : tooltips) {
            tooltip.dismiss();
        }
        // Clearing the list drops the references to the dismissed popups and their anchor views.
        tooltips.clear();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action with a confirmation dialog, and super.onBackPressed is
        // never called. Back therefore never closes this screen directly: "No" passes a null
        // listener, which just closes the dialog, and only "Yes" finishes.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage("Are you sure you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Runs finish() on the outer activity rather than the dialog, which leads
                        // to onDestroy and the tooltip cleanup.
                        Landing_Page_Activity.this.finish();
                    }
                }).create().show();
    }

}
