/*
 * Builds the walk graphs of each map with HotelGraph.createGraph and checks them through shortest
 * paths from a fixed entry node. namedNodes gathers the node ids GameConstantPosition gives for a
 * map, and route asks one graph for the path from the entry to one of them. Both tests loop over
 * every map index and over the primary and secondary graphs, so createGraph must run for a map
 * before the two getters are read.
 */
package com.garlevel.resorttycoon.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garlevel.shortestpathalgo.Graphs;
import com.garlevel.shortestpathalgo.Node;
import com.garlevel.shortestpathalgo.Path;

/** The walk graphs of every map, both the primary one and the second customer's one. */
@RunWith(RobolectricTestRunner.class)
public class HotelGraphTest {

	/**
	 * Node id every route here starts from.
	 */
	private static final int ENTRY = 25;

	/** Every node id GameConstantPosition names for map r (0 there means "no node"). */
	private static Vector<Integer> namedNodes(int r) {
		Vector<Integer> ids = new Vector<Integer>();
		int[] single = { GameConstantPosition.CUSTOMER_RECEPTION_COUNTER_NODE, GameConstantPosition.HERO_RECEPTION_COUNTER_NODE,
				GameConstantPosition.LIFT_LOWEST_NODE, GameConstantPosition.LIFT_UPPER_NODE, GameConstantPosition.PAINTING_NODE,
				GameConstantPosition.FISH_TANK_NODE, GameConstantPosition.WASHED_CLOTH_UNIT_NODE,
				GameConstantPosition.WASHINGMACHINE_STAND_NODE, GameConstantPosition.CHECKOUT_NODE, GameConstantPosition.COUCH1_NODE,
				GameConstantPosition.COUCH2_NODE, GameConstantPosition.DUSTBIN_NODE,
				GameConstantPosition.COLDDRINKS_STAND_NODE[r], GameConstantPosition.SANDWICH_STAND_NODE[r],
				GameConstantPosition.SALAD_STAND_NODE[r], GameConstantPosition.COSTUME_STAND_NODE[r],
				GameConstantPosition.MAGZINE_STAND_NODE[r], GameConstantPosition.NEWSPAPAER_STAND_NODE[r],
				GameConstantPosition.LUGGAGE_NODE[r], GameConstantPosition.POOL_NODE[r], GameConstantPosition.MOCKTAIL_COUNTER_NODE[r] };
		// The single ids and the per-map lists are scanned alike; per-map tables are indexed by r,
		// and the two outing tables hold two lists for each map.
		int[][] lists = { single, GameConstantPosition.NODEFOR_CUST_IN_LOBBY, GameConstantPosition.COTTAGE_NODE_IDS,
				GameConstantPosition.COTTAGE_NODE_IDS_FOR_CUST, GameConstantPosition.powerupNode[r],
				GameConstantPosition.waitingNodeAreyForCustomer[r], GameConstantPosition.OUTING_NODE_ID[r][0],
				GameConstantPosition.OUTING_NODE_ID[r][1], GameConstantPosition.OUTING_NODE_ID_OPTIONAL[r][0],
				GameConstantPosition.OUTING_NODE_ID_OPTIONAL[r][1] };
		for (int[] list : lists) {
			for (int id : list) {
				// Skips 0, which marks an empty slot, and ids already added, so each node is
				// routed to once per graph.
				if (id != 0 && !ids.contains(id)) {
					ids.add(id);
				}
			}
		}
		return ids;
	}

	private static Vector route(Graphs graph, int to) {
		Node target = graph.getNodeWithID(to);
		// Fails with the id when the graph has no such node, before any search, so a missing node
		// is told apart from an unreachable one.
		assertNotNull("node " + to, target);
		Path path = graph.getShortestPath(graph.getNodeWithID(ENTRY), target);
		assertNotNull("no route from the entry to " + to, path);
		// The nodes run from the entry to the target; both tests rely on that order.
		return path.getNodes();
	}

	@Test
	public void everyNamedNodeIsReachableFromTheEntryOnBothGraphs() {
		for (int r = 0; r < GameConstantPosition.graphNodePosition.length; r++) {
			HotelGraph.createGraph(r, 0);
			for (Graphs graph : new Graphs[] { HotelGraph.getPrimaryPath(), HotelGraph.getSecondaryPath() }) {
				for (int id : namedNodes(r)) {
					Vector nodes = route(graph, id);
					// A path ending anywhere else would mean the search did not reach the node it
					// was asked for.
					assertEquals("map " + r + " route to " + id, id, ((Node) nodes.lastElement()).getNodeId());
				}
			}
		}
	}

	/**
	 * The lift is the only way between floors: on every route from the entry, two neighbours on
	 * different floors are the lift's nodes 9 (floor 1) and 10 (floor 2), and the rooms are
	 * upstairs.
	 */
	@Test
	public void routesBetweenFloorsPassTheLift() {
		for (int r = 0; r < GameConstantPosition.graphNodePosition.length; r++) {
			HotelGraph.createGraph(r, 9);
			for (Graphs graph : new Graphs[] { HotelGraph.getPrimaryPath(), HotelGraph.getSecondaryPath() }) {
				// The lift's lower and upper nodes and every room node must sit on floors 1, 2 and
				// 2 before any route is checked.
				assertEquals(1, graph.getNodeWithID(GameConstantPosition.LIFT_LOWEST_NODE).getFloorID());
				assertEquals(2, graph.getNodeWithID(GameConstantPosition.LIFT_UPPER_NODE).getFloorID());
				for (int room : GameConstantPosition.COTTAGE_NODE_IDS) {
					assertEquals(2, graph.getNodeWithID(room).getFloorID());
				}
				for (int id : namedNodes(r)) {
					Vector nodes = route(graph, id);
					for (int i = 1; i < nodes.size(); i++) {
						Node a = (Node) nodes.elementAt(i - 1);
						Node b = (Node) nodes.elementAt(i);
						// At a floor change the two ids must add up to the two lift ids and the
						// first must be a lift node, which together force the pair to be the lift:
						// 9 and 10 sum to 19 and pass, while 8 and 11 also sum to 19 but fail the
						// second check.
						if (a.getFloorID() != b.getFloorID()) {
							assertEquals("map " + r + " route to " + id + " changes floor outside the lift",
									GameConstantPosition.LIFT_LOWEST_NODE + GameConstantPosition.LIFT_UPPER_NODE,
									a.getNodeId() + b.getNodeId());
							assertTrue(a.getNodeId() == GameConstantPosition.LIFT_LOWEST_NODE
									|| a.getNodeId() == GameConstantPosition.LIFT_UPPER_NODE);
						}
					}
				}
			}
		}
	}
}
