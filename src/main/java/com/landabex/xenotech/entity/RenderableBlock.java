/*
 * Holds one block carried by an entity and converts it to and from a byte array. The block is
 * stored as a position relative to that entity, plus its block state, optional block entity NBT
 * and light levels. serialize first refreshes the stored tag from a live tempBlockEntity when one
 * is set. It then writes fixed-size header fields followed by two length-prefixed, compressed NBT
 * blobs, and the byte-array constructor reads them back in the same order. From save format 6 on,
 * two light bytes sit between the coordinates and the offsets, so the reader must be given the
 * version the bytes were written with.
 */
package com.landabex.xenotech.entity;

import com.landabex.xenotech.block.CombineHarvesterBlock;
import com.mojang.datafixers.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RenderableBlock {
  private static final Logger LOGGER = LogManager.getLogger();
  
  public Entity parent;
  public BlockPos pos;
  public double relativeX, relativeY, relativeZ;
  public BlockState state;
  public float xOffset = 0.0F, yOffset = 0.0F, zOffset = 0.0F;
  public CompoundTag tag;
  /**
   * -1 marks a light value that was not supplied; the byte-array constructor also leaves -1 when
   * reading formats before 6.
   */
  public int blockLight = -1;
  public int skyLight = -1;
  /**
   * Random starting angle in degrees, from 0 up to but not including 360; lastVisualRotation
   * begins equal to it.
   */
  public float visualRotation = (float) Math.random() * 360.0f;
  public float lastVisualRotation = visualRotation;
  public BlockEntity tempBlockEntity = null;
  
  public BlockState lastRenderState = null;
  public BlockState lastCarriedEntityCollisionState = null;
  public boolean lastCarriedEntityEmptyShape = false;
  
  /**
   * Offsets are taken against the entity's position at construction: a block at (10, 64, 5) with
   * the entity at (8.5, 64, 3.5) stores (1.5, 0, 1.5). The block entity's NBT is captured now, so
   * later changes to it are only picked up if tempBlockEntity is set before serialize.
   */
  public RenderableBlock(Entity e, BlockPos pos, BlockState state, BlockEntity blockEntity, int blockLight, int skyLight) {
    this.parent = e;
    this.pos = pos;
    this.relativeX = pos.getX() - e.getX();
    this.relativeY = pos.getY() - e.getY();
    this.relativeZ = pos.getZ() - e.getZ();
    this.state = state;
    if (blockEntity != null)
      this.tag = blockEntity.saveWithoutMetadata(e.level().registryAccess());
    this.blockLight = blockLight;
    this.skyLight = skyLight;
  }
  
  /**
   * Adds the stored offset to the given entity's current position, so the result follows that
   * entity as it moves.
   */
  public double absoluteX(Entity e) {
    return this.relativeX + e.getX();
  }
  
  public double absoluteY(Entity e) {
    return this.relativeY + e.getY();
  }
  
  public double absoluteZ(Entity e) {
    return this.relativeZ + e.getZ();
  }
  
  /**
   * Like absoluteX, but also adds the entity's current delta movement, giving the position after
   * one step of that motion.
   */
  public double absoluteXplusDelta(Entity e) {
    return this.relativeX + e.getX() + e.getDeltaMovement().x;
  }
  
  public double absoluteYplusDelta(Entity e) {
    return this.relativeY + e.getY() + e.getDeltaMovement().y;
  }
  
  public double absoluteZplusDelta(Entity e) {
    return this.relativeZ + e.getZ() + e.getDeltaMovement().z;
  }
  
  /**
   * Layout, in order: x, y, z ints; from format 6, block and sky light as one byte each; relative
   * x, y, z doubles; state length and compressed state NBT; tag length and compressed tag NBT. A
   * failure in either NBT step is logged and leaves that section empty with length 0. Example: 40
   * compressed state bytes and no tag give 12+2+24+4+40+4+0 = 86 bytes.
   */
  public static byte[] serialize(RenderableBlock r) {
    ByteArrayOutputStream baosBlockState = new ByteArrayOutputStream();
    Tag blockStateTag = null;
    try {
      blockStateTag = BlockState.CODEC.encodeStart(NbtOps.INSTANCE, r.state).getOrThrow();
    } catch (RuntimeException e) {
      LOGGER.error("Runtime exception while encoding BlockState="+r.state);
    }
    
    if (blockStateTag != null) {
      try {
        NbtIo.writeCompressed((CompoundTag)blockStateTag, baosBlockState);
      } catch (IOException e) {
        LOGGER.error("IOException while writing compressed BlockState="+r.state);
      }
    }
    
    CompoundTag savedTag = null;
    // A live block entity overrides the tag captured at construction, and the new tag is stored
    // back into r.tag, so this call changes its argument.
    if (r.tempBlockEntity != null) {
      try {
        savedTag = r.tempBlockEntity.saveWithoutMetadata(r.parent.level().registryAccess());
      } catch (Exception ex) {
        LOGGER.error("Error saving tempBlockEntity tags: "+ex);
      }
    }
    
    if (savedTag != null) {
      LOGGER.debug("Updated blockEntity: "+r.state+", tag="+savedTag);
      r.tag = savedTag;
    }
    
    ByteArrayOutputStream baosBlockEntityTag = new ByteArrayOutputStream();
    Tag blockEntityTag = null;
    if (r.tag != null) {
      try {
        blockEntityTag = CompoundTag.CODEC.encodeStart(NbtOps.INSTANCE, r.tag).getOrThrow();
      } catch (RuntimeException e) {
        LOGGER.error("Runtime exception while encoding CompoundTag="+r.tag);
      }
    }
    
    if (blockEntityTag != null) {
      try {
        NbtIo.writeCompressed((CompoundTag)blockEntityTag, baosBlockEntityTag);
      } catch (IOException e) {
        LOGGER.error("IOException while writing compressed blockEntity tag="+blockEntityTag);
      }
    }
    
    // Save format 6 and later store block and sky light as one byte each
    int bonusBytes = 0;
    // The writer always uses the current format constant, while the reader takes the version as a
    // parameter.
    if (ShipRenderableStorage.SAVE_FORMAT_VERSION >= 6) {
      bonusBytes += 2;
    }
    // The capacity matches the bytes written exactly, so bb.array() returns the full record with
    // no spare space; any new field must also be counted in this sum.
    ByteBuffer bb = ByteBuffer.allocate(4*3 + bonusBytes + 8*3 + 4 + baosBlockState.size() + 4 + baosBlockEntityTag.size());
    bb.putInt(r.pos.getX());
    bb.putInt(r.pos.getY());
    bb.putInt(r.pos.getZ());
    if (ShipRenderableStorage.SAVE_FORMAT_VERSION >= 6) {
      // The cast keeps the low 8 bits and the reader's get() sign-extends, so -1 comes back as -1
      // and values from 0 to 127 are unchanged.
      bb.put((byte)r.blockLight);
      bb.put((byte)r.skyLight);
    }
    bb.putDouble(r.relativeX);
    bb.putDouble(r.relativeY);
    bb.putDouble(r.relativeZ);
    bb.putInt(baosBlockState.size());
    bb.put(baosBlockState.toByteArray());
    bb.putInt(baosBlockEntityTag.size());
    bb.put(baosBlockEntityTag.toByteArray());
    return bb.array();
  }
  
  /**
   * Reads the fields in the order serialize writes them, and a wrong saveFormatVersion shifts
   * every later field. A section of length 0 yields a null state or tag. The fields are assigned
   * only after all raw reads have succeeded.
   */
  public RenderableBlock(byte[] data, int saveFormatVersion) {
    ByteBuffer bb = ByteBuffer.wrap(data);
    try {
      int x = bb.getInt();
      int y = bb.getInt();
      int z = bb.getInt();
      int blockLight = -1;
      int skyLight = -1;
      if (saveFormatVersion >= 6) {
        blockLight = bb.get();
        skyLight = bb.get();
      }
      double relX = bb.getDouble();
      double relY = bb.getDouble();
      double relZ = bb.getDouble();
      int stateLength = bb.getInt();
      byte[] blockStateBytes = new byte[stateLength];
      bb.get(blockStateBytes);
      int tagLength = bb.getInt();
      byte[] blockEntityTagBytes = new byte[tagLength];
      bb.get(blockEntityTagBytes);
      
      CompoundTag blockStateTag = null;
      if (stateLength > 0) {
        ByteArrayInputStream bais = new ByteArrayInputStream(blockStateBytes);
        try {
          // NbtAccounter.unlimitedHeap() places no size limit on the decompressed tag.
          blockStateTag = NbtIo.readCompressed(bais, NbtAccounter.unlimitedHeap());
        } catch (IOException e) {
          LOGGER.error("IOException while reading compressed BlockState with bytes="+blockStateBytes);
        }
      }
      CompoundTag blockEntityTag = null;
      if (tagLength > 0) {
        ByteArrayInputStream bais = new ByteArrayInputStream(blockEntityTagBytes);
        try {
          blockEntityTag = NbtIo.readCompressed(bais, NbtAccounter.unlimitedHeap());
        } catch (IOException e) {
          LOGGER.error("IOException while reading compressed blockEntity tag with bytes="+blockEntityTagBytes);
        }
      }
      this.pos = new BlockPos(x, y, z);
      this.blockLight = blockLight;
      this.skyLight = skyLight;
      this.relativeX = relX;
      this.relativeY = relY;
      this.relativeZ = relZ;
      
      BlockState bs = null;
      if (blockStateTag != null) {
        try {
          Pair<BlockState, Tag> p = BlockState.CODEC.decode(NbtOps.INSTANCE, blockStateTag).getOrThrow();
          bs = p.getFirst();
        } catch (RuntimeException e) {
          LOGGER.error("Runtime exception while decoding BlockState="+blockStateTag);
        }
      }
      CompoundTag t = null;
      if (blockEntityTag != null) {
        try {
          Pair<CompoundTag, Tag> p = CompoundTag.CODEC.decode(NbtOps.INSTANCE, blockEntityTag).getOrThrow();
          t = p.getFirst();
        } catch (RuntimeException e) {
          LOGGER.error("Runtime exception while decoding blockEntity tag="+blockEntityTag);
        }
      }
      this.state = bs;
      this.tag = t;
    } catch (BufferUnderflowException e) {
      LOGGER.error("Buffer underflow for renderable at data position="+bb.position()+" vs capacity="+bb.capacity());
      throw e;
    }
  }
  
  public static RenderableBlock deserialize(byte[] data, int saveFormatVersion) {
    RenderableBlock r = new RenderableBlock(data, saveFormatVersion);
    // A state left null by a failed decode skips this check and keeps the random rotation.
    if (r.state != null && r.state.getBlock() instanceof CombineHarvesterBlock) {
      r.visualRotation = 0.0f;
    }
    return r;
  }

  @Override
  public String toString() {
    return "RenderableBlock [pos=" + pos + ", state=" + state + ", (" + relativeX + ", " + relativeY + ", " + relativeZ + ")]";
  }
  
}
