/*
 * Represents one item carried on the service trolley, identified by a type code plus an extra
 * integer and drawn at a board position. Two items are equal when their type and extra value
 * match, so lists such as the washing machine queue can find an item without holding the same
 * instance. Drawing coordinates come live from the attached XYPosition when there is one and from
 * the cached x and y otherwise, but the y used for depth ordering is always the cached value.
 * Painting picks an icon by type and, for some types, by the current restaurant id.
 */
package com.garlevel.resorttycoon.utility;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.algoritham.YPositionar;
import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;

public class TrollyItems implements YPositionar {	
	public static final int LUGGAGE_ITEM = 0;
	public static final int DIRTY_LAUNDRY_ITEM = 1;
	public static final int WASHED_LAUNDRY_ITEM = 2;	
	public static final int COLDRINK_OR_SOFTIE_ITEM = 4;
	
	/**
	 * Type codes are not in source order: the unprocessed cold drink is 3 and the finished drink
	 * is 4.
	 */
	public static final int COLDRINK_OR_SOFTIE_UNPROCESSED_ITEM = 3;
	
	public static final int SALAD_UNPROCESSED_ITEM = 5;
	public static final int SALAD_PROCESSED_ITEM = 6;
	
	public static final int SANDWICH_UNPROCESSED_ITEM = 7;
	public static final int SANDWICH_PROCESSED_ITEM = 8;
	public static final int NEWSPAPER_ITEM = 9;
	public static final int MAGZINE_ITEM = 10;
	public static final int ROOM_CLEANING_ITEM = 11;
	public static final int SWIMMING_CUSTUME_ITEM = 12;
	public static final int MOCKTAIL_ITEM = 13;
	/**
	 * One of the type constants above. It decides the icon in paint and is half of equality.
	 */
	private int itemType;
	private int addittionalInfo;
	private XYPosition xyPosition;
	private int x;
	private int y;
	
	//itemType = type of item
	//addittionalInfo = extra data compared together with the item type in equals
	public TrollyItems(int itemType, int addittionalInfo, XYPosition xyPosition) {
		setItemType(itemType);
		this.addittionalInfo = addittionalInfo;
		this.xyPosition = xyPosition;
		if(xyPosition!=null) {
			x=this.xyPosition.getX();
		y=this.xyPosition.getY();
		if(ResortTycoonCanvas.getRestaurantID()==3){
			y+=Constants.PADDING;
		}
		}
	}
		
	/**
	 * Position is ignored, so two luggage items with the same extra value match even in different
	 * slots. The argument is cast without a type check, so a non-TrollyItems object throws
	 * ClassCastException and null throws NullPointerException.
	 */
	@Override
	public boolean equals(Object obj){
		TrollyItems checkItem = (TrollyItems)obj; 
		return checkItem.itemType == this.itemType 
				&& this.addittionalInfo == checkItem.addittionalInfo;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
	
	public int getAddittionalInfo() {
		return addittionalInfo;
	}

	/**
	 * Draws the item scaled to width by height at getX, getY. Types with no case here, the
	 * unprocessed salad and unprocessed sandwich, draw nothing.
	 */
	public void paint(Canvas c, Paint p, int height, int width) {
		switch (itemType) {

		case LUGGAGE_ITEM:
			// Luggage is drawn only for extra values 1 to 5, all with the same icon. Any other
			// value draws nothing.
			switch (addittionalInfo) {
			case 1:
				GraphicsUtil.paintRescaleIamge(c, Constants.LUGGAGE_ICON.getImage(), getX(), getY(), width, height, p);
				break;
			case 2:
				GraphicsUtil.paintRescaleIamge(c, Constants.LUGGAGE_ICON.getImage(), getX(), getY(), width, height, p);
				break;
			case 3:
				GraphicsUtil.paintRescaleIamge(c, Constants.LUGGAGE_ICON.getImage(), getX(), getY(), width, height,  p);
				break;
			case 4:
				GraphicsUtil.paintRescaleIamge(c, Constants.LUGGAGE_ICON.getImage(), getX(), getY(), width, height, p);
				break;
			case 5:
				GraphicsUtil.paintRescaleIamge(c, Constants.LUGGAGE_ICON.getImage(), getX(), getY(), width, height, p);
				break;	
			}
			break;
			
		case NEWSPAPER_ITEM	:
			GraphicsUtil.paintRescaleIamge(c, Constants.NEWSPAPER_ORDER_ICON.getImage(), getX(), getY(), width, height, p);
			break;
		
		case MAGZINE_ITEM	:
			GraphicsUtil.paintRescaleIamge(c, Constants.MAGZINE_ORDER_ICON.getImage(), getX(), getY(), width, height,  p);
			break;
			
		case SWIMMING_CUSTUME_ITEM :
			// Restaurants 2 and 3 use the order icon, and every other restaurant uses the trolley
			// variant.
			if(ResortTycoonCanvas.getRestaurantID()==2){
				GraphicsUtil.paintRescaleIamge(c, Constants.COSTUME_ORDER_ICON.getImage(), getX(), getY(), width, height, p);
				}
			else if(ResortTycoonCanvas.getRestaurantID()==3){
				GraphicsUtil.paintRescaleIamge(c, Constants.COSTUME_ORDER_ICON.getImage(), getX(), getY(), width, height,  p);
			}
			else {
				GraphicsUtil.paintRescaleIamge(c, Constants.COSTUME_ORDER_ICON_FOR_TROLY.getImage(), getX(), getY(), width, height,  p);
				}			
			break;
			
		case DIRTY_LAUNDRY_ITEM	:
			GraphicsUtil.paintRescaleIamge(c, Constants.DIRTY_LAUNDRY_ORDER_ICON.getImage(), getX(), getY(), width, height, p);
			break;
			
		case WASHED_LAUNDRY_ITEM	:
			GraphicsUtil.paintRescaleIamge(c, Constants.LAUNDRY_COMPLETED_ORDER_ICON.getImage(), getX(), getY(), width, height,  p);
			break;
		
		case COLDRINK_OR_SOFTIE_UNPROCESSED_ITEM :
		case COLDRINK_OR_SOFTIE_ITEM	:
			// Restaurant 0 shows the order icon and other restaurants show the trolley icon, for
			// both the unprocessed and the finished drink.
			if (ResortTycoonCanvas.getRestaurantID() == 0) {
				GraphicsUtil.paintRescaleIamge(c,
						Constants.COLD_DRINKS_ORDER_ICON.getImage(), getX(), getY(),
						width, height, p);
			} else {
				GraphicsUtil.paintRescaleIamge(c,
						Constants.COLD_DRINK_IN_TROLLEY_ICON.getImage(), getX(), getY(),
						width, height, p);

			}
			break;
			
		case SANDWICH_PROCESSED_ITEM :
			GraphicsUtil.paintRescaleIamge(c, Constants.SANDWICH_ORDER_ICON.getImage(), getX(), getY(), width, height, p);
			break;
		
		case MOCKTAIL_ITEM :
			GraphicsUtil.paintRescaleIamge(c, Constants.MOCTAIL_ORDER_ICON.getImage(), getX(), getY(), width, height,  p);
			break;
			
		case SALAD_PROCESSED_ITEM	:
			GraphicsUtil.paintRescaleIamge(c, Constants.SALAD_ORDER_ICON.getImage(), getX(), getY(), width, height, p);
			break;
		case ROOM_CLEANING_ITEM	:
		GraphicsUtil.paintRescaleIamge(c, Constants.GARBAGE_BAG.getImage(), getX(), getY(), width, height, p);
		break;
		
		}
		
	}

	@Override
	public int getObjectTileID() {
		return 14;
	}
	public XYPosition getXyPosition() {
		return xyPosition;
	}

	/**
	 * Re-caches the coordinates without the restaurant 3 padding that the constructor adds. A null
	 * position keeps the old cached values.
	 */
	public void setXyPosition(XYPosition xyPosition) {
			this.xyPosition = xyPosition;
			if(xyPosition!=null){
				x=xyPosition.getX();
			y=this.xyPosition.getY();
			}
	}
	
	/**
	 * The attached position wins over the cached value, so setX has no visible effect while a
	 * position is attached.
	 */
	public int getX() {
			if(xyPosition!=null){
				return xyPosition.getX();
			}
		return x;
	}

	public int getY() {
			if(xyPosition!=null){
				return xyPosition.getY();
			}
		return y;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	/**
	 * Returns the cached y, which can differ from getY: in restaurant 3 it carries the
	 * constructor's padding, and it does not follow later moves of the position.
	 */
	@Override
	public int getObjectPositionY() {
		return y;
	}

}
