/*
 * Replaces an entity's collision calculation when it moves on or beside a DummyEntity.
 * adjustCollide runs at the head of Entity.collide. It picks the dummy carrying the entity, or
 * else the nearest one, gathers collision shapes from that dummy's renderables, and cancels the
 * normal call with the result of getCollisionResult. That method turns the bounding box and
 * movement into the dummy's unrotated frame and collides them against those shapes. It then
 * applies a sneak-at-edge halt and its own step-up, turns the result back, and passes it through
 * originalCollide against the real world. A redirect on maybeBackOffFromEdge lets carried sneaking
 * players skip the normal edge check, so that shouldHaltMovementSteppingCarefully decides instead.
 */
package com.landabex.xenotech.mixins;

import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.entity.DummyEntity;
import com.landabex.xenotech.entity.RenderableBlock;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public abstract class EntityMoveMixin {

    private static final Logger LOGGER = LogManager.getLogger();

    @Shadow
    private Vec3 collide(Vec3 pRelativeMovement) {
        return null;
    }

    /**
     * Shadowed from Entity: calls go to Entity's own collideWithShapes, which clips a movement
     * vector against the given shapes for the given box, so the null body never runs.
     */
    @Shadow
    private static Vec3 collideWithShapes(Vec3 pVec, AABB pBoundingBox, List<VoxelShape> pPotentialHits) {
        return null;
    }
    
    /**
     * Shadowed so the redirect below can still reach Entity's own edge back-off for every case it
     * does not take over.
     */
    @Shadow
    protected Vec3 maybeBackOffFromEdge(Vec3 pDeltaMovement, MoverType pMover)
    {
        return null;
    }
    
    /**
     * When true, an accepted step-up is followed by a drop of up to one block, so the entity lands
     * on the surface it stepped onto instead of keeping the full 0.6 rise.
     */
    boolean stepUpFixHeight = true;
    /**
     * Off by default; when set, server-side collisions use a box widened by
     * serverBoundingBoxInflate in x and z only, so a 0.6-wide box becomes 4.6 wide.
     */
    boolean serverInflateBoundingBoxes = false;
    double serverBoundingBoxInflate = 2.0D;
    
    /**
     * Produces the movement vector that adjustCollide returns in place of Entity.collide: it
     * rotates into the dummy's frame, clips against the dummy's shapes, may halt or step up,
     * rotates back, and ends with originalCollide against the world.
     */
    private Vec3 getCollisionResult(Entity e, DummyEntity dummyEntity, Vec3 input, List<VoxelShape> shapes) {
        AABB boundingBox = e.getBoundingBox();
        Point2D.Double zero = new Point2D.Double(0D, 0D);
        
        // rotate the bounding box and movement into the dummy's unrotated frame
        if (dummyEntity.getYRotDiff() != 0) {
            // Only the centre's x and z are revolved around the dummy's position while minY keeps
            // the height, and the box is rebuilt around that centre with its original sizes, so it
            // stays axis-aligned rather than turning.
            double minY = boundingBox.minY;
            double xSize = boundingBox.getXsize();
            double ySize = boundingBox.getYsize();
            double zSize = boundingBox.getZsize();
            Vec3 center = boundingBox.getCenter();
            Point2D.Double origin = new Point2D.Double(dummyEntity.getX(), dummyEntity.getZ());
            Vec3 rotCenter = XenoTechUtils.revolve(origin, -dummyEntity.getYRotDiff(), center);
            double rx = rotCenter.x - xSize / 2.0D;
            double ry = minY;
            double rz = rotCenter.z - zSize / 2.0D;
            boundingBox = new AABB(rx, ry, rz, rx + xSize, ry + ySize, rz + zSize);
            // The movement is a direction, not a position, so it is revolved around (0, 0) rather
            // than around the dummy.
            Vec3 rotatedMoveVec = XenoTechUtils.revolve(zero, -dummyEntity.getYRotDiff(), input);
            input = rotatedMoveVec;
            // Marks this entity for the setDeltaMovement redirect in
            // EntityMoveSetDeltaMovementMixin; adjustCollide clears it on the client before each
            // call, so it is set only when the dummy is rotated.
            DummyEntity.movedEntity = e;
        }
        if (this.serverInflateBoundingBoxes && !e.level().isClientSide) {
            boundingBox = boundingBox.inflate(this.serverBoundingBoxInflate, 0.0D, this.serverBoundingBoxInflate);
        }
        
        Vec3 result = collideWithShapes(input, boundingBox, shapes);
        
        // A halt zeroes both the velocity and the result and returns straight away, skipping the
        // rotation back and originalCollide.
        if (this.shouldHaltMovementSteppingCarefully(e, input, result, shapes, boundingBox)) {
            e.setDeltaMovement(0.0D, 0.0D, 0.0D);
            result = new Vec3(0D,0D,0D);
            return result;
        }
        
        if (DummyEntity.enableStepUp) {
            // Step-up is tried only when the dummy's shapes clipped some horizontal movement.
            if (result.x != input.x || result.z != input.z) {
                float maxStepUp = 0.6F;
                
                Vec3 steppedUpResult = null;
                // Upward speed above 0 and up to 0.42, or flight for a player, counts as jumping;
                // then no raised probe is made and steppedUpResult stays null.
                boolean isJumping = (e.getDeltaMovement().y > 0D && e.getDeltaMovement().y <= 0.42D) ||
                        (e instanceof Player && ((Player) e).getAbilities().flying);
                AABB steppedUpBoundingBox = boundingBox.move(0, maxStepUp, 0);
                if (!isJumping) {
                    steppedUpResult = collideWithShapes(input, steppedUpBoundingBox, shapes);
                }
                // The step is accepted only if the box raised by 0.6 can make the whole horizontal
                // move unclipped.
                if (steppedUpResult != null && steppedUpResult.x == input.x && steppedUpResult.z == input.z) {
                    if (stepUpFixHeight) {
                        // Example: with input (0.2, 0, 0), a raised result of (0.2, 0, 0) gives
                        // vecToFinalPos (0.2, 0.6, 0). If a floor lies 0.1 below that point, the
                        // downward probe returns -0.1 and the result becomes (0.2, 0.5, 0); with
                        // nothing within one block it drops the full 1.0.
                        Vec3 downwardInput = new Vec3(0D, -1D, 0D);
                        Vec3 vecToFinalPos = this.calcFinalPosFromStepUpVector(e.position(), maxStepUp, steppedUpResult);
                        AABB finalPosBb = boundingBox.move(vecToFinalPos);
                        steppedUpResult = collideWithShapes(downwardInput, finalPosBb, shapes);
                        Vec3 finalLoc = e.position().add(vecToFinalPos).add(steppedUpResult);
                        result = finalLoc.subtract(e.position());
                    }
                    else {
                        Vec3 vecToFinalPos = this.calcFinalPosFromStepUpVector(e.position(), maxStepUp, steppedUpResult);
                        result = vecToFinalPos;
                    }
                }
            }
        }
        
        // Turns the result back by the positive angle, undoing the earlier revolve by the negative
        // one.
        if (dummyEntity.getYRotDiff() != 0) {
            result = XenoTechUtils.revolve(zero, dummyEntity.getYRotDiff(), result);
        }
        
        // The dummy-frame result is still clipped against real blocks and entities here, so world
        // geometry can shorten it further.
        return this.originalCollide(result);
    }
    
    /**
     * Applies only to an entity that is sneaking on the ground, is not a flying player, and has a
     * carrier. It probes for a drop 1.3 ahead along the normalized input, then, if the move was
     * clipped sideways, 1.5 times along the clipped result.
     */
    private boolean shouldHaltMovementSteppingCarefully(Entity e, Vec3 input, Vec3 collideResult, List<VoxelShape> shapes, AABB boundingBox) {
        if (!e.isSteppingCarefully() || !e.onGround() ||
            (e instanceof Player && ((Player) e).getAbilities().flying))
            return false;
        DummyEntity carrier = DummyEntity.getDummyEntityForCarried(e);
        if (carrier != null) {
            if (this.hasDropoffForInputVector(input.normalize(), shapes, boundingBox, 1.3D)) {
                return true;
            }
            if (input.x != collideResult.x || input.z != collideResult.z) {
                if (this.hasDropoffForInputVector(collideResult, shapes, boundingBox, 1.5D)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    private boolean hasDropoffForInputVector(Vec3 input, List<VoxelShape> shapes, AABB boundingBox, double checkAheadScale) {
        double upwardVal = 0.7D;
        double checkDepth = 1.2D;
        // Example: for input (1, 0, 0) and scale 1.3, the box moves 1.3 along x and 0.7 up, then
        // probes down 1.9, reaching 1.2 below its original base.
        Vec3 downVector = new Vec3(0D, -(upwardVal + checkDepth), 0D);
        Vec3 rotVec = input;
        Vec3 bbMove = new Vec3(rotVec.x * checkAheadScale, upwardVal, rotVec.z * checkAheadScale);
        Vec3 simulated = collideWithShapes(downVector, boundingBox.move(bbMove), shapes);
        // A dropoff means the downward probe met nothing at all; any clipping on any axis counts
        // as ground.
        if (simulated.x == downVector.x &&
            simulated.y == downVector.y && 
            simulated.z == downVector.z) {
            return true;
        }
        return false;
    }

    /**
     * Returns steppedUpResult raised by heightBoost; startPos is added and then subtracted again,
     * so it cancels out.
     */
    private Vec3 calcFinalPosFromStepUpVector(Vec3 startPos, float heightBoost, Vec3 steppedUpResult) {
        Vec3 desiredFinalPos;
        desiredFinalPos = startPos.add(0, heightBoost, 0)
                .add(steppedUpResult);
        
        Vec3 vecToFinalPos = desiredFinalPos.subtract(startPos);
        return vecToFinalPos;
    }

    /**
     * Replaces only the first maybeBackOffFromEdge call inside Entity.move. A carried player who
     * is sneaking keeps the input unchanged, and every other entity goes through the shadowed
     * Entity method.
     */
    @Redirect(method = "move", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;maybeBackOffFromEdge(Lnet/minecraft/world/phys/Vec3;Lnet/minecraft/world/entity/MoverType;)Lnet/minecraft/world/phys/Vec3;", ordinal = 0))
    private Vec3 adjustMaybeBackOffFromEdge(Entity e, Vec3 input, MoverType moverType) {
        if (e instanceof Player) {
            DummyEntity carrier = DummyEntity.getDummyEntityForCarried(e);
            if (carrier != null && ((Player) e).isSteppingCarefully()) {
                return input;
            }
        }
        return this.maybeBackOffFromEdge(input, moverType);
    }
    
    /**
     * Collides the movement against world blocks and nearby entities' collision shapes. If it is
     * blocked sideways while on the ground, or while landing this move, it tries moving with the
     * step height and stepping straight up then moving, and keeps whichever goes farther
     * horizontally. It takes that only if it beats the plain result, then settles it back down by
     * the step's extra height.
     */
    private Vec3 originalCollide(Vec3 pRelativeMovement) {
        // The mixin class is not an Entity at compile time, so this is cast through Object; at
        // runtime it is the Entity being moved.
        Entity e = (Entity)(Object)this;
        AABB aabb = e.getBoundingBox();
        List<VoxelShape> entityShapes = e.level().getEntityCollisions(e, aabb.expandTowards(pRelativeMovement));
        Vec3 collisionResult = pRelativeMovement.lengthSqr() == 0.0D ? pRelativeMovement : Entity.collideBoundingBox(e, pRelativeMovement, aabb, e.level(), entityShapes);
        boolean xCollided = pRelativeMovement.x != collisionResult.x;
        boolean yCollided = pRelativeMovement.y != collisionResult.y;
        boolean zCollided = pRelativeMovement.z != collisionResult.z;
        // Stepping is allowed when on the ground, or when a downward move was stopped, meaning the
        // entity is landing in this move.
        boolean canStep = e.onGround() || yCollided && pRelativeMovement.y < 0.0D;
        float stepHeight = e.maxUpStep();
        if (stepHeight > 0.0F && canStep && (xCollided || zCollided)) {
            Vec3 stepMovement = Entity.collideBoundingBox(e, new Vec3(pRelativeMovement.x, (double)stepHeight, pRelativeMovement.z), aabb, e.level(), entityShapes);
            Vec3 stepUp = Entity.collideBoundingBox(e, new Vec3(0.0D, (double)stepHeight, 0.0D), aabb.expandTowards(pRelativeMovement.x, 0.0D, pRelativeMovement.z), e.level(), entityShapes);
            if (stepUp.y < (double)stepHeight) {
                Vec3 stepUpThenMovement = Entity.collideBoundingBox(e, new Vec3(pRelativeMovement.x, 0.0D, pRelativeMovement.z), aabb.move(stepUp), e.level(), entityShapes).add(stepUp);
                if (stepUpThenMovement.horizontalDistanceSqr() > stepMovement.horizontalDistanceSqr()) {
                    stepMovement = stepUpThenMovement;
                }
            }

            if (stepMovement.horizontalDistanceSqr() > collisionResult.horizontalDistanceSqr()) {
                return stepMovement.add(Entity.collideBoundingBox(e, new Vec3(0.0D, -stepMovement.y + pRelativeMovement.y, 0.0D), aabb.move(stepMovement), e.level(), entityShapes));
            }
        }

        return collisionResult;
    }
    
    /**
     * With this false, players are handled only on the client and never on the server.
     */
    private static boolean serverChecksPlayerCollisions = false;
    
    /**
     * Each early return leaves the callback uncancelled, so Entity.collide then runs normally.
     */
    @Inject(method = "Lnet/minecraft/world/entity/Entity;collide(Lnet/minecraft/world/phys/Vec3;)Lnet/minecraft/world/phys/Vec3;", at = @At("HEAD"), cancellable = true)
    private void adjustCollide(Vec3 pRelativeMovement, CallbackInfoReturnable<Vec3> ci) {
        Entity e = (Entity)(Object)this;
        if (DummyEntity.playerTemporarilyIgnoreCollision) {
            return;
        }
        // Zero movement needs no collision, and it would also be normalized later in the halt
        // check.
        if (pRelativeMovement.lengthSqr() == 0) {
            return;
        }
        DummyEntity closest = null;
        // A carried entity always uses its carrier, even when another dummy is nearer.
        DummyEntity carrier = DummyEntity.getDummyEntityForCarried(e);
        if (carrier == null) {
            closest = DummyEntity.getNearestDummyEntityConsideringBoundingBox(e);
        }
        else {
            closest = carrier;
        }
        boolean localPlayerCondition = e instanceof Player && e.level().isClientSide;
        // Handled cases are players on the client, non-players on the server, and players on the
        // server only when serverChecksPlayerCollisions is set; non-players on the client are
        // never handled.
        boolean remoteNonPlayerCondition = (!(e instanceof Player) && !e.level().isClientSide) || (e instanceof Player && serverChecksPlayerCollisions);
        DummyEntity dummyEntity = closest;
        if (dummyEntity == null || !(localPlayerCondition || remoteNonPlayerCondition)) {
            return;
        }
        if (e.level().isClientSide) {
            // Clears the marker from the previous move, so the setDeltaMovement redirect sees a
            // player only if this move sets it again.
            DummyEntity.movedEntity = null;
        }
        List<VoxelShape> shapes = new ArrayList<VoxelShape>();
        try {
            if (dummyEntity != null && !dummyEntity.isRemoved()) {
                // Players need only be nearby, but other entities must also be listed by id in the
                // dummy's carried set.
                if (e instanceof Player || (!(e instanceof Player) && dummyEntity.carried.contains(e.getId()))) {
                    boolean nearby = dummyEntity.entityIsNearby(e);
                    if (nearby) {
                        if (e instanceof LivingEntity) {
                            LivingEntity living = (LivingEntity) e;
                            // The TEMP_GRAVITY_MOD modifier is removed only while carried and
                            // moving horizontally.
                            if (carrier != null && (pRelativeMovement.x != 0D || pRelativeMovement.z != 0D)) {
                                living.getAttribute(Attributes.GRAVITY).removeModifier(DummyEntity.TEMP_GRAVITY_MOD);
                            }
                        }
                        List<RenderableBlock> renderables = dummyEntity.renderables;
                        // Only with shapes from renderables is the vanilla result replaced;
                        // without them, the call is logged and falls through.
                        if (renderables != null && !renderables.isEmpty()) {
                            XenoTechUtils.getCollisionShapesForDummy(e, dummyEntity, shapes, renderables);
                            Vec3 ret = this.getCollisionResult(e, dummyEntity, pRelativeMovement, shapes);
                            ci.setReturnValue(ret);
                            ci.cancel();
                        }
                        else {
                            if (e instanceof Player) {
                                LOGGER.debug("not carried");
                            }
                            if (dummyEntity != null) {
                                if (dummyEntity.isRemoved()) {
                                    LOGGER.trace("lastDummy is removed");
                                }
                            }
                        }
                    }
                }
            }
        }
        catch(Exception ex) {
            // Errors are logged rather than thrown; if no return value was set yet, Entity.collide
            // carries on normally.
            LOGGER.error("EntityMoveMixin mixin error", ex);
        }
    }
}
