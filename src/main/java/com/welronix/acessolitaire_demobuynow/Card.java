/*
 * Represents a playing card as one byte value, rank*4+suit, from which rank, suit, colour and a
 * short label are decoded; the public fields hold the flags and the start and target coordinates
 * of a move.
 */
package com.welronix.acessolitaire_demobuynow;

public class Card
{
	private static final String[] numberChars = {"A", "2", "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K"};
	
	private static final int SUITS = 4;
	public static final byte ACE = 0;
	public static final byte JACK = 10;
	public static final byte QUEEN = 11;
	public static final byte KING = 12;
	
	public final byte value;
	
	public boolean moving;
	public boolean startedMoving;
	public boolean doneMoving;
	public int startX;
	public int startY;
	public int targetX;
	public int targetY;
	
	public Card(int value)
	{
		this.value = (byte) value;
	}
	
	public Card(int rank, int suit)
	{
		// Example: QUEEN (11) with suit 2 gives 46; getRank returns 46/4 = 11, getSuit 46%4 = 2,
		// and toString "QH".
		this.value = (byte) ((rank*SUITS)+suit);
	}
	
	public byte getRank()
	{
		return (byte) (value / SUITS);
	}
	
	public static byte getRank(int value)
	{
		return (byte) (value / SUITS);
	}
	
	public byte getSuit()
	{
		return (byte) (value % SUITS);
	}
	
	public boolean isBlack()
	{
		return isBlack(value);
	}
	
	public static boolean isBlack(int value)
	{
		// Bit 1 of the suit decides colour: suits 0 and 1 (S, C) count as black, 2 and 3 (H, D) do
		// not; sameColor compares the same bit using XOR.
		return (value & 2) == 0;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof Card && ((Card) obj).value == value;
	}
	
	@Override
	public int hashCode() {
		return value;
	}
	
	public boolean sameColor(Card otherCard)
	{
		return ( (value^otherCard.value) & 2) == 0;
	}
	
	@Override
	public String toString()
	{
		String description = numberChars[ getRank() ];
		
		byte suit = getSuit();
		
		return description + "SCHD".charAt(suit);
	}
}
