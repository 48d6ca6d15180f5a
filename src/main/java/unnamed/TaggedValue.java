/*
 * Immutable holder of a priority, an enabled flag and two strings; any non-zero flag makes enabled
 * true.
 */
package unnamed;

public final class TaggedValue {

	public TaggedValue(int value, int flag, String str1, String str2) {
		
		this.first = str1;

		this.second = str2;

		this.priority = value;

		this.enabled = flag != 0;
	}

	public final boolean enabled;
	public final int priority;
	public final String first;
	public final String second;
}
