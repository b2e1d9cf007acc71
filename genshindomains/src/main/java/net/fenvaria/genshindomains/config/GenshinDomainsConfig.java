/*
 * Declares the mod's Forge configuration, which has three entries. One is a pool of entity IDs
 * that is used both to summon battle enemies and to recognise them while counting. The others are
 * a toggle for a fixed chest loot table and a pool of loot table IDs for the reward chest. All
 * three values are defined on one builder inside the static block, and SPEC is built from that
 * builder last. Both lists accept only strings that contain a colon, and either list may be empty.
 */
package net.fenvaria.genshindomains.config;

import java.util.Arrays;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Holds only static members, and the private constructor keeps it from being instantiated.
 */
public final class GenshinDomainsConfig {
    /**
     * Built at the end of the static initializer from the same builder as the three values below,
     * so it covers exactly those entries.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Read by the start procedure to pick what to summon and by isMinorEnemy to decide which
     * entities count as remaining enemies. An ID listed here therefore both spawns and keeps the
     * battle going until that entity is gone. A duplicated ID is picked more often, because
     * selection uses a uniform index over the whole list.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> MINOR_ENEMY_POOL;

    /**
     * If this is true and the map variable IsZoniModInstalled is set, the victory handler uses the
     * fixed table domain_loot_table for about half of the reward chests. When it is false,
     * LOOT_TABLE_POOL is used on every victory.
     */
    public static final ForgeConfigSpec.BooleanValue ENABLE_ZONI_LOOT_TABLE;
    /**
     * One entry is drawn per victory and inserted into the chest's LootTable tag. An empty list
     * means no chest is placed on that path.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> LOOT_TABLE_POOL;

    private GenshinDomainsConfig() {
    }

    static {
        // All three entries go through this one builder, so the SPEC built from it covers each of
        // them.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        // defineListAllowEmpty lets the list be empty. The predicate rejects anything that is not
        // a String containing ':', so "minecraft:zombie" passes while a bare "zombie" fails. IDs
        // from mods that are not loaded still pass, since only the colon is checked.
        MINOR_ENEMY_POOL = builder
                .comment("Entity IDs that can spawn in dungeon battles and count as living dungeon enemies.")
                .defineListAllowEmpty(
                        "minor_enemy_pool",
                        Arrays.asList(
                                "minecraft:zombie",
                                "minecraft:skeleton",
                                "minecraft:stray",
                                "twilightforest:redcap",
                                "rottencreatures:swampy",
                                "rottencreatures:undead_miner",
                                "grimoireofgaia:orc",
                                "minecraft:husk",
                                "monsterplus:crystal_zombie",
                                "minecraft:witch",
                                "rottencreatures:frostbitten",
                                "monsterplus:swamp_zombie",
                                "cannibal:cannibal",
                                "zoni_mod:thief",
                                "born_in_chaos_v1:baby_skeleton",
                                "born_in_chaos_v1:siamese_skeletons",
                                "minecraft:wither_skeleton",
                                "born_in_chaos_v1:decaying_zombie_not_despawn",
                                "minecraft:pillager",
                                "undead_unleashed:shadewraith",
                                "rottencreatures:mummy",
                                "twilightforest:hostile_wolf",
                                "minecraft:spider",
                                "minecraft:cave_spider",
                                "monsterplus:glow_skeleton",
                                "rottencreatures:skeleton_lackey",
                                "zoni_mod:knight",
                                "zoni_mod:heavy_knight",
                                "born_in_chaos_v1:zombie_fisherman",
                                "born_in_chaos_v1:spirit_guide",
                                "twilightforest:helmet_crab",
                                "grimoireofgaia:bone_knight",
                                "iceandfire:dread_knight",
                                "zoni_mod:thief_archer",
                                "born_in_chaos_v1:baby_skeleton_minion",
                                "born_in_chaos_v1:barrel_zombie",
                                "born_in_chaos_v1:door_knight_not_despawn",
                                "irons_spellbooks:necromancer",
                                "cataclysm:koboleton",
                                "twilightforest:troll",
                                "born_in_chaos_v1:bonescaller",
                                "born_in_chaos_v1:bonescaller_not_despawn",
                                "born_in_chaos_v1:skeleton_demoman",
                                "monsterplus:spectral_skeleton",
                                "born_in_chaos_v1:decrepit_skeleton",
                                "born_in_chaos_v1:decaying_zombie",
                                "dungeons_and_combat:ammit",
                                "dungeons_and_combat:mummy",
                                "dungeons_and_combat:horuso",
                                "threateningly_mobs:undead_paladin",
                                "born_in_chaos_v1:scarlet_persecutor",
                                "minecraft:magma_cube",
                                "rottencreatures:burned",
                                "cataclysm:ignited_berserker",
                                "minecraft:blaze",
                                "dungeons_and_combat:infernus",
                                "dungeons_and_combat:lady_blaze",
                                "born_in_chaos_v1:zombie_bruiser",
                                "dungeons_and_combat:remanent",
                                "iceandfire:troll",
                                "born_in_chaos_v1:door_knight",
                                "dungeons_and_combat:ernos",
                                "cataclysm:royal_draugr",
                                "cataclysm:draugr",
                                "monsterplus:overgrown_skeleton",
                                "grimoireofgaia:gelatinous_slime",
                                "minecraft:slime",
                                "cataclysm:elite_draugr",
                                "rottencreatures:zombie_lackey",
                                "born_in_chaos_v1:zombie_lumberjack",
                                "dungeons_and_combat:the_aberrator",
                                "twilightforest:skeleton_druid",
                                "dungeons_and_combat:skull",
                                "minecraft:evoker",
                                "minecraft:vindicator",
                                "dungeons_and_combat:bloody_cultist",
                                "dungeons_and_combat:bloodymancer_cultist",
                                "dungeons_and_combat:hermit_witch",
                                "dungeons_and_combat:royal_skull",
                                "zoni_mod:soldier",
                                "legendary_monsters:hovering_hurricane",
                                "grimoireofgaia:goblin",
                                "grimoireofgaia:goblin_feral",
                                "dungeons_and_combat:weakness"
                        ),
                        value -> value instanceof String id && id.contains(":")
                );

        // Defined with only a key and a default of true, so no validator or comment applies to it.
        ENABLE_ZONI_LOOT_TABLE = builder
                .define("enable_zoni_loot_table", true);

        // Uses the same colon check as the enemy pool: "genshin_domains:chests/domain_loot_1"
        // passes, while a path without a namespace fails.
        LOOT_TABLE_POOL = builder
                .defineListAllowEmpty(
                        "loot_table_pool",
                        Arrays.asList(
                                "minecraft:chests/end_city_treasure",
                                "minecraft:chests/igloo_chest",
                                "genshin_domains:chests/domain_loot_1",
                                "minecraft:chests/woodland_mansion",
                                "minecraft:chests/buried_treasure"
                        ),
                        value -> value instanceof String id && id.contains(":")
                );

        // Must come after every define call, because entries defined on the builder after this
        // point would not be part of SPEC.
        SPEC = builder.build();
    }
}
