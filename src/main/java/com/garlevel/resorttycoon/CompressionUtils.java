package com.garlevel.resorttycoon;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * zlib (Deflater/Inflater) packing of save records. decompress throws DataFormatException for
 * bytes that are not a whole zlib stream, which callers take to mean an old record stored
 * uncompressed.
 */
public class CompressionUtils {

	private CompressionUtils() {
	}

	public static byte[] compress(byte[] data) throws IOException {
		Deflater deflater = new Deflater();
		try {
			deflater.setInput(data);
			deflater.finish();
			ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
			byte[] buffer = new byte[1024];
			while (!deflater.finished()) {
				int count = deflater.deflate(buffer);
				out.write(buffer, 0, count);
			}
			out.close();
			return out.toByteArray();
		} finally {
			deflater.end();
		}
	}

	/** A missing record (null) stays null. */
	public static byte[] decompress(byte[] data) throws IOException, DataFormatException {
		if (data == null) {
			return null;
		}
		Inflater inflater = new Inflater();
		try {
			inflater.setInput(data);
			ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
			byte[] buffer = new byte[1024];
			while (!inflater.finished()) {
				int count = inflater.inflate(buffer);
				if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
					// The input ended before the zlib stream did.
					throw new DataFormatException("incomplete zlib data");
				}
				out.write(buffer, 0, count);
			}
			out.close();
			return out.toByteArray();
		} finally {
			inflater.end();
		}
	}
}
