/*
 * Gson adapter that reads a Locale from an underscore-separated string of up to three parts and
 * writes it back with Locale.toString. A JSON null becomes a null Locale, and a null Locale is
 * written as JSON null.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

public class LocaleTypeAdapter extends JsonTypeAdapter{

	@Override
	public final Object read(final JsonReader jsonReader3) throws IOException {
		// 9 marks a JSON null
		if (jsonReader3.peek() == JsonToken.NULL) {
			jsonReader3.nextNull();
			return null;
		}
		final String string = jsonReader3.nextString();
		String nextToken = null;
		String nextToken2 = null;
		String nextToken3 = null;
		// StringTokenizer skips empty tokens, so "en_US" and "en__US" both give Locale("en",
		// "US"); any tokens after the third are ignored.
		final StringTokenizer stringTokenizer = new StringTokenizer(string, "_");
		if (stringTokenizer.hasMoreElements()) {
			nextToken = stringTokenizer.nextToken();
		}
		if (stringTokenizer.hasMoreElements()) {
			nextToken2 = stringTokenizer.nextToken();
		}
		if (stringTokenizer.hasMoreElements()) {
			nextToken3 = stringTokenizer.nextToken();
		}
		// A third token can exist only if a second one does, so the variant is used only together
		// with a country, as in "de_DE_x".
		if (nextToken2 != null || nextToken3 != null) {
			if (nextToken3 == null) {
				return new Locale(nextToken, nextToken2);
			}
			return new Locale(nextToken, nextToken2, nextToken3);
		}
		else {
			return new Locale(nextToken);
		}
	}

	@Override
	public final void write(final JsonWriter on, final Object o) throws IOException {
		final Locale locale = (Locale) o;
		final String languageTag = (locale == null) ? null : locale.toString();
		on.value(languageTag);
	}
}
