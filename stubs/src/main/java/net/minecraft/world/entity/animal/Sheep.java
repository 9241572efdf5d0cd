// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class Sheep extends Animal {
    private boolean sheared;
    public Sheep(EntityType<? extends Sheep> type, Level level) { super(type, level); }

    /**
     * No baby check here; in Minecraft a young sheep can't be sheared.
     */
    public boolean m_6220_() { return m_6084_() && !sheared; }
    public void m_29878_(boolean sheared) { this.sheared = sheared; }
    public boolean isSheared() { return sheared; }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!(stack.m_41720_() instanceof ShearsItem) || !m_6220_()) return InteractionResult.PASS;
        level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_12344_, SoundSource.PLAYERS, 1, 1);
        sheared = true;
        int count = 1 + random.m_188503_(3);
        // Always white wool; Minecraft drops wool of the sheep's own colour.
        for (int i = 0; i < count; i++) m_5552_(new ItemStack(ForgeRegistries.BLOCKS.getValue(new ResourceLocation(DyeColor.WHITE.m_41065_() + "_wool"))), 1);
        m_146852_(GameEvent.f_157781_, player);
        stack.m_41622_(1, player, p -> p.m_21190_(hand));
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
