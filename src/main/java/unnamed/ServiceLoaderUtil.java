/*
 * Builds a fixed collection of service providers once, when the class loads, by wrapping a single
 * ServiceProviderImpl in a one-shot sequence and collecting it into a list.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.sequences.SequencesKt;

public abstract class ServiceLoaderUtil {
  public static final Collection providers;

  static {
    Iterator iterator;

    try {
      iterator = Arrays.asList(new ServiceProviderImpl[] {new ServiceProviderImpl()}).iterator();
    } catch (Throwable error) {
      ServiceConfigurationError serviceError = new ServiceConfigurationError(
          error.getMessage(), error);
      throw serviceError;
    }

    IterableAdapter iterable = new IterableAdapter(iterator, (byte) 1);
    providers = (Collection) SequencesKt.toList(new OnceIterable(iterable));
  }
}
