/*
 * Checks PriceData, VolumeData and AccountData against series worked out from the sample folder.
 * Prices are read once into the PriceData singleton, while the volume and account readers are
 * handed the session and settlement account files that TestSupport.list sorts.
 */
package data;

import static GUI.TestSupport.LOG;
import static GUI.TestSupport.list;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import GUI.SessionAccountFileFilter;
import GUI.SettlementFileFilter;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The series that TabbedPaneFrame hands to the panels, worked out by hand from stubs/log.
 */
public class ChartDataTest {
	private static final PriceData price = PriceData.getInstance();

	@BeforeClass
	public static void readPrices() {
		price.setFiles(new File(LOG, "price.csv"));
		price.read();
	}

	@Test
	public void chartsGetPriceSpreadVolumePositionAndProfit() {
		int[] spot = price.getSpotPrice(), future = price.getFuturePrice(), spread = price.getSpread();
		// The spot series has 21 entries, one per board of the term.
		assertEquals(21, spot.length);
		assertArrayEquals(new int[] {3005, 3082, 3030}, new int[] {spot[1], spot[7], spot[20]});
		assertArrayEquals(new int[] {3002, 3073, -1}, new int[] {future[1], future[7], future[20]});
		assertArrayEquals(new int[] {-5, 3, 9}, new int[] {spread[0], spread[1], spread[7]});

		File[] accounts = list("account", new SessionAccountFileFilter());
		VolumeData volume = VolumeData.getInstance();
		volume.readData(accounts);
		// Twenty volumes, one per day and session.
		assertArrayEquals(new int[] {2, 5, 2, 1, 4, 2, 4, 6, 4, 4, 4, 3, 6, 8, 0, 6, 4, 6, 1, 9}, volume.getVolumeInt());

		AccountData account = new AccountData();
		account.setFiles(accounts, list("account", new SettlementFileFilter()));
		// setFiles must come before readData, which picks out the given member's rows.
		account.readData("suzuki");
		assertArrayEquals(new int[] {-4, -3, -2, -4, -6, -7, -9, -9, -10, -12, -15, -16, -19, -22, -25, -28, -31, -30, -32, -31},
				account.getPosition());
		// Profit has 21 entries, one more than the 20 positions above.
		long[] profit = account.getUnrealizedProfit();
		assertEquals(21, profit.length);
		assertArrayEquals(new long[] {200000, -7750000, -10390000}, new long[] {profit[0], profit[19], profit[20]});
	}

	@Test
	public void priceDataSkipsDayZeroAndTakesTheTermFromTheLastRows() {
		assertEquals(2990, price.getSpotPrice()[0]); // not day 0's 2980
		// The term is 11 days of 2 boards each, taken from the last rows of the price file.
		assertEquals(11, price.getDaysPerTerm());
		assertEquals(2, price.getBoardsPerDay());
	}
}
