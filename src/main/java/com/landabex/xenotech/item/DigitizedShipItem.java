/*
 * Item that holds a ship's data and turns it back into a DummyEntity when used on a block. The
 * tooltip shows the stored UniqueId and ShipName. use reads UniqueId and ray-casts for a placement
 * spot. On the server it loads the ship's saved data, spawns it at the hit point raised by its
 * terminal Y offset, and copies the stored metrics through the two tag helpers. It then consumes
 * one item and seats the player.
 */
package com.landabex.xenotech.item;

import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.entity.DummyEntity;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Predicate;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DigitizedShipItem extends Item {
    
    private static final Logger LOGGER = LogManager.getLogger();
    
    public DigitizedShipItem(Properties properties) {
        super(properties);
            
    }
    
    /**
     * Each line is added only when its key exists, and the vanilla lines come after both.
     */
    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext level, List<Component> tooltip, TooltipFlag flag) {
        if (itemStack != null) {
            CompoundTag tag = XenoTechUtils.itemTag(itemStack);
            if (tag != null) {
                //displays the ship's unique ID
                if (tag.contains("UniqueId")) {
                    long uniqueId = tag.getLong("UniqueId");
                    tooltip.add(Component.translatable("xenotech.digitized_ship.tip1").append(": " + uniqueId));
                }
                if (tag.contains("ShipName")) {
                    String shipName = tag.getString("ShipName");
                    tooltip.add(Component.translatable("xenotech.digitized_ship.tip2").append(": " + shipName));
                }
            }
        }
        super.appendHoverText(itemStack, level, tooltip, flag);
    }
    
    
    private static final Predicate<Entity> ENTITY_PREDICATE = EntitySelector.NO_SPECTATORS.and(Entity::isPickable);

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // -1 marks no ship, so a stack whose UniqueId is missing, or stored as -1, just passes.
        long uniqueId = -1;
        ItemStack itemStack = player.getItemInHand(hand);
        if (itemStack != null) {
            CompoundTag tag = XenoTechUtils.itemTag(itemStack);
            if (tag != null && tag.contains("UniqueId")) {
                uniqueId = tag.getLong("UniqueId");
            }
        }
        if (uniqueId != -1) {
            // Fluid.ANY lets the ray stop on any fluid surface as well as on solid blocks.
            HitResult hitresult = getPlayerPOVHitResult(level, player, ClipContext.Fluid.ANY);
            if (hitresult.getType() == HitResult.Type.MISS) {
               return InteractionResultHolder.pass(itemStack);
            } else {
               Vec3 view = player.getViewVector(1.0F);
               // Collects pickable, non-spectator entities in the player's box stretched five
               // blocks along the view and grown by one. If the eye lies inside any of their pick
               // boxes, the use passes.
               List<Entity> list = level.getEntities(player, player.getBoundingBox().expandTowards(view.scale(5.0D)).inflate(1.0D), ENTITY_PREDICATE);
               if (!list.isEmpty()) {
                  Vec3 eyePos = player.getEyePosition();
    
                  for(Entity entity : list) {
                     AABB aabb = entity.getBoundingBox().inflate((double)entity.getPickRadius());
                     if (aabb.contains(eyePos)) {
                        return InteractionResultHolder.pass(itemStack);
                     }
                  }
               }
    
               if (hitresult.getType() == HitResult.Type.BLOCK) {
                  // The entity is created on both sides, but only the server loads, positions and
                  // adds it; the client copy is never added to the level.
                  DummyEntity dummy = (DummyEntity) DummyEntity.DUMMY_ENTITY.create(level);
                  dummy.uniqueId = uniqueId;
                  dummy.setYRot(player.getYRot());
                  if (!level.isClientSide) {
                      dummy.loadSavedData();
                      // If there are no renderables after loading, the entity is killed and the
                      // stack is not shrunk, yet the use still reports success below.
                      if (dummy.renderables != null && !dummy.renderables.isEmpty()) {
                          // The terminal Y becomes a vertical offset from the hit point: a hit at
                          // y=64.0 with terminal Y 2.5 spawns at y=66.5, and a null offset leaves
                          // it at 64.0.
                          Double terminalY = dummy.getTerminalLocationY();
                          double addY = 0.0;
                          if (terminalY != null) {
                              addY = terminalY;
                          }
                          Vec3 spawnLocation = hitresult.getLocation().add(0.0, addY, 0.0);
                          dummy.setPos(spawnLocation);
                          dummy.setDigitized(false);
                          LOGGER.debug("Spawn from digitized ship at location: " + spawnLocation + " with " + 
                                  "addY=" + addY + " with uniqueId=" + uniqueId);
                          level.addFreshEntity(dummy);
                          LOGGER.debug("un-digitized with starting angle=" + dummy.getSanitizedStartingAngle());
                          level.gameEvent(player, GameEvent.ENTITY_PLACE, hitresult.getLocation());
                        
                          // Metrics are copied after the entity is added; keys missing from the
                          // item leave the matching setter uncalled.
                          applyLongTagToShip(dummy, itemStack, "Metrics_BlocksTravelled", DummyEntity::setMetric_BlocksTravelled);
                          applyLongTagToShip(dummy, itemStack, "Metrics_TimeSpentConsumingFuel", DummyEntity::setMetric_TimeSpentConsumingFuel);
                          applyLongTagToShip(dummy, itemStack, "Metrics_TimeUntilEmpty", DummyEntity::setMetric_TimeUntilEmpty);

                          applyStringTagToShip(dummy, itemStack, "Metrics_CreationDate", DummyEntity::setMetric_CreationDate);
                          applyStringTagToShip(dummy, itemStack, "Metrics_CreatorName", DummyEntity::setMetric_CreatorName);
                          
                          // The stack shrinks only on the server and only after a spawn, and
                          // riding starts once the entity is in the level.
                          itemStack.shrink(1);
                          player.startRiding(dummy);
                      } else {
                          dummy.kill();
                      }
                  }
    
                  // The stat is awarded and success returned on both sides whenever a block was
                  // hit, even when the server killed the entity.
                  player.awardStat(Stats.ITEM_USED.get(this));
                  return InteractionResultHolder.sidedSuccess(itemStack, level.isClientSide());
               } else {
                  return InteractionResultHolder.pass(itemStack);
               }
            }
        } else {
            return InteractionResultHolder.pass(itemStack);
        }
    }
    
    
    /**
     * The setter runs only when tagName is present, so an absent metric is never written as zero.
     */
    private void applyLongTagToShip(DummyEntity dummy, ItemStack itemStack, String tagName, BiConsumer<DummyEntity, Long> fn) {
        if (XenoTechUtils.itemTag(itemStack) != null && XenoTechUtils.itemTag(itemStack).contains(tagName)) {
            long value = XenoTechUtils.itemTag(itemStack).getLong(tagName);
            fn.accept(dummy, value);
        }
    }
    
    
    private void applyStringTagToShip(DummyEntity dummy, ItemStack itemStack, String tagName, BiConsumer<DummyEntity, String> fn) {
        if (XenoTechUtils.itemTag(itemStack) != null && XenoTechUtils.itemTag(itemStack).contains(tagName)) {
            String value = XenoTechUtils.itemTag(itemStack).getString(tagName);
            fn.accept(dummy, value);
        }
    }

}
