/*
 * Follows the start-up path: InitPanel's Select button opens a folder chooser, approving the
 * sample folder hides InitPanel and shows a MainPanel that lists the members, and Display with the
 * box checked writes yamada's log. A second test feeds file names to the two account filters.
 * Lookups go through TestSupport.find and window, which poll for up to ten seconds for windows
 * opened on the event thread.
 */
package GUI;

import static GUI.TestSupport.find;
import static GUI.TestSupport.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class InitPanelTest {

	@Test
	public void selectingTheLogFolderListsMembersAndHandsOnRowsInOrder() throws Exception {
		InitPanel init = new InitPanel("init");
		init.setVisible(true);
		JButton select = find(init.getContentPane(), JButton.class, "Select");
		// invokeLater leaves the test thread free while the chooser dialog is open, so it can poll
		// for that dialog.
		SwingUtilities.invokeLater(select::doClick);
		JFileChooser chooser = find(window(JDialog.class, "Select Log Folder").getContentPane(), JFileChooser.class, null);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(TestSupport.LOG);
			chooser.approveSelection();
		});
		// An empty prefix matches a MainPanel of any title.
		MainPanel main = window(MainPanel.class, "");
		JComboBox<?> names = find(main.getContentPane(), JComboBox.class, null);
		List<Object> members = new ArrayList<Object>();
		for (int i = 0; i < names.getItemCount(); i++) members.add(names.getItemAt(i));
		// The members must come in this order, which is not alphabetical.
		assertEquals(Arrays.asList("yamada", "suzuki", "tanaka"), members);
		assertFalse(init.isVisible());

		// No member is chosen, so Display acts on the first item, yamada.
		SwingUtilities.invokeAndWait(() -> {
			find(main.getContentPane(), JCheckBox.class, null).setSelected(true);
			find(main.getContentPane(), JButton.class, "Display").doClick();
		});
		List<String> log = TestSupport.lines("yamada_log.csv");
		List<String> expected = new ArrayList<String>(), rows = new ArrayList<String>();
		// Expected prefixes run day 1 session 1, day 1 session 2, and so on up to day 10 session
		// 2, twenty rows in all.
		for (int day = 1; day <= 10; day++) {
			for (int session = 1; session <= 2; session++) expected.add(day + "," + session + ",yamada");
		}
		// Rows from index 2 up to the first empty line are cut before ",ym01", so
		// "1,1,yamada,ym01,..." becomes "1,1,yamada"; a row without ",ym01" would make substring
		// throw.
		for (String row : log.subList(2, log.indexOf(""))) rows.add(row.substring(0, row.indexOf(",ym01")));
		assertEquals(expected, rows);
	}

	@Test
	public void accountFiltersSplitSettlementFilesAndDropMarketMakers() {
		SessionAccountFileFilter accounts = new SessionAccountFileFilter();
		SettlementFileFilter settlements = new SettlementFileFilter();
		assertTrue(accounts.accept(null, "3_1_account.csv"));
		assertFalse(settlements.accept(null, "3_1_account.csv"));
		assertFalse(accounts.accept(null, "Settlement_account.csv"));
		assertTrue(settlements.accept(null, "Settlement_account.csv"));
		assertFalse(accounts.accept(null, "3_1_MM_account.csv"));
		assertFalse(settlements.accept(null, "3_1_MM_account.csv"));
	}
}
