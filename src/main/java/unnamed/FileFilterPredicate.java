/*
 * Turns one fixed path and its attributes into a Predicate over commons-io IOFileFilter objects,
 * so each filter tested decides whether that single file passes.
 */
package unnamed;

import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.function.Predicate;

import org.apache.commons.io.filefilter.IOFileFilter;

public final class FileFilterPredicate implements Predicate
{
	public final Path path;
	public final BasicFileAttributes attributes;
	public final byte kind;
	
	public FileFilterPredicate(final Path path, final BasicFileAttributes attributes, final byte kind) {
		this.kind = kind;
		this.path = path;
		this.attributes = attributes;
	}
	
	@Override
	public final boolean test(final Object o) {
		final byte kind = this.kind;
		final BasicFileAttributes attributes = this.attributes;
		final IOFileFilter ioFileFilter = (IOFileFilter)o;
		switch (kind) {
			default: {
				// Only FileVisitResult.CONTINUE counts as acceptance; TERMINATE, SKIP_SUBTREE and
				// SKIP_SIBLINGS give false. Both kinds take this same path.
				return ioFileFilter.accept(this.path, attributes) == FileVisitResult.CONTINUE;
			}
			case 0: {
				return ioFileFilter.accept(this.path, attributes) == FileVisitResult.CONTINUE;
			}
		}
	}
}
