/*
 * Immutable key built from two points and a pattern group, compared and hashed field by field with
 * the null-tolerant Objects helpers, so it can index hash maps or sets.
 */
package app.model;

import app.barcode2.IntPoint;
import app.barcode2.PatternGroup;

import java.util.Objects;

public final class ConnectionKey {
	public final IntPoint first;
	public final IntPoint second;
	public final PatternGroup third;

	public ConnectionKey(IntPoint first, IntPoint second, PatternGroup third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ConnectionKey)) return false;

		ConnectionKey key = (ConnectionKey) obj;
		return Objects.equals(first, key.first)
		 && Objects.equals(second, key.second)
		 && Objects.equals(third, key.third);
	}

	@Override
	public String toString() {
		return "[ " +  first + " , "
			+ second + " : "
			+ (third == null
					? "null"
					: third.groupId) + " ]";
	}

	@Override
	public int hashCode() {
		// Swapping first and second gives the same XOR hash, but equals still tells such keys
		// apart.
		return Objects.hashCode(first)
			^ Objects.hashCode(second)
			^ Objects.hashCode(third);
	}
}
