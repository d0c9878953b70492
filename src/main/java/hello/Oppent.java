/*
 * Adds nothing to Bg; only its type marks the opponent car.
 */
package hello;

public class Oppent extends Bg
{
}
