/*
 * Exercises ItemStorage as a whole. Deposits keep stacks with different custom data as separate
 * records, and withdrawals hand back the requested kind. Search text combines names, @namespace,
 * #tag, ',' and '&' with parentheses. Page views follow their sort order, and records and saved
 * filters round-trip through files. The helpers build a fixed four-record storage and turn stacks
 * into "path xcount owner" strings, so whole results can be compared as lists. The file test
 * points FMLEnvironment.dist and the server folder name at a temporary directory and puts both
 * back in a finally block.
 */
package com.landabex.xenotech;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The virtual chest: paper (no custom data), coal marked with an owner, plain coal and a ship
 * terminal. The test tag xenotech_test:fuel (src/test/resources) holds coal.
 */
class ItemStorageTest {
	@BeforeAll
	static void start() {
		TestProgram.get();
	}

	/**
	 * Differs from plain coal only by its custom tag, which is what makes the storage keep it as a
	 * separate record.
	 */
	private static ItemStack markedCoal(int count) {
		ItemStack coal = new ItemStack(Items.COAL, count);
		CompoundTag tag = new CompoundTag();
		tag.putString("Owner", "Ann");
		XenoTechUtils.setItemTag(coal, tag);
		return coal;
	}

	/**
	 * Four deposits give four distinct records: paper x20, coal x5 Ann, coal x3 and ship_terminal
	 * x1.
	 */
	private static ItemStorage filled() {
		ItemStorage storage = new ItemStorage();
		storage.depositItemStack(new ItemStack(Items.PAPER, 20));
		storage.depositItemStack(markedCoal(5));
		storage.depositItemStack(new ItemStack(Items.COAL, 3));
		storage.depositItemStack(new ItemStack(XenoBlocks.ITEM_SHIP_TERMINAL.get(), 1));
		return storage;
	}

	private static List<String> describe(List<ItemStack> stacks) {
		// Only the registry path is shown, so "coal" rather than "minecraft:coal". The owner is
		// appended only when the stack has a tag, so plain items get no trailing space.
		return stacks.stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath() + " x" + s.getCount()
				+ (XenoTechUtils.itemTag(s) == null ? "" : " " + XenoTechUtils.itemTag(s).getString("Owner"))).toList();
	}

	private static List<String> search(ItemStorage storage, String text) {
		// With the arguments 0 and 20 as used here, all four records of filled() come back, as the
		// sort-order test shows.
		return describe(storage.getPageView(ItemStorage.SortMethod.HighestCount, 0, 20, text));
	}

	@Test
	void depositsAndAPartialWithdrawalKeepEachKindApart() {
		ItemStorage storage = filled();
		assertEquals(4, storage.getTotalNumberOfRecords());

		// Before the mend a plain item could not be taken out: its null tag reached CustomData.of.
		ItemStack paper = storage.withdrawItemStack(new ItemStack(Items.PAPER), 7);
		// Taking 7 of 20 leaves 13, which the search below confirms.
		assertEquals(List.of("paper x7"), describe(List.of(paper)));
		assertNull(XenoTechUtils.itemTag(paper));
		// The template's count of 1 does not matter, but its tag does. Two of Ann's five are
		// taken, leaving three, which ties with plain coal at three.
		assertEquals(List.of("coal x2 Ann"), describe(List.of(storage.withdrawItemStack(markedCoal(1), 2))));
		// Paper is down to 13 and both coal records are at 3; with the tie, plain coal is listed
		// first.
		assertEquals(List.of("paper x13", "coal x3", "coal x3 Ann", "ship_terminal x1"), search(storage, ""));
	}

	@Test
	void aRecordEmptiedAndFilledAgainIsCountedOnce() {
		ItemStorage storage = new ItemStorage();
		storage.depositItemStack(new ItemStack(Items.PAPER, 4));
		storage.withdrawItemStack(new ItemStack(Items.PAPER), 4);
		// Withdrawing the whole amount removes the record, so the count drops to 0 and a new
		// deposit counts as one again.
		assertEquals(0, storage.getTotalNumberOfRecords());
		storage.depositItemStack(new ItemStack(Items.PAPER, 2));
		assertEquals(1, storage.getTotalNumberOfRecords());
		assertEquals(List.of("paper x2"), search(storage, ""));
	}

	@Test
	void searchReadsNamesNamespacesTagsOrAndAndParentheses() {
		ItemStorage storage = filled();
		assertEquals(List.of("paper x20"), search(storage, "paper"));
		assertEquals(List.of("ship_terminal x1"), search(storage, "@xenotech"));
		// Both coal records match the test tag and appear under HighestCount, marked coal x5
		// before plain coal x3.
		assertEquals(List.of("coal x5 Ann", "coal x3"), search(storage, "#fuel"));
		assertEquals(List.of("paper x20", "ship_terminal x1"), search(storage, "paper,@xenotech"));
		assertEquals(List.of(), search(storage, "paper&#fuel"));
		// '&' binds tighter than ',' unless parentheses say otherwise.
		assertEquals(List.of("paper x20", "coal x5 Ann", "coal x3"), search(storage, "paper,coal&#fuel"));
		// With the grouping forced, paper is dropped because it is not in #fuel.
		assertEquals(List.of("coal x5 Ann", "coal x3"), search(storage, "(paper,coal)&#fuel"));
	}

	@Test
	void aPageViewFollowsItsSortOrderAndSkipsWholeRows() {
		ItemStorage storage = filled();
		assertEquals(List.of("paper x20", "coal x5 Ann", "coal x3", "ship_terminal x1"), search(storage, ""));
		// LowestCount is the exact reverse of the HighestCount order above: 1, 3, 5, 20.
		assertEquals(List.of("ship_terminal x1", "coal x3", "coal x5 Ann", "paper x20"),
				describe(storage.getPageView(ItemStorage.SortMethod.LowestCount, 0, 20, "")));
		storage.setSlotsPerRow(2);
		// With two slots per row, the arguments 1 and 2 give the third and fourth records of the
		// HighestCount order.
		assertEquals(List.of("coal x3", "ship_terminal x1"), describe(storage.getPageView(ItemStorage.SortMethod.HighestCount, 1, 2, "")));
		// Slot 2 resolves to coal x3, the record that the page view above lists first.
		assertEquals(List.of("coal x3"), describe(List.of(storage.getItemStackForSlot(2))));
	}

	private static Set<String> filterLines(long uniqueId) throws IOException {
		// The name is the folder prefix plus chest_filters_ and the id. Lines starting with "//"
		// are skipped, and a set makes the comparison ignore line order.
		Path file = Path.of(XenoTechCommon.getSubFolderPrepend() + "chest_filters_" + uniqueId + ".txt");
		return Files.readAllLines(file).stream().filter(line -> !line.startsWith("//")).collect(Collectors.toSet());
	}

	// On a dedicated server the files go to <world>/xenotech/; here the world is a temporary folder.
	@Test
	void recordsAndSavedFiltersAreSavedAndReadBackIntoANewStorage(@TempDir Path world) throws IOException {
		Dist dist = FMLEnvironment.dist;
		String folder = XenoTechCommon.ServerLevelFolderName;
		FMLEnvironment.dist = Dist.DEDICATED_SERVER;
		// The trailing slash is added because the prefix is joined to file names by plain string
		// concatenation.
		XenoTechCommon.ServerLevelFolderName = world + "/";
		try {
			saveAndReadBack();
			// Records go to a chest_data_ file with the same id and a .bin extension.
			assertTrue(Files.exists(world.resolve("xenotech/chest_data_9000001.bin")));
		} finally {
			// Restored even when an assertion fails, so later tests see the original static
			// values.
			FMLEnvironment.dist = dist;
			XenoTechCommon.ServerLevelFolderName = folder;
		}
	}

	private static void saveAndReadBack() throws IOException {
		ItemStorage storage = filled();
		storage.addSavedFilter("paper,@xenotech", new ItemStack(Items.PAPER));
		storage.addSavedFilter("#fuel", new ItemStack(Items.COAL));
		storage.addSavedFilter("old", new ItemStack(Items.COAL));
		// Adding the same filter text again replaces its item, so this filter ends up saved with
		// the ship terminal rather than paper.
		storage.addSavedFilter("paper,@xenotech", new ItemStack(XenoBlocks.ITEM_SHIP_TERMINAL.get()));
		storage.deleteSavedFilter("old");
		storage.saveAllRecordsToFile(9000001);
		storage.saveAllFiltersToFile(9000001);
		// Each line is the filter text, a semicolon and the item id. "old" was deleted, so two
		// lines remain.
		assertEquals(Set.of("paper,@xenotech;xenotech:ship_terminal", "#fuel;minecraft:coal"), filterLines(9000001));

		ItemStorage loaded = new ItemStorage();
		// A fresh storage reads both files back by the same id.
		loaded.readAllRecordsFromFile(9000001);
		loaded.readAllFiltersFromFile(9000001);
		assertEquals(4, loaded.getTotalNumberOfRecords());
		assertEquals(search(storage, ""), search(loaded, ""));
		// Saving the loaded filters under another id gives the same lines, so reading and writing
		// filters is stable.
		loaded.saveAllFiltersToFile(9000002);
		assertEquals(filterLines(9000001), filterLines(9000002));
	}
}
