package gr.welvenia.tictactoe.util;

/**
 * Shared constants for symbols, preference keys and store links, used by the menu and other
 * screens.
 */
public interface IConstants {
	/** A string constant for the player's X symbol */
	String X = "X";
	
	/** A string constant for the player's O symbol */
	String O = "O";
	
	/** Android SharedPreferences key to represent the pref that controls the X symbol colour */
	String PREFS_X_COLOUR_KEY = "xColour";
	
	/** Android SharedPreferences key to represent the pref that controls the O symbol colour */
	String PREFS_O_COLOUR_KEY = "yColour";
	
	/** Android SharedPreferences key to represent the pref that controls the X or O player symbol */
	String PREFS_PLAYER_SYMBOL_KEY = "playerSymbol";
	
	/** Android SharedPreferences key to represent the pref that controls the X or O computer symbol */
	String PREFS_COMPUTER_SYMBOL_KEY = "computerSymbol";
	
	/** Android SharedPreferences key to represent the computer's AI level */
	String PREFS_LEVEL_KEY = "level";
	
	/** Android SharedPreferences key to represent whether the game should play sound effects. */
    String PREFS_SOUND_KEY = "sound";
    
    /** The full URI to the tictactoe app on the Android Market. */
    String APP_URI = "market://details?id=gr.welvenia.tictactoe";
    
    /** The full URI to the publisher's apps on the Android Market. */
    String SPARTAN_SOFTWARE_URI = "market://search?q=pub:\"Example+Games\"";
}
