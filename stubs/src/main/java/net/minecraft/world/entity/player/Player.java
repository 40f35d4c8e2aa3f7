// Stand-in for Minecraft's Player; the game is not rebuilt.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private GameType gameMode = GameType.SURVIVAL;
    /** inventoryMenu */
    public final AbstractContainerMenu f_36095_ = new AbstractContainerMenu();
    /** containerMenu: the open one, or inventoryMenu */
    public AbstractContainerMenu f_36096_ = f_36095_;

    protected Player(Level level, UUID uuid, String name) {
        super(level, uuid);
        this.name = name;
    }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public boolean m_7500_() { return gameMode == GameType.CREATIVE; }
    @Override
    public boolean m_5833_() { return gameMode == GameType.SPECTATOR; }
    @Override
    public Component m_7755_() { return Component.m_237113_(name); }

    public void setGameMode(GameType gameMode) {
        this.gameMode = gameMode;
        abilities.f_35937_ = gameMode == GameType.CREATIVE;
        // Creative mode clears flying here, while the game leaves it as it was, and no
        // invulnerability flag is set.
        abilities.f_35936_ = gameMode != GameType.SURVIVAL;
        abilities.f_35935_ = gameMode == GameType.SPECTATOR;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        // MAINHAND always reads main slot 0 here, unlike the game, which returns the selected
        // hotbar slot.
        return slotList(slot).get(slot.getIndex());
    }

    /** setItemSlot */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        slotList(slot).set(slot.getIndex(), stack);
    }

    private NonNullList<ItemStack> slotList(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.f_35974_ : slot == EquipmentSlot.OFFHAND ? inventory.f_35976_ : inventory.f_35975_;
    }
}
