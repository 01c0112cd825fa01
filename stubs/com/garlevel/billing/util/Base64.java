// Stand-in for the billing SDK's Base64 util (absent): standard alphabet, padded, one line.
package com.garlevel.billing.util;

public class Base64 {
	public static String encode(byte[] source) {
		return java.util.Base64.getEncoder().encodeToString(source);
	}

	public static byte[] decode(String s) {
		return java.util.Base64.getDecoder().decode(s);
	}
}
