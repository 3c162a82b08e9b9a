/*
 * Holds one chest's contents as item records, each an item plus an optional NBT tag and a count,
 * and serves sorted, filtered pages of them as item stacks. Every record lives in `itemMap`,
 * bucketed by item id, and also in six sorted maps keyed by timestamp, count or display name.
 * Deposits and withdrawals must take a record out of every map, change it, then put it back.
 * Records go to a binary file and saved filters to a text file, both named by a unique id. Search
 * text is tokenized, turned into postfix with `,` as OR and `&` as AND, and evaluated against each
 * stack.
 */
package com.landabex.xenotech;

import com.google.common.io.Files;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.Stack;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Keeps no lock; the sorted maps are plain TreeMaps shared by every method that adds, removes or
 * pages records.
 */
public class ItemStorage {
	
	private static final Logger LOGGER = LogManager.getLogger();
		
	/**
	 * Buckets records by item registry id; one item can hold several records that differ only in
	 * NBT.
	 */
	private Map<ItemKey, List<ItemRecord>> itemMap = new ConcurrentHashMap<>();
	/**
	 * Set by getPageView so that getItemStackForSlot(int) uses the same order as the last page
	 * shown.
	 */
	private SortMethod lastUsedSortMethod = SortMethod.MostRecentTimestamp;
	/**
	 * Each sorted map holds the same records as itemMap under a different key; ties share one list
	 * and keep insertion order, so paging walks keys in comparator order and then each list in
	 * order.
	 */
	private SortedMap<Long, List<ItemRecord>> mostRecentTimestampSortedMap = new TreeMap<>(new ReversibleComparator<>(true));
	private SortedMap<Long, List<ItemRecord>> oldestTimestampSortedMap = new TreeMap<>(new ReversibleComparator<>(false));
	private SortedMap<Integer, List<ItemRecord>> highestCountSortedMap = new TreeMap<>(new ReversibleComparator<>(true));
	private SortedMap<Integer, List<ItemRecord>> lowestCountSortedMap = new TreeMap<>(new ReversibleComparator<>(false));
	/**
	 * Name keys come from the item's name for a generated stack, so records whose names are equal
	 * share a list.
	 */
	private SortedMap<String, List<ItemRecord>> alphabeticalSortedMap = new TreeMap<>(new ReversibleComparator<>(false));
	private SortedMap<String, List<ItemRecord>> reverseAlphabeticalSortedMap = new TreeMap<>(new ReversibleComparator<>(true));
	/**
	 * Set membership depends only on searchText, so one search string holds at most one icon.
	 */
	private Set<SavedFilterData> savedFilters = new HashSet<>();
	/**
	 * Pairs a search string with an icon item; equality and hashing look only at searchText.
	 */
	public static class SavedFilterData {
		public String searchText;
		public Item icon;
		
	    @SuppressWarnings("rawtypes")
		public Object clientData;
		
		/**
		 * Matches equals, which also compares only searchText; two entries with null text are
		 * equal and both hash to 0.
		 */
		@Override
		public int hashCode() {
			if (this.searchText == null) {
				return 0;
			}
			return this.searchText.hashCode();
		}
	    
	    /**
	     * A null searchText equals only another null searchText; any non-SavedFilterData argument
	     * gives false.
	     */
	    @Override
	    public boolean equals(Object obj) {
	    	if (obj instanceof SavedFilterData) {
		        SavedFilterData sfd = (SavedFilterData) obj;
		        if (searchText == null && sfd.searchText == null) {
		        	return true;
		        }
		        if (searchText == null) {
		        	return false;
		        }
		        return this.searchText.equals(sfd.searchText);
	
	    	}
	    	return false;
	    }
	}
	
	/**
	 * Incremented only when addRecordToAllMaps indexes a record with a positive count and
	 * decremented on each removal, so records that drop to zero are not counted.
	 */
	private int totalNumberOfItemRecords = 0;
	/**
	 * Used by getPageView to turn skipped rows into skipped matches; for example 13 slots and 2
	 * skipped rows skip 26 matches.
	 */
	private int slotsPerRow = 13;

	/**
	 * Gathers the search text and an icon stack for each saved filter into local lists, in HashSet
	 * iteration order.
	 */
	public void sendFiltersToPlayer(ServerPlayer player) {
		List<String> searchTexts = new ArrayList<>();
		List<ItemStack> itemStacks = new ArrayList<>();
		for (SavedFilterData sfd : this.savedFilters) {
			LOGGER.debug("send filter to player: " + sfd.searchText);
			searchTexts.add(sfd.searchText);
			itemStacks.add(new ItemStack(sfd.icon));
		}
	}
	
	/**
	 * Builds a probe with the new text and icon for the set lookup.
	 */
	public void addSavedFilter(String searchText, ItemStack itemStack) {
		SavedFilterData sfd = new SavedFilterData();
		sfd.searchText = searchText;
		sfd.icon = itemStack.getItem();
		// Removal comes first because HashSet.add keeps an existing equal element, so without it a
		// new icon for the same text would be dropped.
		this.savedFilters.remove(sfd);
		this.savedFilters.add(sfd);
	}

	/**
	 * The probe needs only the text, since equality ignores the icon.
	 */
	public void deleteSavedFilter(String searchText) {
		SavedFilterData sfd = new SavedFilterData();
		sfd.searchText = searchText;
		this.savedFilters.remove(sfd);
	}
	
	public void setSlotsPerRow(int slotsPerRow) {
		this.slotsPerRow = slotsPerRow;
	}
	
	public int getTotalNumberOfRecords() {
		return this.totalNumberOfItemRecords;
	}
	
	/**
	 * Orders values by compareTo, with nulls after all non-null values, and then negates the whole
	 * result when reverse is true; so reverse=true gives descending order with nulls first.
	 */
	public class ReversibleComparator<T extends Comparable> implements Comparator<T> {

		private boolean reverse;
		
		public ReversibleComparator(boolean reverse) {
			this.reverse = reverse;
		}
		
		/**
		 * Example: 3 and 5 give -1, so with reverse=true compare returns 1 and 5 sorts ahead of 3.
		 */
		public int internalCompare(T left, T right) {
			if (left == null && right == null) {
				return 0;
			}
			if (left == null) {
				return 1;
			}
			if (right == null) {
				return -1;
			}
			return left.compareTo(right);
		}
		
		/**
		 * Negating here, after the null handling, also flips where nulls sort.
		 */
		@Override
		public int compare(T left, T right) {
			int result = internalCompare(left, right);
			if (reverse) {
				return -1 * result;
			}
			return result;
		}
		
	}

	/**
	 * getMapForSortMethod has a case for six of these values; Name and ReverseName fall through to
	 * null.
	 */
	public static enum SortMethod {
		MostRecentTimestamp,
		OldestTimestamp,
		Name,
		ReverseName,
		HighestCount,
		LowestCount,
		Alphabetical,
		ReverseAlphabetical;
	}
	
	/**
	 * Reverses ItemKey.serialize: decodes the bytes with the platform charset and splits on colons
	 * into a namespace and a path.
	 */
	public ItemKey itemKeyFromSerialized(byte[] data) {
		ItemKey key = new ItemKey();
		String result = new String(data);
		String[] results = result.split(":");
		
		// Any other number of parts, such as a path with an extra colon or no colon at all, leaves
		// key.item null.
		if (results.length == 2) {
			String namespace = results[0];
			String path = results[1];
			ResourceLocation rsrc = ResourceLocation.fromNamespaceAndPath(namespace, path);
			key.item = BuiltInRegistries.ITEM.get(rsrc);
		}
		
		return key;
	}
	
	/**
	 * Identifies an item type by registry id, so every stack of the same item maps to the same
	 * bucket whatever its NBT.
	 */
	public class ItemKey {
		public ItemKey() {
			
		}
		
		public ItemKey(Item item) {
			this.item = item;
		}
		
		public Item item;
		
		/**
		 * Hashes the numeric registry id, matching equals.
		 */
		@Override
		public int hashCode() {
			int thisItemId = Item.getId(item);
			return Integer.hashCode(thisItemId);
		}
		
		/**
		 * Two keys are equal when their items share a registry id; the debug lines run on every
		 * HashMap lookup that reaches equals.
		 */
		@Override
		public boolean equals(Object obj) {
			if (obj instanceof ItemKey) {
				ItemKey otherKey = (ItemKey)obj;
				int thisItemId = Item.getId(item);
				int otherItemId = Item.getId(otherKey.item);
				LOGGER.debug("equals check for items: " + item + ", " + otherKey.item);
				LOGGER.debug("equals check: this=" + thisItemId + ", other=" + otherItemId);
				LOGGER.debug("equals check is " + (thisItemId == otherItemId));
				return thisItemId == otherItemId;
			}
			// For a non-ItemKey this falls back to identity, which is false.
			return super.equals(obj);
		}

		@Override
		public String toString() {
			return "[" + this.item + "]";
		}
		
		/**
		 * Writes the item's registry name as "namespace:path" in the platform charset;
		 * itemKeyFromSerialized expects this exact form.
		 */
		public byte[] serialize() {
			ResourceLocation rsrc = BuiltInRegistries.ITEM.getKey(this.item);
			String namespace = rsrc.getNamespace();
			String path = rsrc.getPath();
			String result = namespace + ":" + path;
			return result.getBytes();
		}
	}
	
	/**
	 * Reads the layout that ItemRecord.serialize writes: int NBT length, compressed NBT bytes, int
	 * count, int key length, key bytes, long timestamp, all big-endian as ByteBuffer defaults.
	 */
	public ItemRecord itemRecordFromSerialized(byte[] data) {
		ItemRecord record = new ItemRecord();
		
		// Reads are positional, so the order of the get calls must match the put order in
		// serialize exactly.
		ByteBuffer buffer = ByteBuffer.wrap(data);
		int nbtSize = buffer.getInt();
        byte[] nbtBytes = new byte[nbtSize];
        buffer.get(nbtBytes);
        int count = buffer.getInt();
        int keySize = buffer.getInt();
        byte[] keyBytes = new byte[keySize];
        buffer.get(keyBytes);
        long timestamp = buffer.getLong();

        // A zero length means the record had no NBT; if decompression throws, the tag also stays
        // null and the record loads untagged.
        CompoundTag tag = null;
        if (nbtSize > 0) {
	        ByteArrayInputStream bais = new ByteArrayInputStream(nbtBytes);
	        try {
				tag = NbtIo.readCompressed(bais, NbtAccounter.unlimitedHeap());
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
        
		record.nbt = tag;
		record.count = count;
		record.key = this.itemKeyFromSerialized(keyBytes);
		record.lastActivityTimestamp = timestamp;

        return record;
	}
	
	/**
	 * One stored stack type: the item key, an optional NBT tag, a count and a last-activity time
	 * in epoch milliseconds that the timestamp maps are keyed on.
	 */
	public class ItemRecord {
		public ItemRecord() {
			
		}
		
		/**
		 * Stamps the current time so a new record sorts as the most recent.
		 */
		public ItemRecord(CompoundTag nbt, int count, ItemKey key) {
			this.nbt = nbt;
			this.count = count;
			this.key = key;
			this.updateTimestamp();
		}
		
		public CompoundTag nbt;
		public int count;
		public ItemKey key;
		public long lastActivityTimestamp;
		
		public void updateTimestamp() {
			this.lastActivityTimestamp = System.currentTimeMillis();
		}
		
		/**
		 * Compares key and NBT but not count or timestamp; removeRecordFromOneMap relies on this
		 * when it calls List.remove.
		 */
		@Override
		public boolean equals(Object other) {
			if (other instanceof ItemRecord) {
				ItemRecord record = (ItemRecord) other;
				
				// True when both keys are the same reference, which includes both being null.
				boolean bothKeysNull = key == record.key;
				if (!bothKeysNull && (key == null || !key.equals(record.key)))
				{
					return false;
				}
				
				boolean bothTagsNull = nbt == null && record.nbt == null;
				if (!bothTagsNull && (nbt == null || !nbt.equals(record.nbt)))
				{
					return false;
				}
				
				return true;
			}
			return false;
		}
		
		@Override
	    public String toString() {
	        return "[" + this.key.item + " with count " + this.count + " and nbt=(" + this.nbt+")" + "]";
	    }
		
		/**
		 * Example: with no NBT and a 10-byte key the buffer is 4+0+4+4+10+8 = 30 bytes.
		 */
		public byte[] serialize() {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] keyBytes = key.serialize();
			int keySize = keyBytes.length;
			// With no tag nothing is written, so nbtSize is 0 and the reader leaves the tag null.
			if (nbt != null) {
				try {
					NbtIo.writeCompressed(nbt, baos);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			byte[] nbtBytes = baos.toByteArray();
			int nbtSize = nbtBytes.length;
			// Sized exactly: a length int and data for the NBT, an int count, a length int and
			// data for the key, and a long timestamp.
			ByteBuffer buffer = ByteBuffer.allocate(
					Integer.BYTES + nbtSize +
		            Integer.BYTES + //count
		            Integer.BYTES +
		            keySize +
		            Long.BYTES);
	        buffer.putInt(nbtSize);
	        buffer.put(nbtBytes);
	        buffer.putInt(count);
	        buffer.putInt(keySize);
	        buffer.put(keyBytes);
	        buffer.putLong(this.lastActivityTimestamp);
	        return buffer.array();
		}
	}
	
	/**
	 * A null list yields an empty list rather than null.
	 */
	private List<ItemStack> generateStackListFromRecords(List<ItemRecord> itemRecords) {
		List<ItemStack> toReturn = new ArrayList<>();
		if (itemRecords != null) {
			for (ItemRecord record : itemRecords) {
				toReturn.add(this.generateItemStackFromRecord(record));
			}
		}
		return toReturn;
	}
	
	/**
	 * Builds a fresh stack with the record's full count, which may exceed the item's max stack
	 * size, and copies the tag onto it when there is one.
	 */
	public ItemStack generateItemStackFromRecord(ItemRecord record) {
		ItemStack toReturn = new ItemStack(record.key.item, record.count);
		if (record.nbt != null) {
			XenoTechUtils.setItemTag(toReturn, record.nbt);
		}
		return toReturn;
	}

	/**
	 * Takes at most one max stack from the record and subtracts it from record.count directly,
	 * without going through the sorted maps; the fullStack flag is not read.
	 */
	private ItemStack takeItemStackFromRecord(ItemRecord record, boolean fullStack) {
		int maxStackSize = record.key.item.getDefaultInstance().getMaxStackSize();
		int itemsToTake = Math.min(record.count, maxStackSize);
		ItemStack toReturn = new ItemStack(record.key.item, itemsToTake);
		record.count -= itemsToTake;
		if (record.nbt != null) {
			XenoTechUtils.setItemTag(toReturn, record.nbt);
		}
		return toReturn;
	}
	
	/**
	 * Finds the item's bucket by id, then returns the first record whose NBT equals the stack's
	 * tag; null tags match only each other.
	 */
	public ItemRecord getMatchingRecordFromItemStack(ItemStack toMatch) {
		Item item = toMatch.getItem();
		ItemKey key = new ItemKey(item);
		List<ItemRecord> records = this.itemMap.get(key);
		if (records == null) {
			return null;
		}
		LOGGER.debug("getMatchingRecordFromItemStack: found " + records.size() + " records for key=" + key);
		for (ItemRecord record : records) {
			LOGGER.debug("record: " + record);
			CompoundTag toMatchTag = XenoTechUtils.itemTag(toMatch);
			// A record with no tag matches only a stack that XenoTechUtils.itemTag also reports as
			// untagged.
			boolean bothTagsNull = record.nbt == null && toMatchTag == null;
			LOGGER.debug("nbt check 1: " + record.nbt);
			LOGGER.debug("nbt check 2 (toMatch itemStack): " + toMatchTag);
			if (!bothTagsNull && (record.nbt == null || !record.nbt.equals(toMatchTag))) {
				continue;
			}
			return record;
		}
		return null;
	}

	/**
	 * Raw Map so one helper serves maps keyed by ItemKey, Long, Integer and String; the put is
	 * needed when the list is new and is harmless otherwise.
	 */
	private void addRecordToOneMap(Map map, Object key, ItemRecord toAdd) {
		List<ItemRecord> records = (List<ItemRecord>)map.get(key);
		if (records == null) {
			records = new ArrayList<>();
		}
		records.add(toAdd);
		map.put(key, records);
	}
	
	/**
	 * Indexes the record in itemMap and all six sorted maps under its current timestamp, count and
	 * name.
	 */
	private void addRecordToAllMaps(ItemKey key, ItemRecord toAdd) {
		LOGGER.debug("Add record to all maps for key=" + key + ", value=" + toAdd);
		if (key == null || toAdd == null) {
			return;
		}
		// Records with no items left are never indexed, so a withdrawal down to zero removes a
		// record from every view and from the total.
		if (toAdd.count <= 0) {
			return;
		}
		// Counted before indexing; the null and zero checks above keep this in step with
		// removeRecordFromAllMaps.
		this.totalNumberOfItemRecords++;
		this.addRecordToOneMap(this.itemMap, key, toAdd);
		Long timestampKey = toAdd.lastActivityTimestamp;
		this.addRecordToOneMap(this.mostRecentTimestampSortedMap, timestampKey, toAdd);
		this.addRecordToOneMap(this.oldestTimestampSortedMap, timestampKey, toAdd);
		Integer countKey = toAdd.count;
		this.addRecordToOneMap(this.highestCountSortedMap, countKey, toAdd);
		this.addRecordToOneMap(this.lowestCountSortedMap, countKey, toAdd);
		// The name key is derived from a generated stack; removeRecordFromAllMaps derives it the
		// same way so both find the same list.
		ItemStack tempItem = this.generateItemStackFromRecord(toAdd);
		String nameKey = toAdd.key.item.getName(tempItem).getString();
		this.addRecordToOneMap(this.alphabeticalSortedMap, nameKey, toAdd);
		this.addRecordToOneMap(this.reverseAlphabeticalSortedMap, nameKey, toAdd);
	}
	
	/**
	 * Drops the record from the list under key and deletes the key once its list is empty, so
	 * paging never walks empty lists.
	 */
	private void removeRecordFromOneMap(Map<?, List<ItemRecord>> map, Object key, ItemRecord existing) {
		List<ItemRecord> timestampRecords = map.get(key);
        if (timestampRecords != null) {
        	boolean didRemove = timestampRecords.remove(existing);
        	if (!didRemove) {
        		LOGGER.debug("Could not find existing record [" + existing + "] in recent timestamp map");
        	} else {
        		if (timestampRecords.isEmpty()) {
        			map.remove(key);
        		}
        	}
        } else {
            LOGGER.debug("Got no records for timestamp [" + key + "] in recent timestamp map");
        }
	}
	
	/**
	 * Must run while the record still holds the timestamp and count it was indexed under, since
	 * those values are the lookup keys.
	 */
	private void removeRecordFromAllMaps(ItemRecord existing) {
		this.totalNumberOfItemRecords--;
        LOGGER.debug("Remove existing record from all maps");
		this.removeRecordFromOneMap(this.itemMap, existing.key, existing);
		Long timestampKey = existing.lastActivityTimestamp;
		this.removeRecordFromOneMap(this.mostRecentTimestampSortedMap, timestampKey, existing);
		this.removeRecordFromOneMap(this.oldestTimestampSortedMap, timestampKey, existing);
		Integer countKey = existing.count;
		this.removeRecordFromOneMap(this.highestCountSortedMap, countKey, existing);
		this.removeRecordFromOneMap(this.lowestCountSortedMap, countKey, existing);
		ItemStack tempItem = this.generateItemStackFromRecord(existing);
		String nameKey = existing.key.item.getName(tempItem).getString();
		this.removeRecordFromOneMap(this.alphabeticalSortedMap, nameKey, existing);
		this.removeRecordFromOneMap(this.reverseAlphabeticalSortedMap, nameKey, existing);
	}
	
	/**
	 * Removes the record, changes its count and timestamp, then re-adds it; changing the fields
	 * first would leave it under stale keys in the sorted maps.
	 */
	private void addCountToExistingRecord(ItemRecord existing, int count) {
		if (existing == null) {
			return;
		}
		// Example: a record of 10 indexed under count 10 is removed there, becomes 15, and is
		// re-added under count 15 and the current time.
		this.removeRecordFromAllMaps(existing);
		existing.count += count;
		existing.updateTimestamp();
		this.addRecordToAllMaps(existing.key, existing);
	}

	/**
	 * Returns the amount actually removed, which is capped by what the record holds.
	 */
	private int removeCountFromExistingRecord(ItemRecord existing, int requestedCount) {
		if (existing == null) {
			return 0;
		}
		// Example: a record of 5 with a request of 64 removes 5, leaves count 0, and the re-add
		// then skips it.
		int removeCount = Math.min(existing.count, requestedCount);
		this.removeRecordFromAllMaps(existing);
		existing.count -= removeCount;
		existing.updateTimestamp();
		this.addRecordToAllMaps(existing.key, existing);
		return removeCount;
	}
	
	/**
	 * Merges into an existing record with the same item and NBT when there is one; otherwise
	 * creates a record with the current time.
	 */
	private ItemRecord insertOrCreateRecordFromItemStack(ItemStack itemStack) {
		ItemRecord match = this.getMatchingRecordFromItemStack(itemStack);
		if (match != null) {
			this.addCountToExistingRecord(match, itemStack.getCount());
			return match;
		}
		
		Item item = itemStack.getItem();
		ItemKey key = new ItemKey(item);
		ItemRecord record = new ItemRecord(XenoTechUtils.itemTag(itemStack), itemStack.getCount(), key);
		this.addRecordToAllMaps(key, record);
		LOGGER.debug("new record created, total count=" + this.totalNumberOfItemRecords);
		return record;
	}

	/**
	 * Skips air and the EMPTY stack and stores anything else; the result is true in both cases.
	 */
	public boolean depositItemStack(ItemStack toDeposit) {
		LOGGER.debug("depositItemStack=" + toDeposit);
		if (toDeposit.getItem() == Items.AIR || toDeposit == ItemStack.EMPTY) {
			//don't put air into the chest
		} else {
			this.insertOrCreateRecordFromItemStack(toDeposit);
		}
		return true;
	}

	/**
	 * Returns a stack with the removed count, or EMPTY when no record matches the item and NBT.
	 */
	public ItemStack withdrawItemStack(ItemStack toWithdraw, int requestedCount) {
		LOGGER.debug("withdrawItemStack=" + toWithdraw + " with count=" + requestedCount);
		// Caps the request at one full stack of the requested item.
		if (requestedCount > toWithdraw.getMaxStackSize()) {
			requestedCount = toWithdraw.getMaxStackSize();
		}
		
		ItemRecord match = this.getMatchingRecordFromItemStack(toWithdraw);
		if (match != null) {
			int removedCount = this.removeCountFromExistingRecord(match, requestedCount);
			// The stack is generated after removal, when the record may hold zero, so the count is
			// then overwritten with the amount removed.
			ItemStack generated = this.generateItemStackFromRecord(match);
			generated.setCount(removedCount);
			return generated;
		}
		LOGGER.debug("Tried with withdraw but couldn't find the item! " + toWithdraw);
		return ItemStack.EMPTY;
	}
	
	/**
	 * Each sort method reads a map that is already kept in order, so no sorting happens at request
	 * time.
	 */
	public SortedMap<?, List<ItemRecord>> getMapForSortMethod(SortMethod method) {
		switch (method) {
		case MostRecentTimestamp: return this.mostRecentTimestampSortedMap;
		case OldestTimestamp: return this.oldestTimestampSortedMap;
		case HighestCount: return this.highestCountSortedMap;
		case LowestCount: return this.lowestCountSortedMap;
		case Alphabetical: return this.alphabeticalSortedMap;
		case ReverseAlphabetical: return this.reverseAlphabeticalSortedMap;
		}
		// Reached for Name and ReverseName, which have no map.
		return null;
	}
	
	/**
	 * Indexes records loaded from disk with their stored timestamps, so time order carries over
	 * between saves.
	 */
	private void addRawRecordsToMaps(List<ItemRecord> records) {
		LOGGER.debug("addRawRecordsToMaps");
		for (ItemRecord record : records) {
			this.addRecordToAllMaps(record.key, record);
		}
	}
	
	//requests a slot index, converts to an item
	public ItemStack getItemStackForSlot(int slot, SortMethod sortMethod) {
		// Maps a flat slot index to a record by walking keys in sort order and adding up list
		// sizes; search text is ignored here.
		TreeMap<?, List<ItemRecord>> map = (TreeMap) getMapForSortMethod(sortMethod);
		
		Iterator it = map.navigableKeySet().iterator();
		
		int recordCount = 0;
		int currentHighestSlot = -1;
		// Example: lists of sizes 3 and 2 with slot 4; after the first key the highest slot is 2,
		// after the second it is 4, so the index inside the second list is 4-3 = 1.
		while (it.hasNext()) {
			Object key = it.next();
			List<ItemRecord> records = map.get(key);
			recordCount += records.size();
			currentHighestSlot = recordCount - 1;
			if (currentHighestSlot >= slot) {
				recordCount -= records.size();
				// recordCount was rolled back above, so it counts only the records under earlier
				// keys.
				int targetIndex = slot - recordCount; //find the index from within items in the list
				LOGGER.debug("requested slot=" + slot + ", recordCount=" + recordCount + ", targetIndex is " + targetIndex + " for records of size " + records.size());
				ItemRecord record = records.get(targetIndex);
				return this.generateItemStackFromRecord(record);
			}
		}
		
		return ItemStack.EMPTY;
	}
	
	/**
	 * Uses the sort order of the last getPageView call.
	 */
	public ItemStack getItemStackForSlot(int slot) {
		return this.getItemStackForSlot(slot, this.lastUsedSortMethod);
	}
	
	/**
	 * File layout: int version, int record count, then each record as an int length followed by
	 * that many bytes for itemRecordFromSerialized.
	 */
	public void readAllRecordsFromFile(long uniqueId) {
		String subFolder = XenoTechCommon.getSubFolderPrepend();
		LOGGER.debug("read all records with folder=" + subFolder);
		File chestData = new File(subFolder + "chest_data_" + uniqueId + ".bin");
	    
        LOGGER.debug("Open file with id=" + uniqueId);
        
        List<ItemRecord> allRecords = new ArrayList<>();
        if (chestData.exists()) {
	        try {
	            byte[] data = Files.toByteArray(chestData);
	            ByteBuffer dataBuf = ByteBuffer.wrap(data);
	            // The version is read only to move the buffer past it to the record count.
	            int version = dataBuf.getInt();
	            int recordCount = dataBuf.getInt();
	            LOGGER.debug("Got file with record count=" + recordCount);
	            for (int i = 0; i < recordCount; ++i) {
	            	int recordLength = dataBuf.getInt();
	            	byte[] alloc = new byte[recordLength];
	            	dataBuf.get(alloc);
	            	ItemRecord record = this.itemRecordFromSerialized(alloc);
	            	allRecords.add(record);
	            }
	        } catch (IOException | NumberFormatException e) {
	            LOGGER.error("chest_data_" + uniqueId + ".bin not found", e);
	        }
        }
        // Runs even when the file is missing or reading failed, adding whatever records were
        // parsed.
        this.addRawRecordsToMaps(allRecords);
	}
	
	/**
	 * Written as the first int of each record file.
	 */
	public int SAVE_FORMAT_VERSION = 1;
	/**
	 * Collects every record from itemMap, writes the header, then each record with its length
	 * prefix, and writes all bytes in one call.
	 */
	public void saveAllRecordsToFile(long uniqueId) {
		String subFolder = XenoTechCommon.getSubFolderPrepend();
		LOGGER.debug("save all records with folder=" + subFolder + " with uniqueId="+uniqueId);
		File chestData = new File(subFolder + "chest_data_" + uniqueId + ".bin");
		try {
			Set<Map.Entry<ItemKey, List<ItemRecord>>> entries = this.itemMap.entrySet();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			List<ItemRecord> allRecords = new ArrayList<>();
			for (Map.Entry<ItemKey, List<ItemRecord>> entry : entries) {
				List<ItemRecord> records = entry.getValue();
				allRecords.addAll(records);
			}
			
			// Header holds the version and the record count, matching the two ints
			// readAllRecordsFromFile reads first.
			ByteBuffer headerBuf = ByteBuffer.allocate(Integer.BYTES*2);
			headerBuf.putInt(SAVE_FORMAT_VERSION);
			headerBuf.putInt(allRecords.size());
			baos.writeBytes(headerBuf.array());
			
			// The length prefix lets the reader cut out each record without knowing the NBT or key
			// sizes.
			for (ItemRecord record : allRecords) {
		        ByteBuffer recordHeaderBuf = ByteBuffer.allocate(Integer.BYTES);
				byte[] recordData = record.serialize();
		        recordHeaderBuf.putInt(recordData.length);
				baos.writeBytes(recordHeaderBuf.array());
				baos.writeBytes(recordData);
			}
			
			
			byte[] toWrite = baos.toByteArray();
			LOGGER.debug("Saving " + allRecords.size() + " records with byte size=" + toWrite.length);
			Files.write(toWrite, chestData);
		} catch (IOException e) {
		    LOGGER.error("Error writing to chest_data_" + uniqueId + ".bin", e);
		}
	}
	
	/**
	 * Reads lines of the form "search text;namespace:path", skipping lines that start with "//",
	 * and adds each through addSavedFilter.
	 */
	public void readAllFiltersFromFile(long uniqueId) {
		String subFolder = XenoTechCommon.getSubFolderPrepend();
		LOGGER.debug("read all filters with folder=" + subFolder);
		File chestFilters = new File(subFolder + "chest_filters_" + uniqueId + ".txt");
	    
        LOGGER.debug("Open file with id=" + uniqueId);
        
        if (chestFilters.exists()) {
	        try (FileReader fr = new FileReader(chestFilters);
	        	BufferedReader br = new BufferedReader(fr)) {
	        	String line = "";
	        	while (true) {
	        		line = br.readLine();
	        		if (line == null) {
	        			break;
	        		}
	        		// Skips the two header lines that saveAllFiltersToFile writes.
	        		if (line.startsWith("//")) {
	        			continue;
	        		}
	        		// The split uses the last semicolon, so search text may contain semicolons; a
	        		// line with no semicolon, or with nothing after it, is skipped.
	        		int lastSemi = line.lastIndexOf(';');
	        		if (lastSemi == -1 || line.length() <= (lastSemi + 1)) {
	        			continue;
	        		}
	        		// Example: "#ore;ns:item" gives search text "#ore" and location "ns:item".
	        		String searchText = line.substring(0, lastSemi);
	        		String locText = line.substring(lastSemi + 1);
	        		String[] locSplit = locText.split(":");
	        		if (locSplit.length != 2) {
	        			continue;
	        		}
	        		
	        		ResourceLocation loc = ResourceLocation.fromNamespaceAndPath(locSplit[0], locSplit[1]);
	        		this.addSavedFilter(searchText, new ItemStack(BuiltInRegistries.ITEM.get(loc)));
	        	}
	            
	        } catch (IOException | NumberFormatException e) {
	            LOGGER.error("chest_data.txt not found", e);
	        }
        }
	}
	
	/**
	 * Rewrites the whole file: two comment lines with a title and the current local time, then one
	 * "text;namespace:path" line per saved filter.
	 */
	public void saveAllFiltersToFile(long uniqueId) {
		String subFolder = XenoTechCommon.getSubFolderPrepend();
		LOGGER.debug("save all filters with folder=" + subFolder + " with uniqueId="+uniqueId);
		File chestFilters = new File(subFolder + "chest_filters_" + uniqueId + ".txt");
		try {
			FileWriter fw = new FileWriter(chestFilters);
			LOGGER.debug("Saving " + this.savedFilters.size() + " filters");
			// Lines starting with "//" are skipped by readAllFiltersFromFile.
			fw.write("//Chest filters");
			fw.write("\n");
			LocalDateTime dateTime = LocalDateTime.now();
			fw.write("//" + dateTime.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.MEDIUM)));
			fw.write("\n");
			for (SavedFilterData sfd : this.savedFilters) {
				fw.write(sfd.searchText);
				fw.write(";");
				ResourceLocation loc = BuiltInRegistries.ITEM.getKey(sfd.icon);
				fw.write(loc.getNamespace() + ":" + loc.getPath());
				fw.write("\n");
				LOGGER.debug("Save filter: " + sfd.searchText + ";" + loc.getNamespace() + ":" + loc.getPath());
			}
			fw.flush();
			fw.close();
			LOGGER.debug("Finished write");
		} catch (IOException e) {
		    LOGGER.error("Error writing to chest_filters_" + uniqueId + ".txt", e);
		}
	}
	
	/**
	 * Carries paging state through shouldRecordBeIncludedInView: how many matches to skip, how
	 * many to return, and the running counts.
	 */
	public class ViewFilterCriteria {
		public String searchText;
		public int itemsToSkip;
		public int requestedCount;
		public List<Expr> searchExpression;

		public int currentItemCount;
		public int currentViewSize;
		public boolean exceededMaximumCount;
	}
	
	/**
	 * Base of search tokens; operands use precedence -1, and OpExpr sets its own precedence in its
	 * constructor.
	 */
	public static abstract class Expr {
		public int precedence = 0;
		public String getRawString() {
			return "";
		}
		public int getPrecedence() {
			return this.precedence; 
		}
	}
	
	public static abstract class NoArgExpression extends Expr {
		public abstract boolean evaluate(ItemStack itemStack);
	}
	
	/**
	 * Holds an intermediate result from an operator so it can sit on the operand stack like any
	 * other operand.
	 */
	public static class BooleanExpr extends NoArgExpression {
		boolean booleanValue;
		public BooleanExpr(boolean booleanValue) {
			this.booleanValue = booleanValue;
			this.precedence = -1;
		}
		public boolean evaluate(ItemStack itemStack) {
			return this.booleanValue;
		}
		public String getRawString() {
			return String.valueOf(this.booleanValue);
		}
		public String toString() {
			return "BooleanExpression[" + getRawString() + "]";
		}
	}
	
	/**
	 * A search term; evaluating it runs itemStackMatchesTextFilter against the stack.
	 */
	public static class StringExpr extends NoArgExpression {
		String text;
		public StringExpr(String text) {
			this.text = text;
			this.precedence = -1;
		}
		public boolean evaluate(ItemStack itemStack) {
			return itemStackMatchesTextFilter(itemStack, this.getRawString());
		}
		public String getRawString() {
			return this.text;
		}
		public String toString() {
			return "StringExpr[" + getRawString() + "]";
		}
	}
	
	/**
	 * An operator or parenthesis token; ',' means OR and '&' means AND.
	 */
	public static class OpExpr extends Expr {
		char op;
		public OpExpr(char op) {
			this.op = op;
			// '&' outranks ',' so AND binds tighter, '(' is lowest so any operator can stack on
			// top of it, and ')' is highest.
			switch (this.op) {
			case ',' : {
				this.precedence = 1;
			} break;
			case '&' : {
				this.precedence = 2;
			} break;
			case '(' : {
				this.precedence = 0;
			} break;
			case ')' : {
				this.precedence = 3;
			} break;
			default : {
				this.precedence = 0;
			} break;
			}
		}
		
		public boolean isParenthesisOp() {
			return this.op == '(' || this.op == ')';
		}
		
		/**
		 * Both operators short-circuit; any other character, parentheses included, evaluates to
		 * false.
		 */
		public boolean evaluate(ItemStack itemStack, NoArgExpression left, NoArgExpression right) {
			switch (this.op) {
			case ','  : return left.evaluate(itemStack) || right.evaluate(itemStack);
			case '&'  : return left.evaluate(itemStack) && right.evaluate(itemStack);
			}
			return false;
		}
		
		public String getRawString() {
			return String.valueOf(this.op);
		}
		
		public String toString() {
			return "OpExpr[" + getRawString() + "]";
		}
	}
	
	/**
	 * Splits text on the four operator characters while keeping spaces inside terms; example:
	 * "iron,gold&#ore" becomes [iron] [,] [gold] [&] [#ore].
	 */
	public static List<Expr> buildExpressionList(String searchText) {
		List<Expr> output = new ArrayList<>();
		if (searchText == null || searchText.length() == 0) {
			return output;
		}
		String text = "";
		char ch;
		for (int i = 0; i < searchText.length(); ++i) {
			ch = searchText.charAt(i);
			// Characters other than the four operators build up the current term until an operator
			// ends it.
			if (ch != ',' && ch != '&' && ch != '(' && ch != ')') {
				text += ch;
			} else {
				if (text.length() > 0) {
					output.add(new StringExpr(text));
					text = "";
				}
				output.add(new OpExpr(ch));
			}
		}
		if (text.length() > 0) {
			output.add(new StringExpr(text));
		}
		LOGGER.debug("BEL: " + output);
		return output;
	}
	
	/**
	 * Converts infix tokens to postfix with an operator stack; example: iron , gold & #ore becomes
	 * iron gold #ore & , because '&' outranks the ',' below it.
	 */
	public static List<Expr> generatePostfixExpression(List<Expr> expressions) {
		List<Expr> output = new ArrayList<>();
		LOGGER.debug("start GPE");

		Stack<OpExpr> opStack = new Stack<>();
		// Only StringExpr and OpExpr reach here, since buildExpressionList emits nothing else.
		for (Expr expr : expressions) {
			if (expr instanceof StringExpr) {
				StringExpr stringExpr = (StringExpr)expr;
				output.add(stringExpr);
				continue;
			}
			if (expr instanceof OpExpr) {
				OpExpr opExpr = (OpExpr)expr;
				if (opStack.isEmpty()) {
					opStack.push(opExpr);
				} else {
					OpExpr topStackOp = opStack.peek();
					// ')' pops operators to the output up to the matching '(', which is dropped;
					// '(' is pushed as a marker.
					if (opExpr.isParenthesisOp()) {
						LOGGER.debug("found paren: " + opExpr.toString());
						if (")".equals(opExpr.getRawString())) {
							LOGGER.debug("opStack before: " + opStack);
							while (!opStack.isEmpty()) {
								OpExpr innerParenItem = opStack.pop();
								if (!"(".equals(innerParenItem.getRawString())) {
									output.add(innerParenItem);
								} else {
									break;
								}
							}
							LOGGER.debug("opStack after: " + opStack);
							opExpr = null;
						}
						if (opExpr != null) {
							LOGGER.debug("found paren: push " + opExpr);
							opStack.push(opExpr);
						}
					} else if (opExpr.getPrecedence() > topStackOp.getPrecedence()) {
						opStack.push(opExpr);
					} else {
						// Pops only strictly higher operators, so an equal one stays and "a,b,c"
						// yields a b c , , which gives the same result because OR and AND are
						// associative.
						while (topStackOp.getPrecedence() > opExpr.getPrecedence()) {
							OpExpr higherPrecedenceOp = opStack.pop();
							output.add(higherPrecedenceOp);
							if (opStack.isEmpty()) {
								break;
							}
							topStackOp = opStack.peek();
						}
						opStack.push(opExpr);
					}
				}
			}
		}
		// Operators left at the end go out top first.
		while (!opStack.isEmpty()) {
			output.add(opStack.pop());
		}
		
		LOGGER.debug("GPE: " + output);
		return output;
	}
	
	public static boolean evaluateFilterTextUsingPostfixExpression(ItemStack itemStack, String filterText) {
		List<Expr> expressions = buildExpressionList(filterText);
		List<Expr> postfix = generatePostfixExpression(expressions);
		return evaluatePostfixExpression(itemStack, postfix);
	}
	
	/**
	 * Evaluates postfix with an operand stack; each operator pops two operands and pushes a
	 * BooleanExpr with its result.
	 */
	public static boolean evaluatePostfixExpression(ItemStack itemStack, List<Expr> postfix) {
		// An empty search matches every stack.
		if (postfix == null || postfix.size() == 0) {
			return true;
		}
		
		Stack<NoArgExpression> exprStack = new Stack<>();
		for (Expr expr : postfix) {
			if (expr instanceof StringExpr) {
				StringExpr stringExpr = (StringExpr)expr;
				exprStack.push(stringExpr);
				continue;
			} else if (expr instanceof OpExpr) {
				OpExpr opExpr = (OpExpr)expr;
				// An operator with fewer than two operands, as in a leading ',', makes the whole
				// expression false.
				if (exprStack.size() < 2) {
					return false;
				}
				// The right operand was pushed last, so it is popped first.
				NoArgExpression right = exprStack.pop();
				NoArgExpression left = exprStack.pop();
				boolean opResult = opExpr.evaluate(itemStack, left, right);
				exprStack.push(new BooleanExpr(opResult));
			}
		}
		LOGGER.debug("EPE for " + itemStack + ": " + exprStack);
		// Exactly one value must be left; extra operands, such as two terms with no operator, make
		// the result false.
		if (exprStack.size() == 1) {
			NoArgExpression expr = exprStack.pop();
			LOGGER.debug("EPE result: " + expr.evaluate(itemStack));
			return expr.evaluate(itemStack);
		}
		return false;
	}
	
	private static List<TagKey<Item>> itemTags = null;
	private static Map<Character, List<TagKey<Item>>> tagsByLetter = new HashMap<>();

	/**
	 * A term starting with '#' matches a case-sensitive substring of any tag path, one starting
	 * with '@' matches the namespace case-insensitively, and any other term matches the name or
	 * tooltip text case-insensitively.
	 */
	public static boolean itemStackMatchesTextFilter(ItemStack itemStack, String searchText) {
		if (searchText == null || searchText.length() == 0) {
			return true;
		}
		if (itemStack == null) {
			return false;
		}
		// Example: "#log" matches an item tagged with any tag whose path contains "log".
		if (searchText.startsWith("#")) {
			String searchTag = searchText.substring(1);
			Stream<TagKey<Item>> tagStream = itemStack.getItemHolder().tags();
			List<TagKey> matchList = tagStream
					.filter(x -> x.location().getPath().contains(searchTag))
					.collect(Collectors.toList());
			if (matchList != null && !matchList.isEmpty()) {
				return true;
			}
		} else if (searchText.startsWith("@")) {
			String searchNamespace = searchText.substring(1);
			ResourceLocation itemLocation = BuiltInRegistries.ITEM.getKey(itemStack.getItem());
			String itemNamespace = itemLocation.getNamespace();
			// Example: "@Min" matches any namespace containing "min", since both sides are
			// lowercased.
			if (itemNamespace != null && itemNamespace.toLowerCase().contains(searchNamespace.toLowerCase())) {			
				return true;
			}
		} else {
			// The name is checked first; tooltip lines are built only when the name does not
			// match.
			String itemNameText = itemStack.getItem().getName(itemStack).getString();
			if (itemNameText != null && itemNameText.toLowerCase().contains(searchText.toLowerCase())) {
				return true;
			}
			List<Component> tooltipLines = null;
			try {
				// Tooltip lines are built with an empty context, no player and the advanced flag.
				tooltipLines = itemStack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.ADVANCED);
			} catch (Throwable e) {
				// tooltip failures are ignored; the item simply doesn't match on tooltip text
			}
			if (tooltipLines != null) {
				for (Component line : tooltipLines) {
					if (line == null) {
						continue;
					}
					ComponentContents contents = line.getContents();
					if (contents == null) {
						continue;
					}
					if (contents instanceof PlainTextContents.LiteralContents) {
						PlainTextContents.LiteralContents literal = (PlainTextContents.LiteralContents)contents;
						String textContents = literal.text();
						// Literal lines starting with "minecraft:" are skipped so the registry id
						// shown in advanced tooltips does not match searches.
						if (textContents != null && !textContents.startsWith("minecraft:") && textContents.toLowerCase().contains(searchText.toLowerCase())) {
							LOGGER.debug("matched literal line " + textContents + " for " + itemStack);
							return true;
						}
					} else if (contents instanceof TranslatableContents) {
						TranslatableContents translatable = (TranslatableContents)contents;
						// Only each line's own translation key is looked up, without format
						// arguments; sibling components are not examined.
						String translated = Language.getInstance().getOrDefault(translatable.getKey());
						
						if (translated.toLowerCase().contains(searchText.toLowerCase())) {
							LOGGER.debug("matched line " + translated + " for " + itemStack);
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Matches a record by generating its stack and testing one plain term with no operators.
	 */
	private boolean recordMatchesTextFilter(ItemRecord record, String searchText) {
		ItemStack generated = this.generateItemStackFromRecord(record);
		return itemStackMatchesTextFilter(generated, searchText);
	}

	/**
	 * Counts every match, skips the first itemsToSkip, accepts up to requestedCount after that,
	 * and sets exceededMaximumCount on the first match past the page.
	 */
	private boolean shouldRecordBeIncludedInView(ItemRecord record, ViewFilterCriteria filter) {
		String itemName = record.key.item.getName(this.generateItemStackFromRecord(record)).getString();
		if (evaluatePostfixExpression(this.generateItemStackFromRecord(record), filter.searchExpression)) {
			filter.currentItemCount++;
			// Example: itemsToSkip 26 and requestedCount 39 accept matches 27 to 65, and match 66
			// sets the flag.
			if (filter.currentItemCount > filter.itemsToSkip) {
				filter.currentViewSize++;
				if (filter.currentViewSize <= filter.requestedCount) {
					return true;
				} else {
					filter.exceededMaximumCount = true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Walks the chosen sort map in order and returns stacks for the matching records of one page;
	 * rowsToSkip counts rows of slotsPerRow matches.
	 */
	public List<ItemStack> getPageView(SortMethod sortMethod, int rowsToSkip, int requestedCount, String searchText) {
		this.lastUsedSortMethod = sortMethod;
		List<ItemStack> result = new ArrayList<>();
		
		int totalRowCount = (int) Math.ceil(this.totalNumberOfItemRecords / this.slotsPerRow);
		int startingItemNumber = rowsToSkip*this.slotsPerRow;

		LOGGER.debug("getPageView with rowSkip=" + rowsToSkip + " and requestedCount=" + requestedCount);
		TreeMap<?, List<ItemRecord>> mapView = (TreeMap<?, List<ItemRecord>>) this.getMapForSortMethod(sortMethod);
		if (mapView == null) {
			LOGGER.error("Tried to sort with unknown sorting method! " + sortMethod);
			return result;
		}
		Iterator it = mapView.navigableKeySet().iterator();
		
		int mainMapSize = itemMap.size(); 

		LOGGER.debug("This view has " + mapView.size() + " keys");
		LOGGER.debug("Main map has " + mainMapSize + " keys");

		int currentIndex = 0;
		int currentItemCount = 0;
		
		ViewFilterCriteria filter = new ViewFilterCriteria();
		filter.searchText = searchText;
		filter.itemsToSkip = startingItemNumber;
		filter.currentItemCount = 0;
		filter.requestedCount = requestedCount;
		// The search is parsed once per page rather than once per record.
		filter.searchExpression = generatePostfixExpression(buildExpressionList(searchText));
		while (it.hasNext()) {
			Object key = it.next();
			List<ItemRecord> itemRecords = mapView.get(key);
			currentItemCount += itemRecords.size();
			LOGGER.debug("Processed key " + key + " and got " + itemRecords.size() + " records");			
			for (ItemRecord record : itemRecords) {
				// The stack is generated only for records accepted into the page.
				if (this.shouldRecordBeIncludedInView(record, filter)) {
					result.add(this.generateItemStackFromRecord(record));
				}
				// The break leaves only the inner loop; the flag stays set, so each later key
				// stops after its first record.
				if (filter.exceededMaximumCount) {
					break;
				}
			}
			currentIndex++;
		}
		return result;
		
	}
}
