/*
 * Second window, where the user picks an agent from the member list and may ask for CSV output
 * before opening the analysis view. init reads the member file into the shared UserListData
 * instance and fills the combo box from it, so memberFile must be set before init runs, as the
 * constructor does. Each Display click opens a new TabbedPaneFrame with the chosen name, the
 * checkbox state and the file arrays passed through unchanged.
 */
package GUI;

import data.UserListData;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class MainPanel extends JFrame{
	private static final long serialVersionUID = 1L;
	private JPanel panel1,panel2;
	private JButton displayBtn;
	private JCheckBox checkCsv;
	private JLabel userName;
	private JComboBox nameCombo;
	private String agentName;
	private File priceFile,memberFile;
	private File[] execution,order,folder,settlement;

	/**
	 * コンストラクタ
	 */
	public MainPanel(String title,File pri,File mem,File[] exec,File[] ord,File[] fold,File[] settle){
		super(title);
		setSize(230,150);
		this.priceFile = pri;
		this.memberFile = mem;
		this.execution = exec;
		this.order = ord;
		this.folder = fold;
		this.settlement = settle;
		init();
		// Closing this window ends the whole program, not just this frame.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	public void init(){
	    panel1 = new JPanel();
	    panel2 = new JPanel();
	    checkCsv = new JCheckBox("2.ログファイル(.csv)も出力する");
	    displayBtn = new JButton("Display");
	    UserListData.getInstance().read(memberFile);
		String[] member = UserListData.getInstance().getUserList();
		nameCombo = new JComboBox(member);
	    userName = new JLabel("1.ユーザーを選んでください");
	    displayBtn.addActionListener( new displayListener() );
		panel1.add(userName);
		panel1.add(nameCombo);
		panel1.add(checkCsv);
		panel2.add(displayBtn);
		getContentPane().add(panel1, BorderLayout.CENTER);
		getContentPane().add(panel2, BorderLayout.SOUTH);
	}

	/**
	 * Displayボタンのリスナ
	 */
	public class displayListener implements ActionListener {
		public void actionPerformed(ActionEvent e){
			// The listener reads the combo box directly; the agentName field changes only through
			// setUserName.
			String agentName = nameCombo.getSelectedItem().toString();
			boolean create = checkCsv.isSelected();
			new TabbedPaneFrame(agentName,folder,create,priceFile,order,execution,settlement).setVisible(true);
		}
	}

	/**
	 * ユーザー名を取得,設定するメソッド
	 */
	public void setUserName(String name) { agentName = name; }
	public String getUserName(){ return this.agentName; }

}
