package unnamed;

/**
 * A screen that sets a team member's nickname; TaskRunnable2 kind 11 calls it off the main thread.
 */
public interface NicknameEditor {
    void setMemberNickname(String userId, String nickname);
}
