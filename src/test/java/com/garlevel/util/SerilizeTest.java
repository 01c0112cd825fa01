package com.garlevel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import org.junit.Test;

import com.garlevel.shortestpathalgo.Edge;
import com.garlevel.shortestpathalgo.Node;

/**
 * A save the way ShopSerialize and ResortTycoonCanvas make one: a Vector whose element writes
 * its own fields and its own nested Vector into its bytes, a Vector nested directly, then more
 * data after the Vector that the caller reads on. The factory here makes a shop-like holder
 * (ShopSerialize itself needs the whole game) and, as DinerSerialize does, Node (0) and Edge (1).
 */
public class SerilizeTest {

	/** Like ShopSerialize: an id, a nested Vector through Serilize, then a trailing int. */
	static class Holder implements Serilizable {
		int id;
		Vector inner;
		int after;

		@Override
		public byte[] serialize() throws Exception {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			new DataOutputStream(bytes).writeInt(id);
			Serilize.serialize(inner, bytes);
			new DataOutputStream(bytes).writeInt(after);
			return bytes.toByteArray();
		}

		@Override
		public ByteArrayInputStream deserialize(ByteArrayInputStream in) throws Exception {
			id = new DataInputStream(in).readInt();
			inner = (Vector) Serilize.deserialize(in, FACTORY);
			after = new DataInputStream(in).readInt();
			return in;
		}

		@Override
		public int getClassCode() {
			return -20;
		}
	}

	static final Serilize FACTORY = new Serilize() {
		@Override
		public Serilizable getClassObject(int classId, int minSubId, int maxSubId) {
			if (classId == -20) {
				return new Holder();
			}
			if (classId == 1) {
				return new Edge();
			}
			if (classId == 0) {
				return new Node();
			}
			return null;
		}
	};

	@Test
	public void nestedVectorsReadBackExactly() throws Exception {
		Node a = new Node(7, 120, -40, 2);
		a.setOccupy(true);
		Node b = new Node(9, 5, 6, 1);
		a.addConnectedNode(b);
		Holder shop = new Holder();
		shop.id = 3;
		shop.inner = new Vector();
		shop.inner.addElement(b);
		shop.inner.addElement(new Vector());
		shop.after = 1234567;
		Vector direct = new Vector();
		direct.addElement(a.getEdges().elementAt(0));
		Vector save = new Vector();
		save.addElement(shop);
		save.addElement(a);
		save.addElement(direct);
		save.addElement(null);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Serilize.serialize(save, out);
		new DataOutputStream(out).writeInt(42);

		ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
		Vector read = (Vector) Serilize.deserialize(in, FACTORY);
		assertEquals(42, new DataInputStream(in).readInt());
		assertEquals(0, in.available());

		assertEquals(4, read.size());
		Holder readShop = (Holder) read.elementAt(0);
		assertEquals(3, readShop.id);
		assertEquals(1234567, readShop.after);
		assertEquals(2, readShop.inner.size());
		Node readB = (Node) readShop.inner.elementAt(0);
		assertEquals(9, readB.getNodeId());
		assertEquals(5, readB.getX());
		assertEquals(6, readB.getY());
		assertEquals(1, readB.getFloorID());
		assertEquals(0, ((Vector) readShop.inner.elementAt(1)).size());
		Node readA = (Node) read.elementAt(1);
		assertEquals(7, readA.getNodeId());
		assertEquals(-40, readA.getY());
		assertTrue(readA.isOccupy());
		Edge readEdge = (Edge) ((Vector) read.elementAt(2)).elementAt(0);
		assertEquals(9, readEdge.getNode2().getNodeId());
		assertNull(read.elementAt(3));
	}
}
