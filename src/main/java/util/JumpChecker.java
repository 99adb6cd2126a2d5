package util;

/**
 * Asked by the splash before it moves on to the main screen; nothing holds the jump back.
 */
public class JumpChecker {

    public static boolean canJump() {
        return true;
    }
}
