// Stand-in for the game.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Monster extends LivingEntity {
    private boolean noAi;

    public Monster(EntityType<? extends Monster> type, Level level) { super(type, level); }
    public boolean m_21525_() { return noAi; }
    public void m_21557_(boolean noAi) { this.noAi = noAi; }
}
