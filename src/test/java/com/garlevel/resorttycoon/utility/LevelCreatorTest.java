/*
 * Checks the design tables in LevelCreator for every resort: first that each per-level table has
 * an entry for each upgrade level the getters report, then that prices and XP rise with the level
 * and that gem prices stay under a quarter of all prices in a resort. The counts of resorts,
 * units, rooms and decorations are fixed here and must match the tables, or the loops skip entries
 * or run past them.
 */
package com.garlevel.resorttycoon.utility;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garlevel.resorttycoon.Constants;

/** The game-design tables of every resort, unit, room and decoration. */
@RunWith(RobolectricTestRunner.class)
public class LevelCreatorTest {

	private static final int RESORTS = 4, UNITS = 7, ROOMS = 5, DECORATIONS = 12;

	@Test
	public void everyUpgradeLevelHasAnEntryInEveryTable() {
		for (int r = 0; r < RESORTS; r++) {
			for (int unit = 0; unit < UNITS; unit++) {
				int levels = LevelCreator.getUnitMaxUPgrade(r, unit);
				assertTrue(levels > 0);
				// A table may be longer than the level count; only a shorter one fails.
				assertTrue("unit XP " + r + "/" + unit, LevelCreator.XP_ON_UNIT_UPGRADE[r][unit].length >= levels);
				assertTrue("unit stock " + r + "/" + unit, LevelCreator.maxTaskPerUnit[r][unit].length >= levels);
			}
			for (int deco = 0; deco < DECORATIONS; deco++) {
				int levels = LevelCreator.getDecorativeUnitMaxUpgrade(r, deco);
				assertTrue(levels > 0);
				assertTrue("decoration price " + r + "/" + deco, LevelCreator.DECORATION_UPGRADE_PRICE[r][deco].length >= levels);
				assertTrue("decoration XP " + r + "/" + deco, LevelCreator.XP_ON_DECORATION_UPGRADE[r][deco].length >= levels);
			}
			for (int room = 0; room < ROOMS; room++) {
				// Rooms have no per-room level count, so every room is held to the one global
				// Constants.MAX_ROOM_UPGRADE.
				assertTrue("room XP " + r + "/" + room, LevelCreator.XP_ON_ROOM_UPGRADE[r][room].length >= Constants.MAX_ROOM_UPGRADE);
				assertTrue("room guests " + r + "/" + room, LevelCreator.totalCus_Count[r][room].length >= Constants.MAX_ROOM_UPGRADE);
			}
		}
	}

	/**
	 * From one level to the next a price grows in the same currency or turns from coins to gems,
	 * never back; the XP grows too, and a rent never falls. Gem prices stay the exception.
	 */
	@Test
	public void pricesRiseWithTheLevel() {
		for (int r = 0; r < RESORTS; r++) {
			int gems = 0, prices = 0;
			for (int unit = 0; unit < UNITS; unit++) {
				// Each row is { amount, currency }, with currency 0 for coins and any other value
				// counted as gems.
				int[][] series = new int[LevelCreator.getUnitMaxUPgrade(r, unit)][];
				for (int level = 0; level < series.length; level++) {
					series[level] = new int[] { LevelCreator.getUNITS_UPGRADE_PRICE(r, unit, level),
							LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(r, unit, level) };
				}
				gems += checkRising("unit " + r + "/" + unit, series, LevelCreator.XP_ON_UNIT_UPGRADE[r][unit]);
				prices += series.length;
			}
			for (int room = 0; room < ROOMS; room++) {
				int[][] series = new int[Constants.MAX_ROOM_UPGRADE][];
				for (int level = 0; level < series.length; level++) {
					series[level] = new int[] { LevelCreator.getROOM_UPGRADE_PRICE(r, room, level),
							LevelCreator.getROOM_PRICE_IS_COIN_OR_GEMS(r, room, level) };
					if (level > 0) {
						// The rent depends only on resort and level, so it must not fall from one
						// level to the next.
						assertTrue("rent " + r + "/" + level, LevelCreator.getRoomTeriff(r, level) >= LevelCreator.getRoomTeriff(r, level - 1));
					}
				}
				gems += checkRising("room " + r + "/" + room, series, LevelCreator.XP_ON_ROOM_UPGRADE[r][room]);
				prices += series.length;
			}
			for (int deco = 0; deco < DECORATIONS; deco++) {
				// Decoration prices are already stored as { amount, currency } rows, so the table
				// is used whole, over its own length rather than getDecorativeUnitMaxUpgrade.
				int[][] series = LevelCreator.DECORATION_UPGRADE_PRICE[r][deco];
				gems += checkRising("decoration " + r + "/" + deco, series, LevelCreator.XP_ON_DECORATION_UPGRADE[r][deco]);
				prices += series.length;
			}
			// Gem prices must be fewer than a quarter of all: with 100 prices, 24 in gems pass and
			// 25 fail.
			assertTrue("resort " + r + " has " + gems + " gem prices of " + prices, gems * 4 < prices);
		}
	}

	/** Checks one item's { amount, currency } series and its XP; returns how many are in gems. */
	private static int checkRising(String item, int[][] series, int[] xp) {
		int gems = 0;
		for (int level = 0; level < series.length; level++) {
			assertTrue(item + " level " + level, series[level][0] > 0);
			// Any nonzero currency counts as gems.
			if (series[level][1] != 0) {
				gems++;
			}
			if (level > 0) {
				int[] before = series[level - 1];
				boolean sameCurrency = before[1] == series[level][1];
				// In the same currency the amount must strictly rise; on a currency change the
				// level before must be in coins, so coins to gems passes and gems to coins fails.
				assertTrue(item + " level " + level + " costs less",
						sameCurrency ? series[level][0] > before[0] : before[1] == 0);
				// XP must strictly rise, and xp needs an entry for each level of the series, or
				// the lookup throws.
				assertTrue(item + " level " + level + " gives less XP", xp[level] > xp[level - 1]);
			}
		}
		return gems;
	}
}
