package unnamed;

/** Runs tasks handed to it. */
public interface TaskExecutor extends java.util.concurrent.Executor {
}
