/*
 * Drives the mod's darkness damage with stub server ticks and checks each player's health
 * afterwards. The mod is built once per class, but JUnit makes a new test instance, and so a fresh
 * server with one level, for each test. setup rewrites the JSON config and posts the common setup
 * event on the mod bus again, and a test that skips setup runs on whatever config is still loaded.
 * Players join ten blocks apart on x, so blocks and light put at one player's x reach only that
 * player.
 */
package org.pritevex.dangerousdarkness;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class DangerousDarknessTest {
    static final Path ITEMS = Path.of("config/dangerousdarkness/items.json");
    static final BlockState MUD = new BlockState("tfc:mud");
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = new ServerLevel();

    {
        server.levels.add(level);
    }

    @BeforeAll
    static void loadMod() {
        new DangerousDarkness();
    }

    static void setup(String items) throws Exception {
        Files.deleteIfExists(ITEMS.resolveSibling("blacklist.json"));
        Files.deleteIfExists(ITEMS);
        // Both files are deleted first, so a null argument leaves no items.json behind.
        if (items != null) Files.writeString(Files.createDirectories(ITEMS.getParent()).resolve("items.json"), items);
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
    }

    ServerPlayer player() {
        level.players.add(new ServerPlayer(level.players.size() * 10, 64, 0));
        return level.players.get(level.players.size() - 1);
    }

    List<Float> healthsAfter(int endTicks) {
        for (int i = 0; i < endTicks; i++) server.tick();
        return level.players.stream().map(player -> player.health).toList();
    }

    @Test
    void setupWritesDefaultConfigsThatTakeEffect() throws Exception {
        setup(null);
        player();
        player().offHand = new ItemStack("minecraft:lantern");
        player();
        level.blocks.put(new BlockPos(20, 63, 0), MUD);
        // Only the empty-handed player loses 2 health in 20 ticks; the lantern and the mud under
        // the third player, at x 20, spare the other two.
        assertEquals(List.of(18f, 20f, 20f), healthsAfter(20));
    }

    @Test
    void damageComesEveryTwentiethEndTickAndSparesCreativeAndSpectator() {
        player();
        player().creative = true;
        player().spectator = true;
        assertEquals(List.of(20f, 20f, 20f), healthsAfter(19));
        // Nineteen end ticks cost nothing, and the twentieth costs the survival player 2.
        assertEquals(List.of(18f, 20f, 20f), healthsAfter(1));
    }

    @Test
    void exemptions() throws Exception {
        setup("{\"glow_items\": [\"minecraft:glowstone\"]}");
        player().insideBlock = true;
        player().eyeFluid = Fluids.f_76193_.getFluidType();
        player().mainHand = new ItemStack("minecraft:glowstone");
        player().offHand = new ItemStack("minecraft:glowstone");
        // The eyes sit 1.62 above y 64, in block y 65. Light 7 there spares a player, but light 6
        // does not, and neither does light 15 at foot level.
        level.light.put(new BlockPos(40, 65, 0), 7);
        level.light.put(new BlockPos(50, 65, 0), 6);
        level.light.put(new BlockPos(60, 64, 0), 15);
        // Mud spares a player only as the block below the feet, at y 63, and not at foot or eye
        // level.
        level.blocks.put(new BlockPos(70, 63, 0), MUD);
        level.blocks.put(new BlockPos(80, 64, 0), MUD);
        level.blocks.put(new BlockPos(90, 65, 0), MUD);
        for (int i = 4; i < 10; i++) player();
        assertEquals(List.of(20f, 20f, 20f, 20f, 20f, 18f, 18f, 20f, 18f, 18f), healthsAfter(20));
    }

    @Test
    void configErrors() throws Exception {
        player().mainHand = new ItemStack("minecraft:torch");
        player();
        level.blocks.put(new BlockPos(10, 63, 0), MUD);
        // Health carries over between the rounds: the torch holder falls to 18, 16 and 14 once the
        // torch stops counting, and mud spares the other player until the last config.
        setup("{\"glow_items\": [\"Not An Id!\", \"minecraft:torch\"]}");
        assertEquals(List.of(20f, 20f), healthsAfter(20));
        setup("");
        assertEquals(List.of(18f, 20f), healthsAfter(20));
        setup("{}");
        assertEquals(List.of(16f, 20f), healthsAfter(20));
        setup("{\"glow_items\": [{}, \"minecraft:torch\"]}");
        assertEquals(List.of(14f, 18f), healthsAfter(20));
    }
}
