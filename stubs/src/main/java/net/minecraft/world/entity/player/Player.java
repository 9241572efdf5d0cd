// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    public int totalExperience;
    public FishingHook fishing;
    private boolean creative;

    protected Player(Level level) { super(castType(), level); }
    @SuppressWarnings("unchecked")
    private static EntityType<? extends LivingEntity> castType() { return (EntityType<? extends LivingEntity>) (EntityType<?>) EntityType.PLAYER; }

    public Inventory m_150109_() { return inventory; }
    public FoodData m_36324_() { return foodData; }
    public boolean m_36325_() { return getHealth() > 0 && getHealth() < m_21233_(); }
    public void m_36399_(float exhaustion) { foodData.addExhaustion(exhaustion); }
    /**
     * Only adds to totalExperience; Minecraft also raises the level and progress.
     */
    public void m_6756_(int xp) { totalExperience += xp; }
    public boolean m_7500_() { return creative; }
    public boolean m_36298_(BlockState state) { return !state.requiresCorrectToolForDrops() || m_21205_().m_41735_(state); }
    public void setCreative(boolean creative) { this.creative = creative; }

    public void m_5706_(Entity target) {
        // Plain attack damage; Minecraft also fires Forge's attack event and applies cooldown,
        // crits, sweeping and knockback.
        target.m_6469_(m_269291_().playerAttack(this), (float) m_21051_(Attributes.ATTACK_DAMAGE).getValue());
    }

    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = new PlayerInteractEvent.EntityInteract(this, hand, target);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        // When the target passes, Minecraft then tries the held item on it.
        return target.m_6096_(this, hand);
    }

    @Override
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
