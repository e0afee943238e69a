// Stand-in for the game.
package net.minecraftforge.common.util;

public interface NonNullConsumer<T> {
    void accept(T t);
}
