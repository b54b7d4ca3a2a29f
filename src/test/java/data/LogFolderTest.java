/*
 * Writes small CSV logs into a JUnit TemporaryFolder, which is deleted after each test, and reads
 * them with AccountData, OrderData and ExecData. The tests check that a profit beyond the int
 * range survives as a long. They also check that order and execution rows for days 59 to 61 come
 * back unchanged and that reading leaves no file open. OrderData and ExecData are singletons, so
 * their state carries across tests.
 */
package data;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Log files written for the case into a temporary folder, read as TabbedPaneFrame reads them.
 */
public class LogFolderTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File write(String name, String... lines) throws IOException {
		File file = folder.newFile(name);
		Files.write(file.toPath(), Arrays.asList(lines));
		return file;
	}

	/**
	 * Counts the entries of /proc/self/fd, one for each descriptor the process has open; this
	 * works only where /proc exists.
	 */
	private static int openFiles() {
		return new File("/proc/self/fd").list().length;
	}

	@Test
	public void unrealizedProfitBeyondTheIntRangeIsRead() throws IOException {
		AccountData account = new AccountData();
		account.setFiles(new File[] {write("1_1_account.csv", "Date,Session,LoginName",
				"1,1,yamada,ym01,0,2,0,0,0,2,1000000000,3000000000,0,600000")}, new File[0]);
		account.readData("yamada");
		assertEquals(3000000000L, account.getUnrealizedProfit()[0]);
	}

	@Test
	public void ordersAndExecutionsOfDaysSixtyAndUpAreKeptAndTheirFilesClosed() throws IOException {
		File[] orders = new File[3], executions = new File[3];
		String[] order = new String[3], execution = new String[3];
		for (int i = 0; i < 3; i++) {
			// Days 59, 60 and 61, one order and one execution file each.
			int day = 59 + i;
			order[i] = day + ",1,11:01:01,yamada,Order," + day + ",j30,1,2,2,2998,2,0.5";
			execution[i] = day + ",1,yamada," + day + ",2995,2," + day;
			orders[i] = write(day + "_1_order.csv", "Date,Session,RealTime,LoginName", order[i]);
			executions[i] = write(day + "_1_execution.csv", "ContractDate,ContractSession,LoginName", execution[i]);
		}
		// Counted before reading; the same count afterwards means every file opened by the readers
		// was closed.
		int open = openFiles();
		OrderData.getInstance().setFiles(orders);
		OrderData.getInstance().readData("yamada");
		ExecData.getInstance().setFiles(executions);
		ExecData.getInstance().readData("yamada");
		assertEquals(open, openFiles());
		// The member's rows come back whole, in file order, without their header lines.
		assertEquals(Arrays.asList(order), OrderData.getInstance().getOrder());
		assertEquals(Arrays.asList(execution), ExecData.getInstance().getExec());
	}
}
