package com.garlevel.resorttycoon.utility;

/**
 * What HotelMath reads from a resort to work out demand and generate customer requests.
 */
public interface InformationProvider {

	/** One flag per stock item, true when the player has it unlocked. */
	public boolean[] getItemUnlockedInformation();

	/** The sell price the player set for each stock item. */
	public float[] getUserSetPrizes();

	public int getMaxRequestsCanGenerate(int stock);
}
