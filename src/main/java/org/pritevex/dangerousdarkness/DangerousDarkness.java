/*
 * Runs a check on the server once every 20 ticks and, for each player in each level that passes
 * every gate in shouldDamagePlayer, calls m_6469_ with 2.0F. The gates read two static sets,
 * GLOW_ITEM_IDS and BLOCK_BLACKLIST, which loadConfigs fills from two JSON files under
 * config/dangerousdarkness during common setup, writing default files first when they are absent.
 * A player is spared by a listed block id at footPos, by m_5830_, by the eye check against
 * Fluids.f_76193_, by a light level of 7 or more at eyePos, or by holding a listed item. Both sets
 * stay empty until loadConfigs has run.
 */
package org.pritevex.dangerousdarkness;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mojang.logging.LogUtils;

import java.io.File;
import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(DangerousDarkness.MODID)
    public class DangerousDarkness {

        public static final String MODID = "dangerousdarkness";
        private static final Logger LOGGER = LogUtils.getLogger();

        /**
         * Item ids read from items.json; a held stack whose item id is in this set spares the
         * player. Static, so every instance shares it.
         */
        private static final Set<ResourceLocation> GLOW_ITEM_IDS = new HashSet<>();
        /**
         * Block ids read from blacklist.json, matched against the block at footPos.
         */
        private static final Set<ResourceLocation> BLOCK_BLACKLIST = new HashSet<>();

        /**
         * A relative path, so java.io.File resolves it against the process working directory.
         */
        private static final File ITEMS_FILE =
                new File("config/dangerousdarkness/items.json");

        private static final File BLACKLIST_FILE =
                new File("config/dangerousdarkness/blacklist.json");

        /**
         * Counts END-phase ticks since the last check; it only ever runs from 0 up to 20.
         */
        private int tickCounter = 0;

        public DangerousDarkness() {
            IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

            modEventBus.addListener(this::commonSetup);
            // Registering the instance lets the @SubscribeEvent method onServerTick receive Forge
            // bus ticks, while commonSetup listens on the mod bus.
            MinecraftForge.EVENT_BUS.register(this);
        }

        private void commonSetup(final FMLCommonSetupEvent event) {
            loadConfigs();
        }

        @SubscribeEvent
        public void onServerTick(TickEvent.ServerTickEvent event) {
            // Without this filter each tick would count twice, once per phase, halving the
            // interval.
            if (event.phase != TickEvent.Phase.END) return;

            tickCounter++;
            // Example: ticks 1 to 19 return here; on tick 20 the counter is reset and the scan
            // runs, so the scan happens on every 20th END tick.
            if (tickCounter < 20) return; // 1秒間隔
            tickCounter = 0;

            for (ServerLevel world : event.getServer().m_129785_()) {
                for (ServerPlayer player : world.m_6907_()) {
                    if (player.m_7500_() || player.m_5833_()) continue;

                    if (shouldDamagePlayer(world, player)) {
                        player.m_6469_(
                                world.m_269111_().m_269264_(),
                                2.0F // 1ハート
                        );
                    }
                }
            }
        }

        /**
         * Applies the gates in a fixed order and returns false at the first one that matches; only
         * a player who passes all of them returns true.
         */
        private boolean shouldDamagePlayer(ServerLevel world, ServerPlayer player) {

            // 0) ブラックリスト（足元ブロック）
            BlockPos footPos = BlockPos.m_274561_(
                    player.m_20185_(),
                    player.m_20186_(),
                    player.m_20189_()
            ).m_7495_();

            BlockState footState = world.m_8055_(footPos);
            // Turns the block of footState into its registry id so it can be compared with the
            // ResourceLocation entries loaded from the config.
            ResourceLocation footId = footState.m_60734_().m_204297_().m_205785_().m_135782_();

            if (BLOCK_BLACKLIST.contains(footId)) {
                return false;
            }

            // 1) ブロックに埋まっているなら無効
            if (player.m_5830_()) {
                return false;
            }

            // 2) 目が水中なら無効
            if (player.isEyeInFluidType(Fluids.f_76193_.getFluidType())) {
                return false; // 水中扱い
            }

            // 3) ambient light 判定
            BlockPos eyePos = BlockPos.m_274561_(
                    player.m_20185_(),
                    player.m_20186_() + player.m_20192_(),
                    player.m_20189_()
            );

            int rawLight = world.m_46803_(eyePos);
            // Example: a value of 6 falls through to the item check, while 7 or more spares the
            // player.
            if (rawLight >= 7) {
                return false;
            }

            // 4) 光源アイテムを手に持つ
            if (isHoldingGlowItem(player)) {
                return false;
            }

            return true;
        }

        private boolean isHoldingGlowItem(ServerPlayer player) {
            // Either stack counts, so a listed item in just one of them is enough.
            return isGlowItem(player.m_21205_())
                    || isGlowItem(player.m_21206_());
        }

        private boolean isGlowItem(ItemStack stack) {
            // Empty stacks are rejected before any id lookup.
            if (stack.m_41619_()) return false;
            ResourceLocation id = stack.m_41720_()
                    .m_204114_()
                    .m_205785_()
                    .m_135782_();
            return GLOW_ITEM_IDS.contains(id);
        }

        private void loadConfigs() {
            // Clearing first means a repeated call replaces the lists instead of adding to them.
            GLOW_ITEM_IDS.clear();
            BLOCK_BLACKLIST.clear();

            // Any exception ends loading at that point and keeps whatever ids were already added;
            // a failure in items.json also means blacklist.json is not read.
            try {
                // 発光アイテム設定
                if (!ITEMS_FILE.exists()) {
                    // Defaults are written only when the file is missing, so user edits are never
                    // overwritten.
                    ITEMS_FILE.getParentFile().mkdirs();
                    String defaultJson = """
{
  "glow_items": [
    "minecraft:torch",
    "minecraft:soul_torch",
    "minecraft:lantern"
  ]
}
""";
                    Files.write(ITEMS_FILE.toPath(),
                            defaultJson.getBytes(StandardCharsets.UTF_8));
                    LOGGER.info("[DangerousDarkness] Created default items.json");
                }

                JsonObject root;
                try (FileReader reader = new FileReader(ITEMS_FILE, StandardCharsets.UTF_8)) {
                    // Gson returns null for an empty file, which the null check below treats as
                    // having no list.
                    root = new Gson().fromJson(reader, JsonObject.class);
                }

                if (root != null && root.has("glow_items")) {
                    root.getAsJsonArray("glow_items").forEach(el -> {
                        // A non-string entry makes getAsString throw, which reaches the outer
                        // catch; entries for which m_135820_ yields null are skipped.
                        ResourceLocation parsed = ResourceLocation.m_135820_(el.getAsString());
                        if (parsed != null) {
                            GLOW_ITEM_IDS.add(parsed);
                        }
                    });
                }

                // ブロックブラックリスト設定
                if (!BLACKLIST_FILE.exists()) {
                    BLACKLIST_FILE.getParentFile().mkdirs();
                    String defaultJson = """
{
  "block_blacklist": [
    "tfc:mud"
  ]
}
""";
                    Files.write(BLACKLIST_FILE.toPath(),
                            defaultJson.getBytes(StandardCharsets.UTF_8));
                    LOGGER.info("[DangerousDarkness] Created default blacklist.json");
                }

                JsonObject blRoot;
                try (FileReader blReader = new FileReader(BLACKLIST_FILE, StandardCharsets.UTF_8)) {
                    blRoot = new Gson().fromJson(blReader, JsonObject.class);
                }

                if (blRoot != null && blRoot.has("block_blacklist")) {
                    blRoot.getAsJsonArray("block_blacklist").forEach(el -> {
                        ResourceLocation parsed = ResourceLocation.m_135820_(el.getAsString());
                        if (parsed != null) {
                            BLOCK_BLACKLIST.add(parsed);
                        }
                    });
                }

                // The counts reflect distinct ids, since both collections are sets.
                LOGGER.info("[DangerousDarkness] Loaded configs: {} items, {} blocks",
                        GLOW_ITEM_IDS.size(),
                        BLOCK_BLACKLIST.size());

            } catch (Exception e) {
                LOGGER.error("[DangerousDarkness] Error loading config files", e);
            }
        }

        /**
         * Subscribed on the mod bus only in the client distribution; onClientSetup has an empty
         * body, so client setup does nothing.
         */
        @Mod.EventBusSubscriber(
                modid = MODID,
                bus = Mod.EventBusSubscriber.Bus.MOD,
                value = Dist.CLIENT
        )
        public static class ClientModEvents {
            @SubscribeEvent
            public static void onClientSetup(FMLClientSetupEvent event) {
            }
        }
    }
