package com.garlevel.shortestpathalgo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import com.garlevel.util.Serilizable;

/**
 * A point of a walk graph: an id, a screen position, a floor (1 lower, 2 upper) and the edges
 * that leave it. Saved as id, x, y, floor and occupancy; the edges are not saved with the node.
 */
public class Node implements Serilizable {

	private int nodeId;
	private int x;
	private int y;
	private int floorID;
	private boolean occupy;
	private Vector edges = new Vector();

	public Node() {
	}

	public Node(int id, int x, int y, int floorId) {
		this.nodeId = id;
		this.x = x;
		this.y = y;
		this.floorID = floorId;
	}

	public int getNodeId() {
		return nodeId;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getFloorID() {
		return floorID;
	}

	public boolean isOccupy() {
		return occupy;
	}

	public void setOccupy(boolean occupy) {
		this.occupy = occupy;
	}

	/** The edges leaving this node; callers may remove from it. */
	public Vector getEdges() {
		return edges;
	}

	/** Adds a one-way edge from this node to the given one, once. */
	public void addConnectedNode(Node node) {
		for (int i = 0; i < edges.size(); i++) {
			if (((Edge) edges.elementAt(i)).getNode2() == node) {
				return;
			}
		}
		edges.addElement(new Edge(this, node));
	}

	/** Adds edges both ways between this node and the given one. */
	public void addTwoWayConnectedNode(Node node) {
		addConnectedNode(node);
		node.addConnectedNode(this);
	}

	@Override
	public byte[] serialize() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(nodeId);
		out.writeInt(x);
		out.writeInt(y);
		out.writeInt(floorID);
		out.writeBoolean(occupy);
		out.flush();
		return bytes.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream in) throws Exception {
		DataInputStream data = new DataInputStream(in);
		nodeId = data.readInt();
		x = data.readInt();
		y = data.readInt();
		floorID = data.readInt();
		occupy = data.readBoolean();
		return in;
	}

	@Override
	public int getClassCode() {
		return 0;
	}
}
