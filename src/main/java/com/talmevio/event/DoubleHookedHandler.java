/*
 * Server-side only, a successful catch with a Double-Hooked rod rolls against a chance that
 * depends on the level. On success, each non-empty drop is copied and launched from the hook
 * towards the player. Each copy comes with its own experience orb at the player.
 */
package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.DoubleHookedEnchantment;
import com.talmevio.enchantment.ModEnchantments;

import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Double-Hooked: on a catch with a Double-Hooked rod in either hand it rolls once; on success
 * each caught item is copied and launched from the bobber towards the player, together with
 * 1 to 6 bonus experience at the player.
 */
@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class DoubleHookedHandler {

    private DoubleHookedHandler() {}

    @SubscribeEvent
    public static void onItemFished(ItemFishedEvent event) {
        Player player = event.getEntity();
        Level level = player.m_9236_();
        if (level.f_46443_) {
            return;
        }

        // Taking the larger of the two hands lets a rod in either hand count. If both hands are
        // enchanted, only the higher level applies, not the sum.
        int enchantLevel = Math.max(
                EnchantConfig.level(ModEnchantments.DOUBLE_HOOKED, player.m_21205_()),
                EnchantConfig.level(ModEnchantments.DOUBLE_HOOKED, player.m_21206_()));
        if (enchantLevel <= 0) {
            return;
        }
        double chance = DoubleHookedEnchantment.doubleChance(enchantLevel);
        // A single roll decides the whole catch: a random double in [0, 1) must be below the
        // chance. A chance of 0.25 passes only for rolls under 0.25.
        if (player.m_217043_().m_188500_() >= chance) {
            return;
        }

        FishingHook hook = event.getHookEntity();
        for (ItemStack original : event.getDrops()) {
            if (original.m_41619_()) {
                continue;
            }
            // A copy is spawned so the event's own drop list stays unchanged and the normal catch
            // is still delivered.
            spawnBonusCatch(level, hook, player, original.m_41777_());
        }
    }

    /**
     * This is called once per non-empty drop, so a catch of two items also spawns two bonus orbs.
     */
    private static void spawnBonusCatch(Level level, FishingHook hook, Player player, ItemStack stack) {
        ItemEntity item = new ItemEntity(level, hook.m_20185_(), hook.m_20186_(), hook.m_20189_(), stack);
        double dx = player.m_20185_() - hook.m_20185_();
        double dy = player.m_20186_() - hook.m_20186_();
        double dz = player.m_20189_() - hook.m_20189_();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // The velocity is 10% of the offset to the player, plus an upward lift that grows with the
        // square root of the distance. At 16 blocks away the lift is 4 × 0.08 = 0.32.
        item.m_20334_(dx * 0.1D, dy * 0.1D + Math.sqrt(dist) * 0.08D, dz * 0.1D);
        level.m_7967_(item);

        // Bonus experience spawned at the player.
        level.m_7967_(new ExperienceOrb(level, player.m_20185_(), player.m_20186_() + 0.5D, player.m_20189_() + 0.5D,
                player.m_217043_().m_188503_(6) + 1));
    }
}
