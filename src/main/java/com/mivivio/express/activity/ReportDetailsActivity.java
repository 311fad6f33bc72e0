/*
 * Shows the details of one fund transfer, whose id comes from the "trnId" extra, with a map of the
 * device's position and the place recorded for the transfer. onCreate binds the text views and
 * toolbar, starts loading the map asynchronously and calls getReportDetails at once, so the server
 * response and onMapReady can arrive in either order. onMapReady adds the "You" marker through
 * getMyLocation and, if the response already built markerOptionsDes, adds it and fits both markers
 * with autoZoomLoad. The response handler does the same when the map is already there. Marker
 * icons are inflated layouts rendered into bitmaps.
 */
package com.mivivio.express.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.model.ReportTrackModel;
import com.mivivio.express.store.AppSessionManager;
import com.mivivio.express.utils.GpsTrackerAssist;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportDetailsActivity extends AppCompatActivity implements OnMapReadyCallback {

    private TextView fundSenderName, fundSenderUser, fundSenderMobile;
    private TextView fundReceiverName, fundReceiverUser, fundReceiverMobile;
    private TextView fundTransAmount, fundTransDate;
    private ImageView fundSenderImg;
    private AppSessionManager appSessionManager;
    /**
     * Transfer id sent with the user id to getReportDetails.
     */
    private String trnId;
    private Fragment mapTrackReportSender;
    private static final String TAG = "ReportDetailsActivity";

    /**
     * These stay 0.0,0.0 unless the response carries a geo string. Both being zero is read as "no
     * recorded place".
     */
    private Double lat = 0.0, lon = 0.0;
    GoogleMap mMap;
    /**
     * Built by getMyLocation only when a device location can be read. autoZoomLoad accepts it
     * being null.
     */
    MarkerOptions markerOptionsSender;
    /**
     * Built only when the response has non-zero coordinates. onMapReady uses its null to tell that
     * the report has not arrived yet.
     */
    MarkerOptions markerOptionsDes;
    /**
     * The device position, used to centre the camera when the report has no place.
     */
    LatLng ltlngSender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_details);

        fundSenderName = findViewById(R.id.fundSenderName);
        fundSenderUser = findViewById(R.id.fundSenderUser);
        fundSenderMobile = findViewById(R.id.fundSenderMobile);
        fundReceiverName = findViewById(R.id.fundReceiverName);
        fundReceiverUser = findViewById(R.id.fundReceiverUser);
        fundReceiverMobile = findViewById(R.id.fundReceiverMobile);
        fundTransAmount = findViewById(R.id.fundTransAmount);
        fundTransDate = findViewById(R.id.fundTransDate);
        fundSenderImg = findViewById(R.id.fundSenderImg);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        }

        /* ---------------Toolbar START------------------ */
        Toolbar myToolbar = findViewById(R.id.toolbarReportDetails);
        setSupportActionBar(myToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        getSupportActionBar().setTitle("Report Details");
        /* ---------------Toolbar END------------------ */

        appSessionManager = new AppSessionManager(this);
        trnId = getIntent().getStringExtra("trnId");

        // The cast expects the layout to hold a SupportMapFragment under this id. getMapAsync
        // calls onMapReady later, once the map exists.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapTrackReportSender);
        mapFragment.getMapAsync(this);

        // Runs before the map is ready, so the response handler checks mMap before it adds the
        // destination marker.
        getReportDetails();

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // getMyLocation adds a marker to mMap, so it runs only after mMap is set. Its only other
        // caller is the permission result, which follows a request made from here.
        getMyLocation();
        // The report may have come back before the map was ready.
        if (markerOptionsDes != null) {
            mMap.addMarker(markerOptionsDes).hideInfoWindow();
            autoZoomLoad();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs; no result is acted on.
        Log.d(TAG, "requestCode: " + requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 101 matches the request code used in getMyLocation, and only a grant of the first
        // permission reruns the lookup.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getMyLocation();
        }
    }

    private void getMyLocation() {
        try {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // The permission request does not block. The GPS lookup below runs right away,
                // and again once the user grants it.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If canGetLocation is false, showSettingsAlert is called instead and no sender marker is
        // made.
        GpsTrackerAssist gps = new GpsTrackerAssist(this);
        if (gps.canGetLocation()) {
            // The Location only carries the coordinates across; they are copied straight into the
            // LatLng.
            Location dumyLoc = new Location("dumyLoc");
            dumyLoc.setLatitude(gps.getLatitude());
            dumyLoc.setLongitude(gps.getLongitude());

            ltlngSender = new LatLng(dumyLoc.getLatitude(), dumyLoc.getLongitude());
            markerOptionsSender = new MarkerOptions();
            markerOptionsSender.position(ltlngSender);
            markerOptionsSender.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapFromView("You")));
            // The "You" marker shows its info window, while the transfer marker hides its own.
            mMap.addMarker(markerOptionsSender).showInfoWindow();
        } else
            gps.showSettingsAlert();
    }

    private void getReportDetails() {

        // Nothing is requested when the session is not logged in. The map then shows only the
        // device marker.
        if (appSessionManager.isLoggedIn()) {
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(getResources().getString(R.string.loading))
                    .content(getResources().getString(R.string.pleaseWait))
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
            APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
            mApiService.getReportDetails(appSessionManager.getUserDetails().get("userid"), trnId).enqueue(new Callback<ReportTrackModel>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(Call<ReportTrackModel> call, Response<ReportTrackModel> response) {
                    if (response.isSuccessful()) {
                        // An error value of 1 shows the labels with no values. The image and geo
                        // handling below still run on the same body.
                        if (response.body().getError().equals(1)) {

                            fundSenderName.setText("From: ");
                            fundSenderUser.setText("User: ");
                            fundSenderMobile.setText("Mobile: ");
                            fundReceiverName.setText("To: ");
                            fundReceiverUser.setText("User: ");
                            fundReceiverMobile.setText("Mobile: ");
                            fundTransAmount.setText("Amount: ");
                            fundTransDate.setText("Date: ");

                        } else {

                            fundSenderName.setText(("From: " + response.body().getSenderName()));
                            fundSenderUser.setText(("User: " + response.body().getSenderUser()));
                            fundSenderMobile.setText(("Mobile: " + response.body().getSenderMobile()));
                            fundReceiverName.setText(("To: " + response.body().getReceiverName()));
                            fundReceiverUser.setText(("User: " + response.body().getReceiverUser()));
                            fundReceiverMobile.setText(("Mobile: " + response.body().getReceiverMobile()));
                            fundTransAmount.setText(("Amount: " + response.body().getFund()));
                            fundTransDate.setText(("Date: " + response.body().getTimes()));

                        }
                        // The placeholder icon is shown while the sender image loads.
                        Glide.with(ReportDetailsActivity.this)
                                .load(response.body().getImage())
                                .placeholder(R.drawable.ic_user_male2)
                                .into(fundSenderImg);

                        String strMain = response.body().getGeo();

                        // geo comes as "lat,lon"
                        if (strMain != null && !strMain.isEmpty()) {
                            // Example: "23.8,90.4" gives lat 23.8 and lon 90.4. Every part after
                            // the first is written to lon, so with more parts the last one wins. A
                            // part that is not a number makes Double.valueOf throw
                            // NumberFormatException.
                            String[] arrSplit = strMain.split(",");
                            for (int i = 0; i < arrSplit.length; i++) {

                                System.out.println(arrSplit[i]);

                                if (i == 0) {
                                    lat = Double.valueOf(arrSplit[i]);
                                } else {
                                    lon = Double.valueOf(arrSplit[i]);
                                }
                            }
                        } else {
                            Log.d(TAG, "getGeo: " + strMain);
                        }

                        // With no recorded place there is no destination marker. The camera just
                        // centres on the device location at zoom 14 if one is known.
                        if (lat == 0.0 && lon == 0.0) {
                            if (ltlngSender != null) {
                                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(ltlngSender, 14));
                            } else
                                Log.d(TAG, "ltlngSender: " + ltlngSender);
                        } else {

                            LatLng latLngGeo = new LatLng(lat, lon);
                            markerOptionsDes = new MarkerOptions();
                            markerOptionsDes.position(latLngGeo);
                            // The transfer marker is labelled with the sender's name.
                            markerOptionsDes.icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapFromView(response.body().getSenderName())));
                            // If the map is not ready yet, the options wait in markerOptionsDes
                            // and onMapReady adds them.
                            if (mMap != null) {
                                mMap.addMarker(markerOptionsDes).hideInfoWindow();
                                autoZoomLoad();
                            }
                        }

                    } else {
                        // Retrofit leaves body() null on an unsuccessful HTTP response, so in that
                        // case this falls back to "Error!".
                        String errorReport = response.body() != null ? response.body().getErrorReport() : "Error!";
                        Toast.makeText(ReportDetailsActivity.this, errorReport, Toast.LENGTH_SHORT).show();
                    }

                    // The dialog is dismissed after both branches, so it cannot stay on screen
                    // once a response arrives.
                    dialog.dismiss();
                }

                @Override
                public void onFailure(Call<ReportTrackModel> call, Throwable t) {
                    // The dialog is non-cancelable, so both callbacks must dismiss it.
                    dialog.dismiss();
                    Toast.makeText(ReportDetailsActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Fits both markers on screen. It uses markerOptionsSender from getMyLocation, when the device
     * location was known, and markerOptionsDes from the report response.
     */
    private void autoZoomLoad() {
        // The camera fits the box spanning every included point.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        // Without a device location there is no "You" marker; the bounds then hold the transfer place only.
        if (markerOptionsSender != null) builder.include(markerOptionsSender.getPosition());
        // markerOptionsDes must be non-null here, and both callers check it first.
        builder.include(markerOptionsDes.getPosition());
        LatLngBounds bounds = builder.build();
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // The padding is 15% of screen width; for example, 1080 px wide gives 162 px on each edge.
        int padding = (int) (width * 0.15);
        // Passing an explicit width and height lets this update apply even before the map view has
        // been laid out. The screen size stands in for the map's size.
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
        mMap.animateCamera(cu);
    }

    private Bitmap getMarkerBitmapFromView(String senderName) {

        // Inflated with no parent, so the view is never attached to the screen; it is only
        // measured and drawn into the bitmap.
        @SuppressLint("InflateParams") View customMarkerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_custom_gmarker, null);
        TextView textViewSenderName = customMarkerView.findViewById(R.id.tv_senderName);
        textViewSenderName.setText(senderName);
        // UNSPECIFIED lets the view take its natural size, so the bitmap grows with the length of
        // the name.
        customMarkerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        customMarkerView.layout(0, 0, customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight());
        customMarkerView.buildDrawingCache();
        // The bitmap matches the measured size exactly and uses ARGB_8888, so it can hold
        // transparency.
        Bitmap returnedBitmap = Bitmap.createBitmap(customMarkerView.getMeasuredWidth(), customMarkerView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // The background is drawn first, and then the view's own content is drawn over it.
        Drawable drawable = customMarkerView.getBackground();
        if (drawable != null)
            drawable.draw(canvas);
        customMarkerView.draw(canvas);
        return returnedBitmap;
    }
}
