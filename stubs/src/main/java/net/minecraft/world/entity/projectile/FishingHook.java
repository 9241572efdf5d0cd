// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.entity.projectile;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemFishedEvent;

public class FishingHook extends Projectile {
    private Entity hooked;

    public FishingHook(Player player, Level level) {
        super(EntityType.FISHING_BOBBER, level);
        setOwner(player);
        setPos(player.m_20185_(), player.m_20188_(), player.m_20189_());
        player.fishing = this;
    }

    public Player m_37168_() { return m_19749_() instanceof Player p ? p : null; }
    public boolean inWater() { return level.m_8055_(m_20183_()).m_60734_() == Blocks.WATER; }

    @Override
    public void tick() {
        if (hooked != null || inWater()) m_20256_(Vec3.ZERO); else m_20256_(m_20184_().m_82520_(0, -0.03, 0));
        super.tick();
    }

    @Override
    protected void onHitEntity(EntityHitResult hit) { hooked = hit.m_82443_(); }

    public int retrieve(ItemStack rod) {
        Player player = m_37168_();
        int damage = 0;
        // Catches whenever the hook is in water; Minecraft waits for a bite and rolls the fishing
        // loot table.
        if (player != null && hooked == null && inWater()) {
            ItemFishedEvent event = new ItemFishedEvent(List.of(new ItemStack(Items.COD)), 1, this);
            if (!MinecraftForge.EVENT_BUS.post(event)) {
                for (ItemStack stack : event.getDrops()) {
                    ItemEntity item = new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), stack);
                    double dx = player.m_20185_() - m_20185_(), dy = player.m_20186_() - m_20186_(), dz = player.m_20189_() - m_20189_();
                    item.m_20334_(dx * 0.1, dy * 0.1 + Math.sqrt(Math.sqrt(dx * dx + dy * dy + dz * dz)) * 0.08, dz * 0.1);
                    level.m_7967_(item);
                    level.m_7967_(new ExperienceOrb(level, player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_() + 0.5, random.m_188503_(6) + 1));
                }
            }
            damage = event.getRodDamage();
        }
        // With an entity hooked nothing is pulled and the rod takes no damage; Minecraft pulls the
        // entity and damages the rod.
        if (player != null) player.fishing = null;
        discard();
        return damage;
    }
}
