package com.garlevel.util;

import java.io.ByteArrayInputStream;

/**
 * An object that Serilize can save: it writes its own fields to bytes, reads them back in the
 * same order from the shared stream, and names its class code so that a Serilize factory can
 * make an empty one before reading.
 */
public interface Serilizable {

	public byte[] serialize() throws Exception;

	public ByteArrayInputStream deserialize(ByteArrayInputStream in) throws Exception;

	public int getClassCode();
}
