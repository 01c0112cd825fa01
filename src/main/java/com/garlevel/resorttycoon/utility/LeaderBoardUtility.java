/*
 * Builds a net-worth score and submits it, with the best recorded daily profit, to two Play Games
 * leaderboards.
 */
package com.garlevel.resorttycoon.utility;

import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.util.GameActivity;
import com.garlevel.util.GlobalStorage;
import com.google.android.gms.games.Games;

public class LeaderBoardUtility {

    public final static int BASE = 10;

    public void submitUserStatsToLeaderboard() {

	// Assets plus income plus gems at BASE each, truncated after summing: 1000 + 500 + 3 gems
	// gives 1530.
	int totalScore = (int) (ShopSerialize.getTOTAL_ASSET_VALUE() + ShopSerialize.getTOTAL_INCOME() + ShopSerialize.getTOTAL_GEMS() * BASE);

	// Stock is valued at its minimum profit per unit; restaurant i uses slab row i, and the loop
	// stops before the last restaurant in the vector.
	for (int i = 0; i < ResortTycoonCanvas.getRestaurantVector().size() - 1; i++) {
	    ShopSerialize shopSerialize = ((ShopSerialize) ResortTycoonCanvas.getRestaurantVector().elementAt(i));
	    for (int j = 0; j < HotelMath.getInstance().getMIN_PROFIT_SLAB()[i].length; j++) {
		int itemProfite = shopSerialize.getUnitCurrentStock()[j] * HotelMath.getInstance().getMIN_PROFIT_SLAB()[i][j];
		totalScore += itemProfite;
	    }
	}
	int maxProfit = 0;

	// A missing entry or a value that fails the Integer cast leaves maxProfit at 0.
	try {

	    if (GlobalStorage.getInstance().getValue("MAX_PROFIT_TILL_DAY") != null) {
		maxProfit = (Integer) GlobalStorage.getInstance().getValue("MAX_PROFIT_TILL_DAY");
	    }

	} catch (Exception e) {
	    e.printStackTrace();
	}
	submitRichestMan(totalScore, maxProfit);

    }

    public void submitRichestMan(int total, int maxPorifit) {
	// Each call sends one score to the leaderboard named by its ID string through the activity's
	// API client.
	Games.Leaderboards.submitScore(GameActivity.getInstance().getApiClient(), "YOUR_LEADERBOARD_ID_RICHEST_MAN", total);
	Games.Leaderboards.submitScore(GameActivity.getInstance().getApiClient(), "YOUR_LEADERBOARD_ID_MOST_PROFITABLE_DAY", maxPorifit);
    }
}
