package GUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FilenameFilter;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;

/**
 * Shared pieces of the tests: the sample log folder, Swing look-ups and painting into an image.
 */
public class TestSupport {
	/**
	 * basedir if set, else the working directory, so the sample is found from either.
	 */
	public static final File LOG = new File(System.getProperty("basedir", "."), "stubs/log");

	/** A folder of the sample, listed and sorted as InitPanel hands it on. */
	public static File[] list(String folder, FilenameFilter filter) {
		// A missing folder makes listFiles return null, and the sort then throws.
		File[] files = new File(LOG, folder).listFiles(filter);
		// Names sort character by character, so "10_1_account.csv" comes before "1_1_account.csv",
		// since '0' precedes '_'.
		Arrays.sort(files);
		return files;
	}

	/** The tabs of the window that Display opens for the member on the sample, with the given price file. */
	public static JTabbedPane tabs(String member, File price) {
		TabbedPaneFrame frame = new TabbedPaneFrame(member, list("account", new SessionAccountFileFilter()), false, price,
				list("order", null), list("execution", null), list("account", new SettlementFileFilter()));
		return find(frame.getContentPane(), JTabbedPane.class, null);
	}

	/** The first component of the given type (and button text, unless null) in the container, depth first. */
	public static <T> T find(Container container, Class<T> type, String text) {
		for (Component c : container.getComponents()) {
			// With a non-null text the match is cast to AbstractButton, so text may only be given
			// for button types.
			if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText().trim()))) {
				return type.cast(c);
			}
			// A match is returned before its own children are searched.
			if (c instanceof Container) {
				T found = find((Container) c, type, text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Waits up to ten seconds for a window of the given type whose title starts with prefix. */
	public static <T extends Window> T window(Class<T> type, String prefix) throws InterruptedException {
		// 100 tries of 100 ms each give the ten seconds.
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				// Every window is taken for a Frame or a Dialog; any other Window fails the cast.
				String title = w instanceof Frame ? ((Frame) w).getTitle() : ((Dialog) w).getTitle();
				// Only showing windows count, so windows hidden by earlier steps are passed over.
				if (type.isInstance(w) && w.isShowing() && title.startsWith(prefix)) return type.cast(w);
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no " + type.getSimpleName() + " window " + prefix);
	}

	/** The highest row of column x in the given colour, or -1. */
	public static int topmost(BufferedImage image, Color color, int x) {
		for (int y = 0; y < image.getHeight(); y++) {
			// Only an exact RGB match counts.
			if (image.getRGB(x, y) == color.getRGB()) return y;
		}
		return -1;
	}

	public static BufferedImage paint(JComponent panel, int width, int height) {
		// A TYPE_INT_RGB image starts all black, which NoPriceTest relies on.
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		// The size is set first, since the panel is painted without being laid out in a window.
		panel.setSize(width, height);
		panel.paint(image.getGraphics());
		return image;
	}

	public static List<String> lines(String name) throws Exception {
		// A relative name resolves against the working directory, where Display writes its files.
		return Files.readAllLines(new File(name).toPath());
	}
}
