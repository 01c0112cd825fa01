/*
 * Singleton serializer that tells the base Serilize which concrete Serilizable to create for a
 * numeric class id. Callers obtain the one shared instance through getInstance.
 */
package com.garlevel.resorttycoon.utility;

import com.garlevel.resorttycoon.menus.customisedMenu.quest.QuestTargetSystemCustomControl;
import com.garlevel.resorttycoon.menus.customisedMenu.quest.QuestUpgradeSystemCustomControl;
import com.garlevel.shortestpathalgo.Edge;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.util.Serilizable;
import com.garlevel.util.Serilize;

public class DinerSerialize extends Serilize {

	private static DinerSerialize dinerSerialize;

	private DinerSerialize() {
	}

	public static DinerSerialize getInstance() {
		if (dinerSerialize == null) {
			dinerSerialize = new DinerSerialize();
		}

		return dinerSerialize;
	}

	/**
	 * Maps classId to a fresh, empty object: -20 is a ShopSerialize(0, false), 15 and 14 are the
	 * quest target and quest upgrade controls, 1 is an Edge and 0 is a Node; any other id returns
	 * null. The sub-id bounds are ignored.
	 */
	@Override
	public Serilizable getClassObject(int classId, int minSubId, int maxSubId) {

		if (classId == -20) {
			return new ShopSerialize(0, false);
		}

		if (classId == 15) {
			return new QuestTargetSystemCustomControl();

		} else if (classId == 14) {
			return new QuestUpgradeSystemCustomControl();

		}
		if (classId == 1) {
			return new Edge();
		}
		if (classId == 0) {
			return new Node();
		}


		return null;
	}

}
