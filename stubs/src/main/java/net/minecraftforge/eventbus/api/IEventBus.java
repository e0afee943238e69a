// Stand-in for the game.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    void register(Object target);
    void post(Event event);
}
