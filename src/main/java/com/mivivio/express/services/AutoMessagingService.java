/*
 * Runs as a foreground service that, once started, checks every five minutes for half an hour
 * whether emergency contacts are stored. When they are, it reads the device's last known location
 * and opens an SMS compose screen addressed to all of them. onCreate promotes the service to the
 * foreground, and onStartCommand schedules six delayed checks plus a final stop. Each check waits
 * two seconds for the location listener, then smsDecision chooses a message with or without
 * coordinates and sendMessage hands it to an SMS app. The latitude and longitude fields are shared
 * between the location callback and the decision step, and they keep their last values across
 * checks.
 */
package com.mivivio.express.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.mivivio.express.R;
import com.mivivio.express.adapter.BridgeDatabaseAdapter;

import java.util.List;

public class AutoMessagingService extends Service {

     FusedLocationProviderClient mFusedLocationClient;
    /**
     * A Handler built with no Looper argument binds to the thread that creates the service, which
     * is the main thread, so every scheduled runnable runs there.
     */
    Handler handlerOne = new Handler();
    Handler handlerTwo = new Handler();
    Handler handlerThree = new Handler();
    Handler handlerFour = new Handler();
    Handler handlerFive = new Handler();
    Handler handlerSix = new Handler();
    Handler handlerSeven = new Handler();
    BridgeDatabaseAdapter dbAdapter;
    /**
     * Both fields start at 0.0, and smsDecision treats 0/0 as no known location. Once a fix is
     * stored, later checks reuse it until a newer one replaces it.
     */
    private double lLatitude, lLongitude;
    @Override
    public void onCreate() {
        super.onCreate();
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        dbAdapter = new BridgeDatabaseAdapter(this);
        // API 26 and above need a notification channel for a foreground notification. Older
        // releases get a bare Notification, and both paths use id 1001.
        if (Build.VERSION.SDK_INT >= 26) {
            startMyOwnForeground();
        } else {
            startForeground(1001, new Notification());
        }

    }

    private void startMyOwnForeground(){
        String NOTIFICATION_CHANNEL_ID = "com.example.backsmsservice";
        String channelName = "My Background Service";
        // IMPORTANCE_NONE makes the channel's notification non-intrusive while still meeting the
        // foreground requirement.
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a NotificationManager the service fails here rather than running without its
        // foreground notification.
        if (manager == null) {
            throw new AssertionError();
        }
        manager.createNotificationChannel(chan);

        Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setOngoing(true)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Auto sms system activated.")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();
        startForeground(1001, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The delays are in milliseconds: 300000 is 5 minutes, and each following handler adds
        // another 5, giving checks at 5, 10, 15, 20, 25 and 30 minutes. Each call to
        // onStartCommand posts a fresh set without removing earlier ones, so a second start while
        // running queues a second schedule alongside the first.
        handlerOne.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLatLon();
            }
        }, 300000);
        handlerTwo.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLatLon();
            }
        }, 600000);
        handlerThree.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLatLon();
            }
        }, 900000);
        handlerFour.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLatLon();
            }
        }, 1200000);
        handlerFive.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLatLon();
            }
        }, 1500000);
        handlerSix.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLatLon();
            }
        }, 1800000);

        // 1860000 ms is 31 minutes, one minute after the last check, which leaves room for that
        // check's 2-second timer to finish before the service stops.
        handlerSeven.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopSelf();
            }
        }, 1860000);
        // START_STICKY asks the system to recreate the service after it is killed. The recreated
        // instance's onStartCommand then begins a new 31-minute round.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable on each handler, so no check or stopSelf
        // fires after destruction.
        handlerOne.removeCallbacksAndMessages(null);
        handlerTwo.removeCallbacksAndMessages(null);
        handlerThree.removeCallbacksAndMessages(null);
        handlerFour.removeCallbacksAndMessages(null);
        handlerFive.removeCallbacksAndMessages(null);
        handlerSix.removeCallbacksAndMessages(null);
        handlerSeven.removeCallbacksAndMessages(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        Toast.makeText(this,"Service Stopped",Toast.LENGTH_LONG).show();
    }
    private void getLatLon(){
        // With no emergency numbers stored, the method does nothing, not even a location request.
        if (dbAdapter.emergencyNumberRowCount() > 0){
            // The check proceeds when at least one of the two location permissions is granted, and
            // returns silently only when both are missing.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // getLastLocation can yield null, for example with no recent fix. The null check then
            // leaves the previous coordinates in place.
            mFusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    if (location != null) {
                        lLatitude =  location.getLatitude();
                        lLongitude =  location.getLongitude();
                    }
                }
            });

            // give the location request a moment before deciding what to send
            new CountDownTimer(2000, 1000) {

                public void onTick(long millisUntilFinished) {
                }

                // The 1000 ms tick interval has no effect because onTick is empty; only the 2000
                // ms finish matters.
                public void onFinish() {

                    // The decision reads whatever the listener has stored by now. If the location
                    // task has not completed yet, the coordinates from the previous check, or 0/0,
                    // are used.
                    smsDecision();
                }
            }.start();
        }
    }

    private void smsDecision(){
        // Exact zero on both axes selects the plain help message; any stored fix selects the
        // message with coordinates.
        if (lLongitude == 0 && lLatitude == 0){

            //get contact, send sms
            dbAdapter.open();
            List<String> msgNumList = dbAdapter.getBulkContactforSendSMS();
            // An empty contact list sends nothing on either branch.
            if (msgNumList.size() > 0){
                // one compose screen addressed to every contact
                String aphoneno = TextUtils.join(";", msgNumList);

                sendMessage(aphoneno, "I am in trouble, Please help me.");
                msgNumList.clear();
            }

        }else {
            //send sms with lat lon

            dbAdapter.open();
            List<String> msgNumList = dbAdapter.getBulkContactforSendSMS();
            if (msgNumList.size() > 0){
                // For example, the contacts "111" and "222" become the single address string
                // "111;222".
                String aphoneno = TextUtils.join(";", msgNumList);

                // The double coordinates are concatenated as text after the fixed map prefix,
                // separated by a comma.
                sendMessage(aphoneno, "I am in trouble,Please help me."+
                        "My Location: http://www.gps958.com/SimpleMap.aspx?n=" + lLatitude + "," + lLongitude);
                msgNumList.clear();

            }

        }
    }
    private void sendMessage(String phoneNo, String message) {
        // ACTION_VIEW on an smsto: URI opens a compose screen with the recipients in the "address"
        // extra and the text in "sms_body". The user still has to send the message; this code does
        // not transmit it.
        Intent I = new Intent(Intent.ACTION_VIEW);
        I.setData(Uri.parse("smsto:"));
        I.putExtra("address", new String(phoneNo));
        I.putExtra("sms_body", message);
        // Starting an activity from a service's context requires FLAG_ACTIVITY_NEW_TASK.
        I.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no installed app handles the intent, nothing opens and the failure is only logged.
        if (I.resolveActivity(getPackageManager()) != null) {
            startActivity(I);
            Log.e("Sms_Send" ,  "SMS SEND!");
        }else {
            Log.e("Sms_SEND" ,  "SMS FAIL!");
        }
    }
}
