/*
 * A variable in a linear equation solver, holding its value, ids and the EquationRows that
 * reference it. When the variable is fixed by setValueAndUpdate or defined by a row through
 * updateFromRow, each referencing row is updated and the reference list is then emptied. Variables
 * are ordered by index alone.
 */
package unnamed;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public float value;
    public int id;
    public int index;
    public int pivotIndex;
    public boolean isConstant;

    public int usageCount;

    public EquationRow[] references;
    public int referenceCount;
    public int referenceCapacity;
    public boolean isSet;
    public final float[] coefficients, tempCoefficients;

    @Override
    public int compareTo(Object o) {
        SolverVariable other = (SolverVariable)o;
        // Subtraction is used for the order, so lower index sorts first; unassigned variables have
        // index -1.
        return this.index - other.index;
    }

    public SolverVariable(int id) {
        this.index = -1;
        this.pivotIndex = -1;
        this.usageCount = 0;
        this.isSet = false;
        this.coefficients = new float[9];
        this.tempCoefficients = new float[9];
        // Starts with room for 16 rows, and addReference doubles the array when it is full, so the
        // 17th reference grows it to 32.
        this.references = new EquationRow[16];
        this.referenceCount = 0;
        this.referenceCapacity = 0;
        this.id = id;
    }
    
    public void updateFromRow(SolverSystem system, EquationRow row) {
        int count = this.referenceCount;
        for (int i = 0; i < count; ++i) {
            this.references[i].substituteRow(system, row, false);
        }
        // Cleared because every listed row has now taken in the substitution.
        this.referenceCount = 0;
    }

    public void setValueAndUpdate(final SolverSystem system, final float newValue) {
        this.value = newValue;
        this.isSet = true;
        final int count = this.referenceCount;
        // The variable is no longer a pivot once it has a fixed value.
        this.pivotIndex = -1;
        for (int i = 0; i < count; ++i) {
            final EquationRow row = this.references[i];
            row.substituteVariable(system, this, false);
        }
        this.referenceCount = 0;
    }

    public void addReference(final EquationRow row) {
        // Linear scan by identity, so adding the same row twice keeps one entry.
        for (int i = 0; i < this.referenceCount; ++i) {
            if (this.references[i] == row) {
                return;
            }
        }
        if (this.referenceCount >= this.references.length) {
            this.references = Arrays.copyOf(this.references, this.references.length * 2);
        }
        this.references[this.referenceCount] = row;
        ++this.referenceCount;
    }

    public void removeReference(final EquationRow row) {
        final int referenceCount = this.referenceCount;
        for (int i = 0; i < referenceCount; ++i) {
            if (this.references[i] == row) {
                // Later entries shift left to keep their order: removing B from [A, B, C] leaves
                // A, C in the first two slots and count 2; the last slot still holds C but is past
                // the count.
                for (int j = i; j < referenceCount - 1; ++j) {
                    this.references[j] = this.references[j + 1];
                }
                --this.referenceCount;
                return;
            }
        }
    }

    public void reset() {
        this.id = 5;
        this.usageCount = 0;
        this.index = -1;
        this.pivotIndex = -1;
        this.value = 0f;
        this.isSet = false;
        // Slots are nulled up to the count so the array no longer refers to the rows.
        for (int i = 0, count = this.referenceCount; i < count; ++i) {
            this.references[i] = null;
        }
        this.referenceCount = 0;
        this.referenceCapacity = 0;
        this.isConstant = false;
        Arrays.fill(this.tempCoefficients, 0f);
    }

    @Override
    public String toString() {
        return "" + this.index;
    }
}
