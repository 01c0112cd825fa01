package com.garlevel.algoritham;

import java.util.Vector;

/** Keeps a Vector of YPositionar in ascending getObjectPositionY() order as items are added. */
public class InsertionSort {

	private static InsertionSort insertionSort;

	private InsertionSort() {
	}

	public static InsertionSort getInstance() {
		if (insertionSort == null) {
			insertionSort = new InsertionSort();
		}
		return insertionSort;
	}

	/** Inserts the item after every element whose y is not greater, so equal ys keep their order. */
	public void insertTosortedPosition(YPositionar item, Vector list) {
		int y = item.getObjectPositionY();
		int at = list.size();
		while (at > 0 && ((YPositionar) list.elementAt(at - 1)).getObjectPositionY() > y) {
			at--;
		}
		list.insertElementAt(item, at);
	}
}
