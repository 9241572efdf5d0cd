/*
 * Replaces normal shearing of a sheep with multicoloured wool drops when the shears carry RAINBOW.
 * onEntityInteract checks the target, the item, the enchantment and the sheep's m_6220_ state,
 * then cancels the interaction. After that, only where f_46443_ is false, it calls m_29878_, plays
 * the sound, emits the game event, drops wool and damages the shears.
 */
package com.talmevio.event;

import com.talmevio.config.EnchantConfig;
import com.talmevio.enchantment.ModEnchantments;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "talmevio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class RainbowHandler {

    private RainbowHandler() {
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof Sheep sheep)) {
            return;
        }

        ItemStack shears = event.getItemStack();
        if (!(shears.m_41720_() instanceof ShearsItem)) {
            return;
        }
        if (EnchantConfig.level(ModEnchantments.RAINBOW, shears) <= 0) {
            return;
        }
        if (!sheep.m_6220_()) {
            return;
        }

        // Cancelling before the f_46443_ check suppresses the vanilla interaction on both sides,
        // and the same flag chooses the result that m_19078_ returns.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.m_19078_(event.getLevel().f_46443_));
        if (event.getLevel().f_46443_) {
            return;
        }

        Player player = event.getEntity();
        sheep.m_29878_(true);
        sheep.m_9236_().m_6263_(null, sheep.m_20185_(), sheep.m_20186_(), sheep.m_20189_(),
                SoundEvents.f_12344_, SoundSource.PLAYERS, 1.0F, 1.0F);
        sheep.m_146852_(GameEvent.f_157781_, player);

        // Drop 1-3 wool blocks of random colours
        RandomSource random = sheep.m_217043_();
        int count = 1 + random.m_188503_(3);
        for (int i = 0; i < count; i++) {
            // Each stack is a single wool block dropped at offset 1.0F, and a null ItemEntity
            // simply gets no extra velocity.
            ItemEntity wool = sheep.m_5552_(new ItemStack(randomWool(random)), 1.0F);
            if (wool != null) {
                // The x and z nudges are each the difference of two draws scaled by 0.1, so they
                // spread in both directions around zero.
                wool.m_20256_(wool.m_20184_().m_82520_(
                        (random.m_188501_() - random.m_188501_()) * 0.1F,
                        random.m_188501_() * 0.05F,
                        (random.m_188501_() - random.m_188501_()) * 0.1F));
            }
        }

        // One point of durability is spent per shear however many blocks dropped, and the callback
        // is handed the interaction's hand.
        shears.m_41622_(1, player, p -> p.m_21190_(event.getHand()));
    }

    private static Block randomWool(RandomSource random) {
        // Picks a colour by an id drawn with bound 16, builds the "<name>_wool" key in the default
        // namespace, and looks that block up in ForgeRegistries.BLOCKS.
        DyeColor color = DyeColor.m_41053_(random.m_188503_(16));
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(color.m_41065_() + "_wool"));
    }
}
