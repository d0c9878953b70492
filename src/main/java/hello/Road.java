/*
 * Adds nothing to Bg; only its type marks a road tile.
 */
package hello;

public class Road extends Bg
{
}
