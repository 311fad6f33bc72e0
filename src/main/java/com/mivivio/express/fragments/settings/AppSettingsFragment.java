/*
 * Shows the settings screen, keeps the background-SMS switch in step with the stored session
 * setting, and starts or stops AutoMessagingService when that switch is toggled. Rows on the
 * screen open the emergency-number and restore-contact screens, and the backup row asks for
 * confirmation first. On confirm, getContactList reads every device contact that has a phone
 * number into three comma-joined string fields. backupContacts then trims those strings and sends
 * them in one asynchronous API call, together with the user name, category and base URL stored in
 * AppSessionManager. The three strings are shared state between the two methods and are reset
 * before each backup.
 */
package com.mivivio.express.fragments.settings;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.mivivio.express.Networks.ApiUtil.ApiUtils;
import com.mivivio.express.Networks.Remote.APIService;
import com.mivivio.express.R;
import com.mivivio.express.activity.EmergencyContractEntry;
import com.mivivio.express.activity.RestoreContactListActivity;
import com.mivivio.express.helpers.CheckInternetConnection;
import com.mivivio.express.services.AutoMessagingService;
import com.mivivio.express.store.AppSessionManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A simple {@link Fragment} subclass.
 *
 ***/
public class AppSettingsFragment extends Fragment implements View.OnClickListener {


    private View mView;

    @BindView(R.id.sws_Settings_OnOffSmsSystem)
    Switch switchSMSSystem;
    @BindView(R.id.sws_Settings_AutoSpeechOnOffSystem)
    Switch switchSpeakingSystem;

    @BindView(R.id.lnr_goPrivicy)
    LinearLayout linearLayoutPrivacy;

    @BindView(R.id.lnr_goNotification)
    LinearLayout linearLayoutNotification;
    @BindView(R.id.lnr_goEmergencyNumber)
    LinearLayout linearLayoutEmergencyNumberl;
    @BindView(R.id.lnr_goBackupPhoneNumber)
    LinearLayout linearLayoutBackupAllContacts;
    @BindView(R.id.lnr_goRestorePhoneNumber)
    LinearLayout linearLayoutRestoreNumber;

    //Session Manager Class
    AppSessionManager appSessionManager;
    CheckInternetConnection checkInternetConnection;
    /**
     * The three strings below are parallel comma-separated lists with one entry per phone row,
     * built by getContactList and read by backupContacts.
     */
    String contactName="";
    String phoneNumber="";
    String emailAddress="";


    public AppSettingsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_settings, container, false);

        // Fills the @BindView fields from mView; it must run before the listeners are attached
        // below, or those fields would still be null.
        ButterKnife.bind(this, mView);

        appSessionManager = new AppSessionManager(getActivity());
        checkInternetConnection=new CheckInternetConnection();

        linearLayoutPrivacy.setOnClickListener(this);
        linearLayoutNotification.setOnClickListener(this);
        linearLayoutEmergencyNumberl.setOnClickListener(this);
        switchSMSSystem.setOnClickListener(this);
        switchSpeakingSystem.setOnClickListener(this);
        linearLayoutBackupAllContacts.setOnClickListener(this);
        linearLayoutRestoreNumber.setOnClickListener(this);


        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the switch shows the saved flag rather than its layout default
        // whenever the screen comes back.
        if(appSessionManager.isBackgroundSMSSystemEnable()==false){
            switchSMSSystem.setChecked(false);
        }else{
            switchSMSSystem.setChecked(true);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lnr_goEmergencyNumber:
                Intent goEmergencySet = new Intent(getActivity(), EmergencyContractEntry.class);
                startActivity(goEmergencySet);
                break;
            case R.id.lnr_goBackupPhoneNumber:
                showConfirmPopup();
                break;
            case R.id.lnr_goRestorePhoneNumber:
                Intent goRestoreList = new Intent(getActivity(), RestoreContactListActivity.class);
                startActivity(goRestoreList);
                // Cross-fades into the restore list instead of using the default activity
                // transition.
                getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.sws_Settings_OnOffSmsSystem:
                // By the time the click listener runs, the switch has already toggled, so
                // isChecked is the new state; the flag is saved before the service is started or
                // stopped.
                if (switchSMSSystem.isChecked()) {
                    appSessionManager.smsEnableDisable(true);
                    // ContextCompat picks startForegroundService on newer Android versions and
                    // plain startService on older ones.
                    ContextCompat.startForegroundService(getActivity(), new Intent(getActivity(), AutoMessagingService.class));
                } else {
                    appSessionManager.smsEnableDisable(false);
                    getActivity().stopService(new Intent(getActivity(), AutoMessagingService.class));
                }
                break;
            case R.id.sws_Settings_AutoSpeechOnOffSystem:
                switchSpeakingSystem.isChecked();
                break;

        }

    }

    private void showConfirmPopup() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        // Not cancelable, so the dialog closes only through one of its two buttons.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle("Confirmation for backup");
        alertDialogBuilder.setMessage("Are you sure to backup your device contacts to use this service.");


        alertDialogBuilder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Reading the contacts and starting the upload both run right here in the button
                // callback.
                getContactList();// For get contact list
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    private void getContactList(){
        // Clears the shared accumulators so a second backup does not append to the previous one.
        contactName = phoneNumber = emailAddress = "";
        ContentResolver cr = getActivity().getContentResolver();
        // Queries all contacts, ordered by display name ignoring case through UPPER().
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                null, null, null,"UPPER("+ContactsContract.Contacts.DISPLAY_NAME+") ASC");

        // A null cursor counts as zero rows, so nothing is read and backupContacts then reports
        // that no contact was found.
        if ((cur != null ? cur.getCount() : 0) > 0) {
            while (cur != null && cur.moveToNext()) {
                String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                // Contacts without any phone number are skipped entirely, so they add no entry to
                // any of the three lists.
                if (cur.getInt(cur.getColumnIndex( ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                    // Fetches every phone row belonging to this contact id; a contact can have
                    // several.
                    Cursor pCur = cr.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID +" = ?",
                            new String[]{id}, null);
                    while (pCur.moveToNext()) {
                        String phoneNo = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Each phone row appends one entry to all three lists, keeping them
                        // aligned: contact Ann with 111 and 222, then Bob with 333, gives names
                        // Ann,Ann,Bob, numbers 111,222,333, and 0,0,0, each with a trailing comma.
                        contactName=contactName+name+",";
                        phoneNumber=phoneNumber+phoneNo+",";
                        emailAddress=emailAddress+"0"+",";

                    }
                    Log.d("cName", contactName);
                    pCur.close();
                }
            }
        }
        if(cur!=null){
            cur.close();
        }
        // Called only after both cursors are closed and the lists are complete.
        backupContacts();

    }

    /**
     * Sends the strings getContactList collected (it starts each backup from empty strings).
     */
    private void backupContacts(){
        // Drops the single trailing comma left by the last append, so Ann,Ann,Bob, becomes
        // Ann,Ann,Bob; an empty string is left as it is.
        if(contactName!=null && contactName.length()>0){
            contactName=contactName.substring(0,contactName.length()-1);
            Log.d("cName2",contactName);

        }

        if(phoneNumber!=null && phoneNumber.length()>0){
            phoneNumber=phoneNumber.substring(0,phoneNumber.length()-1);
        }
        if(emailAddress!=null && emailAddress.length()>0){
            emailAddress=emailAddress.substring(0,emailAddress.length()-1);
        }

        // An empty name list means no contact with a phone number was read, so nothing is sent.
        if(contactName.length()>0 && contactName!=null){
            if (checkInternetConnection.isInternetAvailable(getActivity())) {

                // Shows a modal, indeterminate progress dialog; every response and failure path
                // below dismisses it.
                final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                        .title(getResources().getString(R.string.loading))
                        .content(getResources().getString(R.string.pleaseWait))
                        .progress(true, 0)
                        .cancelable(false)
                        .show();
                // The API client is built for the server address stored in the session, and that
                // address is also sent as the last call argument.
                APIService mApiService = ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"));
                // The application context is captured for the toasts in the callback, which runs
                // after the request finishes, so those toasts do not need the fragment's activity.
                final Context appContext = getActivity().getApplicationContext();
                Log.d("kkkkkk",appSessionManager.getUserDetails().get("UserName")+" "+appSessionManager.getUserDetails().get("UserCategory")+
                        " "+emailAddress+" "+ appSessionManager.getUserDetails().get("baseURL"));

                mApiService.backupContacts(appSessionManager.getUserDetails().get("UserName"),
                        appSessionManager.getUserDetails().get("UserCategory"),contactName,phoneNumber,emailAddress,appSessionManager.getUserDetails().get("baseURL")).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // HTTP success alone is not enough: the JSON body's error field must be 0,
                        // otherwise its error_report text is shown.
                        if (response.isSuccessful()) {
                            if (response.body().get("error").getAsInt() == 0) {
                                Toast.makeText(appContext, "Successfully backup!", Toast.LENGTH_SHORT).show();
                                // Clears the strings only after a confirmed backup; on any error
                                // the trimmed strings stay until getContactList resets them.
                                contactName="";
                                 phoneNumber="";
                                 emailAddress="";

                            } else {
                                String errReport=response.body().get("error_report").getAsString();
                                Toast.makeText(appContext, ""+errReport, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("BACKUP_CONTACTS", "Error :" + response.message());
                            Toast.makeText(appContext, "Error!", Toast.LENGTH_SHORT).show();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        dialog.dismiss();
                        Log.d("BACKUP_CONTACTS", "onFailure: " + t.getMessage());
                        Toast.makeText(appContext, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }

                });
            } else {

                // When offline, the message is shown on the fragment's root view and no request is
                // made.
                Snackbar.make(getView(), "(*_*) Internet connection problem!", Snackbar.LENGTH_SHORT).show();
            }
        }
        else {
            Toast.makeText(getActivity(), "No contact found in your device!", Toast.LENGTH_SHORT).show();
        }
    }

}
