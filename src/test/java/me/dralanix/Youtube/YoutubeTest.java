package me.dralanix.Youtube;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import stub.Server;

class YoutubeTest {
	@TempDir
	File plugins;
	final Server server = new Server();
	final List<String> messages = new ArrayList<>();
	/**
	 * Both senders write to the same list; only their type tells them apart, since Player extends
	 * CommandSender.
	 */
	final Player player = messages::add;
	final CommandSender console = messages::add;

	/** Enables the plugin as the server does, with config.yml written first when given; returns what it printed. */
	String enable(String config) throws Exception {
		if (config != null) {
			Files.createDirectories(configFile().getParent());
			Files.writeString(configFile(), config);
		}
		// System.out is swapped for a buffer while loading so the startup lines can be asserted,
		// and restored in finally so a failing load does not leave later output captured.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, UTF_8));
		try {
			// The test class loader supplies plugin.yml and the main class, and the data folder
			// becomes plugins/<name>, which configFile takes to be Youtube.
			server.load(getClass().getClassLoader(), plugins);
		} finally {
			System.setOut(out);
		}
		return printed.toString(UTF_8);
	}

	Path configFile() {
		return plugins.toPath().resolve("Youtube/config.yml");
	}

	@Test
	void enableWritesEveryDefaultUnderTheHeader() throws Exception {
		String printed = enable(null);
		// The version is followed directly by "wurde", with no space between.
		assertTrue(printed.matches("Das Plugin Youtube mit der Version \\d\\S*wurde erfolgreich geladen!\\R\\[Server.example\\] Erfolgreich config.yml geladen!\\R"), printed);
		String config = Files.readString(configFile());
		assertTrue(config.startsWith("# Youtube Plugin by ExampleDev!\nYoutube:\n  Chat: Server.example\n"), config);
		assertTrue(config.endsWith("    Adventages:\n      '1': Nick Funktion + Nick Item.\n      '2': Viele Premium Rechte.\n"), config);
		// Lines containing ": " are key-value entries, since section lines end in a bare colon, so
		// 21 counts every default written.
		assertEquals(21, config.lines().filter(line -> line.contains(": ")).count(), config);
	}

	@Test
	void enableKeepsTheOwnersValuesAndAddsTheMissingDefaults() throws Exception {
		String printed = enable("Youtube:\n  Chat: MeinServer\n");
		assertTrue(printed.endsWith("[MeinServer] Erfolgreich config.yml geladen!" + System.lineSeparator()), printed);
		String config = Files.readString(configFile());
		assertTrue(config.contains("  Chat: MeinServer\n"), config);
		// Still 21 with the owner's Chat kept shows the defaults were merged, not duplicated.
		assertEquals(21, config.lines().filter(line -> line.contains(": ")).count(), config);
	}

	@Test
	void ytShowsTheYoutuberRankToAPlayerButNoSixthEntryWithoutTheFifth() throws Exception {
		// Keys 5 and 6 load as strings through FileConfiguration.section; entry 6 is on but 5 is
		// not, and neither is shown, so 13 lines remain.
		enable("Youtube:\n  Chat: MeinServer\n  Youtuber:\n    Adventages:\n      5: Fünf\n      6: Sechs\n      'On':\n        6: 'On'\n");
		assertTrue(server.dispatch(player, "/yt"));
		assertEquals("§6[§2MeinServer§6] §cBedingungen für den §5Youtuber §cRang:", messages.get(0));
		assertEquals("§61. §c100 aktive Abonnenten.", messages.get(2));
		assertEquals("§6[§2MeinServer§6] §cVorteile mit dem §5Youtuber §cRang:", messages.get(8));
		assertEquals("§64. §cAlle Premium Rechte.", messages.get(12));
		assertEquals(13, messages.size());
	}

	@Test
	void ytShowsEntriesFiveAndSixWhenBothAreOn() throws Exception {
		enable("Youtube:\n  Youtuber:\n    Adventages:\n      5: Fünf\n      6: Sechs\n      'On':\n        5: 'On'\n        6: 'On'\n");
		// Without the slash, since dispatch makes it optional.
		server.dispatch(player, "yt");
		// The first 13 lines match the previous test's output, so the new entries start at index
		// 13.
		assertEquals(List.of("§65. §cFünf", "§66. §cSechs"), messages.subList(13, messages.size()));
	}

	@Test
	void ytFromTheConsoleGivesTheUsage() throws Exception {
		enable(null);
		// The plugin returns false, so dispatch sends the usage with <command> replaced by the
		// label.
		assertFalse(server.dispatch(console, "yt"));
		assertEquals(List.of("/yt"), messages);
	}

	@Test
	void vipShowsThePremiumSectionToAPlayerWithEntryThreeAlone() throws Exception {
		enable("Youtube:\n  Premium+:\n    Adventages:\n      3: Drei\n      4: Vier\n      'On':\n        3: 'On'\n");
		assertTrue(server.dispatch(player, "/VIP+"));
		assertEquals("§6[§2Server.example§6] §cBedingungen für den §6VIP+ §cRang:", messages.get(0));
		assertEquals("§61. §c50 aktive Abonnenten.", messages.get(2));
		assertEquals(List.of("§62. §cViele Premium Rechte.", "§63. §cDrei"), messages.subList(10, messages.size()));
	}

	@Test
	void vipFromTheConsoleIsForPlayersOnly() throws Exception {
		enable(null);
		// Command lookup ignores case, so "vip+" reaches the VIP+ command.
		assertTrue(server.dispatch(console, "vip+"));
		assertEquals(List.of("Nur ausführbar für Spieler!"), messages);
	}
}
