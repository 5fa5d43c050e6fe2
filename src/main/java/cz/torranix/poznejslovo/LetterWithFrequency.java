/*
 * Immutable pairing of a letter with its weight, used by LetterGenerator both for the raw table
 * and, after normalization, for percentage shares; it also keeps a reference to the generator that
 * created it.
 */
package cz.torranix.poznejslovo;

class LetterWithFrequency {
    private final char character;

    private final double frequency;

	final LetterGenerator generator;

    public LetterWithFrequency(LetterGenerator letterGenerator, final char character, final double frequency) {
		generator = letterGenerator;
        this.character = character;
        this.frequency = frequency;
    }

    public char getCharacter() {
        return character;
    }

    public double getFrequency() {
        return frequency;
    }

	@Override
	public String toString() {
		return "LetterWithFrequency [character=" + character + ", frequency=" + frequency+ "]";
	}
}
