/*
 * Writes a Vector holding one Node and a nested Vector (a second Node plus the Edge joining the
 * two) with Serilize.serialize, then reads it back with Serilize.deserialize, using
 * DinerSerialize's shared instance as the factory. The checks show the read consumes every written
 * byte and keeps the ids, y, floor and the edge's far end.
 */
package com.garlevel.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Vector;

import org.junit.Test;

import com.garlevel.resorttycoon.utility.DinerSerialize;
import com.garlevel.shortestpathalgo.Edge;
import com.garlevel.shortestpathalgo.Node;

/** A nested Vector read back through the game's own factory, DinerSerialize (Node 0, Edge 1). */
public class SerilizeDinerTest {

	@Test
	public void nestedVectorThroughDinerFactory() throws Exception {
		Node lift = new Node(9, 300, 360, 1);
		Node upper = new Node(10, 300, 165, 2);
		lift.addTwoWayConnectedNode(upper);
		Vector inner = new Vector();
		inner.addElement(upper);
		inner.addElement(lift.getEdges().elementAt(0));
		Vector save = new Vector();
		save.addElement(lift);
		save.addElement(inner);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Serilize.serialize(save, out);
		ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
		Vector read = (Vector) Serilize.deserialize(in, DinerSerialize.getInstance());

		// Zero bytes left means deserialize read exactly what serialize wrote, no more and no
		// less.
		assertEquals(0, in.available());
		assertEquals(9, ((Node) read.elementAt(0)).getNodeId());
		Vector readInner = (Vector) read.elementAt(1);
		Node readUpper = (Node) readInner.elementAt(0);
		assertEquals(10, readUpper.getNodeId());
		assertEquals(165, readUpper.getY());
		assertEquals(2, readUpper.getFloorID());
		// The edge read back still points at upper, id 10.
		assertEquals(10, ((Edge) readInner.elementAt(1)).getNode2().getNodeId());
	}
}
