package com.garlevel.resorttycoon.menus.customisedMenu.quest;

import com.garlevel.util.Serilizable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A quest row with a target for one game day (subQuestType names what is counted, maxValue the
 * amount). The quest menu also uses empty rows of this class (quest ID -1) to fill the list.
 * Saved with the resort through Serilize (class code 15).
 */
public class QuestTargetSystemCustomControl extends QuestSystemCustomCtrl implements Serilizable {

	public static final int CLASS_CODE = 15;

	private int subQuestType;
	private int maxValue;

	public QuestTargetSystemCustomControl() {
	}

	public void initSpecific(int subQuestType, int maxValue) {
		this.subQuestType = subQuestType;
		this.maxValue = maxValue;
	}

	public int getSubQuest_Type() {
		return subQuestType;
	}

	/**
	 * The game only ever makes upgrade quests (QuestSystemClass.addNewQuest never builds a
	 * day-based one), so no day target is counted here.
	 */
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
		writeRow(this, out);
		out.writeInt(subQuestType);
		out.writeInt(maxValue);
		out.flush();
		return bytes.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream stream) throws Exception {
		DataInputStream in = new DataInputStream(stream);
		readRow(this, in);
		subQuestType = in.readInt();
		maxValue = in.readInt();
		return stream;
	}

	/**
	 * The state every quest row keeps: what init sets, the claim state and whether it is new.
	 * Shared with QuestUpgradeSystemCustomControl; readRow reads exactly what writeRow wrote.
	 */
	static void writeRow(QuestSystemCustomCtrl row, DataOutputStream out) throws IOException {
		out.writeInt(row.getControlID());
		out.writeInt(row.qustID);
		writeString(out, row.getTitle());
		writeString(out, row.getInfo());
		out.writeInt(row.rewardType);
		out.writeInt(row.reward);
		out.writeInt(row.questType);
		out.writeBoolean(row.isDayBasedQuest);
		out.writeInt(row.quetsDay);
		out.writeBoolean(row.isRewardCollectable);
		out.writeBoolean(row.isRewardCollected);
		out.writeBoolean(row.isNew());
	}

	static void readRow(QuestSystemCustomCtrl row, DataInputStream in) throws IOException {
		row.setControlID(in.readInt());
		row.qustID = in.readInt();
		row.setTitle(readString(in));
		row.setInfo(readString(in));
		row.rewardType = in.readInt();
		row.reward = in.readInt();
		row.questType = in.readInt();
		row.isDayBasedQuest = in.readBoolean();
		row.quetsDay = in.readInt();
		row.isRewardCollectable = in.readBoolean();
		row.isRewardCollected = in.readBoolean();
		row.setNew(in.readBoolean());
	}

	private static void writeString(DataOutputStream out, String s) throws IOException {
		out.writeBoolean(s != null);
		if (s != null) {
			out.writeUTF(s);
		}
	}

	private static String readString(DataInputStream in) throws IOException {
		return in.readBoolean() ? in.readUTF() : null;
	}
}
