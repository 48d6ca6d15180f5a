/*
 * Immutable grid coordinate whose constructor rejects either value outside 0 to 0x7FFE; if the
 * helper call returns, throw null raises NullPointerException.
 */
package unnamed;

public final class GridPosition {
    public final int row;
    public final int column;

    public GridPosition(int x, int y) {
        if (x >= 0x7FFF || x < 0) {
            ExceptionThrower4.$throwIllegalArgumentException2();
            throw null;
        }
        if (y >= 0x7FFF || y < 0) {
            ExceptionThrower4.$throwIllegalArgumentException2();
            throw null;
        }

        this.row = x;
        this.column = y;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof GridPosition)) {
            return false;
        }

        GridPosition position = (GridPosition) other;
        return this.row == position.row && this.column == position.column;
    }

    @Override
    public int hashCode() {
        // Row goes to the upper 16 bits and column to the lower, so (3, 5) hashes to 196613 and no
        // two in-range pairs collide.
        return this.column | (this.row << 16);
    }

    @Override
    public String toString() {
        return this.row + "" + this.column;
    }
}
