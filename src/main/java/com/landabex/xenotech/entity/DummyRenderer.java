/*
 * Draws a DummyEntity in one of two ways: as a ship made of RenderableBlock entries, or as a
 * stored copy of another entity. For a ship, render first applies whole-ship rotations: yaw, turn
 * and strafe lean, and nose tilt. It then animates the spinning parts and jet flames of each block
 * and draws the blocks. Blocks are drawn either one by one through the block renderer, or batched:
 * doBatchRender builds one mesh per RenderType, possibly on a worker thread, and render uploads
 * those meshes into per-entity VertexBuffers and draws them. The reload counter and the entity's
 * cachedRenders, uploadedBuffers, renderFuture and batchRenderReloads fields connect the build to
 * the upload. Without renderables, the stored entity's own renderer draws it at a scale that
 * shrinks over time.
 */
package com.landabex.xenotech.entity;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechClient;
import com.landabex.xenotech.XenoTechUtils;
import com.landabex.xenotech.block.BuzzsawBlock;
import com.landabex.xenotech.block.CombineHarvesterBlock;
import com.landabex.xenotech.block.HelicopterRotor;
import com.landabex.xenotech.block.JetThrusterBlock;
import com.landabex.xenotech.block.PropellerBlock;
import com.landabex.xenotech.block.TractorWheelBlock;
import com.landabex.xenotech.client.model.CrossModel;
import com.landabex.xenotech.world.level.block.entity.BaseDrillBlockEntity;
import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.ByteBufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.MeshData;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexBuffer;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import net.minecraft.CrashReport;
import net.minecraft.CrashReportCategory;
import net.minecraft.ReportedException;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.SectionBufferBuilderPack;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FastColor;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.ColorResolver;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.PipeBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.StainedGlassBlock;
import net.minecraft.world.level.block.StainedGlassPaneBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.lighting.LevelLightEngine;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.joml.Matrix4f;

/**
 * One instance holds the CrossModel used for jet flames and the thread pool used for async builds.
 * Most switches are static, so they apply to every DummyEntity at once.
 */
public class DummyRenderer extends EntityRenderer<DummyEntity> {

	private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Texture for the flame drawn on the cross model by renderEmissiveLayer.
     */
    private static final ResourceLocation JET_TEXTURE = ResourceLocation.fromNamespaceAndPath("xenotech", "textures/entity/jet_entity.png");
	/**
	 * Baked once in the constructor from CrossModel.LAYER_LOCATION.
	 */
	private CrossModel crossModel;
	
	/**
	 * When true, ship blocks take light from their stored per-renderable values. The batch path
	 * does this through RenderableLightLevel and the direct path through getCombinedLight. When
	 * false, they use the light passed to render.
	 */
	public static boolean useBlockLightingForShip = true;
	
	public static final float NOSE_ANGLE_ZP = 3.0f;
	/**
	 * Largest lean in degrees used by doTurnRotation and doStrafeRotation, before it is scaled by
	 * a percentage and a multiplier.
	 */
	public static final float TURN_ROTATION_ZP = 5.0f;

	public DummyRenderer(EntityRendererProvider.Context ctx) {
		super(ctx);
		crossModel = new CrossModel(ctx.bakeLayer(CrossModel.LAYER_LOCATION));
	}
	
	/**
	 * The frustum is not consulted, so a ship is drawn even when its bounding box is off screen.
	 * The only false cases are the global doNotRender switch and an empty dummy with no stored
	 * entity id for which isNotShip() is false.
	 */
	@Override
	public boolean shouldRender(DummyEntity dummyEntity, Frustum frustum, double d, double e, double f) {
		if (DummyEntity.doNotRender) {
			return false;
		}
		if (dummyEntity.renderables.isEmpty() && !dummyEntity.hasStoredEntityId()) {
			if (dummyEntity.isNotShip()) {
				return true;
			}
			else {
				return false;
			}
		}
		return true;
	}

	/**
	 * rendererLast, lastEntity and isDummyRender are written around the call to the stored
	 * entity's renderer; isDummyRender is true only for the length of that call.
	 */
	public static EntityRenderer rendererLast = null;
	public static Entity lastEntity = null;
	public static boolean isDummyRender = false;
	/**
	 * Overwritten from DummyEntity.doBatchRendering at the start of each ship render loop, so the
	 * value set here only holds until the first frame.
	 */
	private static boolean useBatchRender = true;
	/**
	 * Chooses between building meshes on the executor and calling doBatchRender directly on the
	 * render thread.
	 */
	private static boolean batchRenderAsync = true;
	/**
	 * When true, translucent blocks are drawn every frame through renderSingleBlock and the cached
	 * translucent mesh is never uploaded.
	 */
	private static boolean batchRenderSyncGlass = false;
	/**
	 * Makes drawFromBuffer draw the translucent buffer with cutout render state. Together with the
	 * glass swap in renderBatched, glass shows as plain cutout glass.
	 */
	private static boolean batchRenderGlassAsCutout = true;
	
	/**
	 * Read and reset by the next doBatchRender, which turns each signal into one increment of
	 * reloads.
	 */
	public static boolean gameWasReloaded = false;
	/**
	 * The reloads that gameWasReloaded has signalled. Each ship rebuilds everything in its first
	 * successful build after each one.
	 */
	private static int reloads = 0;
	
	/**
	 * Cached pool, so threads are made on demand for async builds. Each renderer instance has its
	 * own pool.
	 */
	private final Executor executor = Executors.newCachedThreadPool();

	
	/**
	 * Written just before each jet flame draw with that thruster's speed fraction, so after a
	 * frame it holds the value of the last thruster drawn.
	 */
	public static float currentSpeedPercent = 0.0f;
	
	/**
	 * The pack is stored on the entity, created on first use and reused by later builds.
	 * discardAll and clearAll reset its buffers but keep the object.
	 */
	private static SectionBufferBuilderPack bufferBuilderPack(DummyEntity dummy) {
		if (dummy.bufferBuilderPack == null) {
			dummy.bufferBuilderPack = new SectionBufferBuilderPack();
		}
		return (SectionBufferBuilderPack)dummy.bufferBuilderPack;
	}
	
	/**
	 * True only for a ship terminal block while the ship has a passenger and
	 * terminalVisibleWhilePiloted is not TRUE. Boolean.TRUE.equals treats a null setting as false.
	 */
	private static boolean isHiddenTerminal(DummyEntity dummyEntity, RenderableBlock renderable) {
	  if (Boolean.TRUE.equals(DummyEntity.terminalVisibleWhilePiloted)) {
        return false;
      }
	  if (renderable.state.is(XenoBlocks.BLOCK_SHIP_TERMINAL.get())) {
		  if (dummyEntity.getFirstPassenger() != null) {
			  return true;
		  }
	  }
	  return false;
	}
	
	/**
	 * Forwards every query to the wrapped level except getBrightness, which derives light for a
	 * ship block from the stored light of its neighbours. doBatchRender sets renderable before
	 * each block is tessellated, so one instance serves the whole build.
	 */
	static class RenderableLightLevel implements BlockAndTintGetter {

	    private BlockAndTintGetter level;
	    public RenderableBlock renderable = null;
	    
	    public RenderableLightLevel(BlockAndTintGetter level) {
	      this.level = level;
	    }

        @Override
        public int getBrightness(LightLayer lightLayer, BlockPos blockPos) {
          // Fallback values: block light 0 and sky light 15. They are returned whenever no stored
          // light applies.
          int levelLight;
          if (lightLayer == LightLayer.BLOCK) {
            levelLight = 0;
          }
          else {
            levelLight = 15;
          }
          RenderableBlock renderableLookup = null;
          if (renderable != null) {
            // A value of -1 in either stored field means the renderable has no recorded light.
            if (renderable.blockLight == -1 || renderable.skyLight == -1) {
              return levelLight;
            }
          }
          else {
            return levelLight;
          }
          
          // Both the early-tick check and the empty-lookup check fall back to the defaults, so
          // freshly spawned ships are lit as open sky with no block light.
          DummyEntity dummy = (DummyEntity)renderable.parent;
          if (dummy.tickCount < 3) {
            return levelLight;
          }
          if (dummy.renderableLookup.isEmpty()) {
            return levelLight;
          }
          
          // The lookup map is keyed by the ship's initial block positions, so blockPos must be an
          // initial position; doBatchRender passes renderable.pos.
          List<BlockPos> toCheck = List.of(blockPos.below(), blockPos.above(), 
              blockPos.east(), blockPos.west(),
              blockPos.north(), blockPos.south());
          // The first neighbour with stored light replaces the default with the real world light
          // at that neighbour's current rotated position. Each qualifying neighbour, the first
          // included, can then only raise block light or lower sky light.
          boolean first = true;
          boolean adjustedLight = false;
          for (BlockPos checkBlockPos : toCheck) {
            renderableLookup = dummy.fixedInitialPosRenderableLookup.get(checkBlockPos);
            if (renderableLookup != null && (renderableLookup.blockLight != -1 && renderableLookup.skyLight != -1)) {
              adjustedLight = true;
              if (first) {
                first = false;
                Vec3 realRotPos = XenoTechUtils.getRotPosForRenderable(dummy, renderableLookup);
                BlockPos realBlockPos = XenoTechUtils.blockPosFromRotPos(realRotPos);
                int originalLevelLight = this.level.getBrightness(lightLayer, realBlockPos);
                levelLight = originalLevelLight;
              }
              int renderableLight = this.getLightLevelForRenderable(lightLayer, levelLight, renderableLookup);
              if (lightLayer == LightLayer.BLOCK && renderableLight > levelLight) {
                levelLight = renderableLight;
              }
              else if (lightLayer == LightLayer.SKY && renderableLight < levelLight) {
                levelLight = renderableLight;
              }
            }
          }
          // One step of falloff away from the neighbour. Example: world block light 5 and a
          // neighbour storing 14 give 14, then 13. World sky light 15 and a neighbour storing 0
          // give 0, then 1. The clamp below keeps results within 0 to 15.
          if (adjustedLight) {
            if (lightLayer == LightLayer.BLOCK) {
              --levelLight;
            }
            else {
              ++levelLight;
            }
          }
          if (levelLight > 15) {
            levelLight = 15;
          }
          else if (levelLight < 0) {
            levelLight = 0;
          }
          return levelLight;
        }

        /**
         * For BLOCK, returns the larger of levelLight and the stored block light; for SKY, the
         * smaller of levelLight and the stored sky light. Missing data returns levelLight
         * unchanged.
         */
        private int getLightLevelForRenderable(LightLayer lightLayer, int levelLight, RenderableBlock renderable) {
          if (renderable != null) {
            if (renderable.blockLight == -1 || renderable.skyLight == -1) {
              return levelLight;
            }
          }
          else {
            return levelLight;
          }
          if (lightLayer == LightLayer.BLOCK) {
            if (renderable.blockLight > levelLight) {
              levelLight = renderable.blockLight;
            }
          }
          else if (lightLayer == LightLayer.SKY) {
            if (renderable.skyLight < levelLight) {
              levelLight = renderable.skyLight;
            }
          }
          return levelLight;
        }

        @Override
        public int getRawBrightness(BlockPos blockPos, int skyDarken) {
          // Raw brightness is passed through from the level, without the neighbour adjustment done
          // in getBrightness.
          int levelRawLight = this.level.getRawBrightness(blockPos, skyDarken);
          return levelRawLight;
        }

        @Override
        public BlockEntity getBlockEntity(BlockPos blockPos) {
          return this.level.getBlockEntity(blockPos);
        }

        @Override
        public BlockState getBlockState(BlockPos blockPos) {
          return this.level.getBlockState(blockPos);
        }

        @Override
        public FluidState getFluidState(BlockPos blockPos) {
          return this.level.getFluidState(blockPos);
        }

        @Override
        public int getHeight() {
          return this.level.getHeight();
        }

        @Override
        public int getMinBuildHeight() {
          return this.level.getMinBuildHeight();
        }

        @Override
        public float getShade(Direction direction, boolean shaded) {
          return this.level.getShade(direction, shaded);
        }

        @Override
        public LevelLightEngine getLightEngine() {
          return this.level.getLightEngine();
        }

        @Override
        public int getBlockTint(BlockPos blockPos, ColorResolver colorResolver) {
          return this.level.getBlockTint(blockPos, colorResolver);
        }	    
	  }
	
	/**
	 * Tessellates one block into the given consumer for a single render type. Stained glass and
	 * panes are swapped for plain glass, and panes keep their four side connections, so the
	 * batched mesh holds uncoloured glass. Only MODEL shapes produce geometry. A failure is
	 * wrapped in a crash report and rethrown as ReportedException, which doBatchRender catches as
	 * an Exception.
	 */
	@SuppressWarnings("preview")
	private void renderBatched(
		      BlockState blockState,
		      BlockPos blockPos,
		      BlockAndTintGetter level,
		      PoseStack poseStack,
		      VertexConsumer vertexConsumer,
		      boolean checkSides,
		      RandomSource random,
		      ModelData modelData,
		      RenderType renderType) {
	    if (blockState.getBlock() instanceof StainedGlassBlock) {
	      blockState = Blocks.GLASS.defaultBlockState();
	    }
	    if (blockState.getBlock() instanceof StainedGlassPaneBlock sgp) {
	      blockState = Blocks.GLASS_PANE.defaultBlockState()
	          .setValue(PipeBlock.NORTH, blockState.getValue(PipeBlock.NORTH))
	          .setValue(PipeBlock.EAST, blockState.getValue(PipeBlock.EAST))
	          .setValue(PipeBlock.SOUTH, blockState.getValue(PipeBlock.SOUTH))
	          .setValue(PipeBlock.WEST, blockState.getValue(PipeBlock.WEST));
	    }
	    try {
	      RenderShape rendershape = blockState.getRenderShape();
	      if (rendershape == RenderShape.MODEL) {
	          
	        // checkSides is false at the call site, so faces are not culled against neighbouring
	        // world blocks. The seed 0L keeps random model variants the same on every build.
	        Minecraft.getInstance().getBlockRenderer().getModelRenderer().tesselateBlock(level, 
	            Minecraft.getInstance().getBlockRenderer().getBlockModel(blockState), 
	            blockState, blockPos, poseStack, vertexConsumer, checkSides, 
	            random, 0L, OverlayTexture.NO_OVERLAY, 
	            modelData, renderType);
	      }
	    } catch (Throwable throwable) {
	      CrashReport crashReport = CrashReport.forThrowable(throwable, "Tesselating block in world");
	      CrashReportCategory crashreportcategory = crashReport.addCategory("Block being tesselated");
	      CrashReportCategory.populateBlockDetails(crashreportcategory, level, blockPos, blockState);
	      throw new ReportedException(crashReport);
	    }
	  }
	
	/**
	 * Builds one MeshData per RenderType from all renderables, records which types are dirty and
	 * publishes the result in dummyEntity.cachedRenders for render() to upload. The returned
	 * future is always already complete: true on success, false after a caught error. Because it
	 * may run on the executor, it only fills CPU-side buffers; GPU upload happens later in
	 * render().
	 */
	private CompletableFuture<Boolean> doBatchRender(final DummyEntity dummyEntity, final SectionBufferBuilderPack bufferBuilderPack) {
		// Model caching is switched on for the build and cleared at the end of the success path.
		ModelBlockRenderer.enableCaching();
		
		PoseStack poseStack = new PoseStack();
		
		Set<RenderType> renderSet = new HashSet<>();
		Map<RenderType,MeshData> cachedRenders = new HashMap<>();
		
		Map<RenderType,BufferBuilder> activeBuilders = new HashMap<>();
		Set<RenderType> dirtyRenderTypes = new HashSet<>();
		
		Map<RenderType,Integer> countsByRenderType = new HashMap<>();
		
			// Resetting the seed makes getRenderTypes and tessellation choose the same variants on
			// every rebuild, so clean layers match what is already uploaded.
			dummyEntity.batchRenderRandom.setSeed(0);
			
			// After a reload, until the ship's first successful build since, its pooled buffers are
			// dropped and every renderable below counts as dirty.
			if (gameWasReloaded) {
				gameWasReloaded = false;
				reloads++;
			}
			// Captured once so the whole build compares against one value. Example: reloads goes
			// from 2 to 3, so a ship with batchRenderReloads 2 discards its pack and marks
			// everything dirty; only a successful build then stores 3.
			int reloadsNow = reloads;
			boolean reloaded = dummyEntity.batchRenderReloads != reloadsNow;
			if (reloaded) {
				LOGGER.error("Discarding all batch render buffers due to reload");
				bufferBuilderPack.discardAll();
			}
			
			if (cachedRenders != null && dummyEntity.renderables != null) {
				if (!dummyEntity.renderables.isEmpty()) {
					// The wrapper is always created, but the level is swapped for it only after
					// setup and when useBlockLightingForShip is set.
					RenderableLightLevel rbll = new RenderableLightLevel(dummyEntity.level());
					BlockAndTintGetter lightLevel  = dummyEntity.level(); 
					if (dummyEntity.doneWithSetup && useBlockLightingForShip) {
					  lightLevel = rbll;
					}
					
					for (RenderableBlock renderable : dummyEntity.renderables) {
					  // Skipped before pushPose, so no pose needs popping for invisible blocks.
					  if (renderable.state.getRenderShape() == RenderShape.INVISIBLE) {
					    continue;
					  }
						// Same translation order as the loop in render(), so batched geometry
						// lines up with blocks drawn directly and with block entity renderers.
						poseStack.pushPose();
						poseStack.translate(
								renderable.relativeX, 
								renderable.relativeY, 
								renderable.relativeZ);
						
						if (renderable.xOffset != 0.0f || renderable.yOffset != 0.0 || renderable.zOffset != 0.0f) {
							poseStack.translate(
									renderable.xOffset, 
									renderable.yOffset, 
									renderable.zOffset);
						}
						
						// Rotations are baked into the mesh as they stand at build time, so a
						// batched spinning part shows the visualRotation it had when its mesh was
						// built.
						doAnimatedBlockRotations(dummyEntity, renderable, poseStack);
						
						boolean isDirty = false;
						// A block is dirty when its state object changed, its visualRotation
						// differs from lastVisualRotation, or a reload is being handled.
						if (renderable.state != renderable.lastRenderState || renderable.visualRotation != renderable.lastVisualRotation || reloaded) {
							isDirty = true;
						}
						
						BakedModel model = Minecraft.getInstance().getBlockRenderer().getBlockModel(renderable.state);
						// The block entity's model data replaces the model's data when a temporary
						// block entity exists. renderBatched receives blockentityModelData, which
						// stays EMPTY without one.
						ModelData modelData = model.getModelData(dummyEntity.level(), dummyEntity.blockPosition(), renderable.state, ModelData.EMPTY);
						// An invisibility toggle or a change of piloting status forces the
						// terminal dirty once. The first terminal found clears both flags, so only
						// that terminal is forced.
						if (renderable.state.is(XenoBlocks.BLOCK_SHIP_TERMINAL.get())) {
							if (XenoTechClient.recentlyToggledInvis || dummyEntity.recentlyChangedPilotingStaus) {
								XenoTechClient.recentlyToggledInvis = false;
								dummyEntity.recentlyChangedPilotingStaus = false;
								isDirty = true;
							}
						}
						ModelData blockentityModelData = ModelData.EMPTY;
			            if (renderable.tempBlockEntity != null) {
			              blockentityModelData = renderable.tempBlockEntity.getModelData();
			              modelData = blockentityModelData;
			            }
						if (isDirty) {
							//clear last render state's render types too
							if (renderable.lastRenderState != null && renderable.lastRenderState != renderable.state) {
								BakedModel lastModel = Minecraft.getInstance().getBlockRenderer().getBlockModel(renderable.lastRenderState);
								for (RenderType oldRenderType : lastModel.getRenderTypes(renderable.lastRenderState, dummyEntity.batchRenderRandom, modelData)) {
									dirtyRenderTypes.add(oldRenderType);
								}
							}
						}
						
						// A hidden terminal writes no geometry but still marks its types dirty, so
						// hiding it rebuilds those layers without it.
						for (RenderType renderType : model.getRenderTypes(renderable.state, dummyEntity.batchRenderRandom, modelData)) {
							if (!isHiddenTerminal(dummyEntity, renderable)) {
							  // Keeps a running count of renderables per render type during the
							  // build.
							  Integer countForThisRenderType = countsByRenderType.get(renderType);
							  if (countForThisRenderType == null) {
							    countForThisRenderType = 0;
							  }
							  countForThisRenderType = countForThisRenderType + 1;
							  countsByRenderType.put(renderType, countForThisRenderType);
							
                                try {
                                    // One BufferBuilder per type, created lazily over the pack's
                                    // ByteBufferBuilder with QUADS in the BLOCK format. renderSet
                                    // records each type that got a builder, and these are the
                                    // types built below.
                                    BufferBuilder builder = activeBuilders.get(renderType);
                                    if (builder == null) {
                                        ByteBufferBuilder byteBufferBuilder = bufferBuilderPack.buffer(renderType);
                                        if (byteBufferBuilder != null) {
                                            builder = new BufferBuilder(
                                                    byteBufferBuilder, 
                                                    VertexFormat.Mode.QUADS,
                                                    DefaultVertexFormat.BLOCK
                                                    );
                                            activeBuilders.put(renderType, builder);
                                            renderSet.add(renderType);
                                        }
                                    }

									if (builder != null) {
										// The initial position is passed as blockPos so
										// RenderableLightLevel can find neighbours in
										// fixedInitialPosRenderableLookup; rbll.renderable is set
										// to the block being tessellated.
										BlockPos initialPos = renderable.pos;
										rbll.renderable = renderable;
										renderBatched(renderable.state, initialPos, lightLevel, poseStack, builder, false, dummyEntity.batchRenderRandom, blockentityModelData, renderType);
									}
								}
								catch (Exception ex) {
									LOGGER.error("batch render error for state=" + renderable.state, ex);
									// Returning false makes the caller discard the pack and clear
									// the pending results, so the next frame starts a new build.
									// The ship is not yet counted as rebuilt after a reload, so that
									// build discards again.
									return CompletableFuture.completedFuture(false);
								}
							}
							if (isDirty) {
								dirtyRenderTypes.add(renderType);
							}
						}
						
						// Recorded after all types are handled, so the next build compares against
						// this state.
						renderable.lastRenderState = renderable.state;
						poseStack.popPose();
					}
				}
			}
			
			try {
				if (cachedRenders != null) {
				    for (RenderType renderType : renderSet) {
				          // build() can return null when nothing was written, and such a type then
				          // gets no cachedRenders entry.
				          MeshData meshData = activeBuilders.get(renderType).build();
				          if (meshData != null) {
				            cachedRenders.put(renderType, meshData);
				          }
				    }

				    // Dirty types with no geometry in this build are dropped from uploadedBuffers.
				    for (RenderType renderType : dirtyRenderTypes) {
				        // Removing a type from uploadedBuffers makes drawFromBuffer skip it, so a
				        // layer that lost all its blocks stops drawing.
				        if (!renderSet.contains(renderType) && dummyEntity.uploadedBuffers != null) {
				            dummyEntity.uploadedBuffers.remove(renderType);
				        }
				    }

				    // A dirty type is removed from uploadedBuffers, so render() uploads its new
				    // mesh. A clean type keeps its existing GPU buffer; its freshly built mesh is
				    // closed, and render() skips the upload because the type is still listed as
				    // uploaded.
				    for (RenderType renderType : renderSet) {
					        if (dirtyRenderTypes.contains(renderType)) {
					          if (dummyEntity.uploadedBuffers != null) {
	                            dummyEntity.uploadedBuffers.remove(renderType);
					          }
					          continue;
					        }
					    	MeshData rendered = cachedRenders.get(renderType);
					        if (rendered != null) {
					          rendered.close();
					        }
					    }
				
				    // Publishing the map is what render() waits for before it uploads.
				    dummyEntity.cachedRenders = cachedRenders;
				}
			}
			catch (Exception ex) {
				LOGGER.error("batch render error for cachedRenders=" + cachedRenders, ex);
				return CompletableFuture.completedFuture(false);
			}
		
		// Only the success path reaches this line; after the early returns above the ship is not yet
		// counted as rebuilt after the last reload.
		dummyEntity.batchRenderReloads = reloadsNow;
		ModelBlockRenderer.clearCache();
		
		return CompletableFuture.completedFuture(true);
	}
	
	/**
	 * Runs each frame. For a set-up ship it pushes one pose for the whole ship, applies the ship
	 * rotations, then loops over the blocks to animate and draw them. With batching on, it then
	 * starts, collects and draws the batched build. An empty dummy instead shows its stored entity
	 * copy. The timestamp written at the end drives the next frame's animation deltas.
	 */
	@Override
	public void render(DummyEntity dummyEntity, 
			float yRot,
			float partialTick, 
			PoseStack poseStack,
			MultiBufferSource mbs, 
			int combinedLight
			) {

		// timeDiff is the time in milliseconds since this entity was last rendered; it is 0 on the
		// first frame because the stored timestamp is seeded with now.
		long timestamp = System.currentTimeMillis();
		
		if (dummyEntity.lastRenderTimestamp == 0) {
			dummyEntity.lastRenderTimestamp = timestamp;
		}
		long timeDiff = timestamp - dummyEntity.lastRenderTimestamp;
		
		if (!dummyEntity.renderables.isEmpty() && dummyEntity.doneWithSetup) {

		poseStack.pushPose();
		
		// Ship yaw about the vertical axis, negated for the pose stack.
		float renderYRot = dummyEntity.yRotForRender(yRot);
		poseStack.mulPose(Axis.YP.rotationDegrees(-renderYRot));
		
		// Lean and tilt apply only to planes and helicopters, and turn and strafe lean only while
		// hovering in the air.
		if (dummyEntity.vehicleType == DummyEntity.VehicleType.PLANE || dummyEntity.vehicleType == DummyEntity.VehicleType.HELICOPTER) {
			if (dummyEntity.isHoveringInAir()) {
				doTurnRotation(dummyEntity, poseStack);
				doStrafeRotation(dummyEntity, poseStack);
			}
			
			if (dummyEntity.isFreeFlightMode() && dummyEntity.isHoveringInAir()) {
				Axis noseTiltAxis = Axis.ZP;
				// Starting angles that are multiples of 180 tilt about X; other angles tilt about
				// Z, because the ship's nose lies along the other horizontal axis.
				if (dummyEntity.getSanitizedStartingAngle() % 180.0f == 0.0f) {
					noseTiltAxis = Axis.XP;
				}
				poseStack.mulPose(noseTiltAxis.rotationDegrees(-dummyEntity.getXRot()));
			}
			
			// Helicopter forward tilt is the horizontal speed fraction, capped at 1, times
			// noseTiltMax, with its sign taken from speedVectorIsPositive. Example: speed 0.3, top
			// speed 0.6 and noseTiltMax 10 give 5 degrees. The sign flips again for starting
			// angles 0 and 90.
			if (dummyEntity.liftMoverStats.acceleration > 0 && dummyEntity.isHoveringInAir() && dummyEntity.liftMoverStats.moverBlockType instanceof HelicopterRotor) {
				float horizontalSpeedPct = (float) dummyEntity.currentHorizontalSpeed / dummyEntity.moverStats.topSpeed;
				if (horizontalSpeedPct > 1.0f) {
					horizontalSpeedPct = 1.0f;
				}
				if (dummyEntity.speedVectorIsPositive) {
					horizontalSpeedPct = -horizontalSpeedPct;
				}
				float newNoseTilt = horizontalSpeedPct * dummyEntity.noseTiltMax;
				
				Axis noseTiltAxis = Axis.ZP;
				if (dummyEntity.getSanitizedStartingAngle() % 180.0f == 0.0f) {
					noseTiltAxis = Axis.XP;
					if (dummyEntity.getSanitizedStartingAngle() == 0.0) {
						newNoseTilt = -newNoseTilt;
					}
				}
				else if (dummyEntity.getSanitizedStartingAngle() == 90.0f) {
					newNoseTilt = -newNoseTilt;
				}
				
				dummyEntity.noseTilt = newNoseTilt;
				poseStack.mulPose(noseTiltAxis.rotationDegrees(dummyEntity.noseTilt)); 
			}
		}
		
		useBatchRender = DummyEntity.doBatchRendering;
    		// Every block gets the same translation as in doBatchRender, then its animation state
    		// is advanced and custom renderers are drawn. In non-batch mode each block is also
    		// drawn here.
    		for (RenderableBlock renderable : dummyEntity.renderables) {
    			poseStack.pushPose();
    			poseStack.translate(
    					renderable.relativeX, 
    					renderable.relativeY, 
    					renderable.relativeZ);
    			
				if (renderable.xOffset != 0.0f || renderable.yOffset != 0.0 || renderable.zOffset != 0.0f) {
					poseStack.translate(
							renderable.xOffset, 
							renderable.yOffset, 
							renderable.zOffset);
				}

	    		boolean isVertical = false;
	    		// An active drill spins at 900 degrees per second and slows in proportion to
	    		// deactivationTicks out of 40. Example: 20 ticks left give 450.
	    		if ((renderable.state.is(XenoBlocks.BLOCK_PRECISION_DRILL.get()) || renderable.state.is(XenoBlocks.BLOCK_MINING_DRILL.get()))
	    		        && renderable.tempBlockEntity instanceof BaseDrillBlockEntity drill && drill.active) {
	    		    float maxSpinSpeed = 900.0f;
	    		    float spinSpeed = maxSpinSpeed;
	    		    if (drill.deactivationTicks > 0) {
	    		        spinSpeed = ((drill.deactivationTicks/40.0f) * maxSpinSpeed * 1.0f);
	    		    }
	    		    renderable.visualRotation += rotation(spinSpeed, dummyEntity);
	    		}
	    		// The pose uses visualRotation as it stands now, so the propeller, wheel and
	    		// harvester increments below show on the next frame; the drill increment above
	    		// shows this frame.
	    		isVertical = doAnimatedBlockRotations(dummyEntity, renderable, poseStack);
	    		
	    		if (isPropellerBlock(renderable)) {
	    			float spinSpeed = 0.0f;
	    			if (!isVertical) {
	    				// A horizontal propeller turns at speed × 1550, capped at 600; speed 0.2
	    				// gives 310. A vertical one turns at 80 + vertical velocity × 4500, capped
	    				// at 800, plus ascendingTicks/15 × 150 while not hovering.
	    				spinSpeed = (float) Math.min(0.0d + (dummyEntity.currentHorizontalSpeed * 1550), 600.0f);
	    			}
	    			else {
	    				spinSpeed = (float) Math.min(80.0d + (dummyEntity.getDeltaMovement().y * 4500), 800.0f)
	    						+ (dummyEntity.isHoveringInAir() ? 0.0f : ((dummyEntity.ascendingTicks / 15.0f) * 150.0f)); 
	    			}
	    			// Minimums keep vertical propellers turning: 800 while hovering and 60 on the
	    			// ground. Both cases store the value in lastVerticalSpinSpeed.
	    			if (dummyEntity.isHoveringInAir()) {
	    				if (isVertical) {
		    				//keep propellers spinning during free flight
		    				spinSpeed = Math.max(spinSpeed, 800.0f);
		    				dummyEntity.lastVerticalSpinSpeed = spinSpeed;
	    				}
	    			}
	    			//keep propellers spinning while waiting to ascend
	    			else if (isVertical) {
	    				spinSpeed = Math.max(spinSpeed, 60.0f);
	    				dummyEntity.lastVerticalSpinSpeed = spinSpeed;
	    			}
	    			
	    			// No rotation accumulates while paused. Without forward motion the direction
	    			// reverses.
	    			if (!Minecraft.getInstance().isPaused()) {
		    			if (!dummyEntity.hasForwardMotion) {
		    				spinSpeed = -spinSpeed;
		    			}
						renderable.visualRotation += rotation(spinSpeed, dummyEntity);
	    			}
	    		}
	    		
	    		if (renderable.state.is(XenoBlocks.BLOCK_TRACTOR_WHEEL.get()) || 
	    		    renderable.state.is(XenoBlocks.BLOCK_SPORT_TIRE.get()) 
	    		    ) {
	    		    
	    			float spinSpeed = 0.0f;
	    			// Wheels and tyres turn at speed × 1950, capped at 2000 degrees per second.
	    			spinSpeed = (float) Math.min(0.0d + (dummyEntity.currentHorizontalSpeed * 1950), 2000.0f);
	    			
	    			if (!Minecraft.getInstance().isPaused()) {
		    			if (!dummyEntity.hasForwardMotion) {
		    				spinSpeed = -spinSpeed;
		    			}
						renderable.visualRotation += rotation(spinSpeed, dummyEntity);
	    			}
	    		}
	    		
	    		if (renderable.state.is(XenoBlocks.BLOCK_COMBINE_HARVESTER.get())) {
	    			float spinSpeed = 0.0f;
	    			// The harvester turns at speed × 1950, capped at 400. It uses the frame's
	    			// timeDiff directly, negated, so it spins opposite to the sign used by
	    			// rotation().
	    			spinSpeed = (float) Math.min(0.0d + (dummyEntity.currentHorizontalSpeed * 1950), 400.0f);

	    			if (!Minecraft.getInstance().isPaused()) {
		    			if (!dummyEntity.hasForwardMotion) {
		    				spinSpeed = -spinSpeed;
		    			}
						renderable.visualRotation += (-spinSpeed * timeDiff) / 1000.0f;
					}
	    		}
	    		
	    		// For thrusters, visualRotation serves as a flame-length jitter. Each frame it
	    		// random-walks by up to ±0.09 × timeDiff/15 and is clamped to 0 to 0.40.
	    		if (renderable.state.getBlock() instanceof JetThrusterBlock) {
	    			poseStack.pushPose();
	    			Direction facing = renderable.state.getValue(JetThrusterBlock.FACING);

	    			float thrusterInsetDepth = 0.85f;
	    			
	    			float jetTailGrowth = 2.03f;
	    			float jetTailMax = 1.24f;
	    			
	    			// Upward thrusters rotate 90 degrees about Z so the flame's X axis points up.
	    			if (facing == Direction.UP) {

	    				boolean up = facing == Direction.UP;

	    				poseStack.translate(0.5, 0.5, 0.5);
	    				
	    				float verticalRot = 270.0f;
	    				if (up) {
	    					verticalRot = 90.0f;
	    				}
	    				poseStack.mulPose(Axis.ZP.rotationDegrees(verticalRot));
	    				
	    				float lenVariance = 0.09f;

	    				float lenRand = (2.0f * lenVariance * (float)Math.random()) - lenVariance;
	    				renderable.visualRotation += lenRand * timeDiff / 15.0;
	    				// Flame strength is upward velocity over the lift top speed, floored at 0.
	    				// While hovering, minimums of 0.38, 0.35 or 0.32, chosen by horizontal
	    				// speed fraction, keep a visible flame.
	    				double horizontalSpeedPct = dummyEntity.currentHorizontalSpeed / dummyEntity.moverStats.topSpeed;
	    				double speedPct = dummyEntity.getDeltaMovement().y / dummyEntity.liftMoverStats.topSpeed;
	    				if (speedPct < 0.0) {
	    					speedPct = 0.0;
	    				}
	    				if (dummyEntity.isHoveringInAir() && horizontalSpeedPct <= 0.20d) {
	    					if (speedPct < 0.38d) {
	    						speedPct = 0.38d;
	    					}
	    				}
	    				else if (dummyEntity.isHoveringInAir()) {
	    					if (horizontalSpeedPct <= 0.45d) {
	    						if (speedPct < 0.35d) {
	    							speedPct = 0.35d;
	    						}
	    					}
	    					else {
	        					if (speedPct < 0.32d) {
		    						speedPct = 0.32d;
		    					}
	    					}
	    				}
	    				float fSpeedPct = (float) speedPct;

	    				float lenScaleMin = 0.0f;
	    				float lenScaleMax = 0.40f;
	    				if (renderable.visualRotation < lenScaleMin) {
	    					renderable.visualRotation = lenScaleMin;
	    				}
	    				else if (renderable.visualRotation > lenScaleMax) {
	    					renderable.visualRotation = lenScaleMax;
	    				}

	    				// Length is min(2.03 × speed, 1.24) plus jitter × speed; width is 0.43
	    				// plus jitter × speed × 0.09. Example: speed 0.5 and jitter 0.2 give
	    				// length 1.115 and width 0.439.
	    				float widthRand = (renderable.visualRotation * fSpeedPct) * 0.09f;
	    				float lengthScale = Math.min(jetTailGrowth * fSpeedPct, jetTailMax);
	    				float lengthRand = renderable.visualRotation * fSpeedPct;
	    				float computedYScale = lengthScale + lengthRand;
	    				float baseWidth = 0.43f;
	    				float computedWidth = baseWidth + widthRand;

	    				// Scaling happens about x = 0.5. The last translate divides the inset by
	    				// the scale, so after scaling the flame sits 0.85 blocks back whatever its
	    				// length.
	    				poseStack.translate(0.5, 0.0, 0.0);
	    				poseStack.scale(computedYScale, computedWidth, computedWidth);
	    				poseStack.translate(-0.5, 0.0, 0.0);
	    				poseStack.translate(-0.5, -0.5, -0.5);
	    				poseStack.translate(-thrusterInsetDepth / computedYScale, 0.0, 0.0);
	    				
						currentSpeedPercent = fSpeedPct;
						// The flame is drawn at full brightness with a white tint.
						renderEmissiveLayer(poseStack, mbs, RenderType.entityTranslucentEmissive(JET_TEXTURE), 1.0f, 1.0f, 1.0f, 1.0f);
	    			}
	    			else {
	    				// Sideways thrusters choose their flame direction from the ship's starting
	    				// angle; FACING is used only to pick the upward branch.
	    				float startingAngle = dummyEntity.getSanitizedStartingAngle();
	    				float jetRot = 0.0f;
	    				if (startingAngle == 0.0f) {
	    					jetRot = 270.0f;
	    				}
	    				else if (startingAngle == 90.0f) {
	    					jetRot = 180.0f;
	    				}
	    				else if (startingAngle == 180.0f) {
	    					jetRot = 90.0f;
	    				}
	    				else if (startingAngle == 270.0f) {
	    					jetRot = 0.0f;
	    				}
	    				
	    				poseStack.translate(0.5, 0.5, 0.5);
	    				if (jetRot != 0.0f) {
	    					poseStack.mulPose(Axis.YP.rotationDegrees(jetRot));
	    				}
	    				poseStack.translate(-0.5, -0.5, -0.5);
	    				
		    			// The flame is anchored at the centre of the +X face, stretched along X,
		    			// then moved back by 1 and by the scale-corrected inset.
		    			poseStack.translate(1.0, 0.5, 0.5);
		    			
		    			float lenVariance = 0.09f;

	    				float lenRand = (2.0f * lenVariance * (float)Math.random()) - lenVariance;
	    				renderable.visualRotation += lenRand * timeDiff / 15.0;
	    				// This flame's strength is the horizontal speed fraction alone, floored at
	    				// 0.
	    				double speedPct = dummyEntity.currentHorizontalSpeed / dummyEntity.moverStats.topSpeed;
	    				if (speedPct < 0.0) {
	    					speedPct = 0.0;
	    				}
	    				float fSpeedPct = (float) speedPct;

	    				float lenScaleMin = 0.0f;
	    				float lenScaleMax = 0.40f;
	    				if (renderable.visualRotation < lenScaleMin) {
	    					renderable.visualRotation = lenScaleMin;
	    				}
	    				else if (renderable.visualRotation > lenScaleMax) {
	    					renderable.visualRotation = lenScaleMax;
	    				}

	    				float widthRand = (renderable.visualRotation * fSpeedPct) * 0.09f;
	    				float lengthScale = Math.min(jetTailGrowth * fSpeedPct, jetTailMax);
	    				float lengthRand = renderable.visualRotation * fSpeedPct;
	    				float computedZScale = lengthScale + lengthRand;
	    				float baseWidth = 0.43f;
	    				float computedWidth = baseWidth + widthRand;

	    				
	    				poseStack.scale(computedZScale, computedWidth, computedWidth);
	    				poseStack.translate(-1.0, -0.5, -0.5);
	    				poseStack.translate(-thrusterInsetDepth / computedZScale, 0.0, 0.0);
	    				
						currentSpeedPercent = fSpeedPct;
						
						//colour blended from yellow at rest to blue at full speed (not passed to the layer below)
						float rMin = 1.0f;
						float gMin = 1.0f;
						float bMin = 0.0f;
						
						float rMax = 0.6f;
						float gMax = 0.6f;
						float bMax = 1.0f;

						float fSpeedPctInv = (1.0f - fSpeedPct);
						float r = (rMin * fSpeedPctInv) + (rMax * fSpeedPct);
						float g = (gMin * fSpeedPctInv) + (gMax * fSpeedPct); 
						float b = (bMin * fSpeedPctInv) + (bMax * fSpeedPct);
						
						renderEmissiveLayer(poseStack, mbs, RenderType.entityTranslucentEmissive(JET_TEXTURE), 
								1.0f, 
								1.0f, 
								1.0f, 
								1.0f);
	    			}
	    			poseStack.popPose();
	    		}
	    		
	    		if (isHelicopterRotorBlock(renderable)) {
        			// The rotor is rotated here rather than in doAnimatedBlockRotations, so
        			// batched meshes do not include its spin. The per-block pushPose limits the
        			// rotation to this block.
        			poseStack.translate(0.5, 0.5, 0.5);
        			poseStack.mulPose(Axis.YP.rotationDegrees(renderable.visualRotation));
        			poseStack.translate(-0.5, -0.5, -0.5);

        			float heliMax = 900.0f;
	    			// Rotor speed is 40 + vertical velocity × 4000, capped at 900, plus an
	    			// ascending bonus on the ground. Minimums are 900 while hovering and 30 on the
	    			// ground.
	    			float spinSpeed = (float) Math.min(40.0d + (dummyEntity.getDeltaMovement().y * 4000), heliMax)
	    						+ (dummyEntity.isHoveringInAir() ? 0.0f : ((dummyEntity.ascendingTicks / 15.0f) * 200.0f));
	    			if (dummyEntity.isHoveringInAir()) {
	    				//keep rotors spinning during free flight
	    				spinSpeed = Math.max(spinSpeed, heliMax);
	    				dummyEntity.lastVerticalSpinSpeed = spinSpeed;
	    			}
	    			else {
		    			//keep rotors spinning while waiting to ascend
		    			spinSpeed = Math.max(spinSpeed, 30.0f);
		    			dummyEntity.lastVerticalSpinSpeed = spinSpeed;
	    			}
	    			if (!Minecraft.getInstance().isPaused()) {
						renderable.visualRotation += rotation(spinSpeed, dummyEntity); 
        	    	}
    			}
	    		
	    		// In batch mode, only blocks with block entity renderers are drawn here, plus
	    		// translucent blocks when batchRenderSyncGlass is set; everything else comes from
	    		// the uploaded buffers below.
	    		if (useBatchRender) {
	    			if (isCustomRendered(renderable)) {
	    				doCustomRender(dummyEntity, poseStack, mbs, partialTick, renderable);
	    			}
	    			else if (batchRenderSyncGlass) {
	    	            BakedModel model = Minecraft.getInstance().getBlockRenderer().getBlockModel(renderable.state);
	    	            ModelData modelData = model.getModelData(dummyEntity.level(), dummyEntity.blockPosition(), renderable.state, ModelData.EMPTY);
	    		        var renderTypes = model.getRenderTypes(renderable.state, dummyEntity.random, modelData);
	    		        		for (RenderType renderType : renderTypes) {
	    		        			// Only the first translucent render type found is drawn, and
	    		        			// the loop stops there.
	    		        			if (renderType == RenderType.translucent()) {
	            	        		if (useBlockLightingForShip) {
	            	        			// combinedLight is overwritten in place, so later blocks
	            	        			// and the stored entity path see the last computed value.
	            	        			combinedLight = getCombinedLight(dummyEntity, renderable);
	            	        		}
	    		    		        Minecraft.getInstance().getBlockRenderer().renderSingleBlock(renderable.state, poseStack, mbs, combinedLight, OverlayTexture.NO_OVERLAY, ModelData.EMPTY, null);
	    		    		        break;
	    		        		}
	    		        	}
	    			}
	    		}
	    		else {
	    			// A custom-rendered block is also drawn through renderSingleBlock unless its
	    			// shape is ENTITYBLOCK_ANIMATED; that check runs whether or not
	    			// isCustomRendered matched.
	    			if (isCustomRendered(renderable)) {
	    				doCustomRender(dummyEntity, poseStack, mbs, partialTick, renderable);
	    			}
	
						if (renderable.state.getRenderShape() != RenderShape.ENTITYBLOCK_ANIMATED) {
							
							if (!isHiddenTerminal(dummyEntity, renderable)) {
						        ModelData modelData = ModelData.EMPTY;
						        if (renderable.tempBlockEntity != null) {
						          modelData = renderable.tempBlockEntity.getModelData();
						        }
						        if (useBlockLightingForShip) {
						        	combinedLight = getCombinedLight(dummyEntity, renderable);
						        }
						        Minecraft.getInstance().getBlockRenderer().renderSingleBlock(renderable.state, poseStack, mbs, combinedLight, OverlayTexture.NO_OVERLAY, modelData, null);
							}
						}
	    		}
    		
	    		poseStack.popPose();
    		}
		
		// Each frame the batch path does three things in turn: start a build if none is pending,
		// upload a finished build, and draw the uploaded buffers.
		if (useBatchRender) {
    		// The upload step below clears renderFuture, so a new build starts on the frame after
    		// each upload.
    		if (dummyEntity.renderFuture == null) {
    			if (dummyEntity.buffers == null) {
    				// One STATIC VertexBuffer is made for each chunk buffer layer; this happens
    				// once per entity, and the filter passes every layer.
    				dummyEntity.buffers = RenderType.chunkBufferLayers().stream().filter((layer) -> true).collect(Collectors.toMap((layer) -> {
                        return layer;
                    }, (layer) -> {
                        return new VertexBuffer(VertexBuffer.Usage.STATIC);
                    }));
                }
    			if (batchRenderAsync) {
    				// thenCompose unwraps the already completed future that doBatchRender returns.
    				// On false or an exception, the pooled buffers are dropped and both fields are cleared so the
    				// next frame retries.
    				dummyEntity.renderFuture = CompletableFuture.supplyAsync(Util.wrapThreadWithTaskName("CompileDummy",
    						() -> doBatchRender(dummyEntity, (SectionBufferBuilderPack) bufferBuilderPack(dummyEntity))), executor)
						.thenCompose((future) -> future)
						.whenComplete((result, throwable) -> {
		    				// completedFuture(false) boxes to Boolean.FALSE, so the identity check
		    				// matches. An exception leaves result null and sets throwable.
		    				if (result == Boolean.FALSE || throwable != null) {
                                LOGGER.error("Error during batch render, discarding buffers");
                                bufferBuilderPack(dummyEntity).discardAll();
                                dummyEntity.cachedRenders = null;
			    				dummyEntity.renderFuture = null;
		    				}
						});
    			}
    			else {
    				// The synchronous path never sets renderFuture; cachedRenders is ready at once
    				// and is uploaded further down in the same frame.
    				doBatchRender(dummyEntity, (SectionBufferBuilderPack)bufferBuilderPack(dummyEntity));
    			}
    		}
    		if (dummyEntity.cachedRenders != null) {
    			// Non-translucent types are uploaded when they are not yet listed as uploaded.
    			// Translucent follows separately, unless glass is drawn synchronously.
    			final int initialUploadedSize = dummyEntity.uploadedBuffers.size();
	    		dummyEntity.cachedRenders.forEach((renderType, renderedBuffer) -> {
	    			if (renderType != RenderType.translucent()) {
			    		if (!dummyEntity.uploadedBuffers.contains(renderType)) {
	                        uploadRenderToVertexBuffer(dummyEntity, renderType, renderedBuffer);
	    			    }
	    			}
	    		});
    			if (!batchRenderSyncGlass) {
		    		RenderType translucent = RenderType.translucent();
		    		MeshData translucentBuffer = dummyEntity.cachedRenders.get(translucent);
		    		if (!dummyEntity.uploadedBuffers.contains(translucent)) {
		    			if (translucentBuffer != null) {
		    				uploadRenderToVertexBuffer(dummyEntity, translucent, translucentBuffer);
		    			}
		    		}
    			}
	    		// The pack's buffers are cleared only when something was uploaded. Clearing both
	    		// fields then lets the next frame start a fresh build.
	    		boolean didUpload = dummyEntity.uploadedBuffers.size() > initialUploadedSize; 
	    		if (didUpload) {
                    bufferBuilderPack(dummyEntity).clearAll();
	    		}
	    		dummyEntity.cachedRenders = null;
	    		dummyEntity.renderFuture = null;
    		}
    		if (dummyEntity.buffers != null) {
    	    	// Layers are drawn in a fixed order: solid, cutout mipped, cutout, translucent,
    	    	// then tripwire. Each draws only if listed in uploadedBuffers and its buffer is
    	    	// valid.
    	    	boolean didDraw = true;
    	        
    	        // Saved because drawWithShader leaves a different shader bound; it is restored and
    	        // applied after the draws.
    	        ShaderInstance oldShader = RenderSystem.getShader();
	    		
				RenderType drawRenderType = null;
        		VertexBuffer vertexBuffer = null;
        		drawRenderType = RenderType.solid();
        		vertexBuffer = dummyEntity.buffers.get(drawRenderType);
        		drawFromBuffer(dummyEntity, poseStack, drawRenderType, vertexBuffer);
        		
        		drawRenderType = RenderType.cutoutMipped();
        		vertexBuffer = dummyEntity.buffers.get(drawRenderType);
				drawFromBuffer(dummyEntity, poseStack, drawRenderType, vertexBuffer);
				
        		drawRenderType = RenderType.cutout(); 
        		vertexBuffer = dummyEntity.buffers.get(drawRenderType);
				drawFromBuffer(dummyEntity, poseStack, drawRenderType, vertexBuffer);
				
        		drawRenderType = RenderType.translucent();
        		vertexBuffer = dummyEntity.buffers.get(drawRenderType);
				drawFromBuffer(dummyEntity, poseStack, drawRenderType, vertexBuffer);
				
        	    drawRenderType = RenderType.tripwire();
        	    vertexBuffer = dummyEntity.buffers.get(drawRenderType);
    		    drawFromBuffer(dummyEntity, poseStack, drawRenderType, vertexBuffer);
	    	        
    	        if (didDraw) {
	    	        VertexBuffer.unbind();
	    	        RenderSystem.setShader(() -> oldShader);
	    	        oldShader.apply();
    	        }
    		}
		}
		
		poseStack.popPose();
		}
		
		// Without renderables, the stored entity copy is drawn by its own renderer, looked up by
		// entity type each frame.
		if (dummyEntity.renderables.isEmpty()) {
			if (dummyEntity.getStoredEntityCopy() != null) {
				EntityRenderer renderer = Minecraft.getInstance().getEntityRenderDispatcher().renderers.get(dummyEntity.getStoredEntityCopy().getType());
		        dummyEntity.storedEntityRenderer = renderer;
			}
			
			// A DummyRenderer is dropped so this renderer never calls itself.
			if (dummyEntity.storedEntityRenderer != null && dummyEntity.storedEntityRenderer instanceof DummyRenderer) {
				dummyEntity.storedEntityRenderer = null;
			}
			
			rendererLast = (EntityRenderer) dummyEntity.storedEntityRenderer;
			lastEntity = dummyEntity.getStoredEntityCopy();
			if (dummyEntity.storedEntityRenderer != null) {
				// The scale is renderSize capped at 1. renderSize drops by 0.5 per second while
				// unpaused, and drawing stops once it goes negative. Example: from 1.0 it reaches
				// 0 after two seconds and is still drawn at that point.
				float scaledSize = dummyEntity.renderSize;
		        if (scaledSize > 1.0f) {
		        	scaledSize = 1.0f;
		        }
		        poseStack.scale(scaledSize, scaledSize, scaledSize);
				if (dummyEntity.renderSize >= 0) {
					isDummyRender = true;
					if (dummyEntity.storedEntityRenderer != null && dummyEntity.getStoredEntityCopy() != null) {
						try {
							((EntityRenderer)dummyEntity.storedEntityRenderer).render(dummyEntity.getStoredEntityCopy(), yRot, partialTick, poseStack, mbs, combinedLight);
				        }
						catch (Exception e) {
							// failures in the stored entity's renderer are ignored
						}
		        	}
					isDummyRender = false;
			        if (!Minecraft.getInstance().isPaused()) {
						dummyEntity.renderSize -= (timeDiff / 1000.0f) * 0.5f;
			        }
				}
			}
			
		}
		// Written after every rotation() call of the frame, so all animated blocks in one frame
		// share the same time step.
		dummyEntity.lastRenderTimestamp = timestamp;
		
		// The base class then does its own per-entity drawing, such as the name tag.
		super.render(dummyEntity, yRot, partialTick, poseStack, mbs, combinedLight);
        
	}
	/**
	 * Reads world light at the block containing the entity position plus the block's relative
	 * offset, with no ship rotation applied. It then prefers stored brighter block light and
	 * darker sky light. Example: world 3/15 and stored 12/4 pack as block 12, sky 4.
	 */
	private int getCombinedLight(DummyEntity dummyEntity, RenderableBlock renderable) {
		BlockPos renderablePos = BlockPos.containing(dummyEntity.position().add(renderable.relativeX, renderable.relativeY, renderable.relativeZ));
		int blockLight = getBlockLightLevel(dummyEntity, renderablePos);
		int skyLight = getSkyLightLevel(dummyEntity, renderablePos);
		
		if (renderable.blockLight != -1 && renderable.skyLight != -1) {
			//prefer the renderable's stored light where it is brighter / darker-sky
			if (renderable.blockLight > blockLight) {
				blockLight = renderable.blockLight;
			}
			if (renderable.skyLight < skyLight) {
				skyLight = renderable.skyLight;
			}
		}
		int combinedLight = LightTexture.pack(blockLight, skyLight);
		return combinedLight;
	}
	/**
	 * Only a stored entity's renderer supplies a texture; block ships return null.
	 */
	@Override
	public ResourceLocation getTextureLocation(DummyEntity dummyEntity) {
		if (dummyEntity.storedEntityRenderer != null) {
			return ((EntityRenderer)dummyEntity.storedEntityRenderer).getTextureLocation(dummyEntity.getStoredEntityCopy());
		}
		return null;
	}
	private boolean isHelicopterRotorBlock(RenderableBlock renderable) {
		return renderable.state.is(XenoBlocks.BLOCK_HELICOPTER_ROTOR.get()) || renderable.state.is(XenoBlocks.BLOCK_FLAGSHIP_HELICOPTER_ROTOR.get());
	}
	/**
	 * Leans the ship into a turn. The lean is the requested yaw over 45, capped at 1, times
	 * TURN_ROTATION_ZP and the turn multiplier. Example: a request of 22.5 gives 0.5 × 5 = 2.5
	 * degrees at multiplier 1. The axis and sign depend on the starting angle.
	 */
	public static void doTurnRotation(DummyEntity dummyEntity, PoseStack poseStack) {
		float yRotRequest = dummyEntity.getYRotRequest();
		float yRotRequestPct = Mth.abs(yRotRequest / 45.0f);
		if (yRotRequestPct > 1.0f) {
			yRotRequestPct = 1.0f;
		}
		Axis turnAxis = Axis.XP; 
		if (dummyEntity.getSanitizedStartingAngle() % 180.0f == 0.0f) {
			turnAxis = Axis.ZP;
			if (dummyEntity.getSanitizedStartingAngle() == 0.0) {
				yRotRequest = -yRotRequest;
			}
		}
		else if (dummyEntity.getSanitizedStartingAngle() == 270.0f) {
			yRotRequest = -yRotRequest;
		}
		
		float flyerTurnValue = 1.0f;
		// The local pilot's own turn value scales the lean. Other clients with no request instead
		// derive the lean from the observed yaw change.
		if (dummyEntity.isControlledByLocalInstance()) {
			flyerTurnValue = dummyEntity.getAbsPlayerFlyerTurnValue();
		}
		else if (yRotRequestPct == 0.0f) {
			// Setting the request to 1 forces the first branch below; the lean's sign then comes
			// from the accumulator through yRotRequestPct.
			yRotRequest = 1.0f;
			float yRotDiff = dummyEntity.observedYRotAccumulator;
			yRotRequestPct = yRotDiff * 0.15f;
		}
		
		// Free flight doubles the lean; at full request and multiplier 1 that is 10 degrees.
		if (dummyEntity.isFreeFlightMode()) {
			flyerTurnValue *= 2.0f;
		}
		
		if (yRotRequest > 0.0) {
			poseStack.mulPose(turnAxis.rotationDegrees(yRotRequestPct * -TURN_ROTATION_ZP * flyerTurnValue));
		}
		else if (yRotRequest < 0.0) {
			poseStack.mulPose(turnAxis.rotationDegrees(yRotRequestPct * TURN_ROTATION_ZP * flyerTurnValue));
		}
	}
	
    /**
     * Banks for sideways movement by the strafe fraction times TURN_ROTATION_ZP × 1.2, so full
     * strafe gives 6 degrees. Holding both directions gives no bank. The direction comes from the
     * sign of getStrafeSpeed, adjusted for the starting angle.
     */
    public static void doStrafeRotation(DummyEntity dummyEntity, PoseStack poseStack) {
        float strafeZpModifier = 1.2f;
        float strafePct = dummyEntity.getAbsStrafeSpeed() / dummyEntity.getStrafeSpeedMax();
        if (dummyEntity.strafeLeft && dummyEntity.strafeRight) {
            return;
        }
        
        
        float strafeSpeed = dummyEntity.getStrafeSpeed();
        Axis turnAxis = Axis.XP; 
        if (dummyEntity.getSanitizedStartingAngle() % 180.0f == 0.0f) {
            turnAxis = Axis.ZP;
            if (dummyEntity.getSanitizedStartingAngle() == 0.0) {
              strafeSpeed = -strafeSpeed;
            }
        }
        else if (dummyEntity.getSanitizedStartingAngle() == 270.0f) {
          strafeSpeed = -strafeSpeed;
        }
        
        if (strafeSpeed > 0.0f) {
          poseStack.mulPose(turnAxis.rotationDegrees(strafePct * -TURN_ROTATION_ZP * strafeZpModifier));
        }
        else if (strafeSpeed < 0.0f) {
          poseStack.mulPose(turnAxis.rotationDegrees(strafePct * TURN_ROTATION_ZP * strafeZpModifier));
        }
    }
	/**
	 * Draws the block's temporary block entity through the dispatcher at the current pose. Errors
	 * are logged and swallowed so the remaining blocks still draw.
	 */
	private void doCustomRender(DummyEntity dummy, PoseStack poseStack, MultiBufferSource mbs, float partialTick, RenderableBlock renderable) {
		try {
			double xOffset = 0.0d;
			double yOffset = 0.0d;
			double zOffset = 0.0d;
			
			Minecraft.getInstance().getBlockEntityRenderDispatcher().render(renderable.tempBlockEntity, partialTick, poseStack, mbs);
		}
		catch (Exception ex) {
			LOGGER.error("Error rendering block entity with custom renderer: " + renderable.state + "/" + renderable.tempBlockEntity, ex);
		}
	}
	/**
	 * True when the block has a temporary block entity and the dispatcher has a renderer for it.
	 */
	private boolean isCustomRendered(RenderableBlock renderable) {
		return renderable.tempBlockEntity != null &&
				Minecraft.getInstance().getBlockEntityRenderDispatcher().getRenderer(renderable.tempBlockEntity) != null;
	}
	
    private void renderEmissiveLayer(PoseStack poseStack, MultiBufferSource multiBufferSource, 
    		RenderType renderType, float r, float g, float b, float a) {
        VertexConsumer vertexconsumer = multiBufferSource.getBuffer(renderType);
        // 15728880 is the packed full-brightness light value, so flames ignore world light; the
        // tint is packed as ARGB.
        crossModel.renderToBuffer(poseStack, vertexconsumer, 15728880,  OverlayTexture.NO_OVERLAY, FastColor.ARGB32.colorFromFloat(a, r, g, b));
    }
    
    /**
     * Degrees to advance since the last render at spinSpeed degrees per second. Example: 600
     * degrees per second over 16 ms gives 9.6. The timestamp is only updated at the end of render,
     * so each call in a frame sees the same interval.
     */
    private float rotation(float spinSpeed, DummyEntity dummyEntity) {
    	long timestamp = System.currentTimeMillis();
		if (dummyEntity.lastRenderTimestamp == 0) {
			dummyEntity.lastRenderTimestamp = timestamp;
		}
		long timeDiff = timestamp - dummyEntity.lastRenderTimestamp;
		return (spinSpeed * timeDiff) / 1000.0f;
    }
	
	/**
	 * Draws only a type listed in uploadedBuffers whose buffer is still valid. The matrix is the
	 * model-view stack times the current pose, so the buffer follows the ship's transforms.
	 */
	private void drawFromBuffer(DummyEntity dummyEntity, PoseStack poseStack, RenderType renderType, VertexBuffer vertexBuffer) {
		if (vertexBuffer != null) {
			if (dummyEntity.uploadedBuffers.contains(renderType)) {
				if (!vertexBuffer.isInvalid()) {
					RenderType toRender = renderType;
					if (batchRenderGlassAsCutout && renderType == RenderType.translucent()) {
						toRender = RenderType.cutout();
					}
	                toRender.setupRenderState();
	    	        vertexBuffer.bind();
	    	        Matrix4f mat = new Matrix4f(RenderSystem.getModelViewStack());
	                mat.mul(poseStack.last().pose());
	    	        vertexBuffer.drawWithShader(mat, RenderSystem.getProjectionMatrix(), RenderSystem.getShader());
	                toRender.clearRenderState();
				}
			}
		}
	}
    
	/**
	 * Uploads into the type's buffer only when it exists and is valid. Adding the type to
	 * uploadedBuffers is what lets drawFromBuffer draw it.
	 */
	private void uploadRenderToVertexBuffer(DummyEntity dummyEntity, RenderType renderType, MeshData renderedBuffer) {
		VertexBuffer v = dummyEntity.buffers.get(renderType);
        if (v != null && !v.isInvalid()) {
        	v.bind();
        	v.upload(renderedBuffer);
        	VertexBuffer.unbind();
        	dummyEntity.uploadedBuffers.add(renderType);
        }
    }
	
	/**
	 * Looks up a uniform's location in a shader program by name. A result of -1 means not found
	 * and is only logged.
	 */
	private void updateLocationForUniform(ShaderInstance shader, Uniform uniform) {
		int loc = Uniform.glGetUniformLocation(shader.getId(), uniform.getName());
        if (loc == -1) {
        	LOGGER.warn("Shader {} could not find uniform named {} in the specified shader program.", shader.getName(), uniform.getName());
        }
        else {
            uniform.setLocation(loc);
        }
	}
   
   /**
    * When true, doAnimatedBlockRotations sets the buzzsaw's ACTIVE state from horizontal speed, at
    * a threshold of 0.015.
    */
   private boolean buzzsawSpinsWhileMoving = false;
	
	/**
	 * Rotates spinning blocks about their centre by visualRotation, on an axis chosen by FACING.
	 * Both render() and doBatchRender call it. Returns true only for propellers or drills facing
	 * UP, which render() uses to choose the vertical spin formula.
	 */
	private boolean doAnimatedBlockRotations(DummyEntity dummy, RenderableBlock renderable, PoseStack poseStack) {
		boolean isVertical = false;
		if (isPropellerBlock(renderable)) {
			poseStack.translate(0.5, 0.5, 0.5);
				if (renderable.state.getValue(PropellerBlock.FACING) == Direction.NORTH) {
					poseStack.mulPose(Axis.ZP.rotationDegrees(renderable.visualRotation));
    			}
    			else if (renderable.state.getValue(PropellerBlock.FACING) == Direction.EAST) {
    				poseStack.mulPose(Axis.XP.rotationDegrees(renderable.visualRotation));
    			}
    			else if (renderable.state.getValue(PropellerBlock.FACING) == Direction.SOUTH) {
    				poseStack.mulPose(Axis.ZN.rotationDegrees(renderable.visualRotation));
    			}
    			else if (renderable.state.getValue(PropellerBlock.FACING) == Direction.WEST) {
    				poseStack.mulPose(Axis.XN.rotationDegrees(renderable.visualRotation));
    			}
    			else if (renderable.state.getValue(PropellerBlock.FACING) == Direction.UP) {
        			    isVertical = true;
    			        poseStack.mulPose(Axis.YN.rotationDegrees(renderable.visualRotation));
    			}
			poseStack.translate(-0.5, -0.5, -0.5);
		}
		else if (renderable.state.is(XenoBlocks.BLOCK_TRACTOR_WHEEL.get()) || 
		    renderable.state.is(XenoBlocks.BLOCK_SPORT_TIRE.get()) 
		    ) {
			poseStack.translate(0.5, 0.5, 0.5);
				if (renderable.state.getValue(TractorWheelBlock.FACING) == Direction.NORTH) {
					poseStack.mulPose(Axis.XN.rotationDegrees(renderable.visualRotation));
				}
				else if (renderable.state.getValue(TractorWheelBlock.FACING) == Direction.EAST) {
					poseStack.mulPose(Axis.ZN.rotationDegrees(renderable.visualRotation));
    			}
    			else if (renderable.state.getValue(TractorWheelBlock.FACING) == Direction.SOUTH) {
    				poseStack.mulPose(Axis.XP.rotationDegrees(renderable.visualRotation));
    			}
    			else if (renderable.state.getValue(TractorWheelBlock.FACING) == Direction.WEST) {
    				poseStack.mulPose(Axis.ZP.rotationDegrees(renderable.visualRotation));
    			}
			poseStack.translate(-0.5, -0.5, -0.5);
		}
		else if (renderable.state.is(XenoBlocks.BLOCK_COMBINE_HARVESTER.get())) {
			poseStack.translate(0.5, 0.5, 0.5);
				if (renderable.state.getValue(CombineHarvesterBlock.FACING) == Direction.NORTH) {
					poseStack.mulPose(Axis.XP.rotationDegrees(renderable.visualRotation));
				}
				else if (renderable.state.getValue(CombineHarvesterBlock.FACING) == Direction.EAST) {
					poseStack.mulPose(Axis.ZP.rotationDegrees(renderable.visualRotation));
    			}
    			else if (renderable.state.getValue(CombineHarvesterBlock.FACING) == Direction.SOUTH) {
    				poseStack.mulPose(Axis.XN.rotationDegrees(renderable.visualRotation));
    			}
    			else if (renderable.state.getValue(CombineHarvesterBlock.FACING) == Direction.WEST) {
    				poseStack.mulPose(Axis.ZN.rotationDegrees(renderable.visualRotation));
    			}
			poseStack.translate(-0.5, -0.5, -0.5);
		}
		else if (renderable.state.is(XenoBlocks.BLOCK_PRECISION_DRILL.get()) || renderable.state.is(XenoBlocks.BLOCK_MINING_DRILL.get())) {
		    
			poseStack.translate(0.5, 0.5, 0.5);

				if (renderable.state.getValue(HorizontalDirectionalBlock.FACING) == Direction.NORTH) {
					poseStack.mulPose(Axis.ZP.rotationDegrees(renderable.visualRotation));
				}
				else if (renderable.state.getValue(HorizontalDirectionalBlock.FACING) == Direction.EAST) {
					poseStack.mulPose(Axis.XP.rotationDegrees(renderable.visualRotation));
    			}
    			else if (renderable.state.getValue(HorizontalDirectionalBlock.FACING) == Direction.SOUTH) {
    				poseStack.mulPose(Axis.ZN.rotationDegrees(renderable.visualRotation));
    			}
    			else if (renderable.state.getValue(HorizontalDirectionalBlock.FACING) == Direction.WEST) {
    				poseStack.mulPose(Axis.XN.rotationDegrees(renderable.visualRotation));
    			}
    			else if (renderable.state.getValue(HorizontalDirectionalBlock.FACING) == Direction.UP) {
	    			    isVertical = true;
	    			    poseStack.mulPose(Axis.YN.rotationDegrees(renderable.visualRotation));
    			}
			poseStack.translate(-0.5, -0.5, -0.5);
		}
		else if (renderable.state.is(XenoBlocks.BLOCK_BUZZSAW.get()) && buzzsawSpinsWhileMoving) {
		    if (dummy.currentHorizontalSpeed >= 0.015) {
		        if (!renderable.state.getValue(BuzzsawBlock.ACTIVE)) {
	                renderable.state = renderable.state.setValue(BuzzsawBlock.ACTIVE, true);
		        }
		    }
		    else {
		        if (renderable.state.getValue(BuzzsawBlock.ACTIVE)) {
                    renderable.state = renderable.state.setValue(BuzzsawBlock.ACTIVE, false);
                }
		    }
		}
		
		return isVertical;
	}
	
	/**
	 * The three propeller block types that share propeller spin and rotation handling.
	 */
	private boolean isPropellerBlock(RenderableBlock renderable) {
		return renderable.state.is(XenoBlocks.BLOCK_PROPELLER.get()) || 
				renderable.state.is(XenoBlocks.BLOCK_HEAVY_DUTY_PROPELLER.get()) ||
				renderable.state.is(XenoBlocks.BLOCK_FLAGSHIP_PROPELLER.get());
	}
}
