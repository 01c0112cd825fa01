package com.garlevel.resorttycoon.utility;

import com.garlevel.shortestpathalgo.Node;

/**
 * Pairs a target path node with a position. addObject overwrites both, and update has no effect.
 */
public class HeroOverAllWalk {

	private XYPosition xyPosition;
	private Node destinationNode;
	
	public void addObject(Node destinationNode, XYPosition xyPosition) {
		setDestinationNode(destinationNode);
		setXyPosition(xyPosition);
	}

	public void update() {

	}

	/**
	 * @return the destinationNode
	 */
	public Node getDestinationNode() {
		return destinationNode;
	}

	/**
	 * @param destinationNode the destinationNode to set
	 */
	public void setDestinationNode(Node destinationNode) {
		this.destinationNode = destinationNode;
	}

	/**
	 * @return the xyPosition
	 */
	public XYPosition getXyPosition() {
		return xyPosition;
	}

	/**
	 * @param xyPosition the xyPosition to set
	 */
	public void setXyPosition(XYPosition xyPosition) {
		this.xyPosition = xyPosition;
	}

}
