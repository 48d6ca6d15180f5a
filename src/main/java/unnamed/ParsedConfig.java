/*
 * Immutable copy of a FormInput's fields, taken once in the constructor. The boxed types let each
 * value stay null when the input field is null.
 */
package unnamed;

public final class ParsedConfig
{
	public final String code;
	public final String label;
	public final String hint;
	public final String name;
	public final String description;
	public final Integer minLength;
	public final Integer maxLength;
	public final Boolean enabled;
	public final Boolean required;
	public final Boolean visible;
	public final ItemList items;
	
	public ParsedConfig(final FormInput formInput) {
		// Each cast throws ClassCastException if the FormInput field holds another type; null
		// passes every cast.
		this.name = (String) formInput.name;
		this.description = (String) formInput.description;
		this.code = (String) formInput.code;
		this.label = (String) formInput.label;
		this.items = (ItemList) formInput.items;
		this.hint = (String) formInput.hint;
		this.enabled = (Boolean) formInput.enabled;
		this.required = (Boolean) formInput.required;
		this.visible = (Boolean) formInput.visible;
		this.minLength = (Integer) formInput.minLength;
		this.maxLength = (Integer) formInput.maxLength;
	}
}
