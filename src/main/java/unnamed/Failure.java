/*
 * Wraps a Throwable as a serializable value. Two Failures are equal when their throwables are
 * equal under Intrinsics.areEqual, the hash is the throwable's own, and toString prints
 * Failure(<throwable>).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Failure implements Serializable {
	public final Throwable throwable;

	public Failure(Throwable throwable) {
		this.throwable = throwable;
	}

	@Override
	public final boolean equals(Object other) {
		if (other instanceof Failure) {
			Failure that = (Failure)other;
			return Intrinsics.areEqual(this.throwable, that.throwable);
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		return this.throwable.hashCode();
	}

	@Override
	public final String toString() {
		return "Failure(" + this.throwable + ")";
	}
}
