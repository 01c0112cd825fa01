package com.garlevel.resorttycoon.menus;

import com.garlevel.localization.LocalizedText;
import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.ScrollableContainer;
import com.garlevel.miniframework.Util;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.menus.customisedMenu.UpgradeInfoClass;
import com.garlevel.resorttycoon.utility.LevelCreator;
import com.garlevel.resorttycoon.view.stands.StandParent;

/**
 * This container is static, so all instances of the popup share it.
 */
public class UpgradeInfoPopup {
    private static ScrollableContainer upgradeinfoContainer;

    /*
     * Fills the upgrade info popup with a unit's name, price, XP and description,
     * showing the next upgrade when one is available, otherwise the current one.
     */
    private void setUpgradeInfoPopupValue(StandParent object, int unitType, Container upgradeInfoFrame) {
        ((TextControl) upgradeInfoFrame.getChild(0)).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardName(ResortTycoonCanvas.getRestaurantID(), unitType, 0)));
        // A currency flag of 0 means the price is in coins; any other value means gems. This icon
        // stays only when there is no next upgrade to show.
        if (LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo()) == 0) {
            setImageForCoinOrGem(true, LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo()));
        } else {
            setImageForCoinOrGem(false, LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo()));
        }
        // Locked units show their current level's details rather than the next upgrade.
        if (object.isUnlocked()) {
            // A unit counts as fully upgraded once its level reaches max - 1, because levels run
            // from 0. With a max of 3, level 2 is the last one, so the popup shows that level's
            // own text, XP and price.
            if (object.getUnitUpgradeNo() >= LevelCreator.getUnitMaxUPgrade(ResortTycoonCanvas.getRestaurantID(), unitType) - 1) {
                ((MultilineTextControl)Util.findControl(upgradeinfoContainer, 31)).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardInfo(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo())));
                ((TextControl)Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitType][object.getUnitUpgradeNo()] + " XP");
                loadLockedAndFullyUpgradedForUnit(object.getUnitUpgradeNo(), LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo()), unitType);
            } else {
                ((MultilineTextControl)Util.findControl(upgradeinfoContainer, 31)).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardInfo(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo() + 1)));
                resetUpgrainfoClass();
                // This replaces the icon chosen above from the current level, so the icon matches
                // the next upgrade's price instead.
                if (LevelCreator.getUNITS_UPGRADE_PRICE_IS_COIN_OR_GEMS(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo() + 1) == 0) {
                    setImageForCoinOrGem(true, LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo() + 1));
                } else {
                    setImageForCoinOrGem(false, LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo() + 1));
                }
                ((TextControl)Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitType][object.getUnitUpgradeNo() + 1] + " XP");
                ((TextControl)Util.findControl(upgradeinfoContainer, 36)).setText(Integer.toString(LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo() + 1)));

                // Shows how many more tasks the next level allows. For example, 4 tasks now and 6
                // at the next level give an increase of 2. Math.abs means a lower next value also
                // shows as a positive amount.
                int increaseBy = Math.abs(LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][unitType][object.getUnitUpgradeNo() + 1] - LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][unitType][object.getUnitUpgradeNo()]);
                ((UpgradeInfoClass)Util.findControl(upgradeinfoContainer, 34)).isUpgrade(true, LevelCreator.maxTaskPerUnit[ResortTycoonCanvas.getRestaurantID()][unitType][object.getUnitUpgradeNo()], increaseBy, true, false, unitType);
            }
        } else {
            ((MultilineTextControl)Util.findControl(upgradeinfoContainer, 31)).setText(LocalizedText.getGameLaguageText(LevelCreator.getShopCardInfo(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo())));
            ((TextControl)Util.findControl(upgradeinfoContainer, 25)).setText("+" + LevelCreator.XP_ON_UNIT_UPGRADE[ResortTycoonCanvas.getRestaurantID()][unitType][object.getUnitUpgradeNo()] + " XP");
            loadLockedAndFullyUpgradedForUnit(object.getUnitUpgradeNo(), LevelCreator.getUNITS_UPGRADE_PRICE(ResortTycoonCanvas.getRestaurantID(), unitType, object.getUnitUpgradeNo()), 3);
        }

    }

    /**
     * Sets control 39 to the coin or gem image.
     */
    private void setImageForCoinOrGem(boolean isCoin, int price) {
		if (isCoin) {
			((ImageControl)Util.findControl(upgradeinfoContainer, 39)).setIcon(Constants.COIN_IMG.getImage());
		} else {
			((ImageControl)Util.findControl(upgradeinfoContainer, 39)).setIcon(Constants.GEM_IMG.getImage());
		}
	}

}
