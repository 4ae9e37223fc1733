// Stand-in of Bukkit's Player: a player, as a CommandSender.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
}
