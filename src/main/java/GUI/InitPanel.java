/*
 * Shows a small start-up window whose Select button lets the user pick a log folder, then gathers
 * the log files under that folder and passes them to a new MainPanel. The constructor sizes the
 * frame and calls display to build the label and button, and the nested listener does the file
 * work only when the dialog is approved. The price file is loaded into the shared PriceData
 * instance before MainPanel is built, so that data is already read when the next window appears.
 */
package GUI;

import data.PriceData;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class InitPanel extends JFrame {
	private static final long serialVersionUID = 1L;
    private JPanel panel;
    private JLabel label;
    private JButton openBtn;
    private JFileChooser fChooser;
    public static final String separator = "\\";
    /**
     * コンストラクタ
     */
    public InitPanel( String title ){
		super(title);
		setSize( 250, 90 );
		display();
	}

    /**
     * 起動時のウィンドウの表示
     */

	public void display(){
       panel = new JPanel();
       label = new JLabel(" UMART..ログフォルダを選択して下さい ");
       openBtn = new JButton(" Select ");
       openBtn.addActionListener(new openListener());
       panel.add( label );
       panel.add( openBtn );
       getContentPane().add( panel,BorderLayout.CENTER );
	}

	/**
	 * Selectボタンのリスナ
	 */
	public class openListener implements ActionListener {


		public void actionPerformed( ActionEvent e){
			  //ファイル選択ダイアログを生成
				fChooser = new JFileChooser( "." );
				fChooser.setDialogTitle( "Select Log Folder");
				fChooser.setMultiSelectionEnabled(true);
				fChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				// showOpenDialog blocks until the dialog closes. Cancelling ends the whole
				// program, while an error result matches neither branch and leaves this window
				// showing.
				int ans = fChooser.showOpenDialog( null );
				if( ans == JFileChooser.CANCEL_OPTION ){
					System.exit(0); // --- プログラムを終了 ---
				}
				else if( ans == JFileChooser.APPROVE_OPTION ){
					/*****************************************************************************************
																　必要なファイルを取得しリストに格納
					*****************************************************************************************/
					String account = File.separator + "account";
					File f = new File(fChooser.getSelectedFile().getPath() + account );
					// The account subfolder is listed twice: this filter drops Settlement files
					// and names ending in _MM_account.csv, and the next listing keeps only the
					// Settlement files. listFiles returns null for a missing folder, hence the
					// null checks before each sort by path name.
					File[] folder = f.listFiles( new SessionAccountFileFilter() );
					if(folder != null) Arrays.sort(folder);
					File[] settle = f.listFiles( new SettlementFileFilter() );
					if(settle != null) Arrays.sort(settle);
					String priceCsv = File.separator + "price.csv";
					File priceFile = new File(fChooser.getSelectedFile().getPath() + priceCsv );
					String memberCsv = File.separator + "Member.csv";
					File memberFile = new File(fChooser.getSelectedFile().getPath() + memberCsv );
					String order = File.separator + "order";
					File orde = new File(fChooser.getSelectedFile().getPath() + order );
					File[] orderFile = orde.listFiles();
					if(orderFile != null) Arrays.sort(orderFile);
					String execution = File.separator + "execution";
					File exe = new File(fChooser.getSelectedFile().getPath() + execution );
					File[] execFile = exe.listFiles();
					if(execFile != null) Arrays.sort(execFile);
					PriceData pd = PriceData.getInstance();
					pd.setFiles(priceFile);
					pd.read();
					new MainPanel(
								"U-Mart ログ解析",priceFile,memberFile,execFile,orderFile,folder,settle
								).setVisible(true);
		    	    setVisible( false );  // --- ウィンドウを消す ---
				}
		 }
	}
}
