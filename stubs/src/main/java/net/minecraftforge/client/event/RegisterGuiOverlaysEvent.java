// Stand-in for the game.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {
    /**
     * One static map shared by every event, unlike Forge's per-event lists.
     */
    public static final Map<ResourceLocation, IGuiOverlay> OVERLAYS = new LinkedHashMap<>();
    private final String modId;

    public RegisterGuiOverlaysEvent(String modId) { this.modId = modId; }
    public void registerAboveAll(String id, IGuiOverlay overlay) { OVERLAYS.put(new ResourceLocation(modId, id), overlay); }
}
