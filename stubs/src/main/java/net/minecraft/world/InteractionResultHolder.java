// Stand-in for the game.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    /**
     * Ignores both arguments; the game keeps the object and a result.
     */
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean clientSide) { return new InteractionResultHolder<>(); }
}
