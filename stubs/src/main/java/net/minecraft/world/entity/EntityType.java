// Stand-in for the game.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * Every type here builds a plain Monster; in the game each type makes its own class.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Monster> f_20501_ = new EntityType<>(Monster::new);
    public static final EntityType<Monster> f_20524_ = new EntityType<>(Monster::new);
    public static final EntityType<Monster> f_20558_ = new EntityType<>(Monster::new);
    public static final EntityType<Monster> f_20479_ = new EntityType<>(Monster::new);
    private final BiFunction<EntityType<T>, Level, T> factory;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory) { this.factory = factory; }
    public T m_20615_(Level level) { return factory.apply(this, level); }
}
