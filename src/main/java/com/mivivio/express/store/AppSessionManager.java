/*
 * Wraps one private SharedPreferences file that holds the logged-in user's profile, company
 * details, agent data, geofence values, tokens, a pin and on/off flags. Write methods put values
 * through a single editor created in the constructor and finish with either commit, which writes
 * synchronously, or apply, which writes in the background. Read methods return HashMaps keyed by
 * the public KEY_ constants, with null for entries that were never stored. Login writes the login
 * flag together with the user fields, and logoutUser clears the flag and only some of the keys.
 */
package com.mivivio.express.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class AppSessionManager {
    SharedPreferences sharedPreferences;
    /**
     * One editor obtained in the constructor serves every write method, and each method ends with
     * commit or apply so its puts are saved together.
     */
    SharedPreferences.Editor editor;
    Context _context;
    // Shared pref mode
    int PRIVATE_MODE = 0;

    /**
     * The preference file name. Changing it would leave all previously stored values unreachable.
     */
    private static final String PREF_NAME = "PREFOFBRIDGE";
    private static final String USER_IS_LOGIN = "IsLoggedIn";
    public static final String KEY_USERID = "userid";
    public static final String KEY_USERNAME = "UserName";
    public static final String KEY_PASSWORD = "UserPass";
    public static final String KEY_CATEGORY = "UserCategory";
    public static final String KEY_CATEGORYTYPE = "categoryType";
    public static final String KEY_USERFULLNAME = "userFullName";
    public static final String KEY_USERADDRESS = "userAddress";
    public static final String KEY_COMPANYNAME = "company_name";
    public static final String KEY_BASEURL = "baseURL";

    public static final String KEY_COMPANYLOGO = "company_logo";
    public static final String KEY_COMPANYFULLADDRESS = "full_address";
    public static final String KEY_PHONEDETAILS = "phone_details";
    public static final String KEY_COMPANYEMAIL = "company_email";

    public static final String KEY_GEOLATLON = "GeoLatlon";
    public static final String KEY_GEORADIOUS = "GeoRadious";

    /**
     * Holds a status string. storeGeoData resets it to "3", while updateGeoData leaves it
     * unchanged.
     */
    public static final String KEY_ENTEREXITSTATUS = "GeoStatusServer";

    public static final String KEY_ENABLE_DISABLE_AUTO_SMS = "IsSMSEnable";
    public static final String KEY_FIREBASETOKEN = "fcmToken";

    public static final String KEY_PROFILEIMAGEURL = "profileImageURL";
    /**
     * Same key as the literal "pin" used in setPin and getPin, so both refer to one entry.
     */
    public static final String KEY_PIN = "pin";
    public static final String KEY_PHONENUMBER = "userPhoneNumber";

    public static final String KEY_AGENT_ID = "agentID";
    public static final String KEY_AGENT_NAME = "agentName";
    public static final String KEY_AGENT_ADDRESS = "agentAddress";
    public static final String KEY_AGENT_IMAGE = "agentImage";

    public static final String KEY_OTP_REQ = "KEY_OTP_REQ";

    public AppSessionManager(Context context) {
        this._context = context;
        // context.MODE_PRIVATE is the static Context constant reached through an instance, so the
        // file is readable only by this app.
        sharedPreferences = _context.getSharedPreferences(PREF_NAME, context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Sets the login flag and every user field in one commit, so isLoggedIn and getUserDetails
     * agree once this returns. Company logo, address, phone and email are stored separately by
     * storeCompanyDetails.
     */
    public void createLoginSession(String userid, String username, String password, String userCategory,
                                   String userCatType, String fullName, String address, String companyName, String baseURL,
                                   String profileURL, String userPhoneNumber) {
        editor.putBoolean(USER_IS_LOGIN, true);
        editor.putString(KEY_USERID, userid);
        editor.putString(KEY_USERNAME, username);
        editor.putString(KEY_PASSWORD, password);
        editor.putString(KEY_CATEGORY, userCategory);
        editor.putString(KEY_CATEGORYTYPE, userCatType);
        editor.putString(KEY_USERFULLNAME, fullName);
        editor.putString(KEY_USERADDRESS, address);
        editor.putString(KEY_COMPANYNAME, companyName);
        editor.putString(KEY_BASEURL, baseURL);
        editor.putString(KEY_PROFILEIMAGEURL, profileURL);
        editor.putString(KEY_PHONENUMBER, userPhoneNumber);

        // commit blocks until the write finishes; the boolean it returns is ignored here.
        editor.commit();
    }

    public void storeOtpReq(String value){
        editor.putString(KEY_OTP_REQ, value);
        editor.commit();
    }
    public void storeBaseUrl(String url){
        editor.putString(KEY_BASEURL, url);
        editor.commit();
    }

    public void storeNewPassword(String password){
        editor.putString(KEY_PASSWORD, password);
        editor.commit();
    }
    // Set pin
    public boolean setPin(String pin) {
        // Returns commit's result, true when the pin was written.
        return editor.putString("pin", pin).commit();
    }

    // Get pin
    public String getPin() {
        // Returns an empty string rather than null when no pin has been set.
        return sharedPreferences.getString("pin", "");
    }

    public void storeAgentData(String id, String name, String pass, String imgUrl){
        editor.putString(KEY_AGENT_ID, id);
        editor.putString(KEY_AGENT_NAME, name);
        // The third argument is stored under the agent-address key, and getAgentData reads it back
        // under that key.
        editor.putString(KEY_AGENT_ADDRESS, pass);
        editor.putString(KEY_AGENT_IMAGE, imgUrl);
        editor.commit();
    }

    public HashMap<String, String> getAgentData(){
        HashMap<String,String> user=new HashMap<>();
        user.put(KEY_AGENT_ID,sharedPreferences.getString(KEY_AGENT_ID,null));
        user.put(KEY_AGENT_NAME,sharedPreferences.getString(KEY_AGENT_NAME,null));
        user.put(KEY_AGENT_ADDRESS,sharedPreferences.getString(KEY_AGENT_ADDRESS,null));
        user.put(KEY_AGENT_IMAGE,sharedPreferences.getString(KEY_AGENT_IMAGE,null));
        return user;
    }

    public void storeCompanyDetails(String comLogo, String fullAddress, String phoneDetails,
                                    String companyEmail){
        editor.putString(KEY_COMPANYLOGO, comLogo);
        editor.putString(KEY_COMPANYFULLADDRESS, fullAddress);
        editor.putString(KEY_PHONEDETAILS, phoneDetails);
        editor.putString(KEY_COMPANYEMAIL, companyEmail);

        editor.commit();

    }

    public void smsEnableDisable(boolean value){
        editor.putBoolean(KEY_ENABLE_DISABLE_AUTO_SMS, value);
        editor.commit();
    }

    public void storeFCMToken(String token){
        editor.putString(KEY_FIREBASETOKEN, token);
        editor.commit();
    }

    public void storeProfileImageUrl(String url){
        editor.putString(KEY_PROFILEIMAGEURL, url);

        editor.commit();
    }

    public void storeGeoData(String geoLatLon, String geoRadious) {
        editor.putString(KEY_GEOLATLON, geoLatLon);
        editor.putString(KEY_GEORADIOUS, geoRadious);
        // Every call resets the enter/exit status to "3" and commits synchronously.
        editor.putString(KEY_ENTEREXITSTATUS, "3");
        editor.commit();
    }

    public void updateGeoData(String geoLatLon, String geoRadious){
        editor.putString(KEY_GEOLATLON, geoLatLon);
        editor.putString(KEY_GEORADIOUS, geoRadious);
        // apply makes the new values visible to reads right away and writes them to disk in the
        // background.
        editor.apply();
    }

    public HashMap<String, String> getGeoDetails(){
        HashMap<String,String> user=new HashMap<>();
        user.put(KEY_GEOLATLON,sharedPreferences.getString(KEY_GEOLATLON,null));
        user.put(KEY_GEORADIOUS,sharedPreferences.getString(KEY_GEORADIOUS,null));
        user.put(KEY_ENTEREXITSTATUS,sharedPreferences.getString(KEY_ENTEREXITSTATUS,null));

        return user;
    }

    public void updateGeoServerStatus(String statusValue){
        editor.putString(KEY_ENTEREXITSTATUS, statusValue);
        // Changes only the status, leaving the coordinates and radius as they were.
        editor.apply();
    }

    /**
     * Absent keys map to null except KEY_OTP_REQ, which defaults to "0". The map includes the
     * Firebase token and company fields but not the pin, geo, agent or SMS-toggle values.
     */
    public HashMap<String, String> getUserDetails(){
        HashMap<String,String> user=new HashMap<>();
        user.put(KEY_USERID,sharedPreferences.getString(KEY_USERID,null));
        user.put(KEY_USERNAME,sharedPreferences.getString(KEY_USERNAME,null));
        user.put(KEY_PASSWORD,sharedPreferences.getString(KEY_PASSWORD,null));
        user.put(KEY_CATEGORY,sharedPreferences.getString(KEY_CATEGORY,null));
        user.put(KEY_CATEGORYTYPE,sharedPreferences.getString(KEY_CATEGORYTYPE,null));
        user.put(KEY_USERFULLNAME,sharedPreferences.getString(KEY_USERFULLNAME,null));
        user.put(KEY_USERADDRESS,sharedPreferences.getString(KEY_USERADDRESS,null));
        user.put(KEY_COMPANYNAME,sharedPreferences.getString(KEY_COMPANYNAME,null));
        user.put(KEY_BASEURL,sharedPreferences.getString(KEY_BASEURL,null));
        user.put(KEY_PROFILEIMAGEURL,sharedPreferences.getString(KEY_PROFILEIMAGEURL,null));

        user.put(KEY_PHONENUMBER,sharedPreferences.getString(KEY_PHONENUMBER,null));
        user.put(KEY_FIREBASETOKEN,sharedPreferences.getString(KEY_FIREBASETOKEN,null));

        user.put(KEY_COMPANYLOGO,sharedPreferences.getString(KEY_COMPANYLOGO,null));
        user.put(KEY_COMPANYFULLADDRESS,sharedPreferences.getString(KEY_COMPANYFULLADDRESS,null));
        user.put(KEY_PHONEDETAILS,sharedPreferences.getString(KEY_PHONEDETAILS,null));
        user.put(KEY_COMPANYEMAIL,sharedPreferences.getString(KEY_COMPANYEMAIL,null));

        user.put(KEY_OTP_REQ,sharedPreferences.getString(KEY_OTP_REQ,"0"));
        return user;
    }


        public void logoutUser(){
            // Each following line opens its own editor and applies separately, so the removals are
            // queued one by one rather than as a single batch.
            sharedPreferences = _context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
            // The login flag is set to false rather than removed, so isLoggedIn returns false
            // either way.
            sharedPreferences.edit().putBoolean(USER_IS_LOGIN, false).apply();
            sharedPreferences.edit().remove(KEY_USERID).apply();
            sharedPreferences.edit().remove(KEY_USERNAME).apply();
            sharedPreferences.edit().remove(KEY_PASSWORD).apply();
            sharedPreferences.edit().remove(KEY_CATEGORY).apply();
            sharedPreferences.edit().remove(KEY_CATEGORYTYPE).apply();
            sharedPreferences.edit().remove(KEY_USERFULLNAME).apply();
            sharedPreferences.edit().remove(KEY_USERADDRESS).apply();
            sharedPreferences.edit().remove(KEY_COMPANYNAME).apply();

            sharedPreferences.edit().remove(KEY_PROFILEIMAGEURL).apply();
            sharedPreferences.edit().remove(KEY_PHONENUMBER).apply();

            sharedPreferences.edit().remove(KEY_COMPANYLOGO).apply();
            sharedPreferences.edit().remove(KEY_COMPANYFULLADDRESS).apply();
            sharedPreferences.edit().remove(KEY_PHONEDETAILS).apply();
            sharedPreferences.edit().remove(KEY_COMPANYEMAIL).apply();

            // The base URL, Firebase token, pin, geo values, agent data and SMS toggle are not
            // removed here and survive logout.
            sharedPreferences.edit().remove(KEY_OTP_REQ).apply();

        }

    public String getUserType() {
        // Returns the stored category, or null if no login session was ever created.
        return sharedPreferences.getString(KEY_CATEGORY, null);
    }

    public boolean isBackgroundSMSSystemEnable(){
        // Reads false until smsEnableDisable(true) has been called.
        return sharedPreferences.getBoolean(KEY_ENABLE_DISABLE_AUTO_SMS, false);
    }

    public boolean isLoggedIn() {
        return sharedPreferences.getBoolean(USER_IS_LOGIN, false);
    }

}
