// Stand-in for the game.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public AbstractContainerMenu f_36096_;
    private final Inventory inventory = new Inventory();

    public Player(Level level, String name) {
        super(null, level);
        this.name = Component.m_237113_(name);
    }

    public Inventory m_150109_() { return inventory; }
    /**
     * Ignores the hand and always gives slot 0; the game reads the selected slot or offhand.
     */
    public ItemStack m_21120_(InteractionHand hand) { return inventory.m_8020_(0); }
    public SoundSource m_5720_() { return SoundSource.PLAYERS; }
}
