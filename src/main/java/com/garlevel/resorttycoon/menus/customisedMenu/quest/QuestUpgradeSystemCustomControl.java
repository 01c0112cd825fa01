package com.garlevel.resorttycoon.menus.customisedMenu.quest;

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
