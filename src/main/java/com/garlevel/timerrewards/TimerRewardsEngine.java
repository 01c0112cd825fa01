/*
 * Runs countdown rewards, one slot per entry of REWARD_CURRENCY and REWARD_CURRENCY_TIMER, plus
 * the notifications that announce them. For each slot, localInitRewardTimer stores the global
 * start time in GlobalStorage and converts it to a device-clock start in rewardStartTimer. It then
 * schedules an AlarmManager broadcast back to this receiver and a java.util.Timer task, and marks
 * the slot STATUS_PROGRESS until time runs out and the slot becomes STATUS_AVAIABLE_TO_CLAIM.
 * startTimerRewardEngine and initRewardTimer wait for GlobalTimer to be ready first.
 * getCurrentTimeText polls and formats the remaining time, and rewardClaimed deletes the stored
 * start and begins a fresh countdown.
 */
package com.garlevel.timerrewards;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.garlevel.resorttycoon.R;
import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.menus.inapppurchase.IAPConstants;
import com.garlevel.util.GlobalStorage;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Timer;
import java.util.TimerTask;

public class TimerRewardsEngine extends BroadcastReceiver {

    public static final int MILLIES_IN_SEC = 1000;
    public static final int MILLIES_IN_MIN = 60 * MILLIES_IN_SEC;
    public static final int MILLIES_IN_HOUR = 60 * MILLIES_IN_MIN;
    /**
     * 24 hours is 86,400,000 ms, which still fits in an int.
     */
    public static final int MILLIES_IN_DAY = 24 * MILLIES_IN_HOUR;

    /**
     * Status codes for CURRENCY_STATUS slots; they are numbered differently from GlobalTimer's
     * status codes (2 means claimable here but ready there), so the two must not be compared
     * directly.
     */
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_ERROR = 1;
    public static final int STATUS_AVAIABLE_TO_CLAIM = 2;
    public static final int STATUS_PROGRESS = 3;

    // ID for the notification
    private static final int MY_NOTIFICATION_ID = 1000;
    /**
     * Key of the int extra that carries the slot index in alarm intents.
     */
    private static final String CURENTY_DATA = "reward_data_index";
    private static final int DEFAULT_REWARD_CURRENCY = 0;
    /**
     * Slot names, used both in the notification text and as the suffix of each slot's storage key;
     * positions line up with the index constants below and with REWARD_CURRENCY_TIMER.
     */
    private static String[] REWARD_CURRENCY = {"Gems", "avtar", "starter_pack", "limitedOfferTime",
            "waitTimeForLimitedoffer", "energy"};// stored as entry in game
    // storage
    public static int REWARD_BONUS_LEVEL = 0;
    public static int REWARD_FUN_AVATAR = 1;
    public static int STARTER_PACK = REWARD_FUN_AVATAR + 1;
    public static int LIMITED_OFFER_TIME = STARTER_PACK + 1;
    public static int NEXT_LIMITED_OFFER_WAIT_TIME = LIMITED_OFFER_TIME + 1;
    public static int ENERGY_COUNT_TIME = NEXT_LIMITED_OFFER_WAIT_TIME + 1;
    /**
     * Countdown length per slot: 1 h, 2 h, 5 h, 8 h, 2 days and 15 min; read through
     * getREWARD_CURRENCY_TIMER.
     */
    private static int[] REWARD_CURRENCY_TIMER = {1 * MILLIES_IN_HOUR, 2 * MILLIES_IN_HOUR,
            5 * MILLIES_IN_HOUR, 8 * MILLIES_IN_HOUR, 2 * MILLIES_IN_DAY, 15 * MILLIES_IN_MIN};
    /**
     * "xx" is replaced by the slot name in showAlert; e.g. slot 0 yields "Your Gems are waiting
     * for you!".
     */
    private static String MESSAGE_TEXT = "Your xx are waiting for you!";
    private static int EXTRA_CHECK_TIME = 2000;
    /**
     * Static, so every engine instance shares one status per slot; entries start at 0, which is
     * STATUS_LOADING.
     */
    private static int[] CURRENCY_STATUS = new int[REWARD_CURRENCY_TIMER.length];
    private static final String TIMER_DELIM = ":";
    /**
     * Prefix of the storage key holding a slot's global start time as a decimal string, e.g.
     * "REWARD_TIME_SERVER_Gems".
     */
    private static String ENTRY_FOR_STORING_SERVER_TIME = "REWARD_TIME_SERVER_";

    /**
     * Returns the shared array itself, so writes by a caller change the engine's state.
     */
    public static int[] getCURRENCY_STATUS() {
        return CURRENCY_STATUS;
    }

    // server time stored when a reward timer started
    private long serverStoredDate = -1;
    /**
     * Device-clock millisecond at which each slot's countdown counts as started;
     * getCurrentTimeText and the alarm time are derived from it.
     */
    private static long[] rewardStartTimer = new long[REWARD_CURRENCY_TIMER.length];

    /**
     * Returns true, and marks the slot claimable, only when GlobalTimer is ready, a start is
     * stored and strictly more than the slot's duration has passed on the global clock. E.g.
     * stored 1,000,000, slot 0 (3,600,000 ms), global now 4,700,000: 3,700,000 > 3,600,000 gives
     * true. Otherwise the status is left unchanged.
     */
    private boolean localCheck(int index) {

        if (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == GlobalTimer.STATUS_READY) {
            boolean isCompleted = false;
            String currencyName = REWARD_CURRENCY[index];
            if (GlobalStorage.getInstance().getValue(ENTRY_FOR_STORING_SERVER_TIME + currencyName) != null) {
                serverStoredDate = Long.parseLong((String) GlobalStorage.getInstance()
                        .getValue(ENTRY_FOR_STORING_SERVER_TIME + currencyName));
                if ((GlobalTimer.getGlobalTimerInst().getCurrentGlobalTime() - serverStoredDate) > getREWARD_CURRENCY_TIMER(
                        index)) {
                    isCompleted = true;
                }
                if (isCompleted) {
                    CURRENCY_STATUS[index] = STATUS_AVAIABLE_TO_CLAIM;

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Told timerCompleted(index); calls may come from the caller's thread or from a slot's Timer
     * thread.
     */
    TimerRewardListener timerRewardListener;

    /**
     * One Timer per slot, created lazily and reused for later countdowns of that slot.
     */
    Timer[] timers = new Timer[REWARD_CURRENCY_TIMER.length];

    public TimerRewardsEngine() {
    }

    private void showAlert(Context context, Intent arg1) {
        try {
            // Bundle.getInt yields 0 for a missing key, so -1 survives only when the intent has no
            // extras at all, and then the default slot is used.
            int finalValue = -1;
            if (arg1.getExtras() != null) {
                Integer bundle = arg1.getExtras().getInt(CURENTY_DATA);

                finalValue = bundle;
                Log.v("Timer", "extra data not null: " + finalValue);
            }
            if (finalValue == -1) {
                Log.v("Timer", "setting default currency " + DEFAULT_REWARD_CURRENCY);

                finalValue = DEFAULT_REWARD_CURRENCY;
            }

            Log.v("Timer", "final " + finalValue);

            final String text = MESSAGE_TEXT.replaceAll("xx", REWARD_CURRENCY[finalValue]);
            Log.v("Timer", "final text" + text);
            NotificationManager mNotificationManager;
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // Tapping the notification opens this app's launcher activity.
            Intent mIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            // Every slot uses request code 0 with the same launch intent, so they share one
            // PendingIntent.
            PendingIntent mPendingIntent =
                    PendingIntent.getActivity(context, 0, mIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification.Builder mBuilder;
            // Android 8.0 (API 26) and later require a channel; creating one that already exists
            // again leaves it in place.
            if (Build.VERSION.SDK_INT >= 26) {
                mNotificationManager.createNotificationChannel(new NotificationChannel("rewards", "Rewards", NotificationManager.IMPORTANCE_DEFAULT));
                mBuilder = new Notification.Builder(context, "rewards");
            } else {
                mBuilder = new Notification.Builder(context);
            }

            mBuilder.setContentText(text);
            mBuilder.setSmallIcon(R.mipmap.icon);

            mBuilder.setStyle(new Notification.BigTextStyle().bigText(text));
            mBuilder.setContentTitle(context.getResources().getText(R.string.app_name));
            mBuilder.setAutoCancel(true);
            mBuilder.setContentIntent(mPendingIntent);

            Notification notification = mBuilder.build();

            notification.defaults |= Notification.DEFAULT_SOUND;
            // One notification id per slot (1000 + index), so a new alert for a slot replaces that
            // slot's earlier one.
            int id = MY_NOTIFICATION_ID + finalValue;
            mNotificationManager.notify(id, notification);

            Log.v("Timer", "alert shown: ");
        } catch (Exception ex) {

        }

    }

    /**
     * Uses the device's local hour: 23:00 through 10:59 counts as night, e.g. hour 10 gives true
     * and hour 11 false; any exception gives false.
     */
    private boolean isNight() {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH");
            Date date = new Date(System.currentTimeMillis());
            float curHr = Float.parseFloat(dateFormat.format(date));
            boolean isnight = false;
            if (curHr >= 23 || curHr <= 10) {
                isnight = true;
            }

            return isnight;
        } catch (Exception ex) {

        }
        return false;
    }

    /**
     * Broadcast target of the alarms set by resetAlarm. Storage is initialised first because the
     * process may have been started only for this broadcast. The notification is posted only once
     * ResortTycoonActivity reports the bonus level as introduced.
     */
    @Override
    public void onReceive(Context context, Intent arg1) {

        Log.v("Timer", "alert received: ");
        if (!GlobalStorage.getInstance().isInit()) {
            GlobalStorage.getInstance().init(context, false);
        }
        int indexValue = -1;
        if (arg1.getExtras() != null) {
            Integer bundle = arg1.getExtras().getInt(CURENTY_DATA);

            indexValue = bundle;
        }
        if (ResortTycoonActivity.isIsbonusLevelIntroduced()) {
            showAlert(context, arg1);
        }
    }

    public static void cancelAlarms(Context context) {
        try {
            AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            Intent intent = new Intent(context, TimerRewardsEngine.class);
            // Each index is the request code resetAlarm gives that reward.
            for (int i = 0; i < REWARD_CURRENCY.length; i++) {
                // Extras are not part of PendingIntent matching, so this intent without the index
                // extra still matches the one resetAlarm created for the same request code.
                PendingIntent alarmIntent = PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                alarmMgr.cancel(alarmIntent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets one RTC_WAKEUP alarm per slot at the absolute wall-clock time startTime. The slot index
     * is the request code and FLAG_UPDATE_CURRENT is used, so a second call for a slot replaces
     * its earlier alarm. Any exception is swallowed.
     */
    public static void resetAlarm(Context context, int indexValue, long startTime) {

        try {
            Log.v("Timer", "alert set: ");
            AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            Intent intent = new Intent(context, TimerRewardsEngine.class);
            intent.putExtra(CURENTY_DATA, indexValue);
            PendingIntent alarmIntent =
                    PendingIntent.getBroadcast(context, indexValue, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // Set the alarm to start
            alarmMgr.set(AlarmManager.RTC_WAKEUP, startTime, alarmIntent);

        } catch (Exception ex) {

        }

    }

    public void setTimerRewardListener(TimerRewardListener timerRewardListener) {
        this.timerRewardListener = timerRewardListener;
    }

    /**
     * Reads only the cached status and does no clock check of its own.
     */
    public boolean isRewardAvaiable(int index) {

        if (CURRENCY_STATUS[index] == STATUS_AVAIABLE_TO_CLAIM) {
            return true;
        }

        return false;
    }

    /**
     * Nudges GlobalTimer to retry, then maps the status to text. For a running slot it re-checks
     * completion and otherwise formats the seconds left. E.g. 3,725,000 ms left gives 3725 s: hour
     * 1, 125 s left over, min 2, sec 5, shown as "01:02:05".
     */
    public String getCurrentTimeText(int index) {
        GlobalTimer.getGlobalTimerInst().tryToRevive();

        if (CURRENCY_STATUS[index] == STATUS_AVAIABLE_TO_CLAIM) {
            return "Available";
        } else if (CURRENCY_STATUS[index] == STATUS_ERROR) {
            return "Check Network.";
        } else if (CURRENCY_STATUS[index] == STATUS_LOADING) {
            return "Fetching";
        } else {
            if (localCheck(index)) {
                if (timerRewardListener != null) {
                    timerRewardListener.timerCompleted(index);
                }
                return "Available";
            }
            long txt = (rewardStartTimer[index] + getREWARD_CURRENCY_TIMER(index) - System.currentTimeMillis()) / 1000;
            long left = 0;
            long hour = txt / (60 * 60);
            long remHour = hour * 60 * 60;
            left = txt - remHour;
            String min = "" + (left / 60);
            remHour = ((left / 60) * 60);
            left = (left - (remHour));
            long sec = left;

            // The format is chosen by the slot's full duration, not by the time left, so a 1-hour
            // slot with 5 minutes left still shows "00:05:00". Only 24 hours or more switches to
            // whole days: 50 h gives "2 days" and 30 h gives "1 day".
            if (getREWARD_CURRENCY_TIMER(index) >= (1 * MILLIES_IN_HOUR)) {
                if (hour >= 24) {
                    long days = hour / 24;

                    if (days > 1) {
                        return days + " days";
                    }

                    return days + " day";
                }
                String txtHour = "" + hour;
                txtHour = getconvertToTwo(txtHour);

                return txtHour + TIMER_DELIM + getconvertToTwo(min) + TIMER_DELIM + getconvertToTwo("" + (sec % 60));

            } else if (getREWARD_CURRENCY_TIMER(index) >= (1 * MILLIES_IN_MIN)) {
                // The 15-minute slot is shown as minutes and seconds, e.g. "14:59".
                return getconvertToTwo(min) + TIMER_DELIM + getconvertToTwo("" + (sec % 60));
            }
            return getconvertToTwo("" + (sec % 60));
        }

    }

    /**
     * Left-pads with zeros to at least two characters: "7" becomes "07", and "123" is unchanged.
     */
    private String getconvertToTwo(String text) {
        while (text.length() < 2)
            text = "0" + text;
        return text;
    }

    /**
     * Removing the stored start makes localInitRewardTimer take its fresh-start path. Setting
     * STATUS_LOADING first stops it from returning early on a claimable slot. The check afterwards
     * acts only if the slot still reads claimable, and then maps GlobalTimer's state onto this
     * class's statuses.
     */
    public void rewardClaimed(int index, Context context) {
        GlobalStorage.getInstance().remove((ENTRY_FOR_STORING_SERVER_TIME + REWARD_CURRENCY[index]));
        CURRENCY_STATUS[index] = STATUS_LOADING;
        initRewardTimer(context, index);
        if (CURRENCY_STATUS[index] == STATUS_AVAIABLE_TO_CLAIM) {
            if (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == GlobalTimer.STATUS_LOADING) {
                CURRENCY_STATUS[index] = STATUS_LOADING;
            } else if (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == GlobalTimer.STATUS_NETWORK_ERROR) {
                CURRENCY_STATUS[index] = STATUS_ERROR;
            } else {
                CURRENCY_STATUS[index] = STATUS_PROGRESS;
            }
        }
    }

    /**
     * When GlobalTimer is ready, the slot starts at once, except for a pack slot whose
     * IAPConstants flag says the pack is not open; that slot keeps its status. Otherwise the start
     * is deferred to a listener and GlobalTimer is reloaded.
     */
    public void initRewardTimer(final Context context, final int index) {
        if (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == GlobalTimer.STATUS_READY) {
            if (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == GlobalTimer.STATUS_READY) {
                if ((index == STARTER_PACK && !IAPConstants.IS_STARTER_PACK_OPENED)
                        || (index == NEXT_LIMITED_OFFER_WAIT_TIME && !IAPConstants.IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START)
                        || (index == LIMITED_OFFER_TIME && !IAPConstants.IS_LIMITED_OFFER_PACK_OPENED)) {
                    // do not initialize timer for packs that are not open
                } else {
                    localInitRewardTimer(context, index);
                }
            } else {
                if (CURRENCY_STATUS[index] != STATUS_AVAIABLE_TO_CLAIM) {
                    CURRENCY_STATUS[index] = STATUS_LOADING;
                }
            }
        } else {

            // GlobalTimer holds a single listener, so this replaces whatever was registered
            // before; its callbacks run on GlobalTimer's worker thread.
            GlobalTimer.getGlobalTimerInst().setTimerListener(new GlobalTimerListener() {

                @Override
                public void timerError() {
                    if (CURRENCY_STATUS[index] != STATUS_AVAIABLE_TO_CLAIM) {
                        CURRENCY_STATUS[index] = STATUS_ERROR;
                    }
                }

                @Override
                public void timerAvailable() {
                    if ((index == STARTER_PACK && !IAPConstants.IS_STARTER_PACK_OPENED)
                            || (index == NEXT_LIMITED_OFFER_WAIT_TIME && !IAPConstants.IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START)
                            || (index == LIMITED_OFFER_TIME && !IAPConstants.IS_LIMITED_OFFER_PACK_OPENED)) {
                        // do not initialize timer for packs that are not open
                    } else {
                        localInitRewardTimer(context, index);
                    }
                }
            });
            GlobalTimer.getGlobalTimerInst().prepareTimer();
        }

    }

    /**
     * When GlobalTimer is ready, every slot that is not already claimable is reset to loading and
     * started, skipping pack slots that are not open. Otherwise every slot, claimable ones
     * included, is set to loading, and all of them are re-checked once the timer becomes
     * available.
     */
    public void startTimerRewardEngine(final Context context) {

        if (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == GlobalTimer.STATUS_READY) {

            for (int i = 0; i < REWARD_CURRENCY.length; i++) {
                if (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTimeStatus() == GlobalTimer.STATUS_READY) {
                    if (CURRENCY_STATUS[i] != STATUS_AVAIABLE_TO_CLAIM) {
                        CURRENCY_STATUS[i] = STATUS_LOADING;
                        if ((i == STARTER_PACK && !IAPConstants.IS_STARTER_PACK_OPENED)
                                || (i == NEXT_LIMITED_OFFER_WAIT_TIME && !IAPConstants.IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START)
                                || (i == LIMITED_OFFER_TIME && !IAPConstants.IS_LIMITED_OFFER_PACK_OPENED)) {
                            // do not initialize timer for packs that are not open
                        } else {
                            localInitRewardTimer(context, i);
                        }
                    }
                }

            }
        } else {

            for (int i = 0; i < REWARD_CURRENCY.length; i++) {
                CURRENCY_STATUS[i] = STATUS_LOADING;
            }
            GlobalTimer.getGlobalTimerInst().setTimerListener(new GlobalTimerListener() {

                @Override
                public void timerError() {
                    for (int i = 0; i < REWARD_CURRENCY.length; i++) {
                        if (CURRENCY_STATUS[i] != STATUS_AVAIABLE_TO_CLAIM) {
                            CURRENCY_STATUS[i] = STATUS_ERROR;
                        }
                    }
                }

                @Override
                public void timerAvailable() {
                    for (int i = 0; i < REWARD_CURRENCY.length; i++) {
                        if (CURRENCY_STATUS[i] != STATUS_AVAIABLE_TO_CLAIM) {
                            CURRENCY_STATUS[i] = STATUS_LOADING;
                            if ((i == STARTER_PACK && !IAPConstants.IS_STARTER_PACK_OPENED)
                                    || (i == NEXT_LIMITED_OFFER_WAIT_TIME && !IAPConstants.IS_WAIT_TIME_FOR_LIMITED_OFFER_PACK_START)
                                    || (i == LIMITED_OFFER_TIME && !IAPConstants.IS_LIMITED_OFFER_PACK_OPENED)) {
                                // do not initialize timer for packs that are not open
                            } else {
                                localInitRewardTimer(context, i);
                            }
                        }
                    }
                }
            });
            GlobalTimer.getGlobalTimerInst().prepareTimer();
        }
    }

    /**
     * Synchronized per instance so that concurrent starts of a slot do not interleave. With a
     * stored start, the slot is either completed at once through localCheck or resumed. Resuming
     * maps the global start onto the device clock: stored 1,000,000, global now 1,600,000 and
     * device now 9,000,000 give a start of 8,400,000, and for slot 0 an alarm at 12,000,000.
     * Without a stored start, the countdown begins now and the current global time is saved.
     */
    private synchronized void localInitRewardTimer(Context context, int index) {

        if (!GlobalStorage.getInstance().isInit()) {
            GlobalStorage.getInstance().init(context, true);
        }

        if (CURRENCY_STATUS[index] == STATUS_AVAIABLE_TO_CLAIM) {
            return;
        }

        if (GlobalStorage.getInstance()
                .getValue(ENTRY_FOR_STORING_SERVER_TIME + REWARD_CURRENCY[index]) != null) {

            if (localCheck(index)) {
                CURRENCY_STATUS[index] = STATUS_AVAIABLE_TO_CLAIM;

                if (timerRewardListener != null) {
                    timerRewardListener.timerCompleted(index);
                }
                return;

            } else {
                serverStoredDate = Long.parseLong((String) GlobalStorage.getInstance()
                        .getValue(ENTRY_FOR_STORING_SERVER_TIME + REWARD_CURRENCY[index]));

                rewardStartTimer[index] = ((long) System.currentTimeMillis())
                        - (GlobalTimer.getGlobalTimerInst().getCurrentGlobalTime() - serverStoredDate);
            }
        } else {
            rewardStartTimer[index] = ((long) System.currentTimeMillis());
            GlobalStorage.getInstance().addValue((ENTRY_FOR_STORING_SERVER_TIME + REWARD_CURRENCY[index]),
                    "" + GlobalTimer.getGlobalTimerInst().getCurrentGlobalTime());
        }

        // The wakeup alarm fires at start plus duration, even if the process is no longer running.
        resetAlarm(context, index, ((long) rewardStartTimer[index]) + getREWARD_CURRENCY_TIMER(index));

        if (timers[index] == null) {
            timers[index] = new Timer();
        }

        // Timer.schedule rejects a negative delay, so an overdue countdown is run after 10 ms
        // instead.
        long leftTime = ((long) rewardStartTimer[index]) + getREWARD_CURRENCY_TIMER(index) - System.currentTimeMillis();
        if (leftTime < 0) {
            leftTime = 10;
        }

        try {
            // The task runs on the slot's Timer thread, marks the slot claimable, and notifies the
            // listener only if one is set and the slot was not already claimable.
            timers[index].schedule(new TimerTask() {

                @Override
                public void run() {
                    if ((timerRewardListener != null) && (CURRENCY_STATUS[index] != STATUS_AVAIABLE_TO_CLAIM)) {

                        CURRENCY_STATUS[index] = STATUS_AVAIABLE_TO_CLAIM;
                        timerRewardListener.timerCompleted(index);
                    } else {
                        CURRENCY_STATUS[index] = STATUS_AVAIABLE_TO_CLAIM;
                    }
                }
            }, leftTime);
        } catch (Exception ex) {

        } catch (Error ex) {
        }

        // Marks the slot as running; getCurrentTimeText then counts down from rewardStartTimer.
        CURRENCY_STATUS[index] = STATUS_PROGRESS;

    }

    /**
     * When IAPConstants.REDUCE_BONUS_LEVEL_TIME is set, the bonus-level slot's duration is halved:
     * 3,600,000 >> 1 = 1,800,000 ms (30 min). Every duration read in this class goes through here.
     */
    public static int getREWARD_CURRENCY_TIMER(int index) {

        if (IAPConstants.REDUCE_BONUS_LEVEL_TIME && index == REWARD_BONUS_LEVEL) {
            return REWARD_CURRENCY_TIMER[index] >> 1;
        } else {
            return REWARD_CURRENCY_TIMER[index];
        }
    }

}
