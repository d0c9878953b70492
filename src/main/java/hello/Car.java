/*
 * Adds nothing to Bg; only its type marks the player's car.
 */
package hello;

public class Car extends Bg
{
}
