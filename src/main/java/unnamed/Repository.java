/*
 * Reports readiness, loads an ArrayList for a LoadRequest, and can be released; the first two may
 * throw RepositoryException.
 */
package unnamed;

import java.util.ArrayList;

public interface Repository {

    boolean isReady() throws RepositoryException;

    ArrayList load(LoadRequest descriptor) throws RepositoryException;

    void release();
}
