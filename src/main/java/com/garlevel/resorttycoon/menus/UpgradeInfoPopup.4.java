package com.garlevel.resorttycoon.menus;
import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.NinePatchPNGBox;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.utility.LevelCreator;

/**
 * Builds the upgrade info popup for decorative units. Controls are found by numeric ID inside the
 * shared static container, so every call rewrites state left by the previous one.
 */
public class UpgradeInfoPopup {
	private static boolean isRecommended;
	private static ScrollableContainer upgradeinfoContainer;
	/**
	 * Reset to 0 on every call; it is set to level + 2 only for an owned unit.
	 */
	private Integer currentUpgrade;

	NinePatchPNGBox pngBox;
	NinePatchPNGBox pngBoxrecommanded;

	/**
	 * Read through isShowHelp(); it lets the help steps lock control 21.
	 */
	private boolean isShowHelp = false;

	
	/**
	 * Fills the shared upgrade popup for one decorative unit of the current restaurant and marks
	 * it as selected in DecorationShopMenu. Only unit IDs 0 and 2 to 11 have a branch; any other
	 * ID keeps the previous unit texts. fromWhere 1 gives the plain variant.
	 */
	private void setShopUpgradePopupForDecoratives(int unitID, int fromWhere) {
		currentUpgrade = 0;

		// Child 0 of this container holds the unit name. Every unit branch writes it, and the
		// fromWhere branch later sets this container's frame.
		Container LockedAndFullyUpgradedContainer = (Container) Util.findControl(upgradeinfoContainer, 17);
		TextControl header = (TextControl) Util.findControl(upgradeinfoContainer, 14);
		// Font-height sizing is turned off for both header texts 14 and 15.
		header.setSetFontHeight(false);
		((TextControl) Util.findControl(upgradeinfoContainer, 15)).setSetFontHeight(false);

		Util.findControl(upgradeinfoContainer, 29).getRelativeLocation().setAdditionalPaddingX(0);
		// This hides 35 early, but the fromWhere branch at the end sets its final state.
		Util.findControl(upgradeinfoContainer, 35).setVisible(false);
		Util.findControl(upgradeinfoContainer, 35).setSkipParentWrapSizeCalc(true);

		// The selection is set even when unitID is -1, before any text is filled in.
		DecorationShopMenu.getInstance().setSelectedObject(unitID);

		// 30 and 32 get the same fill and border color, so no border line shows around them.
		Util.findControl(upgradeinfoContainer, 30).setBgColor(0xffE4DBB0);

		Util.findControl(upgradeinfoContainer, 32).setBgColor(0xffE4DBB0);

		Util.findControl(upgradeinfoContainer, 30).setBorderColor(0xffE4DBB0);

		Util.findControl(upgradeinfoContainer, 32).setBorderColor(0xffE4DBB0);
		Util.findControl(upgradeinfoContainer, 15).setVisible(true);
		Util.findControl(upgradeinfoContainer, 15).setSkipParentWrapSizeCalc(false);
		Util.findControl(upgradeinfoContainer, 24).setVisible(true);
		Util.findControl(upgradeinfoContainer, 24).setSkipParentWrapSizeCalc(false);
		Util.findControl(upgradeinfoContainer, 26).setVisible(true);
		Util.findControl(upgradeinfoContainer, 26).setSkipParentWrapSizeCalc(false);

		// 6, 13, 4 and 34 are shown and counted in the parent's wrap size for every decorative
		// unit.
		Util.findControl(upgradeinfoContainer, 6).setVisible(true);
		Util.findControl(upgradeinfoContainer, 13).setVisible(true);
		Util.findControl(upgradeinfoContainer, 4).setVisible(true);

		Util.findControl(upgradeinfoContainer, 34).setVisible(true);
		Util.findControl(upgradeinfoContainer, 34).setSkipParentWrapSizeCalc(false);

		Util.findControl(upgradeinfoContainer, 13).setSkipParentWrapSizeCalc(false);
		Util.findControl(upgradeinfoContainer, 6).setSkipParentWrapSizeCalc(false);
		Util.findControl(upgradeinfoContainer, 4).setSkipParentWrapSizeCalc(false);
		// Reset to the default offset on every call. Units 5 to 11 then replace it, and without
		// this reset a larger offset from the previous unit would stay for units 0 to 4.
		Util.findControl(upgradeinfoContainer, 30).getRelativeLocation().setAdditionalPaddingY(-Constants.PADDING);

		// for all decoration same
		Util.findControl(upgradeinfoContainer, 34).getRelativeLocation().setRelativeControlX(34);
		Util.findControl(upgradeinfoContainer, 34).getRelativeLocation().setRelativeRelationX(7);
		// 21 starts selectable and visible. The recommended branch and the help check below may
		// change that.
		Util.findControl(upgradeinfoContainer, 21).setSelectable(true);
		Util.findControl(upgradeinfoContainer, 21).setVisible(true);

		// 11 is placed relative to 34, and 23 and 12 are placed relative to 11, so moving 34
		// shifts all of them. Their X padding is zeroed so offsets from an earlier call do not
		// carry over.
		Util.findControl(upgradeinfoContainer, 11).getRelativeLocation().setRelativeControlX(34);
		Util.findControl(upgradeinfoContainer, 11).getRelativeLocation().setRelativeRelationX(1);

		Util.findControl(upgradeinfoContainer, 34).getRelativeLocation().setAdditionalPaddingX(0);
		Util.findControl(upgradeinfoContainer, 11).getRelativeLocation().setAdditionalPaddingX(0);

		Util.findControl(upgradeinfoContainer, 23).getRelativeLocation().setRelativeControlX(11);
		Util.findControl(upgradeinfoContainer, 23).getRelativeLocation().setRelativeRelationX(2);
		
		Util.findControl(upgradeinfoContainer, 12).getRelativeLocation().setRelativeControlX(11);
		Util.findControl(upgradeinfoContainer, 12).getRelativeLocation().setRelativeRelationX(2);
		Util.findControl(upgradeinfoContainer, 12).getRelativeLocation().setAdditionalPaddingX(0);
		
		// These overwrite the earlier show of 15, 24 and 26. After this call all three are hidden
		// and left out of the parent's wrap size, so the earlier calls have no lasting effect
		// here.
		Util.findControl(upgradeinfoContainer, 15).setVisible(false);
		Util.findControl(upgradeinfoContainer, 15).setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 24).setVisible(false);
		Util.findControl(upgradeinfoContainer, 24).setSkipParentWrapSizeCalc(true);
		Util.findControl(upgradeinfoContainer, 26).setVisible(false);
		Util.findControl(upgradeinfoContainer, 26).setSkipParentWrapSizeCalc(true);

		((TextControl) Util.findControl(upgradeinfoContainer, 36)).setPallate(0);
		((TextControl) Util.findControl(upgradeinfoContainer, 20)).setPallate(0);
		((TextControl) Util.findControl(upgradeinfoContainer, 1)).setPallate(0);

		((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setPallate(9);
		((TextControl) Util.findControl(upgradeinfoContainer, 8)).setPallate(9);
		((TextControl) Util.findControl(upgradeinfoContainer, 14)).setPallate(9);
		((TextControl) Util.findControl(upgradeinfoContainer, 28)).setPallate(9);
		((TextControl) Util.findControl(upgradeinfoContainer, 25)).setPallate(9);
		((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setPallate(9);

		// A stored level of -1 means the unit has no upgrade yet, so both labels keep their
		// previous text. unitID -1 skips this lookup and every unit branch below, leaving only the
		// shared setup and the footer.
		if (unitID != -1) {
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {
				
				((TextControl) Util.findControl(upgradeinfoContainer, 8)).setText(LocalizedText.getGameLaguageText(54) + " " + Integer.toString((ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]) + 1));
				
				((TextControl) Util.findControl(upgradeinfoContainer, 14)).setText(LocalizedText.getGameLaguageText(54) + " " + Integer.toString((ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]) + 2));
				// This always equals the number written to 14. A stored level of 0 shows 1 in 8
				// and 2 in 14, and sets currentUpgrade to 2. It stays 0 when the unit is not owned
				// or unitID is -1.
				currentUpgrade = ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 2;
			}
		}

		if (unitID == 0) {
			// Price rows are indexed [restaurant][unit][level][field]. Field 0 is the amount and
			// field 1 picks the flag: 0 passes true, anything else passes false. For unit 0 the
			// icon always comes from level 0, whatever the current level.
			if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][0][0][1] == 0) {
				setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][0][0][0]);
			} else {
				setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][0][0][0]);
			}
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {
				// A stored level of max - 1 or more counts as fully upgraded. With a max of 3,
				// level 2 shows the maxed view for level 2, and level 1 shows the next upgrade at
				// index 2.
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 0) - 1) {
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][0][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]] + " XP");
					loadLockedAndFullyUpgradedForDecorative(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID],
							(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]])[0]);

				} else {
					// Only the not-yet-maxed path calls this reset. The maxed and not-owned paths
					// go through loadLockedAndFullyUpgradedForDecorative instead. Because the
					// level is below max - 1 here, the level + 1 index is at most max - 1.
					resetUpgrainfoClass();
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][0][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1] + " XP");
					((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString((LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1])[0]));
				}
				((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
						LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 0, 0)));

			} else {
				((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][0][0] + " XP");

				((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
						LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 0, 0)));

				// The unit is not owned yet, so the level-0 price and level-0 XP are shown. The XP
				// label has the form "+" amount " XP", for example "+15 XP".
				loadLockedAndFullyUpgradedForDecorative(0, (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][0])[0]);

			}

			((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 0)));

		} else if (unitID == 2) {

			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {
				// Unit 2 shows the info card for the current level when maxed and for the next
				// level otherwise. Units 0 and 4 to 11 always show card 0.
				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 2) - 1) {
					((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(),
							2, (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]))));
					if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]][1] == 0) {
						setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]][0]);
					} else {
						setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]][0]);
					}

					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]] + " XP");

					loadLockedAndFullyUpgradedForDecorative(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID],
							(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]])[0]);

				} else {

					((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(),
							2, ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1)));

					resetUpgrainfoClass();
					if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1][1] == 0) {
						setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1][0]);
					} else {
						setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1][0]);
					}
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1] + " XP");
					((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString((LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1])[0]));

				}

			} else {

				if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][0][1] == 0) {
					setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][0][0]);
				} else {
					setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][2][0][0]);
				}
				((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][0] + " XP");

				((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
						LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 2, 0)));

				loadLockedAndFullyUpgradedForDecorative(0, (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][0])[0]);

			}

			((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 2)));

		} else if (unitID == 3) {
			// Unit 3 follows the same rules as unit 2: the icon and card info come from the
			// current level when maxed and from the next level otherwise.
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {

				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 3) - 1) {
					((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(),
							3, (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]))));

					if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][3][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]][1] == 0) {
						setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][3][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]][0]);
					} else {
						setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][3][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]][0]);
					}
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]] + " XP");

					loadLockedAndFullyUpgradedForDecorative(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID],
							(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]])[0]);

				} else {

					((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(),
							3, ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1)));

					resetUpgrainfoClass();
					if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][3][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1][1] == 0) {
						setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][3][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1][0]);
					} else {
						setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][3][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1][0]);
					}
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1] + " XP");
					((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString((LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1])[0]));

				}
			} else {

				if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][3][0][1] == 0) {
					setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][3][0][0]);
				} else {
					setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][3][0][0]);
				}
				((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][0] + " XP");

				((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
						LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 3, 0)));

				loadLockedAndFullyUpgradedForDecorative(0, (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][0])[0]);

			}

			((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 3)));

		} else if (unitID == 4) {
			// For units 4 to 8, 10 and 11 the icon is chosen from the level-0 price before
			// ownership is checked. A higher level never changes it. Units 2, 3 and 9 instead look
			// at the current or next level.
			if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][4][0][1] == 0) {
				setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][4][0][0]);
			} else {
				setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][4][0][0]);
			}
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {

				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 4) - 1) {
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]] + " XP");

					loadLockedAndFullyUpgradedForDecorative(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID],
							(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]])[0]);

				} else {
					resetUpgrainfoClass();
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1] + " XP");
					((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString((LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1])[0]));

				}
				((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
						LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 4, 0)));

			} else {
				((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][0] + " XP");

				((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
						LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 4, 0)));

				loadLockedAndFullyUpgradedForDecorative(0, (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][0])[0]);

			}

			((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 4)));

		} else if (unitID == 5) {

			// Units 5 and 6 shift 30 up by four times PADDING. With PADDING 6 the offset is -24,
			// against -6 for the default.
			Util.findControl(upgradeinfoContainer, 30).getRelativeLocation().setAdditionalPaddingY(-(Constants.PADDING << 2));

			if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][5][0][1] == 0) {
				setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][5][0][0]);
			} else {
				setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][5][0][0]);
			}

			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {

				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 5) - 1) {
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]] + " XP");

					loadLockedAndFullyUpgradedForDecorative(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID],
							(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]])[0]);

				} else {
					resetUpgrainfoClass();
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1] + " XP");
					((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString((LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1])[0]));

				}

			} else {
				((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][0] + " XP");

				loadLockedAndFullyUpgradedForDecorative(0, (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][0])[0]);

			}
			((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
					LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 5, 0)));
			((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 5)));

		} else if (unitID == 6) {
			Util.findControl(upgradeinfoContainer, 30).getRelativeLocation().setAdditionalPaddingY(-(Constants.PADDING << 2));

			if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][6][0][1] == 0) {
				setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][6][0][0]);
			} else {
				setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][6][0][0]);
			}

			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {

				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 6) - 1) {
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]] + " XP");

					loadLockedAndFullyUpgradedForDecorative(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID],
							(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]])[0]);

				} else {
					resetUpgrainfoClass();
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1] + " XP");
					((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString((LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1])[0]));

				}

			} else {
				((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][0] + " XP");

				loadLockedAndFullyUpgradedForDecorative(0, (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][0])[0]);

			}
			((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
					LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 6, 0)));
			((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 6)));

		} else if (unitID == 7) {
			// Units 7 to 11 shift 30 up by twice PADDING. With PADDING 6 the offset is -12.
			Util.findControl(upgradeinfoContainer, 30).getRelativeLocation().setAdditionalPaddingY(-(Constants.PADDING << 1));
			if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][7][0][1] == 0) {
				setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][7][0][0]);
			} else {
				setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][7][0][0]);
			}

			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {

				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 7) - 1) {
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]] + " XP");

					loadLockedAndFullyUpgradedForDecorative(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID],
							(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]])[0]);

				} else {
					resetUpgrainfoClass();
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1] + " XP");
					((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString((LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1])[0]));

				}

			} else {
				((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][0] + " XP");

				loadLockedAndFullyUpgradedForDecorative(0, (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][0])[0]);

			}
			((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
					LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 7, 0)));
			// Only restaurant IDs 0 to 3 set this text. For any other ID, child 0 keeps the name
			// written by the previous call.
			if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
				((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText("\"Shout\" " + LocalizedText.getGameLaguageText(94) + " LeRoy");
			} else if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
				((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 7)));
			}

		} else if (unitID == 8) {
			Util.findControl(upgradeinfoContainer, 30).getRelativeLocation().setAdditionalPaddingY(-(Constants.PADDING << 1));

			if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][8][0][1] == 0) {
				setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][8][0][0]);
			} else {
				setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][8][0][0]);
			}
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {

				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 8) - 1) {
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]] + " XP");

					loadLockedAndFullyUpgradedForDecorative(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID],
							(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]])[0]);

				} else {
					resetUpgrainfoClass();
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1] + " XP");
					((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString((LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1])[0]));

				}

			} else {

				((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][0] + " XP");

				loadLockedAndFullyUpgradedForDecorative(0, (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][0])[0]);

			}

			((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
					LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 8, 0)));
			if (ResortTycoonCanvas.getRestaurantID() == 0 || ResortTycoonCanvas.getRestaurantID() == 1) {
				((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText("\"Leaves\" " + LocalizedText.getGameLaguageText(94) + " Stewart");
			} else if (ResortTycoonCanvas.getRestaurantID() == 2 || ResortTycoonCanvas.getRestaurantID() == 3) {
				((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 8)));
			}

		} else if (unitID == 9) {
			Util.findControl(upgradeinfoContainer, 30).getRelativeLocation().setAdditionalPaddingY(-(Constants.PADDING << 1));
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {

				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 9) - 1) {
					// Unit 9 picks its icon from the current level's price when maxed and from
					// level + 1 otherwise. The card info text is set after the branch, always from
					// card 0.
					if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][9][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]][1] == 0) {
						setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][9][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]][0]);
					} else {
						setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][9][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]][0]);
					}
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]] + " XP");

					loadLockedAndFullyUpgradedForDecorative(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID],
							(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]])[0]);

				} else {

					resetUpgrainfoClass();
					if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][9][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1][1] == 0) {
						setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][9][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1][0]);
					} else {
						setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][9][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1][0]);
					}
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1] + " XP");
					((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString((LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1])[0]));

				}
			} else {
				if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][9][0][1] == 0) {
					setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][9][0][0]);
				} else {
					setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][9][0][0]);
				}
				((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][0] + " XP");

				loadLockedAndFullyUpgradedForDecorative(0, (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][0])[0]);

			}
			((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 9)));
			((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
					LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 9, 0)));

		} else if (unitID == 10) {
			Util.findControl(upgradeinfoContainer, 30).getRelativeLocation().setAdditionalPaddingY(-(Constants.PADDING << 1));

			if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][10][0][1] == 0) {
				setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][10][0][0]);
			} else {
				setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][10][0][0]);
			}

			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {

				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 10) - 1) {
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]] + " XP");

					loadLockedAndFullyUpgradedForDecorative(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID],
							(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]])[0]);

				} else {
					resetUpgrainfoClass();
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1] + " XP");
					((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString((LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1])[0]));

				}

			} else {
				((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][0] + " XP");

				loadLockedAndFullyUpgradedForDecorative(0, (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][0])[0]);

			}
			((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
					LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 10, 0)));
			((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 10)));

		} else if (unitID == 11) {
			Util.findControl(upgradeinfoContainer, 30).getRelativeLocation().setAdditionalPaddingY(-(Constants.PADDING << 1));

			if (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][11][0][1] == 0) {
				setImageForCoinOrGem(true, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][11][0][0]);
			} else {
				setImageForCoinOrGem(false, LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][11][0][0]);
			}
			if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] != -1) {

				if (ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] >= LevelCreator.getDecorativeUnitMaxUpgrade(ResortTycoonCanvas.getRestaurantID(), 11) - 1) {
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]] + " XP");

					loadLockedAndFullyUpgradedForDecorative(ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID],
							(LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID]])[0]);

				} else {
					resetUpgrainfoClass();
					((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1] + " XP");
					((TextControl) Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString((LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][ResortTycoonCanvas
							.getcurrentRestorant().getDecorativeCurrentUpgradeNO()[unitID] + 1])[0]));

				}

			} else {
				((TextControl) Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_DECORATION_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitID][0] + " XP");

				loadLockedAndFullyUpgradedForDecorative(0, (LevelCreator.DECORATION_UPGRADE_PRICE[ResortTycoonCanvas.getRestaurantID()][unitID][0])[0]);

			}
			((MultilineTextControl) Util.findControl(upgradeinfoContainer, 31)).setText(
					LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardInfo(ResortTycoonCanvas.getRestaurantID(), 11, 0)));
			((TextControl) LockedAndFullyUpgradedContainer.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getDecorationShopCardName(ResortTycoonCanvas.getRestaurantID(), 11)));

		}
		((TextControl) Util.findControl(upgradeinfoContainer, 25)).setPallate(10);
		// fromWhere 1 always uses the plain frame and hides 18, 35 and 20, whatever isRecommended
		// holds. Any other value shows 18 and leaves the rest to isRecommended.
		if (fromWhere == 1) {

			((Container) Util.findControl(upgradeinfoContainer, 17)).setNinePatchCornerPngBox(pngBox);
			Util.findControl(upgradeinfoContainer, 18).setVisible(false);
			Util.findControl(upgradeinfoContainer, 18).setSelectable(false);

			Util.findControl(upgradeinfoContainer, 35).setVisible(false);
			Util.findControl(upgradeinfoContainer, 35).setSkipParentWrapSizeCalc(true);

			Util.findControl(upgradeinfoContainer, 20).setVisible(false);
			Util.findControl(upgradeinfoContainer, 20).setSelectable(false);
			Util.findControl(upgradeinfoContainer, 20).setSkipParentWrapSizeCalc(true);

		} else {
			Util.findControl(upgradeinfoContainer, 18).setVisible(true);
			Util.findControl(upgradeinfoContainer, 18).setSelectable(true);

			// isRecommended is static, so one value is shared by every popup instance and it must
			// be set before this runs. In the recommended case, 21 is hidden and 35 and 20 are
			// shown together with the recommended frame.
			if (isRecommended) {
				Util.findControl(upgradeinfoContainer, 21).setSelectable(false);
				Util.findControl(upgradeinfoContainer, 21).setVisible(false);
				
				((Container) Util.findControl(upgradeinfoContainer, 17)).setNinePatchCornerPngBox(pngBoxrecommanded);
				Util.findControl(upgradeinfoContainer, 35).setVisible(true);
				Util.findControl(upgradeinfoContainer, 35).setSkipParentWrapSizeCalc(false);
				
				Util.findControl(upgradeinfoContainer, 20).setVisible(true);
				Util.findControl(upgradeinfoContainer, 20).setSelectable(true);
				Util.findControl(upgradeinfoContainer, 20).setSkipParentWrapSizeCalc(false);
				
				((TextControl) Util.findControl(upgradeinfoContainer, 20)).setText(LocalizedText.getGameLaguageText(87));

			} else {
				((Container) Util.findControl(upgradeinfoContainer, 17)).setNinePatchCornerPngBox(pngBox);

				Util.findControl(upgradeinfoContainer, 21).setSelectable(true);
				Util.findControl(upgradeinfoContainer, 21).setVisible(true);
				
				Util.findControl(upgradeinfoContainer, 35).setVisible(false);
				Util.findControl(upgradeinfoContainer, 35).setSkipParentWrapSizeCalc(true);
				
				Util.findControl(upgradeinfoContainer, 20).setVisible(false);
				Util.findControl(upgradeinfoContainer, 20).setSelectable(false);
				Util.findControl(upgradeinfoContainer, 20).setSkipParentWrapSizeCalc(true);
				
			}

		}

		// during these help steps control 21 must not be selectable
		if (isShowHelp() && (HotelIntroductionMenu.getInstance().getIndexID() == 22
				|| HotelIntroductionMenu.getInstance().getIndexID() == 42
				|| HotelIntroductionMenu.getInstance().getIndexID() == 34
				|| HotelIntroductionMenu.getInstance().getIndexID() == 48)) {
			// This is the last write to 21's selectable flag, so it overrides whatever the
			// recommended branch above chose; 21's visibility is left as set above.
			Util.findControl(upgradeinfoContainer, 21).setSelectable(false);
		} else {
			Util.findControl(upgradeinfoContainer, 21).setSelectable(true);
		}

		// Runs after every visibility, skip-wrap and padding change above, so the layout is
		// computed from their final values. A change made after this call is not reflected until
		// the next realign.
		Util.reallignContainer(upgradeinfoContainer);

	}
	
}
