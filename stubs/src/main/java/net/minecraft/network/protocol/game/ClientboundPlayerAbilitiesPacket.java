// Stand-in for Minecraft's ClientboundPlayerAbilitiesPacket; the game is not rebuilt.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.player.Abilities;

public record ClientboundPlayerAbilitiesPacket(boolean flying, boolean mayfly) implements Packet<Object> {

    /**
     * Only two flags are kept here; Minecraft's packet also carries speeds and more flags.
     */
    public ClientboundPlayerAbilitiesPacket(Abilities abilities) {
        this(abilities.f_35935_, abilities.f_35936_);
    }
}
