/*
 * Bukkit plugin that, when enabled, fills config.yml with German default texts for two ranks and
 * saves it, then answers the yt and vip+ commands by sending those texts to the player as
 * formatted chat lines. LoadConfig runs during onEnable, so the default keys exist before any
 * command arrives. onCommand reads each line from the in-memory config on every call, so the text
 * shown is whatever was loaded at enable time, plus any defaults that were added then.
 */
package me.dralanix.Youtube;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Youtube extends JavaPlugin {

	@Override
    public void onEnable() {
        super.onEnable();
        // The version comes from the plugin's description, which Bukkit reads from plugin.yml.
        String PluginVersion = this.getDescription().getVersion();
        System.out.println("Das Plugin Youtube mit der Version " +  PluginVersion + "wurde erfolgreich geladen!");
        // Runs after the startup message, so the load confirmation always prints second.
        LoadConfig ();
       
	}
	
		      
	      /**
	       * Reloads first so values already saved in the file are kept. copyDefaults(true) then
	       * fills in only the keys that are still missing, and saveConfig writes the merged result
	       * back. Without the reload, edits made to the file would not be in memory.
	       */
	      private void LoadConfig() {
	              this.reloadConfig();
	              this.getConfig().options().header("Youtube Plugin by ExampleDev!"); 
	              
	              // Used as the bracketed tag at the start of every heading and in the load
	              // message, for example "[Server.example]".
	              this.getConfig().addDefault("Youtube.Chat", "Server.example");
	              
	          	  // Request.1 and Request.2 are the two halves of a heading, with the rank name
	          	  // inserted between them, giving "Bedingungen für den Youtuber Rang:".
	          	  this.getConfig().addDefault("Youtube.Youtuber.Request.1", "Bedingungen f\u00fcr den");
	              this.getConfig().addDefault("Youtube.Youtuber.Request.2", "Rang:");
	              this.getConfig().addDefault("Youtube.Youtuber.Request.Subscribers", "100 aktive Abonnenten.");
	              this.getConfig().addDefault("Youtube.Youtuber.Request.Content", "Einen guten Content.");
	              this.getConfig().addDefault("Youtube.Youtuber.Request.Clicks", "500 Clicks im Monat.");
	              this.getConfig().addDefault("Youtube.Youtuber.Request.ServerReview", "Mindestens eine Servervorstellung vom Server Netzwerk Server.example");
	              this.getConfig().addDefault("Youtube.Youtuber.Request.ServerVideo", "Mindestens ein Video vom Server Netzwerk Server.example im Monat.");
	          	
	          	  // Only entries 1 to 4 get defaults. Entries 5 and 6 and their On switches must
	          	  // be added to the file by hand.
	          	  this.getConfig().addDefault("Youtube.Youtuber.Adventages.1", "Nick Funktion + Nick Item.");
	          	  this.getConfig().addDefault("Youtube.Youtuber.Adventages.2", "Schutzschild (St\u00f6\u00dft andere Spieler weg).");
	          	  this.getConfig().addDefault("Youtube.Youtuber.Adventages.3", "Silentlobby.");
	          	  this.getConfig().addDefault("Youtube.Youtuber.Adventages.4", "Alle Premium Rechte.");
	          	
	          	
	          	  this.getConfig().addDefault("Youtube.Premium+.Request.1", "Bedingungen f\u00fcr den");
	              this.getConfig().addDefault("Youtube.Premium+.Request.2", "Rang:");
	              this.getConfig().addDefault("Youtube.Premium+.Request.Subscribers", "50 aktive Abonnenten.");
	              this.getConfig().addDefault("Youtube.Premium+.Request.Content", "Einen guten Content.");
	              this.getConfig().addDefault("Youtube.Premium+.Request.Clicks", "250 Clicks im Monat.");
	              this.getConfig().addDefault("Youtube.Premium+.Request.ServerReview", "Minestens eine Servervorstellung vom Server Netzwerk Server.example");
	              this.getConfig().addDefault("Youtube.Premium+.Request.ServerVideo", "Mindestens zwei Videos vom Server Netzwerk Server.example im Monat.");
	              
	          	  this.getConfig().addDefault("Youtube.Premium+.Adventages.1", "Nick Funktion + Nick Item.");
	          	  this.getConfig().addDefault("Youtube.Premium+.Adventages.2", "Viele Premium Rechte.");
		          	
	          	  // Without this, the defaults registered above would not be written out by
	          	  // saveConfig.
	          	  this.getConfig().options().copyDefaults(true);
	              this.saveConfig();
	              // Read after the defaults are merged, so this prints either the configured tag
	              // or the default one.
	              System.out.println("[" + this.getConfig().getString("Youtube.Chat") + "] Erfolgreich config.yml geladen!");

	            }		      
	      
	      
	  	 /**
	  	  * Returns true when a listing was sent or a console sender was refused, and false
	  	  * otherwise. A non-player running yt skips the first block and, not matching vip+, also
	  	  * gets false.
	  	  */
	  	 public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        	// Stays null for console and other non-player senders, which the vip+ branch checks.
        	Player player = null;
        	if (sender instanceof Player)  {
        		player = (Player) sender;
        		if (command.getName().equalsIgnoreCase("yt")) {
        			player.sendMessage("\u00a76[\u00a72" + this.getConfig().getString("Youtube.Chat") + "\u00a76] \u00a7c" + this.getConfig().getString("Youtube.Youtuber.Request.1") + " \u00a75Youtuber \u00a7c" + this.getConfig().getString("Youtube.Youtuber.Request.2"));
            		// The blank message adds a spacer line between the requirements and the
            		// advantages.
            		player.sendMessage("");
            		player.sendMessage("\u00a761. \u00a7c"+this.getConfig().getString("Youtube.Youtuber.Request.Subscribers"));
            		player.sendMessage("\u00a762. \u00a7c"+this.getConfig().getString("Youtube.Youtuber.Request.Content"));
            		player.sendMessage("\u00a763. \u00a7c"+this.getConfig().getString("Youtube.Youtuber.Request.Clicks"));
            		player.sendMessage("\u00a764. \u00a7c"+this.getConfig().getString("Youtube.Youtuber.Request.ServerReview"));
            		player.sendMessage("\u00a765. \u00a7c"+this.getConfig().getString("Youtube.Youtuber.Request.ServerVideo"));
            		player.sendMessage("");
            		player.sendMessage("\u00a76[\u00a72" + this.getConfig().getString("Youtube.Chat") + "\u00a76] \u00a7cVorteile mit dem \u00a75Youtuber \u00a7cRang:");
            		player.sendMessage("\u00a761. \u00a7c"+this.getConfig().getString("Youtube.Youtuber.Adventages.1"));
            		player.sendMessage("\u00a762. \u00a7c"+this.getConfig().getString("Youtube.Youtuber.Adventages.2"));
            		player.sendMessage("\u00a763. \u00a7c"+this.getConfig().getString("Youtube.Youtuber.Adventages.3"));
            		player.sendMessage("\u00a764. \u00a7c"+this.getConfig().getString("Youtube.Youtuber.Adventages.4"));
            		
            		// Writing "On".equals(...) avoids a null dereference when the switch key is
            		// absent. Entry 6 is checked only inside entry 5's block, so with On.5
            		// missing, On.6 = "On" still shows only four advantages.
            		if("On".equals(this.getConfig().getString("Youtube.Youtuber.Adventages.On.5"))) {
            			player.sendMessage("\u00a765. \u00a7c"+this.getConfig().getString("Youtube.Youtuber.Adventages.5"));
            			if("On".equals(this.getConfig().getString("Youtube.Youtuber.Adventages.On.6"))) {
                			player.sendMessage("\u00a766. \u00a7c"+this.getConfig().getString("Youtube.Youtuber.Adventages.6"));
                		}
            		}
            		

        			return true;
        			}
        		}
        	
        	// Reached by any sender whose command was not yt, including console.
        	if (command.getName().equalsIgnoreCase("vip+")) {
        	// Only a null player, meaning a non-player sender, reaches this refusal. It returns
        	// true so Bukkit shows no usage text.
        	if (player == null) {
        		sender.sendMessage("Nur ausf\u00fchrbar f\u00fcr Spieler!");
        		return true;
        	}
        	player.sendMessage("\u00a76[\u00a72" + this.getConfig().getString("Youtube.Chat") + "\u00a76] \u00a7c" + this.getConfig().getString("Youtube.Premium+.Request.1") + " \u00a76VIP+ \u00a7c" + this.getConfig().getString("Youtube.Premium+.Request.2"));
    		player.sendMessage("");
    		player.sendMessage("\u00a761. \u00a7c"+this.getConfig().getString("Youtube.Premium+.Request.Subscribers"));
    		player.sendMessage("\u00a762. \u00a7c"+this.getConfig().getString("Youtube.Premium+.Request.Content"));
    		player.sendMessage("\u00a763. \u00a7c"+this.getConfig().getString("Youtube.Premium+.Request.Clicks"));
    		player.sendMessage("\u00a764. \u00a7c"+this.getConfig().getString("Youtube.Premium+.Request.ServerReview"));
    		player.sendMessage("\u00a765. \u00a7c"+this.getConfig().getString("Youtube.Premium+.Request.ServerVideo"));
    		player.sendMessage("");
    		player.sendMessage("\u00a76[\u00a72" + this.getConfig().getString("Youtube.Chat") + "\u00a76] \u00a7cVorteile mit dem \u00a76VIP+ \u00a7cRang:");
    		player.sendMessage("\u00a761. \u00a7c"+this.getConfig().getString("Youtube.Premium+.Adventages.1"));
    		player.sendMessage("\u00a762. \u00a7c"+this.getConfig().getString("Youtube.Premium+.Adventages.2"));
    		
    		// Uses the same nesting as the Youtuber list: entry 4 can appear only when entry 3 is
    		// switched on.
    		if("On".equals(this.getConfig().getString("Youtube.Premium+.Adventages.On.3"))) {
    			player.sendMessage("\u00a763. \u00a7c"+this.getConfig().getString("Youtube.Premium+.Adventages.3"));
    			if("On".equals(this.getConfig().getString("Youtube.Premium+.Adventages.On.4"))) {
        			player.sendMessage("\u00a764. \u00a7c"+this.getConfig().getString("Youtube.Premium+.Adventages.4"));

        		}
    		}
    		


			return true;
        	}
        	// Commands other than yt and vip+ return false, which lets Bukkit report the usage.
        	return false;
        }  
        				

}
