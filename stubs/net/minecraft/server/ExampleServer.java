// Example that stands in for the dedicated server: loads the mod, ticks a level with players.
package net.minecraft.server;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.pritevex.dangerousdarkness.DangerousDarkness;

public class ExampleServer {
    public static void main(String[] args) {
        new DangerousDarkness();
        // Forge posts this setup event on the mod bus itself during loading, but here main posts
        // it once, after building the mod.
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());

        MinecraftServer server = new MinecraftServer();
        ServerLevel level = new ServerLevel();
        server.levels.add(level);
        String[] names = {"empty-handed", "holding minecraft:torch", "minecraft:lantern in off hand",
                "standing on tfc:mud", "light 7 at its eyes"};
        for (int i = 0; i < names.length; i++) level.players.add(new ServerPlayer(i * 10, 64, 0));
        level.players.get(1).mainHand = new ItemStack("minecraft:torch");
        level.players.get(2).offHand = new ItemStack("minecraft:lantern");
        level.blocks.put(new BlockPos(30, 63, 0), new BlockState("tfc:mud"));
        level.light.put(new BlockPos(40, 65, 0), 7);

        for (int tick = 0; tick < 60; tick++) server.tick();
        for (int i = 0; i < names.length; i++) System.out.println(names[i] + ": " + level.players.get(i).health);
    }
}
