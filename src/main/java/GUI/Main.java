/*
 * Starts the program by opening the log folder selection window.
 */
package GUI;

public class Main {
	static public void main(String[] args){
		new InitPanel("U-Mart　ログ解析").setVisible(true);
    }
}
