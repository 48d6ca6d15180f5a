package unnamed;

import java.util.List;

/**
 * Callback that receives a List of items and may throw ProcessingException.
 */
public interface ListHandler {
    void handle(List items) throws ProcessingException;
}
