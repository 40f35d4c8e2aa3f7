// Stand-in for Minecraft's Level: entities and blocks in lists, no world, physics or chunks; the game is not rebuilt.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level {
    /** random */
    public final RandomSource f_46441_ = RandomSource.create();
    /** isClientSide */
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    /** Where sounds and chat lines go as they come. */
    public Consumer<String> out = line -> { };
    private final DamageSources damageSources = new DamageSources();
    private long gameTime;

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    /** getGameTime */
    public long m_46467_() { return gameTime; }
    public void tickTime() { gameTime++; }
    public DamageSources m_269111_() { return damageSources; }

    /** playSound */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        out.accept("sound " + sound.location());
    }

    /** getEntitiesOfClass */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.m_20191_().intersects(box) && filter.test(e)).toList();
    }

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        // This adds any entity, even one already present or sharing a UUID, while the game's
        // server level refuses an entity whose UUID is taken.
        return entities.add(entity);
    }

    public List<Player> players() {
        return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    public Player getPlayerByUUID(UUID id) {
        return players().stream().filter(p -> p.m_20148_().equals(id)).findFirst().orElse(null);
    }

    /** destroyBlock: false when nothing stands there */
    public boolean m_46953_(BlockPos pos, boolean drop, Entity breaker) {
        BlockState state = blocks.remove(pos);
        if (state == null) return false;
        if (drop) {
            for (ItemStack stack : Block.m_49874_(state, (ServerLevel) this, pos, null, breaker, ItemStack.f_41583_)) {
                // Drops sit at the block's centre with no pickup delay, while the game's
                // popResource scatters them in the block and sets the default delay.
                m_7967_(new ItemEntity(this, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, stack));
            }
        }
        return true;
    }
}
