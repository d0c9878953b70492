package hello;

/**
 * Screen state codes; game.paint switches on them. GameOver and GameWin share 3, and GamePlay 9
 * draws the same as case 2.
 */
public class M
{
    public static int GameScreen = 0;
    public static final int GameLevelWin = 10;
    public static final int GameOver = 3;
    public static final int GameWin = 3;
    public static final int GameHelp = 4;
    public static final int GameScore = 5;
    public static final int GamePlay = 9;

    public static final int GameStart = 7;
    public static final int GameSplash = 8;
    public static final int GameCarSel = 1;
}
