package com.garlevel.shortestpathalgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Vector;

import org.junit.Test;

/** Shortest routes over the walk graph, the way Customer, Hero and Elevator ask for them. */
public class GraphsTest {

	private static String ids(Vector nodes) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < nodes.size(); i++) {
			s.append(i == 0 ? "" : ",").append(((Node) nodes.elementAt(i)).getNodeId());
		}
		return s.toString();
	}

	/**
	 * 1 to 4 is shortest through 2, but 2 only links back from 4 (one way), so the route has to
	 * go round through 3. A node nothing links to has no route (null).
	 */
	@Test
	public void routeGoesRoundAMissingEdge() {
		Graphs graph = new Graphs();
		Node n1 = new Node(1, 0, 0, 1);
		Node n2 = new Node(2, 100, 0, 1);
		Node n3 = new Node(3, 0, 300, 1);
		Node n4 = new Node(4, 200, 0, 1);
		Node n5 = new Node(5, 500, 500, 2);
		n1.addTwoWayConnectedNode(n2);
		n4.addConnectedNode(n2);
		n1.addTwoWayConnectedNode(n3);
		n3.addTwoWayConnectedNode(n4);
		n5.addConnectedNode(n1);
		graph.addNode(n1);
		graph.addNode(n2);
		graph.addNode(n3);
		graph.addNode(n4);
		graph.addNode(n5);

		Path path = graph.getShortestPath(graph.getNodeWithID(1), graph.getNodeWithID(4));
		assertEquals("1,3,4", ids(path.getNodes()));
		assertNull(graph.getShortestPath(n1, n5));

		// Callers eat the Vector; the next call still gets the whole route.
		path.getNodes().removeAllElements();
		assertEquals("1,3,4", ids(path.getNodes()));

		// Linking 2 to 4 makes the short way open.
		n2.addConnectedNode(n4);
		assertEquals("1,2,4", ids(graph.getShortestPath(n1, n4).getNodes()));
	}
}
