/*
 * Animates an order icon flying between two points and reports back when it finishes. The
 * constructor maps the item type to an icon and, when the hero is not on that item's node, moves
 * the destination onto the source so the icon does not travel. It then starts a straight
 * LineWalker when there is no previous parent, or a parabolic arc when there is one. update
 * advances whichever path was chosen and, once that path is done, calls effectComplete on the
 * previous parent if present, else on the new parent, on every later update; paint draws the icon
 * only while its path is running.
 */
package com.garlevel.resorttycoon.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GraphicsUtil;
import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.ResortTycoonCanvas;
import com.garlevel.resorttycoon.utility.GameConstantPosition;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.resorttycoon.view.stands.StandParent;
import com.garlevel.util.LineWalker;
import com.garlevel.util.ParabolicPath;

public class FeedBackEffect {
	private int x, y;
	LineWalker lineWaker = new LineWalker();
	ParabolicPath parabolicPath = new ParabolicPath();
	
	/**
	 * Pixels per update step for the straight path and the arc, shared by all effects.
	 */
	private static int lineWalkerSpeed = 20;
	private static int parabolicPathSpeed = 20;
	StandParent  newParentObject;
	Bitmap icon ;
	StandParent  previousParentObject;
	int itemType;
	/**
	 * Passed to paintRescaleIamge; update sets it to 100 while the arc rises and to 70 once it
	 * falls.
	 */
	int precentage = 100;
	public FeedBackEffect( int itemType,int destionationX, int destionationY,int sourceX, int sourceY,StandParent newParentObject , StandParent previousParentObject) {
		this.itemType =itemType;
		
		switch (itemType) {
		case 0:
			// The node to compare against comes from a per-restaurant table indexed by the current
			// restaurant ID.
			if(Hero.getInstance().getCurrentNode().getNodeId()!=GameConstantPosition.LUGGAGE_NODE[ResortTycoonCanvas.getRestaurantID()]){
				destionationX = sourceX;
				destionationY = sourceY;
			}
			icon= Constants.LUGGAGE_ICON.getImage();
			break;
			
		case 8:
			if(Hero.getInstance().getCurrentNode().getNodeId()!=GameConstantPosition.SANDWICH_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]){
				destionationX = sourceX;
				destionationY = sourceY;
			}
			icon= Constants.SANDWICH_ORDER_ICON.getImage();
			break;
			
		case 6:
			if(Hero.getInstance().getCurrentNode().getNodeId()!=GameConstantPosition.SALAD_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]){
				destionationX = sourceX;
				destionationY = sourceY;
			}
			icon= Constants.SALAD_ORDER_ICON.getImage();
			break;
			
		case 10:
			if(Hero.getInstance().getCurrentNode().getNodeId()!=GameConstantPosition.MAGZINE_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]){
				destionationX = sourceX;
				destionationY = sourceY;
			}
			icon= Constants.MAGZINE_ORDER_ICON.getImage();
			break;
			
		case 4:
			if(Hero.getInstance().getCurrentNode().getNodeId()!=GameConstantPosition.COLDDRINKS_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]){
				destionationX = sourceX;
				destionationY = sourceY;
			}
			icon= Constants.COLD_DRINKS_ORDER_ICON.getImage();
			break;
		case 13:
			if(Hero.getInstance().getCurrentNode().getNodeId()!=GameConstantPosition.MOCKTAIL_COUNTER_NODE[ResortTycoonCanvas.getRestaurantID()]){
				destionationX = sourceX;
				destionationY = sourceY;
			}
			icon= Constants.MOCTAIL_ORDER_ICON.getImage();
			break;
		case 9:
			if(Hero.getInstance().getCurrentNode().getNodeId()!=GameConstantPosition.NEWSPAPAER_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]){
				destionationX = sourceX;
				destionationY = sourceY;
			}
			icon= Constants.NEWSPAPER_ORDER_ICON.getImage();
			break;
			
		case 1:
			// Types 1 and 2 compare against node 33 directly rather than a per-restaurant table.
			if(Hero.getInstance().getCurrentNode().getNodeId()!=33){
				destionationX = sourceX;
				destionationY = sourceY;
			}
			icon= Constants.DIRTY_LAUNDRY_ORDER_ICON.getImage();
			break;
			
		case 2:
			if(Hero.getInstance().getCurrentNode().getNodeId()!=33){
				destionationX = sourceX;
				destionationY = sourceY;
			}
			icon= Constants.LAUNDRY_COMPLETED_ORDER_ICON.getImage();
			break;
			
		case 12:
			if(Hero.getInstance().getCurrentNode().getNodeId()!=GameConstantPosition.COSTUME_STAND_NODE[ResortTycoonCanvas.getRestaurantID()]){
				destionationX = sourceX;
				destionationY = sourceY;
			}
			icon= Constants.COSTUME_ORDER_ICON.getImage();
			break;
			
		// Any other type leaves icon null, which stops the arc path from being drawn.
		default:
			break;
		}
		this.newParentObject = newParentObject;	
		this.previousParentObject = previousParentObject;
		
		// Whether previousParentObject is null picks the kind of path here, and in update it picks
		// which parent is told of completion.
		if(previousParentObject==null){
			lineWaker.init(destionationX, destionationY, sourceX, sourceY);	
			x = lineWaker.getX();
			y= lineWaker.getY();
		}else{
			parabolicPath.ballInit(destionationX, destionationY, sourceX, sourceY, 50);
			x = parabolicPath.getX();
			y= parabolicPath.getY();
		}
		
		
	}

	public void paint(Canvas canvas, Paint paint) {
		if((icon != null &&previousParentObject!=null&& !parabolicPath.hasFall())||(previousParentObject ==null && !lineWaker.isOver()))
		GraphicsUtil.paintRescaleIamge(canvas, icon, x, y,0,precentage, paint);
	}

	public void update() {
		// The inner checks repeat the outer ones, so each branch advances its path at most once
		// per update.
		if((previousParentObject ==null && !lineWaker.isOver())){
			if(!lineWaker.isOver()){
				lineWaker.update(lineWalkerSpeed);
				x = lineWaker.getX();
				y= lineWaker.getY();
				}
		}else if(previousParentObject!=null&& !parabolicPath.hasFall()){
			if(!parabolicPath.isFalling()){
				precentage=100;
			}else{
				precentage=70;
			}
			if(! parabolicPath.hasFall()){
				parabolicPath.update(parabolicPathSpeed);
				x = parabolicPath.getX();
				y= parabolicPath.getY();
			}
		}else{
			
			if(previousParentObject!=null){
				previousParentObject.effectComplete(this);
			}else{
				newParentObject.effectComplete(this);
			}
		}

	}

}
