package GUI;

import javax.swing.JFrame;

/**
 * 各ウィンドウの基底クラス
 */
public class Frame1 extends JFrame {
	private static final long serialVersionUID = 1L;

	public Frame1(String title){
		super(title);
	}
}
