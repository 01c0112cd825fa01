package com.garlevel.localization;

import static org.junit.Assert.assertEquals;

import com.garlevel.resorttycoon.ResortTycoonActivity;
import com.garlevel.resorttycoon.utility.LevelCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The text tables in src/main/assets, read through LocalizedText as the game reads them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LocalizedTextTest {

	@Test
	public void eachLanguageGivesTheWordsOfEveryTextTheGameAsksFor() {
		Robolectric.buildActivity(ResortTycoonActivity.class).create();
		LocalizedText text = LocalizedText.getInstance();
		// The language buttons: entries 4 to 10 of lang_all_flag, English row.
		assertEquals("English", text.getInitialText(4));
		assertEquals("German", text.getInitialText(10));

		// The first language block and the last one, which the reader reaches past the length
		// rows and blocks of the six before it.
		String[][] expected = {
				{ "New Game", "Day 2 Complete!", "A bigger trolley carries more items at once, so you serve guests faster.", "Hibiscus Drinks" },
				{ "Neues Spiel", "Tag 2 geschafft!", "Ein größerer Wagen trägt mehr Artikel auf einmal, so bedienst du Gäste schneller.", "Hibiskusgetränke" } };
		int[] languages = { LocalizedText.ENGLISH, LocalizedText.GERMEN };
		for (int l = 0; l < 2; l++) {
			text.setLanguageSelected(languages[l]);
			assertEquals(expected[l][0], LocalizedText.getGameLaguageText(2));
			// The day-complete title: the code puts the day number in place of the "2".
			assertEquals(expected[l][1], LocalizedText.getGameLaguageText(42));
			assertEquals(expected[l][2], LocalizedText.getGameLaguageText(385));
			// The highest id, a name LevelCreator hands out.
			assertEquals(expected[l][3], LocalizedText.getGameLaguageText(LevelCreator.getPriceCardName(3, 5)));
		}
	}
}
