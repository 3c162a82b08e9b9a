/*
 * Helper routines for turning a connected block structure into a vehicle entity and for working
 * with that vehicle afterwards. getNewShipBlocks walks outward from a start block through canVisit
 * and addToQueueIfPossible. While walking, it tallies block counts, adds up weight via
 * getWeightForBlock, and sums mover power via getMoverPrecedence and getPowerForMover against the
 * builtInMovers table, which populateBuiltInMovers must fill from config before any mover lookup
 * can match. Rejections are reported through a FailureInfo whose text ends with the block summary
 * from appendFailureTextBlockCounts. The remaining methods rotate points, block positions, block
 * states and voxel shapes around a DummyEntity or a block center; most of them go through
 * rotate2D, which keeps a shared static sine/cosine cache.
 */
package com.landabex.xenotech;

import com.landabex.xenotech.block.BalloonBlock;
import com.landabex.xenotech.block.JetThrusterBlock;
import com.landabex.xenotech.block.PropellerBlock;
import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.entity.DummyEntity.VehicleType;
import com.landabex.xenotech.entity.RenderableBlock;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Queue;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChainBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.Shapes.DoubleLineConsumer;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class XenoTechUtils {
    
    private static final Logger LOGGER = LogManager.getLogger();
    
    /**
     * Returns a copy of the stack's custom-data compound, or null when the stack has no custom
     * data, so callers must check for null, unlike with orCreateItemTag.
     */
    public static CompoundTag itemTag(ItemStack stack) {
        CustomData cd = stack.get(DataComponents.CUSTOM_DATA);
        return cd == null ? null : cd.copyTag();
    }
    
    /**
     * Falls back to the empty custom-data component, so the result is never null; an empty tag
     * obtained this way is not attached to the stack until it is passed to setItemTag.
     */
    public static CompoundTag orCreateItemTag(ItemStack stack) {
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
    }
    
    /**
     * Replaces the whole custom-data component with one built from tag, which is how changes made
     * to a tag from itemTag or orCreateItemTag get stored back on the stack.
     */
    public static void setItemTag(ItemStack stack, CompoundTag tag) {
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }
    
    /**
     * Both the registry lookup and the holder lookup throw instead of returning null when the
     * registry or the key is missing.
     */
    public static Holder<Enchantment> enchantmentHolder(Level level, ResourceKey<Enchantment> key)
    {
        return level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(key);
    }

    /**
     * Maps each mover tag to its stats and is replaced wholesale by populateBuiltInMovers; while
     * it is empty, getMoverPrecedence returns -1 and getPowerForMover gives zero power for every
     * block.
     */
    private static Map<TagKey<Block>, BuiltInMoverStats> builtInMovers = new HashMap<>();
    /**
     * Block tags in the xenotech namespace; blocks in the dual mover tag are counted by
     * getNewShipBlocks once as forward power and once as lift power.
     */
    private static TagKey<Block> dualMoverBlockTag = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("xenotech", "dual_mover"));
    private static TagKey<Block> liftMoverBlockTag = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("xenotech", "lift_mover"));
    private static TagKey<Block> moverBlockTag = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("xenotech", "mover"));
    private static TagKey<Block> boatSteeringBlockTag = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("xenotech", "boat_steering"));
    private static TagKey<Block> submarineSteeringBlockTag = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("xenotech", "submarine_steering"));
    private static TagKey<Block> airshipSteeringBlockTag = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("xenotech", "airship_steering"));
    private static TagKey<Block> groundSteeringBlockTag = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("xenotech", "ground_steering"));
    
    private static TagKey<Block> boatSailBlockTag = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("xenotech", "boat_sail"));
    private static TagKey<Block> balloonBlockTag = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("xenotech", "balloon_block"));
    private static TagKey<Block> propellerBlockTag = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("xenotech", "propeller"));
    private static TagKey<Block> heavyDutyPropellerBlockTag = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("xenotech", "heavy_duty_propeller"));
    private static TagKey<Block> jetThrusterBlockTag = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("xenotech", "jet_thruster"));
    private static TagKey<Block> tractorWheelBlockTag = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("xenotech", "tractor_wheel"));
    private static TagKey<Block> sportTireBlockTag = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("xenotech", "sport_tire"));
    private static TagKey<Block> helicopterRotorBlockTag = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("xenotech", "helicopter_rotor"));
    private static TagKey<Block> flagshipHelicopterRotorBlockTag = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("xenotech", "flagship_helicopter_rotor"));
    private static TagKey<Block> flagshipPropellerBlockTag = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("xenotech", "flagship_propeller"));
    
    /**
     * Blocks in this tag are visited, but canVisit stops the walk from spreading out of them into
     * any block of a different type, so they mark the edge of a vehicle.
     */
    private static TagKey<Block> vehicleBorderBlockTag = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("xenotech", "vehicle_border"));
    
    /**
     * If any counted mover is in this tag, getNewShipBlocks rejects structures with fewer than
     * largeShipMoverThreshold blocks.
     */
    private static TagKey<Block> largeShipOnlyMoverBlockTag = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("xenotech", "large_ship_only_mover"));
    
    /**
     * Fills a staging map and assigns it to builtInMovers only at the end, so lookups see either
     * the previous table or the complete new one, never a half-filled map. Every value is read
     * from XenoTechConfig.COMMON at call time, so this has to run again for config changes to take
     * effect. Precedence decides which mover kind wins when a vehicle mixes them: higher wins,
     * e.g. a jet thruster (horizontal 50) outranks a propeller (horizontal 30).
     */
    public static void populateBuiltInMovers() {
        Map<TagKey<Block>, BuiltInMoverStats> stagingBuiltInMovers = new HashMap<>();
        
        BuiltInMoverStats stats;
        TagKey<Block> tag;
        
        stats = new BuiltInMoverStats();
        tag = balloonBlockTag;
        // Putting stats into the map before its fields are set works because the map holds the
        // same object that the following lines fill in.
        stagingBuiltInMovers.put(tag, stats);
        stats.blockTag = tag;
        stats.horizontalPrecedence = 10;
        stats.verticalPrecendence = 10;
        // The config values are boxed Doubles; the double cast unboxes them before they are
        // narrowed to float.
        stats.topSpeedBps = (float)((double)(XenoTechConfig.COMMON.balloonTopSpeedBps.get()));
        stats.timeToTopSpeed = (float)((double)(XenoTechConfig.COMMON.balloonTimeToTopSpeed.get()));
        stats.verticalTopSpeedBps = (float)((double)(XenoTechConfig.COMMON.verticalBalloonTopSpeedBps.get()));
        stats.verticalTimeToTopSpeed = (float)((double)(XenoTechConfig.COMMON.verticalBalloonTimeToTopSpeed.get()));
        stats.topSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.balloonTopSpeedBpsPer1000lb.get()));
        stats.timeToTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.balloonTimeToTopSpeedPer1000lb.get()));
        stats.verticalTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.verticalBalloonTopSpeedBpsPer1000lb.get()));
        stats.verticalTimeToTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.verticalBalloonTimeToTopSpeedPer1000lb.get()));
        
        // Sails, tractor wheels and sport tires set only horizontal values here, so their vertical
        // precedence and vertical speeds keep whatever defaults BuiltInMoverStats gives them.
        stats = new BuiltInMoverStats();
        tag = boatSailBlockTag;
        stagingBuiltInMovers.put(tag, stats);
        stats.blockTag = tag;
        stats.horizontalPrecedence = 10;
        stats.topSpeedBps = (float)((double)(XenoTechConfig.COMMON.boatSailTopSpeedBps.get()));
        stats.timeToTopSpeed = (float)((double)(XenoTechConfig.COMMON.boatSailTimeToTopSpeed.get()));
        stats.topSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.boatSailTopSpeedBpsPer1000lb.get()));
        stats.timeToTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.boatSailTimeToTopSpeedPer1000lb.get()));
        
        stats = new BuiltInMoverStats();
        tag = tractorWheelBlockTag;
        stagingBuiltInMovers.put(tag, stats);
        stats.blockTag = tag;
        stats.horizontalPrecedence = 10;
        stats.topSpeedBps = (float)((double)(XenoTechConfig.COMMON.tractorWheelTopSpeedBps.get()));
        stats.timeToTopSpeed = (float)((double)(XenoTechConfig.COMMON.tractorWheelTimeToTopSpeed.get()));
        stats.topSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.tractorWheelTopSpeedBpsPer1000lb.get()));
        stats.timeToTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.tractorWheelTimeToTopSpeedPer1000lb.get()));
        
        stats = new BuiltInMoverStats();
        tag = sportTireBlockTag;
        stagingBuiltInMovers.put(tag, stats);
        stats.blockTag = tag;
        stats.horizontalPrecedence = 20;
        stats.topSpeedBps = (float)((double)(XenoTechConfig.COMMON.sportTireTopSpeedBps.get()));
        stats.timeToTopSpeed = (float)((double)(XenoTechConfig.COMMON.sportTireTimeToTopSpeed.get()));
        stats.topSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.sportTireTopSpeedBpsPer1000lb.get()));
        stats.timeToTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.sportTireTimeToTopSpeedPer1000lb.get()));
        
        stats = new BuiltInMoverStats();
        tag = propellerBlockTag;
        stagingBuiltInMovers.put(tag, stats);
        stats.blockTag = tag;
        stats.horizontalPrecedence = 30;
        stats.verticalPrecendence = 20;
        stats.topSpeedBps = (float)((double)(XenoTechConfig.COMMON.propellerTopSpeedBps.get()));
        stats.timeToTopSpeed = (float)((double)(XenoTechConfig.COMMON.propellerTimeToTopSpeed.get()));
        stats.verticalTopSpeedBps = (float)((double)(XenoTechConfig.COMMON.verticalPropellerTopSpeedBps.get()));
        stats.verticalTimeToTopSpeed = (float)((double)(XenoTechConfig.COMMON.verticalPropellerTimeToTopSpeed.get()));
        stats.topSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.propellerTopSpeedBpsPer1000lb.get()));
        stats.timeToTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.propellerTimeToTopSpeedPer1000lb.get()));
        stats.verticalTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.verticalPropellerTopSpeedBpsPer1000lb.get()));
        stats.verticalTimeToTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.verticalPropellerTimeToTopSpeedPer1000lb.get()));
        
        stats = new BuiltInMoverStats();
        tag = heavyDutyPropellerBlockTag;
        stagingBuiltInMovers.put(tag, stats);
        stats.blockTag = tag;
        stats.horizontalPrecedence = 40;
        stats.verticalPrecendence = 30;
        stats.topSpeedBps = (float)((double)(XenoTechConfig.COMMON.heavyDutyPropellerTopSpeedBps.get()));
        stats.timeToTopSpeed = (float)((double)(XenoTechConfig.COMMON.heavyDutyPropellerTimeToTopSpeed.get()));
        stats.verticalTopSpeedBps = (float)((double)(XenoTechConfig.COMMON.verticalHeavyDutyPropellerTopSpeedBps.get()));
        stats.verticalTimeToTopSpeed = (float)((double)(XenoTechConfig.COMMON.verticalHeavyDutyPropellerTimeToTopSpeed.get()));
        stats.topSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.heavyDutyPropellerTopSpeedBpsPer1000lb.get()));
        stats.timeToTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.heavyDutyPropellerTimeToTopSpeedPer1000lb.get()));
        stats.verticalTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.verticalHeavyDutyPropellerTopSpeedBpsPer1000lb.get()));
        stats.verticalTimeToTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.verticalHeavyDutyPropellerTimeToTopSpeedPer1000lb.get()));
        
        stats = new BuiltInMoverStats();
        tag = jetThrusterBlockTag;
        stagingBuiltInMovers.put(tag, stats);
        stats.blockTag = tag;
        stats.horizontalPrecedence = 50;
        stats.verticalPrecendence = 40;
        stats.topSpeedBps = (float)((double)(XenoTechConfig.COMMON.jetThrusterTopSpeedBps.get()));
        stats.timeToTopSpeed = (float)((double)(XenoTechConfig.COMMON.jetThrusterTimeToTopSpeed.get()));
        stats.verticalTopSpeedBps = (float)((double)(XenoTechConfig.COMMON.verticalJetThrusterTopSpeedBps.get()));
        stats.verticalTimeToTopSpeed = (float)((double)(XenoTechConfig.COMMON.verticalJetThrusterTimeToTopSpeed.get()));
        stats.topSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.jetThrusterTopSpeedBpsPer1000lb.get()));
        stats.timeToTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.jetThrusterTimeToTopSpeedPer1000lb.get()));
        stats.verticalTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.verticalJetThrusterTopSpeedBpsPer1000lb.get()));
        stats.verticalTimeToTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.verticalJetThrusterTimeToTopSpeedPer1000lb.get()));
        
        stats = new BuiltInMoverStats();
        tag = helicopterRotorBlockTag;
        stagingBuiltInMovers.put(tag, stats);
        stats.blockTag = tag;
        stats.horizontalPrecedence = 20;
        stats.verticalPrecendence = 30;
        stats.topSpeedBps = (float)((double)(XenoTechConfig.COMMON.helicopterRotorTopSpeedBps.get()));
        stats.timeToTopSpeed = (float)((double)(XenoTechConfig.COMMON.helicopterRotorTimeToTopSpeed.get()));
        stats.verticalTopSpeedBps = (float)((double)(XenoTechConfig.COMMON.verticalHelicopterRotorTopSpeedBps.get()));
        stats.verticalTimeToTopSpeed = (float)((double)(XenoTechConfig.COMMON.verticalHelicopterRotorTimeToTopSpeed.get()));
        stats.topSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.helicopterRotorTopSpeedBpsPer1000lb.get()));
        stats.timeToTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.helicopterRotorTimeToTopSpeedPer1000lb.get()));
        stats.verticalTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.verticalHelicopterRotorTopSpeedBpsPer1000lb.get()));
        stats.verticalTimeToTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.verticalHelicopterRotorTimeToTopSpeedPer1000lb.get()));
        
        stats = new BuiltInMoverStats();
        tag = flagshipHelicopterRotorBlockTag;
        stagingBuiltInMovers.put(tag, stats);
        stats.blockTag = tag;
        stats.horizontalPrecedence = 30;
        stats.verticalPrecendence = 40;
        stats.topSpeedBps = (float)((double)(XenoTechConfig.COMMON.flagshipHelicopterRotorTopSpeedBps.get()));
        stats.timeToTopSpeed = (float)((double)(XenoTechConfig.COMMON.flagshipHelicopterRotorTimeToTopSpeed.get()));
        stats.verticalTopSpeedBps = (float)((double)(XenoTechConfig.COMMON.verticalFlagshipHelicopterRotorTopSpeedBps.get()));
        stats.verticalTimeToTopSpeed = (float)((double)(XenoTechConfig.COMMON.verticalFlagshipHelicopterRotorTimeToTopSpeed.get()));
        stats.topSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.flagshipHelicopterRotorTopSpeedBpsPer1000lb.get()));
        stats.timeToTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.flagshipHelicopterRotorTimeToTopSpeedPer1000lb.get()));
        stats.verticalTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.verticalFlagshipHelicopterRotorTopSpeedBpsPer1000lb.get()));
        stats.verticalTimeToTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.verticalFlagshipHelicopterRotorTimeToTopSpeedPer1000lb.get()));
        
        stats = new BuiltInMoverStats();
        tag = flagshipPropellerBlockTag;
        stagingBuiltInMovers.put(tag, stats);
        stats.blockTag = tag;
        stats.horizontalPrecedence = 40;
        stats.verticalPrecendence = 30;
        stats.topSpeedBps = (float)((double)(XenoTechConfig.COMMON.flagshipPropellerTopSpeedBps.get()));
        stats.timeToTopSpeed = (float)((double)(XenoTechConfig.COMMON.flagshipPropellerTimeToTopSpeed.get()));
        stats.verticalTopSpeedBps = (float)((double)(XenoTechConfig.COMMON.verticalFlagshipPropellerTopSpeedBps.get()));
        stats.verticalTimeToTopSpeed = (float)((double)(XenoTechConfig.COMMON.verticalFlagshipPropellerTimeToTopSpeed.get()));
        stats.topSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.flagshipPropellerTopSpeedBpsPer1000lb.get()));
        stats.timeToTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.flagshipPropellerTimeToTopSpeedPer1000lb.get()));
        stats.verticalTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.verticalFlagshipPropellerTopSpeedBpsPer1000lb.get()));
        stats.verticalTimeToTopSpeedBpsPer1000lb = (float)((double)(XenoTechConfig.COMMON.verticalFlagshipPropellerTimeToTopSpeedPer1000lb.get()));
        
        builtInMovers = stagingBuiltInMovers;
    }
    
    /**
     * Read by getImperialOrMetricWeightText: true shows pounds, false converts the weight to
     * kilograms.
     */
    public static boolean useImperialUnits = true;
    
    /**
     * Cache for rotate2D holding the last angle with its cosine and sine; firstRunRotate2D forces
     * a calculation on the first call, when the zero defaults would otherwise be taken as a valid
     * cached result for angle 0.
     */
    static boolean firstRunRotate2D = true;
    static double lastCalculatedAngle = 0;
    static double lastCos = 0;
    static double lastSin = 0;
    
    /**
     * Rotates the offset (xDiff, yDiff) by angle degrees and then adds origin, so callers pass
     * offsets already relative to the pivot. It is synchronized because the four static cache
     * fields are read and written together; without the lock, another thread could pair one
     * angle's cosine with another angle's sine. Example: xDiff 1, yDiff 0, angle 90, origin (5, 5)
     * gives cos ≈ 0 and sin ≈ 1, so the result is about (5, 6).
     */
    public static synchronized Point2D.Double rotate2D(double xDiff, double yDiff, double angle, Point2D.Double origin) {
        double cos = 0.0;
        double sin = 0.0;
        boolean recalculate = true;
        // The trig values are recomputed only when the angle changes; repeated calls with the same
        // yaw, as when rotating every block of one vehicle, reuse the cached pair.
        if (firstRunRotate2D == true || angle != lastCalculatedAngle) {
            cos = 0;
            sin = 0;
            recalculate = true;
        } else {
            recalculate = false;
            cos = lastCos;
            sin = lastSin;
        }
        
        if (recalculate) {
            // The factor is pi/180 as a float, converting degrees to radians.
            cos = Math.cos((angle) * 0.0174532924F);
            sin = Math.sin((angle) * 0.0174532924F);
            firstRunRotate2D = false;
            lastCalculatedAngle = angle;
            lastCos = cos;
            lastSin = sin;
        }
        // Standard 2D rotation matrix; a positive angle turns the +x axis toward +y.
        double xFinal = xDiff * cos - ((yDiff) * sin);
        double yFinal = xDiff * sin + ((yDiff) * cos);
        xFinal += origin.x;
        yFinal += origin.y;
        return new Point2D.Double(xFinal, yFinal);
    }
    
    /**
     * Treats origin.x and origin.y as world x and z, rotates the input's horizontal position
     * around that point by yRotDiff degrees, and leaves y unchanged.
     */
    public static Vec3 revolve(Point2D.Double origin, float yRotDiff, Vec3 input) {
        double xDist = input.x - origin.getX();
        double zDist = input.z - origin.getY();
        
        Point2D.Double rotated = rotate2D(xDist, zDist, yRotDiff, origin);
        return new Vec3(rotated.x, input.y, rotated.y);
    }
    
    /**
     * World position of a renderable block after applying the entity's current yaw, via
     * revolve(DummyEntity, Vec3); the result is the rotated block's min corner, not its center.
     */
    public static Vec3 getRotPosForRenderable(DummyEntity dummy, RenderableBlock renderable) {
        Vec3 rotPos = XenoTechUtils.revolve(dummy, new Vec3(renderable.absoluteX(dummy), renderable.absoluteY(dummy), renderable.absoluteZ(dummy)));
        return rotPos;
    }
    
    /**
     * Rounds each coordinate to the nearest integer before BlockPos.containing, so small float
     * errors from rotation do not drop a block into the neighbor below. For example, 2.9999
     * becomes 3 rather than 2, and Math.round(-0.5) is 0.
     */
    public static BlockPos blockPosFromRotPos(Vec3 rotPos) {
        return BlockPos.containing(new Vec3(Math.round(rotPos.x), Math.round(rotPos.y), Math.round(rotPos.z)));
    }
    
    /**
     * Render-time version of getRotPosForRenderable: it builds the position from relative offsets
     * plus the entity position interpolated at partialTick. It then rotates around that same
     * interpolated point with the interpolated yaw, so the block moves smoothly between ticks.
     */
    public static Vec3 getInterpRotPosForRenderable(float partialTick, DummyEntity dummy, RenderableBlock renderable) {
        Vec3 pos = dummy.getPosition(partialTick);
        Vec3 rotPos = XenoTechUtils.revolveInterpOrigin(partialTick, dummy, 
                new Vec3(renderable.relativeX+pos.x, renderable.relativeY+pos.y, renderable.relativeZ+pos.z));
        return rotPos;
    }
    
    /**
     * Renderables carrying a tag are returned as stored, without rotation. For the rest, the
     * rotation comes from the entity's 90-degree-snapped disassembly angle taken relative to its
     * sanitized starting angle.
     */
    public static BlockState getRotatedBlockState(DummyEntity dummy, RenderableBlock renderable) {
        if (renderable.tag != null) {
            return renderable.state;
        }
        float disassemblyRot = dummy.get90DegreeDisassemblyAngle();
        Rotation rotation = dummy.getBlockStateRotationForDisassembly(dummy.getSanitizedStartingAngle(), disassemblyRot);
        
        BlockState rotated = renderable.state;
        // If rotating the state throws, the error is logged and the unrotated state is returned
        // instead of the exception reaching the caller.
        try {
            rotated = renderable.state.rotate(rotation);
        } catch (Exception ex) {
            LOGGER.error("Error rotating state: " + renderable.state);
        }
        return rotated;
    }
    
    /**
     * Adds 0.5 on x and z so the rotation pivots on the block's center, then subtracts 0.5 again
     * so the result is a min corner. Example: entity at x=0, z=0, yaw 90, input corner (0, y, 0).
     * The center (0.5, 0.5) rotates to (-0.5, 0.5), so the result is (-1, y, 0), the min corner of
     * the block that now covers x -1..0 and z 0..1.
     */
    public static Vec3 revolve(DummyEntity e, Vec3 input) {
        Vec3 result = null;
        input = new Vec3(input.x+0.5f, input.y, input.z+0.5f); //offset to the block center, so that after rotating, a simple conversion to BlockPos works fine
        result = XenoTechUtils.revolve(new Point2D.Double(e.getX(), e.getZ()), e.getYRotDiff(), input);
        result = new Vec3(result.x-0.5f, result.y, result.z-0.5f); //undo the offset; no rounding or truncating is done
        return result;
    }
    
    /**
     * Same as revolve(DummyEntity, Vec3), but both the pivot and the yaw are interpolated at
     * partialTick, matching getInterpRotPosForRenderable.
     */
    public static Vec3 revolveInterpOrigin(float partialTick, DummyEntity e, Vec3 input) {
        //rotates around the interpolated position of the entity, using the interpolated rotation
        Vec3 origin = e.getPosition(partialTick); 
        Vec3 result = null;
        input = new Vec3(input.x+0.5f, input.y, input.z+0.5f); //offset to the block center, so that after rotating, a simple conversion to BlockPos works fine
        result = XenoTechUtils.revolve(new Point2D.Double(origin.x, origin.z), e.getInterpYRotDiff(partialTick), input);
        result = new Vec3(result.x-0.5f, result.y, result.z-0.5f); //undo the offset; no rounding or truncating is done
        return result;
    }
    
    /**
     * One quarter turn of pos about startingTerminalPos in the horizontal plane: the offset (dx,
     * dz) becomes (-dz, dx). Example: terminal (0, 64, 0) and pos (1, 64, 0) give (0, 64, 1). The
     * y coordinate of pos is kept unchanged.
     */
    private static BlockPos blockPosRotateClockwise(DummyEntity e, BlockPos pos) {
        BlockPos terminalPos = e.startingTerminalPos;
        BlockPos posDiff = pos.subtract(terminalPos);
        return new BlockPos(terminalPos.getX() - posDiff.getZ(), pos.getY(), terminalPos.getZ() + posDiff.getX());
    }
    
    /**
     * Moves a position from the structure's original placement to where the entity is now, by
     * adding the difference between its current block position and startingTerminalPos.
     */
    private static BlockPos startingPosToCurrentPos(DummyEntity e, BlockPos pos) {
        return new BlockPos(e.blockPosition().getX() + pos.getX() - e.startingTerminalPos.getX(), 
                e.blockPosition().getY() + pos.getY() - e.startingTerminalPos.getY(), 
                e.blockPosition().getZ() + pos.getZ() - e.startingTerminalPos.getZ());
    }
    
    /**
     * Maps a position recorded at assembly to its place for reassembly. For 90, 180 and 270
     * degrees it applies blockPosRotateClockwise one, two or three times about the starting
     * terminal, then translates the result to the current location. The angle is compared by exact
     * float equality, so it must be exactly one of the four values; any other value returns
     * position (0, 0, 0).
     */
    public static BlockPos blockPosRotate(DummyEntity e, BlockPos pos) {
        float sanitizedYRot = e.get90DegreeReassemblyAngle();
        BlockPos rotated = pos;
        if (sanitizedYRot == 0) {
            return startingPosToCurrentPos(e, rotated);
        } else if (sanitizedYRot == 90f) {
            rotated = blockPosRotateClockwise(e, rotated);
            LOGGER.debug("Got 90deg rotation from =" + pos + " to " + rotated + " from startingTerminalPos=" + e.startingTerminalPos);
            return startingPosToCurrentPos(e, rotated);
        } else if (sanitizedYRot == 180f) {
            rotated = blockPosRotateClockwise(e, rotated);
            rotated = blockPosRotateClockwise(e, rotated);
            LOGGER.debug("Got 180deg rotation from =" + pos + " to " + rotated + " from startingTerminalPos=" + e.startingTerminalPos);
            return startingPosToCurrentPos(e, rotated);
        } else if (sanitizedYRot == 270f) {
            rotated = blockPosRotateClockwise(e, rotated);
            rotated = blockPosRotateClockwise(e, rotated);
            rotated = blockPosRotateClockwise(e, rotated);
            LOGGER.debug("Got 270deg rotation from =" + pos + " to " + rotated + " from startingTerminalPos=" + e.startingTerminalPos);
            return startingPosToCurrentPos(e, rotated);
        } else {
            return new BlockPos(0, 0, 0);
        }
    }
    
    /**
     * Built lazily by canVisit on first use, since it includes a XenoBlocks entry that is read
     * through get() at that point.
     */
    public static Set<Block> blacklisted = null;
    
    /**
     * Decides whether the structure walk may step from a block in visitingFromState onto pos. A
     * waterlogged block from the boat steering tag spreads nowhere, which assumes blocks in that
     * tag have the WATERLOGGED property, since getValue throws when a state lacks it. Otherwise
     * pos must have a non-empty shape, must not be air, must not be one of the listed fluids,
     * plants, snow or the construction platform, and must not be enqueued already.
     */
    public static boolean canVisit(BlockState visitingFromState, BlockPos pos, Level level, Set<BlockPos> enqueuedBlocks) {
        boolean canVisit = false;
        boolean isWaterloggedRudder = visitingFromState.is(boatSteeringBlockTag) && visitingFromState.getValue(BlockStateProperties.WATERLOGGED);
        boolean isVehicleBorderBlock = visitingFromState.is(vehicleBorderBlockTag) && level.getBlockState(pos).getBlock() != visitingFromState.getBlock();
        if (isWaterloggedRudder == true || isVehicleBorderBlock == true) {
            canVisit = false;
        } else {
            canVisit = true;
            
            if (blacklisted == null) {
                blacklisted = Set.of(Blocks.LAVA, Blocks.WATER, 
                        Blocks.REDSTONE_WIRE, Blocks.SNOW, Blocks.FERN, Blocks.LARGE_FERN,
                        Blocks.SHORT_GRASS, Blocks.TALL_GRASS, Blocks.SEAGRASS, Blocks.TALL_SEAGRASS, 
                        Blocks.KELP, Blocks.KELP_PLANT, XenoBlocks.BLOCK_SHIPYARD_CONSTRUCTION_PLATFORM.get());
            }
            
            BlockState state = level.getBlockState(pos);
            canVisit = canVisit && (state.getShape(level, pos) != Shapes.empty());
            canVisit = canVisit && !state.isAir() && !blacklisted.contains(state.getBlock());
            // The enqueued check keeps each position from being queued twice, which is what ends
            // the walk on structures that loop back on themselves.
            canVisit = canVisit && !enqueuedBlocks.contains(pos);
        } 
        return canVisit;
    }
    
    /**
     * Marks pos as enqueued in the same step that queues it, so a neighbor of another block cannot
     * queue it again before it is visited.
     */
    public static void addToQueueIfPossible(BlockState visitingFromState, Queue<BlockPos> toVisit, BlockPos pos, Level level, Set<BlockPos> enqueuedBlocks) {
        if (canVisit(visitingFromState, pos, level, enqueuedBlocks)) {
            enqueuedBlocks.add(pos);
            toVisit.add(pos);
        }
    }
    
    /**
     * Converts at 2.205 pounds per kilogram. Example: 2205 lb with metric units gives "1,000.0
     * kg"; the grouping and decimal marks follow the default locale used by String.format.
     */
    public static String getImperialOrMetricWeightText(float weightInLbs) {
        float convertedWeight = weightInLbs;
        String unitText = " lb";
        if (useImperialUnits == false) {
            convertedWeight = weightInLbs / 2.205f;
            unitText = " kg";
        }
        
        return String.format("%,.1f", convertedWeight) + unitText;
    }
    
    /**
     * Appends a header with the visited block count and total weight, then up to four block types
     * with the highest counts, then an "Other" line for everything else. Example: 12 visited
     * blocks with oak 5, stone 3, glass 2, iron 1 and wool 1 list oak, stone, glass and iron
     * (iron's name sorts before wool's), which sum to 11, then "Other: 1". Any existing failure
     * text is kept and added to.
     */
    public static void appendFailureTextBlockCounts(Map<Block, Integer> blockCountMap, Set<BlockPos> visited, FailureInfo failure, float weight) {
        if (failure.text == null) {
            failure.text = "";
        }
        StringBuilder sb = new StringBuilder();
        String foundXBlocksWithWeightText = Component.translatable("terminal.xenotech.found_x_blocks_with_weight", visited.size()).getString();
        sb.append(foundXBlocksWithWeightText + XenoTechUtils.getImperialOrMetricWeightText(weight) + ": \n");
        
        // Orders entries by count, highest first, and by display name, alphabetically, when counts
        // tie.
        Set<Map.Entry<Block, Integer>> blockCounts = new TreeSet<>(new Comparator<Map.Entry<Block, Integer>>() {
            @Override
            public int compare(Entry<Block, Integer> a, Entry<Block, Integer> b) {
                int diff = b.getValue() - a.getValue();
                if (diff == 0) {
                    return a.getKey().getName().getString().compareTo(b.getKey().getName().getString());
                } else {
                    return diff;
                }
            }
        });
        for (Entry<Block, Integer> entry : blockCountMap.entrySet()) {
            blockCounts.add(entry);
        }
        int blockCountSum = 0;
        int counter = 0;
        for (Entry<Block, Integer> entry : blockCounts) {
            sb.append("    " + entry.getKey().getName().getString() + ": " + entry.getValue() + " \n");
            blockCountSum += entry.getValue();
            
            if (++counter == 4) {
                break;
            }
        }
        // Other is computed from the visited total rather than from the skipped map entries, so it
        // covers every block not in the listed lines.
        int otherBlockCount = visited.size() - blockCountSum;
        if (otherBlockCount > 0) {
            sb.append("    Other: " + otherBlockCount + " \n");
        }
        
        failure.text = failure.text.concat(sb.toString());
    }
    
    /**
     * When true, getNewShipBlocks fails unless at least one visited block sits directly on a
     * shipyard construction platform.
     */
    public static boolean constructionPlatformIsRequired = false;
    /**
     * Multipliers and exponent used by getWeightForBlock; no value is given here, so they are 0
     * until assigned.
     */
    public static double woodWeightMultiplier;
    public static double chainWeightMultiplier;
    public static double blockWeightExponent;
    
    /**
     * Accumulated mover power, as produced by getPowerForMover and capped by
     * limitMaxPowerForMover: acceleration is in blocks per tick per tick and topSpeed in blocks
     * per tick. moverBlockType is the last counted mover of the winning precedence.
     */
    public static class MoverStats {
        public float acceleration = 0;
        public float topSpeed = 0;
        public int moverCount = 0;
        public Block moverBlockType = null;
    }
    
    /**
     * Result of a successful getNewShipBlocks: block counts, total weight, forward and lift power,
     * vehicle kind, and the inclusive min and max block coordinates of all visited blocks.
     */
    public static class CompositionInfo {
        public Map<Block, Integer> blockCountMap = new HashMap<>();
        public float weight = 0;
        public MoverStats fwdMoverStats = new MoverStats();
        public MoverStats liftMoverStats = new MoverStats();
        public boolean isBoat = false;
        public boolean isGroundVehicle = false;
        public DummyEntity.VehicleType vehicleType = null;
        public int minX = 0;
        public int minY = 0;
        public int minZ = 0;
        public int maxX = 0;
        public int maxY = 0;
        public int maxZ = 0;
    }
    
    /**
     * Which check in getNewShipBlocks rejected the structure; NONE stays set when the structure is
     * accepted.
     */
    public static enum FailureCode {
        NONE, REQUIRES_PLATFORM, EXCEEDED_MAX_BLOCKS, NO_MOVER_AND_NO_STEERING, NO_MOVER, NO_STEERING, CONFLICTING_STEERING_TYPES, LARGE_MOVER_ONLY;
    }
    
    /**
     * text accumulates: getNewShipBlocks sets a reason line and appendFailureTextBlockCounts adds
     * the summary. On success, only the summary is appended to whatever text was already there.
     */
    public static class FailureInfo {
        public String text = null;
        public FailureCode code = FailureCode.NONE;
    }
    
    /**
     * Weight comes from the block's default destroy time. Values of 30 or more are pulled down to
     * 10, negative values (unbreakable blocks) become 15, and wood and chains are scaled by their
     * multipliers. The result is then raised to blockWeightExponent and multiplied by
     * weightConversionRatio. Example: destroy time 2, exponent 2, neither wood nor chain: 2^2 = 4,
     * and 4 × 35 = 140.
     */
    public static float getWeightForBlock(BlockState state) {
        float destroyTime = state.getBlock().defaultDestroyTime();
        if (destroyTime >= 30) {
            destroyTime = 10.0f; //very hard blocks
        }
        if (destroyTime < 0) {
            destroyTime = 15.0f; //all blocks that are basically indestructible
        }
        if (state.getSoundType() == SoundType.WOOD) {
            destroyTime = (float) (destroyTime * woodWeightMultiplier);
        }
        if (state.getBlock() instanceof ChainBlock) {
            destroyTime = (float) (destroyTime * chainWeightMultiplier);
        }
        float destroyTimeSqr = (float)Math.pow(destroyTime, blockWeightExponent);
        return destroyTimeSqr * weightConversionRatio;
    }
    
    /**
     * Converts per-second config values to per-tick values in getPowerForMover and
     * limitMaxPowerForMover.
     */
    public static float ticksPerSecond = 20.0f;
    
    /**
     * Minimum visited block count for a structure that contains a mover from the large-ship-only
     * tag.
     */
    public static int largeShipMoverThreshold;
    
    public static float tractorWheelTopSpeedBpsPer1000lb, tractorWheelTimeToTopSpeedPer1000lb, sportTireTopSpeedBpsPer1000lb, sportTireTimeToTopSpeedPer1000lb, 
        boatSailTopSpeedBpsPer1000lb, boatSailTimeToTopSpeedPer1000lb,
        balloonTopSpeedBpsPer1000lb, balloonTimeToTopSpeedPer1000lb,
        propellerTopSpeedBpsPer1000lb, propellerTimeToTopSpeedPer1000lb,
        heavyDutyPropellerTopSpeedBpsPer1000lb, heavyDutyPropellerTimeToTopSpeedPer1000lb,
        jetThrusterTopSpeedBpsPer1000lb, jetThrusterTimeToTopSpeedPer1000lb,
        helicopterRotorTopSpeedBpsPer1000lb, helicopterRotorTimeToTopSpeedPer1000lb,
        flagshipHelicopterRotorTopSpeedBpsPer1000lb, flagshipHelicopterRotorTimeToTopSpeedPer1000lb,
        flagshipPropellerTopSpeedBpsPer1000lb, flagshipPropellerTimeToTopSpeedPer1000lb,
        verticalBalloonTopSpeedBpsPer1000lb, verticalBalloonTimeToTopSpeedPer1000lb,
        verticalPropellerTopSpeedBpsPer1000lb, verticalPropellerTimeToTopSpeedPer1000lb,
        verticalHeavyDutyPropellerTopSpeedBpsPer1000lb, verticalHeavyDutyPropellerTimeToTopSpeedPer1000lb,
        verticalJetThrusterTopSpeedBpsPer1000lb, verticalJetThrusterTimeToTopSpeedPer1000lb,
        verticalHelicopterRotorTopSpeedBpsPer1000lb, verticalHelicopterRotorTimeToTopSpeedPer1000lb,
        verticalFlagshipHelicopterRotorTopSpeedBpsPer1000lb, verticalFlagshipHelicopterRotorTimeToTopSpeedPer1000lb,
        verticalFlagshipPropellerTopSpeedBpsPer1000lb, verticalFlagshipPropellerTimeToTopSpeedPer1000lb
    ;
    /**
     * Applied in limitMaxPowerForMover after the caps, and only when the vehicle type is
     * SUBMARINE.
     */
    public static float submarineTopSpeedModifier, submarineAccelerationModifier;
    
    public static float 
        tractorWheelTopSpeedBps, tractorWheelTimeToTopSpeed, sportTireTopSpeedBps, sportTireTimeToTopSpeed, 
        boatSailTopSpeedBps, boatSailTimeToTopSpeed,
        balloonTopSpeedBps, balloonTimeToTopSpeed,
        propellerTopSpeedBps, propellerTimeToTopSpeed,
        heavyDutyPropellerTopSpeedBps, heavyDutyPropellerTimeToTopSpeed,
        jetThrusterTopSpeedBps, jetThrusterTimeToTopSpeed,
        helicopterRotorTopSpeedBps, helicopterRotorTimeToTopSpeed,
        flagshipHelicopterRotorTopSpeedBps, flagshipHelicopterRotorTimeToTopSpeed,
        flagshipPropellerTopSpeedBps, flagshipPropellerTimeToTopSpeed,
        verticalBalloonTopSpeedBps, verticalBalloonTimeToTopSpeed,
        verticalPropellerTopSpeedBps, verticalPropellerTimeToTopSpeed,
        verticalHeavyDutyPropellerTopSpeedBps, verticalHeavyDutyPropellerTimeToTopSpeed,
        verticalJetThrusterTopSpeedBps, verticalJetThrusterTimeToTopSpeed,
        verticalHelicopterRotorTopSpeedBps, verticalHelicopterRotorTimeToTopSpeed,
        verticalFlagshipHelicopterRotorTopSpeedBps, verticalFlagshipHelicopterRotorTimeToTopSpeed,
        verticalFlagshipPropellerTopSpeedBps, verticalFlagshipPropellerTimeToTopSpeed
    ;
    
    /**
     * Propeller and jet thruster blocks count as lift only when they face up; other blocks count
     * as lift when they are in the lift mover tag. getNewShipBlocks treats every other
     * mover-tagged block as forward power.
     */
    public static boolean isLiftMover(BlockState state) {
        if (state.getBlock() instanceof PropellerBlock prop) {
            if (state.getValue(PropellerBlock.FACING) == Direction.UP) {
                return true;
            }
        } else if (state.getBlock() instanceof JetThrusterBlock jet) {
            if (state.getValue(PropellerBlock.FACING) == Direction.UP) {
                return true;
            }
        } else if (state.is(liftMoverBlockTag)) {
            return true;
        }
        return false;
    }
    
    /**
     * Returns the horizontal or vertical precedence of the first builtInMovers entry whose tag
     * contains the block. A null block, or one in none of the table's tags, gets -1, which
     * getNewShipBlocks never counts. HashMap iteration order is unspecified, so a block in two
     * table tags can get either entry's value.
     */
    public static int getMoverPrecedence(Block moverBlock, boolean liftPower) {
        if (moverBlock == null) return -1;
        
        for (BuiltInMoverStats m : builtInMovers.values()) {
            if (liftPower == false && moverBlock.builtInRegistryHolder().is(m.blockTag)) {
                return m.horizontalPrecedence;
            }
            if (liftPower == true && moverBlock.builtInRegistryHolder().is(m.blockTag)) {
                return m.verticalPrecendence;
            }
        }
        return -1;
    }
    
    /**
     * Power added by the moverCount-th mover of one kind, scaled by
     * moverDiminishingReturns^(moverCount-1); getNewShipBlocks adds one result per mover, so the
     * totals form a shrinking series. Example: a per-1000lb top speed of 20 blocks/s reached in 5
     * s gives 20/20 = 1 block per tick and an acceleration of (1/5)/20 = 0.01. For the third
     * mover, 0.98^2 = 0.9604 scales these to 0.9604 and 0.009604. A count of zero or less returns
     * zero power.
     */
    public static MoverStats getPowerForMover(Block moverBlock, int moverCount, boolean liftPower) {
        MoverStats result = new MoverStats();
        result.acceleration = 0;
        result.topSpeed = 0;
        if (moverCount <= 0) return result;

        float diminish = (float)Math.pow(moverDiminishingReturns, moverCount-1);
        float topSpeedAddedBpsAt1000Lb = 0;
        float timeToReachAddedSpeedSec = 10f;
        // There is no break, so a block matching several table tags takes the last one iterated.
        // With no match, top speed stays 0 and the mover adds nothing.
        for (BuiltInMoverStats m : builtInMovers.values()) {
            if (liftPower == false && moverBlock.builtInRegistryHolder().is(m.blockTag)) {
                topSpeedAddedBpsAt1000Lb = m.topSpeedBpsPer1000lb;
                timeToReachAddedSpeedSec = m.timeToTopSpeedBpsPer1000lb;
            }
            if (liftPower == true && moverBlock.builtInRegistryHolder().is(m.blockTag)) {
                topSpeedAddedBpsAt1000Lb = m.verticalTopSpeedBpsPer1000lb;
                timeToReachAddedSpeedSec = m.verticalTimeToTopSpeedBpsPer1000lb;
            }
        }
        float topSpeedPerTickAt1000Lb = topSpeedAddedBpsAt1000Lb/ticksPerSecond;
        result.acceleration = (((topSpeedPerTickAt1000Lb)/timeToReachAddedSpeedSec)/ticksPerSecond)*diminish;
        result.topSpeed = topSpeedPerTickAt1000Lb*diminish;
        
        return result;
    }
    
    /**
     * Caps accumulated power by the absolute limits of its mover kind, taken from the first
     * matching table entry. A block matching no entry falls back to 1 block per second reached in
     * 10 seconds. Example: 40 blocks/s reached in 4 s allows at most 2 blocks per tick and 0.025
     * blocks per tick per tick. Stats with no mover block type get neither a cap nor submarine
     * scaling.
     */
    public static void limitMaxPowerForMover(MoverStats moverStats, boolean liftPower, VehicleType vehicleType) {
        Block engineBlock = moverStats.moverBlockType;
        if (engineBlock == null) return;
        
        float topSpeedBps = 1;
        float secsToReachTopSpeed = 10;
        for (BuiltInMoverStats m : builtInMovers.values()) {
            if (liftPower == false && engineBlock.builtInRegistryHolder().is(m.blockTag)) {
                topSpeedBps = m.topSpeedBps;
                secsToReachTopSpeed = m.timeToTopSpeed;
                break;
            }
            if (liftPower == true && engineBlock.builtInRegistryHolder().is(m.blockTag)) {
                topSpeedBps = m.verticalTopSpeedBps;
                secsToReachTopSpeed = m.verticalTimeToTopSpeed;
                break;
            }
        }
        float 
          maxTopSpeedPerTick = topSpeedBps/ticksPerSecond
        , accelPerSec = maxTopSpeedPerTick/secsToReachTopSpeed
        , maxAccelPerTick = accelPerSec/ticksPerSecond;
        // The caps only lower values; power already below them is kept as it is.
        moverStats.acceleration = Math.min(maxAccelPerTick, moverStats.acceleration);
        moverStats.topSpeed = Math.min(maxTopSpeedPerTick, moverStats.topSpeed);
        if (vehicleType == VehicleType.SUBMARINE) {
            moverStats.acceleration *= submarineAccelerationModifier;
            moverStats.topSpeed *= submarineTopSpeedModifier;
        }
    }
    
    /**
     * Factor per extra mover of the same kind in getPowerForMover; at 1 every mover adds full
     * power, and smaller values make each extra mover add less than the one before.
     */
    public static float moverDiminishingReturns = 0.98f;
    
    /**
     * When true, getNewShipBlocks also connects through the 12 neighbors that share only an edge,
     * but never through the 8 that share only a corner.
     */
    public static boolean includeDiagonals = true;
    
    /**
     * Converts the destroy-time power to pounds in getWeightForBlock.
     */
    public static float weightConversionRatio = 35.0f;
    
    /**
     * getNewShipBlocks fails as soon as the visited set grows past this, so 2000 blocks pass and
     * the 2001st block fails.
     */
    public static int maxShipBlockCount = 2000;
    /**
     * Breadth-first walk from pos over blocks accepted by canVisit; it returns every visited
     * position, or null when the structure is rejected. While walking, it counts block types, adds
     * up weight, tracks forward and lift mover power and the steering type, and grows a bounding
     * box. After the walk, the checks run in this order: platform, mover and steering, sail
     * without boat steering, large-only mover, then jet thrusters on submarines. The first check
     * that fails fills failure, when failure is not null. composition is filled only on success,
     * and only when it is not null.
     */
    public static Set<BlockPos> getNewShipBlocks(Level level, BlockPos pos, FailureInfo failure, CompositionInfo composition) {
        Queue<BlockPos> toVisit = new LinkedList<>();
        Set<BlockPos> visited = new HashSet<>();
        Set<BlockPos> enqueuedBlocks = new HashSet<>();
        
        //count of each block type in the ship
        Map<Block, Integer> blockCountMap = new HashMap<>();
        float weight = 0;
        
        MoverStats moverStats = new MoverStats();
        MoverStats liftMoverStats = new MoverStats();
        
        // The bounding box starts at pos, which is always visited first, so the box is never
        // empty.
        int minX = pos.getX();
        int minY = pos.getY();
        int minZ = pos.getZ();
        int maxX = pos.getX();
        int maxY = pos.getY();
        int maxZ = pos.getZ();
        
        toVisit.add(pos);
        // Marking the start as enqueued stops a neighbor from queueing it a second time.
        enqueuedBlocks.add(pos);
        boolean foundShipyardBlockUnderneath = false;
        boolean foundMover = false;
        boolean foundSteering = false;
        boolean steeringTypeConflict = false;
        boolean isBoat = false;
        boolean isGroundVehicle = false;
        int fwdMoverCount = 0;
        int liftMoverCount = 0;
        
        VehicleType vehicleType = null;
        
        boolean isLargeShipOnlyMover = false;
        
        while (toVisit.isEmpty() == false) {
            BlockPos current = toVisit.poll();
            // Positions are marked visited when taken off the queue; enqueuedBlocks is what keeps
            // them off the queue a second time.
            visited.add(current);
            
            BlockState currentState = level.getBlockState(current);
            //gather some information about this ship block (its count, etc)
            Integer count = blockCountMap.get(currentState.getBlock());
            if (count == null) {
                count = 0;
            }
            count += 1;
            blockCountMap.put(currentState.getBlock(), count);
            weight += getWeightForBlock(currentState);
            // Checked after the block is counted and weighed, so the failure summary includes the
            // block that went over the limit.
            if (visited.size() > maxShipBlockCount) {
                if (failure != null) {
                    failure.code = FailureCode.EXCEEDED_MAX_BLOCKS;
                    failure.text = "Exceeded maximum block count for ship: " + maxShipBlockCount + " \n \n";
                    appendFailureTextBlockCounts(blockCountMap, visited, failure, weight);
                }
                return null;
            }
            
            if (currentState.is(moverBlockTag)) {
                //a mover with a higher precedence than the current best resets the running totals,
                //movers of equal precedence accumulate. Dual movers count once as fwd and once as lift
                boolean isLiftMover = isLiftMover(currentState);
                // Example with forward movers met in the order propeller (30), heavy duty
                // propeller (40), propeller. The first resets from -1 and counts as 1. The second
                // outranks it, resets, and counts as 1 with its own power. The third ranks lower
                // and is ignored, leaving only the heavy duty propeller's power.
                int loopCount = 1;
                if (currentState.is(dualMoverBlockTag)) {
                    LOGGER.debug("got dual engine: " + currentState);
                    loopCount = 2;
                }
                // The flip of isLiftMover at the end of the loop makes a dual mover's second pass
                // weigh the same block against the other category's current best.
                for (int p = 0; p < loopCount; ++p) {
                    // Each block is compared against the best precedence so far in its own
                    // category. Equal precedence from a different block type still adds power, and
                    // moverBlockType becomes the latest block counted.
                    Block priorBlockType = (isLiftMover ? liftMoverStats.moverBlockType : moverStats.moverBlockType);
                    int priorPrecedence = getMoverPrecedence(priorBlockType, isLiftMover);
                    int precedence = getMoverPrecedence(currentState.getBlock(), isLiftMover);
                    String engineType = "fwd";
                    if (isLiftMover) {
                        engineType = "lift";
                    }
                    LOGGER.debug("got " + engineType + " engine=" + currentState + " with precedence=" + precedence + " and prior=" + priorPrecedence);
                    
                    if (precedence > priorPrecedence) {
                        //new high for an "engine block" got found, so we reset things
                        LOGGER.debug("got new highest precedence value=" + precedence + ", for lift=" + isLiftMover);
                        if (isLiftMover) {
                            liftMoverCount = 0;
                            liftMoverStats.acceleration = 0;
                            liftMoverStats.topSpeed = 0;
                        } else {
                            fwdMoverCount = 0;
                            moverStats.acceleration = 0;
                            moverStats.topSpeed = 0;
                        }
                    }
                    // Blocks with precedence -1 (in the mover tag but in none of the table's tags)
                    // never add power, and since -1 > -1 is false they never reset the totals
                    // either.
                    if (precedence >= priorPrecedence && precedence != -1) {
                        if (isLiftMover) {
                            ++liftMoverCount;
                            if (currentState.is(largeShipOnlyMoverBlockTag)) {
                                isLargeShipOnlyMover = true;
                            }
                            MoverStats result = getPowerForMover(currentState.getBlock(), liftMoverCount, true);
                            if (result != null) {
                                liftMoverStats.acceleration += result.acceleration;
                                liftMoverStats.topSpeed += result.topSpeed;
                                liftMoverStats.moverBlockType = currentState.getBlock();
                                liftMoverStats.moverCount = liftMoverCount;
                            }
                        } else {
                            // Only forward movers set foundMover, so a structure with only lift
                            // movers fails one of the mover checks after the walk.
                            foundMover = true;
                            ++fwdMoverCount;
                            if (currentState.is(largeShipOnlyMoverBlockTag)) {
                                isLargeShipOnlyMover = true;
                            }
                            MoverStats result = getPowerForMover(currentState.getBlock(), fwdMoverCount, false);
                            if (result != null) {
                                moverStats.acceleration += result.acceleration;
                                moverStats.topSpeed += result.topSpeed;
                                moverStats.moverBlockType = currentState.getBlock();
                                moverStats.moverCount = fwdMoverCount;
                                LOGGER.debug("add top speed: " + result.topSpeed + " for new topSpeed=" + moverStats.topSpeed);
                            }
                        }
                    }
                    isLiftMover = !isLiftMover;
                }
            }
            // The first steering block reached fixes the vehicle kind; later steering blocks of
            // any kind are skipped because foundSteering is already set, so walk order decides
            // between several.
            if (foundSteering == false && currentState.is(boatSteeringBlockTag)) {
                isGroundVehicle = false;
                foundSteering = true;
                isBoat = true;
                vehicleType = VehicleType.BOAT;
            }
            if (foundSteering == false && currentState.is(submarineSteeringBlockTag)) {
                isGroundVehicle = false;
                foundSteering = true;
                isBoat = false;
                vehicleType = VehicleType.SUBMARINE;
                // A submarine gets fixed lift power labeled as a propeller, overwriting any lift
                // power counted before this block. Later lift movers replace it only with a
                // vertical precedence above the propeller's 20, while more propellers add to it.
                liftMoverStats.acceleration = 0.5f;
                liftMoverStats.moverBlockType = XenoBlocks.BLOCK_PROPELLER.get();
                liftMoverStats.moverCount = 1;
                liftMoverStats.topSpeed = 3f;
            }
            // Airship steering leaves vehicleType null; the type is chosen after the walk from the
            // lift mover that won.
            if (foundSteering == false && currentState.is(airshipSteeringBlockTag)) {
                foundSteering = true;
                isBoat = false;
                isGroundVehicle = false;
            }
            if (foundSteering == false && currentState.is(groundSteeringBlockTag)) {
                isBoat = false;
                foundSteering = true;
                isGroundVehicle = true;
                vehicleType = VehicleType.GROUND;
            }
            
            // The bounds are inclusive block coordinates covering every visited block.
            if (current.getX() < minX) {
                minX = current.getX();
            }
            if (current.getY() < minY) {
                minY = current.getY();
            }
            if (current.getZ() < minZ) {
                minZ = current.getZ();
            }
            if (current.getX() > maxX) {
                maxX = current.getX();
            }
            if (current.getY() > maxY) {
                maxY = current.getY();
            }
            if (current.getZ() > maxZ) {
                maxZ = current.getZ();
            }
            
            BlockPos above = current.above();
            BlockPos below = current.below();
            BlockPos north = current.north();
            BlockPos south = current.south();
            BlockPos east = current.east();
            BlockPos west = current.west();
            
            // Only the block directly below each visited block is checked, so a platform under any
            // one part of the structure meets the requirement.
            BlockState belowState = level.getBlockState(below);
            if (belowState.is(XenoBlocks.BLOCK_SHIPYARD_CONSTRUCTION_PLATFORM.get())) {
                foundShipyardBlockUnderneath = true;
            }
            
            // The six face neighbors are always tried. Each goes through canVisit with
            // currentState as the source, so the rudder and border rules depend on the block being
            // left, not the one being entered.
            addToQueueIfPossible(currentState, toVisit, above, level, enqueuedBlocks);
            addToQueueIfPossible(currentState, toVisit, below, level, enqueuedBlocks);
            addToQueueIfPossible(currentState, toVisit, north, level, enqueuedBlocks);
            addToQueueIfPossible(currentState, toVisit, east, level, enqueuedBlocks);
            addToQueueIfPossible(currentState, toVisit, south, level, enqueuedBlocks);
            addToQueueIfPossible(currentState, toVisit, west, level, enqueuedBlocks);
            
            if (includeDiagonals) {
                //corner neighbors with respect to same y level
                BlockPos ne = current.north().east();
                BlockPos nw = current.north().west();
                BlockPos se = current.south().east();
                BlockPos sw = current.south().west();
                addToQueueIfPossible(currentState, toVisit, ne, level, enqueuedBlocks);
                addToQueueIfPossible(currentState, toVisit, nw, level, enqueuedBlocks);
                addToQueueIfPossible(currentState, toVisit, se, level, enqueuedBlocks);
                addToQueueIfPossible(currentState, toVisit, sw, level, enqueuedBlocks);
                
                //side neighbors 1 y level above and below
                BlockPos aboveNorth = current.above().north();
                BlockPos aboveSouth = current.above().south();
                BlockPos aboveEast = current.above().east();
                BlockPos aboveWest = current.above().west();
                BlockPos belowNorth = current.below().north();
                BlockPos belowSouth = current.below().south();
                BlockPos belowEast = current.below().east();
                BlockPos belowWest = current.below().west();
                addToQueueIfPossible(currentState, toVisit, aboveNorth, level, enqueuedBlocks);
                addToQueueIfPossible(currentState, toVisit, aboveSouth, level, enqueuedBlocks);
                addToQueueIfPossible(currentState, toVisit, aboveEast, level, enqueuedBlocks);
                addToQueueIfPossible(currentState, toVisit, aboveWest, level, enqueuedBlocks);
                addToQueueIfPossible(currentState, toVisit, belowNorth, level, enqueuedBlocks);
                addToQueueIfPossible(currentState, toVisit, belowSouth, level, enqueuedBlocks);
                addToQueueIfPossible(currentState, toVisit, belowEast, level, enqueuedBlocks);
                addToQueueIfPossible(currentState, toVisit, belowWest, level, enqueuedBlocks);
            }
        }
        // The platform check comes first, so a structure without a platform reports that even when
        // movers or steering are also missing.
        if (constructionPlatformIsRequired && foundShipyardBlockUnderneath == false) {
            //no construction platform found under the ship
            if (failure != null) {
                failure.code = FailureCode.REQUIRES_PLATFORM;
                failure.text = "Did not find any Shipyard Construction Platform blocks under your ship, these are required \n \n";
                appendFailureTextBlockCounts(blockCountMap, visited, failure, weight);
            }
            return null;
        }
        else if (foundMover == false && foundSteering == false) {
            if (failure != null) {
                failure.code = FailureCode.NO_MOVER_AND_NO_STEERING;
                failure.text = "Ship contains no 'mover' and no steering element \n \n";
                appendFailureTextBlockCounts(blockCountMap, visited, failure, weight);
            }
            return null;
        }
        else if (foundMover == false || ((isBoat == false) && (moverStats.moverBlockType.builtInRegistryHolder().is(boatSailBlockTag) == true)))
        {
            if (failure != null) {
                failure.code = FailureCode.NO_MOVER;
                failure.text = "Ship has steering but lacks 'mover' \n \n";
                appendFailureTextBlockCounts(blockCountMap, visited, failure, weight);
            }
            return null;
        }
        else if (foundSteering == false) {
            if (failure != null) {
                failure.code = FailureCode.NO_STEERING;
                failure.text = "Ship has 'mover' but lacks steering \n \n";
                appendFailureTextBlockCounts(blockCountMap, visited, failure, weight);
            }
            return null;
        }
        else if (isLargeShipOnlyMover && visited.size() < largeShipMoverThreshold)
        {
            if (failure != null) {
                failure.code = FailureCode.LARGE_MOVER_ONLY;
                failure.text = "Ship 'mover' can only support very large ships: " + largeShipMoverThreshold + "+ blocks \n \n";
                appendFailureTextBlockCounts(blockCountMap, visited, failure, weight);
            }
            return null;
        }
        
        // On success the summary is still appended, so callers can show the composition while code
        // remains NONE.
        if (failure != null) {
            appendFailureTextBlockCounts(blockCountMap, visited, failure, weight);
        }
        
        // Boats, submarines and ground vehicles already have a type. Otherwise a balloon lift
        // mover gives BALLOON, any other lift mover gives HELICOPTER, and no lift mover gives
        // PLANE.
        if (vehicleType == null) {
            if (liftMoverStats.moverBlockType instanceof BalloonBlock) {
                vehicleType = VehicleType.BALLOON;
            } else {
                if (liftMoverStats.moverBlockType != null) {
                    LOGGER.debug("assigned helicopter");
                    vehicleType = VehicleType.HELICOPTER;
                } else {
                    vehicleType = VehicleType.PLANE;
                }
            }
        }
        
        // A jet thruster winning either the forward or the lift category rejects a submarine.
        if (vehicleType == VehicleType.SUBMARINE) {
            if (moverStats.moverBlockType instanceof JetThrusterBlock || liftMoverStats.moverBlockType instanceof JetThrusterBlock) {
                if (failure != null) {
                    failure.code = FailureCode.CONFLICTING_STEERING_TYPES;
                    failure.text = "Submarines cannot be powered by jet thrusters! \n \n";
                    appendFailureTextBlockCounts(blockCountMap, visited, failure, weight);
                }
                return null;
            }
            // Submarines get 1.3 times their forward power here, applied to the uncapped totals.
            moverStats.acceleration *= 1.3f;
            moverStats.topSpeed *= 1.3f;
        }
        
        // composition receives the same map and MoverStats objects built during the walk, not
        // separate copies.
        if (composition != null) {
            //only filled in when the caller passes a composition
            composition.blockCountMap = blockCountMap;
            composition.weight = weight;
            composition.fwdMoverStats = moverStats;
            composition.liftMoverStats = liftMoverStats;
            composition.isBoat = isBoat;
            composition.isGroundVehicle = isGroundVehicle;
            composition.vehicleType = vehicleType;
            composition.minX = minX;
            composition.minY = minY;
            composition.minZ = minZ;
            composition.maxX = maxX;
            composition.maxY = maxY;
            composition.maxZ = maxZ;
        }

        // The returned set includes the start position and every other visited position.
        return visited;
    }
    
    /**
     * Splits each box of shape into outputMultiplierCount slices along z only; every slice keeps
     * the box's full x and y extent. Example: a box from z 0 to 1 with a count of 4 gives slices
     * 0–0.25, 0.25–0.5, 0.5–0.75 and 0.75–1. A count of zero or less, or a shape with no boxes,
     * returns shape as passed in.
     */
    public static VoxelShape breakIntoCubesWithSameHeight(BlockPos pos, VoxelShape shape, int outputMultiplierCount, DummyEntity rotateAround) {
        VoxelShape result = null;
        if (outputMultiplierCount <= 0) {
            return shape;
        }
        List<VoxelShape> miniCubes = new ArrayList<>();
        // A one-element list serves as a mutable counter, because the anonymous consumer cannot
        // assign to a local variable it captures; the count appears only in the trace log.
        final List<Integer> boxCount = new ArrayList<>(1);
        boxCount.add(0);
        shape.forAllBoxes(new DoubleLineConsumer() {
                @Override
                public void consume(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
                    boxCount.set(0, boxCount.get(0)+1);
                    double xSpan = maxX-minX;
                    double ySpan = maxY-minY;
                    double zSpan = maxZ-minZ;
                    //divide total coordinate distance by the specified multiplier count
                    final double unitX = xSpan/outputMultiplierCount;
                    final double unitY = ySpan/outputMultiplierCount;
                    final double unitZ = zSpan/outputMultiplierCount;
                    double xCurrent = minX;
                    double yCurrent = minY;
                    double zCurrent = minZ;
                    //only split along z, keeping full width and height
                    for (int x = 0; x < (1); ++x) {
                        yCurrent = minY;
                        for (int y = 0; y < (1); ++y) {
                            zCurrent = minZ;
                            for (int z = 0; z < (outputMultiplierCount); ++z) {
                                final double cubeX = (maxX);
                                final double cubeY = (maxY);
                                final double cubeZ = (zCurrent+unitZ);
                                Vec3 minPoint = new Vec3(xCurrent, yCurrent, zCurrent);
                                Vec3 maxPoint = new Vec3(cubeX, cubeY, cubeZ);
                                float yRotDiff = 0.0f;
                                if (rotateAround != null) {
                                    DummyEntity e = rotateAround;
                                    Vec3 minPointOrig = minPoint;
                                    Vec3 maxPointOrig = maxPoint;
                                    
                                    // The pivot is the horizontal center of pos, so the slices
                                    // stay over that block only when their coordinates are in the
                                    // same space as pos.
                                    Point2D.Double pt = new Point2D.Double(pos.getX() + 0.5, pos.getZ() + 0.5);
                                    boolean shouldRoundRotation = true;
                                    float roundingMultiple = 45f;
                                    yRotDiff = e.getYRotDiff();
                                    if (shouldRoundRotation) {
                                        // Rounds the yaw to the nearest multiple of 45 for
                                        // non-negative angles: 50 gives 45*(int)(72.5/45) = 45,
                                        // and 70 gives 45*(int)(92.5/45) = 90. The int cast
                                        // truncates toward zero.
                                        yRotDiff = roundingMultiple * (int)((yRotDiff + (roundingMultiple/2f))/roundingMultiple);
                                    }
                                    minPoint = XenoTechUtils.revolve(pt, yRotDiff, minPoint);
                                    maxPoint = XenoTechUtils.revolve(pt, yRotDiff, maxPoint);
                                    
                                    boolean swapX = false;
                                    boolean swapZ = false;
                                    // Rotation can reverse which corner is smaller on x or z, so
                                    // the corners are reordered to give Shapes.create the minimum
                                    // before the maximum on each axis.
                                    if (minPoint.x > maxPoint.x) {
                                        swapX = true;
                                    }
                                    if (minPoint.z > maxPoint.z) {
                                        swapZ = true;
                                    }
                                    if (swapX || swapZ) {
                                        double smallestX = Math.min(minPoint.x, maxPoint.x);
                                        double largestX = Math.max(minPoint.x, maxPoint.x);
                                        double smallestZ = Math.min(minPoint.z, maxPoint.z);
                                        double largestZ = Math.max(minPoint.z, maxPoint.z);
                                        minPoint = new Vec3(smallestX, minPoint.y, smallestZ);
                                        maxPoint = new Vec3(largestX, maxPoint.y, largestZ);
                                    }
                                    
                                    LOGGER.trace("Converted minPoint from: " + minPointOrig + " to " + minPoint + " from midpoint: " + pt);
                                    LOGGER.trace("Converted maxPoint from: " + maxPointOrig + " to " + maxPoint);
                                }
                                miniCubes.add(Shapes.create(minPoint.x, minPoint.y, minPoint.z,
                                                            maxPoint.x, maxPoint.y, maxPoint.z));
                                zCurrent += unitZ;
                            }
                        }
                    }
                }
            });
        // The slices are merged into one shape with Shapes.or, one at a time, starting from the
        // empty shape.
        if (miniCubes.isEmpty() == false) {
            result = Shapes.empty();
            for (int i = 0; i < miniCubes.size(); ++i) {
                result = Shapes.or(result, miniCubes.get(i));
            }
            LOGGER.trace("Broke shape: " + shape + " of " + boxCount.get(0) + " boxes into " + miniCubes.size() 
                + " cubes based on multiplier count=" + outputMultiplierCount + ", resultant=" + result);
            
            result.forAllBoxes(new DoubleLineConsumer() {
                @Override
                public void consume(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
                    LOGGER.trace("Min=(" + minX + ", " + minY + ", " + minZ + "), Max=(" + maxX + ", " + maxY + ", " + maxZ + ")");
                }
            });
            LOGGER.trace("Shape finished");
        }
        // If the merge leaves nothing, the input shape is returned instead of an empty one.
        if (result != null && result.isEmpty() == false) {
            return result;
        } else {
            return shape;
        }
    }
    
    /**
     * Like breakIntoCubesWithSameHeight, but splits every box into a grid with
     * outputMultiplierCount pieces along each axis, giving count^3 pieces per box; a count of 2
     * turns one full block into eight half-size cubes. Rotation uses the exact yaw, and the result
     * is logged at info level rather than trace.
     */
    public static VoxelShape breakIntoCubes(BlockPos pos, VoxelShape shape, int outputMultiplierCount, DummyEntity rotateAround) {
        VoxelShape result = null;
        if (outputMultiplierCount <= 0) {
            return shape;
        }
        List<VoxelShape> miniCubes = new ArrayList<>();
        final List<Integer> boxCount = new ArrayList<>(1);
        boxCount.add(0);
        shape.forAllBoxes(new DoubleLineConsumer() {
                @Override
                public void consume(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
                    boxCount.set(0, boxCount.get(0)+1);
                    double xSpan = maxX-minX;
                    double ySpan = maxY-minY;
                    double zSpan = maxZ-minZ;
                    //divide total coordinate distance by the specified multiplier count
                    final double unitX = xSpan/outputMultiplierCount;
                    final double unitY = ySpan/outputMultiplierCount;
                    final double unitZ = zSpan/outputMultiplierCount;
                    double xCurrent = minX;
                    double yCurrent = minY;
                    double zCurrent = minZ;
                    //iterate more times based on multiplier
                    for (int x = 0; x < (outputMultiplierCount); ++x) {
                        yCurrent = minY;
                        for (int y = 0; y < (outputMultiplierCount); ++y) {
                            zCurrent = minZ;
                            for (int z = 0; z < (outputMultiplierCount); ++z) {
                                final double cubeX = (xCurrent+unitX);
                                final double cubeY = (yCurrent+unitY);
                                final double cubeZ = (zCurrent+unitZ);
                                Vec3 minPoint = new Vec3(xCurrent, yCurrent, zCurrent);
                                Vec3 maxPoint = new Vec3(cubeX, cubeY, cubeZ);
                                // Unlike breakIntoCubesWithSameHeight, the yaw is not rounded.
                                if (rotateAround != null) {
                                    DummyEntity e = rotateAround;
                                    
                                    //rotate the points around the block center by the entity's rotation
                                    minPoint = XenoTechUtils.revolve(new Point2D.Double(pos.getX() + 0.5, pos.getZ() + 0.5), e.getYRotDiff(), minPoint);
                                    maxPoint = XenoTechUtils.revolve(new Point2D.Double(pos.getX() + 0.5, pos.getZ() + 0.5), e.getYRotDiff(), maxPoint);
                                    Vec3 rotatedMin = minPoint;
                                    // Rebuilds min and max separately on each axis from the two
                                    // rotated corners, so the box stays well formed whatever the
                                    // yaw.
                                    minPoint = new Vec3(Math.min(rotatedMin.x, maxPoint.x), rotatedMin.y, Math.min(rotatedMin.z, maxPoint.z));
                                    maxPoint = new Vec3(Math.max(rotatedMin.x, maxPoint.x), maxPoint.y, Math.max(rotatedMin.z, maxPoint.z));
                                }
                                miniCubes.add(Shapes.create(minPoint.x, minPoint.y, minPoint.z,
                                                            maxPoint.x, maxPoint.y, maxPoint.z));
                                zCurrent += unitZ;
                            }
                            // The y position advances once a full column of z pieces is done, and
                            // x advances once all y rows are done; z restarts at minZ for each y
                            // and y restarts at minY for each x.
                            yCurrent += unitY;
                        }
                        xCurrent += unitX;
                    }
                }
            });
        if (miniCubes.isEmpty() == false) {
            result = Shapes.empty();
            for (int i = 0; i < miniCubes.size(); ++i) {
                result = Shapes.or(result, miniCubes.get(i));
            }
            LOGGER.info("Broke shape: " + shape + " of " + boxCount.get(0) + " boxes into " + miniCubes.size() 
                + " cubes based on multiplier count=" + outputMultiplierCount + ", resultant=" + result);
            
            result.forAllBoxes(new DoubleLineConsumer() {
                @Override
                public void consume(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
                    LOGGER.info("Min=(" + minX + ", " + minY + ", " + minZ + "), Max=(" + maxX + ", " + maxY + ", " + maxZ + ")");
                }
            });
            LOGGER.info("Shape finished");
        }
        if (result != null && result.isEmpty() == false) {
            return result;
        } else {
            return shape;
        }
    }
    
    /**
     * Visits every box of shape and rotates its two corners around the entity's own x and z by its
     * current yaw, pivoting on the entity position rather than on a block center.
     */
    public static void rotateVoxelShapeCubes(VoxelShape shape, DummyEntity e) {
        shape.forAllBoxes(new DoubleLineConsumer() {
            @Override
            public void consume(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
                Vec3 minPoint = new Vec3(minX, minY, minZ);
                Vec3 maxPoint = new Vec3(maxX, maxY, maxZ);
                
                //rotate the points around the entity by its rotation
                minPoint = XenoTechUtils.revolve(new Point2D.Double(e.getX(), e.getZ()), e.getYRotDiff(), minPoint);
                maxPoint = XenoTechUtils.revolve(new Point2D.Double(e.getX(), e.getZ()), e.getYRotDiff(), maxPoint);
            }
        });
    }
    
    /**
     * Returns the ticker cast to the requested type when the two block entity types are the same
     * object, and null otherwise, which means no ticker for that type.
     */
    public static <E extends BlockEntity, A extends BlockEntity> BlockEntityTicker<A> createTickerHelper(BlockEntityType<A> inputType,
                                                                                                                  BlockEntityType<E> expectedType, 
                                                                                                                  BlockEntityTicker<? super E> tickerInterface) {
        return inputType == expectedType ? (BlockEntityTicker<A>) tickerInterface : null;
    }
    
    /**
     * For each renderable, gets its state's collision shape at the block position containing its
     * absolute location, moves the shape to that exact location, and appends it to shapes. The
     * shape is translated but not rotated by the entity's yaw. The caller's list is added to, not
     * cleared; empty shapes and lookups that throw add nothing.
     */
    public static void getCollisionShapesForDummy(Entity e, DummyEntity dummyEntity, List<VoxelShape> shapes, List<RenderableBlock> renderables) {
        for (RenderableBlock renderable : renderables) {
            Vec3 location = new Vec3(renderable.absoluteX(dummyEntity), renderable.absoluteY(dummyEntity), renderable.absoluteZ(dummyEntity));
            BlockPos pos = BlockPos.containing(location.x, location.y, location.z);
            // An empty context gives the shape without regard to which entity is colliding with
            // it.
            CollisionContext ctx = CollisionContext.empty();
            
            VoxelShape collisionShape = null;
            try {
                collisionShape = renderable.state.getCollisionShape(dummyEntity.level(), pos, ctx);
            } catch (Exception ex) {
                //work around other mods that throw an exception here
                LOGGER.debug("getCollisionShape error from BlockState=" + renderable.state + ", this is a bug in another mod, please report it to the author", ex);
            }
            if (collisionShape != null && collisionShape.isEmpty() == false) {
                //special logic for bed blocks: living entities that are not sleeping pass through beds
                if (renderable.state.getBlock() instanceof BedBlock && (e instanceof LivingEntity) == true && ((LivingEntity)e).isSleeping() == false) {
                    //skip
                } else {
                    collisionShape = collisionShape.move(location.x, location.y, location.z);
                    shapes.add(collisionShape);
                }
            }
        }
    }
    
    /**
     * Maps each box in the unit block by turning (x, z) into (1 - z, x) and keeping y. Example: a
     * box over x 0–0.5 and the full z range becomes a box over the full x range and z 0–0.5. A
     * shape with no boxes returns a full block rather than an empty shape.
     */
    public static VoxelShape RotateVoxelShapeClockwise(VoxelShape in) {
        List<VoxelShape> generatedShapes = new ArrayList<>();
        in.forAllBoxes(new DoubleLineConsumer() {
            @Override
            public void consume(double x0, double y0, double z0, double x1, double y1, double z1) {
                double xMin=x0, yMin=y0, zMin=z0,
                        xMax=x1, yMax=y1, zMax=z1;
                // Taking 1 - zMax as the new minimum and 1 - zMin as the new maximum keeps each
                // minimum below its maximum after the flip.
                VoxelShape shape = Shapes.box(1.0-zMax, yMin, xMin, 1.0-zMin, yMax, xMax);
                generatedShapes.add(shape);
            }
        });
        if (generatedShapes.size() == 0) {
            return Shapes.block(); //no shapes. maybe air block...
        }
        // The converted boxes are merged with Shapes.or, starting from the first one.
        VoxelShape out = generatedShapes.get(0);
        for (int i = 1; i < generatedShapes.size(); ++i) {
            VoxelShape shape = generatedShapes.get(i);
            out = Shapes.or(out, shape);
        }
        out.optimize();
        return out;
    }
    
    /**
     * Maps each box by turning (y, z) into (1 - z, y) and keeping x. A bottom slab (y 0–0.5, full
     * z) becomes a box over the full height and z 0–0.5. As in RotateVoxelShapeClockwise, a shape
     * with no boxes gives a full block.
     */
    public static VoxelShape RotateVoxelShapeXAxis(VoxelShape in) {
        List<VoxelShape> generatedShapes = new ArrayList<>();
        in.forAllBoxes(new DoubleLineConsumer() {
            @Override
            public void consume(double x0, double y0, double z0, double x1, double y1, double z1) {
                double xMin=x0, yMin=y0, zMin=z0,
                        xMax=x1, yMax=y1, zMax=z1;
                // Taking 1 - zMax as the new y minimum keeps the box ordered after the flip.
                VoxelShape shape = Shapes.box(xMin, 1.0-zMax, yMin, xMax, 1.0-zMin, yMax);
                generatedShapes.add(shape);
            }
        });
        if (generatedShapes.size() == 0) {
            return Shapes.block(); //no shapes. maybe air block...
        }
        VoxelShape out = generatedShapes.get(0);
        for (int i = 1; i < generatedShapes.size(); ++i) {
            VoxelShape shape = generatedShapes.get(i);
            out = Shapes.or(out, shape);
        }
        out.optimize();
        return out;
    }

}
