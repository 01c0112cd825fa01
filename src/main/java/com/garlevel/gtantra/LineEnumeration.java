package com.garlevel.gtantra;

import java.util.ArrayList;

/** Splits text into lines no wider than a width in a font, breaking at spaces and at '\n'. */
public class LineEnumeration {

	private GFont font;

	public LineEnumeration(GFont font, String text, int maxWidth) {
		this.font = font;
	}

	/** The lines; a word wider than maxWidth stands alone on its line. */
	public String[] wrapText(String text, int maxWidth) {
		ArrayList<String> lines = new ArrayList<String>();
		String[] paragraphs = text.split("\n", -1);
		for (int p = 0; p < paragraphs.length; p++) {
			String[] words = paragraphs[p].split(" ");
			StringBuilder line = new StringBuilder();
			for (int i = 0; i < words.length; i++) {
				if (words[i].length() == 0)
					continue;
				if (line.length() > 0 && font.getStringWidth(line + " " + words[i]) > maxWidth) {
					lines.add(line.toString());
					line.setLength(0);
				}
				if (line.length() > 0)
					line.append(' ');
				line.append(words[i]);
			}
			lines.add(line.toString());
		}
		return lines.toArray(new String[lines.size()]);
	}
}
