package unnamed;

import androidx.sqlite.SQLiteConnection;

/**
 * Kind picks the adapter of the repository's DAO role: 0 deletes through itemDao, 1 inserts
 * through entityDao, any other value updates through historyDao, all on the given connection.
 */
public final class TransactionCallback implements ConnectionFunction {

    public TransactionCallback(ArchiveRepository repository, BatchSummary batchSummary, byte flag) {

        this.kind = flag;

        this.owner = repository;

        this.request = batchSummary;
    }

    @Override
    public final Object invoke(Object connection) {
        
        byte flag = kind;

        BatchSummary summary = request;

        ArchiveRepository repository = owner;

        SQLiteConnection sqLiteConnection = (SQLiteConnection) connection;

        switch (flag) {

            case 0: {
                ((ItemDao) repository.itemDao).insert(sqLiteConnection, summary);
                // Every branch returns null, so callers get no result value.
                return null;
            }

            case 1: {
                ((EntityDao) repository.entityDao).save(sqLiteConnection, summary);
                return null;
            }

            default: {
                ((ItemDao) repository.historyDao).insert(sqLiteConnection, summary);
                return null;
            }
        }
    }

    public final ArchiveRepository owner;
    public final BatchSummary request;
    public final byte kind;
}
