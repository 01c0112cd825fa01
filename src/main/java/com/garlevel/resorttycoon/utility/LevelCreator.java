package com.garlevel.resorttycoon.utility;

/**
 * The game-design tables: prices, XP, stock capacities, rents, customer counts and the text ids of
 * the shop and price cards. Indexes: r is the resort 0-3; unit is 0 sandwich stand or kitchen, 1
 * salad, 2 cold drink, 3 magazine, 4 pool or costume, 5 mocktail, 6 newspaper or washing machine;
 * room is the cottage id minus 1 (0-4); deco is the decorative slot 0-11 (0 fountain, 1 sofa, 2
 * carpet, 3 reception desk, 4 fish tank, 5 and 6 flower vases, 7 and 8 paintings, 9 wall clock, 10
 * statue, 11 vines); level is the upgrade number from 0, where level 0 is the purchase that unlocks
 * the item. A price is { amount, currency } with currency 0 for coins and 1 for gems.
 *
 * Balance: a player starts with 800 coins and 5 gems and a first-resort day brings in roughly 150
 * to 250 coins (rent 20 to 50 per guest plus stand sales), so the first unlocks (100 to 250) fit on
 * day one and the next upgrades (250 to 650) come after a few days. Every resort multiplies the
 * first one's coin prices (1, 2, 3.5 and 5) and pays higher rents. Gems price only the last level
 * of the magazine stand, of each room and of the wall clock, and the fountain and the statue.
 */
public class LevelCreator {

	/** Frames between two arriving customers; CustomerGenerateion sets it per day. */
	public static int CUSTOMER_GENERATION_GAP = 30;

	public static int LAUNDRY_XP = 8;
	public static int LUGGAGE_XP = 5;
	public static int NEWSPAPER_XP = 6;
	public static int ROOM_CLEANING_XP = 8;

	/** Ticks a customer rests in the room before asking for something. */
	public static int NAP_TIME_FOR_CUSTOMER = 40;

	/** Calls between two task rounds, and between two tasks inside a round. */
	public static int TASK_GENERATOR_EXTERNAL_DELAY = 60;
	public static int TASK_GENERATOR_INTERNAL_DELAY = 24;

	/** Coins to buy each resort; resort 0 is the player's from the start. */
	public static int[] RESTAURANT_PRICE_IN_COINS = { 0, 12000, 30000, 60000 };

	/** [r][deco][level] = { amount, currency }. */
	public static int[][][][] DECORATION_UPGRADE_PRICE = {
			// resort 0
			{
				{ { 30, 1 } },
				{ { 200, 0 }, { 500, 0 }, { 1100, 0 } },
				{ { 150, 0 }, { 400, 0 }, { 900, 0 } },
				{ { 250, 0 }, { 600, 0 }, { 1300, 0 } },
				{ { 700, 0 } },
				{ { 120, 0 } },
				{ { 120, 0 } },
				{ { 300, 0 } },
				{ { 350, 0 } },
				{ { 180, 0 }, { 450, 0 }, { 20, 1 } },
				{ { 25, 1 } },
				{ { 250, 0 } },
			},
			// resort 1
			{
				{ { 40, 1 } },
				{ { 400, 0 }, { 1000, 0 }, { 2200, 0 } },
				{ { 300, 0 }, { 800, 0 }, { 1800, 0 } },
				{ { 500, 0 }, { 1200, 0 }, { 2600, 0 } },
				{ { 1400, 0 } },
				{ { 240, 0 } },
				{ { 240, 0 } },
				{ { 600, 0 } },
				{ { 700, 0 } },
				{ { 360, 0 }, { 900, 0 }, { 30, 1 } },
				{ { 35, 1 } },
				{ { 500, 0 } },
			},
			// resort 2
			{
				{ { 50, 1 } },
				{ { 700, 0 }, { 1750, 0 }, { 3850, 0 } },
				{ { 520, 0 }, { 1400, 0 }, { 3150, 0 } },
				{ { 880, 0 }, { 2100, 0 }, { 4550, 0 } },
				{ { 2450, 0 } },
				{ { 420, 0 } },
				{ { 420, 0 } },
				{ { 1050, 0 } },
				{ { 1200, 0 } },
				{ { 630, 0 }, { 1600, 0 }, { 40, 1 } },
				{ { 45, 1 } },
				{ { 880, 0 } },
			},
			// resort 3
			{
				{ { 60, 1 } },
				{ { 1000, 0 }, { 2500, 0 }, { 5500, 0 } },
				{ { 750, 0 }, { 2000, 0 }, { 4500, 0 } },
				{ { 1250, 0 }, { 3000, 0 }, { 6500, 0 } },
				{ { 3500, 0 } },
				{ { 600, 0 } },
				{ { 600, 0 } },
				{ { 1500, 0 } },
				{ { 1750, 0 } },
				{ { 900, 0 }, { 2250, 0 }, { 50, 1 } },
				{ { 55, 1 } },
				{ { 1250, 0 } },
			},
	};

	/** XP for buying each level: [r][deco][level]. */
	public static int[][][] XP_ON_DECORATION_UPGRADE = {
			// resort 0
			{
				{ 300 },
				{ 20, 50, 110 },
				{ 15, 40, 90 },
				{ 25, 60, 130 },
				{ 70 },
				{ 10 },
				{ 10 },
				{ 30 },
				{ 35 },
				{ 20, 45, 70 },
				{ 250 },
				{ 25 },
			},
			// resort 1
			{
				{ 400 },
				{ 40, 100, 220 },
				{ 30, 80, 180 },
				{ 50, 120, 260 },
				{ 140 },
				{ 25 },
				{ 25 },
				{ 60 },
				{ 70 },
				{ 35, 90, 135 },
				{ 350 },
				{ 50 },
			},
			// resort 2
			{
				{ 500 },
				{ 70, 175, 385 },
				{ 50, 140, 315 },
				{ 90, 210, 455 },
				{ 245 },
				{ 40 },
				{ 40 },
				{ 105 },
				{ 120 },
				{ 65, 160, 240 },
				{ 450 },
				{ 90 },
			},
			// resort 3
			{
				{ 600 },
				{ 100, 250, 550 },
				{ 75, 200, 450 },
				{ 125, 300, 650 },
				{ 350 },
				{ 60 },
				{ 60 },
				{ 150 },
				{ 175 },
				{ 90, 225, 340 },
				{ 550 },
				{ 125 },
			},
	};

	/** XP for buying each level: [r][unit][level]. */
	public static int[][][] XP_ON_UNIT_UPGRADE = {
			// resort 0
			{
				{ 10, 45, 100, 200 },
				{ 30, 70, 150 },
				{ 25, 65, 140 },
				{ 15, 50, 110, 165 },
				{ 200 },
				{ 180 },
				{ 20, 55, 120 },
			},
			// resort 1
			{
				{ 20, 90, 200, 400 },
				{ 60, 140, 300 },
				{ 50, 130, 280 },
				{ 30, 100, 220, 330 },
				{ 400 },
				{ 360 },
				{ 40, 110, 240 },
			},
			// resort 2
			{
				{ 35, 160, 350 },
				{ 105, 245, 525 },
				{ 90, 230, 490 },
				{ 50, 175, 385, 580 },
				{ 700 },
				{ 630 },
				{ 70, 190, 420 },
			},
			// resort 3
			{
				{ 50, 225, 500 },
				{ 150, 350, 750 },
				{ 125, 325, 700 },
				{ 75, 250, 550, 825 },
				{ 1000 },
				{ 900 },
				{ 100, 275, 600 },
			},
	};

	/** XP for buying each level: [r][room][level]. */
	public static int[][][] XP_ON_ROOM_UPGRADE = {
			// resort 0
			{
				{ 15, 25, 45, 80, 120 },
				{ 25, 40, 75, 140, 210 },
				{ 40, 65, 120, 220, 330 },
				{ 65, 105, 195, 360, 540 },
				{ 100, 160, 300, 550, 825 },
			},
			// resort 1
			{
				{ 30, 50, 90, 165, 250 },
				{ 50, 80, 150, 275, 410 },
				{ 80, 130, 240, 440, 660 },
				{ 130, 210, 390, 715, 1070 },
				{ 200, 320, 600, 1100, 1650 },
			},
			// resort 2
			{
				{ 50, 85, 160, 290, 435 },
				{ 90, 140, 260, 480, 720 },
				{ 140, 225, 420, 770, 1155 },
				{ 230, 365, 680, 1250, 1875 },
				{ 350, 560, 1050, 1925, 2890 },
			},
			// resort 3
			{
				{ 75, 120, 225, 410, 615 },
				{ 125, 200, 375, 690, 1035 },
				{ 200, 320, 600, 1100, 1650 },
				{ 325, 520, 975, 1790, 2685 },
				{ 500, 800, 1500, 2750, 4125 },
			},
	};

	/** Stock a stand holds at each level: [r][unit][level]. */
	public static int[][][] maxTaskPerUnit = {
			{ { 4, 6, 8, 10 }, { 4, 6, 8 }, { 4, 8, 12 }, { 3, 5, 7, 9 }, { 4 }, { 6 }, { 4, 6, 8 } },
			{ { 5, 7, 9, 11 }, { 5, 7, 9 }, { 4, 6, 8 }, { 3, 5, 7, 9 }, { 5 }, { 12 }, { 4, 6, 8 } },
			{ { 5, 7, 9 }, { 5, 7, 9 }, { 4, 8, 12 }, { 4, 6, 8, 10 }, { 6 }, { 6 }, { 5, 7, 9 } },
			{ { 6, 8, 10 }, { 6, 8, 10 }, { 5, 8, 12 }, { 5, 7, 9, 11 }, { 6 }, { 10 }, { 5, 7, 9 } },
	};

	/**
	 * Guests a room adds to the day's quota when it reaches each level: [r][room][level]. A 0 level
	 * brings rent and XP but no new guest.
	 */
	public static int[][][] totalCus_Count = {
			{ { 1, 1, 0, 1, 0 }, { 1, 1, 0, 1, 0 }, { 1, 1, 0, 1, 0 }, { 1, 1, 0, 1, 0 }, { 1, 1, 0, 1, 0 } },
			{ { 1, 1, 0, 1, 0 }, { 1, 1, 0, 1, 0 }, { 1, 1, 0, 1, 0 }, { 1, 1, 0, 1, 0 }, { 1, 1, 0, 1, 0 } },
			{ { 1, 1, 0, 1, 0 }, { 1, 1, 0, 1, 0 }, { 1, 1, 0, 1, 0 }, { 1, 1, 0, 1, 0 }, { 1, 1, 0, 1, 0 } },
			{ { 1, 1, 0, 1, 0 }, { 1, 1, 0, 1, 0 }, { 1, 1, 0, 1, 0 }, { 1, 1, 0, 1, 0 }, { 1, 1, 0, 1, 0 } },
	};

	/** [r][unit][level] = { amount, currency }. */
	private static final int[][][][] UNITS_UPGRADE_PRICE = {
			// resort 0
			{
				{ { 100, 0 }, { 450, 0 }, { 1000, 0 }, { 2000, 0 } },
				{ { 300, 0 }, { 700, 0 }, { 1500, 0 } },
				{ { 250, 0 }, { 650, 0 }, { 1400, 0 } },
				{ { 150, 0 }, { 500, 0 }, { 1100, 0 }, { 40, 1 } },
				{ { 2000, 0 } },
				{ { 1800, 0 } },
				{ { 200, 0 }, { 550, 0 }, { 1200, 0 } },
			},
			// resort 1
			{
				{ { 200, 0 }, { 900, 0 }, { 2000, 0 }, { 4000, 0 } },
				{ { 600, 0 }, { 1400, 0 }, { 3000, 0 } },
				{ { 500, 0 }, { 1300, 0 }, { 2800, 0 } },
				{ { 300, 0 }, { 1000, 0 }, { 2200, 0 }, { 60, 1 } },
				{ { 4000, 0 } },
				{ { 3600, 0 } },
				{ { 400, 0 }, { 1100, 0 }, { 2400, 0 } },
			},
			// resort 2
			{
				{ { 350, 0 }, { 1600, 0 }, { 3500, 0 } },
				{ { 1050, 0 }, { 2450, 0 }, { 5250, 0 } },
				{ { 880, 0 }, { 2300, 0 }, { 4900, 0 } },
				{ { 520, 0 }, { 1750, 0 }, { 3850, 0 }, { 80, 1 } },
				{ { 7000, 0 } },
				{ { 6300, 0 } },
				{ { 700, 0 }, { 1900, 0 }, { 4200, 0 } },
			},
			// resort 3
			{
				{ { 500, 0 }, { 2250, 0 }, { 5000, 0 } },
				{ { 1500, 0 }, { 3500, 0 }, { 7500, 0 } },
				{ { 1250, 0 }, { 3250, 0 }, { 7000, 0 } },
				{ { 750, 0 }, { 2500, 0 }, { 5500, 0 }, { 100, 1 } },
				{ { 10000, 0 } },
				{ { 9000, 0 } },
				{ { 1000, 0 }, { 2750, 0 }, { 6000, 0 } },
			},
	};

	/** [r][room][level] = { amount, currency }. */
	private static final int[][][][] ROOM_UPGRADE_PRICE = {
			// resort 0
			{
				{ { 150, 0 }, { 240, 0 }, { 450, 0 }, { 820, 0 }, { 20, 1 } },
				{ { 250, 0 }, { 400, 0 }, { 750, 0 }, { 1400, 0 }, { 25, 1 } },
				{ { 400, 0 }, { 640, 0 }, { 1200, 0 }, { 2200, 0 }, { 30, 1 } },
				{ { 650, 0 }, { 1050, 0 }, { 1950, 0 }, { 3600, 0 }, { 35, 1 } },
				{ { 1000, 0 }, { 1600, 0 }, { 3000, 0 }, { 5500, 0 }, { 40, 1 } },
			},
			// resort 1
			{
				{ { 300, 0 }, { 480, 0 }, { 900, 0 }, { 1650, 0 }, { 35, 1 } },
				{ { 500, 0 }, { 800, 0 }, { 1500, 0 }, { 2750, 0 }, { 40, 1 } },
				{ { 800, 0 }, { 1300, 0 }, { 2400, 0 }, { 4400, 0 }, { 45, 1 } },
				{ { 1300, 0 }, { 2100, 0 }, { 3900, 0 }, { 7150, 0 }, { 50, 1 } },
				{ { 2000, 0 }, { 3200, 0 }, { 6000, 0 }, { 11000, 0 }, { 55, 1 } },
			},
			// resort 2
			{
				{ { 520, 0 }, { 840, 0 }, { 1600, 0 }, { 2900, 0 }, { 50, 1 } },
				{ { 880, 0 }, { 1400, 0 }, { 2600, 0 }, { 4800, 0 }, { 55, 1 } },
				{ { 1400, 0 }, { 2250, 0 }, { 4200, 0 }, { 7700, 0 }, { 60, 1 } },
				{ { 2300, 0 }, { 3650, 0 }, { 6800, 0 }, { 12500, 0 }, { 65, 1 } },
				{ { 3500, 0 }, { 5600, 0 }, { 10500, 0 }, { 19250, 0 }, { 70, 1 } },
			},
			// resort 3
			{
				{ { 750, 0 }, { 1200, 0 }, { 2250, 0 }, { 4100, 0 }, { 65, 1 } },
				{ { 1250, 0 }, { 2000, 0 }, { 3750, 0 }, { 6900, 0 }, { 70, 1 } },
				{ { 2000, 0 }, { 3200, 0 }, { 6000, 0 }, { 11000, 0 }, { 75, 1 } },
				{ { 3250, 0 }, { 5200, 0 }, { 9750, 0 }, { 17900, 0 }, { 80, 1 } },
				{ { 5000, 0 }, { 8000, 0 }, { 15000, 0 }, { 27500, 0 }, { 85, 1 } },
			},
	};

	/** Rent a guest pays for a room at each level: [r][level]. */
	private static final int[][] ROOM_TERIFF = {
			{ 20, 26, 33, 41, 50 },
			{ 35, 44, 54, 66, 80 },
			{ 55, 68, 82, 98, 115 },
			{ 80, 98, 118, 140, 165 },
	};

	/** What one unit of stock costs the hotel: [r][stock 0-5]. */
	private static final float[][] STOCK_BUYING_PRICE = {
			{ 1, 4, 6, 6, 7, 5 },
			{ 1, 4, 9, 12, 15, 15 },
			{ 2, 6, 5, 4, 25, 10 },
			{ 1, 7, 1, 1, 20, 12 },
	};

	/**
	 * Selling prices: [r][stock 0-5] = { lowest (also the starting price), highest advised }. The
	 * lowest equals HotelMath's purchase cost, the price a level-0 player's guests accept in full.
	 */
	private static final int[][][] STOCK_PRICE_RANGE = {
			{ { 2, 6 }, { 6, 14 }, { 10, 25 }, { 12, 32 }, { 15, 38 }, { 15, 40 } },
			{ { 3, 8 }, { 8, 18 }, { 15, 35 }, { 20, 43 }, { 25, 50 }, { 30, 58 } },
			{ { 4, 10 }, { 10, 23 }, { 8, 16 }, { 10, 29 }, { 50, 80 }, { 18, 36 } },
			{ { 3, 6 }, { 15, 28 }, { 5, 9 }, { 5, 9 }, { 30, 80 }, { 20, 45 } },
	};

	/*
	 * Text ids (LocalizedText.getGameLaguageText), all above the ids the code uses literally.
	 */
	/** Shop card names: + r * 8 + unit; + r * 8 + 7 is the kitchen's name once it is built. */
	private static final int SHOP_CARD_NAME_TEXT = 400;
	/** What unlocking a unit brings: + r * 7 + unit. */
	private static final int SHOP_CARD_UNLOCK_TEXT = 432;
	/** What upgrade levels 1, 2 and 3 bring: + level - 1. */
	private static final int SHOP_CARD_UPGRADE_TEXT = 460;
	/** Kitchen level 1, which adds the second counter, in resorts 0 and 1: + r. */
	private static final int KITCHEN_SECOND_COUNTER_TEXT = 463;
	/** Decoration names: + deco; resort 2 names its sofa CHAIRS_TEXT. */
	private static final int DECORATION_NAME_TEXT = 465;
	private static final int CHAIRS_TEXT = 477;
	/** First info text of each decoration; its levels follow in order. */
	private static final int[] DECORATION_INFO_TEXT = { 478, 479, 482, 485, 488, 489, 490, 491, 492, 493, 496, 497 };
	/** Room card info: + level. */
	private static final int ROOM_INFO_TEXT = 498;
	/** Price card (stock item) names: + r * 6 + stock. */
	private static final int PRICE_CARD_NAME_TEXT = 503;

	/** Number of upgrade levels of a unit; level max - 1 is the last. */
	public static int getUnitMaxUPgrade(int r, int unit) {
		return UNITS_UPGRADE_PRICE[r][unit].length;
	}

	/** Number of upgrade levels of a decoration; level max - 1 is the last. */
	public static int getDecorativeUnitMaxUpgrade(int r, int deco) {
		return DECORATION_UPGRADE_PRICE[r][deco].length;
	}

	public static int getUNITS_UPGRADE_PRICE(int r, int unit, int level) {
		return UNITS_UPGRADE_PRICE[r][unit][inRange(level, UNITS_UPGRADE_PRICE[r][unit].length)][0];
	}

	/** 0 for coins, 1 for gems. */
	public static int getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(int r, int unit, int level) {
		return UNITS_UPGRADE_PRICE[r][unit][inRange(level, UNITS_UPGRADE_PRICE[r][unit].length)][1];
	}

	public static int getROOM_UPGRADE_PRICE(int r, int room, int level) {
		return ROOM_UPGRADE_PRICE[r][room][inRange(level, ROOM_UPGRADE_PRICE[r][room].length)][0];
	}

	/** 0 for coins, 1 for gems. */
	public static int getROOM_PRICE_IS_COIN_OR_GEMS(int r, int room, int level) {
		return ROOM_UPGRADE_PRICE[r][room][inRange(level, ROOM_UPGRADE_PRICE[r][room].length)][1];
	}

	public static int getRoomTeriff(int r, int level) {
		return ROOM_TERIFF[r][inRange(level, ROOM_TERIFF[r].length)];
	}

	public static float getStockBuyingPrice(int r, int stock) {
		return STOCK_BUYING_PRICE[r][stock];
	}

	/** bound 0 gives the lowest selling price, 1 the highest advised one. */
	public static int get_STOCK_PRICE_RANGE(int r, int stock, int bound) {
		return STOCK_PRICE_RANGE[r][stock][bound];
	}

	/** sub 1 names unit 0 once the kitchen is built; every other call gives the unit's own name. */
	public static int getShopCardName(int r, int unit, int sub) {
		return SHOP_CARD_NAME_TEXT + r * 8 + (unit == 0 && sub == 1 ? 7 : unit);
	}

	/** What the given level of a unit brings. */
	public static int getShopCardInfo(int r, int unit, int level) {
		level = inRange(level, getUnitMaxUPgrade(r, unit));
		if (level == 0) {
			return SHOP_CARD_UNLOCK_TEXT + r * 7 + unit;
		}
		if (unit == 0 && level == 1 && r <= 1) {
			return KITCHEN_SECOND_COUNTER_TEXT + r;
		}
		return SHOP_CARD_UPGRADE_TEXT + level - 1;
	}

	public static int getDecorationShopCardName(int r, int deco) {
		return r == 2 && deco == 1 ? CHAIRS_TEXT : DECORATION_NAME_TEXT + deco;
	}

	public static int getDecorationShopCardInfo(int r, int deco, int level) {
		return DECORATION_INFO_TEXT[deco] + inRange(level, getDecorativeUnitMaxUpgrade(r, deco));
	}

	public static int getRoomCardInfo(int r, int level) {
		return ROOM_INFO_TEXT + inRange(level, ROOM_TERIFF[r].length);
	}

	public static int getPriceCardName(int r, int stock) {
		return PRICE_CARD_NAME_TEXT + r * 6 + stock;
	}

	/**
	 * Keeps a level inside a table of the given length: a locked item (-1) reads its unlock entry
	 * and a level past the last reads the last.
	 */
	private static int inRange(int level, int length) {
		return level < 0 ? 0 : (level >= length ? length - 1 : level);
	}
}
