/*
 * Static helpers that read or act on the client game singleton at call time: opening the villager
 * dialog, deriving names for per-server or per-world storage, and exposing the local player,
 * level, integrated-server level, mouse position and movement input. Nothing is cached, so each
 * result reflects the current connection and player. The input getters read player.input directly,
 * so callers should check hasLocalInput first.
 */
package com.landabex.xenotech.client;

import com.landabex.xenotech.client.gui.screens.DialogScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SectionBufferBuilderPack;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.apache.commons.lang3.StringUtils;

public class XenoTechClientHooks {
	public static void openVillagerDialog(Villager villager) {
		Minecraft.getInstance().setScreen(new DialogScreen(villager));
	}
	
	/**
	 * Replaces each run of non-word characters with "_", so "My Server!" becomes "My_Server_". If
	 * only underscores remain, as with "???" becoming "_", the server address is used instead.
	 * With no current server it returns "offline".
	 */
	public static String getMultiplayerFolderName() {
		if (Minecraft.getInstance().getCurrentServer() != null) {
			String folderName = Minecraft.getInstance().getCurrentServer().name;
			folderName = folderName.replaceAll("\\W+", "_").trim();
			if (StringUtils.isEmpty(folderName.replaceAll("_", ""))) {
				folderName = Minecraft.getInstance().getCurrentServer().ip;
			}
			return folderName;
		} else {
			return "offline";
		}
	}
	
	/**
	 * Returns null when no integrated server is running, for example while connected to a remote
	 * server.
	 */
	public static String getSingleplayerLevelName() {
		if (Minecraft.getInstance().hasSingleplayerServer()) {
			return Minecraft.getInstance().getSingleplayerServer().getWorldData().getLevelName();
		} else {
			return null;
		}
	}
	
	public static Player localPlayer() {
		return Minecraft.getInstance().player;
	}
	
	public static Level clientLevel() {
		return Minecraft.getInstance().level;
	}
	
	public static boolean hasSingleplayerServer() {
		return Minecraft.getInstance().hasSingleplayerServer();
	}
	
	/**
	 * Null when there is no integrated server; otherwise whatever the server returns for that
	 * dimension key.
	 */
	public static ServerLevel singleplayerLevel(ResourceKey<Level> dimension) {
		IntegratedServer server = Minecraft.getInstance().getSingleplayerServer();
		return server != null ? server.getLevel(dimension) : null;
	}
	
	public static double mouseX() {
		return Minecraft.getInstance().mouseHandler.xpos();
	}
	
	public static double mouseY() {
		return Minecraft.getInstance().mouseHandler.ypos();
	}
	
	/**
	 * The input getters below dereference player and input without checks and throw
	 * NullPointerException if either is null.
	 */
	public static boolean hasLocalInput() {
		LocalPlayer player = Minecraft.getInstance().player;
		return player != null && player.input != null;
	}
	
	public static boolean inputHasForwardImpulse() {
		return Minecraft.getInstance().player.input.hasForwardImpulse();
	}
	
	public static float inputForwardImpulse() {
		return Minecraft.getInstance().player.input.forwardImpulse;
	}
	
	public static boolean inputLeft() {
		return Minecraft.getInstance().player.input.left;
	}
	
	public static boolean inputRight() {
		return Minecraft.getInstance().player.input.right;
	}
	
	public static boolean inputJumping() {
		return Minecraft.getInstance().player.input.jumping;
	}
	
	/**
	 * Takes any object and does nothing unless it is a SectionBufferBuilderPack.
	 */
	public static void discardBufferBuilderPack(Object pack) {
		if (pack instanceof SectionBufferBuilderPack bufferPack) {
			bufferPack.discardAll();
		}
	}
}
