/*
 * Builds a window of five chart tabs for one agent. init reads account, volume, order and
 * execution data and copies days per term and boards per day from the shared PriceData instance.
 * It then hands arrays from those sources to each panel. getDayData has to run before the panels
 * are built, because each panel keeps the day counts it is given. Choosing a tab retitles the
 * window with the agent name and that tab's title.
 */
package GUI;

import data.AccountData;
import data.CreateCsv;
import data.ExecData;
import data.OrderData;
import data.PriceData;
import data.VolumeData;

import java.io.File;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TabbedPaneFrame extends JFrame implements ChangeListener{ 
	private static final long serialVersionUID = 1L;
	private JTabbedPane tabbedPane;
	private String agentName;
	private boolean createCsv;
	private File[] folder;
	private File[] execution, order, settlement;

	private int daysPerTerm,boardsPerDay;
	
	public TabbedPaneFrame(String name, File[] simulationResult, boolean csv,
			File simulationPrice, File[] ord, File[] exec, File[] settle){
		super(name);
		agentName=name;
		// simulationResult feeds both the account and the volume data.
		folder=simulationResult;/**今回のシミュレーションのフォルダ*/
		createCsv=csv;//CsvFile作成フラグ
		execution = exec;
		order = ord;
		settlement = settle;
		setSize(550, 350);
		init();
	}
	
	/**
	 * 重要。ここをもとにして見る画面を決めてる
	 */
	public void init(){
	

		tabbedPane = new JTabbedPane();
		tabbedPane.addChangeListener(this);
		getContentPane().add(tabbedPane);

		// The account data comes from the simulation folder plus the settlement files. It feeds
		// the CSV export and the position and unrealized-profit tabs.
		AccountData accountData = new AccountData();
		accountData.setFiles(folder, settlement);
		accountData.readData(agentName);
		// PriceData is not read here; its spot, future and spread arrays and day counts are used
		// as the instance already holds them.
		PriceData priceData = PriceData.getInstance();
		VolumeData volumeData = VolumeData.getInstance();
		volumeData.readData(folder);
		this.getDayData(priceData);
		



		OrderData orderData = OrderData.getInstance();
		orderData.setFiles(order);
		orderData.readData(agentName);
		ExecData execData = ExecData.getInstance();
		execData.setFiles(execution);
		execData.readData(agentName);

		// The CSV is written only when the flag is set, and it uses the account data already read
		// above.
		if(createCsv) new CreateCsv(agentName, accountData);

		/**
		ここで作成した画面を追加している。
		*/
		tabbedPane.add("   Price    ", new PricePanel(daysPerTerm, boardsPerDay, priceData.getSpotPrice(),priceData.getFuturePrice()));
		
		// The spread panel also gets the future prices, so that boards with a negative future
		// price are left out of its scale and bars.
		tabbedPane.add("   Spread   ", new SpreadPanel(daysPerTerm, boardsPerDay, priceData.getSpread(),priceData.getFuturePrice()));
		
		tabbedPane.add("   Volume   "   , new VolumePanel(agentName, daysPerTerm, boardsPerDay, volumeData.getVolumeInt()));
		tabbedPane.add("  Position  "	, new PositionPanel(agentName, daysPerTerm, boardsPerDay, accountData.getPosition()));
		tabbedPane.add("UnrealizedProfit", new ProfitPanel(agentName, daysPerTerm, boardsPerDay, accountData.getUnrealizedProfit()));

	}
	
	public void stateChanged(ChangeEvent event) {
		setTitle(agentName+"  "+tabbedPane.getTitleAt(tabbedPane.getSelectedIndex()));
	}
	
	public void getDayData(PriceData priceData) {
		daysPerTerm = priceData.getDaysPerTerm();
		boardsPerDay = priceData.getBoardsPerDay();
	}
}
