// Stand-in for Minecraft's GameProfile: only the members this mod calls.
package com.mojang.authlib;

public class GameProfile {
}
