// Stand-in for the game.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        // Builds both menus in-process with window id 1 and an empty buffer, where Forge sends a
        // packet and the client builds its own.
        AbstractContainerMenu menu = provider.m_7208_(1, player.m_150109_(), player);
        player.f_36096_ = menu;
        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer client = minecraft.f_91074_;
        client.f_36096_ = menu.m_6772_().factory.create(1, client.m_150109_(), new FriendlyByteBuf());
        minecraft.f_91080_ = MenuScreens.create(client.f_36096_, client.m_150109_(), provider.m_5446_());
    }
}
