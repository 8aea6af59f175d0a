/*
 * Marks a cube mob that can be asked whether it may explode.
 */
package bratatro.explosive_sulfur_cubes;

public interface ExplosiveCubeMob {
    boolean esc$canExplode();
}
