/* Stand-in for Fabric API: only what the mod calls; the host fires it from its own logic. */
package net.fabricmc.fabric.api.networking.v1;

/** Sends packets to the other side; the stand-in has one process, so nothing is sent. */
public interface PacketSender {
}
