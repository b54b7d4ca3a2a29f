/*
 * Drives the Display button of one MainPanel built over the stubs/log sample, then checks the
 * TabbedPaneFrame it opens and the CSV files written to the working directory. The display helper
 * sets the member and check box on the event thread, clicks Display and then polls for a frame
 * whose title starts with the member name. The static main and the PriceData singleton are shared
 * by every test in the class.
 */
package GUI;

import static GUI.TestSupport.LOG;
import static GUI.TestSupport.find;
import static GUI.TestSupport.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import data.PriceData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class DisplayTest {
	private static MainPanel main;

	/** The member window as InitPanel's listener opens it for stubs/log. */
	@BeforeClass
	public static void openMemberWindow() {
		// PriceData is a singleton shared with other test classes, so the class points it at the
		// sample price file and reads it before the panel is built.
		File price = new File(LOG, "price.csv");
		PriceData.getInstance().setFiles(price);
		PriceData.getInstance().read();
		// The file arrays come from TestSupport.list, sorted, and the account folder is split in
		// two: session files through one filter and settlement files through the other.
		main = new MainPanel("main", price, new File(LOG, "Member.csv"), list("execution", null), list("order", null),
				list("account", new SessionAccountFileFilter()), list("account", new SettlementFileFilter()));
	}

	private static TabbedPaneFrame display(String member, boolean csv) throws Exception {
		// invokeAndWait blocks until the click has been handled on the event thread; the frame it
		// opens is then looked up by polling for up to ten seconds.
		SwingUtilities.invokeAndWait(() -> {
			find(main.getContentPane(), JComboBox.class, null).setSelectedItem(member);
			find(main.getContentPane(), JCheckBox.class, null).setSelected(csv);
			find(main.getContentPane(), JButton.class, "Display").doClick();
		});
		return TestSupport.window(TabbedPaneFrame.class, member);
	}

	@Test
	public void displayOpensFiveTabsTitledByMemberAndTab() throws Exception {
		TabbedPaneFrame frame = display("suzuki", false);
		JTabbedPane tabs = find(frame.getContentPane(), JTabbedPane.class, null);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTitleAt(i).trim());
		assertEquals(Arrays.asList("Price", "Spread", "Volume", "Position", "UnrealizedProfit"), titles);
		// Selecting index 3, the Position tab, should retitle the frame; runs of whitespace are
		// collapsed before the title is compared.
		SwingUtilities.invokeAndWait(() -> tabs.setSelectedIndex(3));
		assertEquals("suzuki Position", frame.getTitle().replaceAll("\\s+", " ").trim());
		// With the box unchecked, no member log is written.
		assertFalse(new File("suzuki_log.csv").exists());
	}

	@Test
	public void checkBoxWritesTheMembersAccountOrdersAndExecutions() throws Exception {
		display("tanaka", true);
		List<String> log = TestSupport.lines("tanaka_log.csv");
		// The log holds "Account", a header, the rows, a line before "Order", then "Order", a
		// header, rows, a line, "Execution", a header and rows; for example, 20 account rows at
		// indexes 2 to 21 put "Order" at 23.
		int order = log.indexOf("Order"), execution = log.indexOf("Execution");
		assertEquals("Account", log.get(0));
		// The second line must equal the header line of the first session account file.
		assertEquals(TestSupport.lines(new File(LOG, "account/1_1_account.csv").getPath()).get(0), log.get(1));
		assertMember(log.subList(2, order - 1), 2, 20);
		assertMember(log.subList(order + 2, execution - 1), 3, 17);
		assertMember(log.subList(execution + 2, log.size()), 2, 17);
	}

	/**
	 * Checks the row count and that each comma-split row has the member at the given column, with
	 * the row itself as the failure message.
	 */
	private static void assertMember(List<String> rows, int column, int count) {
		assertEquals(count, rows.size());
		for (String row : rows) assertEquals(row, "tanaka", row.split(",")[column]);
	}

	@Test
	public void displayWritesVolumePerDayInOrder() throws Exception {
		display("yamada", false);
		// One sum per board: 10 days of 2 sessions.
		int[] sums = {2, 7, 2, 3, 4, 6, 4, 10, 4, 8, 4, 7, 6, 14, 0, 6, 4, 10, 1, 10};
		List<String> expected = new ArrayList<String>(Arrays.asList("Volume"));
		// Index i maps to day i / 2 + 1 and session i % 2 + 1; for example, i = 5 gives day 3,
		// session 2, sum 6.
		for (int i = 0; i < sums.length; i++) expected.add((i / 2 + 1) + "," + (i % 2 + 1) + "," + sums[i]);
		expected.addAll(Arrays.asList("", "END"));
		assertEquals(expected, TestSupport.lines("volumePerDay.csv"));
	}
}
