package com.garlevel.shortestpathalgo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import com.garlevel.util.Serilizable;

/**
 * A one-way link from node1 to node2, weighted by the straight distance between them. Saved as
 * the two nodes' ids and the weight; a read edge holds bare nodes carrying those ids.
 */
public class Edge implements Serilizable {

	private Node node1;
	private Node node2;
	private double weight;

	public Edge() {
	}

	Edge(Node node1, Node node2) {
		this.node1 = node1;
		this.node2 = node2;
		double dx = node2.getX() - node1.getX();
		double dy = node2.getY() - node1.getY();
		this.weight = Math.sqrt(dx * dx + dy * dy);
	}

	Node getNode1() {
		return node1;
	}

	public Node getNode2() {
		return node2;
	}

	double getWeight() {
		return weight;
	}

	@Override
	public byte[] serialize() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(node1 == null ? -1 : node1.getNodeId());
		out.writeInt(node2 == null ? -1 : node2.getNodeId());
		out.writeDouble(weight);
		out.flush();
		return bytes.toByteArray();
	}

	@Override
	public ByteArrayInputStream deserialize(ByteArrayInputStream in) throws Exception {
		DataInputStream data = new DataInputStream(in);
		int id1 = data.readInt();
		int id2 = data.readInt();
		weight = data.readDouble();
		node1 = id1 == -1 ? null : new Node(id1, 0, 0, 0);
		node2 = id2 == -1 ? null : new Node(id2, 0, 0, 0);
		return in;
	}

	@Override
	public int getClassCode() {
		return 1;
	}
}
