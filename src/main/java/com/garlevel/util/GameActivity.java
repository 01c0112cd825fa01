/*
 * Base activity for the game: it hosts a drawing view in a relative layout, keeps the screen
 * awake, and wires in interstitial ads, social login and sharing, timed rewards and rewarded-video
 * callbacks. onCreate builds the view, reads stored consent, premium and house-ad flags from
 * GlobalStorage, sets up the social SDK, starts the reward engines two seconds later and begins
 * loading an interstitial. A static instance and static flags (wasPaused, ISpresent, savedObject)
 * are shared with other classes and updated by the lifecycle callbacks, focus changes and the
 * screen receiver. Reward callbacks go through giveReward, and dialogs and toasts are posted to
 * the static handler.
 */
package com.garlevel.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.garlevel.adssdk.AppOnAdActivity;
import com.garlevel.adssdk.AppOnAds;
import com.garlevel.adssdk.videoads.RewardedVideoAd;
import com.garlevel.adssdk.videoads.RewardedVideoAdListener;
import com.garlevel.facebook.FacebookManager;
import com.garlevel.resorttycoon.FlurryAnalyticsData;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.DailyRewardScreen;
import com.garlevel.resorttycoon.menus.DayCompleteClass;
import com.garlevel.rewards.RewardCallBack;
import com.garlevel.rewards.RewardEngine;
import com.garlevel.timerrewards.TimerRewardListener;
import com.garlevel.timerrewards.TimerRewardsEngine;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the reward, timer-reward and rewarded-video listener interfaces so those engines and
 * the ad SDK call back into this activity; subclasses must supply onBackPressed and
 * currencyReceived.
 */
public abstract class GameActivity extends AppOnAdActivity implements RewardCallBack, TimerRewardListener, RewardedVideoAdListener {

    /**
     * Built with no Looper argument, so it binds to the looper of the thread that first
     * initializes this class; every dialog, toast and invalidate posted through it runs on that
     * thread.
     */
    public static Handler handler = new Handler();
    /**
     * Holds the object returned by canvas.getCanvas(). It is handed to a new DrawView in onCreate
     * so a recreated activity reuses it (null on first launch), refreshed in onPause, and cast to
     * GameCanvas in notifyDestroyed.
     */
    public static Object savedObject;
    public static long time;
    /**
     * Set true in onCreate only when the stored "premium" value is the string "true"; nothing here
     * resets it, so once true it stays true for the life of the process.
     */
    public static boolean premiumVesion = false;
    public static boolean analytics_new_user = false;
    /**
     * Set in onCreate to the most recently created activity; the static helpers (getHeight,
     * callBrowser, showInfoAlert, the preference methods) dereference it and so need onCreate to
     * have run first.
     */
    private static GameActivity instance;
    public static boolean isDownLoadDataChecked = false;
    /**
     * Set by onPause, focus loss and both screen broadcasts; onResume only re-notifies the canvas
     * and runs the day check when it is true.
     */
    public static boolean wasPaused = false;
    /**
     * True while the window has focus; the screen receiver reads it on user-present to decide
     * whether to clear wasPaused.
     */
    public static boolean ISpresent = false;
    public static boolean wasScreenOn = false;
    public static int consentStatus = 0;
    public static boolean isEuropeCountry = false;
    public static boolean mShowNonPersonalizedAdRequests = false;
    private AccessTokenTracker accessTokenTracker;
    private AlertDialog mEuDialog;
    protected PowerManager.WakeLock mWakeLock;
    private DrawView canvas;
    RelativeLayout.LayoutParams layout1;
    RelativeLayout ll;
    RelativeLayout.LayoutParams lp = null;

    /**
     * Set only by notifyDestroyed; once true, onPause stops saving and hiding the canvas and
     * onResume skips the resume branch.
     */
    private boolean destroied = false;
    ProgressDialog pd = null;
    /**
     * One manager is shared by the login callback and the share-dialog callback registered in
     * facebookInit.
     */
    public CallbackManager callbackManager = CallbackManager.Factory.create();

    private RewardEngine rewardEngine = new RewardEngine();

    /**
     * Lazily builds the progress dialog against the static instance; onCreate already creates one,
     * so this normally returns that.
     */
    public ProgressDialog getPd() {
        if (pd == null) {
            pd = new ProgressDialog(getInstance());
        }
        return pd;
    }

    private GameRequestDialog gameRequestDialog;

    /**
     * Listener and start are deferred to the delayed runnable in onCreate, two seconds after
     * creation.
     */
    public TimerRewardsEngine timerRewardEngine = new TimerRewardsEngine();
    ShareDialog shareDialog;

    public ShareDialog getShareDialog() {
        return shareDialog;
    }

    public static Handler getHandler() {
        return handler;
    }

    public DrawView getCanvas() {
        return canvas;
    }

    boolean isCalled = false;
    private boolean isForground = false;// true between onResume and onPause

    private FirebaseAnalytics mFirebaseAnalytics;

    public FirebaseAnalytics getmFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    /**
     * Each button handler is empty, so any choice only closes the dialog.
     */
    private void showRateAppFallbackDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Rate APP")
                .setMessage("IF you enjoying, rate us")
                .setPositiveButton("Rate", (dialog, which) -> {

                })
                .setNegativeButton("Cancel", (dialog, which) -> {

                })
                .setNeutralButton("later", (dialog, which) -> {

                })
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The whole body sits in one try, so an exception at any step is printed and every later
        // step (view setup, SDK init, reward engines, ad loading) is skipped.
        try {
            super.onCreate(savedInstanceState);
            instance = this;
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            // Separate try so a stored consent value that is not a Boolean only prints a stack
            // trace and leaves the flag at false.
            try {
                if (GlobalStorage.getInstance().getValue("CONSENTINFORMATION") != null) {
                    mShowNonPersonalizedAdRequests = (boolean) GlobalStorage.getInstance().getValue("CONSENTINFORMATION");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ll = new RelativeLayout(this);
            setContentView(ll);
            pd = new ProgressDialog(instance);
            // The view is built from the canvas object of any previous instance, and savedObject
            // is then replaced by the canvas this view exposes.
            canvas = new DrawView(this, savedObject);
            savedObject = canvas.getCanvas();
            layout1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layout1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            ll.addView(canvas, layout1);
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // A screen-dim wake lock keeps the screen on, possibly dimmed, while the game runs.
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "myapp:gg");
            // Acquired once per onCreate and held until destory() or onDestroy releases it.
            mWakeLock.acquire();
            // Cast to String; a stored value of another type throws ClassCastException, and the
            // outer catch then skips the rest of onCreate.
            String premium = (String) GlobalStorage.getInstance().getValue("premium");

            if ((premium != null) && (premium.equals("true"))) {
                premiumVesion = true;
                System.out.println("REMOVEADS 1: " + premiumVesion);

            } else {
                System.out.println("REMOVEADS 3: " + premiumVesion);
            }

            Resources.init(instance);

            String houseAdServer = (String) GlobalStorage.getInstance().getValue("HouseAdServer");

            // Any value other than "true", including null, turns house ads off.
            if (houseAdServer != null && houseAdServer.equals("true")) {
                AppOnAds.isHouseAdServer = true;
            } else {
                AppOnAds.isHouseAdServer = false;
            }

            facebookInit();
            // Runs on the handler's thread after 2000 ms: registers this activity as timer-reward
            // listener, starts that engine, then asks the reward engine to check with this
            // activity as both context and callback.
            getHandler().postDelayed(new Runnable() {
                                         @Override
                                         public void run() {

                                             timerRewardEngine.setTimerRewardListener(GameActivity.this);
                                             timerRewardEngine.startTimerRewardEngine(GameActivity.this);

                                             rewardEngine.checkReward(GameActivity.this, GameActivity.this, true);
                                         }
                                     }
                    , 2000);
            requestNewInterstitial();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pushes one locale string to the ad layer's static apponAds and to the game canvas so both
     * reset their locale-dependent state.
     */
    public void setAllLocaleGeo(String locale1) {
        AppOnAdActivity.getAdsActivity();
        AppOnAdActivity.apponAds.setLocaleInformation(locale1);
        ResortTycoonCanvas.getInstance().resetLocaleInformation(locale1);

    }

    public RewardEngine getRewardEngine() {
        return rewardEngine;
    }

    /**
     * Holds at most one loaded ad; displayInterstitial clears it after showing, and the
     * full-screen callback then requests the next one.
     */
    InterstitialAd targetIntertitialAds;

    /**
     * Loads through the ads activity. On success it stores the ad and tells the canvas one is
     * ready; after dismissal or a show failure it loads again; on a load failure it requests again
     * straight away, so loading repeats until one succeeds.
     */
    public void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        InterstitialAd.load(AppOnAdActivity.getAdsActivity(), "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        // The canvas is told before the field is assigned, so a show posted in
                        // response runs on the handler later and by then normally finds the ad
                        // stored.
                        ResortTycoonCanvas.getInstance().adAvalible();
                        targetIntertitialAds = interstitialAd;
                        targetIntertitialAds.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                // Starts the next load as soon as the shown ad closes, so one is
                                // usually ready for the next call.
                                requestNewInterstitial();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                requestNewInterstitial();
                            }

                            @Override
                            public void onAdImpression() {
                                super.onAdImpression();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        requestNewInterstitial();
                    }
                });
    }

    /**
     * Showing runs on the handler thread. A null ad means none is loaded, and the call does
     * nothing.
     */
    public void displayInterstitial() {

        getHandler().post(new Runnable() {
            @Override
            public void run() {

                if (targetIntertitialAds != null) {
                    // Show Interstitial Ads
                    targetIntertitialAds.show(AppOnAdActivity.getAdsActivity());
                    // Cleared after showing so a second call before the next load finishes does
                    // nothing instead of reshowing a used ad.
                    targetIntertitialAds = null;
                }
            }
        });
    }
    /**
     * Hashes the platform-default-charset bytes of s and writes each of the 16 digest bytes as two
     * lowercase hex digits, giving 32 characters. Masking with 0xFF stops sign extension, so byte
     * -1 becomes 255 and prints as "ff". Returns "" only when MD5 is unavailable; a null s throws
     * NullPointerException.
     */
    public String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(String.format("%02x", 0xFF & messageDigest[i]));
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Login success is routed to FacebookManager and share success shows a toast, while cancel and
     * error are ignored. Both Exception and Error are swallowed, so if the SDK fails,
     * gameRequestDialog and shareDialog stay null and getShareDialog returns null.
     */
    private void facebookInit() {
        try {
            FacebookSdk.sdkInitialize(getApplicationContext());
            if (FacebookSdk.isInitialized()) {
                LoginManager.getInstance().registerCallback(callbackManager,
                        new FacebookCallback<LoginResult>() {

                            public void onSuccess(LoginResult loginResult) {
                                FacebookManager.getInstance().onFbShearComplete();
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onError(FacebookException exception) {

                            }

                        });

                gameRequestDialog = new GameRequestDialog(getInstance());

                shareDialog = new ShareDialog(instance);

                shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

                    @Override
                    public void onSuccess(Sharer.Result result) {
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(GameActivity.getInstance(),
                                "Successfully shared", 0).show();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException error) {

                    }
                });
            }
        } catch (Exception e) {

        } catch (Error e) {

        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        return super.onCreateDialog(id);
    }

    /**
     * The listener is set to the current static activity before showing, so the video's callbacks
     * reach that instance.
     */
    public static void showRewardedAddVideo() {
        RewardedVideoAd.getInstance().setListener(GameActivity.getInstance());
        RewardedVideoAd.getInstance().showRewardedAd();
    }

    public void showPopUp() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                noVideoAdAvialable().show();
            }
        });

    }

    /**
     * Building and showing both run in the posted runnable; any Exception or Error there is
     * swallowed, including the NullPointerException from show() when doubleRewardDialog returned
     * null.
     */
    public void doubleRewardDialog_showPopUp(boolean isWinReward) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    doubleRewardDialog(isWinReward).show();
                } catch (Exception e) {
                } catch (Error e) {
                }
            }
        });

    }

    public AlertDialog myVideoDialogBox;

    /**
     * Builds on ResortTycoonActivity's instance. The result goes into the shared myVideoDialogBox
     * field, which the handlers below dismiss through, and which noVideoAdAvialable also
     * reassigns.
     */
    public AlertDialog doubleRewardDialog(final boolean isWinReward) {
        String title = isWinReward ? "Win Rewards" : "Double Reward";
        String message = isWinReward ? "Watch Video and Get 100 Coins" : "Watch Video and Get Double Rewards";

        myVideoDialogBox = null;
        try {
            myVideoDialogBox = new AlertDialog.Builder(ResortTycoonActivity.getInstance())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(
                            "Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int
                                        which) {
                                    SoundManager.getInstance().playSound(3);
                                    myVideoDialogBox.dismiss();
                                    // Win path: the day-complete flag is raised only when a video
                                    // is ready, so the later giveReward pays 100 coins; with no
                                    // video it is cleared and the not-available popup is shown.
                                    if (isWinReward) {
                                        if (RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()) {
                                            DayCompleteClass.getInstance();
                                            DayCompleteClass.isDayCompleteRewared = true;

                                            showRewardedAddVideo();
                                        } else {
                                            DayCompleteClass.getInstance();
                                            DayCompleteClass.isDayCompleteRewared = false;
                                            GameActivity.getInstance().showPopUp();
                                        }
                                    } else {
                                        // CLAIM_2X is set before the availability check, so it is
                                        // true on both branches; giveReward tests it before any
                                        // other case.
                                        DailyRewardScreen.getInstance();
                                        DailyRewardScreen.CLAIM_2X = true;
                                        if (RewardedVideoAd.getInstance().isRewardedVideoAdAvailable()) {
                                            showRewardedAddVideo();
                                        } else {
                                            GameActivity.getInstance().showPopUp();
                                        }
                                    }
                                }

                            })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SoundManager.getInstance().playSound(3);
                            myVideoDialogBox.dismiss();
                        }
                    }
                    ).setOnKeyListener(new DialogInterface.OnKeyListener() {

                        @Override
                        public boolean onKey(DialogInterface dialog2,
                                             int keyCode, KeyEvent event) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                SoundManager.getInstance().playSound(3);
                                myVideoDialogBox.dismiss();
                            }
                            // Returning false lets the back key continue to the dialog's default
                            // handling after the manual dismiss.
                            return false;
                        }
                    }).create();

            myVideoDialogBox
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface arg0) {
                        }
                    });
        } catch (Exception e) {
        } catch (Error e) {
        }
        // Null if building threw, since the field was cleared first.
        return myVideoDialogBox;
    }

    /**
     * Reuses the shared myVideoDialogBox field, so its OK and back-key handlers dismiss whatever
     * dialog that field holds when they run.
     */
    public AlertDialog noVideoAdAvialable() {

        myVideoDialogBox = null;
        myVideoDialogBox = new AlertDialog.Builder(ResortTycoonActivity.getInstance())
                .setTitle("Not Available")
                .setMessage("Sorry! No Videos available at this time. Please come back later.")
                .setNeutralButton(
                        "Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int
                                    which) {
                                SoundManager.getInstance().playSound(3);
                                myVideoDialogBox.dismiss();
                            }

                        })
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            SoundManager.getInstance().playSound(3);
                            myVideoDialogBox.dismiss();
                        }
                        return false;
                    }
                }).create();
        myVideoDialogBox
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });

        return myVideoDialogBox;
    }

    public static GameActivity getInstance() {
        return instance;
    }

    /**
     * Appends one "{z,p}," pair per index of p, so z must be at least as long as p or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public void print(int[] z, int[] p) {
        StringBuffer produce = new StringBuffer();
        for (int i = 0; i < p.length; i++) {
            produce.append("{" + z[i] + "," + p[i] + "},");
        }

    }

    public void update() {

    }

    /**
     * Opens the URL with ACTION_VIEW from the static instance; if no installed app handles it,
     * startActivity throws ActivityNotFoundException.
     */
    public static void callBrowser(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        instance.startActivity(browserIntent);
    }

    /**
     * Releases the wake lock with no isHeld check, so a second release of a lock that is no longer
     * held throws; onDestroy checks isHeld first for this reason.
     */
    public void destory() {
        mWakeLock.release();
        SoundManager.getInstance().destroySound();
    }

    /**
     * Both size helpers read the default display of the static instance's window manager, in
     * pixels.
     */
    public static int getHeight() {
        return instance.getWindowManager().getDefaultDisplay().getHeight();
    }

    public static int getWidth() {
        return instance.getWindowManager().getDefaultDisplay().getWidth();
    }

    public static WindowManager getManager() {
        return instance.getWindowManager();
    }

    /**
     * Posted to the handler so the dialog is built on its thread; the isFinishing check avoids
     * showing on an activity that is closing. The Throwable catch covers only the post call, not
     * the runnable.
     */
    public static void showInfoAlert(final String msg, final String Title) {
        try {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(instance);
                    builder.setTitle(Title);
                    builder.setMessage(msg);
                    builder.setCancelable(true);
                    builder.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            }
                    );
                    AlertDialog alert = builder.create();
                    if (!instance.isFinishing()) {
                        alert.show();
                    }
                }
            });
        } catch (Throwable tr) {
        }

    }

    public boolean isInForground() {
        return isForground;
    }

    /**
     * Saving and hiding the canvas happen only when not destroyed, but the draw thread is stopped
     * in every case; the foreground flag is cleared last.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (canvas != null && !destroied) {
            wasPaused = true;

            savedObject = canvas.getCanvas();
            canvas.getCanvas().hideNotify();

        }
        if (canvas != null) {
            canvas.threadStop();
        }
        isForground = false;

    }

    @Override
    protected void onResume() {
        super.onResume();
        System.out.println("OnResume: wasPaused  : " + wasPaused);
        System.out.println("OnResume: wasScreenOn : " + wasScreenOn);
        // Runs only after a pause. A one-shot Timer runs the physical-day check 150 ms later on
        // the timer's own background thread and then cancels itself so that thread ends.
        if (wasPaused && !destroied) {
            wasPaused = false;
            canvas.getCanvas().showNotify();
            final Timer dayTimer = new Timer();
            dayTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    FlurryAnalyticsData.getInstance().checkForPhysicalDay();
                    dayTimer.cancel();
                }
            }, 150);
        }
        checkTapJoyCurrencyBalance();
        // The view is refreshed once before and once after the draw thread restarts.
        refreshView();
        if (canvas != null) {
            canvas.threadStart();
        }
        refreshView();
        isForground = true;

    }

    /**
     * Order matters: release the wake lock and sound, mark destroyed so a following onPause skips
     * saving, shut down the saved canvas, sleep one second on the calling thread, finish, then
     * kill the process, after which nothing else in the app runs.
     */
    public void notifyDestroyed() {
        destory();
        destroied = true;
        if (savedObject != null) {
            ((GameCanvas) savedObject).shutDown();
        }
        try {
            Thread.sleep(1000);
        } catch (Exception ee) {
        }
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Sets the window to 32-bit RGBA_8888 once it is attached.
        window.setFormat(PixelFormat.RGBA_8888);

    }

    @Override
    public void adAvailable() {
    }

    /**
     * Gaining focus clears the pause flag, marks the window present and re-notifies the canvas;
     * losing focus marks it paused and stops the background sound.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            wasPaused = false;
            ISpresent = true;
            if (canvas != null) {
                canvas.getCanvas().showNotify();
            }
        } else {
            wasPaused = true;
            ISpresent = false;
            SoundManager.getInstance().stopBgSound();
        }
    }

    /**
     * invalidate runs on the handler's thread, while postInvalidate can be called from any thread;
     * this method may be called from either.
     */
    public void refreshView() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (canvas != null)
                    canvas.invalidate();
            }
        });
        if (canvas != null)
            canvas.postInvalidate();
    }

    /**
     * Screen off and screen on both mark the game paused and stop background sound. On
     * user-present, wasPaused is cleared only when the window has focus, and the sound stop there
     * runs only when wasPaused is false afterwards.
     */
    public class ScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // intent.getAction() is dereferenced directly, so an intent with no action throws
            // NullPointerException.
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                wasPaused = true;
                SoundManager.getInstance().stopBgSound();
            } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
                wasPaused = true;
                SoundManager.getInstance().stopBgSound();
            } else if (action.equals(Intent.ACTION_USER_PRESENT)) {
                if (ISpresent) {
                    wasPaused = false;
                }
                if (!wasPaused) {
                    SoundManager.getInstance().stopBgSound();
                }
            }
        }
    }

    /**
     * Reads from the static instance's private "RT_HS" preferences; returns -1 when no counter has
     * been saved yet.
     */
    public static int loadLocalHouseCounter() {

        SharedPreferences prefs = getInstance().getSharedPreferences("RT_HS", Context.MODE_PRIVATE);
        int dailyrewardHouseCounter = prefs.getInt("RT_COUNT", -1);
        System.out.println("HouseCounter : " + dailyrewardHouseCounter);
        return dailyrewardHouseCounter;
    }

    /**
     * commit writes synchronously on the calling thread before returning.
     */
    public static void saveLocalHouseCounter(int DailCounter) {
        SharedPreferences prefs = getInstance().getSharedPreferences("RT_HS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("RT_COUNT", DailCounter);
        editor.commit();

    }

    /**
     * Posted so the toast is made on the handler's thread whatever thread calls this.
     */
    public static void DisplayMsg(final String msg) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getInstance(), msg, 0).show();
            }
        });
    }

    public void initTapjoy() {

    }

    public void ReviewOpen() {

    }

    public String getIMEINumber() {
        return null;
    }

    public void log(String s) {
        System.out.println("ContentStatus==== " + s);
    }

    public static void disableAdvertise() {

    }

    public static void enableAdvertise() {

    }

    private void checkTapJoyCurrencyBalance() {

    }

    public void showofferwall() {

    }

    private boolean isVideoAvailable;

    public boolean getIsVideoAvailable() {
        return isVideoAvailable;
    }

    public void setIsVideoAvailable(boolean isVideoAvailable) {
        this.isVideoAvailable = isVideoAvailable;
    }

    /**
     * State for giveReward: timeInit makes the day check run once per activity instance,
     * dayStartedAgain records its result, rewardVideoCOunter counts videos, and currency holds the
     * amount the dialog shows.
     */
    boolean timeInit = false;
    boolean dayStartedAgain = true;
    int rewardVideoCOunter = 1;
    int currency = 0;

    @Override
    public abstract void onBackPressed();

    public abstract void currencyReceived(int amount, int type);

    @Override
    public void rewardCoins() {
        giveReward();
    }

    @Override
    public void rewardEnergy() {
        giveReward();
    }

    private String TAG = "tapjoy";

    /**
     * The day check runs only on the first call per instance. A stored time 5 hours old gives
     * 18,000,000 ms, more than 14,400,000, so it is a new day and the time is restamped; 3 hours
     * gives 10,800,000, so it is not. With no stored time it is a new day and the time is stamped.
     */
    protected void giveReward() {
        if (!timeInit) {
            Object obj = GlobalStorage.getInstance().getValue("lastrewardtime");
            if (obj != null) {
                long timeSpace = ((long) obj);
                // a new reward day starts after four hours
                if ((System.currentTimeMillis() - timeSpace) > 14400000L) {
                    dayStartedAgain = true;
                    GlobalStorage.getInstance().addValue("lastrewardtime", System.currentTimeMillis());
                } else {
                    dayStartedAgain = false;
                }
                timeInit = true;
            } else {
                dayStartedAgain = true;
                timeInit = true;
                GlobalStorage.getInstance().addValue("lastrewardtime", System.currentTimeMillis());
            }
        }
        // On a new day a stored counter above 1 is kept; otherwise the counter is reset to 1 both
        // in memory and in storage.
        if (dayStartedAgain) {
            int counter = 0;
            if (GlobalStorage.getInstance().getValue("rewardVideoCounter") != null) {
                counter = (int) GlobalStorage.getInstance().getValue("rewardVideoCounter");
            }
            if (counter > 1) {
                rewardVideoCOunter = counter;
            } else {
                GlobalStorage.getInstance().addValue("rewardVideoCounter", 1);
                rewardVideoCOunter = 1;
            }
        }
        // The 2x daily claim wins over the other two cases and pays double the screen's currency
        // of its type; CLAIM_2X is not cleared here.
        if (DailyRewardScreen.CLAIM_2X) {

            DailyRewardScreen.getInstance().addDailyReward(DailyRewardScreen.getInstance().getCurrencyType(), DailyRewardScreen.getInstance().getCurrency() * 2);

        } else if (DayCompleteClass.isDayCompleteRewared) {

            // Adds 100 to total income, saves it locally, then saves the wallet to the server, and
            // clears the flag so the next reward takes another branch.
            ResortTycoonActivity.setTotalIncome((int) (ResortTycoonActivity.getTotalIncome() + 100.0F));

            ResortTycoonActivity.getInstance().saveIncome();
            ResortTycoonCanvas.getInstance().SAVE_Wallet_ON_SERVER();
            DisplayMsg("You got 100 coins");
            DayCompleteClass.isDayCompleteRewared = false;

        } else {
            // Both branches pay 10 and increment the counter; only the first video of a new day
            // stores it. With counter 1 on a new day, 10 gems are paid and 2 is stored.
            if (rewardVideoCOunter == 1 && dayStartedAgain) {
                currency = 10;
                rewardVideoCOunter++;
                GlobalStorage.getInstance().addValue("rewardVideoCounter", rewardVideoCOunter);
            } else {
                currency = 10;
                rewardVideoCOunter++;
            }

            currencyReceived(currency, -1);
            // The runnable reads the currency field when it runs on the handler's thread, not when
            // it was posted.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(getInstance())
                            .setTitle("Congratulations!")
                            .setMessage("You got " + currency + " Gems.")
                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).create().show();
                }
            });
        }


    }


    @Override
    protected void onStart() {
        super.onStart();
        checkTapJoyCurrencyBalance();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // isHeld is checked so the lock is not released again after destory() already released it.
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        super.onDestroy();
    }
}
