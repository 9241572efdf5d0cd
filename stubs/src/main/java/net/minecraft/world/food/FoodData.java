// Stand-in for Minecraft 1.20.1, which can't be had here: what the mod calls.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float exhaustion;
    public int m_38702_() { return foodLevel; }
    public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
    public void addExhaustion(float amount) { exhaustion = Math.min(exhaustion + amount, 40); }
    public float getExhaustionLevel() { return exhaustion; }
}
