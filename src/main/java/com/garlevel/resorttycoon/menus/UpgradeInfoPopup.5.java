package com.garlevel.resorttycoon.menus;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.customisedMenu.UpgradeInfoClass;
import com.garlevel.resorttycoon.utility.CustomerGenerateion;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.view.rooms.Cottage;

public class UpgradeInfoPopup {

	/**
	 * This is static, so every popup instance reads and changes the same container. It must be
	 * built before any load method runs.
	 */
	private static ScrollableContainer upgradeinfoContainer;

	private Integer currentUpgrade;
	int curent_Count;
	int nextCount;

	private void loadLockedAndFullyUpgraded(int currentUpgrade, int customercount, Cottage cottage, boolean isLocked,
			boolean isFullyUpgrade) {

		// The current count comes from the per-level maximum, not from the customercount argument.
		curent_Count = CustomerGenerateion.getInstance().getMaxCustomerCountePerLevel();

		Util.findControl(upgradeinfoContainer, 11).getRelativeLocation()
				.setRelativeControlX(29);
		Util.findControl(upgradeinfoContainer, 11).getRelativeLocation()
				.setRelativeRelationX(7);

		Util.findControl(upgradeinfoContainer, 34).getRelativeLocation()
				.setRelativeControlX(11);
		Util.findControl(upgradeinfoContainer, 34).getRelativeLocation()
				.setRelativeRelationX(1);
		Util.findControl(upgradeinfoContainer, 34).getRelativeLocation()
				.setAdditionalPaddingX(Constants.PADDING << 1);
		
		TextControl currentUpgradeText = ((TextControl) Util.findControl(upgradeinfoContainer, 14));
		currentUpgradeText.setText(LocalizedText.getGameLaguageText(54) + " " + (currentUpgrade+1));
		// The stored upgrade is one-based and matches the label: an index of 0 shows as 1.
		this.currentUpgrade = currentUpgrade + 1;
		((TextControl) Util.findControl(upgradeinfoContainer, 36))
				.setText(Integer.toString(customercount));

		// Hidden controls are also excluded from the parent's wrap size, so the popup does not
		// keep empty space for them.
		Util.findControl(upgradeinfoContainer, 6).setVisible(false);
		Util.findControl(upgradeinfoContainer, 26).setVisible(false);
		Util.findControl(upgradeinfoContainer, 13).setVisible(false);
		Util.findControl(upgradeinfoContainer, 13)
				.setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 6)
				.setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 26).setSkipParentWrapSizeCalc(true);
		// The cottage ID is 1-based, so it drops by one to index the table. An unlocked cottage
		// reads the slot at its current upgrade number; a locked one that is not fully upgraded
		// reads the next slot. Locked and fully upgraded leaves nextCount unchanged.
		if (!isLocked)
			nextCount = LevelCreator.totalCus_Count[ResortTycoonCanvas.getRestaurantID()][cottage.getCottageID() - 1][cottage
					.getRoomUpgradeNo()];
		else if (isLocked && !isFullyUpgrade) {
			nextCount = LevelCreator.totalCus_Count[ResortTycoonCanvas.getRestaurantID()][cottage.getCottageID() - 1][cottage
					.getRoomUpgradeNo()+1];
		}

		if (isFullyUpgrade) {
			Util.findControl(upgradeinfoContainer, 34).getRelativeLocation()
					.setAdditionalPaddingX(Constants.PADDING << 1);
			// Shifts control 11 left by a quarter of its own width. For example, a width of 200
			// gives a padding of -50.
			Util.findControl(upgradeinfoContainer, 11)
					.getRelativeLocation()
					.setAdditionalPaddingX(-(Util
							.findControl(upgradeinfoContainer, 11)
							.getWidth() >> 2));
			Util.findControl(upgradeinfoContainer, 23)
					.getRelativeLocation().setRelativeControlX(11);
			Util.findControl(upgradeinfoContainer, 23)
					.getRelativeLocation().setRelativeRelationX(2);
			Util.findControl(upgradeinfoContainer, 12).getRelativeLocation()
					.setRelativeControlX(11);
			Util.findControl(upgradeinfoContainer, 12).getRelativeLocation()
					.setRelativeRelationX(2);

			Util.findControl(upgradeinfoContainer, 23)
					.getRelativeLocation().setAdditionalPaddingX(Constants.PADDING >> 1);
			Util.findControl(upgradeinfoContainer, 26).getRelativeLocation()
					.setAdditionalPaddingX(Constants.PADDING >> 1);

		}

		// A locked cottage that still has upgrades left hides control 34 and does not fill it.
		// Every other case casts it to UpgradeInfoClass and updates it.
		if (isLocked && !isFullyUpgrade) {
			Util.findControl(upgradeinfoContainer, 34).setVisible(false);
			Util.findControl(upgradeinfoContainer, 34)
					.setSkipParentWrapSizeCalc(true);
		} else {

			UpgradeInfoClass uic = (UpgradeInfoClass) Util.findControl(upgradeinfoContainer,
					34);
			// A zero next count sends true as the fifth argument, which is the only difference
			// between the two calls.
			if (nextCount==0)
			uic.isUpgrade(
					isLocked, curent_Count, nextCount, isFullyUpgrade, true, 100);
			else
				uic.isUpgrade(
						isLocked, curent_Count, nextCount, isFullyUpgrade, false, 100);
		}

		
		// Control 4 is hidden and left out of layout in all three load paths.
		Util.findControl(upgradeinfoContainer, 4).setVisible(false);
		Util.findControl(upgradeinfoContainer, 4).setSkipParentWrapSizeCalc(true);
	}

	private void resetUpgrainfoClass() {
		((UpgradeInfoClass) Util.findControl(upgradeinfoContainer,34)).isUpgrade(
				true, 0, 0, false,false, -1);
	}

	private void loadLockedAndFullyUpgradedForDecorative(int currentUpgrade, int customercount) {

		Util.findControl(upgradeinfoContainer, 11).getRelativeLocation()
				.setRelativeControlX(29);
		Util.findControl(upgradeinfoContainer, 11).getRelativeLocation()
				.setRelativeRelationX(7);

		
		TextControl currentUpgradeText = ((TextControl) Util.findControl(upgradeinfoContainer, 14));
		currentUpgradeText.setText(LocalizedText.getGameLaguageText(54) + "  " + (currentUpgrade+1));
		
		this.currentUpgrade = currentUpgrade + 1;
		((TextControl) Util.findControl(upgradeinfoContainer, 36))
		.setText(Integer.toString(customercount));

		Util.findControl(upgradeinfoContainer, 6).setVisible(false);
		Util.findControl(upgradeinfoContainer, 26).setVisible(false);
		Util.findControl(upgradeinfoContainer, 34).setVisible(false);

		((UpgradeInfoClass) Util.findControl(upgradeinfoContainer, 34)).isUpgrade(
				true, 0, 0, false, false, -1);
		
		Util.findControl(upgradeinfoContainer, 13).setVisible(false);
		Util.findControl(upgradeinfoContainer, 13)
				.setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 6)
				.setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 26).setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 34).setSkipParentWrapSizeCalc(true);

		Util.findControl(upgradeinfoContainer, 4).setVisible(false);
		Util.findControl(upgradeinfoContainer, 4).setSkipParentWrapSizeCalc(true);
	}
	
	private void loadLockedAndFullyUpgradedForUnit(int currentUpgrade, int customercount , int limit) {

		Util.findControl(upgradeinfoContainer, 11).getRelativeLocation()
				.setRelativeControlX(29);
		Util.findControl(upgradeinfoContainer, 11).getRelativeLocation()
				.setRelativeRelationX(7);

		TextControl currentUpgradeText = ((TextControl) Util.findControl(upgradeinfoContainer, 14));
		currentUpgradeText.setText(LocalizedText.getGameLaguageText(54) + "  " + (currentUpgrade+1));
		
		this.currentUpgrade = currentUpgrade + 1;
		((TextControl) Util.findControl(upgradeinfoContainer, 36))
		.setText(Integer.toString(customercount));

		Util.findControl(upgradeinfoContainer, 6).setVisible(false);
		Util.findControl(upgradeinfoContainer, 26).setVisible(false);
		Util.findControl(upgradeinfoContainer, 34).setVisible(false);

		((UpgradeInfoClass) Util.findControl(upgradeinfoContainer, 34)).isUpgrade(
				true, 0, 0, false, false, limit);
		
		Util.findControl(upgradeinfoContainer, 13).setVisible(false);
		Util.findControl(upgradeinfoContainer, 13)
				.setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 6)
				.setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 26).setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 34).setSkipParentWrapSizeCalc(true);

		Util.findControl(upgradeinfoContainer, 4).setVisible(false);
		Util.findControl(upgradeinfoContainer, 4).setSkipParentWrapSizeCalc(true);
	}

}
