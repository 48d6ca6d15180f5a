package unnamed;

/** Handles the outcome of a login request, with the error when it failed. */
public interface LoginHandler {
    void handle(LoginRequest request, UiThreadException error);
}
