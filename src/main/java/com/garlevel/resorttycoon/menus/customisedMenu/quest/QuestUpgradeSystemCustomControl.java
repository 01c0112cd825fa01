package com.garlevel.resorttycoon.menus.customisedMenu.quest;

import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.ResortTycoonEngine;
import com.garlevel.resorttycoon.menus.HotelPreview;
import com.garlevel.resorttycoon.menus.UpgradeInfoPopup;
import com.garlevel.resorttycoon.view.Couch1;
import com.garlevel.resorttycoon.view.SwimmingPool;
import com.garlevel.resorttycoon.view.rooms.CottageManager;
import com.garlevel.resorttycoon.view.stands.ColdDrinkORSoftieStand;
import com.garlevel.resorttycoon.view.stands.Kitchen;
import com.garlevel.resorttycoon.view.stands.MagzineStand;
import com.garlevel.resorttycoon.view.stands.MocktailCounter;
import com.garlevel.resorttycoon.view.stands.NewsPaperStand;
import com.garlevel.util.Serilizable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * A quest row asking for one upgrade: upgradeObject names the thing (rooms 0 to 4, then the
 * stands and decorations as QuestSystemClass numbers them) and upgradeNo the upgrade step, 1 for
 * the first (unlocking). UpgradeInfoPopup marks it completed when that upgrade is bought. Saved
 * with the resort through Serilize (class code 14).
 */
public class QuestUpgradeSystemCustomControl extends QuestSystemCustomCtrl implements Serilizable {

	public static final int CLASS_CODE = 14;

	private int upgradeObject;
	private int upgradeNo;

	public QuestUpgradeSystemCustomControl() {
	}

	public void initSpecific(int upgradeObject, int upgradeNo) {
		this.upgradeObject = upgradeObject;
		this.upgradeNo = upgradeNo;
	}

	public int getUpgradeObject() {
		return upgradeObject;
	}

	public int getUpgradeNO() {
		return upgradeNo;
	}

	/**
	 * True while this quest is still open and asks for upgrade step currentUpgrade of objectType;
	 * UpgradeInfoPopup passes the step its popup offers (the current level + 2, so 1 for a locked
	 * object).
	 */
	public boolean isQuestAvilabel(int objectType, int currentUpgrade) {
		return !isRewardCollectable && upgradeObject == objectType && upgradeNo == currentUpgrade;
	}

	/**
	 * Go (an open quest's button) opens the upgrade popup of the thing the quest names, the way
	 * UpgradeInfoPopup.isQuestForCurentUpgrade numbers them (rooms 0-4, units, decorations id + 11,
	 * 23 for decoration 11); HotelPreview.setState(2) from the list keeps the way back to it.
	 */
	@Override
	public boolean onpointerRealease(int x, int y) {
		boolean go = !isRewardCollectable && !ResortTycoonEngine.getInstance().isfromPointerDragged(pressedX, pressedY, x, y)
				&& com.garlevel.miniframework.Util.isInRect(getButtonActualX(), getButtonActualY(), getButtonWidth(), getButtonHeight(), x, y);
		super.onpointerRealease(x, y);
		if (!go)
			return false;
		int resId = ResortTycoonCanvas.getRestaurantID();
		Object[] units = { null, null, null, null, null, resId == 2 || resId == 3 ? Kitchen.getInstance().getSandwichStand() : Kitchen.getInstance(),
				ColdDrinkORSoftieStand.getInstance(), MagzineStand.getInstance(), NewsPaperStand.getInstance(), SwimmingPool.getInstance(), MocktailCounter.getInstance(), null, Couch1.getInstance() };
		if (upgradeObject < 5)
			UpgradeInfoPopup.getInstance().setUnitObject(CottageManager.getInstance().getCottage(upgradeObject + 1), false);
		else if (upgradeObject < units.length && units[upgradeObject] != null)
			UpgradeInfoPopup.getInstance().setUnitObject(units[upgradeObject], false);
		else if (upgradeObject == 22)
			UpgradeInfoPopup.getInstance().setUnitObject(Kitchen.getInstance().getGreenSaladStand(), false);
		else
			UpgradeInfoPopup.getInstance().setDecorativeObject(upgradeObject == 23 ? 11 : upgradeObject - 11, false);
		HotelPreview.getInstance().setState(2);
		return false;
	}

	/** Completion comes from UpgradeInfoPopup when the upgrade is bought. */
	@Override
	public void update() {
	}

	@Override
	public int getClassCode() {
		return CLASS_CODE;
	}

	@Override
	public byte[] serialize() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		QuestTargetSystemCustomControl.writeRow(this, out);
		out.writeInt(upgradeObject);
		out.writeInt(upgradeNo);
		out.flush();
		return bytes.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream stream) throws Exception {
		DataInputStream in = new DataInputStream(stream);
		QuestTargetSystemCustomControl.readRow(this, in);
		upgradeObject = in.readInt();
		upgradeNo = in.readInt();
		return stream;
	}
}
