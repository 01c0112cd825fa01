package com.garlevel.shortestpathalgo;

import java.util.Vector;

/** A route found by Graphs: its nodes from the start to the destination. */
public class Path {

	private final Vector nodes;

	Path(Vector nodes) {
		this.nodes = nodes;
	}

	/** A fresh Vector of the route's nodes, the start first and the destination last. */
	public Vector getNodes() {
		return new Vector(nodes);
	}
}
