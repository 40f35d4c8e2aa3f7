// The game's part, played by a small loader: Minecraft and Forge are not rebuilt, and this finds and
// loads the mod as Forge does, then runs a level with one player for the mod's handlers.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class StandInGame {
    private static boolean modLoaded;
    private static int players;
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player;
    public final LocalPlayer localPlayer;

    private StandInGame() {
        UUID id = UUID.randomUUID();
        String name = "Player" + ++players;
        player = new ServerPlayer(level, id, name);
        player.m_6034_(0, 64, 0);
        player.m_6853_(true);
        level.m_7967_(player);
        localPlayer = new LocalPlayer(new Level(true), id, name);
        Minecraft.m_91087_().f_91074_ = localPlayer;
        Minecraft.m_91087_().serverLevel = level;
    }

    /** Loads the mod the first time, as the game does once; each call gives a new level and survival player. */
    public static synchronized StandInGame start() {
        if (!modLoaded) {
            loadMod();
            modLoaded = true;
        }
        return new StandInGame();
    }

    /** Finds the mod by its mods.toml, constructs it, hooks its subscribers, then runs registration and setup. */
    private static void loadMod() {
        try {
            URL toml = StandInGame.class.getClassLoader().getResource("META-INF/mods.toml");
            if (toml == null) throw new IllegalStateException("no META-INF/mods.toml on the classpath");
            // Only the first modId in mods.toml is read, where Forge loads each mod the file
            // declares.
            Matcher modIdLine = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"")
                    .matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
            if (!modIdLine.find()) throw new IllegalStateException("mods.toml names no modId");
            String modId = modIdLine.group(1);
            Path root = Path.of(toml.toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, StandInGame.class.getClassLoader()));
                }
            }
            for (Class<?> registrations : new Class<?>[]{Items.class, Blocks.class, MobEffects.class}) {
                Class.forName(registrations.getName(), true, registrations.getClassLoader());
            }
            IEventBus modBus = new EventBus();
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) type.getConstructor().newInstance();
            }
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                // Unlike Forge, which registers a subscriber only when the running Dist is in its
                // value list, this ignores the Dist list, so client-only subscribers are
                // registered as well.
                if (subscriber != null && subscriber.modid().equals(modId)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
            // Only the item and creative tab registries get a RegisterEvent here; Forge posts one
            // for every registry, so a mod's DeferredRegister for blocks, effects or any other
            // registry never fills its objects in this loader.
            modBus.post(new RegisterEvent(Registries.f_256913_, BuiltInRegistries.f_257033_));
            modBus.post(new RegisterEvent(Registries.f_279569_, BuiltInRegistries.CREATIVE_MODE_TAB));
            FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
            modBus.post(setup);
            setup.runQueuedWork();
            modBus.post(new RegisterKeyMappingsEvent());
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("the mod could not be loaded", e);
        }
    }

    /** Each tick: the client tick, then each server player's tick, then the game time moves on. */
    public void tick(int ticks) {
        // Unlike the game, no server or level tick events are posted, the client's START and END
        // come back to back, and only the server's players get PlayerTickEvent, while the game
        // also posts it for the local player on the client.
        for (int i = 0; i < ticks; i++) {
            for (TickEvent.Phase phase : TickEvent.Phase.values()) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
            }
            for (Player each : level.players()) {
                for (TickEvent.Phase phase : TickEvent.Phase.values()) {
                    MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, each));
                }
            }
            level.tickTime();
        }
    }

    /** One frame of the HUD: what the overlays drew. */
    public List<GuiGraphics.Blit> frame() {
        GuiGraphics graphics = new GuiGraphics();
        // One Post stands for the whole HUD, with no Pre and no posting per overlay as in Forge,
        // so each overlay handler runs once per frame here rather than once for every overlay.
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics));
        return graphics.draws;
    }

    /** The four pieces named material_helmet .. material_boots in any namespace (those that exist), or none. */
    public void wear(String material) {
        boolean found = material.equals("none");
        for (ArmorItem.Type type : ArmorItem.Type.values()) {
            Item piece = material.equals("none") ? null : BuiltInRegistries.f_257033_.entries().entrySet().stream()
                    .filter(e -> e.getKey().path().equals(material + "_" + type.name().toLowerCase(Locale.ROOT)))
                    .map(Map.Entry::getValue).findFirst().orElse(null);
            found |= piece != null;
            player.m_8061_(type.getSlot(), piece == null ? ItemStack.f_41583_ : new ItemStack(piece));
        }
        if (!found) throw new IllegalArgumentException("unknown material " + material);
    }

    public void hold(String itemId) {
        Item item = BuiltInRegistries.f_257033_.get(ResourceLocation.parse(itemId));
        if (item == null) throw new IllegalArgumentException("unknown item " + itemId);
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(item));
    }

    /** Presses or releases a key the mods registered; the client sees it on its next tick. */
    public void key(String name, boolean down) {
        Minecraft.m_91087_().keyMappings.stream().filter(k -> k.getName().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("unknown key " + name)).m_7249_(down);
    }

    /** A zombie beside the player hits it; answers the zombie. */
    public Zombie hurt(float amount) {
        Zombie zombie = new Zombie(level);
        zombie.m_6034_(player.m_20185_() + 1, player.m_20186_(), player.m_20189_());
        player.m_6469_(level.m_269111_().mobAttack(zombie), amount);
        return zombie;
    }

    public void fall(float blocks) {
        player.causeFallDamage(blocks);
        land();
    }

    /** Starts flying if the player may; answers whether it flies. */
    public boolean fly() {
        if (player.m_150110_().f_35936_) {
            player.m_150110_().f_35935_ = true;
            player.m_6853_(false);
        }
        return player.m_150110_().f_35935_;
    }

    public void land() {
        player.m_150110_().f_35935_ = false;
        player.m_6853_(true);
    }

    /** The player breaks a fully grown crop beside it; answers what fell. */
    public List<ItemStack> breakBlock(String blockId) {
        Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(blockId));
        if (block == null) throw new IllegalArgumentException("unknown block " + blockId);
        BlockPos pos = new BlockPos((int) player.m_20185_() + 1, (int) player.m_20186_(), (int) player.m_20189_());
        BlockState state = block.grownState();
        level.blocks.put(pos, state);
        int before = level.entities.size();
        if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) {
            level.m_46953_(pos, true, player);
        }
        return level.entities.subList(before, level.entities.size()).stream()
                .filter(ItemEntity.class::isInstance).map(e -> ((ItemEntity) e).m_32055_()).toList();
    }

    public void mode(GameType mode) {
        player.setGameMode(mode);
        localPlayer.setGameMode(mode);
    }

    public String status() {
        StringBuilder out = new StringBuilder(String.format(Locale.ROOT, "health %.1f / %.1f, armor %.1f, toughness %.1f%n",
                player.m_21223_(), player.m_21233_(), player.m_21051_(Attributes.f_22284_).getValue(),
                player.m_21051_(Attributes.f_22285_).getValue()));
        out.append("effects ").append(player.getActiveEffects()).append('\n');
        out.append("mayfly ").append(player.m_150110_().f_35936_).append(", flying ").append(player.m_150110_().f_35935_).append('\n');
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            ItemStack piece = player.m_6844_(slot);
            out.append(slot.name().toLowerCase(Locale.ROOT)).append(' ').append(piece.m_41720_())
                    .append(piece.m_41763_() ? " " + piece.getDamageValue() + "/" + piece.m_41720_().getMaxDamage() : "").append('\n');
        }
        return out.append("hand ").append(player.m_21205_()).toString();
    }

    /** Each creative tab a mod registered: its title and items in order. */
    public String tabs() {
        return BuiltInRegistries.CREATIVE_MODE_TAB.entries().entrySet().stream()
                .filter(e -> !e.getKey().namespace().equals("minecraft"))
                .map(e -> e.getValue().getDisplayName().getString() + ": " + e.getValue().getDisplayItems().stream()
                        .map(stack -> stack.m_41720_().toString()).collect(Collectors.joining(", ")))
                .collect(Collectors.joining("\n"));
    }

    /** Reads commands, one a line, and prints what came of each (see README). */
    public static void main(String[] args) throws IOException {
        StandInGame game = start();
        game.level.out = System.out::println;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] word = line.trim().split("\\s+");
            try {
                game.run(word);
            } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                System.out.println(e instanceof ArrayIndexOutOfBoundsException ? "missing argument: " + line : e.getMessage());
            }
        }
    }

    private void run(String[] word) {
        switch (word[0]) {
            case "" -> { }
            case "wear" -> wear(word[1]);
            case "hold" -> hold(word[1]);
            case "tick" -> tick(word.length > 1 ? Integer.parseInt(word[1]) : 1);
            case "key" -> key(word[1], word[2].equals("down"));
            case "hurt" -> {
                Zombie zombie = hurt(Float.parseFloat(word[1]));
                System.out.printf(Locale.ROOT, "health %.1f, zombie health %.1f%n", player.m_21223_(), zombie.m_21223_());
            }
            case "fall" -> {
                fall(Float.parseFloat(word[1]));
                System.out.printf(Locale.ROOT, "health %.1f%n", player.m_21223_());
            }
            case "fly" -> System.out.println(fly() ? "flying" : "may not fly");
            case "land" -> land();
            case "break" -> System.out.println("dropped " + breakBlock(word[1]));
            case "mode" -> mode(GameType.valueOf(word[1].toUpperCase(Locale.ROOT)));
            case "hud" -> frame().forEach(System.out::println);
            case "status" -> System.out.println(status());
            case "tab" -> System.out.println(tabs());
            default -> throw new IllegalArgumentException("unknown command " + word[0]);
        }
    }
}
