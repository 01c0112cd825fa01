package com.garlevel.resorttycoon.utility;

import com.garlevel.resorttycoon.Constants;
import com.garlevel.resorttycoon.view.movableentity.Hero;
import com.garlevel.shortestpathalgo.Graphs;
import com.garlevel.shortestpathalgo.Node;

/**
 * The walk graphs of the resort on screen. Node positions come from
 * GameConstantPosition.graphNodePosition (index = node id) shifted by the map offset; the edges and
 * the floors are set here per map. Floor 1 is the lobby level, floor 2 the room corridor above it;
 * the only link between them is the lift, node 9 below and node 10 above, so every route between
 * floors passes both. The primary graph carries single customers, the first of a pair and the hero;
 * the secondary graph carries the second of a pair. It has the same node ids: ids below the
 * secondary position list's length stand at its positions (a step beside the partner, or the
 * pair's own waiting spots 27 to 34), the rest at the primary positions, so every id the game asks
 * for exists in both graphs. Node 0 stands for "no node" and has no edges.
 */
public class HotelGraph {

	private static Graphs primaryPath = new Graphs();
	private static Graphs secondaryPath = new Graphs();

	/** Nodes on the upper floor per map; all others are on the lower floor. */
	private static final int[][] UPPER_FLOOR_NODES = {
			{ 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22 },
			{ 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22 },
			// map 2 puts its pool deck (41, 37) past room 5
			{ 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 37, 41 },
			// map 3 has a terrace (36) off the corridor, between room 3 (12) and node 11 beside the lift
			{ 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 36 },
	};

	/*
	 * Two-way edges per map. Lobby queue 1-4, then 5 to the reception 6; 25 is the entry and 26 the
	 * checkout. The corridor runs 14-13-12-11-10-15-16-17, and each room's inner node (18-22) hangs
	 * off its door node (14, 13, 12, 16, 17). Maps 0 and 1 share one layout.
	 */
	private static final int[][] MAP_0_PRIMARY_EDGES = {
			{ 1, 2 }, { 2, 3 }, { 3, 4 }, { 3, 26 }, { 4, 5 }, { 4, 26 }, { 5, 6 }, { 5, 25 }, { 6, 7 }, { 7, 27 },
			{ 7, 52 }, { 8, 9 }, { 8, 31 }, { 8, 32 }, { 8, 45 }, { 9, 10 }, { 9, 31 }, { 9, 32 }, { 10, 11 }, { 10, 15 },
			{ 11, 12 }, { 12, 13 }, { 12, 20 }, { 13, 14 }, { 13, 19 }, { 14, 18 }, { 15, 16 }, { 16, 17 }, { 16, 21 }, { 17, 22 },
			{ 23, 40 }, { 23, 45 }, { 23, 49 }, { 24, 37 }, { 24, 45 }, { 24, 48 }, { 25, 26 }, { 27, 44 }, { 28, 29 }, { 28, 44 },
			{ 28, 52 }, { 29, 30 }, { 29, 43 }, { 30, 31 }, { 30, 49 }, { 31, 49 }, { 32, 33 }, { 33, 34 }, { 33, 45 }, { 34, 35 },
			{ 34, 41 }, { 35, 36 }, { 35, 41 }, { 35, 46 }, { 36, 46 }, { 36, 47 }, { 37, 48 }, { 37, 50 }, { 38, 40 }, { 38, 48 },
			{ 38, 51 }, { 39, 40 }, { 39, 43 }, { 39, 51 }, { 40, 49 }, { 40, 51 }, { 41, 46 }, { 41, 50 }, { 42, 43 }, { 42, 52 },
			{ 44, 52 }, { 46, 47 },
	};

	private static final int[][] MAP_0_SECONDARY_EDGES = {
			{ 1, 2 }, { 2, 3 }, { 3, 4 }, { 3, 26 }, { 4, 5 }, { 4, 26 }, { 5, 6 }, { 5, 25 }, { 6, 7 }, { 6, 25 },
			{ 7, 25 }, { 7, 52 }, { 8, 9 }, { 8, 23 }, { 8, 24 }, { 8, 31 }, { 8, 45 }, { 8, 49 }, { 9, 10 }, { 9, 49 },
			{ 10, 11 }, { 10, 15 }, { 11, 12 }, { 12, 13 }, { 12, 20 }, { 13, 14 }, { 13, 19 }, { 14, 18 }, { 15, 16 }, { 16, 17 },
			{ 16, 21 }, { 17, 22 }, { 23, 28 }, { 23, 45 }, { 23, 49 }, { 24, 32 }, { 24, 45 }, { 27, 43 }, { 27, 49 }, { 28, 39 },
			{ 28, 40 }, { 29, 38 }, { 29, 48 }, { 30, 31 }, { 30, 34 }, { 30, 35 }, { 30, 41 }, { 30, 46 }, { 31, 33 }, { 31, 35 },
			{ 31, 41 }, { 32, 37 }, { 32, 50 }, { 33, 35 }, { 34, 35 }, { 34, 36 }, { 36, 46 }, { 36, 47 }, { 37, 48 }, { 38, 40 },
			{ 38, 51 }, { 39, 43 }, { 39, 51 }, { 40, 51 }, { 41, 50 }, { 42, 43 }, { 42, 52 }, { 44, 52 }, { 45, 48 }, { 46, 47 },
	};

	private static final int[][] MAP_2_PRIMARY_EDGES = {
			{ 1, 2 }, { 2, 3 }, { 2, 26 }, { 3, 4 }, { 3, 26 }, { 4, 5 }, { 4, 25 }, { 5, 6 }, { 5, 25 }, { 6, 27 },
			{ 7, 27 }, { 7, 44 }, { 8, 9 }, { 8, 31 }, { 8, 32 }, { 9, 10 }, { 9, 31 }, { 9, 32 }, { 9, 45 }, { 10, 11 },
			{ 10, 15 }, { 11, 12 }, { 12, 13 }, { 12, 20 }, { 13, 14 }, { 13, 19 }, { 14, 18 }, { 15, 16 }, { 16, 17 }, { 16, 21 },
			{ 17, 22 }, { 17, 41 }, { 23, 24 }, { 23, 40 }, { 23, 42 }, { 23, 49 }, { 24, 32 }, { 24, 33 }, { 24, 48 }, { 24, 50 },
			{ 27, 44 }, { 28, 44 }, { 28, 52 }, { 29, 43 }, { 29, 49 }, { 29, 52 }, { 30, 31 }, { 30, 49 }, { 31, 45 }, { 32, 33 },
			{ 33, 34 }, { 34, 35 }, { 34, 50 }, { 35, 36 }, { 35, 50 }, { 36, 46 }, { 37, 41 }, { 38, 39 }, { 38, 42 }, { 38, 51 },
			{ 39, 48 }, { 40, 42 }, { 40, 43 }, { 40, 51 }, { 42, 48 }, { 42, 51 }, { 43, 49 }, { 43, 52 }, { 46, 47 }, { 46, 50 },
			{ 48, 50 },
	};

	private static final int[][] MAP_2_SECONDARY_EDGES = {
			{ 1, 2 }, { 2, 3 }, { 2, 26 }, { 3, 4 }, { 3, 26 }, { 4, 5 }, { 4, 25 }, { 5, 6 }, { 5, 25 }, { 6, 7 },
			{ 7, 44 }, { 7, 52 }, { 8, 9 }, { 8, 24 }, { 8, 45 }, { 8, 49 }, { 9, 10 }, { 9, 32 }, { 10, 11 }, { 10, 15 },
			{ 11, 12 }, { 12, 13 }, { 12, 20 }, { 13, 14 }, { 13, 19 }, { 14, 18 }, { 15, 16 }, { 16, 17 }, { 16, 21 }, { 17, 22 },
			{ 17, 41 }, { 23, 24 }, { 23, 28 }, { 23, 42 }, { 23, 49 }, { 24, 32 }, { 24, 48 }, { 24, 50 }, { 27, 43 }, { 27, 49 },
			{ 27, 52 }, { 28, 40 }, { 28, 43 }, { 28, 49 }, { 29, 38 }, { 29, 39 }, { 29, 42 }, { 29, 48 }, { 30, 33 }, { 30, 35 },
			{ 30, 36 }, { 30, 50 }, { 31, 32 }, { 31, 33 }, { 32, 50 }, { 33, 35 }, { 34, 36 }, { 35, 36 }, { 36, 46 }, { 37, 41 },
			{ 38, 39 }, { 38, 42 }, { 38, 51 }, { 40, 42 }, { 40, 51 }, { 42, 48 }, { 42, 51 }, { 44, 52 }, { 45, 49 }, { 46, 47 },
			{ 46, 50 }, { 48, 50 },
	};

	private static final int[][] MAP_3_PRIMARY_EDGES = {
			{ 1, 2 }, { 2, 3 }, { 3, 4 }, { 3, 26 }, { 4, 5 }, { 4, 26 }, { 5, 6 }, { 5, 25 }, { 6, 7 }, { 7, 27 },
			{ 7, 52 }, { 8, 9 }, { 8, 31 }, { 8, 32 }, { 8, 45 }, { 9, 10 }, { 9, 31 }, { 9, 32 }, { 10, 11 }, { 10, 15 },
			{ 11, 12 }, { 11, 36 }, { 12, 13 }, { 12, 20 }, { 12, 36 }, { 13, 14 }, { 13, 19 }, { 14, 18 }, { 15, 16 }, { 16, 17 },
			{ 16, 21 }, { 17, 22 }, { 23, 40 }, { 23, 45 }, { 23, 49 }, { 24, 37 }, { 24, 45 }, { 24, 48 }, { 25, 26 }, { 27, 44 },
			{ 28, 29 }, { 28, 44 }, { 28, 52 }, { 29, 30 }, { 29, 43 }, { 30, 31 }, { 30, 49 }, { 31, 49 }, { 32, 33 }, { 33, 34 },
			{ 33, 45 }, { 34, 35 }, { 34, 41 }, { 35, 41 }, { 35, 47 }, { 37, 48 }, { 37, 50 }, { 38, 40 }, { 38, 48 }, { 38, 51 },
			{ 39, 40 }, { 39, 42 }, { 39, 51 }, { 41, 46 }, { 41, 50 }, { 42, 43 }, { 43, 49 }, { 43, 52 }, { 44, 52 }, { 45, 49 },
			{ 46, 47 },
	};

	private static final int[][] MAP_3_SECONDARY_EDGES = {
			{ 1, 2 }, { 2, 3 }, { 3, 4 }, { 3, 26 }, { 4, 5 }, { 4, 26 }, { 5, 6 }, { 5, 25 }, { 6, 7 }, { 6, 25 },
			{ 7, 25 }, { 7, 42 }, { 7, 52 }, { 8, 9 }, { 8, 33 }, { 8, 45 }, { 8, 49 }, { 9, 10 }, { 9, 49 }, { 10, 11 },
			{ 10, 15 }, { 11, 12 }, { 11, 36 }, { 12, 13 }, { 12, 20 }, { 12, 36 }, { 13, 14 }, { 13, 19 }, { 14, 18 }, { 15, 16 },
			{ 16, 17 }, { 16, 21 }, { 17, 22 }, { 23, 28 }, { 23, 45 }, { 23, 49 }, { 24, 37 }, { 24, 45 }, { 27, 43 }, { 27, 49 },
			{ 28, 39 }, { 28, 40 }, { 29, 38 }, { 29, 48 }, { 30, 31 }, { 30, 35 }, { 30, 47 }, { 31, 41 }, { 32, 37 }, { 32, 50 },
			{ 33, 35 }, { 34, 35 }, { 34, 47 }, { 37, 48 }, { 38, 40 }, { 38, 51 }, { 39, 40 }, { 39, 42 }, { 39, 51 }, { 40, 48 },
			{ 41, 50 }, { 42, 43 }, { 43, 52 }, { 44, 52 }, { 46, 47 },
	};

	private static final int[][][] PRIMARY_EDGES = { MAP_0_PRIMARY_EDGES, MAP_0_PRIMARY_EDGES, MAP_2_PRIMARY_EDGES,
			MAP_3_PRIMARY_EDGES };
	private static final int[][][] SECONDARY_EDGES = { MAP_0_SECONDARY_EDGES, MAP_0_SECONDARY_EDGES,
			MAP_2_SECONDARY_EDGES, MAP_3_SECONDARY_EDGES };

	/**
	 * Builds both graphs of a resort from the positions as they are now (call it after the
	 * positions are ported and the map offset is set). mode is 9 for a resort still for sale and 0
	 * or -1 for an owned one; the walks are the same either way.
	 */
	public static void createGraph(int restaurantId, int mode) {
		int[][][] positions = GameConstantPosition.graphNodePosition[restaurantId];
		primaryPath = build(restaurantId, positions[0], positions[0], PRIMARY_EDGES[restaurantId]);
		secondaryPath = build(restaurantId, positions[1], positions[0], SECONDARY_EDGES[restaurantId]);
		// the hero walks the new primary graph (customers take it when they are made)
		Hero.getInstance().loadGraph();
	}

	public static Graphs getPrimaryPath() {
		return primaryPath;
	}

	public static Graphs getSecondaryPath() {
		return secondaryPath;
	}

	/** Nodes take their place from own, or from others for ids own does not list. */
	private static Graphs build(int map, int[][] own, int[][] others, int[][] edges) {
		Graphs graph = new Graphs();
		for (int id = 0; id < others.length; id++) {
			int[] xy = id < own.length ? own[id] : others[id];
			graph.addNode(new Node(id, xy[0] + Constants.mapXY.getMapX(), xy[1] + Constants.mapXY.getmapY(),
					floorOf(map, id)));
		}
		for (int i = 0; i < edges.length; i++) {
			graph.getNodeWithID(edges[i][0]).addTwoWayConnectedNode(graph.getNodeWithID(edges[i][1]));
		}
		return graph;
	}

	private static int floorOf(int map, int id) {
		for (int i = 0; i < UPPER_FLOOR_NODES[map].length; i++) {
			if (UPPER_FLOOR_NODES[map][i] == id) {
				return 2;
			}
		}
		return 1;
	}
}
