/*
 * Names the two shape kinds, horizontal and square, which carry no data of their own.
 */
package unnamed;

public enum ShapeType {
	HORIZONTAL, SQUARE
}
