package com.garlevel.shortestpathalgo;

import java.util.Vector;

/** A walk graph: its nodes, looked up by id, and the shortest route between two of them. */
public class Graphs {

	private Vector nodes = new Vector();

	public Graphs() {
	}

	public void addNode(Node node) {
		Node old = getNodeWithID(node.getNodeId());
		if (old != null) {
			nodes.removeElement(old);
		}
		nodes.addElement(node);
	}

	/** The node with this id, or null when there is none. */
	public Node getNodeWithID(int id) {
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.elementAt(i);
			if (node.getNodeId() == id) {
				return node;
			}
		}
		return null;
	}

	/**
	 * The shortest route (Dijkstra over the edges' distances) from one node to another, or null
	 * when either is null or the destination cannot be reached.
	 */
	public Path getShortestPath(Node from, Node to) {
		if (from == null || to == null) {
			return null;
		}
		Vector reached = new Vector();
		Vector distance = new Vector();
		Vector previous = new Vector();
		Vector done = new Vector();
		reached.addElement(from);
		distance.addElement(Double.valueOf(0));
		previous.addElement(null);
		while (true) {
			int best = -1;
			for (int i = 0; i < reached.size(); i++) {
				if (done.contains(reached.elementAt(i))) {
					continue;
				}
				if (best == -1 || ((Double) distance.elementAt(i)) < ((Double) distance.elementAt(best))) {
					best = i;
				}
			}
			if (best == -1) {
				return null;
			}
			Node node = (Node) reached.elementAt(best);
			if (node == to) {
				Vector route = new Vector();
				int i = best;
				while (i != -1) {
					route.insertElementAt(reached.elementAt(i), 0);
					Node prev = (Node) previous.elementAt(i);
					i = prev == null ? -1 : reached.indexOf(prev);
				}
				return new Path(route);
			}
			done.addElement(node);
			double base = (Double) distance.elementAt(best);
			Vector edges = node.getEdges();
			for (int e = 0; e < edges.size(); e++) {
				Edge edge = (Edge) edges.elementAt(e);
				Node next = edge.getNode2();
				double d = base + edge.getWeight();
				int at = reached.indexOf(next);
				if (at == -1) {
					reached.addElement(next);
					distance.addElement(Double.valueOf(d));
					previous.addElement(node);
				} else if (!done.contains(next) && d < (Double) distance.elementAt(at)) {
					distance.setElementAt(Double.valueOf(d), at);
					previous.setElementAt(node, at);
				}
			}
		}
	}
}
