/*
 * Loads the mod once as a client, then checks each crown and flower rule by posting Forge events
 * and comparing exact numbers. Helpers set up the cases: wearer puts the crown on without granting
 * effects, crowned grants the thirteen effects without the crown, tick writes the player's tick
 * counter before posting both tick events, and breakBlock fixes the level's random rolls.
 * Cooldowns run on level.gameTime, which each test sets by hand.
 */
package com.example.rainbowlotus;

import static com.example.rainbowlotus.item.ModMobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.rainbowlotus.flower.*;
import com.example.rainbowlotus.item.*;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.PlayerEvent.BreakSpeed;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract;
import net.minecraftforge.event.level.BlockEvent.BreakEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;
import vazkii.botania.api.BotaniaForgeClientCapabilities;
import vazkii.botania.api.block_entity.BindableSpecialFlowerBlockEntity.BindableFlowerWandHud;
import vazkii.botania.client.render.block_entity.SpecialFlowerBlockEntityRenderer;
import vazkii.botania.forge.CapabilityUtil;

/** The jobs of the mod loaded as a client; main is the README's example. */
public class RainbowLotusTest {
    static final BlockPos POS = new BlockPos(4, 64, 2);
    static final BlockState LEAVES = new BlockState(Blocks.f_50112_, BlockTags.f_13035_);
    /**
     * JUnit creates a new instance for each test method by default, so every test gets a fresh
     * level with its own game time, entities and random source.
     */
    final ServerLevel level = new ServerLevel();

    /**
     * Runs once for the whole class, so all tests share the loaded registries and event
     * subscribers; main calls it directly because JUnit is not involved there.
     */
    @BeforeAll
    static void load() throws Exception {
        ModLoader.load(Dist.CLIENT);
    }

    /**
     * Ticks a crown wearer from 0 to 19, with game time and tick count moving together, then
     * prints each effect's hidden state and the result of a 100-point hit on 20 health.
     */
    public static void main(String[] args) throws Exception {
        load();
        ServerLevel level = new ServerLevel();
        Player player = wearer(new Player(level));
        for (; level.gameTime < 20; level.gameTime++) {
            tick(player, (int) level.gameTime);
        }
        ForgeRegistries.MOB_EFFECTS.forEach((id, effect) -> System.out.println(id + " hidden: " + !player.m_21124_(effect).m_19572_()));
        boolean cancelled = hurt(player, 100);
        System.out.println("Lethal hit cancelled: " + cancelled + ", health " + player.m_21223_() + ", " + player.actionBar.getString());
    }

    /**
     * Forge's post returns true when a cancelable event ends up cancelled, and that is what every
     * helper's boolean means.
     */
    static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    static Player wearer(Player player) {
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(RainbowLotus.IMMORTAL_BLOOM_CROWN.get()));
        return player;
    }

    /**
     * Gives the thirteen effects at 60 ticks each but no crown, so handlers driven by the effects
     * can be tested without the once-a-second upkeep.
     */
    Player crowned() {
        Player player = new Player(level);
        CrownEffects.applyAll(player);
        return player;
    }

    /**
     * Amplifier 1, with the second display flag set to true; that alone makes the crown's hiding
     * step count the effect as shown.
     */
    static MobEffectInstance shown(MobEffect effect, int duration) {
        return new MobEffectInstance(effect, duration, 1, true, true, false);
    }

    /**
     * The source has no direct or causing entity, only the given tags; a true result means the hit
     * was cancelled, not that the player survived it.
     */
    static boolean hurt(Player player, float amount, TagKey... tags) {
        return post(new LivingHurtEvent(player, new DamageSource(null, null, tags), amount));
    }

    /**
     * Writing the counter directly lets a test jump to tick 20 or 40 without running the ticks
     * before; the upkeep test shows that tick 19 does nothing and tick 20 does.
     */
    static Player tick(Player player, int tickCount) {
        player.f_19797_ = tickCount;
        post(new LivingEvent.LivingTickEvent(player));
        post(new PlayerTickEvent(Phase.END, player));
        return player;
    }

    static int speedPercent(Player player) {
        BreakSpeed event = new BreakSpeed(player, 1);
        post(event);
        return Math.round(event.getNewSpeed() * 100);
    }

    /**
     * Every float roll returns roll and every bounded int returns 1, so each chance check passes
     * or fails according to where roll sits against its threshold.
     */
    void breakBlock(Player player, BlockState state, float roll) {
        level.f_46441_ = new RandomSource() {
            public float m_188501_() { return roll; }
            public int m_188503_(int bound) { return 1; }
        };
        post(new BreakEvent(level, POS, state, player));
    }

    // Loading and ClientInit

    @Test
    void loadsFlowersTypeCrownAndEffects() {
        for (String flower : List.of("irisotos", "floating_irisotos")) {
            BlockState state = ForgeRegistries.BLOCKS.get("rainbow_lotus:" + flower).m_49966_();
            assertTrue(ForgeRegistries.BLOCK_ENTITY_TYPES.get("rainbow_lotus:irisotos").m_155262_(state));
            assertInstanceOf(IrisotosBlockEntity.class, ((EntityBlock) state.m_60734_()).m_142194_(POS, state));
        }
        assertInstanceOf(ImmortalBloomCrownItem.class, ForgeRegistries.ITEMS.get("rainbow_lotus:immortal_bloom_crown"));
        assertEquals(13, ALL.stream().filter(e -> ForgeRegistries.MOB_EFFECTS.containsValue(e.get())).count());
    }

    @Test
    void clientSetupGivesFlowersWandHudAndCutout() {
        for (Block block : List.of(ModFlowerBlocks.IRISOTOS.get(), ModFlowerBlocks.FLOATING_IRISOTOS.get())) {
            BlockState state = block.m_49966_();
            BlockEntity flower = ((EntityBlock) block).m_142194_(POS, state);
            level.m_151523_(flower);
            var hud = CapabilityUtil.LOOKASIDES.get(List.of(BotaniaForgeClientCapabilities.WAND_HUD, block));
            assertSame(flower, ((BindableFlowerWandHud) hud.find(level, POS, state)).flower());
            // A plain block entity at the same position must give null, so the lookup checks the
            // entity's type and not only the block.
            level.m_151523_(new BlockEntity(null, POS, state));
            assertNull(hud.find(level, POS, state));
            assertSame(RenderType.m_110463_(), ItemBlockRenderTypes.m_109282_(state));
        }
    }

    @Test
    void irisotosRendersAsSpecialFlower() {
        var renderer = RegisterRenderers.PROVIDERS.get(ModFlowerBlocks.IRISOTOS_TILE.get()).get();
        assertInstanceOf(SpecialFlowerBlockEntityRenderer.class, renderer);
    }

    // CrownEvents

    @Test
    void upkeepGivesWearersHiddenEffectsEachSecondAndHidesShownOnesButNotOnClientLevels() {
        Player wearer = tick(wearer(new Player(level)), 19), other = new Player(level);
        assertTrue(wearer.m_21220_().isEmpty());
        other.m_7292_(new MobEffectInstance(MUNCHDEW.get(), 90, 2, true, true, false));
        tick(wearer, 20);
        tick(other, 20);
        // All 13 effects must be hidden and still above 20 ticks; the 60-tick duration satisfies
        // this because durations never count down here.
        assertEquals(13, wearer.m_21220_().stream().filter(e -> !e.m_19572_() && !e.m_19575_() && e.m_19557_() > 20).count());
        // The non-wearer keeps duration 90, amplifier 2 and the first flag but loses both shown
        // flags, so hiding reaches anyone who holds a crown effect.
        assertEquals(new MobEffectInstance(MUNCHDEW.get(), 90, 2, true, false, false), other.m_21124_(MUNCHDEW.get()));
        // A wearer on a level built with true, where ServerLevel passes false, gets no effects at
        // tick 20.
        assertTrue(tick(wearer(new Player(new Level(true))), 20).m_21220_().isEmpty());
    }

    @Test
    void onlyWearersKeepTheirDropsInTheirInventory() {
        ItemStack cake = new ItemStack(Items.f_42502_);
        List<ItemEntity> drops = new ArrayList<>(List.of(new ItemEntity(level, 0, 0, 0, cake)));
        post(new LivingDropsEvent(new Player(level), drops));
        assertEquals(1, drops.size());
        Player wearer = wearer(new Player(level));
        post(new LivingDropsEvent(wearer, drops));
        // The same list is reused: the wearer's handler empties it, and the very same stack,
        // compared with ==, ends up in inventory slot 0.
        assertTrue(drops.isEmpty() && wearer.m_150109_().m_8020_(0) == cake);
    }

    // CrownDamageEffects

    @Test
    void lethalHitIsSavedOncePerMinuteAndLighterHitsStartNoCooldown() {
        Player player = crowned();
        // A 19-point hit leaves a 20-health player alive and is not cancelled; a 20-point hit
        // would kill, so that one is saved.
        level.gameTime = 5000;
        assertTrue(!hurt(player, 19) && hurt(player, 20));
        assertEquals(List.of(1F, 40, "message.rainbow_lotus.crown.cell_saved"),
            List.of(player.m_21223_(), player.f_19802_, player.actionBar.getString()));
        // 6199 is 1199 ticks after the save at 5000, still inside the 1200-tick minute, so a
        // lethal 1-point hit at 1 health goes through; at 6200 the hit is saved again.
        level.gameTime = 6199;
        assertFalse(hurt(player, 1));
        level.gameTime = 6200;
        assertTrue(hurt(player, 1));
    }

    @Test
    void fireIsCancelledAfterTheCellsTurn() {
        Player player = crowned();
        // Fire hits are cancelled anyway, yet health 1 shows that the lethal 30-point hit still
        // went through the save first.
        assertTrue(hurt(player, 5, DamageTypeTags.f_268745_) && hurt(player, 30, DamageTypeTags.f_268745_));
        assertEquals(1, player.m_21223_());
    }

    @Test
    void explosionHeals() {
        Player player = crowned();
        player.m_21153_(10);
        assertTrue(hurt(player, 6, DamageTypeTags.f_268415_) && player.m_21223_() == 16);
    }

    @Test
    void hitsIgniteOthersButNotByProjectile() {
        Player player = crowned();
        Sheep hit = new Sheep(level), shot = new Sheep(level);
        for (LivingEntity victim : List.of(hit, shot, player)) {
            // The direct entity comes first and the causing entity second: the sheep hit straight
            // by the player burns, the one hit through a projectile does not, and neither does the
            // player hurting itself.
            post(new LivingDamageEvent(victim, new DamageSource(victim == shot ? new Projectile(level) : player, player)));
        }
        assertEquals(List.of(true, false, false), List.of(hit.m_6060_(), shot.m_6060_(), player.m_6060_()));
    }

    @Test
    void thermalilyHealsEveryFortyTicks() {
        Player player = crowned();
        player.m_21153_(10);
        // Across ticks 20 and 40, health only rises from 10 to 11, which means one 1-point heal,
        // at tick forty.
        tick(tick(player, 20), 40);
        assertEquals(11, player.m_21223_());
    }

    @Test
    void fallsAreHalved() {
        LivingFallEvent fall = new LivingFallEvent(crowned(), 0.8F);
        post(fall);
        assertEquals(0.4F, fall.getDamageMultiplier());
    }

    @Test
    void ordinaryBeneficialEffectsLastTwiceAsLong() {
        Player player = crowned();
        for (MobEffect effect : List.of(MobEffects.f_19608_, MobEffects.f_19620_, GOURMARYLLIS.get())) {
            post(new MobEffectEvent.Added(player, shown(effect, 200)));
        }
        // The beneficial effect comes back doubled, from 200 to 400 ticks with its flags kept;
        // nothing adds the harmful one; the crown effect keeps the 60 ticks that crowned gave it.
        assertEquals(Arrays.asList(shown(MobEffects.f_19608_, 400), null, 60), Arrays.asList(player.m_21124_(MobEffects.f_19608_),
            player.m_21124_(MobEffects.f_19620_), player.m_21124_(GOURMARYLLIS.get()).m_19557_()));
    }

    // CrownInteractionEffects

    @Test
    void leafBreaksWithinSixtyTicksSpeedUpFromTheSecondCappedAtSix() {
        Player player = crowned();
        List<Integer> speeds = new ArrayList<>();
        // A 60-tick gap continues the streak and a 61-tick gap does not. The break at 100 gives
        // 100%, the one at 160 gives 130%, each further break adds 15 points up to 190%, and the
        // break at 221 resets to 100%.
        for (long time : new long[] {100, 160, 160, 160, 160, 160, 160, 221}) {
            level.gameTime = time;
            breakBlock(player, LEAVES, 1);
            speeds.add(speedPercent(player));
        }
        assertEquals(List.of(100, 130, 145, 160, 175, 190, 190, 100), speeds);
    }

    @Test
    void leavesDropSlimeBallOnFifteenPercentUnlessCreative() {
        Player player = crowned();
        breakBlock(player, LEAVES, 0.14F);
        breakBlock(player, LEAVES, 0.15F);
        player.m_150110_().f_35937_ = true;
        breakBlock(player, LEAVES, 0);
        ItemEntity slime = (ItemEntity) level.entities.get(0);
        // A roll of 0.14 passes both the 15% slime roll and the 25% bonus roll, 0.15 passes only
        // the bonus roll, and the creative break adds nothing. That leaves three entities, with
        // the slime first at x 4.5.
        assertEquals(List.of(Items.f_42518_, 4.5, 3), List.of(slime.m_32055_().m_41720_(), slime.m_20185_(), level.entities.size()));
    }

    @Test
    void leavesAndPlantsDropBonusOnTwentyFivePercent() {
        Player player = crowned();
        breakBlock(player, new BlockState(Blocks.f_50112_, BlockTags.f_278411_), 0.24F);
        breakBlock(player, LEAVES, 0.25F);
        breakBlock(player, Blocks.f_50112_.m_49966_(), 0);
        ItemEntity drop = (ItemEntity) level.entities.get(0);
        // 0.24 passes on the f_278411_ state and 0.25 fails on LEAVES, so the roll must be under
        // 0.25; the untagged state drops nothing even with a roll of 0.
        assertEquals(List.of(Items.f_42404_, 1), List.of(drop.m_32055_().m_41720_(), level.entities.size()));
    }

    @Test
    void dyeTurnsSheepToNextRainbowColourWrappingToRed() {
        Player player = crowned();
        ItemStack dye = new ItemStack(new DyeItem(new Item.Properties()), 2);
        Sheep sheep = new Sheep(level);
        EntityInteract interact = new EntityInteract(player, dye, sheep);
        assertTrue(post(interact) && interact.getCancellationResult() == InteractionResult.SUCCESS);
        player.m_150110_().f_35937_ = true;
        post(new EntityInteract(player, dye, sheep));
        // Two interactions take the white sheep to orange, yet only the first, made outside
        // creative mode, used up dye, taking the stack from 2 to 1.
        assertEquals(List.of(DyeColor.ORANGE, 1), List.of(sheep.m_29874_(), dye.m_41613_()));
        sheep.m_29855_(DyeColor.BROWN);
        post(new EntityInteract(player, dye, sheep));
        assertEquals(DyeColor.RED, sheep.m_29874_());
    }

    // CrownPassiveEffects

    @Test
    void eyesInWaterMineFiveTimesFasterWithoutAquaAffinity() {
        Player player = crowned();
        player.eyeFluid = FluidTags.f_13131_;
        int wet = speedPercent(player);
        player.aquaAffinity = true;
        int affinity = speedPercent(player);
        player.aquaAffinity = false;
        player.m_7292_(shown(MobEffects.f_19608_, 200));
        // Eyes in water give 500; Aqua Affinity brings it back to 100, and so does holding
        // f_19608_.
        assertEquals(List.of(500, 100, 100), List.of(wet, affinity, speedPercent(player)));
    }

    @Test
    void atMostEightOrbsWithinSixBlocksArePaidEachSecond() {
        Player player = crowned();
        for (int i = 0; i < 11; i++) {
            level.m_7967_(new ExperienceOrb(level, i < 10 ? 6 : 7, 0, 0, 3));
        }
        tick(player, 20);
        // Eight of the ten orbs in range are paid at tick 20: 8 × 3 = 24.
        assertEquals(24, player.f_36079_);
        tick(player, 40);
        // The other two are paid at tick 40, for 10 removed in all; the orb at x 7 is not.
        assertEquals(10, level.entities.stream().filter(Entity::m_213877_).count());
    }

    @Test
    void levitationIsRemoved() {
        Player player = crowned();
        player.m_7292_(shown(MobEffects.f_19620_, 200));
        assertFalse(tick(player, 20).m_21023_(MobEffects.f_19620_));
    }

    @Test
    void cakeIsEatenAtSixteenFoodEveryFiveSeconds() {
        Player player = crowned();
        ItemStack cakes = new ItemStack(Items.f_42502_, 2);
        player.m_150109_().m_6836_(5, cakes);
        List<Integer> food = new ArrayList<>();
        for (long time : new long[] {0, 0, 99, 100}) {
            level.gameTime = time;
            player.m_36324_().m_38705_(food.isEmpty() ? 17 : 16);
            food.add(tick(player, 20).m_36324_().m_38702_());
        }
        // At 17 food nothing is eaten. At 16 a cake adds 2 at time 0, is refused at 99 inside the
        // 100-tick cooldown, and is eaten again at 100, which uses up both cakes from slot 5.
        assertEquals(List.of(17, 18, 16, 18), food);
        assertEquals(0, cakes.m_41613_());
    }
}
