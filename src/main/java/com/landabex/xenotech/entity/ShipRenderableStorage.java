/*
 * Saves a ship entity to binary files and reads it back. The per-ship file "ship_data_<id>.bin"
 * holds a versioned header (movement stats, flags, terminal position, name and mover block ids)
 * followed by length-prefixed block records. A shared "metadata_ships.bin" lists saved ships with
 * their position, rotation, teleporter offset, facing and dimension. recordsToBytes and
 * readAllRecordsFromData must lay out fields in the same order, and fields added in later formats
 * are gated by the version number written first. Saving the ship file and saving its metadata are
 * separate calls, while deleteRecord removes the ship file and then its metadata entry.
 */
package com.landabex.xenotech.entity;

import com.landabex.xenotech.XenoBlocks;
import com.landabex.xenotech.XenoTechCommon;
import com.landabex.xenotech.block.ShipTeleportationModuleBlock;
import com.google.common.io.Files;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ShipRenderableStorage {

	/**
	 * Written as the first int of each ship file; the reader branches on the stored value, not
	 * this field, so older files parse with their own set of fields.
	 */
	public static int SAVE_FORMAT_VERSION = 6;
	
	public static final Logger LOGGER = LogManager.getLogger();
	
	/**
	 * Fills the given entity from bytes laid out by recordsToBytes, reading fields strictly in
	 * written order; each version check must match its counterpart in recordsToBytes or every
	 * later field shifts. The entity is marked set up only after all records parse.
	 */
	public void readAllRecordsFromData(byte[] data, DummyEntity dummy) {
		List<RenderableBlock> allRecords = new ArrayList<>();
		ByteBuffer dataBuf = ByteBuffer.wrap(data);
		
		// Version 1 files lack the ship name; version 2 also lacks lift stats, air ticks, lift
		// count and lift block; version 3 lacks the ground flag; version 4 lacks the vehicle type
		// byte.
		int saveFormatVersion = dataBuf.getInt();
		LOGGER.debug("SAVE FORMAT VERSION=" + saveFormatVersion);
		
		dummy.weight = dataBuf.getFloat();
		LOGGER.debug("weight=" + dummy.weight);
		dummy.moverStats.acceleration = dataBuf.getFloat();
		dummy.moverStats.topSpeed = dataBuf.getFloat();
		if (saveFormatVersion >= 3) {
			dummy.liftMoverStats.acceleration = dataBuf.getFloat();
			dummy.liftMoverStats.topSpeed = dataBuf.getFloat();
            dummy.setInAirTicks(dataBuf.getInt());
        }
		dummy.isBoat = dataBuf.get() == 1;
		if (saveFormatVersion >= 4) {
			dummy.isGroundVehicle = dataBuf.get() == 1;
		}
		if (saveFormatVersion >= 5) {
			// A stored ordinal at or beyond the number of VehicleType constants leaves vehicleType
			// as it was.
			byte vehicleType = dataBuf.get();
			if (vehicleType < DummyEntity.VehicleType.values().length) {
				dummy.vehicleType = DummyEntity.VehicleType.values()[vehicleType];
				LOGGER.debug("assigned vehicleType=" + dummy.vehicleType.name());
			}
		}
		int engineCount = dataBuf.getInt();
		dummy.moverStats.moverCount = engineCount;
		LOGGER.debug("engineCount=" + engineCount);
		if (saveFormatVersion >= 3) {
			int liftEngineCount = dataBuf.getInt();
			dummy.liftMoverStats.moverCount = liftEngineCount;
		}
		dummy.setStartingAngle(dataBuf.getFloat());
		
		int terminalX = dataBuf.getInt();
		int terminalY = dataBuf.getInt();
		int terminalZ = dataBuf.getInt();
		dummy.startingTerminalPos = new BlockPos(terminalX, terminalY, terminalZ);
        if (saveFormatVersion >= 2) {
        	int shipNameBytesLen = dataBuf.getInt();
        	byte[] shipNameBytes = new byte[shipNameBytesLen];
        	dataBuf.get(shipNameBytes);
        	// Decoded with the platform default charset, matching the getBytes() call that encoded
        	// it in recordsToBytes.
        	dummy.setShipName(new String(shipNameBytes));
        }
        // Skips the 20 zero bytes that recordsToBytes writes after the name.
        byte[] filler = new byte[20];
        dataBuf.get(filler);
		// Length 0 means no mover block was stored; text that does not split into exactly two
		// parts on ':' is ignored and leaves moverBlockType unchanged.
		int blockRegistryBytesLen = dataBuf.getInt();
		if (blockRegistryBytesLen > 0) {
			byte[] blockRegistryBytes = new byte[blockRegistryBytesLen];
			dataBuf.get(blockRegistryBytes);
			String blockRegistryText = new String(blockRegistryBytes);
			if (blockRegistryText.length() > 0) {
				String[] tokens = blockRegistryText.split(":");
				if (tokens != null && tokens.length == 2) {
					dummy.moverStats.moverBlockType = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath(tokens[0], tokens[1]));
				}
			}
		}
		if (saveFormatVersion >= 3) {
			int liftBlockRegistryBytesLen = dataBuf.getInt();
			if (liftBlockRegistryBytesLen > 0) {
				byte[] liftBlockRegistryBytes = new byte[liftBlockRegistryBytesLen];
				dataBuf.get(liftBlockRegistryBytes);
				String liftBlockRegistryText = new String(liftBlockRegistryBytes);
				if (liftBlockRegistryText.length() > 0) {
					String[] tokens = liftBlockRegistryText.split(":");
					if (tokens != null && tokens.length == 2) {
						dummy.liftMoverStats.moverBlockType = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath(tokens[0], tokens[1]));
					}
				}
			}
		}
		// Each record is an int length followed by that many bytes, which
		// RenderableBlock.deserialize decodes using the file's version.
		int recordCount = dataBuf.getInt();
		LOGGER.debug("Got file with record count=" + recordCount);
		int i = 0;
		// i advances only after a successful read; on failure the index, expected length and
		// buffer position are logged and the exception rethrown, so the entity never receives a
		// partial list.
		while (i < recordCount) { 
			int recordLength = 0;
			try {
				recordLength = dataBuf.getInt();
				byte[] alloc = new byte[recordLength];
				dataBuf.get(alloc);
				RenderableBlock record = RenderableBlock.deserialize(alloc, saveFormatVersion);
				record.parent = dummy;
				allRecords.add(record);
				i++;
			} catch (Exception e) {
				LOGGER.error("Error deserializing renderable record #" + i + " with expected length=" + recordLength + " at filePos=" + dataBuf.position());
				throw e;
			}
		}
		dummy.renderables = allRecords;
		dummy.doneWithSetup = true;
	}
	
	/**
	 * Loads the ship file for this id from the save subfolder and hands its bytes to
	 * readAllRecordsFromData; a missing file only logs a warning and leaves the entity untouched.
	 */
	public void readAllRecordsFromFile(long uniqueId, DummyEntity dummy) {
		String subFolder = XenoTechCommon.getSubFolderPrepend();
		LOGGER.debug("read all records with folder=" + subFolder);
		File shipData = new File(subFolder + "ship_data_" + uniqueId + ".bin");
		
		LOGGER.debug("Open file with id=" + uniqueId);
		
		if (shipData.exists()) {
			try {
				byte[] data = Files.toByteArray(shipData);
				this.readAllRecordsFromData(data, dummy);
			} catch (IOException | NumberFormatException e) {
				LOGGER.error("ship_data_" + uniqueId + ".bin not found", e);
			}
		}
		else {
			LOGGER.warn("No ship exists with uniqueId=" + uniqueId);
		}
	}
	
	/**
	 * Builds the layout readAllRecordsFromData expects: the header is sized up front and filled in
	 * one ByteBuffer, then each record is appended as a 4-byte length plus its serialized bytes.
	 */
	public byte[] recordsToBytes(DummyEntity dummy) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		
		List<RenderableBlock> allRecords = dummy.renderables;
		
		// If getKey returns null the text stays empty and is written with length 0, which the
		// reader treats as no block.
		ResourceLocation resource = BuiltInRegistries.BLOCK.getKey(dummy.moverStats.moverBlockType);
		String blockRegistryText = "";
		if (resource != null) {
			blockRegistryText = resource.getNamespace() + ":" + resource.getPath();
		}
		byte[] blockRegistryBytes = blockRegistryText.getBytes();
		ResourceLocation liftResource = BuiltInRegistries.BLOCK.getKey(dummy.liftMoverStats.moverBlockType);
		String liftBlockRegistryText = "";
		if (liftResource != null) {
			liftBlockRegistryText = liftResource.getNamespace() + ":" + liftResource.getPath();
		}
		byte[] liftBlockRegistryBytes = liftBlockRegistryText.getBytes();
		
		// Base header: version, weight, acceleration, top speed, boat flag, mover count, starting
		// angle, three terminal coordinates, 20 filler bytes, registry length and record count,
		// which is 69 bytes plus the registry text. At version 6 with a 4-byte name and empty
		// registry texts the total is 69 + (4 + 4) + 20 + 1 + 1 = 99 bytes.
		int byteAllocSize = 4 + 4 + 4 + 4 + 1 + 4 + 4 + (3 * 4) + 20 + 4 + 4 + blockRegistryBytes.length;
		byte[] shipNameBytes = dummy.getShipName().getBytes();
		if (SAVE_FORMAT_VERSION >= 2) {
			byteAllocSize += 4 + shipNameBytes.length;
		}
		// Version 3 adds lift acceleration and top speed, the lift registry length and text,
		// in-air ticks and the lift mover count.
		if (SAVE_FORMAT_VERSION >= 3) {
			byteAllocSize += 4 + 4;
			byteAllocSize += 4 + liftBlockRegistryBytes.length;
			byteAllocSize += 4;
			byteAllocSize += 4;
		}
		if (SAVE_FORMAT_VERSION >= 4) {
			byteAllocSize += 1;
		}
		if (SAVE_FORMAT_VERSION >= 5) {
			byteAllocSize += 1;
		}
		// The allocation must equal the bytes put: an undercount throws BufferOverflowException,
		// and an overcount leaves trailing zeros between the header and the records that the
		// reader does not expect.
		ByteBuffer headerBuf = ByteBuffer.allocate(byteAllocSize);
		headerBuf.putInt(SAVE_FORMAT_VERSION);
		headerBuf.putFloat(dummy.weight);
		headerBuf.putFloat(dummy.moverStats.acceleration);
		headerBuf.putFloat(dummy.moverStats.topSpeed);
		if (SAVE_FORMAT_VERSION >= 3) {
			headerBuf.putFloat(dummy.liftMoverStats.acceleration);
			headerBuf.putFloat(dummy.liftMoverStats.topSpeed);
            headerBuf.putInt(dummy.getInAirTicks());
		}
		headerBuf.put(dummy.isBoat ? (byte)1 : (byte)0);
		if (SAVE_FORMAT_VERSION >= 4) {
			headerBuf.put(dummy.isGroundVehicle ? (byte)1 : (byte)0);
		}
		if (SAVE_FORMAT_VERSION >= 5) {
			// Stored as the enum ordinal in one byte, so reordering VehicleType constants changes
			// what saved files mean.
			headerBuf.put((byte)dummy.vehicleType.ordinal());
		}
		headerBuf.putInt(dummy.moverStats.moverCount);
		if (SAVE_FORMAT_VERSION >= 3) {
			headerBuf.putInt(dummy.liftMoverStats.moverCount);
		}
		headerBuf.putFloat(dummy.getStartingAngle());
		headerBuf.putInt(dummy.startingTerminalPos.getX());
        headerBuf.putInt(dummy.startingTerminalPos.getY());
        headerBuf.putInt(dummy.startingTerminalPos.getZ());
        if (SAVE_FORMAT_VERSION >= 2) {
        	headerBuf.putInt(shipNameBytes.length);
            headerBuf.put(shipNameBytes);
        }
        byte[] filler = new byte[20];
        headerBuf.put(filler);
		headerBuf.putInt(blockRegistryBytes.length);
		if (blockRegistryBytes.length > 0) {
			headerBuf.put(blockRegistryBytes);
		}
		if (SAVE_FORMAT_VERSION >= 3) {
			headerBuf.putInt(liftBlockRegistryBytes.length);
			if (liftBlockRegistryBytes.length > 0) {
				headerBuf.put(liftBlockRegistryBytes);
			}
		}
		// The record count is last in the header so the reader knows how many length-prefixed
		// records follow.
		headerBuf.putInt(allRecords.size());
		baos.writeBytes(headerBuf.array());
		for (RenderableBlock renderable : allRecords) {
			ByteBuffer recordHeaderBuf = ByteBuffer.allocate(4);
			byte[] recordData = RenderableBlock.serialize(renderable);
			recordHeaderBuf.putInt(recordData.length);
			baos.writeBytes(recordHeaderBuf.array());
			baos.writeBytes(recordData);
		}
		byte[] toWrite = baos.toByteArray();
		return toWrite;
	}
	
	/**
	 * Writes the ship file for this id, replacing any existing one; a ship with no renderables is
	 * skipped and any existing file stays as it is. Write errors are logged without the exception.
	 */
	public void saveAllRecordsToFile(long uniqueId, DummyEntity dummy) {
		String subFolder = XenoTechCommon.getSubFolderPrepend();
		LOGGER.debug("save all records with folder=" + subFolder + " with uniqueId=" + uniqueId);
		if (dummy.renderables == null || dummy.renderables.isEmpty()) {
			LOGGER.warn("Ship has no blocks, skipping save for entityId=" + dummy.getId() + " with uniqueId=" + uniqueId);
			return;
		}
		File shipData = new File(subFolder + "ship_data_" + uniqueId + ".bin");
		try {
			byte[] toWrite = this.recordsToBytes(dummy);
			LOGGER.debug("Saving " + dummy.renderables.size() + " records with byte size=" + toWrite.length);
			Files.write(toWrite, shipData);
		} catch (IOException e) {
			LOGGER.error("Error writing to ship_data");
		}
	}
	
	public void deleteRecord(long uniqueId) {
		String subFolder = XenoTechCommon.getSubFolderPrepend();
		LOGGER.debug("delete records with folder=" + subFolder + " with uniqueId=" + uniqueId);
		File shipData = new File(subFolder + "ship_data_" + uniqueId + ".bin");
		// Metadata is removed only when the ship file itself was deleted; if deletion fails the
		// metadata file is left alone.
		if (shipData.delete()) {
			LOGGER.debug("delete success with uniqueId=" + uniqueId);
			this.deleteMetadataForOneRecord(uniqueId);
		}
	}

	/**
	 * Written as the first int of the metadata file; readMetadataBytes reads and discards it.
	 */
	public int METADATA_FORMAT_VERSION = 1;

	/**
	 * Produces the "namespace:path" form that levelFromDimensionName parses back.
	 */
	public static String dimensionNameFromLevel(Level level) {
		return level.dimension().location().toString();
	}

	/**
	 * Try to get a level from a string representation. May be null
	 */
	public static Level levelFromDimensionName(String dimensionName) {
		if (dimensionName == null) {
			return null;
		}
		// Names that do not split into exactly two parts on ':' give null without a lookup.
		String[] tokens = dimensionName.split(":");
		if (tokens.length == 2) {
			return ServerLifecycleHooks.getCurrentServer().getLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath(tokens[0], tokens[1])));
		}
		else {
			return null;
		}
	}

	/**
	 * One ship's entry in the metadata file, built either from a live entity or from parsed bytes.
	 */
	public static class RecordMetadata {
		long uniqueId;
		Vec3 pos;
		Vec3 teleporterRelativeOffset;
		// z = no teleporter facing found
		// s = south
		// n = north
		// w = west
		// e = east
		byte direction = 'z';
		byte digitized = 0;
		float yRotDiff = 0.f;
		float yRot = 0.f;
		String dimension;

		/**
		 * Takes the first ship teleportation module among the entity's blocks and centres its
		 * offset horizontally, so a module at relative (2, 1, -3) gives (2.5, 1, -2.5). A facing
		 * other than the four horizontal ones keeps 'z'.
		 */
		public RecordMetadata(DummyEntity entity) {
			this.uniqueId = entity.uniqueId;
			this.pos = entity.position();
			for (var renderable : entity.renderables) {
				if (renderable.state.is(XenoBlocks.BLOCK_SHIP_TELEPORTATION_MODULE.get())) {
					this.teleporterRelativeOffset = new Vec3(renderable.relativeX + 0.5, renderable.relativeY, renderable.relativeZ + 0.5);

					Direction dir = renderable.state.getValue(ShipTeleportationModuleBlock.FACING);
					if (dir == Direction.NORTH) {
						this.direction = 'n';
					}
					else if (dir == Direction.EAST) {
						this.direction = 'e';
					}
					else if (dir == Direction.SOUTH) {
						this.direction = 's';
					}
					else if (dir == Direction.WEST) {
						this.direction = 'w';
					}
					break;
				}
			}
			// With no module the offset is zero, so generateMetadataBytes still has three doubles
			// to write.
			if (this.teleporterRelativeOffset == null) {
				// fallback
				this.teleporterRelativeOffset = new Vec3(0, 0, 0);
			}
			this.yRotDiff = entity.getYRotDiff();
			this.yRot = entity.getYRot();
			this.digitized = (byte) (entity.isDigitized() ? 1 : 0);
			this.dimension = dimensionNameFromLevel(entity.level());
		}

		/**
		 * Used when parsing the metadata file; null positions become the origin, but dimension is
		 * stored as given.
		 */
		public RecordMetadata(long uniqueId, Vec3 pos, Vec3 teleporterRelativeOffset, byte direction, float yRotDiff, float yRot, byte digitized, String dimension) {
			this.uniqueId = uniqueId;
			if (pos == null) {
				pos = new Vec3(0, 0, 0);
			}
			this.pos = pos;
			if (teleporterRelativeOffset == null) {
				teleporterRelativeOffset = new Vec3(0, 0, 0);
			}
			this.teleporterRelativeOffset = teleporterRelativeOffset;
			this.direction = direction;
			this.yRotDiff = yRotDiff;
			this.yRot = yRot;
			this.digitized = digitized;
			this.dimension = dimension;
		}
	}

	/**
	 * Parses the layout written by generateMetadataBytes: version, count, then per ship its id,
	 * position, yRotDiff, yRot, teleporter offset, direction, digitized flag and a length-prefixed
	 * dimension name. A truncated buffer throws BufferUnderflowException.
	 */
	public static List<RecordMetadata> readMetadataBytes(byte[] data) {
		List<RecordMetadata> records = new ArrayList<>();
		LOGGER.debug("read metadata of size=" + data.length);

		ByteBuffer headerBuf = ByteBuffer.wrap(data);

		// format version
		headerBuf.getInt();

		int entityCount = headerBuf.getInt();
		for (int i=0; i<entityCount; i++) {
			long uniqueId = headerBuf.getLong();
			double x = headerBuf.getDouble();
			double y = headerBuf.getDouble();
			double z = headerBuf.getDouble();

			float yRotDiff = headerBuf.getFloat();
			float yRot = headerBuf.getFloat();

			double tx = headerBuf.getDouble();
			double ty = headerBuf.getDouble();
			double tz = headerBuf.getDouble();

			byte direction = headerBuf.get();
			byte digitized = headerBuf.get();
			int dimBytesLength = headerBuf.getInt();
			byte[] dimBytes = new byte[dimBytesLength];
			headerBuf.get(dimBytes);

			records.add(new RecordMetadata(uniqueId, new Vec3(x, y, z), new Vec3(tx, ty, tz), direction, yRotDiff, yRot, digitized, new String(dimBytes)));
		}

		return records;
	}

	/**
	 * Returns an empty list when the file is missing or an I/O error occurs; parse errors from
	 * readMetadataBytes propagate to the caller.
	 */
	public static List<RecordMetadata> readMetadataFromFile() {
		String subFolder = XenoTechCommon.getSubFolderPrepend();
		LOGGER.debug("read metadata with folder=" + subFolder);
		File metaData = new File(subFolder + "metadata_ships.bin");
		List<RecordMetadata> records = new ArrayList<>();

		if (metaData.exists()) {
			try {
				byte[] data = Files.toByteArray(metaData);
				records = readMetadataBytes(data);
				LOGGER.debug("Found " + records.size() + " existing metadata records");
			} catch (IOException e) {
				LOGGER.error("metadata_ships.bin not found", e);
			}
		} else {
			LOGGER.error("metadata_ships.bin not found");
		}

		return records;
	}

	/**
	 * Sizes the buffer exactly: 8 header bytes plus 70 per record plus the dimension name bytes.
	 * One record in "minecraft:overworld" (19 bytes) gives 8 + 70 + 19 = 97 bytes.
	 */
	public byte[] generateMetadataBytes(List<RecordMetadata> records) {
		int dimBytesSum = 0;
		for (RecordMetadata record : records) {
			byte[] dimBytes = record.dimension.getBytes();
			dimBytesSum += dimBytes.length;
		}

		// The 70 bytes per record are id 8, position 24, two floats 8, teleporter offset 24,
		// direction 1, digitized 1 and name length 4.
		ByteBuffer headerBuf = ByteBuffer.allocate((4 + 4) + records.size() * (8 + 24 + 8 + 24 + 1 + 1 + 4) + dimBytesSum);
		headerBuf.putInt(this.METADATA_FORMAT_VERSION);
		int entityCount = records.size();
		headerBuf.putInt(entityCount);
		for (RecordMetadata record : records) {
			headerBuf.putLong(record.uniqueId);
			Vec3 pos = record.pos;
			headerBuf.putDouble(pos.x);
			headerBuf.putDouble(pos.y);
			headerBuf.putDouble(pos.z);

			headerBuf.putFloat(record.yRotDiff);
			headerBuf.putFloat(record.yRot);

			Vec3 telePos = record.teleporterRelativeOffset;
			headerBuf.putDouble(telePos.x);
			headerBuf.putDouble(telePos.y);
			headerBuf.putDouble(telePos.z);

			headerBuf.put(record.direction);
			headerBuf.put(record.digitized);
			byte[] dimBytes = record.dimension.getBytes();
			headerBuf.putInt(dimBytes.length);
			headerBuf.put(dimBytes);
		}

		return headerBuf.array();
	}

	/**
	 * Updates the matching entry in place or appends a new one. Only position, rotations,
	 * digitized state and dimension are refreshed, so teleporter offset and direction keep the
	 * values set when the entry was created. An id of -1 is never recorded.
	 */
	public void updateMetadataForEntity(List<RecordMetadata> records, DummyEntity entity) {
		if (entity.uniqueId == -1) {
			return;
		}
		for (RecordMetadata record : records) {
			if (record.uniqueId == entity.uniqueId) {
				LOGGER.debug("Updated ship metadata for uniqueId=" + entity.uniqueId);
				record.pos = entity.position();
				record.yRotDiff = entity.getYRotDiff();
				record.yRot = entity.getYRot();
				record.digitized = (byte) (entity.isDigitized() ? 1 : 0);
				record.dimension = dimensionNameFromLevel(entity.level());
				return;
			}
		}
		// reach here if we did not find this uniqueId
		records.add(new RecordMetadata(entity));
	}

	/**
	 * Read-modify-write of the whole metadata file: it loads all entries, drops the one for this
	 * id, and rewrites the file only if an entry was removed.
	 */
	public void deleteMetadataForOneRecord(long uniqueId) {
		String subFolder = XenoTechCommon.getSubFolderPrepend();
		LOGGER.debug("delete metadata with folder=" + subFolder + " with uniqueId=" + uniqueId);
		List<RecordMetadata> records = new ArrayList<>();
		try {
			records = readMetadataFromFile();
		} catch (Exception e) {
			LOGGER.error("saveMetadataToFile: error reading existing metadata entries", e);
		}
		if (deleteMetaDataForId(records, uniqueId)) {
			// only do save if we actually deleted it
			LOGGER.debug("found existing metadata record for uniqueId=" + uniqueId + ", saving");

			File metaData = new File(subFolder + "metadata_ships.bin");
			try {
				byte[] toWrite = this.generateMetadataBytes(records);
				LOGGER.debug("Saving " + records.size() + " metadata records with byte size=" + toWrite.length);
				Files.write(toWrite, metaData);
			} catch (IOException e) {
				LOGGER.error("Error writing to metadata_ships");
			}
		} else {
			LOGGER.warn("Could not find ship in metadata file! uniqueId=" + uniqueId);
		}
	}

	/**
	 * Removes only the first entry with this id and reports whether one was found.
	 */
	private boolean deleteMetaDataForId(List<RecordMetadata> records, long uniqueId) {
		RecordMetadata toDelete = null;
		for (RecordMetadata record : records) {
			if (record.uniqueId == uniqueId) {
				toDelete = record;
				break;
			}
		}
		if (toDelete != null) {
			records.remove(toDelete);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Read-modify-write like deleteMetadataForOneRecord, but it always rewrites the file after
	 * inserting or refreshing this ship's entry; ships without blocks are skipped as in
	 * saveAllRecordsToFile.
	 */
	public void saveMetadataToFile(long uniqueId, DummyEntity dummy) {
		String subFolder = XenoTechCommon.getSubFolderPrepend();
		LOGGER.debug("save metadata with folder=" + subFolder + " with uniqueId=" + uniqueId);
		if (dummy.renderables == null || dummy.renderables.isEmpty()) {
			LOGGER.warn("Ship has no blocks, skipping save for entityId=" + dummy.getId() + " with uniqueId=" + uniqueId);
			return;
		}

		// If reading fails the list stays empty, so the rewritten file then holds only this ship's
		// entry.
		List<RecordMetadata> records = new ArrayList<>();
		try {
			records = readMetadataFromFile();
		} catch (Exception e) {
			LOGGER.error("saveMetadataToFile: error reading existing metadata entries", e);
		}
		this.updateMetadataForEntity(records, dummy);
		File metaData = new File(subFolder + "metadata_ships.bin");
		try {
			byte[] toWrite = this.generateMetadataBytes(records);
			LOGGER.debug("Saving " + records.size() + " metadata records with byte size=" + toWrite.length);
			Files.write(toWrite, metaData);
		} catch (IOException e) {
			LOGGER.error("Error writing to metadata_ships");
		}
	}
}
