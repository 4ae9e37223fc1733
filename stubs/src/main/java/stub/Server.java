// Stand-in of the server that hosts Bukkit plugins, not a Minecraft server: it loads the jars in plugins/,
// then runs each line typed on standard input as a command, as the console or, behind "@Name ", as that player.
package stub;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.TreeMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	/** Each command's name as its plugin.yml declares it, found without case, with the plugin that declares it. */
	private final TreeMap<String, JavaPlugin> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, UTF_8));
		Server server = new Server();
		File plugins = new File("plugins");
		plugins.mkdirs();
		File[] jars = plugins.listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars) {
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()), plugins);
		}
		CommandSender console = System.out::println;
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (line.startsWith("@")) {
				String[] words = line.substring(1).split(" ", 2);
				Player player = message -> System.out.println(words[0] + ": " + message);
				server.dispatch(player, words.length > 1 ? words[1] : "");
			} else if (!line.isBlank()) {
				server.dispatch(console, line);
			}
		}
	}

	/** Reads the plugin.yml that the loader holds, creates its main class, hands it its description and data folder, and enables it. */
	public void load(ClassLoader loader, File plugins) throws Exception {
		PluginDescriptionFile description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(plugins, description.getName()));
		for (String name : description.getCommands().keySet()) {
			commands.put(name, plugin);
		}
		plugin.onEnable();
	}

	/** Runs a command line, its slash optional, for the sender; the sender gets the usage when the plugin returns false. */
	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split(" +");
		String label = words[0];
		JavaPlugin plugin = commands.get(label);
		if (plugin == null) {
			sender.sendMessage("Unbekannter Befehl: " + label);
			return false;
		}
		String name = commands.ceilingKey(label);
		if (plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 1, words.length))) {
			return true;
		}
		sender.sendMessage(String.valueOf(plugin.getDescription().getCommands().get(name).get("usage")).replace("<command>", label));
		return false;
	}
}
