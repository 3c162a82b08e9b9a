// Stand-in for Minecraft's ServerData: only the members this mod calls. A multiplayer server entry.
package net.minecraft.client.multiplayer;

public class ServerData {
    public String name;
    public String ip;
}
