/*
 * Data access contract for OfflineOperationEntity records. It covers inserting, which returns a
 * long, updating and deleting single records, and fetching pending operations with a limit, for
 * one team, or for a list of operation types. It also moves records by id through processing,
 * completed and failed states, counts records, and removes them in bulk by team, type, age or
 * retry count. Most selectors and bulk operations have a variant restricted to a list of operation
 * types.
 */
package cn.ixmetec.hxhapp.parse;

import java.util.List;

public interface OfflineOperationDao {
    long insert(OfflineOperationEntity operation);

    void update(OfflineOperationEntity operation);

    void delete(OfflineOperationEntity operation);

    List<OfflineOperationEntity> getPendingOperations(int limit);

    List<OfflineOperationEntity> getPendingOperationsForTeam(String teamId);

    /**
     * The processing and failed transitions take a caller-supplied timestamp; completion takes
     * only the id.
     */
    void markAsProcessing(long id, long startedAt);

    void markAsCompleted(long id);

    void markAsFailed(long id, long completedAt);

    List<OfflineOperationEntity> getPendingOperationsByTypes(List<String> types, int limit);

    int getPendingCount();

    int getTotalCount();

    int deleteCompleted();

    int deleteByTeamId(String teamId);

    /**
     * The cutoff is a time value that callers supply; the method returns an int.
     */
    int cleanupOldOperations(long cutoffTime);

    int deleteMaxRetriesExceeded(int maxRetries);

    List<OfflineOperationEntity> getRetryableOperationsByTypes(List<String> operationTypes, int maxRetries, int limit);

    int getPendingCountByTypes(List<String> operationTypes);

    int getRetryableCountByTypes(List<String> operationTypes, int maxRetries);

    int deleteCompletedByTypes(List<String> operationTypes);

    int deleteByTypes(List<String> operationTypes);

    int deleteByTeamIdAndTypes(String teamId, List<String> operationTypes);

    int cleanupOldOperationsByTypes(long cutoffTime, List<String> operationTypes);

    int deleteMaxRetriesExceededByTypes(int maxRetries, List<String> operationTypes);

    int markStaleProcessingAsFailedByTypes(List<String> operationTypes, long staleTime);
}
