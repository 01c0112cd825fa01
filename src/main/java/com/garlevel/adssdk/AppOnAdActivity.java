/*
 * Base activity that ties ad setup into the activity lifecycle, on top of the billing activity. In
 * onCreate it stores itself in the static adsActivity, creates or reuses the shared static
 * AppOnAds, and starts gathering ad consent. It also sends a country lookup whose success handler
 * chains a gameConfig request, and each success, error or exception branch of that chain ends by
 * loading the house ad. Mobile Ads initialization runs at most once per instance, and its
 * completion callback calls initAds. onPause detaches and onResume reattaches the activity to
 * AppOnAds, while dialogs are shown or dismissed by posting to adsHandler.
 */
package com.garlevel.adssdk;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import com.android.volley.VolleyError;
import com.garlevel.adssdk.consent.GoogleMobileAdsConsentManager;
import com.garlevel.billing.AppOnBillingActivity;
import com.garlevel.resorttycoon.menus.MainMenu;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.nordelio.NordeLioResponce;
import com.nordelio.RestHelper;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.server.ServerConstant;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class AppOnAdActivity extends AppOnBillingActivity {
    /**
     * Key of the reminder on/off setting in GlobalStorage, which onCreate reads back as the text
     * "true" or "false".
     */
    public static final String ALARM = "ALARMON";
    private String TAG = "GANEHS_H";

    /**
     * Set to the latest instance in onCreate; getAdsActivity and initAds read it.
     */
    public static AppOnAdActivity adsActivity;
    private Dialog waitDialog;
    /**
     * Static, so one AppOnAds is kept across activity instances; onCreate or onResume creates it
     * when null.
     */
    public static AppOnAds apponAds;
    private Handler adsHandler;
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    /**
     * checkConsentStatus can reach initializeMobileAdsSdk twice, from the consent callback and
     * from the earlier-session check, so this flag makes MobileAds.initialize run once.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    public void initAds() {
        System.out.println("GDPR apponAds SetupCalled...");
        // Passes the static adsActivity, the instance most recently created, not necessarily the
        // one this method is called on.
        apponAds.setup(adsActivity);
    }

    public void onCreate(Bundle saved) {
        super.onCreate(saved);
        adsActivity = this;

        // A no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread, so posted dialog work runs there.
        adsHandler = new Handler();
        if (apponAds == null) {
            apponAds = new AppOnAds();
        }

        apponAds.attachActivity(this);
        // Set up before the country request is sent, since every callback of that request ends in
        // apponAds.dialog.getHouseAd().loadAd().
        apponAds.setupHouseAd();

            checkConsentStatus();

            // On success, Country, Code (lowercased) and Time are copied into ServerConstant, the
            // country name goes to GameActivity's locale, and gameConfig is requested next; on
            // error only the house ad is loaded.
            RestHelper.getInst().getCountry(new NordeLioResponce() {
                @Override
                public void handleResponce(JSONObject responce, VolleyError error) {
                    System.out.println("VOLLEY getCountry sucess: " + responce.toString());
                    try {
                        if (responce.has("Country")) {
                            ServerConstant.COUNTRY_NAME = responce.getString("Country");
                        }

                        if (responce.has("Code")) {
                            ServerConstant.COUNTRY_CODE = responce.getString("Code");
                            ServerConstant.COUNTRY_CODE = ServerConstant.COUNTRY_CODE.toLowerCase();
                        }

                        if (responce.has("Time")) {
                            long servertime = responce.getLong("Time");
                            ServerConstant.SERVER_TIME = servertime;
                        }

                        // If the response had no "Country", this passes whatever COUNTRY_NAME
                        // already held.
                        GameActivity.getInstance().setAllLocaleGeo(ServerConstant.COUNTRY_NAME);

                        if (ServerConstant.COUNTRY_CODE != null && ServerConstant.COUNTRY_CODE.length() > 0) {
                            ServerConstant.COUNTRY_CODE = ServerConstant.COUNTRY_CODE.toLowerCase();
                        }

                        System.out.println("VOLLEY: ServerConstant.COUNTRY_CODE " + " " + ServerConstant.COUNTRY_CODE);

                        // Requested only after a country response, so it always follows the
                        // COUNTRY_CODE update above.
                        RestHelper.getInst().gameConfig(new NordeLioResponce() {
                            @Override
                            public void handleResponce(JSONObject response, VolleyError error) {
                                System.out.println("VOLLEY: gameConfig success: " + response.toString());

                                try {
                                    // Data is read only when Result equals "OK" in any case;
                                    // HOUSE_ADS_FLAG then goes both to AppOnAds.isHouseAdServer
                                    // and to GlobalStorage as "true" or "false", and a Data
                                    // without the flag leaves both unchanged.
                                    if (response.getString("Result").equalsIgnoreCase("OK")) {
                                        final JSONObject data = response.getJSONObject("Data");
                                        if (data.has("HOUSE_ADS_FLAG")) {
                                            final boolean houseAdServer = data.getBoolean("HOUSE_ADS_FLAG");
                                            if (houseAdServer) {
                                                AppOnAds.isHouseAdServer = true;
                                                GlobalStorage.getInstance().addValue("HouseAdServer", "true");
                                            } else {
                                                AppOnAds.isHouseAdServer = false;
                                                GlobalStorage.getInstance().addValue("HouseAdServer", "false");
                                            }
                                        }

                                        System.out.println("Calling Housed at gameConfig isHouseAdServer: " + AppOnAds.isHouseAdServer);
                                    }
                                } catch (Exception e) {
                                    System.out.println("exceptin gameConfig=====================######");
                                    e.printStackTrace();
                                }
                                System.out.println("Calling Housed............... 1");
                                // Runs after the try whether parsing worked or threw, so every
                                // gameConfig success loads the house ad.
                                apponAds.dialog.getHouseAd().loadAd();
                            }
                        }, new NordeLioResponce() {
                            @Override
                            public void handleResponce(JSONObject response, VolleyError error) {
                                System.out.println("VOLLEY: gameConfig error: " + error);
                                if (error != null) {
                                    System.out.println("VOLLEY: gameConfig error: " + error.getMessage());
                                }
                                System.out.println("Calling Housed............... 1111112222");
                                // A failed gameConfig request still loads the house ad.
                                apponAds.dialog.getHouseAd().loadAd();
                            }
                        });
                    } catch (Exception e) {
                        // An exception while handling the country response still loads the house
                        // ad; if it is thrown before the gameConfig call, that request is never
                        // sent.
                        apponAds.dialog.getHouseAd().loadAd();
                        e.printStackTrace();
                    }

                }
            }, new NordeLioResponce() {
                @Override
                public void handleResponce(JSONObject response, VolleyError error) {
                    System.out.println("VOLLEY getCountry Error: " + error);
                    apponAds.dialog.getHouseAd().loadAd();
                }
            });
            // The static activity is this instance here, since adsActivity was set at the top of
            // onCreate.
            GlobalStorage.getInstance().init(AppOnAdActivity.getAdsActivity(), true);
            // Runs 50 ms later on GameActivity.handler; a stored "false" or "true" in any case
            // overrides DEFAULT_ALERT_ON, while a missing or other value keeps the default.
            // Example: stored "FALSE" turns alerts off and no alarm is reset.
            GameActivity.handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (GlobalStorage.getInstance().getValue(ALARM) != null) {
                        if (GlobalStorage.getInstance().getValue(ALARM).toString().equalsIgnoreCase("false")) {
                            AdsConstants.DEFAULT_ALERT_ON = false;
                        } else if (GlobalStorage.getInstance().getValue(ALARM).toString().equalsIgnoreCase("true")) {
                            AdsConstants.DEFAULT_ALERT_ON = true;
                        }
                    }
                    // This runs after the stored setting is read, so it sees the user's choice.
                    if (AdsConstants.DEFAULT_ALERT_ON) {

                        RemindersAlerts.resetAlarm(true, AppOnAdActivity.this, "1st");
                    }
                }
            }, 50);
            GlobalStorage.getInstance().getValue("USER_INAPP_LIST");

    }

    /**
     * Consent is gathered asynchronously, but canRequestAds is also checked right away, so consent
     * saved in an earlier session lets the SDK start without waiting for the form.
     */
    private void checkConsentStatus() {

        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        googleMobileAdsConsentManager.gatherConsent(this,
                consentError -> {
                    // A consent error is only logged; canRequestAds is still checked next, so
                    // earlier consent can still start ads.
                    if (consentError != null) {
                        // Consent not obtained in current session.
                        Log.w(TAG, String.format("%s: %s", consentError.getErrorCode(), consentError.getMessage()));
                    }

                    if (googleMobileAdsConsentManager.canRequestAds()) {
                        initializeMobileAdsSdk();
                    }

                });

        // Attempt to load ads using consent obtained in a previous session.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }

    private void initializeMobileAdsSdk() {

        // getAndSet returns the old value: the first call sees false and continues, every later
        // call on this instance sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(getApplicationContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                initAds();
            }
        });

    }

    /**
     * Empty override that does not call super, so dialogs are shown as created.
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
    }

    protected void onStart() {
        Log.e("onStart", " wasPaused: " + GameActivity.wasPaused);
        super.onStart();
        // Analytics starts on every onStart and is ended in onStop, matching the time the activity
        // is visible.
        Analytics.getInstance().initAnalytics(this);
    }

    protected void onStop() {
        super.onStop();
        Analytics.getInstance().endAnalytics(this);
    }

    public static AppOnAdActivity getAdsActivity() {
        return adsActivity;
    }

    public Handler getAdsHandler() {
        return adsHandler;
    }


    @Override
    public void onDestroy() {
        // The static apponAds is not cleared here, so a later instance reattaches and reuses the
        // destroyed object.
        if (apponAds != null)
            apponAds.destroy();

        super.onDestroy();
    }

    /**
     * Dismissal is posted to adsHandler's thread; nothing happens if onCreate has not yet created
     * the handler.
     */
    public void dissmissAdsDialogue() {
        if (adsHandler != null) {
            adsHandler.post(new Runnable() {
                @Override
                public void run() {

                    if (waitDialog != null && waitDialog.isShowing()) {
                        waitDialog.dismiss();
                    }
                }
            });
        }
    }


    protected void onPause() {
        super.onPause();
        // Paired with attachActivity in onResume, so AppOnAds holds the activity only while it is
        // in the foreground.
        apponAds.dettachActivity();
    }

    protected void onResume() {
        super.onResume();

        // A missing AppOnAds is recreated and attached; an existing one is reattached and then
        // runs excecuteDismissEntry.
        if (apponAds == null) {
            apponAds = new AppOnAds();
            apponAds.attachActivity(this);
        } else {
            apponAds.attachActivity(this);
            apponAds.excecuteDismissEntry();
        }
        // Closes a progress dialog left showing from before the pause.
        if (waitDialog != null && waitDialog.isShowing())
            dissmissAdsDialogue();
    }

    public void showAdsDialogue(int id) {
        // Only the house ad dialog (id 2) is shown from here
        if (adsHandler != null && id == 2) {

            adsHandler.post(new Runnable() {
                @Override
                public void run() {

                    // The dialog is built and shown inside the posted runnable, so both happen on
                    // the handler's thread.
                    Dialog dialog = createAdsDialogue(id);

                    if (dialog != null) {

                        try {
                            // showingHouseAdd is set only while the exit dialog flag is on;
                            // exceptions from show are caught and the dialog is dropped.
                            if (MainMenu.showExitDailog) {
                                MainMenu.showingHouseAdd = true;
                            }
                            dialog.show();

                        } catch (Exception e) {
                            System.out.println("");
                        }

                    }
                }
            });
        }
    }

    /**
     * Id 0 builds a non-cancelable, untitled progress dialog and keeps it in waitDialog so
     * dissmissAdsDialogue can close it; id 2 returns AppOnAds' house ad dialog; any other id
     * returns null.
     */
    protected Dialog createAdsDialogue(int id) {
        Dialog dialog;

        if (id == 0) {

            ProgressDialog progresDialog = new ProgressDialog(this);
            progresDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progresDialog.setMessage("Please wait... loading ads");
            progresDialog.setCancelable(false);
            waitDialog = progresDialog;
            dialog = progresDialog;
        } else if (id == 2) {
            //house ads here
            dialog = apponAds.getHouseAdDialog();
        } else
            dialog = null;

        return dialog;

    }

    /**
     * PackageManager throws NameNotFoundException for a package that is not installed, so the
     * result is false; any found package gives true.
     */
    public boolean isPackageExists(String targetPackage) {
        PackageManager pm;

        pm = getPackageManager();
        try {
            pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    public String getPackageName() {
        // Any exception while reaching the application context yields null instead of a package
        // name.
        try {
            return getApplicationContext().getPackageName();
        } catch (Exception e) {
            return null;
        }
    }
}
