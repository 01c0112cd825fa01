/*
 * Checks that InsertionSort keeps a Vector in ascending y as items are inserted one by one, with
 * an item placed after earlier ones that have the same y.
 */
package com.garlevel.algoritham;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

/** The paint list stays in ascending y, later equal ys after earlier ones. */
public class InsertionSortTest {

	private static YPositionar at(final int y, final int tile) {
		return new YPositionar() {
			@Override
			public int getObjectPositionY() {
				return y;
			}

			@Override
			public int getObjectTileID() {
				return tile;
			}
		};
	}

	@Test
	public void keepsAscendingY() {
		Vector list = new Vector();
		// Pairs of y and tile id. Sorted, y 100 gives tiles 2 then 4 in insertion order, then y
		// 200, 300 and 400 give 3, 1 and 5, hence 24315.
		int[][] items = { { 300, 1 }, { 100, 2 }, { 200, 3 }, { 100, 4 }, { 400, 5 } };
		for (int[] item : items) {
			InsertionSort.getInstance().insertTosortedPosition(at(item[0], item[1]), list);
		}
		StringBuilder order = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			order.append(((YPositionar) list.elementAt(i)).getObjectTileID());
		}
		assertEquals("24315", order.toString());
	}
}
