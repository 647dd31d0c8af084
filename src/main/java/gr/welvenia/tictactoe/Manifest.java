/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package gr.welvenia.tictactoe;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="gr.welvenia.tictactoe.permission.C2D_MESSAGE";
    }
}
