/*
 * Points PriceData at a price file in a folder that does not exist, then checks that a member's
 * frame still builds five tabs and that each paints a 300 by 200 image entirely black, with no
 * line or axis pixel.
 */
package GUI;

import static GUI.TestSupport.LOG;
import static org.junit.Assert.assertEquals;

import data.PriceData;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

import org.junit.Test;

public class NoPriceTest {

	@Test
	public void withoutPriceCsvTheTabsOpenAndDrawNoChart() {
		File price = new File(LOG, "no-such-folder/price.csv");
		PriceData.getInstance().setFiles(price);
		PriceData.getInstance().read();
		JTabbedPane tabs = TestSupport.tabs("yamada", price);
		assertEquals(5, tabs.getTabCount());
		for (int i = 0; i < tabs.getTabCount(); i++) {
			BufferedImage image = TestSupport.paint((JComponent) tabs.getComponentAt(i), 300, 200);
			for (int x = 0; x < 300; x++) {
				for (int y = 0; y < 200; y++) assertEquals(Color.BLACK.getRGB(), image.getRGB(x, y));
			}
		}
	}
}
