package com.garlevel.resorttycoon;

import com.garlevel.util.GlobalStorage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

/**
 * Counters sent with the analytics events, kept in GlobalStorage across restarts: a random user
 * id, the number of launches, the date of the first launch, the calendar days the game was played
 * on and the gap before the latest one, the game days finished, the total spent on purchases and
 * the number of upgrades bought.
 *
 * The data is read the first time any of it is asked for in a process, and that read counts one
 * launch.
 */
public class FlurryAnalyticsData {

	private static final String KEY_USER_ID = "flurryUserID";
	private static final String KEY_LAUNCH_COUNTER = "flurryLaunchCounter";
	private static final String KEY_START_DATE = "flurryGameStartingDate";
	private static final String KEY_LAST_PLAY_DAY = "flurryLastPlayDay";
	private static final String KEY_PHYSICAL_DAY = "flurryPhysicalDay";
	private static final String KEY_PHYSICAL_DAY_GAP = "flurryPhysicalDayGap";
	private static final String KEY_SESSION_DAYS = "flurrySessionDays";
	private static final String KEY_TOTAL_PURCHASE = "flurryTotalPurchase";
	private static final String KEY_UPGRADE_SEQUENCE = "flurryUpgradeSequence";

	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
	private static final String CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final Random random = new Random();

	private static FlurryAnalyticsData instance;

	private boolean isLoaded;
	private String userID;
	private int launchCounter;
	private String gameStartingDate;
	private int lastPlayDay;
	private int physicalDay;
	private int physicalDayGap;
	private int sessionDays;
	private int totalPurchase;
	private int upgradeSequence;

	private FlurryAnalyticsData() {
	}

	public static synchronized FlurryAnalyticsData getInstance() {
		if (instance == null) {
			instance = new FlurryAnalyticsData();
		}
		return instance;
	}

	/**
	 * Reads the stored counters once per process and counts this launch; later calls do nothing.
	 * A first launch gets a new user id and starting date.
	 */
	public synchronized void loadRMS() {
		if (isLoaded) {
			return;
		}
		isLoaded = true;
		GlobalStorage storage = GlobalStorage.getInstance();
		userID = (String) storage.getValue(KEY_USER_ID);
		if (userID == null) {
			userID = randomString(12);
			storage.addValue(KEY_USER_ID, userID);
		}
		gameStartingDate = (String) storage.getValue(KEY_START_DATE);
		if (gameStartingDate == null) {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			gameStartingDate = format.format(new Date());
			storage.addValue(KEY_START_DATE, gameStartingDate);
		}
		launchCounter = readInt(KEY_LAUNCH_COUNTER) + 1;
		storage.addValue(KEY_LAUNCH_COUNTER, launchCounter);
		lastPlayDay = readInt(KEY_LAST_PLAY_DAY);
		physicalDay = readInt(KEY_PHYSICAL_DAY);
		physicalDayGap = readInt(KEY_PHYSICAL_DAY_GAP);
		sessionDays = readInt(KEY_SESSION_DAYS);
		totalPurchase = readInt(KEY_TOTAL_PURCHASE);
		upgradeSequence = readInt(KEY_UPGRADE_SEQUENCE);
		checkForPhysicalDay();
	}

	/**
	 * Counts today as a new play day when the last one was an earlier calendar day, and keeps the
	 * number of days between the two as the gap (0 on the first day).
	 */
	public synchronized void checkForPhysicalDay() {
		loadRMS();
		int today = getLocalDay(System.currentTimeMillis());
		if (physicalDay == 0 || today > lastPlayDay) {
			physicalDayGap = physicalDay == 0 ? 0 : today - lastPlayDay;
			physicalDay++;
			lastPlayDay = today;
			GlobalStorage storage = GlobalStorage.getInstance();
			storage.addValue(KEY_LAST_PLAY_DAY, lastPlayDay);
			storage.addValue(KEY_PHYSICAL_DAY, physicalDay);
			storage.addValue(KEY_PHYSICAL_DAY_GAP, physicalDayGap);
		}
	}

	public synchronized String getUserID() {
		loadRMS();
		return userID;
	}

	public synchronized int getLaunchCounter() {
		loadRMS();
		return launchCounter;
	}

	public synchronized String getgameStartingDate() {
		loadRMS();
		return gameStartingDate;
	}

	public synchronized int getPhysicalDay() {
		loadRMS();
		return physicalDay;
	}

	public synchronized int getPhysicalDayGap() {
		loadRMS();
		return physicalDayGap;
	}

	public synchronized int getSessionDays() {
		loadRMS();
		return sessionDays;
	}

	public synchronized void setSessionDays(int sessionDays) {
		loadRMS();
		this.sessionDays = sessionDays;
		GlobalStorage.getInstance().addValue(KEY_SESSION_DAYS, sessionDays);
	}

	public synchronized int getTotalPurchase() {
		loadRMS();
		return totalPurchase;
	}

	public synchronized void setTotalPurchase(int totalPurchase) {
		loadRMS();
		this.totalPurchase = totalPurchase;
		GlobalStorage.getInstance().addValue(KEY_TOTAL_PURCHASE, totalPurchase);
	}

	public synchronized int getUpgradeSequence() {
		loadRMS();
		return upgradeSequence;
	}

	/** Counts one more upgrade bought. */
	public synchronized void updateUpgradeSequence() {
		loadRMS();
		upgradeSequence++;
		GlobalStorage.getInstance().addValue(KEY_UPGRADE_SEQUENCE, upgradeSequence);
	}

	/** Random letters and digits, e.g. to link two events that belong together. */
	public static String randomString(int length) {
		StringBuilder builder = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			builder.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
		}
		return builder.toString();
	}

	private static int readInt(String key) {
		Object value = GlobalStorage.getInstance().getValue(key);
		return value instanceof Integer ? (Integer) value : 0;
	}

	/** Days since 1 January 1970 in the device's time zone. */
	private static int getLocalDay(long millis) {
		return (int) Math.floorDiv(millis + TimeZone.getDefault().getOffset(millis), DAY_MILLIS);
	}
}
