/*
 * Sets up one deferred register for menu types in the chemtech namespace and adds the chem_tank
 * menu to it, so the menu type is only built once MENUS is registered on an event bus.
 */
package net.quatetro.chemtech.menu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MenuRegistry {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "chemtech");
    /**
     * IForgeMenuType.create passes the client's extra buffer data to the constructor, so
     * ChemTankMenu::new must accept it.
     */
    public static final RegistryObject<MenuType<ChemTankMenu>> CHEM_TANK_MENU =
            MENUS.register("chem_tank", () -> IForgeMenuType.create(ChemTankMenu::new));
}
