/*
 * Draws random letters for the board, with each letter's chance set by a fixed per-letter weight
 * table. The constructor builds the table once and rescales the weights so they sum to 100.
 * nextLetter then walks the cumulative sums against a uniform draw in [0, 100). Letters are
 * returned upper-cased, so accented lowercase entries come back in their uppercase forms.
 */
package cz.torranix.poznejslovo;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.logging.Logger;

public class LetterGenerator {

	private static final Logger LOGGER = Logger.getLogger(LetterGenerator.class.getName());
	
	/**
	 * One generator per instance, shared by every nextLetter call.
	 */
	private final Random random = new Random();
	private final List<LetterWithFrequency> letters;
	
	public LetterGenerator() {
		letters = buildLetterTable();
	}
	
	/**
	 * Returns a new list with each weight turned into its percentage share of the total, so
	 * weights 1 and 3 become 25 and 75; the input list is left unchanged and the order is kept.
	 */
	private LinkedList<LetterWithFrequency> normalizeFrequencies(LinkedList<LetterWithFrequency> original) {
		
		double frequencySum = 0;
		for (LetterWithFrequency x: original) {
			frequencySum = frequencySum + x.getFrequency();
		}
		
		LinkedList<LetterWithFrequency> newList = new LinkedList<LetterWithFrequency>();
		for (LetterWithFrequency x: original) {
			newList.add(new LetterWithFrequency(this, x.getCharacter(), 100 * x.getFrequency() / frequencySum));
		}
		return newList;
	}

	
	/**
	 * The order of entries sets the order of the cumulative intervals in nextLetter but not the
	 * chance of any letter.
	 */
	private LinkedList<LetterWithFrequency> buildLetterTable() {
		// relative frequencies of letters in Czech text; normalizeFrequencies rescales them to a sum of 100
		LinkedList<LetterWithFrequency> letters = new LinkedList<LetterWithFrequency>();
		letters.add(new LetterWithFrequency(this, 'a', 6.21930));
		letters.add(new LetterWithFrequency(this, 'á', 3.80035));
		letters.add(new LetterWithFrequency(this, 'b', 1.55820));
		letters.add(new LetterWithFrequency(this, 'c', 1.60670 + 0.58545));
		letters.add(new LetterWithFrequency(this, 'č', 0.94900));
		letters.add(new LetterWithFrequency(this, 'd', 3.60190));
		letters.add(new LetterWithFrequency(this, 'ď', 0.02220));
		letters.add(new LetterWithFrequency(this, 'e', 7.69520));
		letters.add(new LetterWithFrequency(this, 'é', 2.00190));
		letters.add(new LetterWithFrequency(this, 'ě', 1.64530));
		letters.add(new LetterWithFrequency(this, 'f', 0.27320));
		letters.add(new LetterWithFrequency(this, 'g', 0.27290));
		letters.add(new LetterWithFrequency(this, 'h', 0.58545+1.27120));
		letters.add(new LetterWithFrequency(this, 'i', 4.35280));
		letters.add(new LetterWithFrequency(this, 'í', 4.90485));
		letters.add(new LetterWithFrequency(this, 'j', 2.11940));
		letters.add(new LetterWithFrequency(this, 'k', 3.73670));
		letters.add(new LetterWithFrequency(this, 'l', 3.84240));
		letters.add(new LetterWithFrequency(this, 'm', 3.22670));
		letters.add(new LetterWithFrequency(this, 'n', 6.53530));
		letters.add(new LetterWithFrequency(this, 'ň', 0.08140));
		letters.add(new LetterWithFrequency(this, 'o', 8.66640));
		letters.add(new LetterWithFrequency(this, 'ó', 0.03130));
		letters.add(new LetterWithFrequency(this, 'p', 3.41270));
		letters.add(new LetterWithFrequency(this, 'q', 0.00130));
		letters.add(new LetterWithFrequency(this, 'r', 3.69700));
		letters.add(new LetterWithFrequency(this, 'ř', 1.21660));
		letters.add(new LetterWithFrequency(this, 's', 4.51600));
		letters.add(new LetterWithFrequency(this, 'š', 0.80520));
		letters.add(new LetterWithFrequency(this, 't', 7.44484));
		letters.add(new LetterWithFrequency(this, 'ť', 0.04260));
		letters.add(new LetterWithFrequency(this, 'u', 3.14430));
		letters.add(new LetterWithFrequency(this, 'ú', 0.10310));
		letters.add(new LetterWithFrequency(this, 'ů', 0.69480));
		letters.add(new LetterWithFrequency(this, 'v', 4.66160));
		letters.add(new LetterWithFrequency(this, 'w', 0.00880));
		letters.add(new LetterWithFrequency(this, 'x', 0.07550));
		letters.add(new LetterWithFrequency(this, 'y', 1.90930));
		letters.add(new LetterWithFrequency(this, 'ý', 2.14420));
		letters.add(new LetterWithFrequency(this, 'z', 2.19870));
		letters.add(new LetterWithFrequency(this, 'ž', 0.99520));
		
		// Raw weights need not sum to 100, and normalizing makes them match the 0 to 100 range
		// drawn in nextLetter.
		return normalizeFrequencies(letters);
	}

	
	public char nextLetter() {
		double randomDrawnNumber = random.nextDouble() * 100;
		
		double sumSoFar = 0;
		// Each letter owns the interval from the previous running sum up to the new one, so its
		// chance equals its share; with shares A=25 and B=75, a draw of 30 passes A (sum 25) and
		// stops at B (sum 100).
		for (LetterWithFrequency letterFrequencyPair: letters) {
			sumSoFar += letterFrequencyPair.getFrequency();
			if (randomDrawnNumber < sumSoFar) {
				return Character.toUpperCase(letterFrequencyPair.getCharacter());
			}
		}
		
		// Reached only if floating-point rounding leaves the final running sum at or below the
		// draw, in which case the last table entry is returned.
		LOGGER.severe("found no character for random value " + randomDrawnNumber);
		return Character.toUpperCase(letters.get(letters.size() - 1).getCharacter());
	}
}
