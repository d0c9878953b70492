package hello;

/**
 * A position the game moves: the background tiles, and through the subclasses the road tiles,
 * the player's car and the opponent.
 */
public class Bg
{
    /**
     * Public and mutable: game code and tests write x and y directly.
     */
    public int x, y;

    /** Places it at x, y; the speeds dx and dy are not kept, the game moves it itself. */
    public void set(int x, int y, int dx, int dy)
    {
        this.x = x;
        this.y = y;
    }
}
