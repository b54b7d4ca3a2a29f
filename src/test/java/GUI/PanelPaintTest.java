/*
 * Paints chart panels into off-screen images through TestSupport.paint and checks where pixels of
 * a given colour land. The first test takes the five panels of a real frame over the sample, with
 * prices read once into the PriceData singleton. The other tests build single panels from small
 * arrays and trace the expected pixel rows by hand.
 */
package GUI;

import static GUI.TestSupport.LOG;
import static GUI.TestSupport.paint;
import static GUI.TestSupport.topmost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import data.PriceData;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.DebugGraphics;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;

import org.junit.BeforeClass;
import org.junit.Test;

public class PanelPaintTest {
	private static final File PRICE = new File(LOG, "price.csv");

	@BeforeClass
	public static void readPrices() {
		PriceData.getInstance().setFiles(PRICE);
		PriceData.getInstance().read();
	}

	@Test
	public void eachTabPaintsItsChartOfTheSample() {
		JTabbedPane tabs = TestSupport.tabs("suzuki", PRICE);
		// One line colour per tab, in the order Price, Spread, Volume, Position, UnrealizedProfit;
		// each tab only needs some pixel of its colour in column 300.
		Color[] lines = {Color.BLUE, Color.RED, Color.ORANGE, Color.MAGENTA, Color.RED};
		for (int i = 0; i < lines.length; i++) {
			BufferedImage image = paint((JComponent) tabs.getComponentAt(i), 550, 300);
			assertNotEquals(tabs.getTitleAt(i), -1, topmost(image, lines[i], 300));
		}
	}

	@Test
	public void priceLineStaysBelowTheTopWhenThePriceEndsOverFifty() {
		// 3082 rounds up to a top of 3100 (pmin 2980): the line ends at (150, 18 * 300/120).
		BufferedImage image = paint(new PricePanel(1, 2, new int[] {3000, 3082}, new int[] {-1, -1}), 250, 350);
		// topmost scans column 150 from the top, so the first blue pixel is the line's end: 18 is
		// 3100 - 3082, 120 is 3100 - 2980, and 18 * 300 / 120 = 45.
		assertEquals(45, topmost(image, Color.BLUE, 150));
	}

	@Test
	public void positionLineDropsToZeroFromTheLastPoint() {
		// Range -10..20 at 10 px a unit: the last point, -10, lies at y 300, where the drop starts.
		BufferedImage image = paint(new PositionPanel("t", 1, 2, new int[] {10, -10}), 250, 350);
		// The delta of 1 allows one pixel of rounding.
		assertEquals(300, topmost(image, Color.MAGENTA, 150), 1);
	}

	@Test
	public void axisLabelsStandAtTheirGridLines() {
		// Volumes up to 9 give an axis of 0 to 10, whose five inner lines stand at 8.3, 6.7, 5, 3.3 and 1.7.
		final List<String> labels = new ArrayList<String>();
		VolumePanel panel = new VolumePanel("t", 1, 2, new int[] {2, 9});
		// paint first sizes the panel to 250 by 350; the DebugGraphics subclass then records only
		// the strings drawn at x 12, the label column.
		panel.paintComponent(new DebugGraphics(paint(panel, 250, 350).getGraphics()) {
			@Override
			public void drawString(String text, int x, int y) {
				if (x == 12) labels.add(text);
			}
		});
		// Labels come as the bottom 0, the top 10, and then the inner values rounded up: 8.3 gives
		// 9, 3.3 gives 4 and 5 stays 5.
		assertEquals(Arrays.asList("0", "10", "9", "7", "5", "4", "2"), labels);
	}
}
