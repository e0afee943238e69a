/*
 * Declares the chemtech item register with two entries, chemtank and chem_cartridge, each built by
 * a supplier with default properties. register attaches the register to the given event bus, and
 * the suppliers run only once that bus fires registration, so the RegistryObject fields hold no
 * item before then.
 */
package net.quatetro.chemtech.item;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.quatetro.chemtech.item.custom.ChemCartridgeItem;
import net.quatetro.chemtech.item.custom.ChemTankItem;

public class ModItems {
    
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "chemtech");

    public static final RegistryObject<Item> CHEMTANK = ITEMS.register("chemtank", 
            () -> new ChemTankItem(new Item.Properties()));
            
    public static final RegistryObject<Item> CHEM_CARTRIDGE = ITEMS.register("chem_cartridge",
            () -> new ChemCartridgeItem(new Item.Properties()));



    public static void register(IEventBus eventBus){
        ITEMS.register(eventBus);
    }
}
