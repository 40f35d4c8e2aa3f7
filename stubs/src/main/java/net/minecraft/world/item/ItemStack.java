// Stand-in for Minecraft's ItemStack; the game is not rebuilt.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item.m_5456_();
        this.count = count;
        m_41751_(null);
    }

    /** is */
    public boolean m_150930_(Item item) { return m_41720_() == item; }
    /** getCount */
    public int m_41613_() { return count; }
    /** setCount */
    public void m_41764_(int count) { this.count = count; }
    /** isEmpty */
    public boolean m_41619_() { return this == f_41583_ || item == Items.AIR || count <= 0; }
    /** getItem */
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    /** getTag: the live tag */
    public CompoundTag m_41783_() { return tag; }

    /** getOrCreateTag */
    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    /** setTag: a damageable item writes its Damage back, as in the game. */
    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
        if (item.getMaxDamage() > 0) setDamageValue(getDamageValue());
    }

    /** isDamageableItem */
    public boolean m_41763_() {
        // An empty stack of a damageable item counts here; the game says false.
        return item.getMaxDamage() > 0 && (tag == null || !tag.m_128471_("Unbreakable"));
    }

    public int getDamageValue() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public void setDamageValue(int damage) { m_41784_().m_128405_("Damage", Math.max(0, damage)); }

    /** hurtAndBreak: server side, not for players who build instantly; breaking calls onBroken and takes one off. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().f_46443_ || entity instanceof Player p && p.m_150110_().f_35937_ || !m_41763_()) return;
        // Unbreaking is not rolled here; the game may cancel each point of damage.
        int damage = getDamageValue() + amount;
        setDamageValue(damage);
        if (damage >= item.getMaxDamage()) {
            onBroken.accept(entity);
            count--;
            setDamageValue(0);
        }
    }

    /** copy: the tag is copied too */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    @Override
    public String toString() {
        return count + " " + item + (tag == null ? "" : " " + tag);
    }
}
