package unnamed;

public interface LoggerApi {

    void info(String message);

    void info(String message, Object arg);

    void warn(String message);

    void warn(String message, Object arg);

    void warn(String message, Object arg1, Object arg2);

    void warn(String message, pt4... args);

    void error(String message, Object arg1, Object arg2, Object arg3);

    void error(String message, Object arg1, Object arg2);

    void error(String message);

    t43 atLevel(b03 level);

    t43 atError();

    t43 atWarn();

    t43 atInfo();

    t43 atDebug();

    t43 atTrace();

    t43 atFatal();
}
