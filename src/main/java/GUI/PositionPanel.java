/*
 * Draws one agent's position over the trading term as a magenta line chart on a black background,
 * with day ticks, six horizontal grid lines and a zero line. Every repaint first calls setChart,
 * which scans the position array through adjustScale to rebuild the vertical range and to note
 * whether long or short values occur. paintComponent then maps each sample to pixels from that
 * range.
 */
package GUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JPanel;

public class PositionPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	/**
	 * pmax and pmin bound the vertical range in position units; gspace is the pixel margin left of
	 * and below the plot area.
	 */
	private int pmax=-1,pmin=100000,gspace=50;
	private double hstep, vstep;
	private int daysPerTerm,boardsPerDay;
	private int spotInterval = 1;
	private int[] position;
	private boolean buyText = false,sellText = false;

	/**
	 *コンストラクタ
	 */
	PositionPanel(String name,int day,int board,int[] pos){
		this.daysPerTerm = day;
		this.boardsPerDay = board;
		this.position = pos;
	}

	/**
	 * ポジショングラフの描画メソット
	 */
	public void paintComponent(Graphics g ) {
		super.paintComponent(g); 		// 親クラスの描画メソット
		setChart();                     // 建玉チャートの範囲決定
		Dimension dm = this.getSize(); 	// 表示の大きさ（幅と長さ）を取得

		//影付きの外枠を描く
		g.setColor(Color.BLACK);
		g.fillRect(0,0,dm.width,dm.height);
		g.setColor(Color.darkGray);
		g.fillRect(1,2,0,dm.height);
		g.fillRect(1,2,dm.width,0);
		g.setColor(Color.lightGray);

		//データが無い時はグラフは描かない
		if (daysPerTerm == 0) return;

		//座標系の分割幅を計算
		//横：表示幅－マージン　÷　表示時刻数
		hstep = (double)(dm.width-gspace) / (daysPerTerm*boardsPerDay);

		//縦：表示高さ－マージン　÷　建玉幅
		vstep = (double)(dm.height-gspace) / (pmax-pmin);

		//文字を白色で表示
		g.setColor(Color.WHITE);

		//縦軸の表示範囲の表示
		g.drawString(pmin+"",12, dm.height-gspace);
    	g.drawString(pmax+"",12, 10);

    	//各売買状態をわかりやすくするために表示
    	g.setColor(Color.ORANGE);
    	if(pmax >= 0 && sellText){
    		g.drawString("(売り)", 11, dm.height-gspace+11);
    	}
    	if(pmin <= 0 && buyText ){
    		g.drawString("(買い)", 11, 21);
    	}

    	/**
     	 * 　ポジショングラフの説明
     	 */
    	g.setColor(Color.DARK_GRAY);
    	g.fillRect(dm.width-70, 0, dm.width, 30);
    	g.setColor(Color.ORANGE);
    	g.drawString("＋ (Long) ", dm.width-65, 11);
    	g.drawString("－ (Short)", dm.width-65, 26);

    	//横軸のラベルを表示
    	g.setColor(Color.ORANGE);
    	g.drawString("(day)",dm.width-25,dm.height-gspace+28);

		//横軸の区切りごとに罫線を描く
	    for (int i=0; i<daysPerTerm ; i++){
	    	g.setColor(Color.GREEN);
	    	// The tick for the end of day i+1 sits that many days of samples, times hstep, past
	    	// the margin. Its label shows i+2, the day starting there, and no label is drawn at
	    	// the last tick. Terms over 30 days label only every other tick.
	    	int x=(int)((i+1)*hstep*boardsPerDay+gspace);
	    	g.drawLine(x, dm.height-gspace-3, x, dm.height-gspace);
	    	if((i+1)%1==0 && (i+1)!=daysPerTerm && daysPerTerm<31){
	    		g.setColor(Color.WHITE);
	    		g.drawString((i+2)+"",x-3, dm.height-gspace+12);
	    	}else if((i+1)%1 == 0 && (i+1)!=daysPerTerm && daysPerTerm>30){
	    		g.setColor(Color.WHITE);
	    		if(i%2 != 0){
	    			g.drawString((i+2)+"",x-3, dm.height-gspace+12);
	    	    }
	    	}
	    }


	    //縦軸の区切りごとに罫線を描く
	    for(int i=0;i<6;i++){
	    	g.setColor(Color.LIGHT_GRAY);
	    	// Example: with pmax 30 and pmin -30 the labels read 20, 10, 0, -10 and -20 going
	    	// down; the top line gets none because pmax is already printed there.
	    	g.drawLine(gspace,1+i*(dm.height-gspace)/6,dm.width,1+i*(dm.height-gspace)/6);
	    	if(i>0){
	    		g.setColor(Color.WHITE);
        		g.drawString((pmax-(pmax-pmin)*i/6)+"",12,i*(dm.height-gspace)/6+6);
	    	}
	    }
	    //軸線を描く
    	g.setColor(Color.GREEN);
    	g.drawLine(gspace, dm.height-gspace, dm.width, dm.height-gspace);
    	g.setColor(Color.GREEN);
    	g.drawLine(gspace, 0, gspace, dm.height-gspace);

    	//ポジション0の線を描く
    	g.setColor(Color.ORANGE);
    	// Since y is (pmax - value) * vstep, position zero lands at pmax * vstep.
    	g.drawLine(gspace,(int)(pmax*vstep),dm.width,(int)(pmax*vstep));
    	g.drawString("[ポジション0]",0,(int)(pmax*vstep)+5);

    	//各エージェント・ポジションのチャートを描く
	    g.setColor(Color.MAGENTA);
		double x=gspace;
		double y1 = 0;
		double y2 = 0;
		for(int d=0;d<position.length-1;d++){
			y1 = (pmax-position[d])*vstep;
			y2 = (pmax-position[d+1])*vstep;
			g.drawLine((int)x,(int)y1,(int)(x+hstep*spotInterval),(int)y2);
			x=x+hstep*spotInterval;
		}
		// The last segment runs from the final sample down to position zero, one step further
		// right.
		y1 = y2;
		y2 = (pmax-0)*vstep;
		g.drawLine((int)x,(int)y1,(int)(x+hstep*spotInterval),(int)y2);
	}

	/**
	 * グラフの範囲・形を修正するメソッド
	 */
	public void setChart(){
		pmax=-1;
		pmin=10000;
		for(int i=0;i<position.length;i++){
			adjustScale(position[i]);
			if(position[i]>0)buyText=true;
			if(position[i]<0)sellText=true;
		}
	}

	/**
	 * 縦軸の範囲を設定するメソッド
	 */
	private void adjustScale(int value){
		// After every call pmax is at least zero and pmin at most zero, so the zero line stays
		// inside the plot. Example: a first value of 23 sets pmax to 30 and pmin to 20, and then
		// pmin is forced to -10. A later -23 lowers pmin to -30, because Java gives -23 % 10 as
		// -3.
		if(value>0){
			//ポジションが０より大きいときグラフの枠に余裕を出す
			if(pmax<value)pmax=value+(10-value%10);
			if(pmin>value)pmin=value-value%10;
		}else {
			//ポジションが０以下のとき
			if(pmax<value)pmax=value+20-value%10;
			if(pmin>value)pmin=value-(10+value%10);
		}
		if(pmax<0)pmax=10;
		if(pmin>0)pmin=-10;
  }

}
